/*
 * Shows the result of a loan calculation passed in by the caller. onCreate reads three extras: the
 * DataEntity under "Data", the loan type under "LoanType" and a label under "text". It fills the
 * list from the entity's totalInfos, then InitView writes the totals and chooses which amount and
 * rates to show.
 */
package com.fenremex.broker.rong.function.business.home.estatetools.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.business.home.estatetools.adapter.CalculatorDetailAdapter;
import com.fenremex.broker.rong.request.bean.CalculatorDetailInfo;
import com.fenremex.broker.rong.widget.swipeback.SwipeBackActivity;

/**
 * 房贷计算器结果详情
 */
public class CalculatorDetailActivity extends SwipeBackActivity {

    @Bind(R.id.tv_caldetail_loantotal)
    TextView mTvLoantotal;
    @Bind(R.id.tv_caldetail_paytotal)
    TextView mTvPaytotal;
    @Bind(R.id.tv_caldetail_months)
    TextView mTvMonths;
    @Bind(R.id.tv_caldetail_lixitotal)
    TextView mTvLixitotal;
    @Bind(R.id.tv_caldetail_monthpay)
    TextView mTvMonthpay;
    @Bind(R.id.tv_caldetail_rate)
    TextView mTvRate;
    @Bind(R.id.lv_caldetail_list)
    ListView mLvList;

    private CalculatorDetailAdapter mAdapter;
    private String LoanType;
    private String Isbx;
    private CalculatorDetailInfo.DataEntity mInfo;
    @Bind(R.id.tv_caldetail_isbx)
    TextView mTvIsbx;
    @Bind(R.id.tv_caldetail_sdrate)
    TextView mTvSdrate;
    @Bind(R.id.tv_caldetail_gjjrate)
    TextView mTvGjjrate;
    @Bind(R.id.ll_caldetail_gjjrate)
    LinearLayout mLlGjjrate;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_calculator_detail;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initHeader("房贷计算器");
        // The "Data" extra is required; without it mInfo is null and the adapter line below
        // throws.
        mInfo = (CalculatorDetailInfo.DataEntity) getIntent().getSerializableExtra("Data");
        // Expected to be "1", "2" or "3"; a missing value makes the equals calls in InitView
        // throw.
        LoanType = getIntent().getStringExtra("LoanType");
        Isbx = getIntent().getStringExtra("text");

        // Passes the entity's detail rows straight to the adapter, one row per item in
        // calculator_detail_item.
        mAdapter = new CalculatorDetailAdapter(mAct, mInfo.getTotalInfos(), R.layout.calculator_detail_item, null);
        mLvList.setAdapter(mAdapter);
        InitView();
    }

    /**
     * 初始化view
     */
    public void InitView() {
        // Totals are shown with the unit 万, while the monthly figure below uses 元.
        mTvLoantotal.setText(mInfo.getTotal() + "万");
        mTvPaytotal.setText(mInfo.getTotalRefund() + "万");
        mTvMonths.setText(mInfo.getMonths() + "个月");
        mTvLixitotal.setText(mInfo.getTotalInterest() + "万");
        mTvIsbx.setText(Isbx);
        // A label containing "月供" shows the monthly payment; any other label shows the monthly
        // principal instead.
        if (Isbx.contains("月供")) {
            mTvMonthpay.setText(mInfo.getMonthlyPayments() + "元");
        } else {
            mTvMonthpay.setText(mInfo.getMonthlyPrincipal() + "元");
        }
        // Type "1" shows the commercial rate. Type "2" renames the rate label and puts the fund
        // rate in the same view. Type "3" shows the commercial rate and reveals the second row for
        // the fund rate. Any other value leaves the rate views unchanged.
        if (LoanType.equals("1")) {
            mTvSdrate.setText(mInfo.getSyRates() + "%");
        } else if (LoanType.equals("2")) {
            mTvRate.setText("公积金利率：");
            mTvSdrate.setText(mInfo.getGjjRates() + "%");
        } else if (LoanType.equals("3")) {
            mTvSdrate.setText(mInfo.getSyRates() + "%");
            mLlGjjrate.setVisibility(View.VISIBLE);
            mTvGjjrate.setText(mInfo.getGjjRates() + "%");
        }
    }
}
