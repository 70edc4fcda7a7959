/*
 * Connects the fragment's views to its fields and its click handler. bind looks up each required
 * view in the source by id, casts it to the field's type and stores it on the target. For eight
 * ids it also installs a listener that forwards to target.onClick, where a switch on the view id
 * picks the action. unbind clears the same eleven fields when the fragment no longer needs them.
 */
package com.fenremex.broker.rong.function.business.home.fragment;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.widget.OKLoanButton;

public class AgentHomeFrg460$$ViewBinder<T extends AgentHomeFrg460> implements ButterKnife.ViewBinder<T>{
	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		// findRequiredView throws, naming the description string, when the id is absent from the
		// source. A layout missing any of these ids therefore stops binding at that point instead
		// of leaving a null field.
		View view = finder.findRequiredView(source, R.id.srl_agent_home, "field 'srlAgentHome'");
		// castView converts the found view to the declared field type, here the refresh layout
		// that initView configures.
		target.srlAgentHome = finder.castView(view, R.id.srl_agent_home, "field 'srlAgentHome'");
		view = finder.findRequiredView(source, R.id.tv_location_city, "field 'tvLocationCity' and method 'onClick'");
		target.tvLocationCity = finder.castView(view, R.id.tv_location_city, "field 'tvLocationCity'");
		// DebouncingOnClickListener drops a click that arrives while an earlier one is still
		// pending, so a quick double tap starts one action, not two. Every listener here passes
		// the tapped view so onClick can switch on its id.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.cl_container_of_content, "field 'clContainerOfContent'");
		target.clContainerOfContent = finder.castView(view, R.id.cl_container_of_content, "field 'clContainerOfContent'");
		view = finder.findRequiredView(source, R.id.ok_loan_button, "field 'mLoanButton'");
		target.mLoanButton = finder.castView(view, R.id.ok_loan_button, "field 'mLoanButton'");
		view = finder.findRequiredView(source, R.id.divider_between_animation_and_button, "field 'dividerBetweenAnimationAndButton'");
		// No cast is needed because the field is declared as a plain View; the fragment only reads
		// and sets its layout parameters.
		target.dividerBetweenAnimationAndButton = view;
		view = finder.findRequiredView(source, R.id.fl_btn_credit_loan, "field 'flBtnCreditLoan' and method 'onClick'");
		target.flBtnCreditLoan = finder.castView(view, R.id.fl_btn_credit_loan, "field 'flBtnCreditLoan'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.fl_btn_pledge_house, "field 'flBtnPledgeHouse' and method 'onClick'");
		target.flBtnPledgeHouse = finder.castView(view, R.id.fl_btn_pledge_house, "field 'flBtnPledgeHouse'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.fl_btn_pledge_car, "field 'flBtnPledgeCar' and method 'onClick'");
		target.flBtnPledgeCar = finder.castView(view, R.id.fl_btn_pledge_car, "field 'flBtnPledgeCar'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.fl_btn_credit_card, "field 'flBtnCreditCard' and method 'onClick'");
		target.flBtnCreditCard = finder.castView(view, R.id.fl_btn_credit_card, "field 'flBtnCreditCard'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.fl_btn_speed_loan, "field 'flBtnSpeedLoan' and method 'onClick'");
		target.flBtnSpeedLoan = finder.castView(view, R.id.fl_btn_speed_loan, "field 'flBtnSpeedLoan'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.fl_btn_tools, "field 'flBtnTools' and method 'onClick'");
		target.flBtnTools = finder.castView(view, R.id.fl_btn_tools, "field 'flBtnTools'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		// This view has no field. It is bound only so its clicks reach onClick, where it opens the
		// start-loan dialog.
		view = finder.findRequiredView(source, R.id.tv_btn_start_loan, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
	}

	@Override
	public void unbind(T target) {
		// Only the fragment's references are dropped here; the click listeners set in bind are not
		// removed from the views.
		target.srlAgentHome = null;
		target.tvLocationCity = null;
		target.clContainerOfContent = null;
		target.mLoanButton = null;
		target.dividerBetweenAnimationAndButton = null;
		target.flBtnCreditLoan = null;
		target.flBtnPledgeHouse = null;
		target.flBtnPledgeCar = null;
		target.flBtnCreditCard = null;
		target.flBtnSpeedLoan = null;
		target.flBtnTools = null;
	}
}
