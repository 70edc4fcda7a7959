/*
 * Binds IssueListActivity's status, empty-data, refresh, list, bottom-tip and header views to its
 * fields. It also sends clicks on the header back view and the add-issue view to the activity's
 * onClick. Every lookup is required, so the layout must hold all eight ids before bind runs.
 * unbind nulls the six fields and leaves the two click-only views, which have no field.
 */
package com.fenremex.broker.rong.function.business.common.issue.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.widget.DataEmptyView;
import com.fenremex.broker.rong.widget.StatusView;

public class IssueListActivity$$ViewBinder<T extends IssueListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView casts to the field's declared type, so the view at each id must be of that type,
    // for example a StatusView at status_view.
    view = finder.findRequiredView(source, R.id.status_view, "field 'mStatusView'");
    target.mStatusView = finder.castView(view, R.id.status_view, "field 'mStatusView'");
    view = finder.findRequiredView(source, R.id.data_empty_view, "field 'mDataEmptyView'");
    target.mDataEmptyView = finder.castView(view, R.id.data_empty_view, "field 'mDataEmptyView'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.ll_bottom_tip, "field 'llBottomTip'");
    target.llBottomTip = finder.castView(view, R.id.ll_bottom_tip, "field 'llBottomTip'");
    view = finder.findRequiredView(source, R.id.tv_header_title, "field 'tvHeaderTitle'");
    target.tvHeaderTitle = finder.castView(view, R.id.tv_header_title, "field 'tvHeaderTitle'");
    view = finder.findRequiredView(source, R.id.tv_header_back, "method 'onClick'");
    // Both click views share one onClick on the target, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_add_issue, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Fields are cleared in the same order bind filled them. The back and add-issue views are
    // skipped because they have no fields.
    target.mStatusView = null;
    target.mDataEmptyView = null;
    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.llBottomTip = null;
    target.tvHeaderTitle = null;
  }
}
