/*
 * Fills the view fields of a MineRewardListActivity from a layout source and clears them again.
 * bind looks up each of nine required views by resource id, casts it to the field's declared type
 * and stores it on the target. unbind sets those same nine fields back to null. bind must run
 * before the activity touches any of the fields, and after unbind they are null again.
 */
package com.fenremex.broker.rong.function.business.reward.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenremex.broker.rong.R;

public class MineRewardListActivity$$ViewBinder<T extends MineRewardListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // One scratch variable is reused for every lookup, and each find result is consumed by the
        // cast on the following line.
        View view;
        // findRequiredView fails instead of returning null when the id is absent from source, and
        // the quoted field name is what the failure message reports. castView then checks the view
        // against the field type, so a layout element of the wrong class also fails here.
        view = finder.findRequiredView(source, R.id.tv_reward_amount, "field 'tvRewardAmount'");
        target.tvRewardAmount = finder.castView(view, R.id.tv_reward_amount, "field 'tvRewardAmount'");
        view = finder.findRequiredView(source, R.id.tv_view_earn, "field 'tvViewEarn'");
        target.tvViewEarn = finder.castView(view, R.id.tv_view_earn, "field 'tvViewEarn'");
        view = finder.findRequiredView(source, R.id.ll_reward_header, "field 'llRewardHeader'");
        target.llRewardHeader = finder.castView(view, R.id.ll_reward_header, "field 'llRewardHeader'");
        view = finder.findRequiredView(source, R.id.tab_reward, "field 'tabReward'");
        target.tabReward = finder.castView(view, R.id.tab_reward, "field 'tabReward'");
        view = finder.findRequiredView(source, R.id.pager_reward, "field 'pagerReward'");
        target.pagerReward = finder.castView(view, R.id.pager_reward, "field 'pagerReward'");
        view = finder.findRequiredView(source, R.id.tool_bar_btn_back, "field 'toolBarBtnBack'");
        target.toolBarBtnBack = finder.castView(view, R.id.tool_bar_btn_back, "field 'toolBarBtnBack'");
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        // The field tvMore is filled from the toolbar action id ab_action, not from an id matching
        // its name.
        view = finder.findRequiredView(source, R.id.ab_action, "field 'tvMore'");
        target.tvMore = finder.castView(view, R.id.ab_action, "field 'tvMore'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    }

    @Override
    public void unbind(T target) {
        // Clearing every field drops the activity's references to the views, so the old layout is
        // not kept alive through it. The nine nulls mirror the nine assignments in bind.
        target.tvRewardAmount = null;
        target.tvViewEarn = null;
        target.llRewardHeader = null;
        target.tabReward = null;
        target.pagerReward = null;
        target.toolBarBtnBack = null;
        target.title = null;
        target.tvMore = null;
        target.toolbar = null;
    }
}
