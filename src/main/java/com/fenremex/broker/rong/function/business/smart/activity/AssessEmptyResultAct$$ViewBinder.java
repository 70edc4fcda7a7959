/*
 * Binds the views of the empty assessment result: bind finds each required view in source by id,
 * casts it into the target's field, and hooks the back button. unbind nulls the same two fields.
 */
package com.fenremex.broker.rong.function.business.smart.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.widget.DataEmptyView;

/**
 * Binds the title and empty-state view of the empty assessment result and routes the back button to
 * onViewClicked.
 */
public class AssessEmptyResultAct$$ViewBinder<T extends AssessEmptyResultAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when source lacks the id, so the layout
    // must contain all three ids.
    view = finder.findRequiredView(source, R.id.title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.data_empty_view, "field 'mDataEmptyView'");
    target.mDataEmptyView = finder.castView(view, R.id.data_empty_view, "field 'mDataEmptyView'");
    view = finder.findRequiredView(source, R.id.tool_bar_btn_back, "method 'onViewClicked'");
    // Debouncing drops repeat taps that arrive before the previous tap is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the back listener stays on its view.
    target.tvTitle = null;
    target.mDataEmptyView = null;
  }
}
