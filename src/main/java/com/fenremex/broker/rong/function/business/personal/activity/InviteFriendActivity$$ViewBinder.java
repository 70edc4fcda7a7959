/*
 * Connects the views of an inflated InviteFriendActivity layout to the activity's fields, and
 * clears them again. bind looks up each view by resource id through the Finder and casts it to the
 * field's declared type. unbind nulls the same thirteen fields. bind has to run before the
 * activity reads any of these fields, and both methods must name the same set of fields.
 */
package com.fenremex.broker.rong.function.business.personal.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.widget.CircleImageView;

/**
 * The type parameter accepts InviteFriendActivity or any subclass, so a subclass that keeps these
 * fields can be bound by the same code.
 */
public class InviteFriendActivity$$ViewBinder<T extends InviteFriendActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, and each lookup is followed by the cast into its
        // field.
        View view;
        view = finder.findRequiredView(source, R.id.tool_bar_btn_back, "field 'toolBarBtnBack'");
        target.toolBarBtnBack = finder.castView(view, R.id.tool_bar_btn_back, "field 'toolBarBtnBack'");
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.ab_action, "field 'abAction'");
        target.abAction = finder.castView(view, R.id.ab_action, "field 'abAction'");
        view = finder.findRequiredView(source, R.id.btn_share_wechat, "field 'btnShareWechat'");
        target.btnShareWechat = finder.castView(view, R.id.btn_share_wechat, "field 'btnShareWechat'");
        view = finder.findRequiredView(source, R.id.btn_share_moments, "field 'btnShareMoments'");
        target.btnShareMoments = finder.castView(view, R.id.btn_share_moments, "field 'btnShareMoments'");
        view = finder.findRequiredView(source, R.id.btn_invitation_code, "field 'btnInvitationCode'");
        target.btnInvitationCode = finder.castView(view, R.id.btn_invitation_code, "field 'btnInvitationCode'");
        view = finder.findRequiredView(source, R.id.btn_invitation_download, "field 'btnInvitationDownload'");
        target.btnInvitationDownload = finder.castView(view, R.id.btn_invitation_download, "field 'btnInvitationDownload'");
        view = finder.findRequiredView(source, R.id.ll_bottom_share, "field 'llBottomShare'");
        target.llBottomShare = finder.castView(view, R.id.ll_bottom_share, "field 'llBottomShare'");
        view = finder.findRequiredView(source, R.id.iv_qrcode_invite, "field 'ivQrcodeInvite'");
        target.ivQrcodeInvite = finder.castView(view, R.id.iv_qrcode_invite, "field 'ivQrcodeInvite'");
        // castView fails if the found view is not of the field's type. For example, civ_avatar
        // must inflate as a CircleImageView.
        view = finder.findRequiredView(source, R.id.civ_avatar, "field 'civAvatar'");
        target.civAvatar = finder.castView(view, R.id.civ_avatar, "field 'civAvatar'");
        view = finder.findRequiredView(source, R.id.tv_agent_name, "field 'tvAgentName'");
        target.tvAgentName = finder.castView(view, R.id.tv_agent_name, "field 'tvAgentName'");
        view = finder.findRequiredView(source, R.id.tv_agent_work_no, "field 'tvAgentWorkNo'");
        target.tvAgentWorkNo = finder.castView(view, R.id.tv_agent_work_no, "field 'tvAgentWorkNo'");
        view = finder.findRequiredView(source, R.id.ll_invite_poster, "field 'llInvitePoster'");
        target.llInvitePoster = finder.castView(view, R.id.ll_invite_poster, "field 'llInvitePoster'");
    }

    @Override
    public void unbind(T target) {
        target.toolBarBtnBack = null;
        target.title = null;
        target.abAction = null;
        target.btnShareWechat = null;
        target.btnShareMoments = null;
        target.btnInvitationCode = null;
        target.btnInvitationDownload = null;
        target.llBottomShare = null;
        target.ivQrcodeInvite = null;
        target.civAvatar = null;
        target.tvAgentName = null;
        target.tvAgentWorkNo = null;
        target.llInvitePoster = null;
    }
}
