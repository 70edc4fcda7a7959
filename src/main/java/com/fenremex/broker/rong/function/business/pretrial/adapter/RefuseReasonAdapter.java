/*
 * Shows refuse reasons as a single-choice list in which one index, mCheckedPosition, records the
 * chosen row. Each bound row's check mark is set from that index. Tapping a row stores the row's
 * adapter position, redraws every row so the previous mark clears, and then tells the optional
 * listener. Callers read the choice through getCheckedPosition and reset it with clearCheckStatus.
 */
package com.fenremex.broker.rong.function.business.pretrial.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.business.base.OnItemClickListener;
import com.fenremex.broker.rong.request.bean.RefuseReason;
import com.fenremex.broker.rong.utils.ZPLog;

import java.util.List;

public class RefuseReasonAdapter extends RecyclerView.Adapter<RefuseReasonAdapter.Holder> {
    private Context mContext;
    private List<RefuseReason> mRefuseReasonList;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Index of the checked row in mRefuseReasonList, or -1 when no row is checked.
     */
    private int mCheckedPosition;


    public RefuseReasonAdapter(Context context, List<RefuseReason> refuseReasonList) {
        this.mContext = context;
        this.mRefuseReasonList = refuseReasonList;

        mCheckedPosition = -1; // Set the default value to -1
    }

    public int getCheckedPosition() {
        return mCheckedPosition;
    }

    public void clearCheckStatus() {
        mCheckedPosition = -1;
        // Redraws all rows so the mark clears on whichever row held it.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_reply_refuse_reason_cm,
                parent, false);
        Holder holder = new Holder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        RefuseReason refuseReason = mRefuseReasonList.get(position);
        if (holder != null && refuseReason != null) {
            holder.ctvReasonTitle.setText(refuseReason.getTitle());
            // Both branches are needed because a recycled holder keeps the checked state of the
            // row it showed before.
            if (position == mCheckedPosition) {
                holder.ctvReasonTitle.setChecked(true);
            } else {
                holder.ctvReasonTitle.setChecked(false);
            }
        } else {
            ZPLog.getInstance().debug(getClass().getCanonicalName() + " -->> "
                    + "the holder is null or the refuseReason is null");
        }
    }

    @Override
    public int getItemCount() {
        return mRefuseReasonList != null ? mRefuseReasonList.size() : 0;
    }

    /**
     * The class is inner rather than static so that onClick can write mCheckedPosition and call
     * notifyDataSetChanged on the enclosing adapter.
     */
    class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.ctv_reason_title)
        CheckedTextView ctvReasonTitle;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition yields RecyclerView.NO_POSITION, which is -1, while the row has
            // no current position, and -1 reads the same as nothing checked.
            mCheckedPosition = getAdapterPosition();
            notifyDataSetChanged();

            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(mCheckedPosition, view);
            }
        }
    }
}
