/*
 * Holds direct references to the views of one order row in a RecyclerView list, so an adapter can
 * fill them without repeated lookups. The fields are public for that caller. Each @Bind id must
 * exist in the row layout with a matching view type.
 */
package com.fenremex.broker.rong.function.business.main.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenremex.broker.rong.R;

/**
 * Unify order item holder
 */
public class UnifyOrderItemHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.ll_product_info)
    public LinearLayout llProductInfo;           // 产品信息

    @Bind(R.id.iv_agency)
    public ImageView ivAgency;                  // 机构图标

    @Bind(R.id.tv_product)
    public TextView tvProduct;                  // 产品名称

    @Bind(R.id.tv_loan_label)
    public TextView tvLoanLabel;                // 借款金额

    @Bind(R.id.ctv_status)
    public CheckedTextView ctvStatus;           // 订单状态

    @Bind(R.id.tv_cust_name)
    public TextView tvCustName;                 // 客户名

    @Bind(R.id.tv_idcard)
    public TextView tvIdcard;                   // 身份证号

    @Bind(R.id.tv_period)
    public TextView tvPeriod;                   // 期限

    @Bind(R.id.tv_channel)
    public TextView tvChannel;                  // 申请渠道

    @Bind(R.id.ctv_btn_negative1)
    public CheckedTextView ctvBtnNegative1;     // 按钮1

    @Bind(R.id.ctv_btn_negative2)
    public CheckedTextView ctvBtnNegative2;     // 按钮2

    @Bind(R.id.ctv_btn_positive)
    public CheckedTextView ctvPositive;         // 按钮3

    @Bind(R.id.view_line_bottom)
    public View viewLineBottom;                 // 底部分隔线

    @Bind(R.id.ll_btn_group)
    public LinearLayout llBtnGroup;             // 按钮组根布局

    /**
     * Binding runs right after super stores itemView, so every field is set before the holder is
     * returned; a missing or wrongly typed view makes the constructor throw.
     */
    public UnifyOrderItemHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

}
