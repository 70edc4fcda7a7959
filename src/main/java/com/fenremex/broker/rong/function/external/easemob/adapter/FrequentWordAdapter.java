/*
 * Fills a list widget with quick-reply phrases. Each row is inflated once from item_frequent_word
 * and reused through convertView. Only the tv_content text is rebound to the phrase's content.
 */
package com.fenremex.broker.rong.function.external.easemob.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.request.bean.FrequnetWord;

import java.util.List;

/**
 * 常用语列表
 */
public class FrequentWordAdapter extends BaseAdapter {

    private Context mContext;
    private List<FrequnetWord> mList;

    public FrequentWordAdapter(Context context, List<FrequnetWord> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so getItem, which reads the list directly, is never reached
        // by the widget.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public FrequnetWord getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay with an item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_frequent_word, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_content)).setText(getItem(position).getContent());
        return convertView;
    }
}
