/*
 * Shows a list of TeamPretrial items in item_team_pretrial rows, with no click handling. The
 * adapter keeps the given list by reference, so it reflects the caller's changes once the caller
 * notifies it. For each non-null item, onBindViewHolder writes all six views. It takes the level
 * label colours from the level name and the status colour from the status code, using the same
 * colour tables as TeamOrderAdapter. Product and customer read as agency-product(customer), so
 * values A, B and C give A-B(C).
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
import com.fenremex.broker.rong.request.bean.TeamPretrial;
import com.fenremex.broker.rong.widget.supertextview.SuperTextView;

import java.util.List;

/**
 * Des：经纪人-预审适配器
 */

public class TeamPretrialAdapter extends RecyclerView.Adapter<TeamPretrialAdapter.Holder> {

    private Context mContext;
    private List<TeamPretrial> mData;

    public TeamPretrialAdapter(Context context, List<TeamPretrial> data) {
        mContext = context;
        mData = data;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        //适配器
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_team_pretrial, parent, false);
        // attachToRoot is false so that the row gets the parent's layout params while RecyclerView
        // does the attaching.
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        //赋值
        TeamPretrial pretrial = mData.get(position);
        // A null item skips all writes, so the row keeps the values of the item it last showed.
        if (holder != null && pretrial != null) {

            /**
             * 经纪人姓名Tv
             */
            holder.textAgentName.setText(pretrial.getAgentName());

            /**
             * 经纪人等级Tv
             */
            holder.textAgentLevelName.setText(pretrial.getLevelName());
            // The zero start values never reach the view, because each of the three branches below
            // assigns both colours.
            int colorText = 0;
            int colorFrame = 0;
            // "正式经纪人" gives text color_989cbd on frame color_f2f3ff. A null or unlisted level name
            // falls to the last pair, color_999999 on color_f1f1f1, since TextUtils.equals accepts
            // null.
            if (TextUtils.equals(pretrial.getLevelName(), "正式经纪人")) {
                colorText = ContextCompat.getColor(mContext, R.color.color_989cbd);
                colorFrame = ContextCompat.getColor(mContext, R.color.color_f2f3ff);
            } else if (TextUtils.equals(pretrial.getLevelName(), "金牌经纪人")) {
                colorText = ContextCompat.getColor(mContext, R.color.color_e9b72a);
                colorFrame = ContextCompat.getColor(mContext, R.color.color_fff7e2);
            } else {
                colorText = ContextCompat.getColor(mContext, R.color.color_999999);
                colorFrame = ContextCompat.getColor(mContext, R.color.color_f1f1f1);
            }
            // The text colour is reused as the stroke colour, and colorFrame goes to setSolid.
            holder.textAgentLevelName.setTextColor(colorText);
            holder.textAgentLevelName.setSolid(colorFrame);
            holder.textAgentLevelName.setStrokeColor(colorText);

            /**
             * 创建时间Tv
             */
            holder.textCreateTime.setText(pretrial.getCreateTimeStr());

            /**
             * 产品-用户Tv
             */
            holder.textProductAndCustomer.setText(String.format("%1$s-%2$s(%3$s)", pretrial.getLoanAgencyName(), pretrial.getProductName(), pretrial.getCustName()));

            /**
             * 金额-期限Tv
             */
            holder.textAmountAndPeriod.setText(String.format(mContext.getString(R.string.team_pretrial_item_amount_and_period), pretrial.getLoanAmount(), pretrial.getLoanPeriod()));

            /**
             * 状态Tv
             */
            holder.textPretrialStatus.setText(pretrial.getStatusStr());
            int colorStatus = 0;
            // Same table as the order list: 0 and 6 share color_ffa95e, 1 and 9 share
            // color_55b936, 2 and 7 share color_e93b28, and 3 gives color_72aefe. Codes 4, 5, 8
            // and any unknown code give color_999999. For example, status 9 is coloured like
            // status 1.
            switch (pretrial.getStatus()) {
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
            // Set on every bind, so a recycled row never keeps the status colour of its previous
            // item.
            holder.textPretrialStatus.setTextColor(colorStatus);

        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so no item is ever fetched from it.
        return mData != null ? mData.size() : 0;
    }

    /**
     * Inner holder filled through the matching ViewBinder by ButterKnife.bind in its constructor,
     * so all six fields are set before the first bind.
     */
    class Holder extends RecyclerView.ViewHolder {

        /**
         * Bind数据
         */
        @Bind(R.id.tv_agent_name) TextView textAgentName;//经纪人姓名
        @Bind(R.id.iv_level) SuperTextView textAgentLevelName;//经纪人等级
        @Bind(R.id.tv_create_time) TextView textCreateTime;//创建时间，申请时间
        @Bind(R.id.text_product_and_customer) TextView textProductAndCustomer;//产品-用户
        @Bind(R.id.text_amount_and_period) TextView textAmountAndPeriod;//金额-期限
        @Bind(R.id.text_pretrial_status) TextView textPretrialStatus;//状态

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(Holder.this, itemView);
        }
    }
}
