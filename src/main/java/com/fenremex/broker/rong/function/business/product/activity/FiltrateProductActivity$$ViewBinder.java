/*
 * Connects FiltrateProductActivity's view fields to views in a source hierarchy and sends their
 * taps to the activity's single onClick method. bind looks up each id, casts it when the field
 * type is narrower than View, and for clickable ids attaches a debouncing listener that forwards
 * the tapped view. unbind sets every bound field back to null. Two ids, the back button and the
 * agency button, get a listener but no field, so unbind has nothing to clear for them.
 */
package com.fenremex.broker.rong.function.business.product.activity;

import android.view.View;

import com.fenremex.broker.rong.R;

public class FiltrateProductActivity$$ViewBinder<T extends com.fenremex.broker.rong.function.business.product.activity.FiltrateProductActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent, and the quoted
    // description names the field and method in that failure message.
    view = finder.findRequiredView(source, R.id.title, "field 'title' and method 'onClick'");
    // castView converts the View to the declared type of the field, here TextView, and fails with
    // the given description if the view is of another type.
    target.title = finder.castView(view, R.id.title, "field 'title'");
    // Every clickable view gets its own listener, but all of them call the same target.onClick,
    // which tells views apart by id.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ab_action, "field 'right' and method 'onClick'");
    target.right = finder.castView(view, R.id.ab_action, "field 'right'");
    // The city button shares the title's pattern: the field holds the view and its taps also reach
    // target.onClick.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    // The divider field is declared as plain View, so the looked-up view is stored without a
    // castView call.
    view = finder.findRequiredView(source, R.id.v_divider, "field 'dividerBelowTitleBar'");
    target.dividerBelowTitleBar = view;
    view = finder.findRequiredView(source, R.id.btn_smart_sort, "field 'btnSmartSort' and method 'onClick'");
    target.btnSmartSort = finder.castView(view, R.id.btn_smart_sort, "field 'btnSmartSort'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_amount, "field 'btnAmount' and method 'onClick'");
    target.btnAmount = finder.castView(view, R.id.btn_amount, "field 'btnAmount'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_period, "field 'btnPeriod' and method 'onClick'");
    target.btnPeriod = finder.castView(view, R.id.btn_period, "field 'btnPeriod'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_more, "field 'btnMore' and method 'onClick'");
    target.btnMore = finder.castView(view, R.id.btn_more, "field 'btnMore'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    // The cutting line is the anchor the activity uses to drop its filter popups, so it needs a
    // field but no click handling.
    view = finder.findRequiredView(source, R.id.cutting_line, "field 'cuttingLine'");
    target.cuttingLine = view;
    view = finder.findRequiredView(source, R.id.fbl_container_tag, "field 'fblContainerTag'");
    target.fblContainerTag = finder.castView(view, R.id.fbl_container_tag, "field 'fblContainerTag'");
    view = finder.findRequiredView(source, R.id.smart_refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.smart_refresh_layout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.data_empty_view, "field 'mDataEmptyView'");
    target.mDataEmptyView = finder.castView(view, R.id.data_empty_view, "field 'mDataEmptyView'");
    view = finder.findRequiredView(source, R.id.status_view, "field 'mStatusView'");
    target.mStatusView = finder.castView(view, R.id.status_view, "field 'mStatusView'");
    view = finder.findRequiredView(source, R.id.view_shadow, "field 'viewShadow'");
    target.viewShadow = view;
    // Only a listener is attached here, because the activity declares no field for the toolbar
    // back button.
    view = finder.findRequiredView(source, R.id.tool_bar_btn_back, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    // The agency button is also listener-only; onClick routes this id to the agency selection
    // screen.
    view = finder.findRequiredView(source, R.id.btn_agency, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only field references are cleared; the listeners set in bind stay on their views.
    target.title = null;
    target.right = null;
    target.dividerBelowTitleBar = null;
    target.btnSmartSort = null;
    target.btnAmount = null;
    target.btnPeriod = null;
    target.btnMore = null;
    target.cuttingLine = null;
    target.fblContainerTag = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.mDataEmptyView = null;
    target.mStatusView = null;
    target.viewShadow = null;
  }
}
