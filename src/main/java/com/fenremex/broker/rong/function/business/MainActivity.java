/*
 * Hosts the app's bottom-tab home screen: a paging view holds the tab fragments (home, orders,
 * conversation list, profile on a fresh start), the first two chosen by the user's role, and a
 * bottom bar whose 1-based tab numbers map to 0-based page indexes. onCreate must run init first,
 * then build or restore the fragment list, then attach the adapter, after which intent extras may
 * pick a tab or open a chat, pretrial or preview screen. A presenter runs the version check and
 * profile refresh. EventBus subscribers switch tabs, update a badge and react to logout or role
 * change, and the chat listener added in onCreate is removed in onDestroy.
 */
package com.fenremex.broker.rong.function.business;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.hyphenate.chat.ChatClient;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.eventbus.BindEvent;
import com.fenremex.broker.rong.eventbus.BottomBarCountEvent;
import com.fenremex.broker.rong.eventbus.BottomBarEvent;
import com.fenremex.broker.rong.eventbus.EMMessageReceivedEvent;
import com.fenremex.broker.rong.eventbus.LoginOutEvent;
import com.fenremex.broker.rong.eventbus.RoleRevokeManagerEvent;
import com.fenremex.broker.rong.function.addition.AppManager;
import com.fenremex.broker.rong.function.addition.RoleHelper;
import com.fenremex.broker.rong.function.addition.SpManager;
import com.fenremex.broker.rong.function.addition.UserAccountManager;
import com.fenremex.broker.rong.function.business.base.BasePskActivity;
import com.fenremex.broker.rong.function.business.dialog.GuideBindWechatDialog;
import com.fenremex.broker.rong.function.business.home.fragment.AgentHomeFrg460;
import com.fenremex.broker.rong.function.business.home.fragment.ManagerHomeFrg;
import com.fenremex.broker.rong.function.business.login.activity.LoginActivity;
import com.fenremex.broker.rong.function.business.main.MineFrg;
import com.fenremex.broker.rong.function.business.main.fragment.orders.AgentOrderHomeFrg;
import com.fenremex.broker.rong.function.business.main.fragment.orders.ManagerOrderHomeFrg;
import com.fenremex.broker.rong.function.business.personal.qrcode.QRCodeScanActivity;
import com.fenremex.broker.rong.function.business.pretrial.activity.PretrialSummaryActivity;
import com.fenremex.broker.rong.function.business.pretrial.activity.PretrialSummaryCMActivity;
import com.fenremex.broker.rong.function.business.product.fragment.NewProductFragment;
import com.fenremex.broker.rong.function.business.tray.view.TrayPreviewActivity;
import com.fenremex.broker.rong.function.business.update.version.CheckVersion;
import com.fenremex.broker.rong.function.external.baidulocation.BaiduLocationHelper;
import com.fenremex.broker.rong.function.external.easemob.activity.ChatActivity;
import com.fenremex.broker.rong.function.external.easemob.fragment.ZPConversationListFrg;
import com.fenremex.broker.rong.function.external.easemob.manager.EaseListenerHelper;
import com.fenremex.broker.rong.function.otherbase.FragmentViewPagerAdapter;
import com.fenremex.broker.rong.mvp.contract.IMain;
import com.fenremex.broker.rong.mvp.presenter.MainPresenter;
import com.fenremex.broker.rong.request.bean.UserInfo;
import com.fenremex.broker.rong.utils.MLinkHelper;
import com.fenremex.broker.rong.utils.StatusBarUtil;
import com.fenremex.broker.rong.utils.ZPLog;
import com.fenremex.broker.rong.widget.BottomBarLayout;
import com.fenremex.broker.rong.widget.CircleView;
import com.fenremex.broker.rong.widget.NoScrollViewPager;
import com.fenremex.broker.rong.widget.dialog.AskDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页Activity
 */
public class MainActivity extends BasePskActivity implements BottomBarLayout.OnItemSelectedListener, IMain.view {

    //当前展示的第几个跟某些判断结合使用,防止重新加载.
    public int currentIndex;
    /**
     * Fragment last chosen through the bottom bar. It stays null until the first selection, so the
     * reselect refresh and back handling do nothing before then.
     */
    private Fragment currentFragment;

    //上次点击时间 用两次back键退出程序。
    private long exitTime;// 退出时间

    //处理主要依靠viewpager+adapter
    private List<Fragment> tabFragments;
    /**
     * Built once in onCreate over tabFragments, so the list must be complete by then;
     * onOnItemSelected reads fragments back through it.
     */
    private FragmentViewPagerAdapter pagerAdapter;
    private BottomBarLayout mBottomView;
    private MainPresenter mainPresenter;
    @Bind(R.id.manager_count) LinearLayout managerCount;
    @Bind(R.id.pager_main) NoScrollViewPager pagerMain;

    /**
     * Used when asking for location permission in getCityInformation and matched again in
     * onRequestPermissionsResult.
     */
    private final int REQUEST_CODE_PERMISSION_FOR_BAIDU_LOCATION = 4097;

    /**
     * Boolean extra; when true, guideBindInvitationCode may prompt for a referrer.
     */
    public static final String EXTRA_FROM_LOGIN = "extra_from_login";

    // 退出到主页面 并设置主页面显示某一项
    public static void goToHome(Context context) {
        // Page 0 is the home tab.
        goToHome(context, 0);
    }

    // 退出到主页面 并设置主页面显示某一项
    public static void goToHome(Context context, int flag) {
        // Finishes every tracked activity first so the new MainActivity starts alone. The flag is
        // read in onCreate, or in onNewIntent when an existing instance receives the intent.
        AppManager.getAppManager().finishAllActivity();
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("flag", flag);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Looked up before init, which registers this activity as the bar's listener.
        mBottomView = (BottomBarLayout) findViewById(R.id.activity_main_bottomview);

        init();
        // init must come before both branches because it creates the empty tabFragments list and
        // loads tagArr, which processState iterates.
        if (savedInstanceState == null) {//第一次创建
            currentIndex = 0;//当前第一个被加到tab里fragment选中
            initFragments();
        } else {//内存不足销毁重新恢复后
            processState(savedInstanceState);
        }
        // The adapter is created only after either branch has filled the list.
        pagerAdapter = new FragmentViewPagerAdapter(getSupportFragmentManager(), tabFragments);
        pagerMain.setAdapter(pagerAdapter);//设置适配器
        // A limit equal to the page count (4 on a fresh start) keeps every tab's fragment alive
        // while switching.
        pagerMain.setOffscreenPageLimit(tabFragments.size());//最大的缓存个数
        pagerMain.setSmoothScroll(false);//切换时不平滑滚动
        // Default -1 means no tab was requested; only 0 to size-1 is accepted. For example, flag 2
        // selects page 2 and bottom tab 3, since the bar counts from 1.
        int flag = getIntent().getIntExtra("flag", -1);
        if (flag >= 0 && flag < tabFragments.size()) {
            currentIndex = flag;
            mBottomView.resetState();
            mBottomView.setCurrentState(flag + 1);
            mBottomView.currentTab = flag + 1;
        }
        // Shows either the requested page or currentIndex as set by init or restored from saved
        // state.
        requestToShow(currentIndex);


        // Must exist before the version dialog can be closed, since closeCheckVersionDialog and
        // onActivityResult go through this field.
        mainPresenter = new MainPresenter(this);
        mainPresenter.checkVersion(this);

        mainPresenter.getLatestPersonalInfo();//准备更新用户信息.

        // Paired with removeListener in onDestroy.
        EaseListenerHelper.getInstance().addListener();//监听环信消息

        checkEntryChatting();

        checkWechatMLink(getIntent());

        getCityInformation();

        guideBindInvitationCode();

        guideChannelManagerBindWechatAccount();

        // A non-empty filePath opens the preview with a save button on top of the home screen;
        // onNewIntent does the same.
        String filePath = getIntent().getStringExtra("filePath");
        if (!TextUtils.isEmpty(filePath)) {
            TrayPreviewActivity.startActWithSaveButton(this, filePath);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initStatusBar() {

        // The light-mode call below runs in both cases, after the bar style is chosen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setTransparentForImageViewInFragment(this, null); // 6.0 以及以上为透明
        } else {
            StatusBarUtil.setTranslucentForImageViewInFragment(this, null); // 6.0 以下为半透明
        }
        StatusBarUtil.setLightMode(this); //设置状态栏上面字体图片颜色
    }

    private void checkEntryChatting() {
        // A chat opens only when the target name is set, differs from the logged-in user, and the
        // sender equals the logged-in user. With no stored user data the current name is empty, so
        // a null sender does not match and nothing opens.
        String toEaseUsername = getIntent().getStringExtra("toEaseUsername");
        String formEaseUsername = getIntent().getStringExtra("fromEaseUsername");
        String currentEaseUsername = "";
        if (UserAccountManager.getInstance().getData() != null) {
            currentEaseUsername = UserAccountManager.getInstance().getData().getEaseMobUserName();
        }
        if (!TextUtils.isEmpty(toEaseUsername) && !TextUtils.equals(toEaseUsername, currentEaseUsername)
                && TextUtils.equals(currentEaseUsername, formEaseUsername)) {
            ChatActivity.startAct(this, toEaseUsername);
        }
    }

    private void checkWechatMLink(Intent intent) {
        // Parses the extra into an action and follows one of three branches. Each branch opens a
        // screen only if the link's pretrial data exists and its mobile equals the logged-in
        // user's, so a link for another account is ignored. Unknown actions and an empty extra do
        // nothing.
        String wechatMLinkExtra = intent.getStringExtra("wechatMLinkExtra");
        if (!TextUtils.isEmpty(wechatMLinkExtra)) {
            String action = MLinkHelper.getInstance().getAction(wechatMLinkExtra);
            if (MLinkHelper.getInstance().isMinePretrialPend(action)
                    || MLinkHelper.getInstance().isMinePretrialProcessed(action)) {//跳入「我的预审」Activity
                MLinkHelper.MLinkExtraDataPretrial pretrialData = MLinkHelper.getInstance().getPretrialData(wechatMLinkExtra);
                if (pretrialData != null) {
                    UserInfo.Data userInfo = UserAccountManager.getInstance().getData();
                    if (userInfo != null
                            && TextUtils.equals(userInfo.getMobile(), pretrialData.getMobile())) {
                        PretrialSummaryActivity.startActAndSwitchTab(this, pretrialData.getName(), pretrialData.getIdCardNo(), pretrialData.getType());
                    }
                }
            } else if (MLinkHelper.getInstance().isChannelPretrialPend(action)) {
                MLinkHelper.MLinkExtraDataPretrial pretrialData = MLinkHelper.getInstance().getPretrialData(wechatMLinkExtra);
                if (pretrialData != null) {
                    UserInfo.Data userInfo = UserAccountManager.getInstance().getData();
                    if (userInfo != null
                            && TextUtils.equals(userInfo.getMobile(), pretrialData.getMobile())) {
                        // The two channel branches differ only in the tab argument passed to the
                        // same screen.
                        PretrialSummaryCMActivity.startActAndSwitchTab(this, 5);
                    }
                }
            } else if (MLinkHelper.getInstance().isChannelPretrialProcessed(action)) {
                MLinkHelper.MLinkExtraDataPretrial pretrialData = MLinkHelper.getInstance().getPretrialData(wechatMLinkExtra);
                if (pretrialData != null) {
                    UserInfo.Data userInfo = UserAccountManager.getInstance().getData();
                    if (userInfo != null
                            && TextUtils.equals(userInfo.getMobile(), pretrialData.getMobile())) {
                        PretrialSummaryCMActivity.startActAndSwitchTab(this, 6);
                    }
                }
            }
        }
    }

    private void getCityInformation() {
        // With permission held, location starts at once; otherwise the request result reaches
        // onRequestPermissionsResult, which starts it.
        if (BaiduLocationHelper.getInstance().checkPermission(this)) {
            BaiduLocationHelper.getInstance().start();
        } else {
            ActivityCompat.requestPermissions(this, BaiduLocationHelper.permissions,
                    REQUEST_CODE_PERMISSION_FOR_BAIDU_LOCATION);

        }
    }

    private void guideBindInvitationCode() {
        // Prompts only right after login, with user data present and no master name; the ensure
        // button opens the QR scanner.
        boolean isFromLogin = getIntent().getBooleanExtra(EXTRA_FROM_LOGIN, false);
        if (isFromLogin && UserAccountManager.getInstance().getData() != null) {
            // True when the user has no master name.
            boolean hasBindInvitationCode = UserAccountManager.getInstance().getData().getMasterName() == null;
            if (hasBindInvitationCode) {
                new AskDialog.Builder(this).title("您暂时还没有推荐人，是否扫码推荐人获取更多的贷款申请次数？")
                        .ensureText("去扫码").addEnsureListener(new AskDialog.OnEnsureListener() {
                    @Override
                    public void onEnsure() {
                        QRCodeScanActivity.startAct(mAct);
                    }
                }).show();
            }
        }
    }

    private void guideChannelManagerBindWechatAccount() {
        // Uses the same role test as pageCreate, so only users given the manager tabs can see
        // this; the dialog appears when no open id is stored.
        if (RoleHelper.hasChannelPrivilege() && !RoleHelper.isChannelManagerEnableAgentVersion()) {
            UserInfo.Data data = UserAccountManager.getInstance().getData();
            if (data != null && TextUtils.isEmpty(data.getOpenId())) { // 渠道经理没有微信
                GuideBindWechatDialog dialog = new GuideBindWechatDialog(this);
                dialog.show();
            }
        }

    }


    public void init() {
        currentIndex = 0;
        // Needs mBottomView already found, since the next step registers this activity on it.
        tabFragments = new ArrayList<Fragment>();

        //初始化tab
        mBottomView.setItemSelectedListener(this);

        //获取一些字符串资源
        tagArr = getResources().getStringArray(R.array.tab_fragment_tag);
    }

    private void initFragments() {
        pageCreate();
    }

    /**
     * 初始化 pager 并处理.
     */
    private void pageCreate() {
        // Page order is fixed as home, orders, conversations, profile, matching bottom tabs 1 to
        // 4. The role test picks manager or agent versions of the first two and must agree with
        // the one in processState.
        if (RoleHelper.hasChannelPrivilege() && !RoleHelper.isChannelManagerEnableAgentVersion()) {
            tabFragments.add(ManagerHomeFrg.createFrg());
        } else {
            tabFragments.add(AgentHomeFrg460.createFrg());
        }
        if (RoleHelper.hasChannelPrivilege() && !RoleHelper.isChannelManagerEnableAgentVersion()) {
            tabFragments.add(ManagerOrderHomeFrg.createFrg());
        } else {
            tabFragments.add(AgentOrderHomeFrg.createFrg());
        }


        tabFragments.add(ZPConversationListFrg.createFrg());
        tabFragments.add(new MineFrg());
    }

    /**
     * The bar reports 1-based indexes and the page is index minus one. Reselecting the current
     * tab, such as tab 2 while currentIndex is 1, auto-refreshes the order fragment before the
     * page is shown again.
     */
    @Override
    public void onOnItemSelected(int index, View itemView) {
        //判断点击 的是不是同一个再次刷新.不是同个切换上一个并刷新新建的.
        if (currentIndex == index - 1) {
            if (currentFragment != null && currentFragment instanceof AgentOrderHomeFrg) {
                ((AgentOrderHomeFrg) currentFragment).autoRefresh();
            } else if(currentFragment!=null && currentFragment instanceof ManagerOrderHomeFrg) {
                ((ManagerOrderHomeFrg) currentFragment).autoRefresh();
            }
        }
        currentIndex = index - 1;
        // Taken from the adapter so it matches the page being shown.
        currentFragment = pagerAdapter.getItem(currentIndex);
        showCurrentFragment(currentIndex);
    }

    /**
     * 展示当前所选的fragment
     */
    @SuppressLint("NewApi")
    public void showCurrentFragment(int currentIndex) {
        pagerMain.setCurrentItem(currentIndex);
    }

    /**
     * When page 1 holds a product fragment it may consume the press. Otherwise two presses within
     * 2000 ms exit: a press at 5000 ms after one at 4000 ms exits, while one at 7000 ms only shows
     * the hint again and resets the timer.
     */
    @Override
    public void onBackPressed() {
        if (currentIndex == 1 && currentFragment instanceof NewProductFragment) {
            if (((NewProductFragment) currentFragment).onBackPressed()) {
                return;
            }
        }


        //两次back更新退出
        if (System.currentTimeMillis() - exitTime > 2000) {
            showToast("再按一次退出应用");
            exitTime = System.currentTimeMillis();
        } else {
            exit();
        }
    }

    /**
     * Saves the 0-based page under the key processState reads back.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putInt("index", currentIndex);// 保存当前选中项
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Unlike onCreate, a missing flag defaults to 0, so a new intent without one shows the
        // home page, and the bar is set to flag plus one to match.
        int flag = intent.getIntExtra("flag", 0);
        // Makes later getIntent calls see this intent's extras.
        setIntent(intent);
        final Handler handler = new Handler();
        mBottomView.resetState();
        showCurrentFragment(flag);
        mBottomView.setCurrentState(flag + 1);
        mBottomView.currentTab = flag + 1;

        String filePath = intent.getStringExtra("filePath");
        if (!TextUtils.isEmpty(filePath)) {
            TrayPreviewActivity.startActWithSaveButton(this, filePath);
        }

        checkWechatMLink(intent);
    }

    /**
     * Fragment tags from a string array resource, loaded in init; their order sets the restored
     * page order.
     */
    private String[] tagArr;

    /**
     * Restores the saved page, then for each tag reuses a fragment the FragmentManager kept under
     * that tag or creates one for that position, rebuilding tabFragments in tag order. A tag past
     * the fourth with no stored fragment adds nothing.
     */
    private void processState(Bundle savedInstanceState) {
        //恢复数据
        currentIndex = savedInstanceState.getInt("index", currentIndex);

        //尝试恢复fragment.
        for (String aTagArr : tagArr) {
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(aTagArr);
            if (fragment == null) {
                if (aTagArr.equals(tagArr[0])) {

                    if (RoleHelper.hasChannelPrivilege() && !RoleHelper.isChannelManagerEnableAgentVersion()) {
                        tabFragments.add(ManagerHomeFrg.createFrg());
                    } else {
                        tabFragments.add(AgentHomeFrg460.createFrg());
                    }

                } else if (aTagArr.equals(tagArr[1])) {
                    if (RoleHelper.hasChannelPrivilege() && !RoleHelper.isChannelManagerEnableAgentVersion()) {
                        tabFragments.add(ManagerOrderHomeFrg.createFrg());
                    } else {
                        tabFragments.add(AgentOrderHomeFrg.createFrg());
                    }

                } else if (aTagArr.equals(tagArr[2])) {
                    fragment = ZPConversationListFrg.createFrg();
                    tabFragments.add(fragment);
                } else if (aTagArr.equals(tagArr[3])) {
                    Fragment mineFragment = new MineFrg();
                    tabFragments.add(mineFragment);
                }
            } else {
                tabFragments.add(fragment);
            }
        }
    }

    /** 退出操作 无延迟 */
    private void exit() {
        // Clears the stored invitation code before the app manager shuts the app down.
        SpManager.getInstance().removeInvitationCode();
        AppManager.getAppManager().exit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from the version-check request closes its dialog through the presenter.
        if (CheckVersion.REQUESTCODE == requestCode) {
            closeCheckVersionDialog();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE_PERMISSION_FOR_BAIDU_LOCATION:
                // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the sum is 0 only when
                // every result is granted; one denial out of two gives -1 and location does not
                // start. An empty result array also sums to 0.
                int result = 0;
                for (int i = 0; i < grantResults.length; i++) {
                    result += grantResults[i];
                }
                if (result == PackageManager.PERMISSION_GRANTED) {
                    BaiduLocationHelper.getInstance().start();
                }
                break;
            default:
                // Other request codes are left to the superclass.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    /**
     * IMain view callback; onCreate also uses it to show the first page.
     */
    @Override
    public void requestToShow(int position) {
        showCurrentFragment(position);
    }

    @Override
    public void closeCheckVersionDialog() {
        mainPresenter.closeCheckVersionDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the chat listener added in onCreate.
        EaseListenerHelper.getInstance().removeListener();
    }

    /**
     * Clears the stored invitation code once binding succeeds, then shows a confirmation without a
     * cancel button.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBindSuccessEvent(BindEvent bindEvent) {
        SpManager.getInstance().removeInvitationCode();
        new AskDialog.Builder(this).title("提示").tip("您已经成功绑定邀请码").showCancel(false).ensureText("确定").show();
    }

    /**
     * Clears cached account data and the invitation code, shows the event message if any, logs out
     * of the chat client if it has logged in before, then after 2000 ms opens the login screen and
     * finishes all tracked activities.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginOut(LoginOutEvent loginOutEvent) {
        UserAccountManager.getInstance().doLogoutAndClearUserInfoCache();
        SpManager.getInstance().removeInvitationCode();
        if (!TextUtils.isEmpty(loginOutEvent.getMsg())) {
            showToast(loginOutEvent.getMsg());
        }
        //环信退出登录
        if (ChatClient.getInstance().isLoggedInBefore()) {
            ChatClient.getInstance().logout(false, new com.hyphenate.helpdesk.callback.Callback() {
                @Override
                public void onSuccess() {
                    ZPLog.getInstance().debug("环信退出登录成功");
                }

                @Override
                public void onError(int i, String s) {
                    ZPLog.getInstance().debug("环信退出登录失败");
                    ZPLog.getInstance().debug("code--->>>" + i);
                    ZPLog.getInstance().debug("message--->>>" + s);
                }

                @Override
                public void onProgress(int i, String s) {
                }
            });
        }
        // The delayed task does not wait for the chat logout callback, so the login screen opens
        // whether logout succeeds or fails.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent login = new Intent(MainActivity.this, LoginActivity.class);
                MainActivity.this.startActivity(login);
                AppManager.getAppManager().finishAllActivity();
            }
        }, 2000);

    }

    /**
     * Event positions are 0-based; the bar is reset and set to position plus one, as in onCreate.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSelectedTab(BottomBarEvent bottomBarEvent) {
        int position = bottomBarEvent.getTabPosition();
        mBottomView.resetState();
        showCurrentFragment(position);
        mBottomView.setCurrentState(position + 1);
        mBottomView.currentTab = position + 1;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventEMMessageRecived(EMMessageReceivedEvent event) {
    }

    /**
     * Only position 1 is handled and other positions are ignored. Both badge views are hidden
     * first so a stale badge clears. A count of 0 or less leaves them hidden; otherwise a count of
     * 3 with numbers enabled shows "3", and with numbers disabled a small dot appears.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventTabCountChange(BottomBarCountEvent event) {
        switch (event.getPos()) {
            case 1:
                //底部栏未就绪时不处理
                if (mBottomView == null) break;
                mBottomView.getBottom_num2().setVisibility(View.GONE);
                mBottomView.getBottom_num2_small().setVisibility(View.GONE);
                //数目无效不显示样式
                if (event.getCount() <= 0) {
                    break;
                }

                if (event.isEnableNumber()) {//是否显示数字
                    mBottomView.getBottom_num2().setVisibility(View.VISIBLE);
                    mBottomView.getBottom_num2().setText(String.format("%1$d", event.getCount()));
                } else {//否则显示小红点
                    mBottomView.getBottom_num2_small().setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Clears the task and starts a fresh MainActivity with no saved state, so onCreate runs
     * pageCreate again and the tabs follow the new role.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRoleRevokeManager(RoleRevokeManagerEvent event) {
        showToast("您的身份发生了改变~");
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }


    /**
     * 设置底部标题
     *
     */
    public void setTabBar(int currentTab) {
        mBottomView.setTabBar(currentTab);

    }

    /**
     * Sets only the bar's tab number, which elsewhere is the page plus one; the pager does not
     * move.
     */
    public void setFlagTab(int currentTab) {
        mBottomView.currentTab = currentTab;
    }

    /**
     * Returns null when the bar has not been found yet.
     */
    public CircleView getBottomMsgView() {
        return mBottomView == null ? null : mBottomView.getBottom_num3();
    }
}
