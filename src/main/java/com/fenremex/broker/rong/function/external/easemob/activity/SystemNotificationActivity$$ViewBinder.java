/*
 * Connects SystemNotificationActivity to its layout. bind finds the title, pull-to-refresh
 * container, notification list and empty tip by id, casts each to its field type and stores it,
 * and makes the back button call clickLeft. unbind sets the four fields back to null.
 */
package com.fenremex.broker.rong.function.external.easemob.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenremex.broker.rong.R;

public class SystemNotificationActivity$$ViewBinder<T extends SystemNotificationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with the quoted field name if the id is absent or the view has another
    // type. A layout mismatch therefore shows up during binding rather than at a later use.
    view = (View) finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) finder.castView(view, R.id.title, "field 'title'");
    view = (View) finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.swipe_refresh_layout, "field 'refreshLayout'");
    view = (View) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = (View) finder.findRequiredView(source, R.id.empty_tip, "field 'emptyTip'");
    target.emptyTip = (TextView) finder.castView(view, R.id.empty_tip, "field 'emptyTip'");
    view = (View) finder.findRequiredView(source, R.id.tool_bar_btn_back, "method 'clickLeft'");
    // The debouncing listener ignores repeat clicks until it resets, so a fast double tap on back
    // calls clickLeft once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.clickLeft();
      }
    });
  }

  @Override public void unbind(T target) {
    target.title = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.emptyTip = null;
  }
}
