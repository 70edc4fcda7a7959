/*
 * Binds the fail-report activity's views and click handlers from a layout source. bind finds each
 * required view by id and casts it into the matching field on the target. It then attaches
 * listeners to the close and confirm buttons, and both forward to target.onClick. unbind clears
 * the six view fields afterwards. The string passed with each lookup names the field or method in
 * the error ButterKnife raises when that id is missing from the layout.
 */
package com.fenremex.broker.rong.function.business.order.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenremex.broker.rong.R;

public class ChannelFailOrderProgressActivity$$ViewBinder<T extends ChannelFailOrderProgressActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, because each view is only needed until it is stored or
    // given a listener.
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.cl_layout_other_reason, "field 'clLayoutOtherReason'");
    target.clLayoutOtherReason = finder.castView(view, R.id.cl_layout_other_reason, "field 'clLayoutOtherReason'");
    view = finder.findRequiredView(source, R.id.et_other_reason, "field 'etOtherReason'");
    target.etOtherReason = finder.castView(view, R.id.et_other_reason, "field 'etOtherReason'");
    view = finder.findRequiredView(source, R.id.tv_count_of_other_reason, "field 'tvCountOfOtherReason'");
    target.tvCountOfOtherReason = finder.castView(view, R.id.tv_count_of_other_reason, "field 'tvCountOfOtherReason'");
    view = finder.findRequiredView(source, R.id.status_view, "field 'mStatusView'");
    target.mStatusView = finder.castView(view, R.id.status_view, "field 'mStatusView'");
    view = finder.findRequiredView(source, R.id.tv_label_reason, "field 'tvLabelReason'");
    target.tvLabelReason = finder.castView(view, R.id.tv_label_reason, "field 'tvLabelReason'");
    view = finder.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    // DebouncingOnClickListener ignores a second tap that comes right after the first, so a double
    // tap cannot trigger onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Confirm shares the same target.onClick as close, and onClick tells the two apart by view id.
    view = finder.findRequiredView(source, R.id.stv_btn_confirm, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are nulled, while the click listeners stay attached to the views themselves.
    target.mRecyclerView = null;
    target.clLayoutOtherReason = null;
    target.etOtherReason = null;
    target.tvCountOfOtherReason = null;
    target.mStatusView = null;
    target.tvLabelReason = null;
  }
}
