/*
 * Binds the profile fragment's layout. bind looks up three required views and stores them as the
 * avatar, name and mobile fields. It also attaches debounced listeners to four clickable areas,
 * each forwarding to target.onClick. unbind nulls the three fields and leaves the listeners in
 * place.
 */
package com.fenremex.broker.rong.function.business.mainfake.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenremex.broker.rong.R;

// Generated code from Butter Knife. Do not modify!
public class FakeMineFrg$$ViewBinder<T extends com.fenremex.broker.rong.function.business.mainfake.fragment.FakeMineFrg> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if an id is missing from the layout, so
    // every one of these ids must exist.
    view = finder.findRequiredView(source, R.id.civ_avatar, "field 'civAvatar'");
    target.civAvatar = finder.castView(view, R.id.civ_avatar, "field 'civAvatar'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_mobile, "field 'tvMobile'");
    target.tvMobile = finder.castView(view, R.id.tv_mobile, "field 'tvMobile'");
    // The clickable areas are only click sources and are never kept on the target.
    view = finder.findRequiredView(source, R.id.profile_click_area, "method 'onClick'");
    // The debouncing listener drops rapid repeat taps, so one quick double tap does not launch the
    // same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_invite, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_setting, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_feedback, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * The click listeners stay attached to their views after unbind.
   */
  @Override public void unbind(T target) {
    target.civAvatar = null;
    target.tvName = null;
    target.tvMobile = null;
  }
}
