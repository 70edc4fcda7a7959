/*
 * Binds the order list activity's title text, title divider, search field and tab layout from a
 * layout source. It also attaches a debounced listener to the toolbar back button that forwards to
 * target.onClick. unbind nulls the four view fields.
 */
package com.fenremex.broker.rong.function.business.order.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenremex.broker.rong.R;

public class ChannelOrderListActivity$$ViewBinder<T extends ChannelOrderListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.v_divider, "field 'vDividerOfTitle'");
    // The divider field is a plain View, so no cast is needed.
    target.vDividerOfTitle = view;
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tab_layout, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.tool_bar_btn_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The back button goes through the activity's shared onClick, which works out the action
        // from the view id.
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.vDividerOfTitle = null;
    target.etSearch = null;
    target.mTabLayout = null;
  }
}
