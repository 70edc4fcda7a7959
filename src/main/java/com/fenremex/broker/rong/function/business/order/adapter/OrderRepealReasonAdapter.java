package com.fenremex.broker.rong.function.business.order.adapter;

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

import java.util.List;

public class OrderRepealReasonAdapter extends RecyclerView.Adapter<OrderRepealReasonAdapter.Holder> {

    private Context mContext;
    private List<RefuseReason> mRefuseReasonList;
    private int mCheckedPosition = -1;
    private OnItemClickListener mOnItemClickListener;
    public static final int OTHER_REASON_ID = -11;

    public OrderRepealReasonAdapter(Context context, List<RefuseReason> refuseReasonList) {
        this.mContext = context;
        this.mRefuseReasonList = refuseReasonList;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;

    }

    public int getCheckedPosition() {
        return mCheckedPosition;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).
                inflate(R.layout.item_order_repeal_reason_of_agent, parent, false);
        return new Holder(itemView);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        RefuseReason reason = mRefuseReasonList.get(position);
        if (holder == null || reason == null) {
            return;
        }
        holder.ctvCheck.setText(reason.getTitle());
        if (mCheckedPosition == position) {
            holder.ctvCheck.setChecked(true);
        } else {
            holder.ctvCheck.setChecked(false);
        }
    }

    @Override
    public int getItemCount() {
        return mRefuseReasonList != null ? mRefuseReasonList.size() : 0;
    }

    class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Bind(R.id.ctv_check)
        CheckedTextView ctvCheck;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            mCheckedPosition = position;
            notifyDataSetChanged();

            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(position, v);
            }
        }

    }
}
