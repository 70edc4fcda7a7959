/*
 * Wires a TrayActivity to its inflated layout. bind looks up each required view by id in the
 * source and casts it into the matching field of the target. It also routes clicks on five views
 * (action, save bar, search box, back button and sort label) to the single target.clickView
 * handler through debouncing listeners. unbind only clears the nine view fields, so bind must run
 * before the activity touches any of them.
 */
package com.fenremex.broker.rong.function.business.tray.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.widget.ClearEditText;
import com.fenremex.broker.rong.widget.DataEmptyView;
import com.fenremex.broker.rong.widget.StatusView;

public class TrayActivity$$ViewBinder<T extends TrayActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.ab_action, "field 'tvAction' and method 'clickView'");
    target.tvAction = finder.castView(view, R.id.ab_action, "field 'tvAction'");
    // DebouncingOnClickListener drops a click that arrives while an earlier click from any
    // debounced view is still pending, so a quick double tap reaches clickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clickView(view);
      }
    });
    view = finder.findRequiredView(source, R.id.v_divider, "field 'dividerBelowTitleBar'");
    target.dividerBelowTitleBar = view;
    view = finder.findRequiredView(source, R.id.ll_save_file_layout, "field 'llSaveFileLayout' and method 'clickView'");
    target.llSaveFileLayout = finder.castView(view, R.id.ll_save_file_layout, "field 'llSaveFileLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clickView(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_save_file_text, "field 'tvSaveFileText'");
    target.tvSaveFileText = finder.castView(view, R.id.tv_save_file_text, "field 'tvSaveFileText'");
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'clickView'");
    target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clickView(view);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_tray_list, "field 'mRvTrayList'");
    target.mRvTrayList = finder.castView(view, R.id.rv_tray_list, "field 'mRvTrayList'");
    view = finder.findRequiredView(source, R.id.data_empty_view, "field 'mDataEmptyView'");
    target.mDataEmptyView = finder.castView(view, R.id.data_empty_view, "field 'mDataEmptyView'");
    view = finder.findRequiredView(source, R.id.status_view, "field 'mStatusView'");
    target.mStatusView = finder.castView(view, R.id.status_view, "field 'mStatusView'");
    // The back button and the sort label are looked up only to attach the click handler. No field
    // holds them, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.tool_bar_btn_back, "method 'clickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clickView(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sort, "method 'clickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clickView(view);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are nulled here; the click listeners set in bind stay on the views and still
    // reference the target.
    target.tvTitle = null;
    target.tvAction = null;
    target.dividerBelowTitleBar = null;
    target.llSaveFileLayout = null;
    target.tvSaveFileText = null;
    target.etSearch = null;
    target.mRvTrayList = null;
    target.mDataEmptyView = null;
    target.mStatusView = null;
  }
}
