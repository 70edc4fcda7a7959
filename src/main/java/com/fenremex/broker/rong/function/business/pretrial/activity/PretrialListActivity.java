/*
 * Shows the user's pretrials as two pages, in progress and history, inside one container, with two
 * tabs to switch between them. onCreate calls initView. initView sets up the title bar, then
 * createPage builds the two fragments and switchPage(0) opens the first page. switchPage keeps the
 * tab check marks, the indicators and the fragment visibility in step, so only the chosen page's
 * tab is checked and only its fragment is shown. Any HomePageEvent closes the screen.
 */
package com.fenremex.broker.rong.function.business.pretrial.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.eventbus.HomePageEvent;
import com.fenremex.broker.rong.function.business.pretrial.fragment.PretrialFragment;
import com.fenremex.broker.rong.widget.swipeback.SwipeBackActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description: 我的预审管理列表
 */

public class PretrialListActivity extends SwipeBackActivity {

    /**
     * Filled in by the view binder and set back to null by its unbind.
     */
    @Bind(R.id.title)
    TextView tvTitle;

    @Bind(R.id.v_divider)
    View vDividerOfTitleBar;

    @Bind(R.id.text_tab_01)
    CheckedTextView textTab01;
    @Bind(R.id.indicator_tab_01)
    View indicatorTab01;

    @Bind(R.id.text_tab_02)
    CheckedTextView textTab02;
    @Bind(R.id.indicator_tab_02)
    View indicatorTab02;

    /**
     * The list index is the page position and also sets the fragment tag "pretrial_page_" + index:
     * 0 is fmHanding and 1 is fmHistory.
     */
    private List<PretrialFragment> fragments;
    private PretrialFragment fmHanding;
    private PretrialFragment fmHistory;

    /**
     * Starts the list with no extras, so it always opens on the first tab.
     */
    public static void startAct(Context context){
        Intent intent=new Intent(context, PretrialListActivity.class);
        context.startActivity(intent);
    }


    @OnClick({R.id.text_tab_01, R.id.text_tab_02, R.id.tool_bar_btn_back})
    @Override
    public void onClick(View v) {
        // Tab clicks reuse switchPage, so a click and the initial selection follow the same path.
        switch (v.getId()){
            case R.id.text_tab_01:
                switchPage(0);
                break;
            case R.id.text_tab_02:
                switchPage(1);
                break;
            case R.id.tool_bar_btn_back:
                finish();
                break;

        }
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_pretrial_list_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView uses the bound view fields and runs after super.onCreate.
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initView() {
        tvTitle.setText(getString(R.string.title_activity_pretrial_list));
        vDividerOfTitleBar.setVisibility(View.GONE);

        createPage();
        switchPage(0);
    }

    /**
     * A fragment is looked up by its tag before a new one is made, so fragments the fragment
     * manager restored after recreation are reused instead of being added a second time.
     */
    private void createPage() {
        fragments=new ArrayList<>();
        fmHanding=(PretrialFragment) getSupportFragmentManager().findFragmentByTag("pretrial_page_0");
        if (fmHanding==null) {
            fmHanding= PretrialFragment.createHandingFrg();
        }
        fragments.add(fmHanding);
        fmHistory=(PretrialFragment) getSupportFragmentManager().findFragmentByTag("pretrial_page_1");
        if (fmHistory==null) {
            fmHistory=PretrialFragment.createHistoryFrg();
        }
        fragments.add(fmHistory);
    }

    private void switchPage(int pos) {

        // With two fragments only 0 and 1 pass; any other position leaves the tabs and pages
        // unchanged.
        if(pos<0||pos>fragments.size()-1){
            return;
        }

        // Both tabs are reset first, so exactly one ends up checked with its indicator visible.
        textTab01.setChecked(false);
        textTab02.setChecked(false);
        indicatorTab01.setVisibility(View.INVISIBLE);
        indicatorTab02.setVisibility(View.INVISIBLE);

        switch (pos){
            case 0:
                textTab01.setChecked(true);
                indicatorTab01.setVisibility(View.VISIBLE);
                break;
            case 1:
                textTab02.setChecked(true);
                indicatorTab02.setVisibility(View.VISIBLE);
                break;

        }

        // Each fragment gets its own transaction. On the first switchPage(0), fragment 0 is added
        // and left visible, while fragment 1 is added and hidden in the same transaction. A later
        // switchPage(1) only shows 1 and hides 0.
        for (int i=0;i<fragments.size();i++){
            PretrialFragment fragment=fragments.get(i);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

            if (!fragment.isAdded()) {
                // The tag given here is the one createPage searches for.
                transaction.add(R.id.fl_container, fragment, "pretrial_page_" + i); // 第一次使用时添加当前的fragment
            }

            if(i==pos){
                if (fragment.isHidden()){
                    transaction.show(fragment);
                }
            }else {
                if (!fragment.isHidden()){
                    transaction.hide(fragment);
                }
            }

            transaction.commit();
        }

    }

    /**处理回到首页事件**/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventHomePage(HomePageEvent event){
        // Closes this list when a HomePageEvent is posted, for example by PretrialSuccessAct when
        // it leaves.
        finish();
    }




}
