/*
 * Lists election reward records in a RecyclerView, one inflated row per record showing nickname
 * and creation time. Each row has a divider under it except the last. setNewData replaces the list
 * with a copy and redraws every row.
 */
package com.fenremex.broker.rong.function.business.personal.activity;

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

/**
 * 类描述： 选举 打赏记录列表
 */
public class ElectRecordAdapter extends RecyclerView.Adapter<ElectRecordAdapter.ElectRecordHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * May be null when passed to the constructor; getItemCount treats null as an empty list.
     */
    private List<ElectRecord.DatasBean> mElectRecords;

    public ElectRecordAdapter(Context context, List<ElectRecord.DatasBean> electRecords) {
        this.mContext = context;
        this.mElectRecords = electRecords;
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public ElectRecordHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_elect_record, parent, false);
        ElectRecordHolder holder = new ElectRecordHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ElectRecordHolder holder, int position) {
        // Hides the divider on the last row, e.g. position 2 of 3. The else branch is needed
        // because recycled holders keep the visibility set for an earlier position.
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
        return mElectRecords == null ? 0 : mElectRecords.size();
    }

    /**
     * Copies the items into a new list, so later changes to the caller's list do not show here
     * until setNewData is called again. datas must not be null, as addAll reads it.
     */
    public void setNewData(List<ElectRecord.DatasBean> datas) {
        mElectRecords = new ArrayList<>();
        mElectRecords.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Inner class whose view fields are filled in its constructor through the generated
     * ViewBinder, so onBindViewHolder can use them straight away.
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
