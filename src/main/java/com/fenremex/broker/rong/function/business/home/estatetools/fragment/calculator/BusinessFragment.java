/*
 * Mortgage calculator screen for one loan type, "1" or "2". Each time it becomes visible it loads
 * default rate, term, percentage and rate label through a cached request and fills them in if the
 * rate field is still empty. Picker rows open list activities for result, and onActivityResult
 * writes the choice back using the same request codes; a new term or rate option calls
 * CalculatorRate to refresh the editable rate. computeType, year and rateIndex are shared state
 * set by these callbacks and read by startCalculator, which builds a parameter map for the chosen
 * mode and, on success, opens CalculatorDetailActivity.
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
import android.widget.LinearLayout;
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
 * Lint warns about fragments with a non-default constructor. On re-creation the system calls the
 * no-arg one, which leaves cxt null (getActivity() stands in for it); LoanType comes back from the
 * arguments in onCreate.
 */
@SuppressLint("ValidFragment")
public class BusinessFragment extends BasePskFragment{
    /**
     * Filled in by BusinessFragment$$ViewBinder.bind and set back to null by its unbind, which
     * onDestroyView triggers.
     */
    @Bind(R.id.tv_business_formula)
    TextView mTvFormula;
    @Bind(R.id.ed_business_price)
    EditText mEdPrice;
    @Bind(R.id.ed_business_area)
    EditText mEdArea;
    @Bind(R.id.tv_business_percentage)
    TextView mTvPercentage;
    @Bind(R.id.tv_business_year)
    TextView mTvYear;
    @Bind(R.id.tv_business_rate)
    TextView mTvRate;
    @Bind(R.id.tv_business_time)
    TextView mTvTime;
    @Bind(R.id.tv_business_type)
    TextView mTvType;
    @Bind(R.id.ed_business_calrate)
    EditText mEdCalRate;
    /**
     * Price and area row, visible only while computeType is 2; mLlTotalPrice is its counterpart
     * shown for computeType 1.
     */
    @Bind(R.id.ll_business_isarea)
    LinearLayout mLlIsArea;
    @Bind(R.id.ll_business_totalprice)
    LinearLayout mLlTotalPrice;
    /**
     * Holds the loan amount in units of ten thousand; startCalculator multiplies it by 10000.
     */
    @Bind(R.id.ed_business_totalprice)
    TextView mEdTotalPrice;
    /**
     * Defaults from the last successful default-rate request; null until one arrives, in which
     * case ClearText keeps the current labels.
     */
    private DefautlRateInfo.DataEntity mDefautlInfo;

    /**
     * Request codes, sent both as the startActivityForResult code and as the "request" extra;
     * onActivityResult switches on them.
     */
    private final int BUSINESSFORMULA = 48;//计算公式
    private final int BUSINESSPERCENTAGE = 49;//按揭成数
    private final int BUSINESSYEAR = 50;//按揭年限
    private final int BUSINESSRATE = 51;//按揭利率
    private final int BUSINESSTYPE = 52;//还款方式
    /**
     * onViewCreated sets this to 1, so the screen opens in total-amount mode; picking a formula
     * switches it.
     */
    private int computeType = 2;//计算方式  计算方式 1：按欧楼按揭总额 2：按单价建面积
    /**
     * Parsed with Integer.parseInt in several places, so it must remain a numeric string;
     * CalculatorRate and startCalculator send any value other than "1" down the fund branch.
     */
    private String LoanType = "1";//贷款类型  (1 商贷、2 公积金)
    /**
     * Term in years, parsed from the text before the 年 character of the term label;
     * startCalculator sends it as months.
     */
    private int year;
    /**
     * Id of the rate option last picked, sent with the term to the rate request; 0 until a rate is
     * picked.
     */
    private int rateIndex = 0;
    private Context cxt;

    public BusinessFragment(){}
    public BusinessFragment(Context cxt,String LoanType){
        this.LoanType = LoanType;
        this.cxt = cxt;
        Bundle args = new Bundle();
        args.putString("LoanType", LoanType);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Restores the type after re-creation; if the key is missing the current field value
            // is kept.
            LoanType = getArguments().getString("LoanType", LoanType);
        }
    }

    /**
     * Built in onViewCreated, before its row can be clicked.
     */
    private TimePickerView timePicker;
    /**
     * Today's date captured at view creation; ClearText puts it back into the time label.
     */
    private String time;
    @Override
    protected View initRootView(LayoutInflater inflater) {
        View view = View.inflate(mAct, R.layout.fragment_business, null);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Formatted as yyyy-MM-dd, the same pattern the picker callback uses, so the label format
        // does not change after a pick.
        time=new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()));
        mTvTime.setText(time);
        // The chosen date only updates the label; time keeps today's value, so a reset returns to
        // today.
        timePicker = new TimePickerBuilder(mAct, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                mTvTime.setText(format.format(date));

            }
        }).build();
        //默认选中第二项
        computeType = 1;
        // Matches computeType 1: total amount shown, price and area hidden.
        mLlIsArea.setVisibility(View.GONE);
        mLlTotalPrice.setVisibility(View.VISIBLE);

        // Default term until the default-rate response or a term pick overwrites it.
        year = 30;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs on every change to visible, so the default request is repeated each time this tab
        // is shown.
        if(isVisibleToUser){
            String key = "";
            // The cache key differs by loan type so the two types' defaults are cached separately.
            switch (Integer.parseInt(LoanType)){
                case 1:
                    key = "mortgage#defautlRate#1";
                    break;
                case 2:
                    key = "mortgage#defautlRate#2";
                    break;
            }
            // With the no-arg constructor cxt is null, so the host activity is used as the
            // context.
            new CacheAsyncTask<Void,Void,DefautlRateInfo>(cxt != null ? cxt : getActivity(),key,0){

                @Override
                protected DefautlRateInfo doConnectNetwork(Void... voids) throws Exception {

                    return RequestParameter.DefaultRate(Integer.parseInt(LoanType));

                }

                @Override
                protected void onPostExecuteSafely(DefautlRateInfo defautlRateInfo, Exception exception) throws Exception {
                    super.onPostExecuteSafely(defautlRateInfo, exception);
                    // A null result or a non-success code leaves every field untouched.
                    if(defautlRateInfo!=null&&ResultCode.isSuccess(defautlRateInfo.code)){

                        /**
                         * 默认贷款配置数据 sd:商贷利率 gjj:公积金利率 year:年限 percentage:成数 rateContent:利率描述
                         */
                        mDefautlInfo = defautlRateInfo.getData();
                        // Defaults are applied only while the rate field is empty, so a rate the
                        // user typed or one CalculatorRate filled in is not overwritten on later
                        // visits.
                        if (TextUtils.isEmpty(mEdCalRate.getText().toString())) {
                            switch (Integer.parseInt(LoanType)){
                                case 1:
                                    mEdCalRate.setText(""+defautlRateInfo.getData().getSd());
                                    break;
                                case 2:
                                    mEdCalRate.setText(""+defautlRateInfo.getData().getGjj());
                                    break;
                            }


                            mTvYear.setText(defautlRateInfo.getData().getYear());
                            String yearStr = mTvYear.getText().toString();
                            // The term label must contain 年: for example "30年" gives substring(0,
                            // 2) = "30", so year becomes 30.
                            year = Integer.parseInt(yearStr.substring(0,mTvYear.getText().toString().indexOf("年")));                    mTvPercentage.setText(defautlRateInfo.getData().getPercentage());
                            //默认选择利率
                            mTvRate.setText(defautlRateInfo.getData().getRateContent());

                        }
                    }
                }
            }.execute();

        }
    }

    @OnClick({R.id.ll_business_formula, R.id.ll_business_percentage,
            R.id.ll_business_year, R.id.ll_business_rate, R.id.ll_business_type,
            R.id.bt_calulator_start, R.id.bt_calulator_re, R.id.ll_business_time})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Only the formula and repayment-method cases fill this list; the other cases ignore it.
        List<String> mList = new ArrayList<>();
        switch (v.getId()) {
            case R.id.ll_business_formula:
                mList.add("根据单价面积计算");
                mList.add("根据贷款总额计算");
                // Whatever option comes back, onActivityResult checks it for 单价面积 to choose
                // between the two modes.
                StartResultActivity(BUSINESSFORMULA, "计算公式", mTvFormula.getText().toString(), false, mList);
                break;
            case R.id.ll_business_percentage:
                // The server-backed pickers send LoanType as id plus an endpoint, and the current
                // label as indexName so the list can mark it.
                StartResultActivity(BUSINESSPERCENTAGE, "选择按揭成数", mTvPercentage.getText().toString(),LoanType,"http://agent.example/estate/agent/plus/tools/calc/v/getLoanPercent");
                break;
            case R.id.ll_business_year:
                StartResultActivity(BUSINESSYEAR, "选择按揭年限", mTvYear.getText().toString(),LoanType,"http://agent.example/estate/agent/plus/tools/calc/v/getLoanYear");
                break;
            case R.id.ll_business_rate:
                StartResultActivity(BUSINESSRATE, "选择贷款利率", mTvRate.getText().toString(),LoanType,"http://agent.example//estate/agent/plus/tools/calc/v/baseData");
                break;
            case R.id.ll_business_time:
                timePicker.show();
                break;
            case R.id.ll_business_type:
                mList.add("等额本息");
                mList.add("等额本金");
                StartResultActivity(BUSINESSTYPE, "还款方式", mTvType.getText().toString(), false, mList);
                break;
            case R.id.bt_calulator_start://开始计算

                // Only NumberFormatException is caught, which covers unparseable price, area,
                // amount, percentage or rate text.
                try {
                    startCalculator();
                } catch (NumberFormatException e) {
                    showToast("请填写正确的数值");
                }

                break;
            case R.id.bt_calulator_re:
                ClearText();
                break;
            default:
                break;
        }
    }

    /**
     * Overload for lists loaded from a server; the result returns to onActivityResult under the
     * same request code.
     */
    public void StartResultActivity(int request, String title, String indexName, String id,String url) {
        Intent in = new Intent(mAct, FunctionNetListActivity.class);
        in.putExtra("request", request);
        in.putExtra("title", title);
        in.putExtra("id", id);
        in.putExtra("indexName", indexName);
        in.putExtra("url", url);
        startActivityForResult(in, request);
    }

    /**
     * Overload for fixed lists; onClick passes an ArrayList, so the Serializable cast holds.
     */
    public void StartResultActivity(int request, String title, String indexName,boolean isMultiple, List<String> mList) {
        Intent in = new Intent(mAct, FunctionListActivity.class);
        in.putExtra("request", request);
        in.putExtra("title", title);
        in.putExtra("list", (Serializable) mList);
        in.putExtra("multiple", isMultiple);
        in.putExtra("indexName", indexName);
        startActivityForResult(in, request);
    }

    /**
     * Clears the amount inputs, restores the defaults when loaded and resets the date to today.
     */
    public void ClearText() {
        mEdPrice.setText("");
        mEdArea.setText("");
        mEdTotalPrice.setText("");
        if(mDefautlInfo!=null){
            mTvYear.setText(mDefautlInfo.getYear());
            /**
             * 取年  "20"
             */
            String yearStr = mTvYear.getText().toString();
            // Same parse as the defaults path: "20年" gives year 20.
            year = Integer.parseInt(yearStr.substring(0,yearStr.indexOf("年")));
            mTvRate.setText(mDefautlInfo.getRateContent());
            mTvPercentage.setText(mDefautlInfo.getPercentage());
            // Only types 1 and 2 get a rate here; any other type leaves the rate field as it was.
            if(Integer.parseInt(LoanType)==1){
                mEdCalRate.setText(""+mDefautlInfo.getSd());
            }else if(Integer.parseInt(LoanType)==2){
                mEdCalRate.setText(""+mDefautlInfo.getGjj());
            }
        }
        mTvTime.setText(time);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case BUSINESSFORMULA:
                if (data != null) {
                    String content = data.getStringExtra("content");
                    mTvFormula.setText(content);

                    // The first fixed option, 根据单价面积计算, selects mode 2; any other text selects
                    // mode 1 and the matching row.
                    if (content.contains("单价面积")) {
                        //按单价面积计算
                        computeType = 2;
                        mLlIsArea.setVisibility(View.VISIBLE);
                        mLlTotalPrice.setVisibility(View.GONE);
                    } else {
                        //按欧楼贷款总额计算
                        computeType = 1;
                        mLlIsArea.setVisibility(View.GONE);
                        mLlTotalPrice.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case BUSINESSPERCENTAGE://选择成数
                if (data != null) {
                    // The server pickers return their choice as a BaseQueryHouseInfo under "Data";
                    // the name is shown, and for the percentage startCalculator later reads the
                    // number before 成.
                    BaseQueryHouseInfo info = (BaseQueryHouseInfo) data.getSerializableExtra("Data");
                    mTvPercentage.setText(info.getName().trim());
                }
                break;
            case BUSINESSYEAR:
                if (data != null) {
                    BaseQueryHouseInfo info = (BaseQueryHouseInfo) data.getSerializableExtra("Data");
                    mTvYear.setText(info.getName());
                    /**
                     * 获取年份  “20”
                     */
                    String yearStr = mTvYear.getText().toString();
                    year = Integer.parseInt(yearStr.substring(0,yearStr.indexOf("年")));

                    // A new term changes the rate, so the rate field is refreshed right away.
                    CalculatorRate();
                }
                break;
            case BUSINESSRATE:
                if (data != null) {
                    BaseQueryHouseInfo info = (BaseQueryHouseInfo) data.getSerializableExtra("Data");
                    mTvRate.setText(info.getName());
                    // The option id must be numeric; it is kept in rateIndex for this and later
                    // rate requests.
                    rateIndex = Integer.parseInt(info.getId());
                    CalculatorRate();
                }
                break;
            case BUSINESSTYPE:
                if (data != null) {
                    String content = data.getStringExtra("content");
                    mTvType.setText(content);
                }
                break;
            default:
                break;
        }

    }

    //利率计算请求
    public void CalculatorRate(){

        // Both labels are needed for a request; with either empty the rate field is left
        // unchanged.
        if(TextUtils.isEmpty(mTvYear.getText().toString())||TextUtils.isEmpty(mTvRate.getText().toString())){
            return;
        }

        new AsyncTask<Void,Void,RatesInfo>(){

            @Override
            protected RatesInfo doInBackgroundSafely(Void... voids) throws Exception {

                // LoanType, year and rateIndex are read when the task runs, not when it is
                // created.
                return RequestParameter.CalculatorRate(Integer.parseInt(LoanType),year,rateIndex);

            }

            @Override
            protected void onPostExecuteSafely(RatesInfo ratesInfo, Exception exception) throws Exception {
                super.onPostExecuteSafely(ratesInfo, exception);

                if(ratesInfo!=null){
                    if(ResultCode.isSuccess(ratesInfo.code)){

                        if(LoanType.equals("1")){
                            mEdCalRate.setText(""+ratesInfo.getData().getSd());
                        }else{
                            mEdCalRate.setText(""+ratesInfo.getData().getGjj());
                        }

                    }else{
                        // Non-success responses show the server message; a null result shows a
                        // generic failure.
                        showToast(ratesInfo.msg);
                    }

                }else{
                    showToast("计算利率失败");
                }

            }
        }.execute();

    }

    public void startCalculator(){

        // The map is captured by the task below, so it must not be reassigned.
        Map<String, Object> parameter = new HashMap<>();

        // Mode 2 needs a positive price and area, a percentage and a non-empty, non-"0" rate; the
        // first failed check shows its toast and stops.
        if (computeType == 2) {

            // Text that is not a number makes parseDouble throw here, which onClick turns into its
            // toast.
            if (TextUtils.isEmpty(mEdPrice.getText().toString().trim())||Double.parseDouble(mEdPrice.getText().toString().trim())<=0) {
                showToast("请输入单价");
                return;
            }

            if (TextUtils.isEmpty(mEdArea.getText().toString().trim())||Float.parseFloat(mEdArea.getText().toString().trim())<=0) {
                showToast("请输入面积");
                return;
            }
            if (TextUtils.isEmpty(mTvPercentage.getText().toString().trim())) {
                showToast("请选择成数");
                return;
            }
            if (TextUtils.isEmpty(mEdCalRate.getText().toString().trim())) {
                showToast("请填写正确的利率数");
                return;
            }
            // Only the exact text "0" is rejected; values such as "0.0" pass this check.
            if (mEdCalRate.getText().toString().trim().equals("0")) {
                showToast("请填写正确的利率数");
                return;
            }

            Float area = Float.parseFloat(mEdArea.getText().toString().trim());
            String price = mEdPrice.getText().toString().trim();
            String strPercentage = mTvPercentage.getText().toString().trim();
            // Takes the digits before 成: "7成" gives 7.
            int percentage = Integer.parseInt(strPercentage.substring(0,mTvPercentage.getText().toString().indexOf("成")));

            parameter.put("area", area);
            parameter.put("unitPrice", Double.parseDouble(price));
            parameter.put("percentage", percentage);

        } else {

            // Mode 1 needs an amount other than empty or "0", plus the same rate checks as mode 2.
            if (TextUtils.isEmpty(mEdTotalPrice.getText().toString().trim())||mEdTotalPrice.getText().toString().trim().equals("0")) {
                showToast("请输入贷款总额");
                return;
            }
            if (TextUtils.isEmpty(mEdCalRate.getText().toString().trim())) {
                showToast("请填写正确的利率数");
                return;
            }
            if (mEdCalRate.getText().toString().trim().equals("0")) {
                showToast("请填写正确的利率数");
                return;
            }

            // The amount is in ten thousands: "150" gives 1500000.0, sent as the string
            // "1500000.0".
            String totalPrice = ""+Double.parseDouble(mEdTotalPrice.getText().toString().trim())*10000;
            // The amount key depends on the loan type: syTotal for "1", gjjTotal otherwise.
            if(LoanType.equals("1")){
                parameter.put("syTotal", totalPrice);
            }else{
                parameter.put("gjjTotal", totalPrice);
            }
        }

        // These checks run after the mode-specific ones, so a missing term or rate label is
        // reported only once the amounts pass.
        if (TextUtils.isEmpty(mTvYear.getText().toString())) {
            showToast("请选择按揭年数");
            return;
        }
        if (TextUtils.isEmpty(mTvRate.getText().toString())) {
            showToast("请选择贷款利率");
            return;
        }
        // Both branches above already returned on an empty rate, so the rate is always added,
        // keyed by loan type.
        if (!TextUtils.isEmpty(mEdCalRate.getText().toString().trim())) {
            if(LoanType.equals("1")){
                parameter.put("syRates", Double.parseDouble(mEdCalRate.getText().toString()));
            }else{
                parameter.put("gjjRates", Double.parseDouble(mEdCalRate.getText().toString()));
            }

        }

        String yearStr = mTvYear.getText().toString();
        // Re-parsed from the label at submit time: "30年" gives 30, sent as 360 months.
        year = Integer.parseInt(yearStr.substring(0,yearStr.indexOf("年")));
        parameter.put("loanType", Integer.parseInt(LoanType));
        parameter.put("months", year*12);
        parameter.put("firstDate", mTvTime.getText().toString());
        // The server receives the same 1 or 2 mode that chose which fields were sent.
        parameter.put("calcType", computeType);

        // Paired with dismissWaitDialog in onPostExecuteSafely.
        showWaitDialog();

        new AsyncTask<Void, Void, CalculatorDetailInfo>() {

            @Override
            protected CalculatorDetailInfo doInBackgroundSafely(Void... voids) throws Exception {
                // A method label containing 本息 picks the equal-payment request; any other text,
                // including an empty label, picks the equal-principal one.
                return mTvType.getText().toString().contains("本息") ?
                        RequestParameter.CalculatorSameBx(parameter) :
                        RequestParameter.CalculatorSameBj(parameter);
            }

            @Override
            protected void onPostExecuteSafely(CalculatorDetailInfo calculatorDetailInfo, Exception exception) throws Exception {
                super.onPostExecuteSafely(calculatorDetailInfo, exception);

                // Dismissed before the branches, so the dialog closes on success, error and null
                // alike.
                dismissWaitDialog();

                if (calculatorDetailInfo != null) {
                    if (ResultCode.isSuccess(calculatorDetailInfo.code)) {
                        Intent intent = new Intent(mAct, CalculatorDetailActivity.class);
                        intent.putExtra("Data", calculatorDetailInfo.getData());
                        // The label passed to the detail screen follows the same 本息 test that
                        // chose the request.
                        if (mTvType.getText().toString().contains("本息")) {
                            intent.putExtra("text","每月月供：");
                        } else {
                            intent.putExtra("text", "每月本金：");
                        }
                        intent.putExtra("LoanType", LoanType);
                        startActivity(intent);
                    } else {
                        showToast(calculatorDetailInfo.msg);
                    }
                }else{
                    // A null result shows the generic error string instead of a server message.
                    showToast(getString(R.string.toast_err));
                }

            }
        }.execute();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs the binder's unbind, so the bound view fields are null from here until the view is
        // created again.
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
