/*
 * Shows pretrial reply results in a RecyclerView, using a pass layout or a refuse layout for each
 * row. getItemViewType maps a reply status of 0 to pass and any other status to refuse.
 * onCreateViewHolder inflates the matching holder, and onBindViewHolder recomputes the type to
 * choose bindPass or bindRefuse. Both bind methods format the pretrial number from a string
 * resource and set the reply time and channel name. Pass rows add the loan amount and opinion,
 * while refuse rows show either the opinion or a reason title with a description.
 */
package com.fenremex.broker.rong.function.business.pretrial.adapter;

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
import com.fenremex.broker.rong.request.bean.PretrialReply;

import java.util.List;

/**
 * 预审结果回复的适配器
 */
public class PretrialReplyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<PretrialReply> mPretrialReplyList;
    private Context mContext;
    /**
     * Type codes shared by getItemViewType, onCreateViewHolder and onBindViewHolder.
     */
    private final int REPLY_PASS = 0;
    private final int REPLY_REFUSE = 1;

    public PretrialReplyAdapter(Context context,List<PretrialReply> pretrialReplyList) {
        this.mContext = context;
        this.mPretrialReplyList = pretrialReplyList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Any type other than REPLY_PASS gets the refuse layout, so there is no null holder here.
        if (viewType == REPLY_PASS) {
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_pretrial_reply_pass, parent, false);
            holder = new PassHolder(itemView);
        } else {
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_pretrial_reply_refuse, parent, false);
            holder = new RefuseHolder(itemView);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PretrialReply pretrialReply = mPretrialReplyList.get(position);
        // Skips the row when the reply object at this position is null.
        if (holder != null && pretrialReply != null) {
            // The type is recomputed from the reply's status. bindPass and bindRefuse each
            // re-check the holder class before casting, so a holder of the other class just leaves
            // the row unbound.
            if (getItemViewType(position) == REPLY_PASS) {
                bindPass(holder, pretrialReply);
            } else {
                bindRefuse(holder, pretrialReply);
            }
        }
    }

    private void bindPass(RecyclerView.ViewHolder holder, PretrialReply pretrialReply) {
        PassHolder passHolder = null;
        if (holder instanceof PassHolder) {
            passHolder = (PassHolder) holder;
        }
        if (passHolder != null){
            // The string resource acts as a format template, and the pretrial number fills its
            // placeholder.
            String replayNo = String.format(mContext.getString(R.string.pretrial_agent_reply_no), pretrialReply.getPretrialNo());
            passHolder.tvPretrialReplyNo.setText(replayNo);
            passHolder.tvReplyTime.setText(pretrialReply.getReplyTimeStr());
            // The loan amount is formatted into the prediction template the same way as the number
            // above.
            passHolder.tvLoanAmount.setText(String.format(mContext.getString(R.string.pretrial_agent_reply_predict), pretrialReply.getLoanAmount()));
            passHolder.tvSuggestion.setText(pretrialReply.getOpinion());
            passHolder.tvCMName.setText(pretrialReply.getChannelName());
        }

    }

    private void bindRefuse(RecyclerView.ViewHolder holder, PretrialReply pretrialReply) {
        RefuseHolder refuseHolder = null;
        if (holder instanceof RefuseHolder) {
            refuseHolder = (RefuseHolder) holder;
        }
        if (refuseHolder != null){
            String replayNo = String.format(mContext.getString(R.string.pretrial_agent_reply_no), pretrialReply.getPretrialNo());
            refuseHolder.tvPretrialReplyNo.setText(replayNo);
            refuseHolder.tvReplyTime.setText(pretrialReply.getReplyTimeStr());
            // A non-empty opinion replaces the reason: it becomes the title and the description is
            // hidden. Otherwise the reason title and message are shown. Visibility is set in both
            // branches because a recycled holder keeps its last state.
            if (!TextUtils.isEmpty(pretrialReply.getOpinion())) {
                refuseHolder.tvReasonTitle.setText(pretrialReply.getOpinion());
                refuseHolder.tvReasonDesc.setVisibility(View.GONE);
            } else {
                refuseHolder.tvReasonTitle.setText(pretrialReply.getReasonTitle());
                refuseHolder.tvReasonDesc.setText(pretrialReply.getReasonMsg());
                refuseHolder.tvReasonDesc.setVisibility(View.VISIBLE);
            }
            refuseHolder.tvCMName.setText(pretrialReply.getChannelName());
        }
    }

    @Override
    public int getItemViewType(int position) {
        // For example, a status of 0 gives a pass row, and a status of 1 or 2 gives a refuse row.
        return mPretrialReplyList.get(position).getStatus() == 0 ? REPLY_PASS : REPLY_REFUSE;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are shown.
        return mPretrialReplyList != null ? mPretrialReplyList.size() : 0;
    }

    /////////////////////////////////Holder/////////////////////////////////////
    class PassHolder extends RecyclerView.ViewHolder {

        /**
         * Filled by ButterKnife.bind in the constructor from the pass layout's ids.
         */
        @Bind(R.id.tv_pretrial_reply_no)
        TextView tvPretrialReplyNo;
        @Bind(R.id.tv_reply_time)
        TextView tvReplyTime;
        @Bind(R.id.tv_loan_amount)
        TextView tvLoanAmount;
        @Bind(R.id.tv_suggestion)
        TextView tvSuggestion;
        @Bind(R.id.tv_cm_name)
        TextView tvCMName;

        public PassHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class RefuseHolder extends RecyclerView.ViewHolder {

        /**
         * Filled by ButterKnife.bind from the refuse layout; the reason views exist only here.
         */
        @Bind(R.id.tv_pretrial_reply_no)
        TextView tvPretrialReplyNo;
        @Bind(R.id.tv_reply_time)
        TextView tvReplyTime;
        @Bind(R.id.tv_reason_title)
        TextView tvReasonTitle;
        @Bind(R.id.tv_reason_desc)
        TextView tvReasonDesc;
        @Bind(R.id.tv_cm_name)
        TextView tvCMName;

        public RefuseHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
