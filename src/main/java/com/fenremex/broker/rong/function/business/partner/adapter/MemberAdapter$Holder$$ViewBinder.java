/*
 * Connects the seven views of a MemberAdapter.Holder row to its fields and releases them again.
 * bind finds each id under source with findRequiredView, which fails and names the quoted field if
 * the layout lacks that id. castView then gives each view the field's declared type:
 * CircleImageView, ImageView or TextView.
 */
package com.fenremex.broker.rong.function.business.partner.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.widget.CircleImageView;

public class MemberAdapter$Holder$$ViewBinder<T extends MemberAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.civ_member_avatar, "field 'civMemberAvatar'");
    target.civMemberAvatar = finder.castView(view, R.id.civ_member_avatar, "field 'civMemberAvatar'");
    view = finder.findRequiredView(source, R.id.iv_role_grade, "field 'ivRoleGrade'");
    target.ivRoleGrade = finder.castView(view, R.id.iv_role_grade, "field 'ivRoleGrade'");
    view = finder.findRequiredView(source, R.id.tv_member_name, "field 'tvMemberName'");
    target.tvMemberName = finder.castView(view, R.id.tv_member_name, "field 'tvMemberName'");
    view = finder.findRequiredView(source, R.id.tv_member_mobile, "field 'tvMemberMobile'");
    target.tvMemberMobile = finder.castView(view, R.id.tv_member_mobile, "field 'tvMemberMobile'");
    // decorationOfNewMember and ivMemberDirect are only shown or hidden by MemberAdapter, but the
    // layout must still contain both ids, because each lookup here is required.
    view = finder.findRequiredView(source, R.id.decoration_of_new_member, "field 'decorationOfNewMember'");
    target.decorationOfNewMember = finder.castView(view, R.id.decoration_of_new_member, "field 'decorationOfNewMember'");
    view = finder.findRequiredView(source, R.id.iv_member_direct, "field 'ivMemberDirect'");
    target.ivMemberDirect = finder.castView(view, R.id.iv_member_direct, "field 'ivMemberDirect'");
    view = finder.findRequiredView(source, R.id.tv_invite_agent_count, "field 'tvInviteAgentCount'");
    target.tvInviteAgentCount = finder.castView(view, R.id.tv_invite_agent_count, "field 'tvInviteAgentCount'");
  }

  /**
   * Once this runs, all seven view fields of the holder are null and must not be touched until the
   * holder is bound again.
   */
  @Override public void unbind(T target) {
    target.civMemberAvatar = null;
    target.ivRoleGrade = null;
    target.tvMemberName = null;
    target.tvMemberMobile = null;
    target.decorationOfNewMember = null;
    target.ivMemberDirect = null;
    target.tvInviteAgentCount = null;
  }
}
