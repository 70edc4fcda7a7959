/*
 * Binds seven views of the order list screen into the activity's fields and nulls them on unbind.
 * No listeners are attached here, so the activity wires its own clicks. Every lookup is required,
 * so bind throws if the layout lacks any id.
 */
package com.fenremex.broker.rong.function.business.order.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenremex.broker.rong.R;

// Generated code from Butter Knife. Do not modify!
public class AgentUnifyOrderListActivity460$$ViewBinder<T extends AgentUnifyOrderListActivity460> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tool_bar_btn_back, "field 'toolBarBtnBack'");
    target.toolBarBtnBack = finder.castView(view, R.id.tool_bar_btn_back, "field 'toolBarBtnBack'");
    view = finder.findRequiredView(source, R.id.v_divider, "field 'vDiver'");
    // The divider field is a plain View, so the found view is assigned without a cast.
    target.vDiver = view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.ab_action, "field 'abAction'");
    target.abAction = finder.castView(view, R.id.ab_action, "field 'abAction'");
    view = finder.findRequiredView(source, R.id.tab_order_unify, "field 'tabOrderUnify'");
    target.tabOrderUnify = finder.castView(view, R.id.tab_order_unify, "field 'tabOrderUnify'");
    view = finder.findRequiredView(source, R.id.pager_order_unify, "field 'pagerOrderUnify'");
    target.pagerOrderUnify = finder.castView(view, R.id.pager_order_unify, "field 'pagerOrderUnify'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
  }

  /**
   * Every field bound above is set to null, so the activity stops holding these views after
   * unbind.
   */
  @Override public void unbind(T target) {
    target.toolBarBtnBack = null;
    target.vDiver = null;
    target.title = null;
    target.abAction = null;
    target.tabOrderUnify = null;
    target.pagerOrderUnify = null;
    target.toolbar = null;
  }
}
