/*
 * Connects SmartMatchOptionActivity to its layout through ButterKnife. bind finds the title text,
 * the scroll container and the empty-state view by id, casts each one to its field type and stores
 * it on the target. It then sends toolbar back-button taps to target.onClick through a debouncing
 * listener. unbind clears the three view fields.
 */
package com.fenremex.broker.rong.function.business.smart.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.widget.DataEmptyView;

public class SmartMatchOptionActivity$$ViewBinder<T extends SmartMatchOptionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from source, so the
    // activity's layout must contain all four ids.
    view = finder.findRequiredView(source, R.id.title, "field 'textTitle'");
    target.textTitle = finder.<TextView>castView(view, R.id.title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.layout_scroll_view_container, "field 'layoutScrollViewContainer'");
    target.layoutScrollViewContainer = finder.<LinearLayout>castView(view, R.id.layout_scroll_view_container, "field 'layoutScrollViewContainer'");
    view = finder.findRequiredView(source, R.id.data_empty_view, "field 'mEmptyView'");
    target.mEmptyView = finder.<DataEmptyView>castView(view, R.id.data_empty_view, "field 'mEmptyView'");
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
    target.textTitle = null;
    target.layoutScrollViewContainer = null;
    target.mEmptyView = null;
  }
}
