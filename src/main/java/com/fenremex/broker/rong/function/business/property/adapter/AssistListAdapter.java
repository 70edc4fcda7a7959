/*
 * Turns the data list of a DictsByTypeInfo into ListView rows, one text row per entry showing its
 * getName(). The count and items are read directly from that list, and the row id is just the
 * position. Row views are recycled through a ViewHold stored as the view's tag.
 */
package com.fenremex.broker.rong.function.business.property.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.request.bean.DictsByTypeInfo;

public class AssistListAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater inflater;
    private DictsByTypeInfo dictsByTypeInfo;


    public AssistListAdapter(Context context, DictsByTypeInfo dictsByTypeInfo) {
        mContext = context;
        inflater = LayoutInflater.from(context);
        this.dictsByTypeInfo = dictsByTypeInfo;

    }


    @Override
    public int getCount() {
        return dictsByTypeInfo.getData().size();
    }

    @Override
    public Object getItem(int position) {
        return dictsByTypeInfo.getData().get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id equals the position, so an item's id and its index in the data list are the same
        // number.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHold viewHold;
        // On first use a row is inflated and its TextView is cached in a holder stored as the tag.
        // A recycled row reuses that holder and skips findViewById.
        if (convertView == null) {
            viewHold = new ViewHold();
            convertView = inflater.inflate(R.layout.base_list_item, null);
            viewHold.tv_base_list_text = (TextView) convertView.findViewById(R.id.tv_base_list_text);
            convertView.setTag(viewHold);
        } else {
            viewHold = (ViewHold) convertView.getTag();
        }
        viewHold.tv_base_list_text.setText(dictsByTypeInfo.getData().get(position).getName());

        return convertView;
    }

    private class ViewHold {
        private TextView tv_base_list_text;
    }
}
