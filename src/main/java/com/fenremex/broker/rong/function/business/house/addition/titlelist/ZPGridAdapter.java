/*
 * Renders a list of tags as CheckedTextViews and stores each tag's checked state in a map keyed by
 * position. The map is the caller's own object, stored without copying, so every toggle made here
 * is visible to whoever holds it.
 */
package com.fenremex.broker.rong.function.business.house.addition.titlelist;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import java.util.List;
import java.util.Map;

/**
 * 一个标题下的标签网格；点按切换该标签在 statusMap（按下标）中的选中状态
 */
public class ZPGridAdapter extends BaseAdapter {
    private Context mContext;
    private List<ZPTitle.Tag> mTags;
    private Map<Integer, Boolean> statusMap;

    public ZPGridAdapter(Context context, List<ZPTitle.Tag> tags, Map<Integer, Boolean> statusMap) {
        this.mContext = context;
        this.mTags = tags;
        this.statusMap = statusMap;
    }

    @Override
    public int getCount() {
        // A null tag list shows an empty grid.
        return mTags == null ? 0 : mTags.size();
    }

    @Override
    public ZPTitle.Tag getItem(int position) {
        return mTags.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final CheckedTextView tv = convertView == null ? new CheckedTextView(mContext) : (CheckedTextView) convertView;
        tv.setText(mTags.get(position).getName());
        // A position missing from the map, or mapped to null, shows as unchecked.
        tv.setChecked(Boolean.TRUE.equals(statusMap.get(position)));
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The map gets the new state before the view flips, e.g. an unchecked tag becomes
                // true in both.
                statusMap.put(position, !tv.isChecked());
                tv.setChecked(!tv.isChecked());
            }
        });
        return tv;
    }
}
