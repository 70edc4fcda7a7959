/*
 * Generated Butter Knife binder that finds each annotated view of a MyFriendListAct by id, stores
 * it in the matching field of the activity, and attaches click listeners that forward to the
 * activity's onClick. bind must run once the activity's layout exists and before any bound field
 * is read. unbind clears the fields again afterwards.
 */
package com.fenremex.broker.rong.function.business.partner.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.widget.ClearEditText;
import com.fenremex.broker.rong.widget.DataEmptyView;
import com.fenremex.broker.rong.widget.OKIndexView;
import com.fenremex.broker.rong.widget.StatusView;
import com.fenremex.broker.rong.widget.supertextview.SuperTextView;

// Generated code from Butter Knife. Do not modify!
public class MyFriendListAct$$ViewBinder<T extends MyFriendListAct> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, which fails with the quoted description if the id is absent
   * from the layout. castView then converts the view to the field's type, so a layout mismatch is
   * reported against the named field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.ab_action, "field 'textAction' and method 'onClick'");
    target.textAction = finder.castView(view, R.id.ab_action, "field 'textAction'");
    // The same view fills the textAction field and carries the click handler.
    // DebouncingOnClickListener drops taps that arrive in quick succession, so a double tap opens
    // the sort popup only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.v_divider, "field 'vDividerOfTitleBar'");
    // The divider field is a plain View, so it is stored without a cast.
    target.vDividerOfTitleBar = view;
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'");
    target.mSmartRefreshLayout = finder.castView(view, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'");
    view = finder.findRequiredView(source, R.id.rv_friend, "field 'rvFriend'");
    target.rvFriend = finder.castView(view, R.id.rv_friend, "field 'rvFriend'");
    view = finder.findRequiredView(source, R.id.index_view, "field 'mIndexView'");
    target.mIndexView = finder.castView(view, R.id.index_view, "field 'mIndexView'");
    view = finder.findRequiredView(source, R.id.stv_hint_text, "field 'stvHintText'");
    target.stvHintText = finder.castView(view, R.id.stv_hint_text, "field 'stvHintText'");
    view = finder.findRequiredView(source, R.id.data_empty_view, "field 'mDataEmptyView'");
    target.mDataEmptyView = finder.castView(view, R.id.data_empty_view, "field 'mDataEmptyView'");
    view = finder.findRequiredView(source, R.id.status_view, "field 'mStatusView'");
    target.mStatusView = finder.castView(view, R.id.status_view, "field 'mStatusView'");
    // The back button only gets a click listener. No field holds it, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.tool_bar_btn_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are set to null here. The click listeners attached in bind stay on their
   * views.
   */
  @Override public void unbind(T target) {
    target.textTitle = null;
    target.textAction = null;
    target.vDividerOfTitleBar = null;
    target.etSearch = null;
    target.mSmartRefreshLayout = null;
    target.rvFriend = null;
    target.mIndexView = null;
    target.stvHintText = null;
    target.mDataEmptyView = null;
    target.mStatusView = null;
  }
}
