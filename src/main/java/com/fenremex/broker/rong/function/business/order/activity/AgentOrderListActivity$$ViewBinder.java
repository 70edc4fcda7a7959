/*
 * Binds AgentOrderListActivity's title, divider, search box and tab layout fields to their views
 * by resource id, and routes clicks on the back button to the activity's onClick. unbind clears
 * the four fields but leaves the click listener on the back button.
 */
package com.fenremex.broker.rong.function.business.order.activity;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.widget.ClearEditText;

public class AgentOrderListActivity$$ViewBinder<T extends AgentOrderListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.v_divider, "field 'vDividerOfTitle'");
    target.vDividerOfTitle = view;
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tab_layout, "field 'mTabLayout'");
    // DebouncingOnClickListener ignores a click that arrives right after one it has already passed
    // on, so a quick double tap on back reaches onClick once.
    view = finder.findRequiredView(source, R.id.tool_bar_btn_back, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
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
