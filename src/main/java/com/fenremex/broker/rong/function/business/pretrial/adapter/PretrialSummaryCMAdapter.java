/*
 * Shows pretrial summary records in a RecyclerView, one row per PretrialSummaryCM in the list
 * passed to the constructor. onCreateViewHolder inflates item_pretrial_summary_cm, and the Holder
 * gets its views through ButterKnife. onBindViewHolder then fills the row with the unread dot,
 * customer name, agency-product line, time, ID number, loan amount and period, and a status label
 * coloured by its status code. Row taps reach the OnItemClickListener with the row's adapter
 * position.
 */
package com.fenremex.broker.rong.function.business.pretrial.adapter;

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
import com.fenremex.broker.rong.request.bean.PretrialSummaryCM;
import com.fenremex.broker.rong.utils.StringUtil;
import com.fenremex.broker.rong.utils.ZPLog;
import com.fenremex.broker.rong.widget.supertextview.SuperTextView;

import java.util.List;

/**
 * desc: (预审汇总)客户经理列表Adapter
 */
public class PretrialSummaryCMAdapter extends RecyclerView.Adapter<PretrialSummaryCMAdapter.Holder> {
    private List<PretrialSummaryCM> mPretrialSummaryCMList; // 客户经理列表
    /**
     * Used to inflate rows and to resolve the string and colour resources in onBindViewHolder.
     */
    private Context mContext;
    //  recyclerView点击事件监听
    private OnItemClickListener mOnItemClickListener;

    /**
     * The list is held by reference, so getItemCount and onBindViewHolder read the caller's own
     * list; null is accepted and gives an empty list.
     */
    public PretrialSummaryCMAdapter(Context context, List<PretrialSummaryCM> pretrialSummaryCMList) {
        mContext = context;
        mPretrialSummaryCMList = pretrialSummaryCMList;
    }

    /**
     * Must be called before rows are created: the Holder constructor attaches its click handler
     * only if this listener is already set, so holders built earlier never report taps.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_pretrial_summary_cm, parent, false);
        return new Holder(itemView);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        PretrialSummaryCM pretrialSummaryCM = mPretrialSummaryCMList.get(position);
        // When the item is null, the row is only logged and keeps whatever text and colours it
        // showed for its previous item.
        if (holder != null && pretrialSummaryCM != null) {
            // 是否已读未读
            if (pretrialSummaryCM.isChannelRead()) {
                // INVISIBLE rather than GONE keeps the dot's space in the layout for read records.
                holder.stvUnreadRedPoint.setVisibility(View.INVISIBLE);
            } else {
                holder.stvUnreadRedPoint.setVisibility(View.VISIBLE);
            }
            // 客户名
            holder.tvCustomerName.setText(pretrialSummaryCM.getCustName());
            // 机构和产品名称
            String agencyAndProductName = String.format("%1$s-%2$s",
                    pretrialSummaryCM.getLoanAgencyName(), pretrialSummaryCM.getProductName());
            // A null agency or product name prints as the word null; for example agency "A" with a
            // null product gives "A-null".
            holder.tvAgencyAndProductName.setText(agencyAndProductName);
            // 时间
            String timeStr = pretrialSummaryCM.getCreateTimeStr();
            // A null or empty time is shown as "-".
            if (TextUtils.isEmpty(timeStr)) timeStr = "-";
            holder.tvTime.setText(timeStr);
            // 身份证号
            String idCardNoStr = pretrialSummaryCM.getIdCardNo();
            // Only ID numbers longer than seven characters go through StringUtil.maskString with
            // 2. Empty ones, or ones of seven or fewer characters such as "123456", are shown
            // unchanged.
            if (!TextUtils.isEmpty(idCardNoStr) && idCardNoStr.length() > 7) {
                idCardNoStr = StringUtil.maskString(idCardNoStr, 2);
            }
            holder.tvIdCardNo.setText(idCardNoStr);
            // 贷款金额和期限
            String loanAmountAndPeriod = String.format(mContext.getString(R.string.pretrial_summary_cm_loan_amount_and_period),
                    pretrialSummaryCM.getLoanAmount(), pretrialSummaryCM.getLoanPeriod());
            // Amount and period fill the first and second placeholders of the
            // pretrial_summary_cm_loan_amount_and_period string resource, in that order.
            holder.tvLoanAmountAndPeriod.setText(loanAmountAndPeriod);
            // 预审状态
            int statusColorInt;
            int status = pretrialSummaryCM.getStatus();
            String statusStr = pretrialSummaryCM.getStatusStr();
            holder.stvPretrialStatus.setText(statusStr);
            // Only the colour depends on the code; the label text comes from getStatusStr. Codes 0
            // and 6 share one colour, 1 and 9 another, and 2 and 7 another. Code 3 has its own,
            // while 4, 5, 8 and any other value all use color_999999.
            switch (status) {
                case 0:
                    statusColorInt = ContextCompat.getColor(mContext, R.color.color_ffa95e);
                    break;

                case 1:
                    statusColorInt = ContextCompat.getColor(mContext, R.color.color_55b936);
                    break;

                case 2:
                    statusColorInt = ContextCompat.getColor(mContext, R.color.color_e93b28);
                    break;

                case 3:
                    statusColorInt = ContextCompat.getColor(mContext, R.color.color_72aefe);
                    break;

                case 4:
                case 5:
                    statusColorInt = ContextCompat.getColor(mContext, R.color.color_999999);
                    break;

                case 6:
                    statusColorInt = ContextCompat.getColor(mContext, R.color.color_ffa95e);
                    break;

                case 7:
                    statusColorInt = ContextCompat.getColor(mContext, R.color.color_e93b28);
                    break;

                case 8:
                    statusColorInt = ContextCompat.getColor(mContext, R.color.color_999999);
                    break;

                case 9:
                    statusColorInt = ContextCompat.getColor(mContext, R.color.color_55b936);
                    break;

                default:
                    statusColorInt = ContextCompat.getColor(mContext, R.color.color_999999);
                    break;
            }
            holder.stvPretrialStatus.setTextColor(statusColorInt);
        } else {
            ZPLog.getInstance().debug(getClass().getCanonicalName() + " -->> holder is null or pretrialSummaryCm is null");
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is ever bound.
        return mPretrialSummaryCMList != null ? mPretrialSummaryCMList.size() : 0;
    }

    class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Bind(R.id.stv_unread_red_point)
        SuperTextView stvUnreadRedPoint;
        @Bind(R.id.tv_customer_name)
        TextView tvCustomerName;
        @Bind(R.id.tv_agency_and_product_name)
        TextView tvAgencyAndProductName;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_id_card_no)
        TextView tvIdCardNo;
        @Bind(R.id.tv_loan_amount_and_period)
        TextView tvLoanAmountAndPeriod;
        @Bind(R.id.stv_pretrial_status)
        SuperTextView stvPretrialStatus;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            if (mOnItemClickListener != null) itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                // getAdapterPosition gives the row's current position, which can differ from the
                // position it had when it was bound if items have moved since.
                mOnItemClickListener.onItemClick(getAdapterPosition(), v);
            }
        }
    }
}
