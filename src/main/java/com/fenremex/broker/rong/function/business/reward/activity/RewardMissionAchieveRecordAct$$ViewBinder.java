/*
 * Binds the title, divider, tab layout and pager fields of RewardMissionAchieveRecordAct, failing
 * if any required ID is absent or of the wrong type. It also sends clicks on the back button to
 * the target's onClick through a debouncing listener. unbind clears only the four fields; the
 * click listener stays on its view.
 */
package com.fenremex.broker.rong.function.business.reward.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenremex.broker.rong.R;

public class RewardMissionAchieveRecordAct$$ViewBinder<T extends RewardMissionAchieveRecordAct> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.title, "field 'tvTitle'");
		target.tvTitle = finder.castView(view, R.id.title, "field 'tvTitle'");
		// The divider field is a plain View, so it is stored without a cast.
		view = finder.findRequiredView(source, R.id.v_divider, "field 'dividerBelowTitleBar'");
		target.dividerBelowTitleBar = view;
		view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
		target.tabLayout = finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
		view = finder.findRequiredView(source, R.id.view_pager, "field 'mPager'");
		target.mPager = finder.castView(view, R.id.view_pager, "field 'mPager'");
		// The back button has no field. It is looked up only so that a click listener can be
		// attached, and a missing ID still fails the bind.
		view = finder.findRequiredView(source, R.id.tool_bar_btn_back, "method 'onClick'");
		((View) view).setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
	}

	@Override
	public void unbind(T target) {
		target.tvTitle = null;
		target.dividerBelowTitleBar = null;
		target.tabLayout = null;
		target.mPager = null;
	}
}
