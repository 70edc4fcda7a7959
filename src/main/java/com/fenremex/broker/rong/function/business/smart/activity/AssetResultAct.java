/*
 * Shows the products matched for a customer's loan. The user can reorder, select and remove them,
 * then start a batch application or save the match. Launch values arrive as Intent extras from
 * startAct or startActFromRecord; initVar reads them into fields in onCreate, before
 * registerListener and the first requestData. Every reload goes through requestData, which sends
 * the sort order, the product ids not yet excluded and the amount typed in etLoanAmount, then
 * passes the reply to initView and updateRecyclerView. Selection lives in the adapter, and
 * updateConfirmButtonStatus copies it into mCheckedProductList, which remove and batch apply read
 * later.
 */
package com.fenremex.broker.rong.function.business.smart.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.fenremex.broker.rong.App;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.addition.RoleHelper;
import com.fenremex.broker.rong.function.business.product.activity.ProductDetailAct463;
import com.fenremex.broker.rong.function.business.smart.adapter.AssetResultAdapter;
import com.fenremex.broker.rong.net.ParamsUtil;
import com.fenremex.broker.rong.request.RequestParameter;
import com.fenremex.broker.rong.request.bean.LoanProduct;
import com.fenremex.broker.rong.request.bean.ResultOrderInfo;
import com.fenremex.broker.rong.request.bean.SmartResultInfo;
import com.fenremex.broker.rong.request.rxandroid.MySubscriber;
import com.fenremex.broker.rong.request.rxandroid.isFunc1Success;
import com.fenremex.broker.rong.utils.AnalyticsUtil;
import com.fenremex.broker.rong.utils.keyboard.callback.IkeyBoardCallback;
import com.fenremex.broker.rong.utils.keyboard.core.KeyBoardEventBus;
import com.fenremex.broker.rong.widget.AlertUtils;
import com.fenremex.broker.rong.widget.DataEmptyView;
import com.fenremex.broker.rong.widget.StatusView;
import com.fenremex.broker.rong.widget.swipeback.SwipeBackActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * 中间筛选-查询结果列表
 */
public class AssetResultAct extends SwipeBackActivity implements IkeyBoardCallback {

    /**
     * The view binder assigns these view fields when the layout is bound, so they must stay
     * non-private.
     */
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.v_divider)
    View vDividerOfTitleBar;
    @Bind(R.id.ab_action)
    TextView abAction;
    @Bind(R.id.et_loan_amount)
    EditText etLoanAmount;
    @Bind(R.id.recycler_view)
    RecyclerView rvResult;
    @Bind(R.id.btn_change_sequence)
    TextView btnChangeSequence;
    @Bind(R.id.text_tip)
    TextView textTip;
    @Bind(R.id.btn_batch_pretrial)
    CheckedTextView btnBatchPretrial;
    @Bind(R.id.ctv_select_all)
    CheckedTextView ctvSelectAll;
    @Bind(R.id.status_view)
    StatusView mStatusView;
    @Bind(R.id.data_empty_view)
    DataEmptyView mDataEmptyView;
    @Bind(R.id.content_parent)
    ConstraintLayout contentParent;

    /**
     * mProductList is the same list instance handed to the adapter; updateRecyclerView refills it
     * in place rather than replacing it.
     */
    private AssetResultAdapter mAdapter;
    private List<LoanProduct> mProductList;
    /**
     * Replaced with the adapter's current checked products on each updateConfirmButtonStatus call,
     * so it is only as fresh as the last selection change or list refresh.
     */
    private List<LoanProduct> mCheckedProductList;

    /**
     * Defaults to -1 when the launch Intent lacks the extra.
     */
    private int productType;
    private String productIds;
    private Map<String, Object> matchInfos;
    /**
     * matchNo and matchInfos are sent when saving and when starting a batch application;
     * matchInfos stays null when the screen was opened without a map.
     */
    private String matchNo;
    private boolean fromRecord;
    /**
     * Set from the map's loanAmount entry or, for record launches, from the Intent extra.
     * requestData reads the edit text instead, and changeLoanAmount rewrites this field from it.
     */
    private double loanAmount;
    /**
     * Ranges from 0 to 3 and is chosen in the sort dialog; 0 is both the start value and the
     * fallback for an unknown radio id.
     */
    private int sequence = 0; //排序规则

    /**
     * Built on first use and reused afterwards, so the radio choice persists between openings.
     */
    private Dialog assetSequenceDialog;

    //所有筛选出的ids
    private List<String> allProductIds;
    //已经排除的记录
    private List<String> excludedProductIds;
    /**
     * Guards onKeyBoardHidden so that a hide event without a prior show does not reload.
     */
    private boolean isKeyboardShowing = false;
    private Dialog inputNameDialog;
    /**
     * True from the moment the name dialog is shown until it is dismissed; while true, hiding the
     * keyboard neither changes the amount nor reloads.
     */
    private boolean hasInputDialogShowing = false;


    @OnClick({R.id.tool_bar_btn_back,
            R.id.ab_action,
            R.id.btn_change_sequence,
            R.id.btn_batch_pretrial,
            R.id.cl_layout_select_all,
            R.id.cl_layout_remove})
    @Override
    public void onClick(View view) {
        // Each case is reached only for ids wired in the binder; any other id matches no case and
        // does nothing.
        switch (view.getId()) {
            case R.id.tool_bar_btn_back: {
                finish();
                break;
            }
            case R.id.ab_action: {
                // A record launch offers a re-match in CustomerAssetAct instead of saving again.
                if (fromRecord) {
                    CustomerAssetAct.startActFromReAsset(mAct, productType, matchNo);
                } else {
                    inputNameDialog.show();
                    hasInputDialogShowing = true;
                }
                break;
            }
            case R.id.btn_change_sequence: {
                showAssetSequenceDialog();
                break;
            }
            case R.id.cl_layout_select_all: {
                selectAllProduct();
                break;
            }
            case R.id.cl_layout_remove: {
                removeProductAndRefresh();
                break;
            }
            case R.id.btn_batch_pretrial: {
                batchPretrial();
                break;
            }
        }
    }

    /**
     * An empty productIds only shows a toast and starts nothing. matchInfos, when given, travels
     * as a fastjson string under the map key and is parsed back in initVar.
     */
    public static void startAct(Context from, int productType, String productIds, String matchNo, Map<String, Object> matchInfos) {
        Intent intent = new Intent(from, AssetResultAct.class);
        intent.putExtra("productType", productType);
        if (TextUtils.isEmpty(productIds)) {
            Toast.makeText(from, "产品列表不能为空~", Toast.LENGTH_SHORT).show();
        } else {
            intent.putExtra("productIds", productIds);
            intent.putExtra("matchNo", matchNo);
            if (matchInfos != null) {
                intent.putExtra("map", JSONObject.toJSONString(matchInfos));
            }
            from.startActivity(intent);
        }
    }

    /**
     * Record launches pass the amount directly and set fromRecord, which turns the top action into
     * a re-match; no map extra is sent.
     */
    public static void startActFromRecord(Context from, int productType, String productIds, String matchNo, double loanAmount) {
        Intent intent = new Intent(from, AssetResultAct.class);
        intent.putExtra("productType", productType);
        intent.putExtra("productIds", productIds);
        intent.putExtra("matchNo", matchNo);
        intent.putExtra("loanAmount", loanAmount);
        intent.putExtra("fromRecord", true);
        from.startActivity(intent);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_asset_result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here lets keyboard events reach this activity. initVar must run before
        // registerListener because it creates mAdapter and inputNameDialog, and before requestData
        // because it fills allProductIds and the amount field.
        KeyBoardEventBus.getDefault().register(this);
        initVar();
        registerListener();
        requestData(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        // The exit count is sent only when the activity is really finishing and the inherited flag
        // is set; notifyIsAnalyticed is called before the count.
        if (isFinishing() && isNeedAnalytic) {
            notifyIsAnalyticed();
            AnalyticsUtil.getInstance().analyticCount(this, "SmartMatch", "跳出");
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate, so the bus stops calling this activity.
        KeyBoardEventBus.getDefault().unregister(this);
    }

    @Override
    public void onKeyBoardShow() {
        isKeyboardShowing = true;
    }

    @Override
    public void onKeyBoardHidden() {
        if (isKeyboardShowing) {
            isKeyboardShowing = false;
            changeLoanAmount();
            // Moving focus to the content parent takes it off the amount field once the reload has
            // started.
            contentParent.requestFocus();
        }
    }

    private void initVar() {
        title.setText(getString(R.string.title_activity_asset_result));
        vDividerOfTitleBar.setVisibility(View.GONE);
        //页面间传递的值
        Intent intent = getIntent();
        productType = intent.getIntExtra("productType", -1);
        productIds = intent.getStringExtra("productIds");
        matchNo = intent.getStringExtra("matchNo");
        fromRecord = intent.getBooleanExtra("fromRecord", false);
        String strMap = intent.getStringExtra("map");
        if (!TextUtils.isEmpty(strMap)) {
            // The map is parsed from the JSON string that startAct wrote. Its loanAmount entry
            // goes through toString and Double.valueOf, so a stored 50000 becomes 50000.0.
            matchInfos = JSONObject.parseObject(strMap, Map.class);
            if (matchInfos != null && matchInfos.get("loanAmount") != null) {
                String amountStr = matchInfos.get("loanAmount").toString();
                loanAmount = Double.valueOf(amountStr);
            }
        }
        // For record launches the Intent amount wins over any map value, defaulting to 0.
        if (fromRecord) {
            loanAmount = intent.getDoubleExtra("loanAmount", 0);
        }

        //默认有所有产品列表
        allProductIds = new ArrayList<>();
        //无反选产品列表
        excludedProductIds = new ArrayList<>();
        // A comma string such as "3,5,8" becomes [3, 5, 8]. Arrays.asList gives a fixed-size list,
        // which is enough because allProductIds is only copied from afterwards.
        if (!TextUtils.isEmpty(productIds)) {
            String[] ids = productIds.split(",");
            if (ids != null && ids.length > 0) {
                allProductIds = Arrays.asList(ids);
            }
        }
        if (!fromRecord) {
            abAction.setText("保存");
        } else {
            abAction.setText("重新匹配");
        }
        abAction.setVisibility(View.VISIBLE);
        // String.valueOf on a double always shows a decimal part, for example 0.0 when no amount
        // was passed; the cursor is then put at the end of the text.
        etLoanAmount.setText(String.valueOf(loanAmount));
        etLoanAmount.setSelection(etLoanAmount.getText().toString().length());
        mProductList = new ArrayList<>();
        //初始化RecyclerView
        mAdapter = new AssetResultAdapter(this);
        rvResult.setLayoutManager(new LinearLayoutManager(this));
        // The list takes no focus and does no nested scrolling, leaving both to the surrounding
        // layout.
        rvResult.setFocusable(false);
        rvResult.setNestedScrollingEnabled(false);
        rvResult.setAdapter(mAdapter);
        mCheckedProductList = new ArrayList<>();
        /**输入姓名弹窗*/
        inputNameDialog = AlertUtils.commonSingleLineInputDialog(mAct, "请输入客户称呼", "", "确定", "请输入客户称呼", 0, new AlertUtils.SingleInputCallback() {
            @Override
            public void onEnsure(String name) {
                // An empty name only shows a toast and sends nothing.
                if (TextUtils.isEmpty(name)) {
                    showToast("请输入用户姓名");
                } else {
                    // Without a launch map, the request starts from ParamsUtil.getCommonParams4
                    // plus productType. The map built here is kept, so later batch applications
                    // receive it too.
                    if (matchInfos == null) {
                        //无匹配信息时以公共参数为基础
                        matchInfos = ParamsUtil.getCommonParams4();
                        matchInfos.put("productType", productType);
                    }
                    matchInfos.put("custName", name);
                    if (!TextUtils.isEmpty(matchNo)) {
                        matchInfos.put("matchNo", matchNo);
                    }
                    // productIds here is the string given at launch, and sequence is the current
                    // sort order.
                    matchInfos.put("productIds", productIds);
                    matchInfos.put("sequence", sequence);
                    JSONObject params = RequestParameter.paramsToJsonObject(matchInfos);
                    showWaitDialog();
                    App.getInstance().getKuaiGeApi()
                            .saveLoanMatchRecord(params)
                            .compose(App.getInstance().applySchedulers())
                            .filter(new isFunc1Success(mAct))
                            .subscribe(new MySubscriber<ResultOrderInfo>() {
                                @Override
                                protected void onMyNext(ResultOrderInfo resultOrderInfo) {
                                    dismissWaitDialog();
                                    // Hiding the action after a successful save leaves no way to
                                    // save again from this screen.
                                    abAction.setVisibility(View.GONE);
                                    showToast("保存成功");
                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                    dismissWaitDialog();
                                }
                            });
                }
            }
        });
    }

    /**
     * A null result or missing data shows the empty view with a fixed message and leaves the list
     * as it was. Otherwise the hint text shows or hides textTip and the products go to
     * updateRecyclerView.
     */
    private void initView(SmartResultInfo result) {
        if (result == null || result.getData() == null) {
            mDataEmptyView.show("该城市暂无匹配到的产品");
        } else {
            List<LoanProduct> datas = result.getData().getProducts();
            String hint = result.getData().getHint();
            if (!TextUtils.isEmpty(hint)) {
                textTip.setText(hint);
                textTip.setVisibility(View.VISIBLE);
            } else {
                textTip.setVisibility(View.GONE);
            }
            updateRecyclerView(datas);
        }
    }


    private void registerListener() {
        mAdapter.setOnItemClickListener(new AssetResultAdapter.OnItemClickListener() {
            @Override
            public void onClickItem(int pos, View v) {
                // pos indexes mProductList, which holds the same items the adapter shows.
                LoanProduct product = mProductList.get(pos);
                ProductDetailAct463.startFromSmart(mAct, product.getProductId());
            }

            @Override
            public void onSelectItem(int pos, View v) {
                updateConfirmButtonStatus();
            }
        });
        // Clearing the flag on any dismissal lets keyboard hiding trigger reloads again.
        inputNameDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                hasInputDialogShowing = false;
            }
        });
    }

    /**
     * The amount is read from the edit text at call time, not from the loanAmount field, and the
     * ids are those left after exclusions. Each call issues a new request. A reply hides the
     * status view, redraws and closes the wait dialog; an error closes it and shows the retry
     * view.
     */
    private void requestData(boolean isShowWaiting) {
        if (isShowWaiting) {
            showWaitDialog();
        }
        App.getInstance().getKuaiGeApi()
                .getIntelligentMatchFilterLoanProducts(RequestParameter.getIntelligentMatchFilterLoanProducts(sequence, productType, getRemainingProductIds(), getLoanAmount(), matchNo))
                .compose(App.getInstance().applySchedulers())
                .filter(new isFunc1Success(this))
                .subscribe(new MySubscriber<SmartResultInfo>() {
                    @Override
                    protected void onMyNext(SmartResultInfo smartResultInfo) {
                        mStatusView.hide();
                        initView(smartResultInfo);
                        dismissWaitDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissWaitDialog();
                        showNetworkErrorView();
                    }
                });
    }

    private void showNetworkErrorView() {
        // The retry button repeats the same request with the wait dialog shown.
        mStatusView.showError(new StatusView.Button.OnClickListener() {
            @Override
            public void onClick() {
                requestData(true);
            }
        }
        );
    }

    /**
     * A null list counts as empty. The list is refilled before the button state is recomputed, so
     * the select-all check compares against the new size.
     */
    private void updateRecyclerView(List<LoanProduct> list) {
        mProductList.clear();
        if (list != null) {
            mProductList.addAll(list);
        }
        mAdapter.setData(mProductList);
        updateConfirmButtonStatus();
        if (mProductList.size() == 0) {
            mDataEmptyView.show(getString(R.string.prompt_asset_result_empty_tip));
        } else {
            mDataEmptyView.hide();
        }
    }

    private void updateConfirmButtonStatus() {
        // With 2 of 5 products checked, the button shows the count (2) and is enabled while
        // select-all stays unchecked. With 5 of 5, select-all is checked; with none, the button is
        // disabled.
        mCheckedProductList = mAdapter.getCheckedProducts();
        if (mCheckedProductList.size() > 0) {
            btnBatchPretrial.setText(String.format("一键批量申请(%1$d)", mCheckedProductList.size()));
            btnBatchPretrial.setChecked(true);
            btnBatchPretrial.setEnabled(true);
        } else {
            btnBatchPretrial.setText("一键批量申请");
            btnBatchPretrial.setChecked(false);
            btnBatchPretrial.setEnabled(false);
        }
        // The size > 0 test keeps select-all unchecked when the list is empty and nothing is
        // checked.
        if (mCheckedProductList.size() > 0 && mCheckedProductList.size() == mProductList.size()) {
            ctvSelectAll.setChecked(true);
        } else {
            ctvSelectAll.setChecked(false);
        }
    }

    /**
     * For example, allProductIds [1, 2, 3] minus excluded [2] gives [1, 3], and Arrays.toString
     * yields "[1, 3]", so the result is "1, 3" with a space after each comma. removeAll drops
     * every copy of an excluded id.
     */
    private String getRemainingProductIds() {
        List<String> temp = new ArrayList<>();
        temp.addAll(allProductIds);
        temp.removeAll(excludedProductIds);
        return Arrays.toString(temp.toArray()).replace("[", "").replace("]", "");
    }

    private double getLoanAmount() {
        String input = etLoanAmount.getText().toString().trim();
        // A blank field or a lone dot gives 0; other text goes to Double.valueOf, so "12.5" gives
        // 12.5.
        if (TextUtils.isEmpty(input) || TextUtils.equals(input, ".")) {
            return 0;
        } else {
            return Double.valueOf(input);
        }
    }

    private void selectAllProduct() {
        // The checkbox state decides the toggle: checked means every item is selected, so a tap
        // clears all; otherwise it selects all.
        if (ctvSelectAll.isChecked()) {
            mAdapter.unSelectAll();
        } else {
            mAdapter.selectAll();
        }
        updateConfirmButtonStatus();
    }

    /**
     * Reads the checked list kept by updateConfirmButtonStatus, adds each product id to
     * excludedProductIds once, then reloads. Exclusions only grow for the life of the activity, so
     * a removed id never comes back.
     */
    private void removeProductAndRefresh() {
        //已经选择的产品剔除后重刷列表
        if (mCheckedProductList == null || mCheckedProductList.size() == 0) {
            showToast("请选择需要移除的产品");
        } else {
            for (LoanProduct product : mCheckedProductList) {
                String productId = String.valueOf(product.getProductId());
                if (!excludedProductIds.contains(productId)) {
                    excludedProductIds.add(productId);  //排除该条数据
                }
            }
            showToast("移除成功");
            requestData(true);
        }
    }

    private void changeLoanAmount() {
        // Skipped while the name dialog is open, so closing the keyboard after typing a name does
        // not reload the list.
        if (!hasInputDialogShowing) {
            loanAmount = getLoanAmount();
            requestData(true);
        }
    }

    private void batchPretrial() {
        // Nothing happens unless isVipWithDialog returns true. Checked ids are joined with commas
        // and no spaces, so products 7 and 9 give "7,9". The launch map is passed when present;
        // otherwise matchNo is passed, or an empty string when matchNo is empty.
        if (RoleHelper.isVipWithDialog(this)) {
            StringBuffer checkedProductIds = new StringBuffer();
            for (int i = 0; i < mCheckedProductList.size(); i++) {
                LoanProduct product = mCheckedProductList.get(i);
                if (i > 0) {
                    checkedProductIds.append(",");
                }
                checkedProductIds.append(product.getProductId());
            }
            if (matchInfos != null) {
                BatchPretrialAct.startAct(AssetResultAct.this, checkedProductIds.toString(), productType, matchNo, matchInfos);
            } else if (!TextUtils.isEmpty(matchNo)) {
                BatchPretrialAct.startAct(AssetResultAct.this, checkedProductIds.toString(), productType, matchNo, null);
            } else {
                BatchPretrialAct.startAct(AssetResultAct.this, checkedProductIds.toString(), productType, "", null);
            }
        }
    }

    private void showAssetSequenceDialog() {
        // Created once with an initial choice of 0. Each radio change sets the label and sequence
        // (btn_sort_01 to 04 map to 0 to 3, anything else to 0), then reloads the list and closes
        // the dialog.
        if (assetSequenceDialog == null) {
            assetSequenceDialog = AlertUtils.assetSequenceDialog(this, 0, new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    switch (checkedId) {
                        case R.id.btn_sort_01: {
                            btnChangeSequence.setText(getString(R.string.smart_asset_result_sequence_tab_01));
                            sequence = 0;
                            break;
                        }
                        case R.id.btn_sort_02: {
                            btnChangeSequence.setText(getString(R.string.smart_asset_result_sequence_tab_02));
                            sequence = 1;
                            break;
                        }
                        case R.id.btn_sort_03: {
                            btnChangeSequence.setText(getString(R.string.smart_asset_result_sequence_tab_03));
                            sequence = 2;
                            break;
                        }
                        case R.id.btn_sort_04: {
                            btnChangeSequence.setText(getString(R.string.smart_asset_result_sequence_tab_04));
                            sequence = 3;
                            break;
                        }
                        default: {
                            btnChangeSequence.setText(getString(R.string.smart_asset_result_sequence_tab_01));
                            sequence = 0;
                            break;
                        }
                    }
                    requestData(true);
                    assetSequenceDialog.dismiss();
                }
            });
        }
        assetSequenceDialog.show();
    }
}
