/*
 * Fills one row of a schedule table with the period index, monthly interest, monthly principal,
 * monthly payment and remaining balance from a TotalInfosEntity.
 */
package com.fenremex.broker.rong.function.business.home.estatetools.adapter;

import android.content.Context;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.business.home.bank.adapter.CAdapter;
import com.fenremex.broker.rong.function.otherbase.MultiItemTypeSupport;
import com.fenremex.broker.rong.function.otherbase.ViewHolder;
import com.fenremex.broker.rong.request.bean.CalculatorDetailInfo;

import java.util.List;

public class CalculatorDetailAdapter extends CAdapter<CalculatorDetailInfo.DataEntity.TotalInfosEntity> {
    public CalculatorDetailAdapter(Context context, List<CalculatorDetailInfo.DataEntity.TotalInfosEntity> mDatas, int layoutId, MultiItemTypeSupport<CalculatorDetailInfo.DataEntity.TotalInfosEntity> multiItemTypeSupport) {
        super(context, mDatas, layoutId, multiItemTypeSupport);
    }

    @Override
    public void convert(ViewHolder viewHolder, CalculatorDetailInfo.DataEntity.TotalInfosEntity item, int position) {
        // Values are passed on exactly as the entity returns them. Any rounding, units or
        // formatting must already be in the entity.
        viewHolder.setText(R.id.tv_caldetail_index_item, item.getIndexDetail());
        viewHolder.setText(R.id.tv_caldetail_monthlyinterest_item, item.getMonthlyInterest());
        viewHolder.setText(R.id.tv_caldetail_monthlyprincipal_item, item.getMonthlyPrincipal());
        viewHolder.setText(R.id.tv_caldetail_monthlyPayments_item, item.getMonthlyPayments());
        viewHolder.setText(R.id.tv_caldetail_remainder_item, item.getRemainder());
    }
}
