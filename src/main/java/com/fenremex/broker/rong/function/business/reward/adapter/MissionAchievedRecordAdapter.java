/*
 * Lists achieved reward records with one row layout, copying four text values of each
 * TaskRewardAchieveRecord into the views that its Holder gets from ButterKnife. Clicks go to an
 * optional OnItemClickListener along with the row's position and view.
 */
package com.fenremex.broker.rong.function.business.reward.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.business.base.OnItemClickListener;
import com.fenremex.broker.rong.request.bean.TaskRewardAchieveRecord;

import java.util.List;

/**
 * 已达成记录
 */
public class MissionAchievedRecordAdapter extends RecyclerView.Adapter<MissionAchievedRecordAdapter.Holder> {
    private Context mContext;
    /**
     * The caller's list, held without copying. A null list gives zero rows.
     */
    private List<TaskRewardAchieveRecord> mDataList;
    private OnItemClickListener mOnItemClickListener;
    
    public MissionAchievedRecordAdapter(Context cxt, List<TaskRewardAchieveRecord> data){
        this.mContext = cxt;
        this.mDataList = data;
    }
    
    public void setOnItemClickListener(OnItemClickListener listener){
        mOnItemClickListener = listener;
    }
    
    
    @Override public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with false gives the row the parent's layout params without attaching it,
        // because RecyclerView attaches the row itself.
        View root = LayoutInflater.from(mContext).inflate(R.layout.reward_list_item_mission_achieved_record, parent, false);
        Holder holder = new Holder(root);
        return holder;
    }
    
    @Override public void onBindViewHolder(Holder holder, final int position) {
        // The list is read before the null check. It cannot be null here, because getItemCount
        // returns 0 for a null list, so no bind happens.
        TaskRewardAchieveRecord data = mDataList.get(position);
        // A null entry returns early and leaves the row's views as they were last bound.
        if(holder == null || data == null){
            return;
        }
        
        holder.tvMissionName.setText(data.getRewardName());
        holder.tvMissionDesc.setText(data.getAwardName());
        holder.tvMissionPrize.setText(data.getAward());
        holder.tvCreateTime.setText(data.getCreateTimeStr());
        
        // The listener is attached only if it is set at bind time. Rows bound before
        // setOnItemClickListener get no click handling until they are rebound.
        if(mOnItemClickListener != null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    mOnItemClickListener.onItemClick(position, v);
                }
            });
        }
    }
    
    @Override public int getItemCount() {
        return mDataList != null ? mDataList.size() : 0;
    }
    
    /**
     * Its fields are filled by ButterKnife.bind through the generated ViewBinder, so the ids here
     * must exist in the row layout.
     */
    class Holder extends RecyclerView.ViewHolder{
        @Bind(R.id.tv_mission_name)
        TextView tvMissionName;
        
        @Bind(R.id.tv_mission_desc)
        TextView tvMissionDesc;
        
        @Bind(R.id.tv_label)
        TextView tvCreateTime;
        
        @Bind(R.id.tv_mission_prize)
        TextView tvMissionPrize;
        public Holder(View itemView){
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
