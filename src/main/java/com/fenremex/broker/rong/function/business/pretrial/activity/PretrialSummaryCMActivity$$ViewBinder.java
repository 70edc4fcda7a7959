/*
 * Connects the client-manager pretrial summary layout to the fields of a
 * PretrialSummaryCMActivity: title, action text, divider, tab layout, search box and pager. Clicks
 * on the action text and the back button go to its onClick, and unbind clears the six fields.
 */
package com.fenremex.broker.rong.function.business.pretrial.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.widget.ClearEditText;

public class PretrialSummaryCMActivity$$ViewBinder<T extends PretrialSummaryCMActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.title, "field 'tvTitle'");
    // The action text is both kept as a field and wired for clicks, because the activity changes
    // its text and visibility.
    view = finder.findRequiredView(source, R.id.ab_action, "field 'abAction' and method 'onClick'");
    target.abAction = finder.castView(view, R.id.ab_action, "field 'abAction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.v_divider, "field 'vDividerOfTitleBar'");
    target.vDividerOfTitleBar = view;
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'mTabLayout'");
    // The cast fails unless R.id.tab_layout is a TabLayout; the same holds for the ClearEditText
    // and ViewPager below.
    target.mTabLayout = finder.castView(view, R.id.tab_layout, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mPager'");
    target.mPager = finder.castView(view, R.id.view_pager, "field 'mPager'");
    // The back button is bound for its click only.
    view = finder.findRequiredView(source, R.id.tool_bar_btn_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * The listeners stay on the views; only the field references are dropped.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.abAction = null;
    target.vDividerOfTitleBar = null;
    target.mTabLayout = null;
    target.etSearch = null;
    target.mPager = null;
  }
}
