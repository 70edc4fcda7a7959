/*
 * Shows the user's reward tasks as a two-page tabbed pager, with a header amount and a toolbar
 * menu. onCreate runs initVar, initView and initEvent in that order. initVar builds the page
 * titles, the two list fragments and their adapter; initView attaches them to the tab strip and
 * pager and builds the popup menu; initEvent wires the back, more and view-earnings clicks. The
 * popup offers a rule page and a reward record screen and is toggled from the toolbar action.
 * setEarn and setStatusLightMode are public hooks that update the header amount and the status bar
 * icon mode.
 */
package com.fenremex.broker.rong.function.business.reward.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.addition.UserAccountManager;
import com.fenremex.broker.rong.function.business.earning.activity.MyEarningsAct;
import com.fenremex.broker.rong.function.business.reward.fragment.RewardListFragment;
import com.fenremex.broker.rong.function.business.web.WebActivity;
import com.fenremex.broker.rong.function.external.janalytics.JAnalyticsUtils;
import com.fenremex.broker.rong.function.otherbase.FragmentTabPagerAdapter;
import com.fenremex.broker.rong.utils.CollectionsUtil;
import com.fenremex.broker.rong.utils.StatusBarUtil;
import com.fenremex.broker.rong.utils.StringUtil;
import com.fenremex.broker.rong.widget.swipeback.SwipeBackActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MineRewardListActivity extends SwipeBackActivity {

    @Bind(R.id.tv_reward_amount)
    TextView tvRewardAmount;
    @Bind(R.id.tv_view_earn)
    TextView tvViewEarn;
    @Bind(R.id.ll_reward_header)
    LinearLayout llRewardHeader;
    @Bind(R.id.tab_reward)
    TabLayout tabReward;
    @Bind(R.id.pager_reward)
    ViewPager pagerReward;
    @Bind(R.id.tool_bar_btn_back)
    RelativeLayout toolBarBtnBack;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.ab_action)
    TextView tvMore;
    @Bind(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Tab captions are read from a string array, and position i labels element i of fragments, so
     * the array order must match the order in which initVar adds the fragments.
     */
    private List<String> titles;
    private List<Fragment> fragments;
    private FragmentTabPagerAdapter pagerAdapter;
    /**
     * Created once in initPopWindow and reused every time the toolbar action opens or closes it.
     */
    private PopupWindow popupWindow;

    /**
     * Launches the screen with a plain intent carrying no extras, so its content comes from
     * resources and the fragments.
     */
    public static void startAct(Context context) {
        Intent intent = new Intent(context, MineRewardListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.reward_activity_reward_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initVar must come first because initView reads titles, fragments and pagerAdapter.
        // initEvent comes last so that the popup it toggles already exists.
        initVar();
        initView();
        initEvent();
    }

    @Override
    protected void initStatusBar() {
        // From Android M (API 23) on, the status bar is made fully transparent; below that it is
        // only translucent. The dark mode call after the branch applies on either path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setTransparentForImageViewInFragment(this, null);
        } else {
            StatusBarUtil.setTranslucentForImageViewInFragment(this, null);
        }

        StatusBarUtil.setDarkMode(this);
    }

    public void setStatusLightMode(boolean isLightMode) {
        if (isLightMode) {
            StatusBarUtil.setLightMode(this);
        } else {
            StatusBarUtil.setDarkMode(this);
        }
    }

    protected void initVar() {
        titles = new ArrayList<>();
        fragments = new ArrayList<>();
        titles = CollectionsUtil.array2List(getResources().getStringArray(R.array.reward_activity_mine_reward_tab));
        // Page 0 lists tasks in progress and page 1 finished ones, matching the first two tab
        // captions.
        fragments.add(RewardListFragment.createFrg(RewardListFragment.TYPE_TASKING));
        fragments.add(RewardListFragment.createFrg(RewardListFragment.TYPE_FINISH));
        pagerAdapter = new FragmentTabPagerAdapter(getSupportFragmentManager(), fragments, titles);
    }

    protected void initView() {
        title.setText(R.string.reward_task);
        for (String title : titles) {
            tabReward.addTab(tabReward.newTab().setText(title));
        }
        pagerReward.setAdapter(pagerAdapter);
        // With two fragments the limit is 2, which covers the single neighbour page, so neither
        // list page is torn down while the user swipes between them.
        pagerReward.setOffscreenPageLimit(fragments.size());
        // Links the tab strip and the pager, so selecting a tab moves the pager and swiping
        // selects the tab. TabLayout then takes its captions from the adapter's page titles.
        tabReward.setupWithViewPager(pagerReward);
        initPopWindow();
    }

    private void initPopWindow() {
        // Reuses the popup_window_my_earnings layout; its btn_earnings_list and
        // btn_withdraw_record buttons get the rule description and reward record labels here.
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_window_my_earnings, null);
        TextView btnRuleDes = (TextView) contentView.findViewById(R.id.btn_earnings_list);
        TextView btnRewardRecord = (TextView) contentView.findViewById(R.id.btn_withdraw_record);
        btnRuleDes.setText(R.string.reward_rule_des);
        btnRewardRecord.setText(R.string.reward_record);
        btnRuleDes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebActivity.startNormal(MineRewardListActivity.this, "规则说明", "http://agent.company.example/html/help/task_reward_rule.html");
                // Each button closes the popup after starting its target, so it is not still open
                // when the user comes back.
                MineRewardListActivity.this.popupWindow.dismiss();
            }
        });

        btnRewardRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RewardMissionAchieveRecordAct.startAct(MineRewardListActivity.this);
                MineRewardListActivity.this.popupWindow.dismiss();
            }
        });
        // The width is a fixed dimension resource converted to pixels and truncated to an int, and
        // the height wraps the two buttons.
        int wight = (int) getResources().getDimension(R.dimen.earning_pop_window_wight);
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        popupWindow = new PopupWindow(contentView, wight, height);
        // 背景透明
        popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(this,R.color.transparent));
        // Focusable plus outside touchable, together with the background set above, lets a touch
        // outside the popup or the back key dismiss it instead of reaching the screen below.
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
    }

    protected void initEvent() {
        toolBarBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MineRewardListActivity.this.finish();
            }
        });
        tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Works as a toggle: a tap closes an open popup, and otherwise opens it below
                // tvMore, shifted 500 pixels to the right.
                if (popupWindow != null) {
                    if (popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    } else {
                        popupWindow.showAsDropDown(tvMore, 500, 0);
                    }
                }
            }
        });
        tvViewEarn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyEarningsAct.startAct(MineRewardListActivity.this);
            }
        });
    }

    /**
     * 设置奖励金额
     * @param earn 奖励金额
     */
    public void setEarn(String earn) {
        // Null or empty input shows "0.00". Any other text goes through StringUtil.addComma
        // without a numeric check here.
        if (TextUtils.isEmpty(earn)) {
            tvRewardAmount.setText("0.00");
        } else {
            tvRewardAmount.setText(StringUtil.addComma(earn));
        }
    }

    /**
     * Sends a BountyClick count event with the signed-in user's mobile, real name and level, plus
     * the fixed device value "android". When there is no account data, the three user values stay
     * empty strings. The map is sized for its four entries.
     */
    private static void analyticsCount(Context context) {
        String phoneNumber = "";
        String userName = "";
        String userIdentity = "";
        if (UserAccountManager.getInstance().getData() != null) {
            phoneNumber = UserAccountManager.getInstance().getData().getMobile();
            userName = UserAccountManager.getInstance().getData().getTrueName();
            userIdentity = UserAccountManager.getInstance().getData().getLevelName();
        }
        Map<String, String> maps = new HashMap<>(4);
        maps.put("phoneNumber", phoneNumber);
        maps.put("userName", userName);
        maps.put("userIdentity", userIdentity);
        maps.put("device", "android");
        JAnalyticsUtils.onCountEvent(context, "BountyClick", maps);
    }

}
