/*
 * Shows popular loan products as RecyclerView rows of name, rate, amount range, description,
 * lending days and repayment way. onCreateViewHolder inflates the row layout and builds a Holder
 * that binds its views with ButterKnife. onBindViewHolder then formats the product at that
 * position into those views. Clicks go to the Holder itself, which reports its current layout
 * position to the OnItemClickListener.
 */
package com.fenremex.broker.rong.function.business.product.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.business.base.OnItemClickListener;
import com.fenremex.broker.rong.request.bean.LoanProduct;

import java.util.List;

/**
 * 热门贷款产品适配器
 */

public class HotProductAdapter extends RecyclerView.Adapter<HotProductAdapter.Holder> {

    private Context mContext;
    private List<LoanProduct> mLoanProducts;
    private OnItemClickListener mOnItemClickListener;

    public HotProductAdapter(Context context, List<LoanProduct> loanProducts) {
        mContext = context;
        mLoanProducts = loanProducts;
    }

    /**
     * A holder registers itself for clicks only if a listener is already set when the holder is
     * created; holders built earlier do not react to taps.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_hot_product, parent, false);
        return new Holder(itemView);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        LoanProduct loanProduct = mLoanProducts.get(position);

        if (holder == null || loanProduct == null) {
            return;
        }

        // 设置产品名称
        String agencyName = handleEmptyText(loanProduct.getAgencyName());
        String productName = handleEmptyText(loanProduct.getProductName());
        // For agency "A" and product "B" this shows "A-B"; a missing part leaves only the dash, as
        // in "A-".
        holder.tvProductName.setText(String.format("%1$s-%2$s", agencyName, productName));

        // 设置利率
        double rate = loanProduct.getRate();
        // Always two decimals, so a rate of 1.5 shows as "1.50".
        holder.tvRate.setText(String.format("%1$.2f", rate));

        // 设置额度
        double minAmount = loanProduct.getAmountgt();
        double maxAmount = loanProduct.getAmountlt();
        // Both bounds are rounded to whole numbers, so 1000.0 and 50000.0 give "1000~50000".
        holder.tvAmount.setText(String.format("%1$.0f~%2$.0f", minAmount, maxAmount));

        // 设置产品描述
        String productDesc = handleEmptyText(loanProduct.getProductDesc());
        holder.tvDescription.setText(productDesc);

        // 设置放款时间
        int lendOutDays = loanProduct.getLoanDay();
        // The string resource must take one integer argument for the day count.
        holder.tvLendOutDays.setText(String.format(mContext.getString(R.string.hot_product_item_lend_out_time), lendOutDays));

        // 设置还款方式
        String refundWayName = handleEmptyText(loanProduct.getRefundWayName());
        if (TextUtils.isEmpty(refundWayName)) {
        }
        holder.tvRefundWay.setText(refundWayName);
    }


    @Override
    public int getItemCount() {
        return mLoanProducts != null ? mLoanProducts.size() : 0;
    }

    /**
     * Maps null and "" alike to "", so a null field shows as empty text instead of "null".
     */
    private String handleEmptyText(String text) {
        return TextUtils.isEmpty(text) ? "" : text;
    }

    class Holder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        @Bind(R.id.tv_product_name)
        TextView tvProductName;
        @Bind(R.id.tv_rate)
        TextView tvRate;
        @Bind(R.id.tv_amount)
        TextView tvAmount;
        @Bind(R.id.tv_description)
        TextView tvDescription;
        @Bind(R.id.tv_lend_out_days)
        TextView tvLendOutDays;
        @Bind(R.id.tv_refund_way)
        TextView tvRefundWay;
        @Bind(R.id.v_divider)
        View vDivider;

        public Holder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            // 设置监听
            if (mOnItemClickListener != null) {
                itemView.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                // getLayoutPosition reads the row's position at click time, so the reported index
                // follows items that have moved since the last bind.
                mOnItemClickListener.onItemClick(getLayoutPosition(), v);
            }
        }
    }
}
