/*
 * Shows a vertical timeline of pretrial flow records in a RecyclerView. Each row gets a checked or
 * unchecked status mark with its text, the manager's avatar and name, a reply time, and a nested
 * list of messages inflated by hand into a LinearLayout. The adapter reads the list passed to its
 * constructor directly, so content changes only when the caller changes that list and notifies the
 * adapter. Rows are recycled, so binding sets the visibility of the connector lines and the
 * message container on every call and empties the container before refilling it.
 */
package com.fenremex.broker.rong.function.business.pretrial.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.request.bean.PretrialFlow;
import com.fenremex.broker.rong.request.bean.PretrialMessage;
import com.fenremex.broker.rong.widget.CircleImageView;

import java.util.List;

public class PretrialReplyFlowAdapter extends RecyclerView.Adapter<PretrialReplyFlowAdapter.Holder>
{

    /**
     * Only STATUS_PASS is compared in the code; every other status value, STATUS_REFUSE included,
     * takes the not-passed branch.
     */
    private final int STATUS_PASS = 0;
    private final int STATUS_REFUSE = 1;

    private Context mContext;
    /**
     * Held by reference and may be null, in which case getItemCount reports no rows.
     */
    private List<PretrialFlow> mPretrialFlowList;

    public PretrialReplyFlowAdapter(Context context, List<PretrialFlow> pretrialFlowList)
    {
        this.mContext = context;
        this.mPretrialFlowList = pretrialFlowList;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_pretrial_reply_flow, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position)
    {
        PretrialFlow pretrialFlow = mPretrialFlowList.get(position);
        // A null entry skips binding entirely.
        if (holder == null || pretrialFlow == null)
        {
            return;
        }

        //pretrial status
        int status = pretrialFlow.getStatus();
        String statusStr = pretrialFlow.getStatusStr();
        holder.tvStatusStr.setText(statusStr);
        // A passed step leaves the CheckedTextView unchecked, and any other value, for example 1
        // or 7, checks it.
        if (status == STATUS_PASS)
        {
            holder.ctvFlowStatus.setChecked(false);
        } else
        {
            holder.ctvFlowStatus.setChecked(true);
        }

        // The connector above the dot is hidden on the first row and the one below on the last, so
        // the line starts and ends at a dot; with a one-item list, position 0 hides both.
        if (position == 0)
        {
            holder.vLeftTopLine.setVisibility(View.GONE);
        } else
        {
            holder.vLeftTopLine.setVisibility(View.VISIBLE);
        }

        if (position == mPretrialFlowList.size() - 1)
        {
            holder.vLeftBottomLine.setVisibility(View.GONE);
        } else
        {
            holder.vLeftBottomLine.setVisibility(View.VISIBLE);
        }

        //CM info
        Glide.with(mContext).load(pretrialFlow.getCover())
                .placeholder(ContextCompat.getDrawable(mContext, R.mipmap.icon_default_avatar_gray))
                .error(ContextCompat.getDrawable(mContext, R.mipmap.icon_default_avatar_gray))
                .into(holder.civCMAvatar);
        // The avatar above shows the gray default while loading and again if the load fails.
        holder.tvCMName.setText(pretrialFlow.getName());

        //msg
        holder.tvReplyTimeStr.setText(pretrialFlow.getCreatetimeStr());
        // A recycled row still holds the previous item's message views, so they are removed first;
        // without this, messages would pile up across binds.
        holder.llMsgContainer.removeAllViews();
        List<PretrialMessage> pretrialMessageList = pretrialFlow.getMsgs();
        // A null list and an empty list both collapse the container.
        if (pretrialMessageList == null || pretrialMessageList.size() == 0)
        {
            holder.llMsgContainer.setVisibility(View.GONE);

        } else {
            holder.llMsgContainer.setVisibility(View.VISIBLE);
            for (int i = 0; i < pretrialMessageList.size(); i++) {
                // Inflating with a null parent drops the root layout parameters from XML, so
                // addView gives each message view the LinearLayout's default parameters.
                View msgContainerView = LayoutInflater.from(mContext).inflate(R.layout.item_pretrial_reply_flow_msg, null);
                TextView tvMsgContent = (TextView) msgContainerView.findViewById(R.id.tv_msg_content);
                TextView tvMsgTime = (TextView) msgContainerView.findViewById(R.id.tv_msg_time);

                tvMsgContent.setText(pretrialMessageList.get(i).getMsg());
                tvMsgTime.setText(pretrialMessageList.get(i).getCreateTimeStr());
                holder.llMsgContainer.addView(msgContainerView);
            }
        }



    }

    @Override
    public int getItemCount()
    {
        return mPretrialFlowList != null ? mPretrialFlowList.size() : 0;
    }

    /**
     * The fields are package-private so the ViewBinder class can assign them directly.
     */
    class Holder extends RecyclerView.ViewHolder
    {
        @Bind(R.id.v_left_top_line)
        View vLeftTopLine;
        @Bind(R.id.v_left_bottom_line)
        View vLeftBottomLine;
        @Bind(R.id.ctv_flow_status)
        CheckedTextView ctvFlowStatus;
        @Bind(R.id.civ_cm_avatar)
        CircleImageView civCMAvatar;
        @Bind(R.id.tv_cm_name)
        TextView tvCMName;
        @Bind(R.id.tv_status_str)
        TextView tvStatusStr;
        @Bind(R.id.tv_reply_time_str)
        TextView tvReplyTimeStr;
        @Bind(R.id.ll_msg_container)
        LinearLayout llMsgContainer;

        public Holder(View itemView)
        {
            super(itemView);
            // Binding must happen here, before onBindViewHolder reads any field.
            ButterKnife.bind(this, itemView);
        }
    }

}
