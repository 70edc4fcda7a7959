/*
 * Shows a grid of tool tiles chosen by the stored location city. initView shows all five tiles
 * when SpManager's city code equals the value held in SHENZHEN, and otherwise shows only the loan
 * and transfer-tax calculators. onClick starts the tool activity for the tapped tile, opens city
 * selection, or finishes. A SwitchCityEvent on the main thread updates the label, reports the code
 * through saveCityHistory, and reruns initView.
 */
package com.fenremex.broker.rong.function.business.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.google.android.flexbox.FlexboxLayout;
import com.fenremex.broker.rong.App;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.eventbus.SwitchCityEvent;
import com.fenremex.broker.rong.function.addition.SpManager;
import com.fenremex.broker.rong.function.business.common.city.CitySelectActivity;
import com.fenremex.broker.rong.function.business.home.estatetools.activity.AppointmentWebActivity;
import com.fenremex.broker.rong.function.business.home.estatetools.activity.CalculatorActivity;
import com.fenremex.broker.rong.function.business.home.estatetools.activity.DocSearchActivity;
import com.fenremex.broker.rong.function.business.home.estatetools.activity.FreeQueryActivity;
import com.fenremex.broker.rong.function.business.home.estatetools.activity.TransferPriceActivity;
import com.fenremex.broker.rong.request.RequestParameter;
import com.fenremex.broker.rong.request.bean.BaseResutInfo;
import com.fenremex.broker.rong.request.rxandroid.MySubscriber;
import com.fenremex.broker.rong.widget.swipeback.SwipeBackActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description:我的工具
 * 1. 带入需要使用的城市
 * 2. 根据当前定位城市是否为深圳来控制 预约看房、查询房价 和 备案查询是否显示
 */
public class MyToolsAct extends SwipeBackActivity {

    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.ab_action)
    TextView tvCity;
    @Bind(R.id.fl_layout_house_query)
    FrameLayout flLayoutHouseQuery;
    @Bind(R.id.fl_layout_booking)
    FrameLayout flLayoutBooking;
    @Bind(R.id.fl_layout_loan_calc)
    FrameLayout flLayoutLoanCalc;
    @Bind(R.id.fl_layout_transfer_tax)
    FrameLayout flLayoutTransferTax;
    @Bind(R.id.fl_layout_office_query)
    FrameLayout flLayoutOfficeQuery;
    @Bind(R.id.flex_box_layout)
    FlexboxLayout mFlexboxLayout;

    //当前需要展示工具的城市
    private String mCityCode;


    /**
     * The intent carries no extras; the screen reads its city from SpManager.
     */
    public static void startAct(Context context) {
        Intent intent = new Intent(context, MyToolsAct.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_my_tools;
    }

    private void initView() {
        title.setText(getString(R.string.title_activity_my_tools));
        tvCity.setVisibility(View.VISIBLE);
        tvCity.setText(SpManager.getInstance().getLocationCityName());

        // 深圳的城市code
        String SHENZHEN = "340";
        // TextUtils.equals accepts null, so a missing stored code counts as no match and gets the
        // smaller set. Both branches set every tile, so a rerun after a city switch leaves no tile
        // with its old visibility.
        if (TextUtils.equals(SHENZHEN, SpManager.getInstance().getLocationCityCode())) {
            flLayoutBooking.setVisibility(View.VISIBLE);
            flLayoutHouseQuery.setVisibility(View.VISIBLE);
            flLayoutLoanCalc.setVisibility(View.VISIBLE);
            flLayoutOfficeQuery.setVisibility(View.VISIBLE);
            flLayoutTransferTax.setVisibility(View.VISIBLE);
        } else {
            flLayoutBooking.setVisibility(View.GONE);
            flLayoutHouseQuery.setVisibility(View.GONE);
            flLayoutLoanCalc.setVisibility(View.VISIBLE);   // 经济 贷款计算器
            flLayoutOfficeQuery.setVisibility(View.GONE);
            flLayoutTransferTax.setVisibility(View.VISIBLE);//经纪费税费计算
        }
    }

    @Override
    @OnClick({R.id.ab_action, R.id.fl_layout_booking, R.id.fl_layout_house_query,
            R.id.fl_layout_loan_calc, R.id.fl_layout_office_query, R.id.fl_layout_transfer_tax,
            R.id.tool_bar_btn_back})
    public void onClick(View view) {
        // Each case matches one id from the @OnClick list; any other id falls to default and does
        // nothing.
        switch (view.getId()) {
            case R.id.tool_bar_btn_back:
                finish();
                break;
            case R.id.ab_action:
                // This only opens city selection; the label changes later, when onEventSwitchCity
                // receives a SwitchCityEvent.
                CitySelectActivity.startAct(this);
                break;
            case R.id.fl_layout_booking:
                //                预约看房
                startActivity(new Intent(mAct, AppointmentWebActivity.class));
                break;
            case R.id.fl_layout_house_query:
                //                查询房价
                startActivity(new Intent(mAct, FreeQueryActivity.class));
                break;
            case R.id.fl_layout_loan_calc:
                //                 贷款计算器
                startActivity(new Intent(mAct, CalculatorActivity.class));
                break;
            case R.id.fl_layout_transfer_tax:
                //                经济费计算器
                startActivity(new Intent(mAct, TransferPriceActivity.class));
                break;
            case R.id.fl_layout_office_query:
                //                备案查询
                startActivity(new Intent(mAct, DocSearchActivity.class));
                break;
            default:
                break;
        }
    }

    private void saveCityHistory(String city_code) {
        // Empty codes and "0" are skipped. Any other code goes through Integer.parseInt, so "340"
        // becomes 340 in the request, and a non-numeric code throws NumberFormatException.
        if (!TextUtils.isEmpty(city_code) && !TextUtils.equals("0", city_code)) {
            JSONObject regionParam = RequestParameter.recordRegion(Integer.parseInt(city_code));
            // The reply passes through applySchedulers into a MySubscriber whose onMyNext ignores
            // it, so nothing on screen depends on the server's answer.
            App.getInstance().getKuaiGeApi().recordRegion(regionParam)
                    .compose(App.getInstance().<BaseResutInfo>applySchedulers())
                    .subscribe(new MySubscriber<BaseResutInfo>() {
                        @Override
                        protected void onMyNext(BaseResutInfo resultInfo) {

                        }
                    });

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSwitchCity(SwitchCityEvent event) {
        String cityName = event.getCityName();
        String cityCode = event.getCityCode();
        mCityCode = event.getCityCode();
        // A null or empty name leaves the label as it was.
        if (!TextUtils.isEmpty(cityName)) {
            // A name longer than three characters keeps only its first three, followed by "...". A
            // six-character name shows three characters plus "...", and a three-character name is
            // shown whole.
            if (cityName.length() > 3) {
                cityName = cityName.substring(0, 3) + "...";
            }
            tvCity.setText(cityName);
        }
        // saveCityHistory gets the event's code even when the name was empty. initView then
        // recomputes the tiles from SpManager's stored location code, not from the event.
        saveCityHistory(cityCode);
        initView();
    }

}
