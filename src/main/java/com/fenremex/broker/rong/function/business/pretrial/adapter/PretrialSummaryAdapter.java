/*
 * Lists pretrial summaries in a RecyclerView, one row per PretrialSummary. getItemViewType splits
 * rows into valid and expired using isExpire, and onBindViewHolder uses that type to choose either
 * grey styling with an expiry flag or colors based on status. Row taps, long presses and taps on
 * the confirm control are forwarded with the row position to listeners set through the two
 * setters, and either listener may be left unset. The list is held by reference and read in
 * getItemCount, getItemViewType and onBindViewHolder.
 */
package com.fenremex.broker.rong.function.business.pretrial.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.business.base.OnItemLongClickListener;
import com.fenremex.broker.rong.request.bean.ChannelManager;
import com.fenremex.broker.rong.request.bean.PretrialSummary;
import com.fenremex.broker.rong.utils.ZPLog;
import com.fenremex.broker.rong.widget.CircleImageView;
import com.fenremex.broker.rong.widget.supertextview.SuperTextView;

import java.util.List;

public class PretrialSummaryAdapter extends RecyclerView.Adapter<PretrialSummaryAdapter.Holder>
{


    private static final String TAG = "PretrialSummaryAdapter";

    /**
     * Codes compared with getStatus(); STATUS_EXPIRE has no case in the switch, so a status of 4
     * on a valid row falls to default and hides the label.
     */
    private final int STATUS_PENDING = 0;
    private final int STATUS_PASSED = 1;
    private final int STATUS_DENIED = 2;
    private final int STATUS_APPLY = 3;
    private final int STATUS_EXPIRE = 4;
    private final int STATUS_CANCEL = 5;

    /**
     * View-type values returned by getItemViewType; both types use the same layout, so the type
     * only changes styling.
     */
    private final int ITEM_IS_VALID = 1;
    private final int ITEM_IS_EXPIRED = 2;

    private Context mContext;
    private List<PretrialSummary> mPretrialSummaryList;
    /**
     * Both listeners are optional; when null, taps are ignored and long presses are not consumed.
     */
    private OnItemClickListener mOnItemClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;

    public PretrialSummaryAdapter(Context context, List<PretrialSummary> pretrialSummaryList)
    {
        this.mContext = context;
        this.mPretrialSummaryList = pretrialSummaryList;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener)
    {
        this.mOnItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener)
    {
        this.mOnItemLongClickListener = onItemLongClickListener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_pretrail_summary_of_agent, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(final Holder holder, final int position)
    {

        PretrialSummary pretrialSummary = mPretrialSummaryList.get(position);
        if (pretrialSummary == null || pretrialSummary == null)
        {
            // A null summary is logged and the row is left as it was.
            ZPLog.getInstance().error(TAG, "the holder or the item data is null");
            return;
        }

        //CM info
        ChannelManager channelManager = pretrialSummary.getChannel();
        String cmAvatar = null;
        String cmName = null;
        // Without a manager, Glide.clear cancels any pending load into the recycled avatar view
        // and the name is emptied, so the previous row's manager does not stay on screen.
        if (channelManager != null)
        {
            cmAvatar = channelManager.getCover();
            Glide.with(mContext).load(cmAvatar)
                    .dontAnimate()
                    .error(R.mipmap.icon_default_avatar_gray)
                    .into(holder.civCmAvatar);

            cmName = channelManager.getName();
            holder.tvCmName.setText(cmName);
        } else
        {
            Glide.clear(holder.civCmAvatar);
            holder.tvCmName.setText(null);
        }

        Glide.with(mContext).load(pretrialSummary.getLoanAgencyIcon())
                .placeholder(R.mipmap.icon_image_default)
                .dontAnimate()
                .error(R.mipmap.icon_image_default)
                .into(holder.ivAgencyLogo);


        // The resource format string takes the agency name and then the product name as its two
        // arguments.
        String agencyAndProductName = String.format(mContext.getString(R.string.pretrial_summary_agency_and_product_name), pretrialSummary.getLoanAgencyName(), pretrialSummary.getProductName());
        holder.tvAgencyAndProductName.setText(agencyAndProductName);

        holder.tvTime.setText(pretrialSummary.getCreateTimeStr());
        // Amount and period are passed to their resource formats exactly as their getters return
        // them.
        holder.tvLoanAmount.setText(String.format(mContext.getString(R.string.pretrial_summary_loan_amount), pretrialSummary.getLoanAmount()));
        holder.tvLoanPeriod.setText(String.format(mContext.getString(R.string.pretrial_summary_loan_period), pretrialSummary.getLoanPeriod()));

        int status = pretrialSummary.getStatus();
        String statusStr = pretrialSummary.getStatusStr();
        // Both null and empty status text become "" before being shown.
        if (TextUtils.isEmpty(statusStr))
        {
            statusStr = "";
        }
        holder.stvPretrialStatus.setText(statusStr);
        // The label is made visible on every bind because the default case below may have hidden
        // it on a recycled row.
        holder.stvPretrialStatus.setVisibility(View.VISIBLE);

        // Repeats the isExpire check on the same item through getItemViewType.
        int itemType = getItemViewType(position);
        if (itemType == ITEM_IS_EXPIRED)
        {
            // Expired rows use one grey for the title, status, time, amount, period and manager
            // name, and show the expiry flag.
            int itemTextColor = ContextCompat.getColor(mContext,R.color.color_cccccc);
            holder.tvAgencyAndProductName.setTextColor(itemTextColor);
            holder.stvPretrialStatus.setTextColor(itemTextColor);
            holder.tvTime.setTextColor(itemTextColor);
            holder.tvLoanAmount.setTextColor(itemTextColor);
            holder.tvLoanPeriod.setTextColor(itemTextColor);
            holder.tvCmName.setTextColor(itemTextColor);

            holder.ivExpireFlag.setVisibility(View.VISIBLE);
        } else
        {
            // Valid rows use one color for the title and manager name and another for time, amount
            // and period; the status color comes from the switch.
            int secondItemTextColor = ContextCompat.getColor(mContext,R.color.color_333333);
            int firstItemTextColor = ContextCompat.getColor(mContext,R.color.color_999999);
            holder.tvAgencyAndProductName.setTextColor(secondItemTextColor);
            holder.tvTime.setTextColor(firstItemTextColor);
            holder.tvLoanAmount.setTextColor(firstItemTextColor);
            holder.tvLoanPeriod.setTextColor(firstItemTextColor);
            holder.tvCmName.setTextColor(secondItemTextColor);

            // For example, status 2 gets color_e93b28, status 5 gets the same grey used for
            // expired rows, and an unknown code hides the label.
            switch (status)
            {
                case STATUS_PENDING:
                    holder.stvPretrialStatus.setTextColor(ContextCompat.getColor(mContext,R.color.color_ffa95e));
                    break;
                case STATUS_PASSED:
                    holder.stvPretrialStatus.setTextColor(ContextCompat.getColor(mContext,R.color.color_55b936));
                    break;
                case STATUS_DENIED:
                    holder.stvPretrialStatus.setTextColor(ContextCompat.getColor(mContext,R.color.color_e93b28));
                    break;
                case STATUS_APPLY:
                    holder.stvPretrialStatus.setTextColor(ContextCompat.getColor(mContext,R.color.color_72aefe));
                    break;
                case STATUS_CANCEL:
                    holder.stvPretrialStatus.setTextColor(ContextCompat.getColor(mContext,R.color.color_cccccc));
                    break;
                default:
                    holder.stvPretrialStatus.setVisibility(View.GONE);
                    break;
            }

        }

        //confirm button's visibility
        if (pretrialSummary.isExpire() || pretrialSummary.getStatus()!=STATUS_PASSED)
        {
            holder.btnAffirm.setVisibility(View.GONE);
        }else {
            holder.btnAffirm.setVisibility(View.VISIBLE);
        }

        if (pretrialSummary.isHasUnRead())
        {
            holder.stvUnreadRedPoint.setVisibility(View.VISIBLE);
        } else
        {
            holder.stvUnreadRedPoint.setVisibility(View.GONE);
        }

        // Each callback reports the position captured when this row was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (mOnItemClickListener != null)
                {
                    mOnItemClickListener.onItemClick(position);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returns true only when a long-press listener exists, which consumes the event;
                // otherwise false lets normal handling continue.
                boolean isHand = false;
                if (mOnItemLongClickListener != null) {
                    mOnItemLongClickListener.OnLongClick(position, v);
                    isHand = true;
                }
                return isHand;
            }
        });

        // Confirm taps go to onAffirm on the same listener that handles row taps.
        holder.btnAffirm.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (mOnItemClickListener != null)
                {
                    mOnItemClickListener.onAffirm(position);
                }
            }
        });
    }

    @Override
    public int getItemCount()
    {
        // A null list reports no rows.
        return mPretrialSummaryList != null ? mPretrialSummaryList.size() : 0;
    }

    @Override
    public int getItemViewType(int position)
    {
        // Expiry alone decides the type: true gives ITEM_IS_EXPIRED (2), false gives ITEM_IS_VALID
        // (1).
        return mPretrialSummaryList.get(position).isExpire() ? ITEM_IS_EXPIRED : ITEM_IS_VALID;
    }

    /**
     * The fields are package-private so the ViewBinder class can assign them.
     */
    class Holder extends RecyclerView.ViewHolder
    {
        @Bind(R.id.iv_agency_logo)
        ImageView ivAgencyLogo;
        @Bind(R.id.tv_agency_and_product_name)
        TextView tvAgencyAndProductName;
        @Bind(R.id.stv_pretrial_status)
        SuperTextView stvPretrialStatus;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_loan_amount)
        TextView tvLoanAmount;
        @Bind(R.id.tv_loan_period)
        TextView tvLoanPeriod;
        @Bind(R.id.tv_cm_name)
        TextView tvCmName;
        @Bind(R.id.civ_cm_avatar)
        CircleImageView civCmAvatar;
        @Bind(R.id.iv_expire_flag)
        ImageView ivExpireFlag;
        @Bind(R.id.stv_unread_red_point)
        SuperTextView stvUnreadRedPoint;
        @Bind(R.id.btn_affirm)
        CheckedTextView btnAffirm;

        public Holder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * One callback interface serves both row taps and confirm taps, and each receives the adapter
     * position.
     */
    public interface OnItemClickListener
    {
        void onItemClick(int position);

        void onAffirm(int position);
    }
}
