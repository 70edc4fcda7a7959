/*
 * Shows a list of Order4 orders in a RecyclerView, each row combining customer, product, time,
 * status and progress text with an unread marker. onCreateViewHolder inflates the row and builds a
 * Holder that binds views and attaches click handlers, and onBindViewHolder fills it from the
 * order at the position. The marker depends on both the order's read flag and the adapter-wide
 * isWaitSign flag. Listeners are read when a Holder is constructed, so they must be set before
 * rows are made.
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
 * @description 渠道经理订单列表
 */
public class OrderCMAdapter extends RecyclerView.Adapter<OrderCMAdapter.Holder> {

    private Context mContext;

    private List<Order4> mOrderList;

    /**
     * Set through setWaitSign, and together with an order's read flag it decides the unread
     * marker. It is read only while binding, so rows already shown change only once they are bound
     * again.
     */
    private boolean isWaitSign;

    private OnItemClickListener mOnItemClickListener;

    private OnItemLongClickListener mOnItemLongClickListener;

    /**
     * Keeps the caller's list by reference, and getItemCount treats a null list as empty.
     */
    public OrderCMAdapter(Context context, List<Order4> orderList) {
        mContext = context;
        mOrderList = orderList;
    }

    public void setWaitSign(boolean waitSign) {
        isWaitSign = waitSign;
    }

    /**
     * Only holders created after this call get a click handler attached.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        mOnItemLongClickListener = onItemLongClickListener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_order_of_cm_430, parent, false);
        Holder holder = new Holder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Order4 order = mOrderList.get(position);

        // A null entry in the list is logged and skipped, leaving the recycled row's previous
        // content in place.
        if (holder == null || order == null) {
            ZPLog.getInstance().debug(getClass().getCanonicalName() + " -->> holder is null or the data is null");
            return;
        }

        // Null becomes empty text so String.format never prints null. An ID number longer than 7
        // characters goes through StringUtil.maskString with 2, and one of 7 or fewer is shown
        // whole.
        String customerName = handleEmptyString(order.getCustName());
        String idCardNo = handleEmptyString(order.getIdCardNo());
        if (!TextUtils.isEmpty(idCardNo) && idCardNo.length() > 7) {
            idCardNo = StringUtil.maskString(idCardNo, 2);
        }
        String customerInfo = String.format(mContext.getString(R.string.channel_order_list_item_customer_info), customerName, idCardNo);
        holder.tvCustomerInfo.setText(customerInfo);

        String agencyName = order.getLoanAgencyName();
        String productName = order.getProductName();
        double loanAmount = order.getLoanAmount();
        String loanPeriod = order.getLoanPeriod();
        // loanAmount is a primitive double, so its placeholder in the resource must take a
        // floating value or formatting throws. Arguments follow the order agency, product, amount,
        // period.
        String productInfo = String.format(mContext.getString(R.string.channel_order_list_item_product_info),agencyName, productName, loanAmount, loanPeriod);
        holder.tvProductInfo.setText(productInfo);

        // 订单申请时间
        String timeStr = String.format(mContext.getString(R.string.channel_order_list_item_order_time), order.getApplyTimeStr());
        holder.tvTime.setText(timeStr);

        String orderStatusStr = handleEmptyString(order.getNewStatusStr());
        holder.tvStatus.setText(orderStatusStr);

        // A progress name like Signed shows as (Signed), and an empty one clears text left from
        // recycling.
        String progressName = order.getFinishProgressName();
        if (TextUtils.isEmpty(progressName)) {
            holder.tvOrderProgressName.setText("");
        } else {
            holder.tvOrderProgressName.setText(String.format("(%1$s)", progressName));
        }

        // The marker shows only for an unread order while wait-sign mode is on. Otherwise it is
        // INVISIBLE, which, unlike GONE, keeps its space in the row.
        if(!order.isChannelRead() && isWaitSign){
            holder.stvUnreadRedPoint.setVisibility(View.VISIBLE);
        }else{
            holder.stvUnreadRedPoint.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return mOrderList != null ? mOrderList.size() : 0;
    }

    /**
     * Maps null and empty alike to empty text.
     */
    private String handleEmptyString(String text) {
        return TextUtils.isEmpty(text) ? "" : text;
    }

    /**
     * Unlike the holder in OrderAGAdapter, only the whole item view takes clicks here.
     */
    class Holder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        @Bind(R.id.stv_unread_red_point)
        SuperTextView stvUnreadRedPoint;
        @Bind(R.id.tv_customer_info)
        TextView tvCustomerInfo;
        @Bind(R.id.tv_product_info)
        TextView tvProductInfo;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_order_status)
        TextView tvStatus;
        @Bind(R.id.tv_order_progress_name)
        TextView tvOrderProgressName;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            if (mOnItemClickListener != null) {
                itemView.setOnClickListener(this);
            }

            if (mOnItemLongClickListener != null) {
                itemView.setOnLongClickListener(this);
            }
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(getAdapterPosition(), v);
            }
        }

        /**
         * Returns true only when a long-click listener is set, consuming the event so no click
         * fires after it.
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
