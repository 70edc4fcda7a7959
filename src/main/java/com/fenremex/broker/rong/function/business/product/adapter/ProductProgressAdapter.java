/*
 * Renders loan progress steps as RecyclerView rows, each with an icon loaded by Glide, a step
 * name, and a dash image linking it to the next step. ButterKnife fills the Holder fields through
 * the generated view binder when a holder is built. onBindViewHolder then fills those fields from
 * the ProductProgress at that position.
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
import com.fenremex.broker.rong.request.bean.ProductProgress;

import java.util.List;

/**
 * 产品放款进度适配器
 */

public class ProductProgressAdapter extends RecyclerView.Adapter<ProductProgressAdapter.Holder> {

    private Context mContext;
    private List<ProductProgress> productProgressList;

    public ProductProgressAdapter(Context context, List<ProductProgress> productProgressList) {
        this.mContext = context;
        this.productProgressList = productProgressList;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_product_progress, parent, false);
        return new Holder(itemView);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ProductProgress data = productProgressList.get(position);
        // A null entry in the list leaves the recycled row showing whatever it held before.
        if (holder != null && data != null) {
            // If the icon fails to load, Glide shows the default mipmap icon instead.
            Glide.with(mContext).load(data.getProgressIcon()).error(R.mipmap.icon_product_detail_01).into(holder.ivProductProgressIcon);
            holder.tvProductProgressText.setText(data.getProgressName());
            // The dash is hidden only on the final step, so with four steps it appears after steps
            // 0 to 2.
            if (position == (getItemCount() - 1)) {
                holder.ivProductProgressDash.setVisibility(View.GONE);
            } else {
                holder.ivProductProgressDash.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return (productProgressList != null) ? productProgressList.size() : 0;
    }

    class Holder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_product_progress_icon)
        ImageView ivProductProgressIcon;
        @Bind(R.id.iv_product_progress_dash)
        ImageView ivProductProgressDash;
        @Bind(R.id.tv_product_progress_text)
        TextView tvProductProgressText;

        public Holder(View itemView) {
            super(itemView);
            // Runs after super so that itemView is set, and fills the three @Bind fields.
            ButterKnife.bind(this, itemView);
        }
    }
}
