/*
 * Shows loan products in a horizontal-style RecyclerView, one item_home_product_newest row each,
 * with the product name, rate, amount range and agency name. ButterKnife binds the row views into
 * Holder. Clicks on the row or on its clClick area are passed to an OnItemClickListener together
 * with the adapter position. Spacer views are shown only on the first and last rows to pad the
 * ends.
 */
package com.fenremex.broker.rong.function.business.home.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.business.base.OnItemClickListener;
import com.fenremex.broker.rong.request.bean.LoanProduct;
import com.fenremex.broker.rong.widget.supertextview.SuperTextView;

import java.util.List;

public class NewestProductAdapter extends RecyclerView.Adapter<NewestProductAdapter.Holder> {

    private List<LoanProduct> mLoanProductList;
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;

    public NewestProductAdapter(Context context, List<LoanProduct> loanProductList) {
        mContext = context;
        mLoanProductList = loanProductList;
    }

    /**
     * Call this before rows are created, because each Holder registers its click handlers only if
     * the listener is already set when the Holder is constructed.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public NewestProductAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_home_product_newest, parent, false);
        return new Holder(itemView);
    }

    @Override
    public void onBindViewHolder(NewestProductAdapter.Holder holder, final int position) {
        LoanProduct loanProduct = mLoanProductList.get(position);
        // Skips binding when the product at this position is null, which leaves the row with
        // whatever text it last showed.
        if (holder != null && loanProduct != null) {
            holder.tvProductName.setText(loanProduct.getProductName());
            // A rate of 5.5 is shown as "5.50%". The %% writes a literal percent sign.
            holder.tvRate.setText(String.format("%1$.2f%%", Double.valueOf(loanProduct.getRate())));
            // Both bounds are rounded to whole numbers, so bounds of 1 and 50 give "1~50万".
            holder.tvLimited.setText(String.format("%1$.0f~%2$.0f万", Double.valueOf(loanProduct.getAmountgt()),
                    Double.valueOf(loanProduct.getAmountlt())));
            holder.stvAgencyName.setText(loanProduct.getAgencyName());

            // With a single product, both spacers show, because position 0 is also the last
            // position.
            if (position == 0) {
                holder.vPaddingLeft.setVisibility(View.VISIBLE);
            } else {
                holder.vPaddingLeft.setVisibility(View.GONE);
            }
            if (position == mLoanProductList.size() - 1) {
                holder.vPaddingRight.setVisibility(View.VISIBLE);
            } else {
                holder.vPaddingRight.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never called for it.
        return mLoanProductList != null ? mLoanProductList.size() : 0;
    }

    class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.tv_product_name)
        TextView tvProductName;
        @Bind(R.id.tv_rate)
        TextView tvRate;
        @Bind(R.id.tv_limited)
        TextView tvLimited;
        @Bind(R.id.stv_agency_name)
        SuperTextView stvAgencyName;
        @Bind(R.id.cl_click)
        ConstraintLayout clClick;
        @Bind(R.id.v_padding_left)
        View vPaddingLeft;
        @Bind(R.id.v_padding_right)
        View vPaddingRight;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            if (mOnItemClickListener != null) {
                itemView.setOnClickListener(this);
                clClick.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                // getAdapterPosition returns RecyclerView.NO_POSITION (-1) if the item was removed
                // before the click is handled.
                mOnItemClickListener.onItemClick(getAdapterPosition(), v);
            }
        }
    }
}
