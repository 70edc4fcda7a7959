/*
 * Feeds a RecyclerView with channel orders, one card per order, from a list it keeps by reference.
 * onCreateViewHolder inflates the card and Holder binds its views. onBindViewHolder fills those
 * views from the order at that position and attaches click and long-click handlers when the
 * matching listener has been set. Handlers are attached only at bind time, so listeners must be
 * set before rows are bound. Changes to the shared list reach the view only after the caller
 * notifies the adapter.
 */
package com.fenremex.broker.rong.function.business.order.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.business.base.OnItemClickListener;
import com.fenremex.broker.rong.function.business.base.OnItemLongClickListener;
import com.fenremex.broker.rong.request.bean.ChannelOrderUnify;
import com.fenremex.broker.rong.utils.StringUtil;
import com.fenremex.broker.rong.widget.CircleImageView;
import com.fenremex.broker.rong.widget.supertextview.SuperTextView;

import java.util.List;

/**
 * 渠道订单列表adapter
 */
public class ChannelUnifyOrderAdapter extends RecyclerView.Adapter<ChannelUnifyOrderAdapter.Holder> {

    private Context mContext;
    /**
     * The same list object the caller passed, not a copy. It may be null, which getItemCount
     * treats as empty.
     */
    private List<ChannelOrderUnify> data;
    private OnItemClickListener mOnItemClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;

    public ChannelUnifyOrderAdapter(Context context, List<ChannelOrderUnify> data) {
        mContext = context;
        this.data = data;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        mOnItemLongClickListener = onItemLongClickListener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with parent but not attached, so the parent's layout params apply and
        // RecyclerView does the attaching.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_channel_order_unify, parent, false);

        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {

        // Both branches are needed because a recycled holder keeps the visibility set for an
        // earlier position. Only the last row shows the bottom spacing.
        if (position == getItemCount() - 1) {
            holder.veiwBottomSpacing.setVisibility(View.VISIBLE);
        } else {
            holder.veiwBottomSpacing.setVisibility(View.GONE);
        }

        // A null entry skips all the filling below, though the spacing above has already been set.
        final ChannelOrderUnify order = data.get(position);
        if (null != order && null != holder) {
            //贷款机构logo
            Glide.with(mContext)
                    .load(order.getLoanAgencyIcon())
                    .error(R.mipmap.icon_default_agency_avatar)//设置错误图片
                    .dontAnimate()//不显示动画
                    .into(holder.ivAgencyLiogo);

            //机构名称
            String agencyName = order.getLoanAgencyName();
            //产品名称
            String productName = order.getProductName();
            // Joins the agency and product names with a hyphen; a null name appears as the text
            // null.
            holder.tvProductName.setText(String.format("%1$s-%2$s", agencyName, productName));

            //订单状态名称
            String statusName = order.getStatusName();
            // An empty or null status name clears the text, so a recycled row doesn't show the
            // previous order's status.
            if (!TextUtils.isEmpty(statusName)) {
                holder.tvOrderStatusName.setText(statusName);
            } else {
                holder.tvOrderStatusName.setText("");
            }

            //订单状态值
            int status = order.getStatus();
            // Status 7 switches both the status color and the amount caption; every other status
            // shares the second pair.
            if (status == 7) {//放款完成
                holder.tvOrderStatusName.setTextColor(ContextCompat.getColor(mContext, R.color.color_55b936));
                holder.tvLoanLabel.setText("实际放款");
            } else {
                holder.tvOrderStatusName.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff643a));
                holder.tvLoanLabel.setText("申请金额");
            }

            //客户名称
            holder.tvCustomerName.setText(order.getCustName());

            //客户身份证
            holder.tvCustomerIdCardNo.setText(StringUtil.maskIdCardNo(order.getIdCardNo()));

            //申请金额
            holder.tvLoanAmount.setText(String.format("%1$1.0f%2$s(%3$s)", order.getLoanAmount(), mContext.getString(R.string.base_unit_wan), order.getLoanPeriod()));

            //申请时间
            holder.tvCreateTime.setText(order.getCreateTimeStr());

            //经纪人
            holder.tvAgentName.setText(order.getAgentName());

            // The dot is shown only for unread orders.
            if (order.isRead()) {
                holder.stvLittleRedPoint.setVisibility(View.GONE);
            } else {
                holder.stvLittleRedPoint.setVisibility(View.VISIBLE);
            }

            // position is captured when the row is bound, so the click reports that index.
            if (null != mOnItemClickListener) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnItemClickListener.onItemClick(position, v);
                    }
                });
            }
            if (null != mOnItemLongClickListener) {
                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // Only deletable orders reach the long-click listener. Returning false
                        // otherwise leaves the long press unconsumed.
                        if (order.isCanDelete()) {
                            mOnItemLongClickListener.OnLongClick(position, v);
                            return true;
                        }
                        return false;
                    }
                });
            }

        }
    }

    @Override
    public int getItemCount() {
        return data != null ? data.size() : 0;
    }

    /**
     * Holds one card's views. The constructor binds them through ButterKnife, so the fields are
     * set once per inflated card and reused across binds.
     */
    static class Holder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_agency_logo)
        CircleImageView ivAgencyLiogo;
        @Bind(R.id.stv_little_red_point)
        SuperTextView stvLittleRedPoint;
        @Bind(R.id.tv_product_name)
        TextView tvProductName;
        @Bind(R.id.tv_order_status_name)
        TextView tvOrderStatusName;
        @Bind(R.id.tv_customer_name)
        TextView tvCustomerName;
        @Bind(R.id.tv_customer_id_card_no)
        TextView tvCustomerIdCardNo;
        @Bind(R.id.tv_loan_amount)
        TextView tvLoanAmount;
        @Bind(R.id.tv_label)
        TextView tvCreateTime;
        @Bind(R.id.tv_agent_name)
        TextView tvAgentName;
        @Bind(R.id.view_bottom_spacing)
        View veiwBottomSpacing;
        @Bind(R.id.tv_loan_label)
        TextView tvLoanLabel;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

}
