/*
 * Binds the submit-failure page's title, divider and message views to its fields and forwards taps
 * on the left and order-detail buttons to its onClick.
 */
package com.fenremex.broker.rong.function.business.order.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenremex.broker.rong.R;

public class SubmitOrderFailActivity$$ViewBinder<T extends SubmitOrderFailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
    // vDivider is declared as a plain View, so it is assigned without a cast.
    target.vDivider = view;
    view = finder.findRequiredView(source, R.id.fail_msg, "field 'failMsg'");
    target.failMsg = finder.castView(view, R.id.fail_msg, "field 'failMsg'");
    view = finder.findRequiredView(source, R.id.left, "method 'onClick'");
    // Both buttons share the one onClick, which tells them apart by id. Debouncing drops a fast
    // second tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_order_detail, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the three view fields are cleared, since the two buttons have no fields.
    target.title = null;
    target.vDivider = null;
    target.failMsg = null;
  }
}
