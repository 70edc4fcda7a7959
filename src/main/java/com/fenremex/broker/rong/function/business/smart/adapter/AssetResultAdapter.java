/*
 * Shows loan products as list rows, each with a checkbox, and keeps track of which rows are
 * checked. setData copies the given products into the adapter's own list and rebuilds mCheckArray
 * so every position starts checked. onBindViewHolder fills a row from its LoanProduct, picks which
 * award and rebate blocks to show, and sets the checkbox from mCheckArray. Tapping a row's select
 * area flips that position's flag and notifies the listener. selectAll and unSelectAll set every
 * flag at once, and getCheckedProducts collects the products whose flag is true. Rows appear only
 * after setData, which is also where mCheckArray is created for binding to read.
 */
package com.fenremex.broker.rong.function.business.smart.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.request.bean.LoanProduct;
import com.fenremex.broker.rong.request.bean.ProductAward;

import java.util.ArrayList;
import java.util.List;

public class AssetResultAdapter extends RecyclerView.Adapter<AssetResultAdapter.Holder> {

    /**
     * The adapter's own copy of the products. It is null until the first setData, so getItemCount
     * reports 0 until then.
     */
    private List<LoanProduct> mProductList;
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Check state keyed by list position 0..n-1, where true means checked. Keys are always
     * inserted in ascending order, so an index into the array equals its key.
     */
    private SparseArray<Boolean> mCheckArray;
    /**
     * Fetched once in the constructor and shared by every hot row, placed to the right of the
     * product name.
     */
    private Drawable iconHot;

    public AssetResultAdapter(Context context) {
        mContext = context;
        iconHot = ContextCompat.getDrawable(mContext, R.mipmap.product_icon_hot);
        iconHot.setBounds(0, 0, iconHot.getMinimumWidth(), iconHot.getMinimumHeight());
    }

    /**
     * Copies the items rather than keeping the caller's list, so later changes to that list do not
     * reach the rows. A null argument leaves an empty list. With three products, the check keys
     * become 0, 1 and 2, all set to true.
     */
    public void setData(List<LoanProduct> productList) {
        if (mProductList == null) {
            mProductList = new ArrayList<>();
        }
        mProductList.clear();
        if (productList != null) {
            mProductList.addAll(productList);
        }
        // Must come after the list is filled, because initCheckedMap sizes the check array from
        // mProductList.
        initCheckedMap();
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Uses the loop index as the key, which covers every entry because initCheckedMap only creates
     * keys 0..n-1. Before the first setData, mCheckArray is null and nothing happens.
     */
    public void selectAll() {
        if (mCheckArray != null) {
            for (int i = 0; i < mCheckArray.size(); i++) {
                mCheckArray.put(i, true);
            }
            notifyDataSetChanged();
        }
    }

    public void unSelectAll() {
        if (mCheckArray != null) {
            for (int i = 0; i < mCheckArray.size(); i++) {
                mCheckArray.put(i, false);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Clears old flags so positions from a longer earlier list do not remain, then marks every
     * current position as checked.
     */
    private void initCheckedMap() {
        if (mCheckArray == null) {
            mCheckArray = new SparseArray<>();
        }
        mCheckArray.clear();
        for (int i = 0; i < mProductList.size(); i++) {
            mCheckArray.put(i, true);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with false gives the row its layout params from the RecyclerView without
        // attaching it; the RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_product_list_450_with_checkbox, parent, false);
        return new Holder(itemView);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        LoanProduct product = mProductList.get(position);
        if (holder == null || product == null) {
            return;
        }
        // 代理商图标
        Glide.with(mContext)
                .load(product.getLoanAgencyIcon())
                .placeholder(R.mipmap.icon_default_agency_avatar)
                .error(R.mipmap.icon_default_agency_avatar)
                .into(holder.ivAgencyLogo);
        // 产品名称（代理商名称 + 产品名称）
        String productName = String.format("%1$s-%2$s",
                product.getAgencyName(), product.getProductName());
        holder.tvProductName.setText(productName);
        // 产品利率
        String productRate = String.format(mContext.getString(R.string.product_home_mark_product_item_rate_value),
                Double.valueOf(product.getRate()));
        holder.tvProductRate.setText(productRate);
        // 产品额度
        String productAmount = String.format(mContext.getString(R.string.product_home_mark_product_item_amount_value),
                Double.valueOf(product.getAmountgt()), Double.valueOf(product.getAmountlt()));
        holder.tvProductAmount.setText(productAmount);
        // 产品描述
        holder.tvProductDescription.setText(product.getProductDesc());
        // 产品名称右边的热门标签
        if (product.isHot()) {
            // The else branch clears the icon because holders are reused, so a row that was hot
            // before would otherwise keep it.
            holder.tvProductName.setCompoundDrawablesWithIntrinsicBounds(null, null, iconHot, null);
        } else {
            holder.tvProductName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        // 产品返点
        holder.llLayoutAwardNone.setVisibility(View.GONE);
        holder.llLayoutAward.setVisibility(View.GONE);
        holder.llLayoutPartnerRebate.setVisibility(View.GONE);
        ProductAward productAward = product.getNewAward();
        if (productAward == null) {
            holder.llLayoutAwardNone.setVisibility(View.VISIBLE);
        } else {
            String award = productAward.getAward();
            String bizRebate = productAward.getBizRebate();
            String settleDateType = productAward.getSettleDateType();
            if (!TextUtils.isEmpty(award) || !TextUtils.isEmpty(bizRebate)) {
                if (!TextUtils.isEmpty(award)) {
                    holder.llLayoutAward.setVisibility(View.VISIBLE);
                    holder.tvAwardValue.setText(award);
                    // The settle type tag is hidden and emptied when there is no settle date type,
                    // so a reused row does not show stale text.
                    if (TextUtils.isEmpty(settleDateType)) {
                        holder.stvSettleType.setText("");
                        holder.stvSettleType.setVisibility(View.GONE);
                    } else {
                        holder.stvSettleType.setText(settleDateType);
                        holder.stvSettleType.setVisibility(View.VISIBLE);
                    }
                }
                if (!TextUtils.isEmpty(bizRebate)) {
                    holder.llLayoutPartnerRebate.setVisibility(View.VISIBLE);
                    holder.tvPartnerRebateValue.setText(bizRebate);
                }
            } else {
                holder.llLayoutAwardNone.setVisibility(View.VISIBLE);
            }
        }
        // The listener is replaced on every bind and captures the position this bind was given.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onClickItem(position, v);
                }
            }
        });

        // This area is separate from the whole-row click: it toggles the check state instead of
        // reporting a plain item click.
        holder.selectClickArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectItem(v, position);
            }
        });

        // valueAt reads by index, which equals the position because keys 0..n-1 were inserted in
        // order.
        boolean isCheck = mCheckArray.valueAt(position);
        holder.ctvCheck.setChecked(isCheck);

    }

    /**
     * Toggles only when a listener is set. notifyDataSetChanged rebinds the rows so the checkboxes
     * redraw, and onSelectItem runs after the flag has changed, so the listener sees the new state
     * through getCheckedProducts.
     */
    private void selectItem(View v, int position) {
        if (mOnItemClickListener != null) {
            boolean oldStatus = mCheckArray.valueAt(position);
            boolean isCheck = !oldStatus;
            mCheckArray.put(position, isCheck);
            notifyDataSetChanged();
            mOnItemClickListener.onSelectItem(position, v);
        }
    }

    @Override
    public int getItemCount() {
        return mProductList != null ? mProductList.size() : 0;
    }

    /**
     * Walks the entries in key order, so the products come back in list order. Before the first
     * setData, this returns an empty list.
     */
    public List<LoanProduct> getCheckedProducts() {
        List<LoanProduct> list = new ArrayList<>();
        if (mCheckArray != null) {
            for (int i = 0; i < mCheckArray.size(); i++) {
                int pos = mCheckArray.keyAt(i);
                boolean isSelected = mCheckArray.valueAt(i);
                if (isSelected) {
                    list.add(mProductList.get(pos));
                }
            }
        }
        return list;
    }

    /**
     * onClickItem reports a tap on a whole row. onSelectItem reports a toggle of the row's
     * checkbox after the new state is stored.
     */
    public interface OnItemClickListener {
        void onClickItem(int position, View v);

        void onSelectItem(int position, View v);
    }

    /**
     * Fields are package-private so the view binder in this package can assign them during
     * ButterKnife.bind in the constructor.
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
        @Bind(R.id.ll_layout_award_container)
        LinearLayout llLayoutAwardContainer;
        @Bind(R.id.ll_layout_award_none)
        LinearLayout llLayoutAwardNone;
        @Bind(R.id.ll_layout_award)
        LinearLayout llLayoutAward;
        @Bind(R.id.tv_award_label)
        TextView tvAwardLabel;
        @Bind(R.id.tv_award_value)
        TextView tvAwardValue;
        @Bind(R.id.stv_settle_type)
        TextView stvSettleType;
        @Bind(R.id.ll_layout_partner_rebate)
        LinearLayout llLayoutPartnerRebate;
        @Bind(R.id.tv_partner_rebate_value)
        TextView tvPartnerRebateValue;

        @Bind(R.id.check_box)
        CheckedTextView ctvCheck;
        @Bind(R.id.select_click_area)
        View selectClickArea;

        @Bind(R.id.v_divider_of_bottom)
        View vDividerOfBottom;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
