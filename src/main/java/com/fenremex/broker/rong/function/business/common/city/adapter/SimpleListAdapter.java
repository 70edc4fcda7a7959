/*
 * Shows ZPCity entries in an AdapterView, one text row per entry showing its region name. getCount
 * treats a null list as empty. setDatas swaps the list reference and asks the view to redraw, and
 * getmZpCities returns that same list.
 */
package com.fenremex.broker.rong.function.business.common.city.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.request.bean.ZPCity;

import java.util.List;

public class SimpleListAdapter extends BaseAdapter {

    private Context mContext;

    private List<ZPCity> mZpCities;

    private LayoutInflater mInflater;

    public SimpleListAdapter(Context context, List<ZPCity> data) {

        this.mContext = context;
        this.mZpCities = data;

        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mZpCities == null ? 0 : mZpCities.size();
    }

    @Override
    public ZPCity getItem(int position) {
        return mZpCities.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids shift whenever setDatas changes the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A recycled row is reused when one is passed in. Inflation happens only when convertView
        // is null.
        if(convertView == null) {

            convertView = mInflater.inflate(R.layout.item_simple_list, parent, false);
        }

        // The text view is looked up on every call, because no holder is kept on the row.
        TextView tvCity = (TextView) convertView.findViewById(R.id.tv_item_city_search);
        tvCity.setText(mZpCities.get(position).getRegionName());

        return convertView;
    }

    public void setDatas(List<ZPCity> data) {
        this.mZpCities = data;

        notifyDataSetChanged();
    }

    public List<ZPCity> getmZpCities() {
        return mZpCities;
    }
}
