/*
 * Backs a grid of tags from a list: each cell shows the tag's icon, loaded by Glide, and its name.
 * The constructor stores the caller's list as given, while setNewData copies the new tags into a
 * fresh list before redrawing. After setNewData, changes to the list passed in no longer reach the
 * grid.
 */
package com.fenremex.broker.rong.function.business.product.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.request.bean.Tag;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid adapter of the product home's condition tags, showing each tag's icon and name.
 */
public class ProductTagAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater mInflater;
    private List<Tag> mTags;

    public ProductTagAdapter(Context context, List<Tag> tags) {
        this.mContext = context;
        this.mTags = tags;

        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list gives an empty grid instead of an exception.
        return (mTags == null) ? 0 : mTags.size();
    }

    @Override
    public Tag getItem(int position) {
        return mTags.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        // A recycled cell is reused, and a new one is inflated only when none is given; the child
        // views are looked up on every call because no holder is kept.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_product_home_tag_460, viewGroup, false);
        }

        ImageView ivTagIcon = (ImageView) convertView.findViewById(R.id.iv_tag_icon);
        TextView tvTagName = (TextView) convertView.findViewById(R.id.tv_tag_name);

        // Glide loads the icon on every call, so a recycled cell's earlier request is replaced by
        // this position's icon.
        Glide.with(mContext)
                .load(mTags.get(position).getTagIcon())
                .into(ivTagIcon);

        tvTagName.setText(mTags.get(position).getTagName());
        return convertView;
    }

    public void setNewData(List<Tag> tags) {
        this.mTags = new ArrayList<Tag>();
        mTags.addAll(tags);
        notifyDataSetChanged();
    }
}
