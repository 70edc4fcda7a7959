/*
 * Shows one row per AgentPretrial record in a RecyclerView. Each row has the customer name, an
 * identity number that is masked only when it has at least eight characters, three status lights
 * with counts for processing, passed and denied, and an unread marker. onCreateViewHolder inflates
 * the row and builds a Holder, which binds its views and wires the click listener that was set at
 * that moment. onBindViewHolder then fills those views from the list entry at the given position.
 * The adapter keeps the list reference it was given, so changes to that list appear after the
 * usual notify calls.
 */
package com.fenremex.broker.rong.function.business.pretrial.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.business.base.OnItemClickListener;
import com.fenremex.broker.rong.request.bean.AgentPretrial;
import com.fenremex.broker.rong.utils.StringUtil;
import com.fenremex.broker.rong.widget.supertextview.SuperTextView;

import java.util.List;

/**
 * 居间人的预审列表适配器
 *
 */
public class PretrialAdapter extends RecyclerView.Adapter<PretrialAdapter.Holder> {

    /**
     * Used to inflate rows and to load the three status format strings.
     */
    private Context mContext;
    /**
     * May be null, in which case getItemCount reports zero and no row is ever bound.
     */
    private List<AgentPretrial> mAgentPretrialList;
    private OnItemClickListener mOnItemClickListener;

    public PretrialAdapter(Context context, List<AgentPretrial> agentPretrialList) {
        mContext = context;
        mAgentPretrialList = agentPretrialList;
    }

    /**
     * Call this before any rows are created. Holder reads this field only in its constructor, so
     * holders built earlier never get a click listener, even if one is set later.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_pretrail_of_agent, parent, false);
        return new Holder(itemView);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // A null entry passes the check below without touching the views, so a recycled row keeps
        // showing what it last displayed.
        AgentPretrial agentPretrial = mAgentPretrialList.get(position);

        if (holder != null && agentPretrial != null) {
            //客户名
            holder.tvCustomerName.setText(agentPretrial.getName());
            //客户身份证号码
            String identityNumber = agentPretrial.getIdCardNo();

            if (!TextUtils.isEmpty(identityNumber)) {
                // Values shorter than eight characters are shown as they are; for example, a
                // seven-character value is never passed to maskString. Null or empty values are
                // also shown unchanged.
                if (identityNumber.length() >= 8) {
                    identityNumber = StringUtil.maskString(identityNumber, 2);
                }
            }

            holder.tvCustomerIdentityNumber.setText(identityNumber);
            //处理中的相关参数
            int countOfProcessing = agentPretrial.getPendings();
            // A zero count leaves the light unchecked, and any other count, negatives included,
            // checks it. For example, 3 pendings gives a checked light and the processing format
            // filled with 3. The passed and denied counts below follow the same pattern.
            if (countOfProcessing == 0){
                holder.ctvStatusProcessingLights.setChecked(false);
                holder.tvStatusProcessingText.setText(String.format(
                        mContext.getString(R.string.pretrial_status_processing),
                        0));
            }else {
                holder.ctvStatusProcessingLights.setChecked(true);
                holder.tvStatusProcessingText.setText(String.format(
                        mContext.getString(R.string.pretrial_status_processing),
                        countOfProcessing));
            }

            //已通过的相关参数
            int countOfPassed = agentPretrial.getPasseds();
            if (countOfPassed == 0){
                holder.ctvStatusPassedLights.setChecked(false);
                holder.tvStatusPassedText.setText(String.format(
                        mContext.getString(R.string.pretrial_status_passed),
                        0));
            }else {
                holder.ctvStatusPassedLights.setChecked(true);
                holder.tvStatusPassedText.setText(String.format(
                        mContext.getString(R.string.pretrial_status_passed),
                        countOfPassed));
            }

            //未通过的相关参数
            int countOfDenied = agentPretrial.getFails();
            if (countOfDenied == 0){
                holder.ctvStatusDeniedLights.setChecked(false);
                holder.tvStatusDeniedText.setText(String.format(
                        mContext.getString(R.string.pretrial_status_denied),
                        0));
            }else {
                holder.ctvStatusDeniedLights.setChecked(true);
                holder.tvStatusDeniedText.setText(String.format(
                        mContext.getString(R.string.pretrial_status_denied),
                        countOfDenied));
            }

            //未读消息红点显示与隐藏
            if (agentPretrial.isHasUnRead()){
                // INVISIBLE rather than GONE keeps the marker's space in the layout, so the row's
                // contents do not shift when the marker toggles.
                holder.stvUnreadRedPoint.setVisibility(View.VISIBLE);
            }else {
                holder.stvUnreadRedPoint.setVisibility(View.INVISIBLE);
            }

        }
    }

    @Override
    public int getItemCount() {
        return mAgentPretrialList != null ? mAgentPretrialList.size() : 0;
    }

    /**
     * The holder is a non-static inner class so it can read the adapter's listener. It handles
     * clicks itself, so no listener object is created on each bind.
     */
    class Holder extends RecyclerView.ViewHolder implements View.OnClickListener{

        @Bind(R.id.tv_customer_name)
        TextView tvCustomerName;
        @Bind(R.id.tv_customer_identity_number)
        TextView tvCustomerIdentityNumber;
        @Bind(R.id.ctv_status_processing_lights)
        CheckedTextView ctvStatusProcessingLights;
        @Bind(R.id.tv_status_processing_text)
        TextView tvStatusProcessingText;
        @Bind(R.id.ctv_status_passed_lights)
        CheckedTextView ctvStatusPassedLights;
        @Bind(R.id.tv_status_passed_text)
        TextView tvStatusPassedText;
        @Bind(R.id.ctv_status_denied_lights)
        CheckedTextView ctvStatusDeniedLights;
        @Bind(R.id.tv_status_denied_text)
        TextView tvStatusDeniedText;
        @Bind(R.id.stv_unread_red_point)
        SuperTextView stvUnreadRedPoint;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            if (mOnItemClickListener != null){
                itemView.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null){
                // getAdapterPosition returns RecyclerView.NO_POSITION when the row has been
                // removed but not yet laid out, so the listener may receive -1.
                mOnItemClickListener.onItemClick(getAdapterPosition(), v);
            }
        }
    }
}
