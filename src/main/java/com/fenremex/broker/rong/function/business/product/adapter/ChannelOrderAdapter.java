/*
 * Adapts a list of ChannelOrder records to RecyclerView rows. Each row shows the agent's avatar
 * and name, the client, the agency and product, the progress, the loan amount, the loan period and
 * the creation time. onCreateViewHolder inflates the row and the Holder binds its views and click
 * handlers. onBindViewHolder writes the order's values into them and hides the divider on the last
 * row. Taps on the chat view, the call view or anywhere else on the row reach the
 * OnItemClickListener through Holder.onClick, and that listener must be set before holders are
 * created.
 */
package com.fenremex.broker.rong.function.business.product.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.request.bean.ChannelOrder;
import com.fenremex.broker.rong.widget.CircleImageView;
import com.fenremex.broker.rong.widget.supertextview.SuperTextView;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 渠道经理订单列表
 */

public class ChannelOrderAdapter extends RecyclerView.Adapter<ChannelOrderAdapter.Holder> {

    private Context mContext;
    private List<ChannelOrder> mDataList;

    private OnItemClickListener mOnItemClickListener;

    public ChannelOrderAdapter(Context context, List<ChannelOrder> dataList) {
        mContext = context;
        mDataList = dataList;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }


    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_channel_manager_order, parent, false);
        return new Holder(itemView);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {

        ChannelOrder data = mDataList.get(position);
        // A null entry leaves the recycled holder showing whatever it displayed last.
        if (holder != null && data != null) {
            Glide.with(mContext).load(data.getAgentCover()).error(R.mipmap.icon_default_avatar_gray).into(holder.civAvatar);
            holder.tvAgentName.setText(data.getAgentName());
            holder.tvClientName.setText(data.getName());
            String agencyNameAndProductName = String.format("%1$s-%2$s", data.getLoanAgencyName(), data.getProductName());
            holder.stvAgencyNameAndProductName.setText(agencyNameAndProductName);
            holder.tvProgressName.setText(data.getProgressName());

            // "#.##" keeps at most two decimals and drops trailing zeros, so 12.0 shows as
            // "贷款金额：12万" and 3.456 as "贷款金额：3.46万".
            String loanAmount = new DecimalFormat("#.##").format(data.getLoanAmount());
            holder.tvLoanAmount.setText("贷款金额：" + loanAmount + "万");
            holder.tvLoanPeriod.setText("期限：" + data.getLoanPeriod());

            holder.tvCreateTime.setText(data.getCreateTimeStr());

            // Only the last row hides its divider. The else branch restores it on holders recycled
            // from the last position.
            if (position == mDataList.size() - 1) {
                holder.vDivider.setVisibility(View.GONE);
            } else {
                holder.vDivider.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mDataList != null ? mDataList.size() : 0;
    }


    /**
     * Receives the adapter position of a tapped row: onClickMessage for the chat view, onClickCall
     * for the call view and onItemClick for the rest of the row.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);

        void onClickMessage(int position);

        void onClickCall(int position);
    }

    class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Bind(R.id.civ_avatar)
        CircleImageView civAvatar;
        @Bind(R.id.tv_agent_name)
        TextView tvAgentName;
        @Bind(R.id.tv_chat_with_agent)
        TextView tvChatWithAgent;
        @Bind(R.id.tv_call_agent)
        TextView tvCallAgent;
        @Bind(R.id.tv_client_name)
        TextView tvClientName;
        @Bind(R.id.stv_agency_name_and_product_name)
        SuperTextView stvAgencyNameAndProductName;
        @Bind(R.id.tv_loan_amount)
        TextView tvLoanAmount;
        @Bind(R.id.tv_loan_period)
        TextView tvLoanPeriod;
        @Bind(R.id.tv_progress_name)
        TextView tvProgressName;
        @Bind(R.id.tv_label)
        TextView tvCreateTime;
        @Bind(R.id.v_divider)
        View vDivider;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The listener is checked only at construction, so holders created before
            // setOnItemClickListener was called never forward clicks.
            if (mOnItemClickListener != null) {
                itemView.setOnClickListener(this);
                tvChatWithAgent.setOnClickListener(this);
                tvCallAgent.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                int position = getAdapterPosition();
                switch (v.getId()) {
                    case R.id.tv_chat_with_agent:
                        mOnItemClickListener.onClickMessage(position);
                        break;
                    case R.id.tv_call_agent:
                        mOnItemClickListener.onClickCall(position);
                        break;
                    // Any other id, which here means the row itself, counts as a plain item click.
                    default:
                        mOnItemClickListener.onItemClick(position);
                }
            }
        }
    }
}
