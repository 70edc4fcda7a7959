/*
 * Renders LoanProduct entries as rows with an agency logo, a combined agency and product name,
 * rate, amount range and description. Row taps go to an optional OnItemClickListener. Logos load
 * through Glide, with the default agency icon as both placeholder and error image. addAll swaps in
 * a new list, which rows show when the RecyclerView next binds them.
 */
package com.fenremex.broker.rong.function.business.product.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.business.base.OnItemClickListener;
import com.fenremex.broker.rong.request.bean.LoanProduct;

import java.util.ArrayList;
import java.util.List;

public class NormalProductAdapter extends RecyclerView.Adapter<NormalProductAdapter.Holder> {

    private Context mContext;
    private List<LoanProduct> mLoanProducts;
    private OnItemClickListener mOnItemClickListener;

    public NormalProductAdapter(Context context, List<LoanProduct> loanProducts) {
        mContext = context;
        mLoanProducts = loanProducts;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_product_normal, parent, false);
        return new Holder(itemView);
    }

    @Override
    public void onBindViewHolder(final Holder holder, final int position) {
        final LoanProduct product = mLoanProducts.get(position);
        if (null != holder
                && null != product) {
            // The divider is hidden only under the last entry: with 3 products, rows 0 and 1 show
            // it and row 2 does not. The else branch is needed because a recycled holder may still
            // be GONE from an earlier last row.
            if (position == mLoanProducts.size() - 1) {
                holder.viewLine.setVisibility(View.GONE);
            } else {
                holder.viewLine.setVisibility(View.VISIBLE);
            }
            // dontAnimate turns off Glide's crossfade, so the row goes straight from the
            // placeholder to the loaded logo.
            Glide.with(mContext)
                    .load(product.getLoanAgencyIcon())
                    .placeholder(R.mipmap.icon_default_agency_avatar)
                    .dontAnimate()
                    .centerCrop()
                    .error(R.mipmap.icon_default_agency_avatar)
                    .into(holder.ivAgencyLogo);
            // Joins the agency and product names with a hyphen: agency "A" and product "B" give
            // "A-B". A null name prints as "null".
            String productName = String.format("%1$s-%2$s", product.getAgencyName(), product.getProductName());
            holder.tvProductName.setText(productName);
            String productRate = String.format(mContext.getString(R.string.product_home_mark_product_item_rate_value), product.getRate());
            holder.tvProductRate.setText(productRate);
            // The amount string resource takes two arguments, the getAmountgt and getAmountlt
            // values, in that order.
            String productAmount = String.format(mContext.getString(R.string.product_home_mark_product_item_amount_value), product.getAmountgt(), product.getAmountlt());
            holder.tvProductAmount.setText(productAmount);
            holder.tvProductDescription.setText(product.getProductDesc());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is optional; taps do nothing until setOnItemClickListener is
                    // called.
                    if (null != mOnItemClickListener) {
                        mOnItemClickListener.onItemClick(position, v);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return null != mLoanProducts ? mLoanProducts.size() : 0;
    }

    /**
     * Copies products into a new ArrayList and drops the previous list, so later changes to the
     * caller's list do not reach the adapter. A null argument throws NullPointerException.
     */
    public void addAll(List<LoanProduct> products) {
        mLoanProducts = new ArrayList<>();
        mLoanProducts.addAll(products);
    }

    class Holder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_agency_logo)
        ImageView ivAgencyLogo;
        @Bind(R.id.tv_product_name)
        TextView tvProductName;
        @Bind(R.id.tv_product_rate)
        TextView tvProductRate;
        @Bind(R.id.tv_product_amount)
        TextView tvProductAmount;
        @Bind(R.id.tv_product_description)
        TextView tvProductDescription;
        @Bind(R.id.view_line)
        View viewLine;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
