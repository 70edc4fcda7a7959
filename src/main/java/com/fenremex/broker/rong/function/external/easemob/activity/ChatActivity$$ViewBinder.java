/*
 * Connects a ChatActivity's views to its fields and its click handling. bind looks up each
 * required view by id in the source, casts it to the field's type and stores it on the target. For
 * the header action, the slider arrow and the back button, it also sets a debounced listener that
 * forwards the click to the target's onClick. unbind sets the seven view fields back to null. bind
 * must run before the activity reads these fields.
 */
package com.fenremex.broker.rong.function.external.easemob.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.widget.StatusView;
import com.fenremex.broker.rong.widget.supertextview.SuperTextView;

public class ChatActivity$$ViewBinder<T extends ChatActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.title, "field 'tvHeaderTitle'");
    target.tvHeaderTitle = (TextView) finder.castView(view, R.id.title, "field 'tvHeaderTitle'");
    // The ab_action view is both stored and clickable, so one lookup serves the field and the
    // listener. The description string names both, so it can report which binding needed the view.
    view = (View) finder.findRequiredView(source, R.id.ab_action, "field 'tvHeaderRight' and method 'onClick'");
    target.tvHeaderRight = (TextView) finder.castView(view, R.id.ab_action, "field 'tvHeaderRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_rv_container, "field 'llRvContainer'");
    target.llRvContainer = (LinearLayout) finder.castView(view, R.id.ll_rv_container, "field 'llRvContainer'");
    view = (View) finder.findRequiredView(source, R.id.iv_slider, "field 'mSlider' and method 'onClick'");
    target.mSlider = (ImageView) finder.castView(view, R.id.iv_slider, "field 'mSlider'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.stv_tip_in_center, "field 'mStvTipInCenter'");
    target.mStvTipInCenter = (SuperTextView) finder.castView(view, R.id.stv_tip_in_center, "field 'mStvTipInCenter'");
    view = (View) finder.findRequiredView(source, R.id.rv_agent_order_with_channel, "field 'mRecyclerViewOrder'");
    target.mRecyclerViewOrder = (RecyclerView) finder.castView(view, R.id.rv_agent_order_with_channel, "field 'mRecyclerViewOrder'");
    view = (View) finder.findRequiredView(source, R.id.status_view, "field 'mStatusView'");
    target.mStatusView = (StatusView) finder.castView(view, R.id.status_view, "field 'mStatusView'");
    // The back button is looked up only to attach its listener and is never stored, so unbind has
    // nothing to clear for it.
    view = (View) finder.findRequiredView(source, R.id.tool_bar_btn_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are reset here; the click listeners set in bind stay on their views.
    target.tvHeaderTitle = null;
    target.tvHeaderRight = null;
    target.llRvContainer = null;
    target.mSlider = null;
    target.mStvTipInCenter = null;
    target.mRecyclerViewOrder = null;
    target.mStatusView = null;
  }
}
