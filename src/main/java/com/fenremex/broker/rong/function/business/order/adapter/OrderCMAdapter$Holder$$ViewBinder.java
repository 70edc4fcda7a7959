/*
 * Fills the six view fields of an OrderCMAdapter.Holder from its item view, each looked up by
 * resource id and cast to the field's type. unbind clears the same six fields to null.
 */
package com.fenremex.broker.rong.function.business.order.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.widget.supertextview.SuperTextView;

/**
 * 类描述：渠道经理订单item绑定ViewHolder
 */
public class OrderCMAdapter$Holder$$ViewBinder<T extends OrderCMAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a layout lacking one of these ids, or holding a view of another
   * type, makes binding fail with an error naming the quoted field.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.stv_unread_red_point, "field 'stvUnreadRedPoint'");
    target.stvUnreadRedPoint = finder.castView(view, R.id.stv_unread_red_point, "field 'stvUnreadRedPoint'");
    view = finder.findRequiredView(source, R.id.tv_customer_info, "field 'tvCustomerInfo'");
    target.tvCustomerInfo = finder.castView(view, R.id.tv_customer_info, "field 'tvCustomerInfo'");
    view = finder.findRequiredView(source, R.id.tv_product_info, "field 'tvProductInfo'");
    target.tvProductInfo = finder.castView(view, R.id.tv_product_info, "field 'tvProductInfo'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    // The id tv_order_status feeds the field tvStatus.
    view = finder.findRequiredView(source, R.id.tv_order_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_order_status, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.tv_order_progress_name, "field 'tvOrderProgressName'");
    target.tvOrderProgressName = finder.castView(view, R.id.tv_order_progress_name, "field 'tvOrderProgressName'");
  }

  /**
   * Must null exactly the fields bind assigns, and the two must be kept in step when fields
   * change.
   */
  @Override
  public void unbind(T target) {
    target.stvUnreadRedPoint = null;
    target.tvCustomerInfo = null;
    target.tvProductInfo = null;
    target.tvTime = null;
    target.tvStatus = null;
    target.tvOrderProgressName = null;
  }
}
