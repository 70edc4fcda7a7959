/*
 * Adapts a list of loan products for an AdapterView, showing each product's agency logo through
 * Glide and its name in a recycled item view. setNewData replaces the list with a fresh copy and
 * notifies the view to redraw.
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
import com.fenremex.broker.rong.request.bean.LoanProduct;

import java.util.ArrayList;
import java.util.List;

public class RecommendProductAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater mInflater;
    private List<LoanProduct> mProducts;

    public RecommendProductAdapter(Context context, List<LoanProduct> products) {
        this.mContext = context;
        this.mProducts = products;

        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return (mProducts == null) ? 0 : mProducts.size();
    }

    @Override
    public LoanProduct getItem(int i) {
        return mProducts.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids do not stay tied to a product when the data
        // changes.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        // A layout is inflated only when convertView is null. A recycled view is reused, and its
        // child views are looked up again on each call.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_product_home_recommend_child_460, viewGroup, false);
        }

        ImageView ivProductAgency = (ImageView) convertView.findViewById(R.id.iv_agency_logo);
        TextView tvProductName = (TextView) convertView.findViewById(R.id.tv_product_name);

        Glide.with(mContext)
                .load(mProducts.get(i).getLoanAgencyIcon())
                .into(ivProductAgency);

        tvProductName.setText(mProducts.get(i).getProductName());
        return convertView;
    }

    public void setNewData(List<LoanProduct> products) {
        // A new list is built so that later changes to the caller's list do not reach the adapter;
        // a null argument makes addAll throw.
        this.mProducts = new ArrayList<LoanProduct>();
        mProducts.addAll(products);
        notifyDataSetChanged();
    }
}
