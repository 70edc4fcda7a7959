/*
 * Attaches the rating screen's views to the activity's fields and sends four of its clicks to the
 * activity. bind looks up each view by id in source, casts it and stores it in the matching field
 * of target. The dissatisfied, satisfied, confirm and close views get listeners that call
 * target.onClick, which picks its action from the view id. unbind clears every field that bind
 * filled, so the activity stops holding references to the views.
 */
package com.fenremex.broker.rong.function.business.order.activity;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.widget.CircleImageView;

public class AgentOrderRateActivity$$ViewBinder<T extends AgentOrderRateActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// One local variable is reused for each lookup; its value matters only until it is cast or
		// given its listener.
		View view;
		// findRequiredView fails when the id is not in the layout, and the quoted text names the
		// field in that failure. Every view here is required, so a layout missing any of these ids
		// stops binding.
		view = finder.findRequiredView(source, R.id.title, "field 'tvTitle'");
		target.tvTitle = finder.castView(view, R.id.title, "field 'tvTitle'");
		view = finder.findRequiredView(source, R.id.tv_agency_and_product_name, "field 'tvAgencyAndProductName'");
		target.tvAgencyAndProductName = finder.castView(view, R.id.tv_agency_and_product_name, "field 'tvAgencyAndProductName'");
		view = finder.findRequiredView(source, R.id.tv_customer_name, "field 'tvCustomerName'");
		target.tvCustomerName = finder.castView(view, R.id.tv_customer_name, "field 'tvCustomerName'");
		view = finder.findRequiredView(source, R.id.tv_lend_amount, "field 'tvLendAmount'");
		target.tvLendAmount = finder.castView(view, R.id.tv_lend_amount, "field 'tvLendAmount'");
		view = finder.findRequiredView(source, R.id.ctv_btn_dissatisfied, "field 'ctvBtnDissatisfied' and method 'onClick'");
		target.ctvBtnDissatisfied = finder.castView(view, R.id.ctv_btn_dissatisfied, "field 'ctvBtnDissatisfied'");
		// ButterKnife's DebouncingOnClickListener ignores a click that comes right after one it
		// has just handled, so a rapid double tap reaches onClick only once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.ctv_btn_satisfied, "field 'ctvBtnSatisfied' and method 'onClick'");
		target.ctvBtnSatisfied = finder.castView(view, R.id.ctv_btn_satisfied, "field 'ctvBtnSatisfied'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.civ_cm_avatar, "field 'civCMAvatar'");
		target.civCMAvatar = finder.castView(view, R.id.civ_cm_avatar, "field 'civCMAvatar'");
		view = finder.findRequiredView(source, R.id.tv_cm_name, "field 'tvCMName'");
		target.tvCMName = finder.castView(view, R.id.tv_cm_name, "field 'tvCMName'");
		view = finder.findRequiredView(source, R.id.tv_cm_intro, "field 'tvCMIntro'");
		target.tvCMIntro = finder.castView(view, R.id.tv_cm_intro, "field 'tvCMIntro'");
		view = finder.findRequiredView(source, R.id.rtb_majors, "field 'rtbMajors'");
		target.rtbMajors = finder.castView(view, R.id.rtb_majors, "field 'rtbMajors'");
		view = finder.findRequiredView(source, R.id.rtb_attitudes, "field 'rtbAttitudes'");
		target.rtbAttitudes = finder.castView(view, R.id.rtb_attitudes, "field 'rtbAttitudes'");
		view = finder.findRequiredView(source, R.id.et_opinion, "field 'etOpinion'");
		target.etOpinion = finder.castView(view, R.id.et_opinion, "field 'etOpinion'");
		view = finder.findRequiredView(source, R.id.tv_count_of_opinion, "field 'tvCountOfOpinion'");
		target.tvCountOfOpinion = finder.castView(view, R.id.tv_count_of_opinion, "field 'tvCountOfOpinion'");
		view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
		target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		// The close icon is bound only to the click method and has no field, so unbind has nothing
		// to clear for it.
		view = finder.findRequiredView(source, R.id.iv_close, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
	}

	@Override
	public void unbind(T target) {
		// All fourteen fields set in bind are nulled here, the same set in the same order.
		target.tvTitle = null;
		target.tvAgencyAndProductName = null;
		target.tvCustomerName = null;
		target.tvLendAmount = null;
		target.ctvBtnDissatisfied = null;
		target.ctvBtnSatisfied = null;
		target.civCMAvatar = null;
		target.tvCMName = null;
		target.tvCMIntro = null;
		target.rtbMajors = null;
		target.rtbAttitudes = null;
		target.etOpinion = null;
		target.tvCountOfOpinion = null;
		target.btnConfirm = null;
	}
}
