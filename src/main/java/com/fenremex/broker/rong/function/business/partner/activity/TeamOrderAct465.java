/*
 * Team order screen with one page per order kind in KINDS; each page is a TeamOrderFragment built
 * with its kind and the starting agent name. Two listeners keep the tab bar and the pager in step,
 * and mPage follows the selected page. A keyboard search, or a direct call to searchKeyword, posts
 * a TeamOrderKeyWordChangeEvent on the default EventBus carrying the keyword and the kind of the
 * current page.
 */
package com.fenremex.broker.rong.function.business.partner.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.eventbus.TeamOrderKeyWordChangeEvent;
import com.fenremex.broker.rong.function.business.partner.fragment.TeamOrderFragment;
import com.fenremex.broker.rong.function.otherbase.FragmentViewPagerAdapter;
import com.fenremex.broker.rong.widget.ClearEditText;
import com.fenremex.broker.rong.widget.TabEntity;
import com.fenremex.broker.rong.widget.swipeback.SwipeBackActivity;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 团队订单：直属经纪人、间接经纪人两页，按经纪人名字搜索
 */
public class TeamOrderAct465 extends SwipeBackActivity {

    /**
     * Extra keys written by the three-argument startAct and read in onCreate.
     */
    private static final String EXTRA_PAGE = "extra_page";
    private static final String EXTRA_AGENT_NAME = "extra_agent_name";

    /**
     * Order kind of each page: 1 direct agents, 2 indirect agents.
     */
    private static final int[] KINDS = {1, 2};

    private TextView tvTitle;
    private ClearEditText etSearch;
    private CommonTabLayout mTabLayout;
    private ViewPager mPager;

    /**
     * Index of the page on screen. It is within KINDS after the check in onCreate and is then
     * updated by the pager listener.
     */
    private int mPage;
    private String mAgentName;

    public static void startAct(Context context) {
        // Opens the first page with no search text.
        startAct(context, 0, "");
    }

    /**
     * 打开指定页，并按经纪人名字搜索
     */
    public static void startAct(Context context, int page, String agentName) {
        Intent intent = new Intent(context, TeamOrderAct465.class);
        intent.putExtra(EXTRA_PAGE, page);
        intent.putExtra(EXTRA_AGENT_NAME, agentName);
        // Starting an activity from a non-Activity context, such as the application context, needs
        // NEW_TASK, so the flag is added only in that case.
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.team_activity_order;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPage = getIntent().getIntExtra(EXTRA_PAGE, 0);
        // Example: a page of 2 or -1 falls back to 0, because KINDS has two entries.
        if (mPage < 0 || mPage >= KINDS.length) mPage = 0;
        mAgentName = getIntent().getStringExtra(EXTRA_AGENT_NAME);
        // A null name becomes empty, so the search field and the fragments never receive null.
        if (mAgentName == null) mAgentName = "";
        initView();
        registerListener();
    }

    private void initView() {
        tvTitle = (TextView) findViewById(R.id.title);
        etSearch = (ClearEditText) findViewById(R.id.et_search);
        mTabLayout = (CommonTabLayout) findViewById(R.id.tab_team_order);
        mPager = (ViewPager) findViewById(R.id.view_pager);
        tvTitle.setText(getString(R.string.title_activity_team_order));
        etSearch.setText(mAgentName);
        String[] titles = getResources().getStringArray(R.array.team_activity_order_tab_titles);
        ArrayList<CustomTabEntity> entities = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        // titles must have at least KINDS.length entries, one per page, in the same order.
        for (int i = 0; i < KINDS.length; i++) {
            entities.add(new TabEntity(titles[i], R.mipmap.ic_launcher, R.mipmap.ic_launcher));
            fragments.add(TeamOrderFragment.createFrg(KINDS[i], mAgentName));
        }
        mPager.setAdapter(new FragmentViewPagerAdapter(getSupportFragmentManager(), fragments));
        // Keeps both pages alive, so a page that is off screen still exists when a keyword event
        // is posted.
        mPager.setOffscreenPageLimit(fragments.size());
        mTabLayout.setTabData(entities);
        // Pager and tab are set separately here because the listeners that link them are
        // registered only afterwards, in registerListener.
        mPager.setCurrentItem(mPage);
        mTabLayout.setCurrentTab(mPage);
    }

    private void registerListener() {
        findViewById(R.id.tool_bar_btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mPage = position;
                mTabLayout.setCurrentTab(position);
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The Search and Done keys both start a search; other actions return false and get
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
                    searchKeyword(etSearch.getText().toString().trim());
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 按经纪人名字搜索：当前页马上刷新，其他页在显示时刷新
     */
    public void searchKeyword(String agentName) {
        // Turns null into an empty string; keyboard input is already trimmed by the caller.
        String keyword = TextUtils.isEmpty(agentName) ? "" : agentName;
        // The field is rewritten only when its text differs, so a search from the keyboard does
        // not move the cursor; after a rewrite the cursor goes to the end.
        if (!keyword.equals(etSearch.getText().toString())) {
            etSearch.setText(keyword);
            etSearch.setSelection(keyword.length());
        }
        // The kind is read from mPage when the event is posted; for example, page 1 posts kind 2.
        EventBus.getDefault().post(new TeamOrderKeyWordChangeEvent(keyword, KINDS[mPage]));
    }
}
