/*
 * Binds CustomerAssetAct's layout views into the activity's fields and routes taps on the back
 * button, the hint close icon and the record action to the activity's onClick. bind must run
 * before the activity touches any of these fields. unbind clears the same eleven fields again.
 * Every lookup uses findRequiredView, so a layout lacking any of these ids fails at bind time
 * rather than leaving a null field.
 */
package com.fenremex.broker.rong.function.business.smart.activity;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenremex.broker.rong.R;

public class CustomerAssetAct$$ViewBinder<T extends CustomerAssetAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description only labels the failure message; it must name the field that the id
    // feeds.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    // ab_action is both stored and clickable, so the same view reference is cast into the field
    // and then given a listener.
    view = finder.findRequiredView(source, R.id.ab_action, "field 'abAction' and method 'onClick'");
    target.abAction = finder.castView(view, R.id.ab_action, "field 'abAction'");
    // ButterKnife's DebouncingOnClickListener drops rapid repeat taps before they reach doClick,
    // so one quick double tap opens one screen rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_common_hint_text, "field 'layoutCommonHintText'");
    target.layoutCommonHintText = finder.castView(view, R.id.layout_common_hint_text, "field 'layoutCommonHintText'");
    view = finder.findRequiredView(source, R.id.tv_common_hint_text, "field 'textCommonHint'");
    target.textCommonHint = finder.castView(view, R.id.tv_common_hint_text, "field 'textCommonHint'");
    view = finder.findRequiredView(source, R.id.view_first, "field 'viewFirst'");
    target.viewFirst = finder.castView(view, R.id.view_first, "field 'viewFirst'");
    view = finder.findRequiredView(source, R.id.view_second, "field 'viewSecond'");
    target.viewSecond = finder.castView(view, R.id.view_second, "field 'viewSecond'");
    view = finder.findRequiredView(source, R.id.view_third, "field 'viewThird'");
    target.viewThird = finder.castView(view, R.id.view_third, "field 'viewThird'");
    // The indicator fields are declared as plain View, so the found view is assigned directly with
    // no castView.
    view = finder.findRequiredView(source, R.id.view_indicator_first, "field 'viewIndicatorFirst'");
    target.viewIndicatorFirst = view;
    view = finder.findRequiredView(source, R.id.view_indicator_second, "field 'viewIndicatorSecond'");
    target.viewIndicatorSecond = view;
    view = finder.findRequiredView(source, R.id.view_indicator_third, "field 'viewIndicatorThird'");
    target.viewIndicatorThird = view;
    view = finder.findRequiredView(source, R.id.layout_frame, "field 'layoutFrame'");
    target.layoutFrame = finder.castView(view, R.id.layout_frame, "field 'layoutFrame'");
    // The back button and the close icon have no field; they are looked up only so that a click
    // listener can be attached.
    view = finder.findRequiredView(source, R.id.tool_bar_btn_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_common_hint_close, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; listeners set during bind stay on the views.
    target.title = null;
    target.abAction = null;
    target.layoutCommonHintText = null;
    target.textCommonHint = null;
    target.viewFirst = null;
    target.viewSecond = null;
    target.viewThird = null;
    target.viewIndicatorFirst = null;
    target.viewIndicatorSecond = null;
    target.viewIndicatorThird = null;
    target.layoutFrame = null;
  }
}
