/*
 * Shows a list of TeamOrder items, one inflated item_team_order row each, and reports row taps to
 * an optional listener. The adapter keeps the list it is given by reference, so the caller's later
 * edits to that list appear only after the caller notifies the adapter. For each non-null order,
 * onBindViewHolder writes all seven views of the recycled holder. It picks the level label colours
 * from the level name and the status colour from the status code, so no value from a previously
 * shown row stays behind.
 */
package com.fenremex.broker.rong.function.business.partner.adapter;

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

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.business.base.OnItemClickListener;
import com.fenremex.broker.rong.request.bean.TeamOrder;
import com.fenremex.broker.rong.widget.supertextview.SuperTextView;

import java.util.List;

/**
 * Des：经纪人-列表适配器
 */

public class TeamOrderAdapter extends RecyclerView.Adapter<TeamOrderAdapter.Holder> {

    private Context mContext;
    private List<TeamOrder> mData;
    /**
     * Optional: it stays null until setOnItemClickListener is called, and row taps are ignored
     * while it is null.
     */
    private OnItemClickListener mOnItemClickListener;

    public TeamOrderAdapter(Context context, List<TeamOrder> data) {
        mContext = context;
        mData = data;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        //适配器
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_team_order, parent, false);
        // Inflating against the parent with attachToRoot false gives the row the RecyclerView's
        // layout params while leaving the attaching to RecyclerView.
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        //赋值
        final TeamOrder order = mData.get(position);
        // A null order skips all writes, so the row keeps the values of the item it last showed.
        if (holder != null && order != null) {

            /**
             * 经纪人姓名Tv
             */
            holder.textAgentName.setText(order.getAgentName());

            /**
             * 经纪人等级Tv
             */
            holder.textAgentLevelName.setText(order.getLevelName());
            // The zero start values never reach the view, because each of the three branches below
            // assigns both colours.
            int colorText = 0;
            int colorFrame = 0;
            // TextUtils.equals accepts null, so a null level name falls to the last branch. For
            // example, "金牌经纪人" gives text color_e9b72a on frame color_fff7e2, while any name other
            // than the two listed gets color_999999 on color_f1f1f1.
            if (TextUtils.equals(order.getLevelName(), "正式经纪人")) {
                colorText = ContextCompat.getColor(mContext, R.color.color_989cbd);
                colorFrame = ContextCompat.getColor(mContext, R.color.color_f2f3ff);
            } else if (TextUtils.equals(order.getLevelName(), "金牌经纪人")) {
                colorText = ContextCompat.getColor(mContext, R.color.color_e9b72a);
                colorFrame = ContextCompat.getColor(mContext, R.color.color_fff7e2);
            } else {
                colorText = ContextCompat.getColor(mContext, R.color.color_999999);
                colorFrame = ContextCompat.getColor(mContext, R.color.color_f1f1f1);
            }
            // The text colour doubles as the stroke colour of the SuperTextView, and colorFrame
            // goes to setSolid.
            holder.textAgentLevelName.setTextColor(colorText);
            holder.textAgentLevelName.setSolid(colorFrame);
            holder.textAgentLevelName.setStrokeColor(colorText);

            /**
             * 产品,金额,期限的合并Tv
             */
            holder.textProductAndAmountAndPeriod.setText(String.format(mContext.getString(R.string.team_order_item_product_and_amount_and_period), order.getLoanAgencyName(), order.getProductName(), order.getLoanAmount(), order.getLoanPeriod()));

            /**
             * 创建时间Tv
             */
            holder.textCreateTime.setText(order.getApplyTimeStr());

            /**
             * 状态Tv
             */
            holder.textOrderStatus.setText(order.getStatusStr());
            int colorStatus = 0;
            // Codes map to colours in pairs: 0 and 6 give color_ffa95e, 1 and 9 give color_55b936,
            // 2 and 7 give color_e93b28, and 3 gives color_72aefe. Codes 4, 5, 8 and any other
            // value give color_999999. For example, status 7 is coloured like status 2.
            switch (order.getStatus()) {
                case 0:
                    colorStatus = ContextCompat.getColor(mContext, R.color.color_ffa95e);
                    break;
                case 1:
                    colorStatus = ContextCompat.getColor(mContext, R.color.color_55b936);
                    break;
                case 2:
                    colorStatus = ContextCompat.getColor(mContext, R.color.color_e93b28);
                    break;
                case 3:
                    colorStatus = ContextCompat.getColor(mContext, R.color.color_72aefe);
                    break;
                case 4:
                    colorStatus = ContextCompat.getColor(mContext, R.color.color_999999);
                    break;
                case 5:
                    colorStatus = ContextCompat.getColor(mContext, R.color.color_999999);
                    break;
                case 6:
                    colorStatus = ContextCompat.getColor(mContext, R.color.color_ffa95e);
                    break;
                case 7:
                    colorStatus = ContextCompat.getColor(mContext, R.color.color_e93b28);
                    break;
                case 8:
                    colorStatus = ContextCompat.getColor(mContext, R.color.color_999999);
                    break;
                case 9:
                    colorStatus = ContextCompat.getColor(mContext, R.color.color_55b936);
                    break;
                default:
                    colorStatus = ContextCompat.getColor(mContext, R.color.color_999999);
                    break;
            }
            holder.textOrderStatus.setTextColor(colorStatus);

            /**
             * 流程进度名Tv
             */
            if (TextUtils.isEmpty(order.getFinishProgressName())) {
                // TextUtils.isEmpty covers both null and an empty name, and the explicit empty
                // text clears a progress name left by an earlier row.
                holder.textPretrialProgressName.setText("");
            } else {
                // The name is wrapped in parentheses, so a progress name X shows as (X).
                holder.textPretrialProgressName.setText(String.format("(%1$s)", order.getFinishProgressName()));
            }

            /**
             * Red Point
             */
            if (order.isRead()) {
                // INVISIBLE rather than GONE keeps the dot's space, so the row layout does not
                // shift between read and unread orders.
                holder.redPointOfTeamOrder.setVisibility(View.INVISIBLE);
            } else {
                holder.redPointOfTeamOrder.setVisibility(View.VISIBLE);
            }

            /**
             * 点击事件
             */
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener receives the position captured at bind time and the tapped row
                    // view; the order's read flag is not changed here.
                    if (mOnItemClickListener != null)
                        mOnItemClickListener.onItemClick(position, v);
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder is never asked for an item in that
        // case.
        return mData != null ? mData.size() : 0;
    }

    /**
     * Inner holder whose fields are filled through the matching ViewBinder when its constructor
     * calls ButterKnife.bind.
     */
    class Holder extends RecyclerView.ViewHolder {

        /**
         * Bind数据
         */
        @Bind(R.id.tv_agent_name) TextView textAgentName;//经纪人姓名
        @Bind(R.id.iv_level) SuperTextView textAgentLevelName;//经纪人等级
        @Bind(R.id.tv_status) TextView textOrderStatus;//状态
        @Bind(R.id.tv_des) TextView textProductAndAmountAndPeriod;//产品，金额，期限
        @Bind(R.id.tv_label) TextView textPretrialProgressName;//流程进度
        @Bind(R.id.tv_create_time) TextView textCreateTime;//创建时间，申请时间
        /**
         * Dot shown only for orders whose isRead is false.
         */
        @Bind(R.id.red_point) SuperTextView redPointOfTeamOrder;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(Holder.this, itemView);
        }


    }

}
