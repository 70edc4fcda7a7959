/*
 * Binds GroupDetailActivity's six views for ButterKnife. bind finds each required view by id in
 * the source and casts it into the matching field, and unbind sets all six fields back to null. No
 * click listeners are attached here; the activity's initEvent sets the back button and switch
 * handlers itself.
 */
package com.fenremex.broker.rong.function.business.group;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.widget.SwitchButton;

public class GroupDetailActivity$$ViewBinder<T extends GroupDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The back container is kept as a RelativeLayout field because the activity attaches its own
    // click listener to it. The quoted text is what the finder reports if the id is missing.
    view = finder.findRequiredView(source, R.id.tool_bar_btn_back, "field 'toolBarBtnBack'");
    target.toolBarBtnBack = finder.castView(view, R.id.tool_bar_btn_back, "field 'toolBarBtnBack'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.switch_block_group_msg, "field 'switchBlockGroupMsg'");
    target.switchBlockGroupMsg = finder.castView(view, R.id.switch_block_group_msg, "field 'switchBlockGroupMsg'");
    view = finder.findRequiredView(source, R.id.tv_group_member_count, "field 'tvGroupMemberCount'");
    target.tvGroupMemberCount = finder.castView(view, R.id.tv_group_member_count, "field 'tvGroupMemberCount'");
    view = finder.findRequiredView(source, R.id.rv_group_member, "field 'rvGroupMember'");
    target.rvGroupMember = finder.castView(view, R.id.rv_group_member, "field 'rvGroupMember'");
    view = finder.findRequiredView(source, R.id.srl_group_detail, "field 'srlGroupDetail'");
    target.srlGroupDetail = finder.castView(view, R.id.srl_group_detail, "field 'srlGroupDetail'");
  }

  @Override
  public void unbind(T target) {
    target.toolBarBtnBack = null;
    target.title = null;
    target.switchBlockGroupMsg = null;
    target.tvGroupMemberCount = null;
    target.rvGroupMember = null;
    target.srlGroupDetail = null;
  }
}
