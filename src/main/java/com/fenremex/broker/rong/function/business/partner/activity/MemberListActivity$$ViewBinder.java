/*
 * Connects MemberListActivity's bound fields and click handler to its inflated views. bind looks
 * up five required views by id, casts each to its field's type and stores it on the target. It
 * also wires the action and back buttons to the target's onClick through debouncing listeners.
 * unbind nulls the same five fields.
 */
package com.fenremex.broker.rong.function.business.partner.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.flyco.tablayout.CommonTabLayout;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.widget.ClearEditText;

public class MemberListActivity$$ViewBinder<T extends MemberListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.ab_action, "field 'tvAction' and method 'onClick'");
    target.tvAction = finder.castView(view, R.id.ab_action, "field 'tvAction'");
    // Both listeners pass the clicked view through, so onClick tells the two buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
    target.vDivider = view;
    view = finder.findRequiredView(source, R.id.tab_team_member, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tab_team_member, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mPager'");
    target.mPager = finder.castView(view, R.id.view_pager, "field 'mPager'");
    // The back button is looked up only to attach its listener; it has no field, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tool_bar_btn_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.etSearch = null;
    target.tvAction = null;
    target.vDivider = null;
    target.mTabLayout = null;
    target.mPager = null;
  }
}
