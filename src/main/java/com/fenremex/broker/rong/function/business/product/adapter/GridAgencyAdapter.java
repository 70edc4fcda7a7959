/*
 * Feeds a grid with loan agencies, one cell per agency showing its icon and name. getView inflates
 * a cell only when the grid offers no view to reuse. It stores a Holder of the cell's two views as
 * that view's tag, and on reuse reads the tag back instead of searching for the views again.
 * getCount treats a null list as empty, while getItem and getView index the list directly.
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
import com.fenremex.broker.rong.request.bean.LoanAgency;

import java.util.List;

/**
 * GridView适配器
 */

public class GridAgencyAdapter extends BaseAdapter {
    private Context mContext;
    private List<LoanAgency> data;

    public GridAgencyAdapter(Context context, List<LoanAgency> data) {
        mContext = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data != null ? data.size() : 0;
    }

    @Override
    public LoanAgency getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id stays tied to an agency only while the list
        // keeps its order.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        Holder holder;

        if (view == null) {
            holder = new Holder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_agency_small, parent, false);
            holder.setIvAgencyLogo((ImageView) view.findViewById(R.id.iv_agency_logo));
            holder.setTvAgencyName((TextView) view.findViewById(R.id.tv_agency_name));

            view.setTag(holder);
        } else {
            // The cast holds because each view this adapter inflates gets a Holder as its tag
            // before it is returned.
            holder = (Holder) view.getTag();
        }

        LoanAgency itemData = data.get(position);
        // A failed icon load falls back to the default agency avatar, and dontAnimate shows the
        // image without a fade.
        Glide.with(mContext)
                .load(itemData.getAgencyIcon())
                .error(R.mipmap.icon_default_agency_avatar)
                .dontAnimate()
                .into(holder.getIvAgencyLogo());
        holder.getTvAgencyName().setText(itemData.getAgencyName());

        return view;
    }

    class Holder {
        private ImageView ivAgencyLogo;
        private TextView tvAgencyName;

        public ImageView getIvAgencyLogo() {
            return ivAgencyLogo;
        }

        public void setIvAgencyLogo(ImageView ivAgencyLogo) {
            this.ivAgencyLogo = ivAgencyLogo;
        }

        public TextView getTvAgencyName() {
            return tvAgencyName;
        }

        public void setTvAgencyName(TextView tvAgencyName) {
            this.tvAgencyName = tvAgencyName;
        }
    }
}
