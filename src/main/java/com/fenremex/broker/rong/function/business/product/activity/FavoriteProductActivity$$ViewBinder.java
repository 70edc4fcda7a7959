/*
 * Binds the favourite-products screen's views to its activity. bind looks up each required view by
 * id in the source, casts it to the field's type and stores it on the target. It also attaches
 * debounced click listeners that send taps on the action and back buttons to the target's onClick.
 * unbind clears the same five fields afterwards. The description strings name the field or method
 * in the error raised when a required view is missing.
 */
package com.fenremex.broker.rong.function.business.product.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenremex.broker.rong.R;

public class FavoriteProductActivity$$ViewBinder<T extends FavoriteProductActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.ab_action, "field 'tvAction' and method 'onClick'");
    target.tvAction = finder.castView(view, R.id.ab_action, "field 'tvAction'");
    // The view variable still holds the ab_action view here, so this listener belongs to the
    // action button. DebouncingOnClickListener suppresses rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.v_divider, "field 'vDividerOfTitleBar'");
    // The divider field is declared as a plain View, so no cast is needed.
    target.vDividerOfTitleBar = view;
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tab_layout, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mPager'");
    target.mPager = finder.castView(view, R.id.view_pager, "field 'mPager'");
    // The back button is not stored in any field; it only gets a click listener, which is why
    // unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tool_bar_btn_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field references are nulled; the click listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvAction = null;
    target.vDividerOfTitleBar = null;
    target.mTabLayout = null;
    target.mPager = null;
  }
}
