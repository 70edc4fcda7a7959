/*
 * Binds a WebViewActivity's views. bind looks up each required view by resource id, casts it into
 * the matching field of the target, and sends clicks on the action and back buttons to the
 * target's onClick. unbind clears the five view fields so the activity no longer holds them.
 */
package com.fenremex.broker.rong.function.business.web;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenremex.broker.rong.R;

public class WebViewActivity$$ViewBinder<T extends WebViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the source, and the quoted string names
    // the field in that failure message.
    view = finder.findRequiredView(source, R.id.title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.ab_action, "field 'tvAction' and method 'onClick'");
    target.tvAction = finder.castView(view, R.id.ab_action, "field 'tvAction'");
    // DebouncingOnClickListener ignores clicks that arrive too close together, so a quick double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
    target.vDivider = view;
    view = finder.findRequiredView(source, R.id.activity_web_view_pb, "field 'mProgress'");
    target.mProgress = finder.castView(view, R.id.activity_web_view_pb, "field 'mProgress'");
    view = finder.findRequiredView(source, R.id.wb_banner, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.wb_banner, "field 'mWebView'");
    // The back button is bound only for its click and has no field, so unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.tool_bar_btn_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvAction = null;
    target.vDivider = null;
    target.mProgress = null;
    target.mWebView = null;
  }
}
