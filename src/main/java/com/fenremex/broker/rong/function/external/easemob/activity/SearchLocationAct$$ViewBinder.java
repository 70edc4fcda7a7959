/*
 * Connects SearchLocationAct to its layout. bind looks up the search box, result list, empty-state
 * label and title by id and stores them in the activity's fields. It also makes the back button
 * call clickView. unbind clears those fields again.
 */
package com.fenremex.broker.rong.function.external.easemob.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenremex.broker.rong.R;

public class SearchLocationAct$$ViewBinder<T extends SearchLocationAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent from source, and castView fails if the view has
    // another type. The quoted text names the field in that error.
    view = (View) finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = (EditText) finder.castView(view, R.id.et_search, "field 'etSearch'");
    view = (View) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = (View) finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.emptyView = (TextView) finder.castView(view, R.id.empty_view, "field 'emptyView'");
    view = (View) finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) finder.castView(view, R.id.title, "field 'title'");
    view = (View) finder.findRequiredView(source, R.id.tool_bar_btn_back, "method 'clickView'");
    // The debouncing listener ignores clicks that arrive before it resets, so a quick double tap
    // on back calls clickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.clickView();
      }
    });
  }

  /**
   * Only the four view fields are cleared. The click listener stays attached to the back button
   * view itself.
   */
  @Override public void unbind(T target) {
    target.etSearch = null;
    target.recyclerView = null;
    target.emptyView = null;
    target.title = null;
  }
}
