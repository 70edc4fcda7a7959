/*
 * Binds the bank card list screen's views into the activity's fields and routes clicks to its
 * onClick. Each view is looked up as required under its id and cast to the field's type, so a
 * missing id makes bind fail with an error naming that field. The title action and the toolbar
 * back button both get a debouncing listener that calls target.onClick, where the id decides what
 * happens. unbind clears the six view fields. The back button is never stored in a field, so it
 * has nothing to clear.
 */
package com.fenremex.broker.rong.function.business.earning.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.widget.DataEmptyView;
import com.fenremex.broker.rong.widget.StatusView;

public class BankCardListActivity$$ViewBinder<T extends com.fenremex.broker.rong.function.business.earning.activity.BankCardListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.title, "field 'tvTitle'");
    // One view serves as both a field and a click target, so the description names both uses for
    // any failure message.
    view = finder.findRequiredView(source, R.id.ab_action, "field 'tvAction' and method 'onClick'");
    target.tvAction = finder.castView(view, R.id.ab_action, "field 'tvAction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.status_view, "field 'mStatusView'");
    target.mStatusView = finder.castView(view, R.id.status_view, "field 'mStatusView'");
    view = finder.findRequiredView(source, R.id.data_empty_view, "field 'mDataEmptyView'");
    target.mDataEmptyView = finder.castView(view, R.id.data_empty_view, "field 'mDataEmptyView'");
    view = finder.findRequiredView(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'");
    target.mSmartRefreshLayout = finder.castView(view, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    // Only a click handler is wired here. No field is assigned, which is why unbind does not
    // mention this view.
    view = finder.findRequiredView(source, R.id.tool_bar_btn_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the activity's references to the view tree. Any listener attached
    // in bind stays on its view.
    target.tvTitle = null;
    target.tvAction = null;
    target.mStatusView = null;
    target.mDataEmptyView = null;
    target.mSmartRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
