/*
 * Shows a list of search keyword strings in a RecyclerView, one row per string, with a divider
 * under every row except the last. Each Holder is created with whatever item click listener is set
 * at that moment. It reports a click as the adapter position plus the clicked view. The list is
 * held by reference, so callers change it in place and notify the adapter themselves.
 */
package com.fenremex.broker.rong.function.business.product.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.business.base.OnItemClickListener;

import java.util.List;

/**
 * 产品搜索关键词适配器
 */

public class ProductKeywordAdapter extends RecyclerView.Adapter<ProductKeywordAdapter.Holder> {

    private Context mContext;
    private List<String> mDataList;

    public ProductKeywordAdapter(Context context, List<String> dataList) {
        this.mContext = context;
        this.mDataList = dataList;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_search_product_suggestion, parent, false);
        // The listener is captured when the holder is created, so setOnItemClickListener must be
        // called before rows are created; holders made earlier keep no listener.
        return new Holder(itemView, mOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        String value = mDataList.get(position);
        // Null or empty strings are shown as blank text, so a recycled row never keeps the
        // previous keyword.
        if (!TextUtils.isEmpty(value)) {
            holder.tvKeyword.setText(value);
        } else {
            holder.tvKeyword.setText("");
        }

        // With three keywords, positions 0 and 1 show the divider and position 2 hides it.
        if (position == (mDataList.size() - 1)) {
            holder.vDivider.setVisibility(View.GONE);
        } else {
            holder.vDivider.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return (mDataList != null) ? mDataList.size() : 0;
    }

    class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tvKeyword;
        View vDivider;

        private OnItemClickListener mItemClickListener;

        public Holder(View itemView, OnItemClickListener itemClickListener) {
            super(itemView);
            // Without a listener the row gets no click handler from this constructor, so clicks on
            // it report nothing.
            if (itemClickListener != null) {
                itemView.setOnClickListener(this);
                mItemClickListener = itemClickListener;
            }

            tvKeyword = (TextView) itemView.findViewById(R.id.tv_keyword);
            vDivider = itemView.findViewById(R.id.v_divider);
        }

        @Override
        public void onClick(View view) {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(getAdapterPosition(), view);
            }
        }
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
}
