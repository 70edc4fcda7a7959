/*
 * Shows an agent's orders in five tabs, each backed by its own AgentOrderListFragment. All five
 * fragments share one container, and switching shows one fragment and hides the others. onCreate
 * reads a starting status from the intent, builds the tabs, creates or recovers the fragments,
 * selects the starting tab, and only then registers the listeners. Trimmed search text is sent to
 * all five fragments at once, so every tab filters by the same keyword.
 */
package com.fenremex.broker.rong.function.business.order.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.business.order.fragment.AgentOrderListFragment;
import com.fenremex.broker.rong.utils.ZPLog;
import com.fenremex.broker.rong.widget.ClearEditText;
import com.fenremex.broker.rong.widget.swipeback.SwipeBackActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 经纪人订单列表界面
 */
public class AgentOrderListActivity extends SwipeBackActivity {
    /**
     * Intent extra that holds the starting tab index. onCreate reads it with 0 as the default.
     */
    private static final String EXTRA_DEFAULT_STATUS = "extra_default_status";
    /**
     * Also the prefix of each fragment's tag, for example "AgentOrderListActivity2" for the third
     * tab, so findFragment can recover fragments after the activity is recreated.
     */
    private static final String TAG = "AgentOrderListActivity";
    @Bind(R.id.tab_layout)
    TabLayout mTabLayout;

    private String[] mTabTitles;
    private List<AgentOrderListFragment> mFragments;
    private AgentOrderListFragment fmAll,fmSign,fmLend,fmRate,fmFinished;
    private int status;
    @Bind(R.id.et_search)
    ClearEditText etSearch;
    @Bind(R.id.title)
    TextView tvTitle;
    @Bind(R.id.v_divider)
    View vDividerOfTitle;

    public static void startAct(Context context) {
        Intent intent = new Intent(context, AgentOrderListActivity.class);
        context.startActivity(intent);
    }

    /**
     * status picks the first tab shown, following the fragment order in initFragments: 0 all, 1
     * sign, 2 lend, 3 rate, 4 finished. Any other value falls back to the first tab.
     */
    public static void startAct(Context context, int status) {
        Intent intent = new Intent(context, AgentOrderListActivity.class);
        intent.putExtra(EXTRA_DEFAULT_STATUS, status);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_agent_order_list;
    }

    @Override
    @OnClick({R.id.tool_bar_btn_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tool_bar_btn_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be read before initView, because initFragments uses it to choose the first visible
        // tab.
        status = getIntent().getIntExtra(EXTRA_DEFAULT_STATUS,0);
        initView();
        registerListener();
    }

    /**
     * Tabs are built before fragments because initFragments ends by selecting a tab, and the tab
     * must already exist.
     */
    private void initView() {
        initTabLayout();
        initFragments();
        tvTitle.setText(getString(R.string.title_activity_agent_order_list));
        vDividerOfTitle.setVisibility(View.GONE);
    }

    private void registerListener() {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Runs after every edit, so each keystroke starts a search in all five fragments.
            // Clearing the box sends an empty keyword.
            @Override
            public void afterTextChanged(Editable s) {
                String keyword = etSearch.getText().toString().trim();
                searchOrder(keyword);
            }
        });
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab position is used directly as the fragment index, so the titles in the
                // string array must follow the fragment order.
                switchFragment(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    private void searchOrder(String keyword) {
        fmAll.search(keyword);
        fmSign.search(keyword);
        fmLend.search(keyword);
        fmRate.search(keyword);
        fmFinished.search(keyword);
    }

    /**
     * The tab count comes from the string array, while the fragment list always has five entries.
     * selectTab checks its index against the tab count.
     */
    private void initTabLayout() {
        mTabTitles = getResources().getStringArray(R.array.agent_order_list_tab_title);
        for (int i = 0; i < mTabTitles.length; i++) {
            TabLayout.Tab tab = mTabLayout.newTab().setText(mTabTitles[i]);
            mTabLayout.addTab(tab);
        }
    }

    /**
     * Each fragment is first looked up by tag, so after recreation the instance already held by
     * the fragment manager is reused instead of being added again. A new fragment is made only
     * when none is found. For example, status 3 gives pos 3, which shows the rate fragment and
     * selects the fourth tab. Status 7 matches no case and keeps pos 0.
     */
    private void initFragments() {
        mFragments = new ArrayList<>();
        fmAll = findFragment(0);
        if (fmAll == null) fmAll = AgentOrderListFragment.getInstanceByAllStatus();
        mFragments.add(fmAll);//all
        fmSign = findFragment(1);
        if (fmSign == null) fmSign = AgentOrderListFragment.getInstanceByWaitSign();
        mFragments.add(fmSign);//sign
        fmLend = findFragment(2);
        if (fmLend == null) fmLend = AgentOrderListFragment.getInstanceByWaitLend();
        mFragments.add(fmLend);//lend
        fmRate = findFragment(3);
        if (fmRate == null) fmRate = AgentOrderListFragment.getInstanceByWaitRate();
        mFragments.add(fmRate);//rate
        fmFinished = findFragment(4);
        if (fmFinished == null) fmFinished = AgentOrderListFragment.getInstanceByFinished();
        mFragments.add(fmFinished);//finished
        int pos = 0;
        switch (status) {
            case 0:
                pos = 0;
                break;
            case 1:
                pos = 1;
                break;
            case 2:
                pos = 2;
                break;
            case 3:
                pos = 3;
                break;
            case 4:
                pos = 4;
                break;
        }
        switchFragment(pos);
        selectTab(pos);
    }

    /**
     * A position outside the tab range is ignored, and no tab is selected.
     */
    private void selectTab(int position){
        if(position >= 0 && position < mTabLayout.getTabCount()){
            mTabLayout.getTabAt(position).select();
        }
    }

    private AgentOrderListFragment findFragment(int index) {
        return (AgentOrderListFragment) getSupportFragmentManager().findFragmentByTag(TAG + index);
    }

    /**
     * In one transaction, adds any fragment not yet added under the tag TAG plus its index, shows
     * the chosen fragment and hides the rest. A show or hide is skipped when the fragment is
     * already in that state.
     */
    private void switchFragment(int position) {
        if (position >= 0 && position <= mFragments.size()) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            for (int i = 0; i < mFragments.size(); i++) {
                AgentOrderListFragment fm = mFragments.get(i);
                if (!fm.isAdded()) {
                    transaction.add(R.id.fl_container, fm, TAG + i);
                }
                if (position == i) {
                    if (fm.isHidden()) {
                        transaction.show(fm);
                    }
                } else {
                    if (!fm.isHidden()) {
                        transaction.hide(fm);
                    }
                }
            }
            transaction.commit();

        } else {
            // A rejected position is only logged, and the visible fragment stays as it was.
            ZPLog.getInstance().error(this.getClass().getCanonicalName() + " -->> position is out of the bound");
        }
    }
}
