/*
 * Adapts a list of ProcessingOrder records to RecyclerView rows, each showing the agency logo, the
 * agency and product name, the client name and the loan amount. onCreateViewHolder inflates the
 * row and the Holder binds its views and click handlers. onBindViewHolder fills them from the
 * order at that position and decides whether the bottom divider shows. Taps on the row area or the
 * send-order view go through Holder.onClick to the OnItemClickListener, which must be set before
 * any holder is created. hideDividerByPosition picks the one extra row whose divider is hidden and
 * redraws all rows.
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
import com.fenremex.broker.rong.request.bean.ProcessingOrder;
import com.fenremex.broker.rong.widget.supertextview.SuperTextView;

import java.util.List;

/**
 * 在途订单列表适配器
 *
 */

public class AgentWithChannelOrderAdapter extends RecyclerView.Adapter<AgentWithChannelOrderAdapter.Holder> {

    private Context mContext;
    private List<ProcessingOrder> mDataList;
    private OnItemClickListener mOnItemClickListener;
    //需要隐藏底部分割线的位置
    private int needToHideDividerPosition;//初始值为0


    public AgentWithChannelOrderAdapter(Context context, List<ProcessingOrder> dataList) {
        mContext = context;
        mDataList = dataList;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext)
                .inflate(R.layout.item_agent_with_channel_order, parent, false);
        return new Holder(itemView);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {

        ProcessingOrder data = mDataList.get(position);
        if (holder != null && data != null) {
            Glide.with(mContext).load(data.getLoanAgencyIcon()).error(R.mipmap.icon_image_default).into(holder.ivAgencyLogo);
            String agencyNameAndProductName = data.getLoanAgencyName() + "-" + data.getProductName();
            holder.tvAgencyAndProductName.setText(agencyNameAndProductName);
            holder.tvClientName.setText(data.getCustName());
            // Formats the amount with two decimals followed by the unit 万, so 12.5 becomes
            // "12.50万".
            holder.tvLoanAmount.setText(String.format("%1$.2f万", data.getLoanAmount()));

            //需要隐藏分割线
            if ((position == mDataList.size() - 1) || position == needToHideDividerPosition) {
                holder.vDividerBottom.setVisibility(View.GONE);
            } else {
                holder.vDividerBottom.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mDataList != null ? mDataList.size() : 0;
    }

    /**
     * 隐藏指定位置的底部分割线
     */
    public void hideDividerByPosition(int position) {
        // Out-of-range positions are ignored and the previous choice stays. A valid one triggers a
        // full rebind, so the formerly hidden row shows its divider again.
        if (position >= 0 && position < mDataList.size()) {
            needToHideDividerPosition = position;
            notifyDataSetChanged();
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);

        void onSendOrderClick(int position);
    }

    class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Bind(R.id.iv_agency_logo)
        ImageView ivAgencyLogo;
        @Bind(R.id.tv_agency_and_product_name)
        TextView tvAgencyAndProductName;
        @Bind(R.id.tv_client_name)
        TextView tvClientName;
        @Bind(R.id.tv_loan_amount)
        TextView tvLoanAmount;
        //发送订单
        @Bind(R.id.stv_send_order)
        SuperTextView stvSendOrder;
        @Bind(R.id.v_item_click_area)
        View vItemClickArea;
        @Bind(R.id.v_divider_bottom)
        View vDividerBottom;


        public Holder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            // The listener is read only here, so a holder created before setOnItemClickListener
            // was called never forwards clicks.
            if (mOnItemClickListener != null) {
                vItemClickArea.setOnClickListener(this);
                stvSendOrder.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                // getAdapterPosition gives the row's current place in the adapter, not the
                // position passed to the last bind.
                int position = getAdapterPosition();
                switch (v.getId()) {
                    case R.id.stv_send_order:
                        mOnItemClickListener.onSendOrderClick(position);
                        break;
                    case R.id.v_item_click_area:
                        mOnItemClickListener.onItemClick(position);
                        break;
                }
            }
        }

    }
}
