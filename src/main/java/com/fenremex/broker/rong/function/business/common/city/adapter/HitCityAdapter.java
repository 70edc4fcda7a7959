/*
 * Grid adapter over a list of city-name strings. It inflates item_city_grid for a new cell and
 * reuses recycled cells.
 */
package com.fenremex.broker.rong.function.business.common.city.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenremex.broker.rong.R;

import java.util.List;

/**
 * 最近访问城市的网格，每格一个城市名
 */
public class HitCityAdapter extends BaseAdapter {

    private Context mContext;

    private List<String> mCities;

    public HitCityAdapter(Context context, List<String> cities) {
        this.mContext = context;
        this.mCities = cities;
    }

    @Override
    public int getCount() {
        // A null list shows an empty grid instead of failing.
        return mCities == null ? 0 : mCities.size();
    }

    @Override
    public String getItem(int position) {
        return mCities.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflates only when no recycled view is given. The text is set every time because a
            // reused cell still shows its old name.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_city_grid, parent, false);
        }
        TextView tvCity = (TextView) convertView.findViewById(R.id.tv_city_grid);
        tvCity.setText(mCities.get(position));
        return convertView;
    }
}
