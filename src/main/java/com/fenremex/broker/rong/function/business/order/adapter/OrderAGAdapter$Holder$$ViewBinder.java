/*
 * Fills the eight view fields of an OrderAGAdapter.Holder from its item view and clears them
 * again. bind looks up each view by resource id in source, casts it to the field's declared type
 * and assigns it. unbind sets the same eight fields back to null so the holder drops its
 * references to the views.
 */
package com.fenremex.broker.rong.function.business.order.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.widget.supertextview.SuperTextView;

/**
 * 
 * 代理经理订单Item绑定ViewHolder
 */
public class OrderAGAdapter$Holder$$ViewBinder<T extends OrderAGAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a missing id or a view of the wrong type makes ButterKnife fail
   * with an error naming the quoted field text. Layout and holder must therefore stay in step.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_customer_name, "field 'tvCustomerName'");
    target.tvCustomerName = finder.castView(view, R.id.tv_customer_name, "field 'tvCustomerName'");
    view = finder.findRequiredView(source, R.id.tv_customer_id_card_no, "field 'tvCustomerIdCardNo'");
    target.tvCustomerIdCardNo = finder.castView(view, R.id.tv_customer_id_card_no, "field 'tvCustomerIdCardNo'");
    view = finder.findRequiredView(source, R.id.tv_product_info, "field 'tvProductInfo'");
    target.tvProductInfo = finder.castView(view, R.id.tv_product_info, "field 'tvProductInfo'");
    // The id ctv_status feeds the field tvStatus, and the quoted text names the field, not the id.
    view = finder.findRequiredView(source, R.id.ctv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.ctv_status, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.tv_progress_name, "field 'tvProgressName'");
    target.tvProgressName = finder.castView(view, R.id.tv_progress_name, "field 'tvProgressName'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.stv_btn_rate, "field 'stvBtnRate'");
    target.stvBtnRate = finder.castView(view, R.id.stv_btn_rate, "field 'stvBtnRate'");
    view = finder.findRequiredView(source, R.id.stv_btn_repeal, "field 'stvBtnRepeal'");
    target.stvBtnRepeal = finder.castView(view, R.id.stv_btn_repeal, "field 'stvBtnRepeal'");
  }

  /**
   * Nulls exactly the fields bind assigns, so a field added to one method must also be added to
   * the other.
   */
  @Override
  public void unbind(T target) {
    target.tvCustomerName = null;
    target.tvCustomerIdCardNo = null;
    target.tvProductInfo = null;
    target.tvStatus = null;
    target.tvProgressName = null;
    target.tvTime = null;
    target.stvBtnRate = null;
    target.stvBtnRepeal = null;
  }
}
