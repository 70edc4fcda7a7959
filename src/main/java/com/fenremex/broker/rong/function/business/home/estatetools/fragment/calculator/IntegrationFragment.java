/*
 * Combined business and housing-fund mortgage calculator screen. When it becomes visible it loads
 * default rates through a cached request and fills term, rate choice and both rate fields, but
 * only while the fund rate field is empty. Picking a term or rate opens a list screen whose result
 * updates the label and fetches fresh business and fund rates. The start button validates all
 * inputs, converts amounts from units of ten thousand, sends them to one of two calculation
 * requests depending on the repayment type and opens the detail screen. The fields year,
 * rateIndex, time and mDefautlInfo carry state between these steps, and the bound views must exist
 * before any callback touches them.
 */
package com.fenremex.broker.rong.function.business.home.estatetools.fragment.calculator;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.business.base.BasePskFragment;
import com.fenremex.broker.rong.function.business.home.bank.FunctionListActivity;
import com.fenremex.broker.rong.function.business.home.bank.FunctionNetListActivity;
import com.fenremex.broker.rong.function.business.home.estatetools.activity.CalculatorDetailActivity;
import com.fenremex.broker.rong.net.AsyncTask;
import com.fenremex.broker.rong.net.CacheAsyncTask;
import com.fenremex.broker.rong.net.ResultCode;
import com.fenremex.broker.rong.request.RequestParameter;
import com.fenremex.broker.rong.request.bean.BaseQueryHouseInfo;
import com.fenremex.broker.rong.request.bean.CalculatorDetailInfo;
import com.fenremex.broker.rong.request.bean.DefautlRateInfo;
import com.fenremex.broker.rong.request.bean.RatesInfo;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *  组合贷款
 */
@SuppressLint("ValidFragment")
public class IntegrationFragment extends BasePskFragment {
    @Bind(R.id.ed_integration_business)
    EditText mEdBusiness;
    @Bind(R.id.ed_integration_gjj)
    EditText mEdgjj;
    @Bind(R.id.tv_integration_year)
    TextView mTvYear;
    @Bind(R.id.tv_integration_rate)
    TextView mTvRate;
    @Bind(R.id.tv_integration_syrate)
    TextView mEdSyrate;
    @Bind(R.id.tv_integration_gjjrate)
    TextView mEdGjjrate;
    @Bind(R.id.tv_integration_time)
    TextView mTvTime;
    @Bind(R.id.tv_integration_type)
    TextView mTvType;

    /**
     * Loan type code sent with every calculation, parsed to int for the rate request and passed on
     * to the detail screen.
     */
    private String LoanType = "3";
    /**
     * Request codes used with startActivityForResult; onActivityResult handles the year, rate and
     * type codes.
     */
    private final int INTEGRATIONFORMULA = 64;
    private final int INTEGRATIONPERCENTAGE = 65;
    private final int INTEGRATIONYEAR = 66;
    private final int INTEGRATIONRATE = 67;
    private final int INTEGRATIONTYPE = 68;
    /**
     * Kept so ClearText can restore the defaults; stays null until a default request succeeds
     * while the fund rate field is empty.
     */
    private DefautlRateInfo.DataEntity mDefautlInfo;//默认利率选项
    /**
     * Loan term in years, taken from the digits before 年 in the term label; for example "25年"
     * gives 25, later sent as 300 months.
     */
    private int year;
    /**
     * Id of the chosen rate option, sent with year when rates are recalculated; 0 until a rate is
     * picked.
     */
    private int rateIndex;
    /**
     * Today's date as shown when the view was created; ClearText puts it back.
     */
    private String time;
    /**
     * Used for the cached request; when it is null, as with the no-argument constructor,
     * getActivity is used instead.
     */
    private Context cxt;
    public IntegrationFragment(Context cxt) {
        this.cxt=cxt;

    }

    public IntegrationFragment() {
    }

    @Override
    protected View initRootView(LayoutInflater inflater) {
        View view = View.inflate(mAct, R.layout.fragment_integration, null);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both the initial text and the picker callback use the yyyy-MM-dd pattern, so the first
        // repayment date always has one format.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        time = formatter.format(curDate);
        mTvTime.setText(time);

        // The picker only rewrites the label; time keeps the creation-day date for resets.
        timePicker = new TimePickerBuilder(mAct, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                mTvTime.setText(format.format(date));
            }
        }).build();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs each time the page becomes visible, so the request repeats, but values are written
        // only when the fund rate field is empty, so user entries survive.
        if (isVisibleToUser) {

            String key = "mortgage"+"#"+"defautlRate"+"#"+"3";
            new CacheAsyncTask<Void, Void, DefautlRateInfo>(cxt != null ? cxt : getActivity(),key,0) {
                @Override
                protected DefautlRateInfo doConnectNetwork(Void... params) throws Exception {
                    return RequestParameter.DefaultRate(3);
                }

                @Override
                protected void onPostExecuteSafely(DefautlRateInfo defautlRateInfo, Exception e) throws Exception {
                    super.onPostExecuteSafely(defautlRateInfo, e);
                    if (defautlRateInfo!=null&& ResultCode.isSuccess(defautlRateInfo.code)){
                        // An empty fund rate field is the sign that defaults have not been applied
                        // yet.
                        if(TextUtils.isEmpty(mEdGjjrate.getText().toString())){
                            mDefautlInfo=defautlRateInfo.getData();
                            mEdSyrate.setText(""+defautlRateInfo.getData().getSd());
                            mEdGjjrate.setText(""+defautlRateInfo.getData().getGjj());
                            mTvYear.setText(defautlRateInfo.getData().getYear());
                            // The term label must begin with digits followed by 年; substring up to
                            // that character gives the number, for example "30年" gives 30.
                            year = Integer.parseInt(mTvYear.getText().toString().substring(0, mTvYear.getText().toString().indexOf("年")));
                            mTvRate.setText(defautlRateInfo.getData().getRateContent());
                        }
                    }
                }
            }.execute();

        }
    }

    @OnClick({R.id.bt_calulator_start, R.id.bt_calulator_re, R.id.ll_integration_rate, R.id.ll_integration_time, R.id.ll_integration_type, R.id.ll_integration_year})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Only the repayment type branch fills this list.
        List<String> mList = new ArrayList<>();
        switch (v.getId()) {
            case R.id.ll_integration_year:
                // Opens the server-backed list with the current label and loan type; the choice
                // comes back under INTEGRATIONYEAR.
                StartResultActivity(INTEGRATIONYEAR, "选择按揭年限", mTvYear.getText().toString(), LoanType, "http://api.example/estate/agent/plus/tools/calc/v/getLoanYear");
                break;
            case R.id.ll_integration_rate:
                StartResultActivity(INTEGRATIONRATE, "选择贷款利率", mTvRate.getText().toString(), LoanType, "http://api.example//estate/agent/plus/tools/calc/v/baseData");
                break;
            case R.id.ll_integration_time:
                // timePicker is built in onViewCreated, so this needs the view to exist first.
                timePicker.show();
                break;
            case R.id.ll_integration_type:
                // The two repayment methods; startCalculator later checks whether the chosen label
                // contains 本息.
                mList.add("等额本息");
                mList.add("等额本金");
                // Single choice, because multiple is false; the picked text returns as the
                // "content" extra.
                StartResultActivity(INTEGRATIONTYPE, "还款方式", mTvType.getText().toString(), false, mList);
                break;
            case R.id.bt_calulator_start:
                startCalculator();
                break;
            case R.id.bt_calulator_re:
                ClearText();
                break;
        }
    }
    private TimePickerView timePicker ;

    /**
     * Network-backed picker: request is both an extra and the result code, so onActivityResult can
     * tell the pickers apart.
     */
    public void StartResultActivity(int request, String title, String indexName, String id, String url) {
        Intent mIntent = new Intent(mAct, FunctionNetListActivity.class);
        mIntent.putExtra("request", request);
        mIntent.putExtra("title", title);
        mIntent.putExtra("id", id);
        mIntent.putExtra("indexName", indexName);
        mIntent.putExtra("url", url);
        startActivityForResult(mIntent, request);
    }

    /**
     * Local list picker; the list is passed as Serializable, which the ArrayList built in onClick
     * satisfies.
     */
    public void StartResultActivity(int request, String title, String indexName, boolean multiple, List<String> list) {
        Intent mIntent = new Intent(mAct, FunctionListActivity.class);
        mIntent.putExtra("request", request);
        mIntent.putExtra("title", title);
        mIntent.putExtra("list", (Serializable) list);
        mIntent.putExtra("multiple", multiple);
        mIntent.putExtra("indexName", indexName);
        startActivityForResult(mIntent, request);
    }

    /**
     * Checks run in order and stop at the first empty or zero field, showing one prompt.
     */
    private  void startCalculator() {
        Map<String, Object> params = new HashMap<>();
        String syPrice;
        String gjjPrice;
        if (TextUtils.isEmpty(mEdBusiness.getText().toString().trim())) {
            showToast("请填写商业性");
        } else if (TextUtils.isEmpty(mEdgjj.getText().toString().trim())) {
            showToast("请填写公积金");
        } else if (TextUtils.isEmpty(mTvYear.getText().toString().trim())) {
            showToast("请选择按揭年数");
        } else if (TextUtils.isEmpty(mTvRate.getText().toString().trim())) {
            showToast("请选择贷款利率");
        } else if (TextUtils.isEmpty(mEdSyrate.getText().toString().trim())) {
            showToast("请输入商业率");
        } else if (TextUtils.isEmpty(mEdGjjrate.getText().toString().trim())) {
            showToast("请输入公积金率");
        } else if (mEdSyrate.getText().toString().trim().equals("0")) {
            showToast("请输入正确的商业率");
        } else if (mEdGjjrate.getText().toString().trim().equals("0")) {
            showToast("请输入正确的公积金率");
        }else {
            String year_str = mTvYear.getText().toString();
            year = Integer.parseInt(year_str.substring(0, year_str.indexOf("年")));//获得年数
            try {
                // Amounts are entered in units of ten thousand: 50 becomes 500000.0 and is sent as
                // the string "500000.0".
                syPrice = "" + Double.parseDouble(mEdBusiness.getText().toString().trim()) * 10000;
                gjjPrice = "" + Double.parseDouble(mEdgjj.getText().toString().trim()) * 10000;
                params.put("syRates", Double.parseDouble(mEdSyrate.getText().toString()));
                params.put("gjjRates",Double.parseDouble(mEdGjjrate.getText().toString()) );
            } catch (NumberFormatException ex) {
                showToast("请填写正确的数值");
                return;
            }
            params.put("loanType", LoanType);
            params.put("syTotal", syPrice);
            params.put("gjjTotal", gjjPrice);
            // Term converted to months, for example 20 years gives 240.
            params.put("months", year * 12);
            params.put("firstDate",mTvTime.getText().toString());
            // The dialog is dismissed in onPostExecuteSafely whether the call succeeds or not.
            showWaitDialog();
            new AsyncTask<Void, Void, CalculatorDetailInfo>() {

                @Override
                protected CalculatorDetailInfo doInBackgroundSafely(Void... voids) throws Exception {
                    // A type label containing 本息 selects the equal-installment request; any other
                    // label, including an empty one, selects equal-principal.
                    return mTvType.getText().toString().contains("本息") ?RequestParameter.CalculatorSameBx(params) :RequestParameter.CalculatorSameBj(params);
                }

                @Override
                protected void onPostExecuteSafely(CalculatorDetailInfo calculatorDetailInfo, Exception e) throws Exception {
                    super.onPostExecuteSafely(calculatorDetailInfo, e);
                    dismissWaitDialog();
                    if (calculatorDetailInfo != null) {
                        if (ResultCode.isSuccess(calculatorDetailInfo.code)) {
                            Intent mIntent = new Intent(mAct, CalculatorDetailActivity.class);
                            mIntent.putExtra("Data", calculatorDetailInfo.getData());
                            // The result label matches the method: the monthly payment for equal
                            // installments, the monthly principal otherwise.
                            if(mTvType.getText().toString().contains("本息")){
                                mIntent.putExtra("text", "每月月供：");
                            }else{
                                mIntent.putExtra("text", "每月本金：");
                            }
                            mIntent.putExtra("LoanType", LoanType);
                            startActivity(mIntent);
                        } else {
                            showToast(calculatorDetailInfo.msg);
                        }
                    } else {
                        // A null result means no response was parsed, so a generic error string is
                        // shown.
                        showToast(getString(R.string.toast_err));
                    }
                }
            }.execute();
        }

    }
    /**
     * Refreshes both rate fields for the current year and rateIndex; it does nothing unless the
     * term and rate labels are both filled, and runs after each term or rate pick.
     */
    public void CalculatorRate() {  //利率计算
        if (!TextUtils.isEmpty(mTvYear.getText().toString()) && !TextUtils.isEmpty(mTvRate.getText().toString())) {
            new AsyncTask<Void, Void, RatesInfo>() {

                @Override
                protected RatesInfo doInBackgroundSafely(Void... voids) throws Exception {
                    // LoanType "3" is parsed to 3 for this request.
                    return RequestParameter.CalculatorRate(Integer.parseInt(LoanType), year, rateIndex);
                }

                @Override
                protected void onPostExecuteSafely(RatesInfo ratesBaseInfo, Exception e) throws Exception {
                    super.onPostExecuteSafely(ratesBaseInfo, e);
                    if (ratesBaseInfo != null) {
                        if (ResultCode.isSuccess(ratesBaseInfo.code)) {
                            mEdSyrate.setText("" + ratesBaseInfo.getData().getSd());
                            mEdGjjrate.setText("" + ratesBaseInfo.getData().getGjj());
                        } else {

                            showToast(ratesBaseInfo.msg);
                        }
                    } else {
                        showToast("计算利率失败");
                    }
                }
            }.execute();
        }
    }
    /**
     * Clears both amounts, restores the defaults if they were loaded and resets the date to the
     * creation-day value; the repayment type is left as it is.
     */
    public void ClearText() {
        mEdBusiness.setText("");
        mEdgjj.setText("");
        if(mDefautlInfo!=null){
            mTvYear.setText(mDefautlInfo.getYear());
            String year_str = mTvYear.getText().toString();
            year = Integer.parseInt(year_str.substring(0, year_str.indexOf("年")));//获得年数
            mTvRate.setText(mDefautlInfo.getRateContent());
            mEdSyrate.setText(""+mDefautlInfo.getSd());
            mEdGjjrate.setText(""+mDefautlInfo.getGjj());
        }
        mTvTime.setText(time);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case INTEGRATIONYEAR:
                // data is null when the picker closes without a choice, and the field then stays
                // unchanged.
                if (data != null) {
                    BaseQueryHouseInfo baseQueryHouseInfo = (BaseQueryHouseInfo) data.getSerializableExtra("Data");
                    mTvYear.setText(baseQueryHouseInfo.getName());
                    String year_str = mTvYear.getText().toString();
                    // year must be updated before CalculatorRate, which reads it for the request.
                    year = Integer.parseInt(year_str.substring(0, year_str.indexOf("年")));//获得年数
                    CalculatorRate();
                }
                break;
            case INTEGRATIONRATE:
                if (data != null) {
                    BaseQueryHouseInfo baseQueryHouseInfo = (BaseQueryHouseInfo) data.getSerializableExtra("Data");
                    mTvRate.setText(baseQueryHouseInfo.getName());
                    // The option's id string becomes rateIndex, for example "2" gives 2, and is
                    // used in the next rate request.
                    rateIndex = Integer.parseInt(baseQueryHouseInfo.getId());
                    CalculatorRate();
                }
                break;

            case INTEGRATIONTYPE:
                if (data != null) {
                    // The list picker returns the chosen text under "content".
                    String content = data.getStringExtra("content");
                    mTvType.setText(content);
                }
                break;
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields through the generated unbind so no views stay referenced
        // after the layout is gone.
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
