/*
 * Binds the channel order search page's views to its fields and sends back-button taps to its
 * onClick. bind runs once the layout exists, and unbind clears the same fields afterwards.
 */
package com.fenremex.broker.rong.function.business.order.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenremex.broker.rong.R;

public class ChannelSearchOrderAct460$$ViewBinder<T extends ChannelSearchOrderAct460> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with the quoted description if the id is missing from the source layout,
    // so every one of these views must exist there.
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.tool_bar_btn_back, "field 'toolBarBtnBack' and method 'onClick'");
    target.toolBarBtnBack = finder.castView(view, R.id.tool_bar_btn_back, "field 'toolBarBtnBack'");
    // Only the back button gets a listener here. The sort, valid and question views get plain
    // listeners in the activity's initEvent. Debouncing drops a fast second tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_bottom_channel_order, "field 'llBottom'");
    target.llBottom = finder.castView(view, R.id.ll_bottom_channel_order, "field 'llBottom'");
    view = finder.findRequiredView(source, R.id.fl_sort, "field 'flSortTime'");
    target.flSortTime = finder.castView(view, R.id.fl_sort, "field 'flSortTime'");
    view = finder.findRequiredView(source, R.id.ll_valid, "field 'llValid'");
    target.llValid = finder.castView(view, R.id.ll_valid, "field 'llValid'");
    view = finder.findRequiredView(source, R.id.ctv_valid, "field 'ctvValid'");
    target.ctvValid = finder.castView(view, R.id.ctv_valid, "field 'ctvValid'");
    view = finder.findRequiredView(source, R.id.iv_question, "field 'ivQuestion'");
    target.ivQuestion = finder.castView(view, R.id.iv_question, "field 'ivQuestion'");
    view = finder.findRequiredView(source, R.id.ctv_sort, "field 'ctvSort'");
    target.ctvSort = finder.castView(view, R.id.ctv_sort, "field 'ctvSort'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the eight fields that bind set, so the activity keeps no views after
    // unbinding.
    target.etSearch = null;
    target.toolBarBtnBack = null;
    target.llBottom = null;
    target.flSortTime = null;
    target.llValid = null;
    target.ctvValid = null;
    target.ivQuestion = null;
    target.ctvSort = null;
  }
}
