/*
 * Binds the twenty view fields of RewardDetailActivity and releases them again. bind looks up each
 * required view ID in the source, casts it to its field's type and stores it on the target, so it
 * must run before the activity touches any of these fields. unbind sets the same twenty fields
 * back to null so the target no longer refers to its views.
 */
package com.fenremex.broker.rong.function.business.reward.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.fenremex.broker.rong.R;

public class RewardDetailActivity$$ViewBinder<T extends RewardDetailActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		// One local is reused for every lookup; each found view is handed straight to its field
		// before the next lookup replaces it.
		View view;
		// findRequiredView fails with an exception when the ID is absent from the source, and the
		// quoted field description goes into that exception's message, so every one of these IDs
		// must exist in the layout.
		view = finder.findRequiredView(source, R.id.tool_bar_btn_back, "field 'toolBarBtnBack'");
		// castView converts the found view to the field's declared type and fails if the view in
		// the layout is of another type. That is why the layout and the field types must change
		// together.
		target.toolBarBtnBack = finder.castView(view, R.id.tool_bar_btn_back, "field 'toolBarBtnBack'");
		view = finder.findRequiredView(source, R.id.tool_bar_btn_close, "field 'toolBarBtnClose'");
		target.toolBarBtnClose = finder.castView(view, R.id.tool_bar_btn_close, "field 'toolBarBtnClose'");
		view = finder.findRequiredView(source, R.id.title, "field 'title'");
		target.title = finder.castView(view, R.id.title, "field 'title'");
		view = finder.findRequiredView(source, R.id.ab_action, "field 'abAction'");
		target.abAction = finder.castView(view, R.id.ab_action, "field 'abAction'");
		view = finder.findRequiredView(source, R.id.red_point, "field 'redPoint'");
		target.redPoint = finder.castView(view, R.id.red_point, "field 'redPoint'");
		view = finder.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
		// vDivider is declared as a plain View, so no cast is needed and the found view is
		// assigned as is.
		target.vDivider = view;
		view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
		target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
		view = finder.findRequiredView(source, R.id.iv_banner, "field 'ivBanner'");
		target.ivBanner = finder.castView(view, R.id.iv_banner, "field 'ivBanner'");
		view = finder.findRequiredView(source, R.id.tv_reward_name, "field 'tvRewardName'");
		target.tvRewardName = finder.castView(view, R.id.tv_reward_name, "field 'tvRewardName'");
		view = finder.findRequiredView(source, R.id.tv_reward_region, "field 'tvRewardRegion'");
		target.tvRewardRegion = finder.castView(view, R.id.tv_reward_region, "field 'tvRewardRegion'");
		view = finder.findRequiredView(source, R.id.tv_reward_type, "field 'tvRewardType'");
		target.tvRewardType = finder.castView(view, R.id.tv_reward_type, "field 'tvRewardType'");
		view = finder.findRequiredView(source, R.id.tv_digest, "field 'tvDigest'");
		target.tvDigest = finder.castView(view, R.id.tv_digest, "field 'tvDigest'");
		view = finder.findRequiredView(source, R.id.tv_time_line, "field 'tvTimeLine'");
		target.tvTimeLine = finder.castView(view, R.id.tv_time_line, "field 'tvTimeLine'");
		view = finder.findRequiredView(source, R.id.iv_reward_finish, "field 'ivRewardFinish'");
		target.ivRewardFinish = finder.castView(view, R.id.iv_reward_finish, "field 'ivRewardFinish'");
		view = finder.findRequiredView(source, R.id.ctv_more_reward_task, "field 'ctvMoreRewardTask'");
		target.ctvMoreRewardTask = finder.castView(view, R.id.ctv_more_reward_task, "field 'ctvMoreRewardTask'");
		view = finder.findRequiredView(source, R.id.fl_more_reward_task, "field 'flMoreRewardTask'");
		target.flMoreRewardTask = finder.castView(view, R.id.fl_more_reward_task, "field 'flMoreRewardTask'");
		view = finder.findRequiredView(source, R.id.empty_reward_detail, "field 'emptyRewardDetail'");
		target.emptyRewardDetail = finder.castView(view, R.id.empty_reward_detail, "field 'emptyRewardDetail'");
		view = finder.findRequiredView(source, R.id.status_reward_detail, "field 'statusRewardDetail'");
		target.statusRewardDetail = finder.castView(view, R.id.status_reward_detail, "field 'statusRewardDetail'");
		view = finder.findRequiredView(source, R.id.tab_reward_detail, "field 'tabRewardDetail'");
		target.tabRewardDetail = finder.castView(view, R.id.tab_reward_detail, "field 'tabRewardDetail'");
		view = finder.findRequiredView(source, R.id.pager_reward_detail, "field 'pagerRewardDetail'");
		target.pagerRewardDetail = finder.castView(view, R.id.pager_reward_detail, "field 'pagerRewardDetail'");
	}

	/**
	 * Clears exactly the fields that bind set, in the same order. Any field added to bind needs a
	 * matching line here.
	 */
	@Override
	public void unbind(T target) {
		target.toolBarBtnBack = null;
		target.toolBarBtnClose = null;
		target.title = null;
		target.abAction = null;
		target.redPoint = null;
		target.vDivider = null;
		target.toolbar = null;
		target.ivBanner = null;
		target.tvRewardName = null;
		target.tvRewardRegion = null;
		target.tvRewardType = null;
		target.tvDigest = null;
		target.tvTimeLine = null;
		target.ivRewardFinish = null;
		target.ctvMoreRewardTask = null;
		target.flMoreRewardTask = null;
		target.emptyRewardDetail = null;
		target.statusRewardDetail = null;
		target.tabRewardDetail = null;
		target.pagerRewardDetail = null;
	}
}
