/*
 * Shows loan products as RecyclerView rows, each with the agency logo, a combined agency-product
 * name, a rate, an amount range and a description. onCreateViewHolder inflates the row layout, and
 * the Holder binds its views through ButterKnife. onBindViewHolder then fills those views from the
 * product at the row's position and wires a click that reports the position to the registered
 * OnItemClickListener. The product list is the adapter's only data source, and getItemCount treats
 * a null list as empty.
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

public class FavouriteProductAdapter extends RecyclerView.Adapter<FavouriteProductAdapter.Holder> {

    private Context mContext;
    private List<LoanProduct> mLoanProducts;
    private OnItemClickListener mOnItemClickListener;

    public FavouriteProductAdapter(Context context, List<LoanProduct> loanProducts) {
        mContext = context;
        mLoanProducts = loanProducts;
    }

    /**
     * Each click reads this field when it happens, so the listener can be set or replaced after
     * rows are bound; null makes clicks do nothing.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_product_home_favourite_child, parent, false);
        return new Holder(itemView);
    }

    @Override
    public void onBindViewHolder(final Holder holder, final int position) {
        final LoanProduct product = mLoanProducts.get(position);

        // A null element returns early, so a recycled holder keeps whatever its views showed
        // before.
        if (holder == null || product == null) {
            return;
        }

        // 设置机构图标
        Glide.with(mContext)
                .load(product.getLoanAgencyIcon())
                .placeholder(R.mipmap.icon_default_agency_avatar)   // 这里是加载完成前显示的默认图片
                .dontAnimate()
                .centerCrop()
                .error(R.mipmap.icon_default_agency_avatar)     // 这里是加载错误时显示的默认图片
                .into(holder.ivAgencyLogo);

        // 设置产品名称
        String productName = String.format("%1$s-%2$s", product.getAgencyName(), product.getProductName());
        // For agency "A" and product "B" the name reads "A-B"; a null part prints as "null".
        holder.tvProductName.setText(productName);

        // 设置产品利率
        String productRate = String.format(mContext.getString(R.string.product_home_mark_product_item_rate_value), product.getRate());
        holder.tvProductRate.setText(productRate);

        // 设置产品额度
        String productAmount = String.format(mContext.getString(R.string.product_home_mark_product_item_amount_value), product.getAmountgt(), product.getAmountlt());
        // The lower bound from getAmountgt is passed first and the upper bound from getAmountlt
        // second, so the resource's placeholders must take them in that order.
        holder.tvProductAmount.setText(productAmount);

        // 设置产品描述
        holder.tvProductDescription.setText(product.getProductDesc());

        // 设置监听
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // position is the value captured when the row was bound, not looked up at
                    // click time.
                    mOnItemClickListener.onItemClick(position, v);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mLoanProducts != null ? mLoanProducts.size() : 0;
    }

    /**
     * Replaces the list with a new ArrayList holding the given products, so later changes to the
     * caller's list are not seen; a null argument throws NullPointerException.
     */
    public void addAll(List<LoanProduct> products) {
        mLoanProducts = new ArrayList<>();
        mLoanProducts.addAll(products);
    }

    /**
     * Holds one row's views; ButterKnife fills the annotated fields in the constructor through the
     * matching ViewBinder.
     */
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

        public Holder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
