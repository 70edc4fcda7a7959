/*
 * Renders inquiry records as list rows and keeps a per-item check flag for multi-selection.
 * convert fills each row with a name line, the creation time and the price in units of ten
 * thousand. It then shows the checkbox only in the adapter-wide mode set by setIsCheckBox, which
 * redraws all rows, and getIsCheckBox lets the owner decide what a row tap means.
 */
package com.fenremex.broker.rong.function.business.home.estatetools.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.business.home.bank.adapter.CAdapter;
import com.fenremex.broker.rong.function.otherbase.MultiItemTypeSupport;
import com.fenremex.broker.rong.function.otherbase.ViewHolder;
import com.fenremex.broker.rong.request.bean.InquirRecordInfo;

import java.math.BigDecimal;
import java.util.List;

public class InquirRecordAdapter extends CAdapter<InquirRecordInfo.DataEntity> implements View.OnClickListener{

    private boolean isCheckBox = false;

    public InquirRecordAdapter(Context context, List<InquirRecordInfo.DataEntity> mDatas, int layoutId, MultiItemTypeSupport<InquirRecordInfo.DataEntity> multiItemTypeSupport) {
        super(context, mDatas, layoutId, multiItemTypeSupport);
    }

    @Override
    public void convert(ViewHolder viewHolder, InquirRecordInfo.DataEntity item, int position) {
        viewHolder.setVisibilityGone(R.id.ll_inquiry_bt);
        viewHolder.setVisibilityGone(R.id.ll_inquiry_state);
        // Every optional section is hidden first, and the total section is shown again below, so
        // it ends up visible for each item.
        viewHolder.setVisibilityGone(R.id.ll_inquiry_total);
        viewHolder.setVisibilityGone(R.id.ll_irecord_estotal);   //目前隐藏
        viewHolder.setText(R.id.tv_irecord_name, item.getProjectName()+" "+item.getBuildingName()+" "+item.getHouseName()+" "+item.getBuildArea()+"㎡");
        viewHolder.setText(R.id.tv_irecord_time, item.getCreatetimestr());
        BigDecimal totalPrice = new BigDecimal(item.getTotalPrice());
        viewHolder.setVisibility(R.id.ll_inquiry_total);
        // The price is in yuan, and shifting four places and truncating gives whole units of ten
        // thousand: for example 1234567 becomes 123.4567 and then 123万.
        viewHolder.setText(R.id.tv_irecord_tzctotal,   totalPrice.movePointLeft(4).toBigInteger().toString()+ "万");/*查询出来的是多少元*/
        /** 多选**/
        CheckBox checkBox = (CheckBox) viewHolder.getView(R.id.ck_irecord_checkbox);

        if(isCheckBox == true){
            viewHolder.setVisibility(R.id.ck_irecord_checkbox);
            // A negative x scroll shifts the row content 10 px to the right while the box shows;
            // leaving the mode scrolls back to 0.
            viewHolder.getView(R.id.ll_irecord_parent).scrollTo(-10,0);

        }else{
            viewHolder.setVisibilityGone(R.id.ck_irecord_checkbox);
            viewHolder.getView(R.id.ll_irecord_parent).scrollTo(0,0);
        }

        if(item.isCheck()){
            checkBox.setChecked(true);
        }else{
            checkBox.setChecked(false);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ck_irecord_checkbox:
                CheckBox checkBox = (CheckBox) v;
                // The item comes from the view's tag, so the checkbox must be tagged with its
                // DataEntity before this listener runs.
                InquirRecordInfo.DataEntity item = (InquirRecordInfo.DataEntity)v.getTag();
                if(checkBox.isChecked()){
                   /*如果是true  就修改成false*/
                    item.setIsCheck(false);
                }else{
                    item.setIsCheck(true);
                }
                break;
        }
    }

    public void setIsCheckBox(Boolean bool){
        isCheckBox = bool;
        notifyDataSetChanged();
    }

    public boolean getIsCheckBox(){
        return  isCheckBox;
    }
}
