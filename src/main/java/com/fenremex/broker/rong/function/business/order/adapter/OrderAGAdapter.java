/*
 * Shows a list of Order4 orders in a RecyclerView, one inflated row per entry of a list the caller
 * passes in and keeps. onCreateViewHolder inflates the row and builds a Holder, whose constructor
 * binds the views and wires click handlers. onBindViewHolder then fills those views from the order
 * at the position. The click and long-click listeners live on the adapter and are read by every
 * Holder, so they must be set before rows are created for the handlers to be attached.
 */
package com.fenremex.broker.rong.function.business.order.adapter;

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
import com.fenremex.broker.rong.function.business.base.OnItemLongClickListener;
import com.fenremex.broker.rong.request.bean.Order4;
import com.fenremex.broker.rong.utils.StringUtil;
import com.fenremex.broker.rong.utils.ZPLog;
import com.fenremex.broker.rong.widget.supertextview.SuperTextView;

import java.util.List;

/**
 * @description 代理经理订单列表
 */
public class OrderAGAdapter extends RecyclerView.Adapter<OrderAGAdapter.Holder> {

    private Context mContext;

    private List<Order4> mOrderList;

    private OnItemClickListener mOnItemClickListener;

    private OnItemLongClickListener mOnItemLongClickListener;

    /**
     * Keeps the caller's list by reference, so the caller's changes show after a notify call. A
     * null list gives zero items.
     */
    public OrderAGAdapter(Context context, List<Order4> orderList) {
        mContext = context;
        mOrderList = orderList;
    }

    /**
     * Call this before the RecyclerView creates holders, because a Holder only attaches click
     * handlers when this listener is already set in its constructor.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        mOnItemLongClickListener = onItemLongClickListener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_order_of_agent_430, parent, false);
        Holder holder = new Holder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // The order is fetched before the null check, so the list may hold null entries. A null
        // one is logged and the row's views keep whatever a recycled holder showed before.
        Order4 order = mOrderList.get(position);

        if (holder == null || order == null) {
            ZPLog.getInstance().debug(getClass().getCanonicalName() + " -->> holder is null or data is null");
            return;
        }

        // Arguments go in the order agency name, product name, loan amount, loan period, which
        // must match the placeholders of the string resource.
        String textProductInfo = String.format(mContext.getString(R.string.agent_order_list_item_product_info), order.getLoanAgencyName(), order.getProductName(), order.getLoanAmount(), order.getLoanPeriod());
        holder.tvProductInfo.setText(textProductInfo);

        String timerStr = String.format(mContext.getString(R.string.agent_order_list_item_time), order.getApplyTimeStr());
        holder.tvTime.setText(timerStr);

        String customerName = String.format(mContext.getString(R.string.agent_order_list_item_customer_name), order.getCustName());
        holder.tvCustomerName.setText(customerName);

        String customerIdCardNo = order.getIdCardNo();
        // A null or empty number shows as blank, and one of 7 or fewer characters is shown as is.
        // Only from 8 characters on is the number passed to StringUtil.maskString with 2.
        if (TextUtils.isEmpty(customerIdCardNo)) {
            customerIdCardNo = "";
        } else if (customerIdCardNo.length() > 7){
            customerIdCardNo = StringUtil.maskString(customerIdCardNo, 2);
        }
        holder.tvCustomerIdCardNo.setText(customerIdCardNo);

        int status = order.getStatus();
        holder.tvStatus.setText(order.getNewStatusStr());

        // Only status 1 shows the repeal button, and every other value, listed or not, hides it.
        // Visibility is set on each bind because holders are recycled between rows.
        switch (status) {
            case 1:
                holder.stvBtnRepeal.setVisibility(View.VISIBLE);
                break;
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                holder.stvBtnRepeal.setVisibility(View.GONE);
                break;
            default:
                holder.stvBtnRepeal.setVisibility(View.GONE);
        }

        // A name such as Approved shows as (Approved), and an empty one clears text left from a
        // recycled row.
        String progressName = order.getFinishProgressName();
        if (TextUtils.isEmpty(progressName)) {
            holder.tvProgressName.setText("");
        } else {
            holder.tvProgressName.setText(String.format("(%1$s)", progressName));
        }

        // The rate button appears only when isHasEvaluate is true.
        if (order.isHasEvaluate()) {
            holder.stvBtnRate.setVisibility(View.VISIBLE);
        } else {
            holder.stvBtnRate.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mOrderList != null ? mOrderList.size() : 0;
    }

    /**
     * Holds one row's views and click wiring. As an inner class it reads the adapter's listener
     * fields.
     */
    class Holder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        @Bind(R.id.tv_customer_name)
        TextView tvCustomerName;
        @Bind(R.id.tv_customer_id_card_no)
        TextView tvCustomerIdCardNo;
        @Bind(R.id.tv_product_info)
        TextView tvProductInfo;
        @Bind(R.id.ctv_status)
        TextView tvStatus;
        @Bind(R.id.tv_progress_name)
        TextView tvProgressName;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.stv_btn_rate)
        SuperTextView stvBtnRate;
        @Bind(R.id.stv_btn_repeal)
        SuperTextView stvBtnRepeal;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The item, the rate button and the repeal button all report through the same
            // listener, which tells them apart by the View passed with the position.
            if (mOnItemClickListener != null) {
                itemView.setOnClickListener(this);
                stvBtnRate.setOnClickListener(this);
                stvBtnRepeal.setOnClickListener(this);
            }

            if (mOnItemLongClickListener != null) {
                itemView.setOnLongClickListener(this);
            }
        }

        /**
         * getAdapterPosition can be RecyclerView.NO_POSITION while the row is being removed, and
         * it is passed on as is.
         */
        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(getAdapterPosition(), v);
            }
        }

        /**
         * Returns true only when a long-click listener is set, which consumes the event so no
         * ordinary click follows.
         */
        @Override
        public boolean onLongClick(View v) {
            boolean isConsume = false;
            if (mOnItemLongClickListener != null) {
                mOnItemLongClickListener.OnLongClick(getAdapterPosition(), v);
                isConsume = true;
            }
            return isConsume;
        }
    }

}
