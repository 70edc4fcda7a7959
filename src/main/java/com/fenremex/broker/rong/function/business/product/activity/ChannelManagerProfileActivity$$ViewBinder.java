/*
 * Binds the views of ChannelManagerProfileActivity to its fields by resource id. It also wires the
 * click handlers. bind looks up each required view in the source and casts it into the matching
 * target field. Three of the views get a debouncing listener that forwards the click to
 * target.onClick. The back button gets only a listener and no field. unbind clears the five view
 * fields, so bind must run before the activity touches them.
 */
package com.fenremex.broker.rong.function.business.product.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenremex.broker.rong.R;

public class ChannelManagerProfileActivity$$ViewBinder<T extends com.fenremex.broker.rong.function.business.product.activity.ChannelManagerProfileActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description names the field or method that needed this view, so a missing id in
    // the layout is reported against it.
    view = finder.findRequiredView(source, R.id.web_view, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.web_view, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.activity_web_view_pb, "field 'mProgress'");
    target.mProgress = finder.castView(view, R.id.activity_web_view_pb, "field 'mProgress'");
    view = finder.findRequiredView(source, R.id.ab_action, "field 'tvAction' and method 'onClick'");
    target.tvAction = finder.castView(view, R.id.ab_action, "field 'tvAction'");
    // DebouncingOnClickListener ignores a click that follows another too quickly, so one tap
    // cannot run target.onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title, "field 'tvHeaderTitle'");
    target.tvHeaderTitle = finder.castView(view, R.id.title, "field 'tvHeaderTitle'");
    view = finder.findRequiredView(source, R.id.stv_consult_channel_manager, "field 'strConsultChannelManager' and method 'onClick'");
    target.strConsultChannelManager = finder.castView(view, R.id.stv_consult_channel_manager, "field 'strConsultChannelManager'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // No field is declared for the back button, so only its click listener is bound.
    view = finder.findRequiredView(source, R.id.tool_bar_btn_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared here. The click listeners set in bind stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.mWebView = null;
    target.mProgress = null;
    target.tvAction = null;
    target.tvHeaderTitle = null;
    target.strConsultChannelManager = null;
  }
}
