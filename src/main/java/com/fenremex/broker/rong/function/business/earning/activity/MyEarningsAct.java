/*
 * Shows the current account's earnings. On creation it reads the cached account to decide whether
 * a bank card is bound, then requests an earnings summary and fills four amount fields and a line
 * chart from it. Clicks from the toolbar, the withdraw button, the explanation button and the
 * popup menu all land in one onClick switch keyed on view id. A withdrawal first fetches the
 * withdrawable amount and then opens the apply screen for a result; a successful return reloads
 * the summary. The bindCard flag is set in onCreate, by a certification event or by a returned
 * result, and is read when withdrawing.
 */
package com.fenremex.broker.rong.function.business.earning.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.github.mikephil.charting.charts.LineChart;
import com.fenremex.broker.rong.App;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.eventbus.CertifyEvent;
import com.fenremex.broker.rong.function.addition.UserAccountManager;
import com.fenremex.broker.rong.function.business.personal.CertificationActivity;
import com.fenremex.broker.rong.function.business.web.WebActivity;
import com.fenremex.broker.rong.request.RequestParameter;
import com.fenremex.broker.rong.request.bean.DoubleResultInfo;
import com.fenremex.broker.rong.request.bean.Earning;
import com.fenremex.broker.rong.request.bean.MineEarning;
import com.fenremex.broker.rong.request.bean.MineEarningInfo;
import com.fenremex.broker.rong.request.rxandroid.MySubscriber;
import com.fenremex.broker.rong.request.rxandroid.isFunc1Success;
import com.fenremex.broker.rong.utils.JDateUtils;
import com.fenremex.broker.rong.utils.StatusBarUtil;
import com.fenremex.broker.rong.utils.mpandroidchart.ChartBean;
import com.fenremex.broker.rong.utils.mpandroidchart.LineChartUtils;
import com.fenremex.broker.rong.widget.dialog.AskDialog;
import com.fenremex.broker.rong.widget.swipeback.SwipeBackActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressWarnings("ALL")
public class MyEarningsAct extends SwipeBackActivity {

    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.ab_action)
    TextView abAction;
    @Bind(R.id.text_account_amount)
    TextView textAccountAmount;
    @Bind(R.id.text_predict_earnings)
    TextView textPredictEarnings;
    @Bind(R.id.text_total_earnings)
    TextView textTotalEarnings;
    @Bind(R.id.text_withdraw_amount)
    TextView textWithdrawAmount;
    @Bind(R.id.line_chart)
    LineChart lineChart;
    @Bind(R.id.btn_apply_withdraw)
    TextView btnApplyWithdraw;

    /**
     * Request code 0x1001 (4097) tags the withdrawal-apply screen so onActivityResult can
     * recognise its result and refresh the figures.
     */
    private final int REQUEST_CODE_WITHDRAWALS = 0x1001;
    private PopupWindow popupWindow;
    /**
     * Decides what the withdraw button does: true goes straight to the amount request, false shows
     * the certification prompt first. It starts false and stays false if no account data is
     * cached.
     */
    private boolean bindCard = false;   //是否有绑定过银行/支付宝
    /**
     * Reused across refreshes: initView calls init and then setData on it every time the summary
     * is loaded.
     */
    private LineChartUtils mChartUtil = new LineChartUtils();

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_my_earnings;
    }

    /**
     * 界面入口
     *
     * @param context 上下文
     */
    public static void startAct(Context context) {
        Intent intent = new Intent(context, MyEarningsAct.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title.setText(getString(R.string.title_activity_my_earnings));

        // Inflated without a parent because the view belongs to the popup window, not to the
        // activity layout.
        View popupView = LayoutInflater.from(this).inflate(R.layout.popup_window_my_earnings, null);

        TextView btnEarningList = (TextView) popupView.findViewById(R.id.btn_earnings_list);
        TextView btnWithdrawRecord = (TextView) popupView.findViewById(R.id.btn_withdraw_record);
        // The popup items are not covered by the view binder, so they are hooked to this activity
        // by hand and reach the same onClick switch as the bound views.
        btnEarningList.setOnClickListener(this);
        btnWithdrawRecord.setOnClickListener(this);

        //创建弹出对象
        int wight = (int) getResources().getDimension(R.dimen.earning_pop_window_wight);
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Fixed width from the dimension resource, with the height wrapping the menu items.
        popupWindow = new PopupWindow(popupView, wight, height);
        // With a background set and outside touches enabled, a tap outside the popup dismisses it;
        // being focusable, it also takes the back key.
        popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(this, R.color.transparent));
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        // A bank card counts as bound only when the cached account has a non-empty card account;
        // an empty or null value leaves bindCard false.
        if (null != UserAccountManager.getInstance().getData()) {
            if (!TextUtils.isEmpty(UserAccountManager.getInstance().getData().getBankCardAccount()))
                bindCard = true;
            else
                bindCard = false;
        }

        // Runs after the base onCreate has bound the views, since initView writes to them when the
        // response arrives.
        requestData();
    }

    @Override
    @OnClick({R.id.ab_action, R.id.tool_bar_btn_back, R.id.btn_apply_withdraw, R.id.btn_withdraw_intro_explain})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ab_action:        //右上
                // Toggles the menu; it opens below the action text, shifted 500 pixels to the
                // right.
                if (popupWindow.isShowing()) popupWindow.dismiss();
                else popupWindow.showAsDropDown(abAction, 500, 0);
                break;
            case R.id.tool_bar_btn_back:
                finish();
                break;
            case R.id.btn_apply_withdraw:
                // Without a bound card the user is asked to certify first. The flag flips later
                // through the certification event or a returned result, and the button must then
                // be pressed again.
                if (bindCard){
                    requestBalanceAndIntoApply();
                }else {
                    AskDialog.Builder builder = new AskDialog
                            .Builder(this)
                            .title("为保证您的资金安全，\n请先进行实名认证！")
                            .ensureText("去实名")
                            .addEnsureListener(new AskDialog.OnEnsureListener() {
                                @Override
                                public void onEnsure() {
                                    CertificationActivity.startAct(MyEarningsAct.this);
                                }
                            });
                    builder.show();
                }
                break;
            // Popup menu items: the menu is closed before the next screen opens, so it is not left
            // showing when the user comes back.
            case R.id.btn_earnings_list:            //收益列表
                popupWindow.dismiss();
                EarningsListAct.startAct(this);
                break;
            case R.id.btn_withdraw_record:          //提现记录
                popupWindow.dismiss();
                WithdrawRecordAct.startAct(this);
                break;
            case R.id.btn_withdraw_intro_explain:   //点击提现说明
                WebActivity.startNormal(this, "提现说明",
                        "http://agent.broker.example/html/help/withdraw_intro_explain.html");
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setColorForSwipeBack(this, getCusStatusColor(R.color.color_7195f3), 0);
        } else {
            StatusBarUtil.setColorForSwipeBack(this, getCusStatusColor(R.color.color_7195f3), 0);
        }
        StatusBarUtil.setDarkMode(this);
    }

    private void requestData() {
        // Only responses that pass the isFunc1Success filter reach onMyNext, which fills the views
        // from the summary data.
        showWaitDialog();
        App.getInstance().getKuaiGeApi()
                .mineEarningSummarize(RequestParameter.mineEarningSummarize())
                .compose(App.getInstance().<MineEarningInfo>applySchedulers())
                .filter(new isFunc1Success<MineEarningInfo>(this))
                .subscribe(new MySubscriber<MineEarningInfo>() {
                    @Override
                    protected void onMyNext(MineEarningInfo mineEarningInfo) {
                        initView(mineEarningInfo.getData());
                        dismissWaitDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissWaitDialog();
                    }
                });
    }

    /**
     * Expects non-null summary data. A missing earning block shows every amount as 0.00, and
     * missing or empty commissions draw a flat zero line instead of an empty chart.
     */
    private void initView(MineEarning mineEarning) {

        if (mineEarning.getEarning() != null) {
            Earning e = mineEarning.getEarning();
            // Amounts use grouping and two decimals, so 1234.5 shows as 1,234.50; the separators
            // follow the default locale.
            textAccountAmount.setText(String.format("%,.2f", e.getBalance()));
            // The predicted figure goes through a string resource template rather than being shown
            // as a bare number.
            textPredictEarnings.setText(String.format(getString(R.string.str_predict_earning), e.getPredictEarning()));
            textTotalEarnings.setText(String.format("%,.2f", e.getTotalEarning()));
            textWithdrawAmount.setText(String.format("%,.2f", e.getWithDrawalAmount()));
        } else {
            textAccountAmount.setText(String.format("%.2f", 0.00f));
            textPredictEarnings.setText(String.format(getString(R.string.str_predict_earning), 0.00f));
            textTotalEarnings.setText(String.format("%.2f", 0.00f));
            textWithdrawAmount.setText(String.format("%.2f", 0.00f));
        }

        /** 初始化 MP 图表，并设置数据 */
        lineChart.setExtraOffsets(16, 0, 24, 0);
        mChartUtil.init(lineChart);
        List<ChartBean> chartBeans = new ArrayList<>();
        //有数据
        if (null != mineEarning.getCommissions()
                && mineEarning.getCommissions().size() > 0) {
            // Adds one chart point per commission in list order: the date string is the x label
            // and the money is the y value, with a null amount plotted as 0. For example, entries
            // labelled A with 10.5 and B with null become points 10.5 and 0.
            for (int i = 0; i < mineEarning.getCommissions().size(); i++) {
                String valX = mineEarning.getCommissions().get(i).getDate();
                float valY = 0;
                if (mineEarning.getCommissions().get(i).getMoney() != null)
                    valY = mineEarning.getCommissions().get(i).getMoney().floatValue();

                chartBeans.add(new ChartBean(valX, valY));
            }
        }
        //无数据
        else {
            //设置空数据
            List<String> dates = new JDateUtils().getDate(new Date(), -6, "yyyy-MM");
            // With no commissions, the x labels come from JDateUtils, asked for an offset of -6
            // from today in year-month form. Every point is 0, so the chart still draws a line of
            // labelled points.
            for (int i = 0; i < dates.size(); i++) {
                String valX = dates.get(i);
                float valY = 0f;
                chartBeans.add(new ChartBean(valX, valY));
            }
        }
        // setData receives the finished list once, after either branch has filled it.
        mChartUtil.setData(lineChart, chartBeans);
    }

    /**
     * 获取提现金额，并进入提现申请界面
     */
    private void requestBalanceAndIntoApply() {
        // The dialog is closed before the result is checked, so it goes away whether the apply
        // screen opens or a toast reports failure.
        showWaitDialog();
        JSONObject params = RequestParameter.getMyWithdrawalsAmount();
        App.getInstance()
                .getKuaiGeApi()
                .getMyWithdrawalsAmount(params)
                .compose(App.getInstance().<DoubleResultInfo>applySchedulers())
                .filter(new isFunc1Success<DoubleResultInfo>(this))
                .subscribe(new MySubscriber<DoubleResultInfo>() {
                    @Override
                    protected void onMyNext(DoubleResultInfo doubleResultInfo) {
                        dismissWaitDialog();
                        // Opens the apply screen with the withdrawable amount only when the
                        // response carries data; a null body or null data shows the failure toast
                        // instead.
                        if (null != doubleResultInfo
                                && null != doubleResultInfo.getData()){
                            WithdrawApplyAct.startActForResult(MyEarningsAct.this, doubleResultInfo.getData(), REQUEST_CODE_WITHDRAWALS);
                        }
                        else
                            showToast("获取可提现金额失败");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A request failure also ends in the same toast, after the dialog is
                        // dismissed and before the base subscriber handles the error.
                        dismissWaitDialog();
                        showToast("获取可提现金额失败");
                        super.onError(e);
                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled; a successful return from the withdrawal-apply screen
        // reloads the summary so the balance and withdrawn totals are current.
        if (resultCode == RESULT_OK) {
            if (requestCode == RESULT_OK) {
                bindCard = true;
                btnApplyWithdraw.setText("申请提现");
            } else if (requestCode == REQUEST_CODE_WITHDRAWALS)
                requestData();
        }
    }

    /**
     * 监听事件
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventCertify(CertifyEvent event){
        // Runs on the main thread when a certification event is posted; afterwards the withdraw
        // button skips the certification prompt.
        bindCard = true;
    }
}
