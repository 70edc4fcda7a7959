/*
 * Binds GroupChatActivity's views for ButterKnife. bind finds each view by id in the source and
 * casts it into the matching activity field. It also wires the header action and the back button
 * to the activity's onClick through debouncing listeners. unbind clears the same four fields so
 * the activity keeps no stale views.
 */
package com.fenremex.broker.rong.function.business.group;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.widget.StatusView;
import com.fenremex.broker.rong.widget.supertextview.SuperTextView;

public class GroupChatActivity$$ViewBinder<T extends GroupChatActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'tvHeaderTitle'");
    target.tvHeaderTitle = finder.castView(view, R.id.title, "field 'tvHeaderTitle'");
    // One lookup both fills tvHeaderRight and receives the click listener, so the description
    // names both uses. findRequiredView reports this text if the id is absent from the layout.
    view = finder.findRequiredView(source, R.id.ab_action, "field 'tvHeaderRight' and method 'onClick'");
    target.tvHeaderRight = finder.castView(view, R.id.ab_action, "field 'tvHeaderRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.stv_tip_in_center, "field 'mStvTipInCenter'");
    target.mStvTipInCenter = finder.castView(view, R.id.stv_tip_in_center, "field 'mStvTipInCenter'");
    view = finder.findRequiredView(source, R.id.status_view, "field 'mStatusView'");
    target.mStatusView = finder.castView(view, R.id.status_view, "field 'mStatusView'");
    // The back button is looked up only to attach the click handler and is stored in no field, so
    // unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tool_bar_btn_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvHeaderTitle = null;
    target.tvHeaderRight = null;
    target.mStvTipInCenter = null;
    target.mStatusView = null;
  }
}
