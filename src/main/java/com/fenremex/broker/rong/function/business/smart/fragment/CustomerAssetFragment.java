/*
 * One screen of a three-step loan-matching form, hosted by CustomerAssetAct and chosen by the
 * "index" argument; screen 0 also asks for a loan amount. On view creation it fetches the screen's
 * match conditions, flattens the condition tree into the flat list `data` and hands it to
 * LoanMatchAdapter. Each edit or row tap rechecks the rows; the "checked" state of btnNext serves
 * as its enabled flag. nextStep turns the rows into indexed "matchs[n]" request parameters, adding
 * to the map and counter the parent activity stored from earlier screens. On a match it writes
 * them back to the activity and moves on.
 */
package com.fenremex.broker.rong.function.business.smart.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.fenremex.broker.rong.App;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.addition.AppConstant;
import com.fenremex.broker.rong.function.addition.SpManager;
import com.fenremex.broker.rong.function.business.base.BasePskFragment;
import com.fenremex.broker.rong.function.business.smart.activity.AssessEmptyResultAct;
import com.fenremex.broker.rong.function.business.smart.activity.AssetResultAct;
import com.fenremex.broker.rong.function.business.smart.activity.CustomerAssetAct;
import com.fenremex.broker.rong.function.business.smart.adapter.LoanMatchAdapter;
import com.fenremex.broker.rong.function.business.web.WebViewActivity;
import com.fenremex.broker.rong.net.ParamsUtil;
import com.fenremex.broker.rong.request.RequestParameter;
import com.fenremex.broker.rong.request.bean.LoanMatch;
import com.fenremex.broker.rong.request.bean.LoanMatchInfo;
import com.fenremex.broker.rong.request.bean.MatchLoanProductInfo;
import com.fenremex.broker.rong.request.rxandroid.MySubscriber;
import com.fenremex.broker.rong.request.rxandroid.isFunc1Success;
import com.fenremex.broker.rong.utils.keyboard.callback.IkeyBoardCallback;
import com.fenremex.broker.rong.utils.keyboard.core.KeyBoardEventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import rx.Subscription;

public class CustomerAssetFragment extends BasePskFragment implements IkeyBoardCallback {

    private final double MIN_AMOUNT = 0.1;//最小请求金额,单位万元
    private final double MAX_AMOUNT_OF_CREDIT = 1000.0;//信用类最大金额,单位万元
    private final double MAX_AMOUNT_OF_PLEDGE_HOUSE = 3000.0;//抵押【房】最大金额,单位万元
    private final double MAX_AMOUNT_OF_PLEDGE_CAR = 1000.0;//抵押【车】最大金额,单位万元

    /**
     * When the typed amount is above the product's maximum, checkAmountScope resets the field to
     * these values, not to the maximum.
     */
    private final double SUGGESTION_AMOUNT_OF_CREDIT = 100.0;//信用类【实际】金额,单位万元
    private final double SUGGESTION_AMOUNT_OF_PLEDGE_HOUSE = 300.0;//抵押【房】【实际】金额,单位万元
    private final double SUGGESTION_AMOUNT_OF_PLEDGE_CAR = 100.0;//抵押【车】【实际】金额,单位万元


    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.btn_next)
    CheckedTextView btnNext;
    @Bind(R.id.ll_amount)
    LinearLayout llAmount;
    @Bind(R.id.et_loan_amount)
    EditText etLoanAmount;

    //界面初始化数据
    private List<LoanMatch> data;
    //页面序号，0 为含贷款金额输入的首页，2 为最后一页
    private int index;
    //数据源的Map
    private Map<LoanMatch, LoanMatch> dataMap;
    /**
     * Parsed in nextStep. It is only read on screen 0 and is sent as "loanAmount".
     */
    private double amount;// 第一屏输入的金额,单位为万元

    //多级联动
    private LinearLayoutManager manager;
    /**
     * It is created in initView after the data arrives. Until then it is null, and so is dataMap,
     * which isNextStepEnable reads from it.
     */
    private LoanMatchAdapter adapter;
    private OptionsPickerView pickerView;
    private LoanMatchAdapter.LoanMatchListener listener;
    /**
     * Set in onAttach by a cast, so the host activity must be a CustomerAssetAct. Almost every
     * step reads the product type, match number and stored maps from it.
     */
    private CustomerAssetAct parentActivity;//父Activity

    /**
     * A custom-layout toast built in initView. nextStep uses it to report the match count on
     * screens 0 and 1.
     */
    private Toast myToast;
    /**
     * Only the condition request is kept, so onDestroyView can cancel it. The product-match
     * request in nextStep is not stored.
     */
    private Subscription loanMatchSubscription;

    /**
     * btnNext is checked only after isNextStepEnable last returned true. Taps while it is
     * unchecked do nothing.
     */
    @OnClick(R.id.btn_next)
    public void clickView() {
        if (btnNext.isChecked()) {
            nextStep();
        }
    }

    @Override
    protected View initRootView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.frg_customer_asset, null);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        parentActivity = (CustomerAssetAct) context;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With no arguments, index keeps its default of 0 and the fragment acts as the amount
        // screen.
        Bundle args = getArguments();
        if (args != null) {
            index = args.getInt("index");
        }
        //界面的不同的处理
        if (index == 0) {
            llAmount.setVisibility(View.VISIBLE);
            if (parentActivity != null) {
                // The hint shows the allowed range in units of 10,000 yuan, for example "请输入
                // 0.10~3000.00" for house loans. An unlisted product type leaves the hint as the
                // layout set it.
                switch (parentActivity.getProductType()) {
                    case AppConstant.Product.TYPE_CREDIT:
                        etLoanAmount.setHint(String.format("请输入 %1$.2f~%2$.2f", MIN_AMOUNT, MAX_AMOUNT_OF_CREDIT));
                        break;
                    case AppConstant.Product.TYPE_PLEDGE_HOUSE:
                        etLoanAmount.setHint(String.format("请输入 %1$.2f~%2$.2f", MIN_AMOUNT, MAX_AMOUNT_OF_PLEDGE_HOUSE));
                        break;
                    case AppConstant.Product.TYPE_PLEDGE_CAR:
                        etLoanAmount.setHint(String.format("请输入 %1$.2f~%2$.2f", MIN_AMOUNT, MAX_AMOUNT_OF_CREDIT));
                        break;
                }
            }
        } else {
            llAmount.setVisibility(View.GONE);
        }
        if (index == 2) {
            btnNext.setText("生成贷款方案");
        } else {
            btnNext.setText("下一步");
        }
        requestData();
    }


    //请求贷款匹配的条件
    private void requestData() {
        // The request carries this screen's index, the product type and the activity's match
        // number. The wait dialog is dismissed on both the success path and the error path.
        parentActivity.showWaitDialog();
        loanMatchSubscription = App.getInstance().getKuaiGeApi().getLoanMatch(RequestParameter.getLoanMatch(index, parentActivity.getProductType(), parentActivity.getMatchNo()))
                .compose(App.getInstance().applySchedulers())
                .filter(new isFunc1Success<>(parentActivity))
                .subscribe(new MySubscriber<LoanMatchInfo>() {
                    @Override
                    protected void onMyNext(LoanMatchInfo loanMatchInfo) {
                        // data must be filled before initView, because initView builds the adapter
                        // from it and calls isNextStepEnable.
                        data = convertOriginList(loanMatchInfo.getData().getMatchInfos());
                        initView();
                        parentActivity.dismissWaitDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        parentActivity.dismissWaitDialog();
                    }
                });
    }

    private void initView() {
        //获取到数据，开始解析渲染页面
        myToast = new Toast(mAct);
        View viewToast = LayoutInflater.from(mAct).inflate(R.layout.toast_customer_asset, null, false);
        myToast.setView(viewToast);
        myToast.setGravity(Gravity.TOP, 0, 128);

        // Only the amount screen watches its text field. Every change re-evaluates whether the
        // button is enabled.
        if (index == 0) {
            //第一页的输入框监听
            etLoanAmount.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    btnNext.setChecked(isNextStepEnable());
                }
            });
        }

        //列表条目的点击、编辑回调
        listener = new LoanMatchAdapter.LoanMatchListener() {
            @Override
            public void onItemClickListener(int position, LoanMatch child, List<LoanMatch> need2DeleteList) {
                //列表数据操作
                if (need2DeleteList != null && need2DeleteList.size() > 0) {
                    // Removing at position + 1 again and again drops the rows that follow the
                    // tapped row, because each removal shifts the next row into that slot. For
                    // example, with position 2 and three rows to delete, index 3 is removed three
                    // times.
                    for (int i = 0; i < need2DeleteList.size(); i++) {
                        data.remove(position + 1);
                    }
                }
                // The tapped child's own children are inserted right after the tapped row, in
                // order. With position 2 and two children, they land at indices 3 and 4.
                if (child.getChildren() != null && child.getChildren().size() > 0) {
                    for (int i = 0; i < child.getChildren().size(); i++) {
                        data.add(position + i + 1, child.getChildren().get(i));
                    }
                }
                adapter.notifyDataSetChanged();
                //激活按钮可点击性
                btnNext.setChecked(isNextStepEnable());
            }

            @Override
            public void onItemTipClickListener(int position) {
                //WebActivity
                if (!TextUtils.isEmpty(data.get(position).getHintUrl())) {
                    WebViewActivity.startActNormal(getContext(), data.get(position).getName(), data.get(position).getHintUrl());
                } else {
                    parentActivity.showToast(data.get(position).getHint());
                }
            }

            @Override
            public void onItemEditChangeListener() {
                btnNext.setChecked(isNextStepEnable());
            }

            @Override
            public void onItemEditClickListener(final EditText input, final LoanMatch loanMatch) {
                //ItemView the EditText click

                if (loanMatch.getScopes() != null && loanMatch.getScopes().size() > 0) {
                    //pickerView
                    pickerView = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int options2, int options3, View v) {
                            //返回的分别是三个级别的选中位置
                            input.setText(String.valueOf(loanMatch.getScopes().get(options1)));
                        }
                    })
                            .setCyclic(false, false, false)
                            .build();
                    pickerView.setPicker(loanMatch.getScopes());
                    pickerView.show();
                }
            }
        };
        adapter = new LoanMatchAdapter(getContext(), data, listener);
        manager = new LinearLayoutManager(mAct);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        //底部可点击的按钮的可点击性
        btnNext.setChecked(isNextStepEnable());
    }

    //检查下一步是否能点击,第一屏还要求金额输入框不为空
    private boolean isNextStepEnable() {
        // Every screen other than 0 skips the amount check. Screen 0 also needs non-blank amount
        // text.
        if (index != 0 || !TextUtils.isEmpty(etLoanAmount.getText().toString().trim())) {
            // The map is refreshed here on each check. Because a checked button means this ran and
            // passed, nextStep can read dataMap without a null check.
            dataMap = adapter.getDataMap();
            for (LoanMatch loanMatch : data) {
                // Input and number rows pass if each of their children has a match value or
                // content, or, when there are no children, if the row itself does.
                if (loanMatch.getMatchType().equals("input") || loanMatch.getMatchType().equals("number")) {
                    if (loanMatch.getChildren() != null && loanMatch.getChildren().size() > 0) {
                        for (LoanMatch temp : loanMatch.getChildren()) {
                            if (TextUtils.isEmpty(temp.getMatchValue()) && TextUtils.isEmpty(temp.getContent())) {
                                return false;
                            }
                        }
                    } else {
                        if (TextUtils.isEmpty(loanMatch.getMatchValue()) && TextUtils.isEmpty(loanMatch.getContent())) {
                            return false;
                        }
                    }
                } else {
                    // Every other row type, such as select rows, passes with a preset match value
                    // or an edited entry in the adapter's map. A single failing row disables the
                    // button.
                    if (TextUtils.isEmpty(loanMatch.getMatchValue()) && dataMap.get(loanMatch) == null) {
                        return false;
                    }
                }
            }
            //一切正常
            return true;
        }
        return false;
    }

    //edittext数字输入限制处理
    private void checkAmountScope() {
        // This runs when the keyboard hides after it was shown. Input "." or other text that is
        // not a number counts as 0, so it takes the below-minimum path. Empty input only shows a
        // toast and leaves the text unchanged.
        int productType = parentActivity.getProductType();
        String input = etLoanAmount.getText().toString().trim();
        double originAmount = 0.0;
        String tempProductTypeName;
        if (TextUtils.isEmpty(input)) {
            showToast("请输入贷款金额");
        } else {
            if (TextUtils.equals(".", input)) {
            } else {
                try {
                    originAmount = Double.valueOf(input);
                } catch (NumberFormatException e) {
                    originAmount = 0.0;
                }
            }
            // Anything below 0.1 (10,000 yuan) fails, including 0 from "." or from text that will
            // not parse. The toast names the product kind.
            if (originAmount < MIN_AMOUNT) {
                switch (productType) {
                    case AppConstant.Product.TYPE_CREDIT:
                        tempProductTypeName = "信贷产品";
                        break;
                    case AppConstant.Product.TYPE_PLEDGE_HOUSE:
                        tempProductTypeName = "房贷产品";
                        break;
                    case AppConstant.Product.TYPE_PLEDGE_CAR:
                        tempProductTypeName = "车贷产品";
                        break;
                    default:
                        tempProductTypeName = "贷款产品";
                }
                showToast(String.format("目前%1$s支持最低的贷款金额为%2$.2f万", tempProductTypeName, MIN_AMOUNT));
                etLoanAmount.setText(String.format(Locale.US, "%1$.2f", MIN_AMOUNT / 0.1));
                // The cursor is moved to the end of the replaced text.
                etLoanAmount.setSelection(etLoanAmount.getText().toString().length());

            } else {
                double tempMax;
                double tempSuggestion;
                switch (productType) {
                    case AppConstant.Product.TYPE_CREDIT:
                        tempProductTypeName = "信贷产品";
                        tempMax = MAX_AMOUNT_OF_CREDIT;
                        tempSuggestion = SUGGESTION_AMOUNT_OF_CREDIT;
                        break;
                    case AppConstant.Product.TYPE_PLEDGE_HOUSE:
                        tempProductTypeName = "房贷产品";
                        tempMax = MAX_AMOUNT_OF_PLEDGE_HOUSE;
                        tempSuggestion = SUGGESTION_AMOUNT_OF_PLEDGE_HOUSE;
                        break;
                    case AppConstant.Product.TYPE_PLEDGE_CAR:
                        tempProductTypeName = "车贷产品";
                        tempMax = MAX_AMOUNT_OF_PLEDGE_CAR;
                        tempSuggestion = SUGGESTION_AMOUNT_OF_PLEDGE_CAR;
                        break;
                    default:
                        tempProductTypeName = "贷款产品";
                        tempMax = MIN_AMOUNT;
                        tempSuggestion = MIN_AMOUNT;
                }
                // For example, credit input 1500 is above 1000, so the toast shows "1000.00万" and
                // the field becomes "100.00". Locale.US keeps the decimal separator a dot, so the
                // text can be parsed again in nextStep.
                if (originAmount > tempMax) {
                    showToast(String.format("目前%1$s支持最高的贷款金额为%2$.2f万", tempProductTypeName, tempMax));
                    etLoanAmount.setText(String.format(Locale.US, "%1$.2f", tempSuggestion));
                    etLoanAmount.setSelection(etLoanAmount.getText().toString().length());
                }
            }
        }
    }

    //抽取中间的多余的子节点List
    private List<LoanMatch> convertOriginList(List<LoanMatch> originList) {
        List<LoanMatch> loanMatches = new ArrayList<>();
        if (originList != null && originList.size() > 0) {
            for (LoanMatch loanMatch : originList) {
                loanMatches.addAll(traverseChild(loanMatch));
            }
        }
        return loanMatches;
    }

    //遍历LoanMatch的子节点和孙子节点
    private List<LoanMatch> traverseChild(LoanMatch loanMatch) {
        // The node always comes first. For a select node with a value, the child whose matchId
        // equals that value is found, and that child's own children are expanded after the node by
        // recursion. The chosen child itself is not added. For example, select A with value "5"
        // and child 5 having children X and Y gives [A, X…, Y…].
        List<LoanMatch> loanMatches = new ArrayList<>();
        loanMatches.add(loanMatch);
        if (loanMatch.getChildren() != null && loanMatch.getMatchType().equals("select")) {
            if (!TextUtils.isEmpty(loanMatch.getMatchValue())) {
                for (LoanMatch loanMatchChild : loanMatch.getChildren()) {
                    if (loanMatch.getMatchValue().equals(String.valueOf(loanMatchChild.getMatchId()))) {
                        if (loanMatchChild.getChildren() != null && loanMatchChild.getChildren().size() > 0) {
                            for (LoanMatch loanMatchGrandChild : loanMatchChild.getChildren()) {
                                loanMatches.addAll(traverseChild(loanMatchGrandChild));
                            }
                        }
                        // Only the first child with a matching id is expanded.
                        break;
                    }
                }

            }
        }
        return loanMatches;
    }

    //切换到下一屏
    private void nextStep() {
        //1、区分三者
        int commonKey = 0;
        Map<String, Object> map;
        if (index == 0) {
            commonKey = 0;
            // Screen 0 starts a fresh parameter map at index 0. Later screens go on from the map
            // and count saved by the previous screen. For example, if screen 0 wrote matchs[0] to
            // matchs[2], baseSize is 3 and screen 1 starts at matchs[3].
            map = ParamsUtil.getCommonParams4();
            // The button is only enabled with a non-empty amount on screen 0. Text that is not a
            // number is refused with a toast.
            try {
                // Screen 0 text that will not parse stops the step here, before any request or
                // state change.
                amount = Double.parseDouble(etLoanAmount.getText().toString().trim());
            } catch (NumberFormatException e) {
                showToast("请输入贷款金额");
                return;
            }
            map.put("loanAmount", amount);
            map.put("productType", parentActivity.getProductType());
            map.put("regionCode", SpManager.getInstance().getLocationCityCode());
        } else if (index == 1) {
            commonKey = parentActivity.getBaseSize();
            map = parentActivity.getBaseMap();
            map.put("productIds", parentActivity.getBaseProductIds());
        } else {
            commonKey = parentActivity.getAssetSize();
            map = parentActivity.getAssetMap();
            map.put("productIds", parentActivity.getAssetProductIds());
        }
        //2、请求参数遍历组合
        for (int i = 0; i < data.size(); i++) {
            LoanMatch loanMatch = data.get(i);
            // A select row adds one indexed entry. Its value comes from the adapter's edit map
            // when present: that entry's content if set, otherwise its matchId. If there is no
            // edit, the row's own preset value is used.
            if (loanMatch.getMatchType().equals("select")) {
                map.put(String.format("matchs[%1$s].matchId", commonKey), loanMatch.getMatchId());
                map.put(String.format("matchs[%1$s].matchPid", commonKey), loanMatch.getMatchPid());
                map.put(String.format("matchs[%1$s].matchType", commonKey), loanMatch.getMatchType());
                //修改的数据的处理
                if (dataMap.get(loanMatch) != null) {
                    if (TextUtils.isEmpty(dataMap.get(loanMatch).getContent())) {
                        map.put(String.format("matchs[%1$s].matchValue", commonKey), dataMap.get(loanMatch).getMatchId());
                    } else {
                        map.put(String.format("matchs[%1$s].matchValue", commonKey), dataMap.get(loanMatch).getContent());
                    }
                } else {
                    map.put(String.format("matchs[%1$s].matchValue", commonKey), loanMatch.getMatchValue());
                }
                commonKey++;
            } else if (loanMatch.getChildren() != null && loanMatch.getChildren().size() > 0) {
                for (LoanMatch childNode : loanMatch.getChildren()) {
                    map.put(String.format("matchs[%1$s].matchId", commonKey), childNode.getMatchId());
                    map.put(String.format("matchs[%1$s].matchPid", commonKey), childNode.getMatchPid());
                    map.put(String.format("matchs[%1$s].matchType", commonKey), childNode.getMatchType());
                    //修改的数据的处理
                    if (dataMap.get(childNode) != null) {
                        if (TextUtils.isEmpty(dataMap.get(childNode).getContent())) {
                            map.put(String.format("matchs[%1$s].matchValue", commonKey), dataMap.get(childNode).getMatchId());
                        } else {
                            map.put(String.format("matchs[%1$s].matchValue", commonKey), dataMap.get(childNode).getContent());
                        }
                    } else {
                        map.put(String.format("matchs[%1$s].matchValue", commonKey), childNode.getMatchValue());
                    }
                    commonKey++;
                }
            }
        }
        //3、请求
        JSONObject param = RequestParameter.paramsToJsonObject(map);
        // Final copies are needed because the callback captures them. The key count is what the
        // next screen uses as its starting index.
        final int finalCommonKey = commonKey;
        parentActivity.showWaitDialog();
        final Map<String, Object> finalMap = map;
        App.getInstance().getKuaiGeApi().matchLoanProducts(param)
                .compose(App.getInstance().applySchedulers())
                .filter(new isFunc1Success<MatchLoanProductInfo>(parentActivity))
                .subscribe(new MySubscriber<MatchLoanProductInfo>() {
                    @Override
                    protected void onMyNext(MatchLoanProductInfo matchLoanProductInfo) {
                        //未匹配到产品时进入空结果页，否则缓存本页的匹配结果
                        if (matchLoanProductInfo.getData() == null || TextUtils.isEmpty(matchLoanProductInfo.getData().getProductIds())) {
                            AssessEmptyResultAct.startAct(parentActivity);
                        } else {
                            int count = matchLoanProductInfo.getData().getCount();
                            if (index != 2) {
                                myToast.setText("已匹配" + count + "个产品");
                                myToast.show();
                            }
                            // Each screen stores its map, key count and product ids for the next
                            // screen to build on. The last screen saves its map as the credit map
                            // and opens the result screen with the final parameters.
                            if (index == 0) {
                                parentActivity.setBaseMap(finalMap);
                                parentActivity.setBaseSize(finalCommonKey);
                                parentActivity.setBaseProductIds(matchLoanProductInfo.getData().getProductIds());
                            } else if (index == 1) {
                                parentActivity.setAssetMap(finalMap);
                                parentActivity.setAssetSize(finalCommonKey);
                                parentActivity.setAssetProductIds(matchLoanProductInfo.getData().getProductIds());
                            } else {
                                parentActivity.setCreditMap(finalMap);
                                AssetResultAct.startAct(parentActivity, parentActivity.getProductType(), matchLoanProductInfo.getData().getProductIds(), parentActivity.getMatchNo(), finalMap);
                            }
                            // This runs for every screen that found products, including the last
                            // one, after the result screen has been started.
                            parentActivity.showNext();
                        }
                        parentActivity.dismissWaitDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        parentActivity.dismissWaitDialog();
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling the condition request stops its callback from touching views after
        // ButterKnife has unbound them.
        if (loanMatchSubscription != null) {
            loanMatchSubscription.unsubscribe();
        }
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the amount screen listens for keyboard events. Registering here and unregistering
        // in onPause keeps the listener to the time the fragment is resumed.
        if (index == 0) {
            KeyBoardEventBus.getDefault().register(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (index == 0) {
            KeyBoardEventBus.getDefault().unregister(this);
        }
    }

    /**
     * Set when the keyboard shows. The amount range is checked on hide only after a show has been
     * seen.
     */
    private boolean isKeyboardShowing;

    //第一个界面的键盘事件监听(这里只处理EditText的onBlur的处理办法)
    @Override
    public void onKeyBoardShow() {
        if (index == 0) {
            isKeyboardShowing = true;
        }
    }

    @Override
    public void onKeyBoardHidden() {
        // The keyboard hiding stands in for the amount field losing focus. That is when the amount
        // is clamped to the product's range.
        if (index == 0) {
            if (isKeyboardShowing) {
                checkAmountScope();
            }
        }
    }
}
