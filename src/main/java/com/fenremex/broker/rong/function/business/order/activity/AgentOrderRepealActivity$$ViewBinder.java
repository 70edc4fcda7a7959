/*
 * Binds the repeal screen's views from a layout source into the activity's fields, sends clicks on
 * the close and confirm views to the activity's onClick, and clears the fields on unbind. Every
 * lookup is required, so bind throws if the layout lacks any of these ids. bind must therefore run
 * after the activity's layout is in place.
 */
package com.fenremex.broker.rong.function.business.order.activity;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.widget.StatusView;

// Generated code from Butter Knife. Do not modify!
public class AgentOrderRepealActivity$$ViewBinder<T extends AgentOrderRepealActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description is what Butter Knife puts in the error message when this view cannot
    // be found.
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
    view = finder.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    // DebouncingOnClickListener ignores a second click that lands right after the first. A quick
    // double tap on confirm therefore reaches onClick once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.stv_btn_confirm, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the five fields are cleared; the two click listeners set in bind stay attached to their
   * views.
   */
  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.clLayoutOtherReason = null;
    target.etOtherReason = null;
    target.tvCountOfOtherReason = null;
    target.mStatusView = null;
  }
}
