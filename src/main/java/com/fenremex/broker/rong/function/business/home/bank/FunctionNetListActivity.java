/*
 * Shows a searchable list of names loaded from one of several server endpoints and returns the
 * user's choice to the calling activity. onCreate reads the title, url, id, request code and
 * preselected names from the intent and sets up the list, then Classify picks a loader by url.
 * Each loader turns its response into BaseQueryHouseInfo rows, appends them to mData and pushes
 * them into FunctionNetListAdapter. Typing in the search box filters mData into TempData by
 * substring. In most modes a row click ends the activity with that row; for the
 * enquiry/companyAppEnable url, clicks toggle names in IndexName and the header's "完成" button
 * returns them joined by commas.
 */
package com.fenremex.broker.rong.function.business.home.bank;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;

import com.fenremex.broker.rong.App;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.business.home.bank.adapter.CAdapter;
import com.fenremex.broker.rong.function.business.home.bank.request.BankInfo;
import com.fenremex.broker.rong.function.business.home.bank.request.CalculatorRateInfo;
import com.fenremex.broker.rong.function.business.home.bank.request.PeriodLoanInfo;
import com.fenremex.broker.rong.function.business.home.bank.request.UsedHouseInfo;
import com.fenremex.broker.rong.function.otherbase.MultiItemTypeSupport;
import com.fenremex.broker.rong.function.otherbase.ViewHolder;
import com.fenremex.broker.rong.net.AsyncTask;
import com.fenremex.broker.rong.net.CacheAsyncTask;
import com.fenremex.broker.rong.net.ResultCode;
import com.fenremex.broker.rong.request.RequestParameter;
import com.fenremex.broker.rong.request.bean.BaseQueryHouseInfo;
import com.fenremex.broker.rong.request.rxandroid.MySubscriber;
import com.fenremex.broker.rong.request.rxandroid.isFunc1Success;
import com.fenremex.broker.rong.utils.SystemUtility;
import com.fenremex.broker.rong.widget.swipeback.SwipeBackActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 网络地址进入列表
 */
public class FunctionNetListActivity extends SwipeBackActivity implements AdapterView.OnItemClickListener, TextWatcher {
    @Bind(R.id.lv_base)
    ListView mLvBase;// listview
    @Bind(R.id.ed_base_list_search)
    EditText mEdBaseListSearch; // 搜索输入
    @Bind(R.id.ll_base_list_search)
    LinearLayout mLlBaseListSearch;//搜索框
    /**
     * Prefix for the CacheAsyncTask keys: getListArea and getQueryBank add their own suffix,
     * giving "mortgage#ListArea" and "mortgage#querybank".
     */
    public final static String NET_CACHE_KEY = "mortgage#";
    /**
     * Built on mData in onCreate; every loader and the search filter pass their list to it through
     * refresh.
     */
    private FunctionNetListAdapter mAdapter;
    private TextView mFooterView;
    private String Title = "";
    /**
     * Raw url extra. Classify rewrites only its own local copy, so convert and onItemClick compare
     * this unchanged value with "enquiry/companyAppEnable" to pick multi-select mode.
     */
    private String Url = "";
    /**
     * The format depends on the endpoint: split on commas for the period and config-field calls,
     * parsed as a single int for the loan percent, year and rate calls, and passed unchanged for
     * sub-banks.
     */
    private String id;
    /**
     * Read from the "request" extra (0 if absent) and passed back as the setResult code, so the
     * caller gets back the number it sent; the value 8 also makes onItemClick return only the
     * name.
     */
    private int resultCode;
    /**
     * Every loaded row in load order. Loaders only append and never clear it, and getEstimate and
     * the unfiltered click path read it directly.
     */
    private List<BaseQueryHouseInfo> mData = new ArrayList<>();//存放数据
    /**
     * Rows of mData whose names contain the current search text. It is non-empty only while a
     * search with at least one hit is shown, and onItemClick uses that to tell which list a
     * position refers to.
     */
    private List<BaseQueryHouseInfo> TempData = new ArrayList<>();//存放数据
    /**
     * These are the preselected names. In the company list they may be comma-separated, and a
     * click on a row adds or removes its name, so they are the checked names.
     */
    private String IndexName;//标记
    /**
     * Header text views from initHeader. Only index 2 is used, and only in the company list.
     */
    private TextView[] mTexts;
    /**
     * This is the number of names in IndexName. It stays 1 unless the company list sets it.
     */
    private int Index = 1;

    @Override
    protected int getLayoutResID() {
        // Supplies the lv_base, ed_base_list_search and ll_base_list_search views that the view
        // binder looks up.
        return R.layout.activity_base_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing string extras come back as null, and a missing "request" gives 0.
        Title = getIntent().getStringExtra("title");
        Url = getIntent().getStringExtra("url");
        id = getIntent().getStringExtra("id");
        resultCode = getIntent().getIntExtra("request", 0);
        IndexName = getIntent().getStringExtra("indexName");

        // The adapter receives the mData list itself and no multi-item-type support (null), so
        // every row uses base_list_item.
        mAdapter = new FunctionNetListAdapter(mAct, mData, R.layout.base_list_item, null);//adapter
        mFooterView = new TextView(mAct);
        // Padding is converted from dp, so the footer keeps 10dp on the left and 20dp on top at
        // any screen density.
        mFooterView.setPadding(SystemUtility.dip2px(mAct, 10), SystemUtility.dip2px(mAct, 20), 0, 0);
        // The footer is added before setAdapter, as older ListView versions require. It stays a
        // child view, which getEstimate does not read.
        mLvBase.addFooterView(mFooterView);
        // Hidden from the start. getCompanyReport later writes the server message into it but
        // leaves it GONE.
        mFooterView.setVisibility(View.GONE);
        // 初始化adapter
        mLvBase.setAdapter(mAdapter);
        // Row clicks go to onItemClick, which either returns a row or toggles it, depending on the
        // mode.
        mLvBase.setOnItemClickListener(this);
        //监听搜索
        mEdBaseListSearch.addTextChangedListener(this);
        //标题
        mTexts = initHeader(Title);
        //加载数据
        Classify(Url);
    }

    /**
     * 事件监听
     */
    @Override
    public void onClick(View v) {
        // The base class receives the click first. Here only the header's right-hand "完成" view is
        // handled.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_header_right://完成
                // getEstimate is empty when no row in mData matches IndexName, for example after
                // every company has been unticked. The activity then shows a toast and stays open.
                if (TextUtils.isEmpty(getEstimate())) {
                    showToast("至少选择一项");
                    break;
                }
                Intent intent = new Intent();
                // The checked names go back under "estimate" as one comma-joined string in mData
                // order. getEstimate is computed a second time for this.
                intent.putExtra("estimate", getEstimate());
                setResult(resultCode, intent);
                this.finish();
                break;
        }
    }

    /**
     * 获取该选中项
     */
    public String getEstimate() {
        StringBuffer sb = new StringBuffer("");
        // mData is read against IndexName rather than the row views on screen, so rows scrolled out
        // of view or hidden by the search filter are part of the result too.
        List<String> names = Arrays.asList(IndexName.split(","));
        // The order comes from mData, not IndexName: IndexName "B,A" with mData [A, B, C] returns
        // "A,B". Names not in mData are dropped, and a name that appears twice in mData is output
        // twice.
        for (int i = 0; i < mData.size(); i++) {
            if (names.contains(mData.get(i).getName())) {
                // A comma goes before every name except the first, so the result has no leading or
                // trailing separator.
                if (sb.length() > 0) {
                    sb.append("," + mData.get(i).getName());
                } else {
                    sb.append(mData.get(i).getName());
                }
            }
        }
        return sb.toString();
    }

    /**
     * 区分地址
     *
     * @param url 地址
     */
    public void Classify(String url) {
        // The dialog opens before dispatch. The AsyncTask and CacheAsyncTask loaders close it in
        // onPostExecuteSafely.
        showWaitDialog();
        // Urls are matched by path: callers pass other hosts (agent.example, api.example), so the
        // host is set to the one compared below. A url that matches no branch loads nothing.
        url = url.replaceFirst("^https?://[^/]+", "http://api.broker.example");
        if (url.equals("http://api.broker.example//ds/tools/enquiry/v/getBanks")) {
            getQueryBank();
        } else if (url.equals("http://api.broker.example//ds/sec/v/selProduceConfig")) {
            getLoanPeriod();
        } else if (url.equals("http://api.broker.example//ds/product/configFieldList")) {
            getConfigfielList();
        } else if (url.equals("http://api.broker.example//ds/tools/enquiry/v/getSubBanks")) {
            getQueryBranchBack();
        } else if (url.equals("http://api.broker.example/estate/agent/plus/tools/calc/v/getLoanPercent")) {
            getLoanPercent();
        } else if (url.equals("http://api.broker.example/estate/agent/plus/tools/calc/v/getLoanYear")) {
            getLoanYear();
        } else if (url.equals("http://api.broker.example//estate/agent/plus/tools/calc/v/baseData")) {
            getLoanRate();
        } else if (url.equals("http://api.broker.example//ds/order/foreclosure/v/listArea")) {
            getListArea();
        } else if (url.equals("enquiry/companyAppEnable")) {
            // This branch is the only one that turns the header's third view into a white "完成"
            // button with this activity as its listener; onClick returns the selection from its
            // tv_header_right case.
            getCompanyReport();
            mTexts[2].setText("完成");
            mTexts[2].setTextColor(Color.WHITE);
            mTexts[2].setOnClickListener(this);
            // Counts comma-separated parts: "A,B,C" gives 3, while an empty IndexName gives 1,
            // because "".split(",") yields one empty string.
            Index= IndexName.split(",").length;
        } else if (url.equals("order/foreclosure/v/getCompanyMan")) {
            getCompanyMan();
        } else if (url.equals("loan/bank/getBanks")) {
            getBankLoan();
        } else if (url.equals("loan/limit/getLoanLimits")) {
            getLimitLoan();
        } else if (url.equals("loan/payroll/v/getPayrolls")) {
            getWages();
        }
    }

    //工资信息
    public void getWages() {
        // Rx loader: the response goes through applySchedulers and then the isFunc1Success filter,
        // and only a response that passes reaches onMyNext. There each item's id and name are
        // copied into a new row appended to mData.
        App.getInstance().getKuaiGeApi().Wages(RequestParameter.Wages())
                .compose(App.getInstance().<BankInfo>applySchedulers())
                .filter(new isFunc1Success(mAct))
                .subscribe(new MySubscriber<BankInfo>(mAct) {
                    @Override
                    protected void onMyNext(BankInfo bankInfo) {
                        for (int i = 0; i < bankInfo.getData().size(); i++) {
                            BaseQueryHouseInfo mBaseInfo = new BaseQueryHouseInfo();
                            mBaseInfo.setId(bankInfo.getData().get(i).getId());
                            mBaseInfo.setName(bankInfo.getData().get(i).getName());
                            mData.add(mBaseInfo);
                        }
                        // refresh receives the same mData list the adapter was built with, now
                        // holding the appended rows.
                        mAdapter.refresh(mData);
                    }
                });
    }

    //客户来源
    public void getCompanyMan() {
        // Same shape as getWages, built from the CompanyMan request parameters.
        App.getInstance().getKuaiGeApi().CompanyMan(RequestParameter.CompanyMan())
                .compose(App.getInstance().<BankInfo>applySchedulers())
                .filter(new isFunc1Success(mAct))
                .subscribe(new MySubscriber<BankInfo>(mAct) {
                    @Override
                    protected void onMyNext(BankInfo bankInfo) {
                        for (int i = 0; i < bankInfo.getData().size(); i++) {
                            BaseQueryHouseInfo mBaseInfo = new BaseQueryHouseInfo();
                            mBaseInfo.setId(bankInfo.getData().get(i).getId());
                            mBaseInfo.setName(bankInfo.getData().get(i).getName());
                            mData.add(mBaseInfo);
                        }
                        mAdapter.refresh(mData);
                    }
                });
    }

    //银行列表申请
    public void getBankLoan() {
        // Same as getWages, but the call takes no request parameters and isFunc1Success gets the
        // activity itself as its context.
        App.getInstance().getKuaiGeApi().applyLoanBanks()
                .compose(App.getInstance().<BankInfo>applySchedulers())
                .filter(new isFunc1Success(this))
                .subscribe(new MySubscriber<BankInfo>(mAct) {
                    @Override
                    protected void onMyNext(BankInfo bankInfo) {
                        for (int i = 0; i < bankInfo.getData().size(); i++) {
                            BaseQueryHouseInfo mBaseInfo = new BaseQueryHouseInfo();
                            mBaseInfo.setId(bankInfo.getData().get(i).getId());
                            mBaseInfo.setName(bankInfo.getData().get(i).getName());
                            mData.add(mBaseInfo);
                        }
                        mAdapter.refresh(mData);
                    }
                });
    }

    //额度申请
    public void getLimitLoan() {
        // Same shape as getBankLoan, fetching the limit list with no request parameters.
        App.getInstance().getKuaiGeApi().applyLoanLimit()
                .compose(App.getInstance().<BankInfo>applySchedulers())
                .filter(new isFunc1Success(this))
                .subscribe(new MySubscriber<BankInfo>(mAct) {
                    @Override
                    protected void onMyNext(BankInfo bankInfo) {
                        for (int i = 0; i < bankInfo.getData().size(); i++) {
                            BaseQueryHouseInfo mBaseInfo = new BaseQueryHouseInfo();
                            mBaseInfo.setId(bankInfo.getData().get(i).getId());
                            mBaseInfo.setName(bankInfo.getData().get(i).getName());
                            mData.add(mBaseInfo);
                        }
                        mAdapter.refresh(mData);
                    }
                });
    }

    //获取企业列表
    public void getCompanyReport() {
        // Feeds the multi-select company list. Rows are appended the same way, and convert ticks
        // those whose names are in IndexName.
        App.getInstance().getKuaiGeApi().companyReprot(RequestParameter.CompanyReport())
                .compose(App.getInstance().<BankInfo>applySchedulers())
                .filter(new isFunc1Success(mAct))
                .subscribe(new MySubscriber<BankInfo>(mAct) {
                    @Override
                    protected void onMyNext(BankInfo bankInfo) {
                        for (int i = 0; i < bankInfo.getData().size(); i++) {
                            BaseQueryHouseInfo mBaseInfo = new BaseQueryHouseInfo();
                            mBaseInfo.setId(bankInfo.getData().get(i).getId());
                            mBaseInfo.setName(bankInfo.getData().get(i).getName());
                            mData.add(mBaseInfo);
                        }
                        mAdapter.refresh(mData);
                        mFooterView.setVisibility(View.GONE);
                        // The server message goes into the footer, which the line above keeps
                        // hidden.
                        mFooterView.setText(bankInfo.msg);
                    }
                });
    }


   //派单地址
    public void getListArea() {
        // Cached loader: the key is the shared prefix plus "ListArea", and the extra argument 5 is
        // passed straight to CacheAsyncTask.
        String key = NET_CACHE_KEY + "ListArea";
        new CacheAsyncTask<Void, Void, UsedHouseInfo>(mAct, key, 5) {
            @Override
            protected UsedHouseInfo doConnectNetwork(Void... params) throws Exception {
                return RequestParameter.getListArea();
            }

            @Override
            protected void onPostExecuteSafely(UsedHouseInfo usedHouseInfo, Exception e) throws Exception {
                super.onPostExecuteSafely(usedHouseInfo, e);
                dismissWaitDialog();
                // A null result shows the generic toast_err text; a result that has a non-success
                // code shows the server's msg instead.
                if (usedHouseInfo != null) {
                    if (ResultCode.isSuccess(usedHouseInfo.code)) {
                        for (int i = 0; i < usedHouseInfo.getData().size(); i++) {
                            BaseQueryHouseInfo mBaseInfo = new BaseQueryHouseInfo();
                            // Area rows take their id from each area's code rather than from an id
                            // field.
                            mBaseInfo.setId(usedHouseInfo.getData().get(i).getCode());
                            mBaseInfo.setName(usedHouseInfo.getData().get(i).getName());
                            mData.add(mBaseInfo);
                        }
                        mAdapter.refresh(mData);
                    } else {
                        showToast(usedHouseInfo.msg);
                    }
                } else {
                    showToast(getString(R.string.toast_err));
                }
            }
        }.execute();
    }

    //查询银行返回
    public void getQueryBank() {
        String key = NET_CACHE_KEY + "querybank";
        // Cached under "mortgage#querybank" through the two-argument CacheAsyncTask constructor,
        // so unlike getListArea no third value is passed.
        new CacheAsyncTask<Void, Void, BankInfo>(this, key) {
            @Override
            protected BankInfo doConnectNetwork(Void... params) throws Exception {
                return RequestParameter.GetBank();
            }

            @Override
            protected void onPostExecuteSafely(BankInfo bankInfo, Exception e) throws Exception {
                super.onPostExecuteSafely(bankInfo, e);
                dismissWaitDialog();
                if (bankInfo != null) {
                    if (ResultCode.isSuccess(bankInfo.code)) {
                        for (int i = 0; i < bankInfo.getData().size(); i++) {
                            BaseQueryHouseInfo mBaseInfo = new BaseQueryHouseInfo();
                            mBaseInfo.setId(bankInfo.getData().get(i).getId());
                            mBaseInfo.setName(bankInfo.getData().get(i).getName());
                            mData.add(mBaseInfo);
                        }
                        mAdapter.refresh(mData);
                    } else {
                        showToast(bankInfo.msg);
                    }
                } else {
                    showToast(getString(R.string.toast_err));
                }
            }
        }.execute();
    }

    //支行返回
    public void getQueryBranchBack() {
        new AsyncTask<Void, Void, BankInfo>() {
            @Override
            protected BankInfo doInBackgroundSafely(Void... voids) throws Exception {
                // The id extra is passed to getBranchBank unchanged.
                return RequestParameter.getBranchBank(id);
            }

            @Override
            protected void onPostExecuteSafely(BankInfo bankInfo, Exception e) throws Exception {
                super.onPostExecuteSafely(bankInfo, e);
                dismissWaitDialog();
                if (bankInfo != null) {
                    if (ResultCode.isSuccess(bankInfo.code)) {
                        for (int i = 0; i < bankInfo.getData().size(); i++) {
                            BaseQueryHouseInfo mBaseInfo = new BaseQueryHouseInfo();
                            mBaseInfo.setId(bankInfo.getData().get(i).getId());
                            mBaseInfo.setName(bankInfo.getData().get(i).getName());
                            mData.add(mBaseInfo);
                        }
                        mAdapter.refresh(mData);
                    } else {
                        showToast(bankInfo.msg);
                    }
                } else {
                    showToast(getString(R.string.toast_err));
                }
            }
        }.execute();
    }

    //服务费账期
    public void getLoanPeriod() {
        // id must hold at least two comma-separated parts: "12,3" sends "12" and "3". The split
        // runs on the calling thread, before the task starts.
        final String[] ids = id.split(",");
        new AsyncTask<Void, Void, PeriodLoanInfo>() {
            @Override
            protected PeriodLoanInfo doInBackgroundSafely(Void... voids) throws Exception {
                return RequestParameter.PersiodLoan(ids[0], ids[1]);
            }

            @Override
            protected void onPostExecuteSafely(PeriodLoanInfo periodLoanInfo, Exception e) throws Exception {
                super.onPostExecuteSafely(periodLoanInfo, e);
                dismissWaitDialog();
                if (periodLoanInfo != null) {
                    if (ResultCode.isSuccess(periodLoanInfo.code)) {
                        for (int i = 0; i < periodLoanInfo.getData().size(); i++) {
                            BaseQueryHouseInfo mBaseInfo = new BaseQueryHouseInfo();
                            // Period, config-field, percent and year rows all get id "0", so a
                            // returned Data row differs from the others only by its name.
                            mBaseInfo.setId("0");
                            mBaseInfo.setName(periodLoanInfo.getData().get(i));
                            mData.add(mBaseInfo);
                        }
                        mAdapter.refresh(mData);
                    } else {
                        showToast(periodLoanInfo.msg);
                    }
                } else {
                    showToast(getString(R.string.toast_err));
                }
            }
        }.execute();

    }


    //配置类型
    public void getConfigfielList() {
        final String[] ids = id.split(",");
        // Parsed before the task starts, so id must look like "5,2,x": 5 and 2 are sent as ints
        // and "x" as the third string. A non-numeric first or second part throws
        // NumberFormatException out of Classify itself.
        final int productId = Integer.parseInt(ids[0]);
        final int loanTypeId = Integer.parseInt(ids[1]);
        new AsyncTask<Void, Void, PeriodLoanInfo>() {
            @Override
            protected PeriodLoanInfo doInBackgroundSafely(Void... voids) throws Exception {
                return RequestParameter.ConfigfieldList(productId, loanTypeId, ids[2]);
            }

            @Override
            protected void onPostExecuteSafely(PeriodLoanInfo periodLoanInfo, Exception e) throws Exception {
                super.onPostExecuteSafely(periodLoanInfo, e);
                dismissWaitDialog();
                if (periodLoanInfo != null) {
                    if (ResultCode.isSuccess(periodLoanInfo.code)) {
                        for (int i = 0; i < periodLoanInfo.getData().size(); i++) {
                            BaseQueryHouseInfo mBaseInfo = new BaseQueryHouseInfo();
                            mBaseInfo.setId("0");
                            mBaseInfo.setName(periodLoanInfo.getData().get(i));
                            mData.add(mBaseInfo);
                        }
                        mAdapter.refresh(mData);
                    } else {
                        showToast(periodLoanInfo.msg);
                    }
                } else {
                    showToast(getString(R.string.toast_err));
                }
            }
        }.execute();
    }

    //成数

    public void getLoanPercent() {
        new AsyncTask<Void, Void, PeriodLoanInfo>() {
            @Override
            protected PeriodLoanInfo doInBackgroundSafely(Void... voids) throws Exception {
                // Here id must be a single integer such as "3", and it is parsed inside the
                // background method, unlike in getConfigfielList.
                return RequestParameter.getLoanPercent(Integer.parseInt(id));
            }

            @Override
            protected void onPostExecuteSafely(PeriodLoanInfo periodLoanInfo, Exception e) throws Exception {
                super.onPostExecuteSafely(periodLoanInfo, e);
                dismissWaitDialog();
                if (periodLoanInfo != null) {
                    if (ResultCode.isSuccess(periodLoanInfo.code)) {
                        for (int i = 0; i < periodLoanInfo.getData().size(); i++) {
                            BaseQueryHouseInfo mBaseInfo = new BaseQueryHouseInfo();
                            mBaseInfo.setId("0");
                            mBaseInfo.setName(periodLoanInfo.getData().get(i));
                            mData.add(mBaseInfo);
                        }
                        mAdapter.refresh(mData);
                    } else {
                        showToast(periodLoanInfo.msg);
                    }
                } else {
                    showToast(getString(R.string.toast_err));
                }
            }
        }.execute();
    }

    //按揭年限
    public void getLoanYear() {
        new AsyncTask<Void, Void, PeriodLoanInfo>() {
            @Override
            protected PeriodLoanInfo doInBackgroundSafely(Void... voids) throws Exception {
                // Takes the same single-integer id as getLoanPercent.
                return RequestParameter.getLoanYear(Integer.parseInt(id));
            }

            @Override
            protected void onPostExecuteSafely(PeriodLoanInfo periodLoanInfo, Exception e) throws Exception {
                super.onPostExecuteSafely(periodLoanInfo, e);
                dismissWaitDialog();
                if (periodLoanInfo != null) {
                    if (ResultCode.isSuccess(periodLoanInfo.code)) {
                        for (int i = 0; i < periodLoanInfo.getData().size(); i++) {
                            BaseQueryHouseInfo mBaseInfo = new BaseQueryHouseInfo();
                            mBaseInfo.setId("0");
                            mBaseInfo.setName(periodLoanInfo.getData().get(i));
                            mData.add(mBaseInfo);
                        }
                        mAdapter.refresh(mData);
                    } else {
                        showToast(periodLoanInfo.msg);
                    }
                } else {
                    showToast(getString(R.string.toast_err));
                }
            }
        }.execute();
    }

    //贷款利率
    public void getLoanRate() {
        new AsyncTask<Void, Void, CalculatorRateInfo>() {
            @Override
            protected CalculatorRateInfo doInBackgroundSafely(Void... voids) throws Exception {
                return RequestParameter.getLoanRate(Integer.parseInt(id));
            }

            @Override
            protected void onPostExecuteSafely(CalculatorRateInfo calculatorRateInfo, Exception e) throws Exception {
                super.onPostExecuteSafely(calculatorRateInfo, e);
                dismissWaitDialog();
                if (calculatorRateInfo != null) {
                    if (ResultCode.isSuccess(calculatorRateInfo.code)) {
                        // Rate rows take their list index as id: rates [a, b] become rows with ids
                        // "0" and "1".
                        for (int i = 0; i < calculatorRateInfo.getData().getRates().size(); i++) {
                            BaseQueryHouseInfo mBaseInfo = new BaseQueryHouseInfo();
                            mBaseInfo.setId(i + "");
                            mBaseInfo.setName(calculatorRateInfo.getData().getRates().get(i));
                            mData.add(mBaseInfo);
                        }
                        mAdapter.refresh(mData);
                    } else {
                        showToast(calculatorRateInfo.msg);
                    }
                } else {
                    showToast(getString(R.string.toast_err));
                }
            }
        }.execute();
    }

    /**
     * Binds a row for both modes: shows the name, then sets the radio button's visibility and
     * check state from Url and IndexName.
     */
    class FunctionNetListAdapter extends CAdapter<BaseQueryHouseInfo> {

        public FunctionNetListAdapter(Context context, List<BaseQueryHouseInfo> mDatas, int layoutId, MultiItemTypeSupport<BaseQueryHouseInfo> multiItemTypeSupport) {
            super(context, mDatas, layoutId, multiItemTypeSupport);
        }

        @Override
        public void convert(final ViewHolder viewHolder, final BaseQueryHouseInfo item, final int position) {
            viewHolder.setText(R.id.tv_base_list_text, item.getName());
            RadioButton mRb = viewHolder.getView(R.id.tv_base_list_rb);
            // Multi-select is chosen by the same Url test that onItemClick makes, so both always
            // agree on the mode.
            if (TextUtils.equals(Url, "enquiry/companyAppEnable")) {
                mRb.setVisibility(View.VISIBLE);
                // With fewer than two names, only the row whose name equals IndexName is checked.
                // With two or more (e.g. "A,B" gives Index 2), each row whose name is among them is
                // checked.
                if (Index < 2) {
                    if (TextUtils.equals(IndexName, item.getName())) {
                        mRb.setChecked(true);
                    } else {
                        mRb.setChecked(false);
                    }
                } else {
                    mRb.setChecked(Arrays.asList(IndexName.split(",")).contains(item.getName()));
                }
            } else {
                // In single-select mode, only the row named exactly IndexName shows a checked
                // button, and other rows hide it. With IndexName empty or null, the button is left
                // as the layout or a reused row view had it.
                if (TextUtils.isEmpty(IndexName) == false) {
                    if (TextUtils.equals(IndexName, item.getName())) {
                        mRb.setVisibility(View.VISIBLE);
                        mRb.setChecked(true);
                    } else {
                        mRb.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // One Intent serves both single-select paths. The multi-select path builds it but never
        // sends it.
        Intent intent = new Intent();
        // In multi-select mode a click only toggles the radio button and the row's name in
        // IndexName, which convert reads on a rebind. The result is returned by the "完成" button
        // instead.
        if (TextUtils.equals(Url, "enquiry/companyAppEnable")) {
            RadioButton mRb = (RadioButton) view.findViewById(R.id.tv_base_list_rb);
            // Copied into an ArrayList because Arrays.asList returns a fixed-size list whose add
            // and remove throw UnsupportedOperationException.
            List<String> names = new ArrayList<>(Arrays.asList(IndexName.split(",")));
            // The radio state on screen decides whether the name is removed or added. remove takes
            // out only the first equal entry.
            if (mRb.isChecked()) {
                mRb.setChecked(false);
                names.remove(mAdapter.getItem(position).getName());
            } else {
                mRb.setChecked(true);
                names.add(mAdapter.getItem(position).getName());
            }
            // Drops the empty entry that an empty IndexName splits into: starting from "", a click
            // on A gives ["", "A"] and then ["A"], so IndexName becomes "A" and Index becomes 1.
            names.remove("");
            IndexName = TextUtils.join(",", names);
            Index = names.size();
        } else {
            // A non-empty TempData means a search is showing filtered rows, so position indexes
            // TempData; otherwise the adapter is showing mData.
            if (TempData != null && TempData.size() > 0) {
                // Code 8 returns only the name under "name"; every other code returns the whole
                // row under "Data".
                if (resultCode == 8) {
                    intent.putExtra("name", TempData.get(position).getName());
                } else {
                    intent.putExtra("Data", TempData.get(position));
                }
                setResult(resultCode, intent);
                this.finish();
            } else {
                if (resultCode == 8) {
                    intent.putExtra("name", mData.get(position).getName());
                } else {
                    intent.putExtra("Data", mData.get(position));
                }
                setResult(resultCode, intent);
                this.finish();
            }
        }
    }

    /**
     * Left empty, as TextWatcher requires. Filtering runs only in afterTextChanged, once the edit
     * has been applied.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (TextUtils.isEmpty(s.toString())) {
            // Clearing the search empties TempData, so onItemClick goes back to indexing mData.
            TempData.clear();
            mAdapter.refresh(mData);
        } else {
            if (mData != null) {
                TempData.clear();
                for (int i = 0; i < mData.size(); i++) {
                    // Case-sensitive substring match through String.contains: with the text
                    // "Bank", "China Bank" stays and "bank" does not.
                    if (mData.get(i).getName().contains(s.toString())) {
                        TempData.add(mData.get(i));
                    }
                }
                // Only the filtered list is shown. mData is unchanged, so getEstimate still sees
                // every row.
                mAdapter.refresh(TempData);
            }
        }
    }
}
