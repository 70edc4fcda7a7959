/*
 * Shows a list of elect records as RecyclerView rows, each with a nickname and a creation-time
 * string. Rows are inflated from one layout, and the holder fields are filled by ButterKnife. The
 * list can be handed in at construction or replaced later through setNewData, which redraws every
 * row.
 */
package com.fenremex.broker.rong.function.business.personal.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.request.bean.ElectRecord;

import java.util.ArrayList;
import java.util.List;

public class ElectRecordAdapter extends RecyclerView.Adapter<ElectRecordAdapter.ElectRecordHolder> {

    /**
     * May be null when passed in, so getItemCount guards against that; after setNewData it is the
     * adapter's own copy.
     */
    private List<ElectRecord.DatasBean> mElectRecords;
    private Context mContext;
    private LayoutInflater mInflater;

    public ElectRecordAdapter(Context context, List<ElectRecord.DatasBean> electRecords) {
        super();
        mContext = context;
        mElectRecords = electRecords;
        // The inflater is made once here and reused for every row in onCreateViewHolder.
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public ElectRecordHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the layout's params apply, while
        // RecyclerView attaches the row itself.
        View view = mInflater.inflate(R.layout.item_elect_record, parent, false);
        ElectRecordHolder holder = new ElectRecordHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ElectRecordHolder holder, int position) {

        // Only the last row hides its divider. With 3 items, position 2 gets GONE and positions 0
        // and 1 get VISIBLE; the else branch is needed because recycled holders keep their old
        // visibility.
        if (position == getItemCount() - 1) {
            holder.viewLine.setVisibility(View.GONE);
        } else {
            holder.viewLine.setVisibility(View.VISIBLE);
        }
        holder.tvNickname.setText(mElectRecords.get(position).getNickName());
        holder.tvTime.setText(mElectRecords.get(position).getCreateTimeStr());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are bound and get() is never reached.
        return mElectRecords == null ? 0 : mElectRecords.size();
    }

    public void setNewData(List<ElectRecord.DatasBean> datas) {
        // Copies into a fresh list, so later changes to the caller's list do not reach the adapter
        // until this is called again.
        mElectRecords = new ArrayList<>();
        mElectRecords.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Non-static, so it keeps a reference to the adapter; its fields are public for the binder to
     * fill.
     */
    class ElectRecordHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_nickname)
        public TextView tvNickname;
        @Bind(R.id.tv_time)
        public TextView tvTime;
        @Bind(R.id.view_line)
        public View viewLine;

        public ElectRecordHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
