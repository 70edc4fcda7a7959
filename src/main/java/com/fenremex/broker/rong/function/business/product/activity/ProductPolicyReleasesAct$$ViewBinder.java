/*
 * Wires the activity's views to its fields. bind looks up each required view by resource id from
 * the source through the finder, casts it to the field's type and assigns it. unbind clears the
 * same eight fields. Only the close button gets a click listener, which forwards to the activity's
 * onClick; the back button is assigned but has no handler here.
 */
package com.fenremex.broker.rong.function.business.product.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.widget.DataEmptyView;
import com.fenremex.broker.rong.widget.StatusView;

public class ProductPolicyReleasesAct$$ViewBinder<T extends ProductPolicyReleasesAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field and method that need this view, and findRequiredView
    // puts it in the error it raises when the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.tool_bar_btn_close, "field 'btnClose' and method 'onClick'");
    target.btnClose = finder.castView(view, R.id.tool_bar_btn_close, "field 'btnClose'");
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still being
    // dispatched, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tool_bar_btn_back, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.tool_bar_btn_back, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.v_divider, "field 'dividerBelowTitleBar'");
    // The divider field is a plain View, so it is assigned without a cast.
    target.dividerBelowTitleBar = view;
    view = finder.findRequiredView(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'");
    target.mSmartRefreshLayout = finder.castView(view, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'");
    view = finder.findRequiredView(source, R.id.rv_releases, "field 'rvRelease'");
    target.rvRelease = finder.castView(view, R.id.rv_releases, "field 'rvRelease'");
    view = finder.findRequiredView(source, R.id.data_empty_view, "field 'mDataEmptyView'");
    target.mDataEmptyView = finder.castView(view, R.id.data_empty_view, "field 'mDataEmptyView'");
    view = finder.findRequiredView(source, R.id.status_view, "field 'mStatusView'");
    target.mStatusView = finder.castView(view, R.id.status_view, "field 'mStatusView'");
  }

  /**
   * Call this with the same target that was bound; afterwards any code that dereferences these
   * fields gets a NullPointerException.
   */
  @Override public void unbind(T target) {
    target.btnClose = null;
    target.btnBack = null;
    target.textTitle = null;
    target.dividerBelowTitleBar = null;
    target.mSmartRefreshLayout = null;
    target.rvRelease = null;
    target.mDataEmptyView = null;
    target.mStatusView = null;
  }
}
