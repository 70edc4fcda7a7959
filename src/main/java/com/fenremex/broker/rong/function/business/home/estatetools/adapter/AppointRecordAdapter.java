/*
 * Renders appointment records with an optional selection checkbox and status-dependent blocks, and
 * routes clicks from the rows. convert fills the texts, sets click tags, and shows the block for
 * the record's status. onClick writes the checkbox state back into the record, and for either
 * button it posts the clicked view on the default EventBus. setIsCheckBox switches checkbox
 * visibility for all rows and redraws them.
 */
package com.fenremex.broker.rong.function.business.home.estatetools.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.business.home.bank.adapter.CAdapter;
import com.fenremex.broker.rong.function.otherbase.MultiItemTypeSupport;
import com.fenremex.broker.rong.function.otherbase.ViewHolder;
import com.fenremex.broker.rong.request.bean.AppointRecordInfo;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AppointRecordAdapter extends CAdapter<AppointRecordInfo.DataEntity> implements View.OnClickListener{

    private Context mContext;

    public AppointRecordAdapter(Context context, List<AppointRecordInfo.DataEntity> mDatas, int layoutId, MultiItemTypeSupport<AppointRecordInfo.DataEntity> multiItemTypeSupport) {
        super(context, mDatas, layoutId, multiItemTypeSupport);
        mContext=context;
    }

    @Override
    public void convert(ViewHolder viewHolder, AppointRecordInfo.DataEntity item, int position) {
        viewHolder.setText(R.id.tv_appointrecord_title, item.getHouseName());
        viewHolder.setText(R.id.tv_appointrecord_booking, "业务事项："+ item.getBookingType());
        viewHolder.setText(R.id.tv_appointrecord_register,"登记点："+ item.getRegistrationAreaOid());
        // The checkbox is tagged with the record itself so that onClick can update it. The two
        // buttons are tagged with the row position, which travels with the posted view.
        viewHolder.setOnClickTag(this,R.id.cb_item_appointrecord,item);
        viewHolder.setOnClickTag(this,R.id.tv_appointrecord_again,position);
        viewHolder.setOnClickTag(this,R.id.tv_appointrecord_fast,position);

        CheckBox checkBox = viewHolder.getView(R.id.cb_item_appointrecord);
        if(isCheckBox){
            viewHolder.setVisibility(R.id.cb_item_appointrecord);
        }else {
            viewHolder.setVisibilityGone(R.id.cb_item_appointrecord);
        }
        // The checked state is taken from the record's flag, which onClick keeps current, rather
        // than from the view's previous state.
        if(item.getIsCheck()){
            checkBox.setChecked(true);
        }else {
            checkBox.setChecked(false);
        }

        // Every status-dependent block is reset first, so each case below only turns on what it
        // needs. A status with no case keeps this reset layout, where only the bottom parent is
        // visible.
        viewHolder.setVisibilityGone(R.id.ll_appointrecord_bt);
        viewHolder.setVisibilityGone(R.id.ll_appointrecord_info);
        viewHolder.setVisibilityGone(R.id.tv_appointrecord_acceptance);
        viewHolder.setVisibility(R.id.ll_appointrecord_bottomparent);
        //0 预约中 1 预约成功 2预约失败 3 已受理
        switch (item.getStatus()) {
            case 0:
                viewHolder.setVisibility(R.id.ll_appointrecord_bt);
                viewHolder.setVisibilityGone(R.id.tv_appointrecord_again);
                viewHolder.setVisibility(R.id.tv_appointrecord_fast);
                viewHolder.setText(R.id.tv_appointrecord_fast, "立即预约");
                break;
            case 1:
                viewHolder.setVisibility(R.id.ll_appointrecord_info);
                viewHolder.setText(R.id.tv_appointrecord_date, "办理时间："+item.getBookingDate());
                viewHolder.setText(R.id.tv_appointrecord_timeslot, item.getWorkTimeSolt());
                viewHolder.setText(R.id.tv_appointrecord_six, item.getBookingCode());
                break;
            case 2:
                viewHolder.setVisibility(R.id.ll_appointrecord_bt);
                viewHolder.setVisibilityGone(R.id.tv_appointrecord_fast);
                viewHolder.setVisibility(R.id.tv_appointrecord_again);
                break;
            case 3:
                viewHolder.setVisibility(R.id.tv_appointrecord_acceptance);
                viewHolder.setVisibilityGone(R.id.ll_appointrecord_bottomparent);
                break;
            // Status 5 shows both buttons, with the second one relabelled to the given text.
            case 5:
                viewHolder.setText(R.id.tv_appointrecord_fast, "已受理");
                viewHolder.setVisibility(R.id.ll_appointrecord_bt);
                viewHolder.setVisibility(R.id.tv_appointrecord_fast);
                viewHolder.setVisibility(R.id.tv_appointrecord_again);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.cb_item_appointrecord:
                // The tag set in convert is the record itself, so this cast depends on that
                // setOnClickTag call.
                AppointRecordInfo.DataEntity info=(AppointRecordInfo.DataEntity)view.getTag();
                CheckBox  checkBox= (CheckBox) view;
                if(checkBox.isChecked()){
                    info.setIsCheck(true);
                }else {
                    info.setIsCheck(false);
                }
                break;
            case R.id.tv_appointrecord_again:
                // The posted object is the View itself. Its tag still holds the row position set
                // in convert.
                EventBus.getDefault().post(view);
                break;
            case R.id.tv_appointrecord_fast:
                EventBus.getDefault().post(view);
                break;
            default:
        }
    }

    /**
     * Off by default, so checkboxes start hidden until setIsCheckBox(true) is called.
     */
    private boolean isCheckBox=false;
    public void setIsCheckBox(Boolean falg){
            isCheckBox=falg;
            // Redraws all rows so the new checkbox visibility applies right away.
            notifyDataSetChanged();
    }
    public Boolean getIsCheckBox(){
       return isCheckBox;
    }
}
