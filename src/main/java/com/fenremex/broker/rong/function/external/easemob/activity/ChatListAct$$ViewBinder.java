/*
 * Wires ChatListAct's title, divider and container fields to views in the given source, and routes
 * taps on the back button to the activity's onClick; unbind clears the three fields.
 */
package com.fenremex.broker.rong.function.external.easemob.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenremex.broker.rong.R;

public class ChatListAct$$ViewBinder<T extends com.fenremex.broker.rong.function.external.easemob.activity.ChatListAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted description when the id is absent, so every id bound
    // here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.v_divider, "field 'dividerOfTitleBar'");
    target.dividerOfTitleBar = view;
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    target.container = finder.castView(view, R.id.container, "field 'container'");
    view = finder.findRequiredView(source, R.id.tool_bar_btn_back, "method 'onClick'");
    // DebouncingOnClickListener drops a click that comes right after another one, so a quick
    // double tap on back calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.title = null;
    target.dividerOfTitleBar = null;
    target.container = null;
  }
}
