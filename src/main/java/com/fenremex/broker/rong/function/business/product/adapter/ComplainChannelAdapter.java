/*
 * Shows SystemComplain entries as a single-choice list in which each row has a title, a
 * description and a check mark. Holder.onClick stores the tapped position in mCheckedPosition and
 * rebinds every row. onBindViewHolder then checks only the row at that position. Callers read the
 * choice through getCheckedPosition.
 */
package com.fenremex.broker.rong.function.business.product.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.request.bean.SystemComplain;

import java.util.List;

public class ComplainChannelAdapter extends RecyclerView.Adapter<ComplainChannelAdapter.Holder> {

    private List<SystemComplain> mDataList;
    private Context mContext;

    /**
     * -1 means no row is chosen yet, since no adapter position equals it.
     */
    private int mCheckedPosition = -1;


    public ComplainChannelAdapter(Context context, List<SystemComplain> dataList) {
        mContext = context;
        mDataList = dataList;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent,
                                     int viewType) {
        View itemView = LayoutInflater.from(mContext)
                .inflate(R.layout.item_complain_channel_manager_layout, parent, false);
        return new Holder(itemView);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {

        SystemComplain data = mDataList.get(position);
        if (holder != null && data != null) {
            // Both states are set explicitly because a recycled holder may still show the check of
            // its previous row.
            if (mCheckedPosition == position) {
                holder.ctvCheck.setChecked(true);
            } else {
                holder.ctvCheck.setChecked(false);
            }

            String title = data.getTitle();
            holder.tvTitle.setText(title);

            String description = data.getContent();
            holder.tvDescription.setText(description);
        }

    }

    @Override
    public int getItemCount() {
        return mDataList != null ? mDataList.size() : 0;
    }

    /**
     * Returns -1 until a row has been tapped.
     */
    public int getCheckedPosition() {
        return mCheckedPosition;
    }

    class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_description)
        TextView tvDescription;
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
            // A full rebind unchecks the previously checked row, wherever it is, while the new one
            // is checked.
            mCheckedPosition = position;
            notifyDataSetChanged();
        }
    }
}
