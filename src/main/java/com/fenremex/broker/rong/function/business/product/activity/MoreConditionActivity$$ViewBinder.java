/*
 * Binds the views of MoreConditionActivity's layout to its fields and routes clicks to its one
 * onClick handler. bind looks up each id in the source view, where a missing required view is an
 * error. It casts the view to the field's type and stores it on the target. Four ids (the action
 * text, the next button, the back button and the search bar) get listeners that forward to
 * target.onClick, which then switches on the view id. unbind nulls the nine fields that bind
 * assigned.
 */
package com.fenremex.broker.rong.function.business.product.activity;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.google.android.flexbox.FlexboxLayout;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.widget.StatusView;

// Generated code from Butter Knife. Do not modify!
public class MoreConditionActivity$$ViewBinder<T extends com.fenremex.broker.rong.function.business.product.activity.MoreConditionActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the method, so an error for a missing view says
    // which binding needed it.
    view = finder.findRequiredView(source, R.id.ab_action, "field 'tvAction' and method 'onClick'");
    target.tvAction = (TextView) finder.castView(view, R.id.ab_action, "field 'tvAction'");
    // DebouncingOnClickListener ignores further debounced clicks until shortly after one has been
    // handled, so a quick double tap on reset reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The divider is kept as a plain View, so no cast is needed.
    view = finder.findRequiredView(source, R.id.divider_below_tags, "field 'dividerBelowTags'");
    target.dividerBelowTags = view;
    view = finder.findRequiredView(source, R.id.fbl_tag_container, "field 'fblTagContainer'");
    target.fblTagContainer = (FlexboxLayout) finder.castView(view, R.id.fbl_tag_container, "field 'fblTagContainer'");
    view = finder.findRequiredView(source, R.id.layout_condition_group, "field 'layoutConditionGroup'");
    target.layoutConditionGroup = (LinearLayout) finder.castView(view, R.id.layout_condition_group, "field 'layoutConditionGroup'");
    view = finder.findRequiredView(source, R.id.layout_condition, "field 'layoutCondition'");
    target.layoutCondition = (LinearLayout) finder.castView(view, R.id.layout_condition, "field 'layoutCondition'");
    // The next button is both a field and a click source, like the action text above.
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = (CheckedTextView) finder.castView(view, R.id.btn_next, "field 'btnNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.scrollview_of_condition_tab, "field 'scrollViewOfConditionTab'");
    target.scrollViewOfConditionTab = (NestedScrollView) finder.castView(view, R.id.scrollview_of_condition_tab, "field 'scrollViewOfConditionTab'");
    view = finder.findRequiredView(source, R.id.scrollview_of_condition, "field 'scrollViewOfCondition'");
    target.scrollViewOfCondition = (NestedScrollView) finder.castView(view, R.id.scrollview_of_condition, "field 'scrollViewOfCondition'");
    view = finder.findRequiredView(source, R.id.status_view, "field 'mStatusView'");
    target.mStatusView = (StatusView) finder.castView(view, R.id.status_view, "field 'mStatusView'");
    // The back button and the search bar are bound only for their listeners, and the activity
    // keeps no field for them, so unbind has nothing to clear for these ids.
    view = finder.findRequiredView(source, R.id.tool_bar_btn_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.stv_search, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.tvAction = null;
    target.dividerBelowTags = null;
    target.fblTagContainer = null;
    target.layoutConditionGroup = null;
    target.layoutCondition = null;
    target.btnNext = null;
    target.scrollViewOfConditionTab = null;
    target.scrollViewOfCondition = null;
    target.mStatusView = null;
  }
}
