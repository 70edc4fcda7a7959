/*
 * Lets the user type a product keyword and shows server suggestions as the text changes. While no
 * earlier keyword is passed in, it shows the stored search and browse history instead. The launch
 * method decides where a chosen keyword goes: resultType 1 (both startActForResult methods)
 * returns it to the caller, and resultType 2 (startAct) opens FiltrateProductActivity with it.
 * onCreate reads the extras, then runs initView and then registerListener. That order matters: the
 * text watcher must not fire on the prefilled keyword, and the adapter must exist before its click
 * listener is set. Each chosen keyword is saved to search history under the account's mobile
 * number before the screen closes through finishActivity.
 */
package com.fenremex.broker.rong.function.business.product.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.google.android.flexbox.FlexboxLayout;
import com.fenremex.broker.rong.App;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.addition.SpManager;
import com.fenremex.broker.rong.function.addition.UserAccountManager;
import com.fenremex.broker.rong.function.business.base.OnItemClickListener;
import com.fenremex.broker.rong.function.business.product.adapter.ProductKeywordAdapter;
import com.fenremex.broker.rong.function.external.easemob.cache.manager.BrowseHistoryManager;
import com.fenremex.broker.rong.function.external.easemob.cache.manager.SearchHistoryManager;
import com.fenremex.broker.rong.function.external.easemob.cache.tablebean.BrowseHistory;
import com.fenremex.broker.rong.function.external.easemob.cache.tablebean.SearchHistory;
import com.fenremex.broker.rong.request.RequestParameter;
import com.fenremex.broker.rong.request.bean.ProductKeywordInfo;
import com.fenremex.broker.rong.request.rxandroid.MySubscriber;
import com.fenremex.broker.rong.request.rxandroid.isFunc1Success;
import com.fenremex.broker.rong.widget.ClearEditText;
import com.fenremex.broker.rong.widget.DataEmptyView;
import com.fenremex.broker.rong.widget.StatusView;
import com.fenremex.broker.rong.widget.supertextview.SuperTextView;
import com.fenremex.broker.rong.widget.swipeback.SwipeBackActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索产品关键字的 Activity
 * <p>
 * 方式一：通过 EXTRA_KEY_RESULT_TYPE 进行回传
 * <p>
 * 方式二：通过  startAct 直接跳转到搜索的页面
 */

public class SearchProductKeywordActivity extends SwipeBackActivity {

    /**
     * These fields are filled by SearchProductKeywordActivity$$ViewBinder.bind and nulled by its
     * unbind, so they are only valid between those calls.
     */
    @Bind(R.id.et_search)
    ClearEditText etSearch;
    @Bind(R.id.ab_action)
    TextView tvAction;
    @Bind(R.id.rv_keyword_list)
    RecyclerView rvKeyword;
    @Bind(R.id.status_view)
    StatusView mStatusView;
    @Bind(R.id.data_empty_view)
    DataEmptyView mDataEmptyView;
    @Bind(R.id.ns_history_layout)
    NestedScrollView nsHistoryLayout;
    @Bind(R.id.ll_search_history_layout)
    LinearLayout llSearchHistoryLayout;
    @Bind(R.id.flex_box_layout)
    FlexboxLayout mFlexBoxLayoutSearchHistory;
    @Bind(R.id.ll_browse_history_layout)
    LinearLayout llBrowseHistoryLayout;
    @Bind(R.id.ll_product_history)
    LinearLayout llProductHistory;
    @Bind(R.id.v_divider_001)
    View vDivider001;

    /**
     * Passed unchanged to FiltrateProductActivity; it is -1 when the extra is missing.
     */
    public static final String EXTRA_KEY_PRODUCT_TYPE = "extra_key_product_type";
    private int productType;

    public static final String EXTRA_KEY_OLD_KEYWORD = "EXTRA_KEY_OLD_KEYWORD";
    /**
     * When non-empty, it prefills the input and suggestions are requested at once, so the history
     * panel is skipped.
     */
    private String oldKeyword;

    public static final String EXTRA_KEY_KEYWORD = "extra_key_keyword";
    private static final String EXTRA_KEY_RESULT_TYPE = "EXTRA_KEY_RESULT_TYPE";
    /**
     * It is 1 when started by startActForResult, 2 when started by startAct, and -1 when the extra
     * is absent.
     */
    private int resultType;

    private ProductKeywordAdapter mAdapter;

    /**
     * The adapter is given this same list, so suggestions are cleared and refilled in place and
     * shown after notifyDataSetChanged.
     */
    private List<String> mKeywordList;
    private List<BrowseHistory> browseHistoryList;
    /**
     * Both history lists stay null when there is no mobile number.
     */
    private List<SearchHistory> searchHistoryList;

    /**
     * 跳转到页面
     */
    public static void startAct(Activity activity, int productType, String oldKeyword) {
        // With resultType 2, a chosen keyword opens the filter screen and no result is returned to
        // the caller.
        Intent intent = new Intent(activity, SearchProductKeywordActivity.class);
        intent.putExtra(EXTRA_KEY_PRODUCT_TYPE, productType);
        intent.putExtra(EXTRA_KEY_OLD_KEYWORD, oldKeyword);
        intent.putExtra(EXTRA_KEY_RESULT_TYPE, 2);
        activity.startActivity(intent);
    }

    /**
     * 跳转到页面并携带上次输入进来的关键词
     */
    public static void startActForResult(Fragment fragment, int requestCode, int productType, String oldKeyword) {
        // Through Fragment.startActivityForResult, the result comes back to this fragment's
        // onActivityResult with requestCode.
        Intent intent = new Intent(fragment.getContext(), SearchProductKeywordActivity.class);
        intent.putExtra(EXTRA_KEY_PRODUCT_TYPE, productType);
        intent.putExtra(EXTRA_KEY_OLD_KEYWORD, oldKeyword);
        intent.putExtra(EXTRA_KEY_RESULT_TYPE, 1);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * 跳转到页面并携带上次输入进来的关键词
     */
    public static void startActForResult(Activity activity, int requestCode, int productType, String oldKeyword) {
        Intent intent = new Intent(activity, SearchProductKeywordActivity.class);
        intent.putExtra(EXTRA_KEY_PRODUCT_TYPE, productType);
        intent.putExtra(EXTRA_KEY_OLD_KEYWORD, oldKeyword);
        intent.putExtra(EXTRA_KEY_RESULT_TYPE, 1);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_search_product_keyword;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Missing extras fall back to null for the keyword and -1 for both ints.
        productType = getIntent().getIntExtra(EXTRA_KEY_PRODUCT_TYPE, -1);
        oldKeyword = getIntent().getStringExtra(EXTRA_KEY_OLD_KEYWORD);
        resultType = getIntent().getIntExtra(EXTRA_KEY_RESULT_TYPE, -1);

        // initView must come first: registerListener uses mAdapter, which initView creates.
        initView();
        registerListener();
        startLogic();
    }

    private void initView() {
        // The action button works as a cancel button; its click goes through clickView to
        // finishActivity.
        tvAction.setText("取消");
        tvAction.setVisibility(View.VISIBLE);

        mKeywordList = new ArrayList<>();
        mAdapter = new ProductKeywordAdapter(this, mKeywordList);
        rvKeyword.setLayoutManager(new LinearLayoutManager(this));
        rvKeyword.setAdapter(mAdapter);

        // The text is set here before registerListener adds the watcher, so setText does not start
        // a request on its own. The explicit requestSuggestion call fetches suggestions for the
        // old keyword instead.
        if (!TextUtils.isEmpty(oldKeyword)) {
            // 带上上次的关键词
            etSearch.setText(oldKeyword);
            requestSuggestion(oldKeyword);
            nsHistoryLayout.setVisibility(View.GONE);
        } else {
            initHistory();
        }

        // 默认获取到焦点
        etSearch.requestFocus();
        // Shows the keyboard as soon as the window opens, so the user can type right away.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled, and the input is trimmed first ("
                // abc " becomes "abc"). A resultType other than 1 or 2 does nothing here, and
                // returning false leaves the event to the editor's default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String input = etSearch.getText().toString().trim();
                    if (resultType == 1) {
                        setResultBack(input);
                    } else if (resultType == 2) {
                        passResultToNext(input);
                    }
                }
                return false;
            }
        });
    }

    /**
     * Fills the history panel. History is loaded only when a mobile number exists; otherwise both
     * lists stay null and both sections end up hidden.
     */
    private void initHistory() {
        mStatusView.hide();
        nsHistoryLayout.setVisibility(View.VISIBLE);

        String mobile = getMobile();
        if (!TextUtils.isEmpty(mobile)) {
            searchHistoryList = SearchHistoryManager.getAll(mobile);
            browseHistoryList = BrowseHistoryManager.getAll(mobile);
        }

        LayoutInflater inflater = LayoutInflater.from(this);

        // 添加搜索历史记录
        if (searchHistoryList != null) {
            for (int i = 0; i < searchHistoryList.size(); i++) {
                String keyword = searchHistoryList.get(i).getText();

                // Each entry is inflated without a parent and then added as a chip to the flexbox.
                View view = inflater.inflate(R.layout.widget_product_keyword_history, null);
                SuperTextView textView = (SuperTextView) view.findViewById(R.id.stv_content);
                textView.setText(keyword);
                // Tapping a history entry returns the keyword when resultType is 1, otherwise it
                // goes through passResultToNext.
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (resultType == 1) {
                            setResultBack(keyword);
                        } else {
                            passResultToNext(keyword);
                        }
                    }
                });

                mFlexBoxLayoutSearchHistory.addView(view);
            }
        }

        // 添加浏览历史记录
        if (browseHistoryList != null) {
            for (int i = 0; i < browseHistoryList.size(); i++) {
                String productName = browseHistoryList.get(i).getText();

                // Browse entries are rows in llProductHistory; the whole row is clickable, not
                // just its text.
                View view = inflater.inflate(R.layout.widget_product_search_history, null);
                TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
                tvContent.setText(productName);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (resultType == 1) {
                            setResultBack(productName);
                        } else {
                            passResultToNext(productName);
                        }
                    }
                });

                llProductHistory.addView(view);
            }
        }

        // 根据搜索历史记录和浏览历史记录显示界面
        boolean hasSearchHistory = false;
        boolean hasBrowseHistory = false;

        if (searchHistoryList != null && searchHistoryList.size() > 0) {
            hasSearchHistory = true;
        }

        if (browseHistoryList != null && browseHistoryList.size() > 0) {
            hasBrowseHistory = true;
        }

        if (!hasSearchHistory) {
            llSearchHistoryLayout.setVisibility(View.GONE);
        }

        if (!hasBrowseHistory) {
            llBrowseHistoryLayout.setVisibility(View.GONE);
        }

        if (hasSearchHistory && hasBrowseHistory) {
            vDivider001.setVisibility(View.VISIBLE);
        } else {
            vDivider001.setVisibility(View.GONE);
        }
    }

    /**
     * afterTextChanged runs after every edit, including when the field is cleared. Each edit
     * starts a request with the trimmed text, even when that text is empty.
     */
    private void registerListener() {
        // 输入框关键字发生变化时，根据关键字获取产品名称
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String keyword = editable.toString().trim();
                requestSuggestion(keyword);
            }
        });

        // mAdapter is set in initView, which runs earlier in onCreate. The clicked position
        // indexes mKeywordList, the list the adapter shows.
        if (mAdapter != null) {
            mAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position, View v) {
                    if (resultType == 1) {
                        setResultBack(mKeywordList.get(position));
                    } else if (resultType == 2) {
                        passResultToNext(mKeywordList.get(position));
                    }
                }
            });
        }
    }

    private void startLogic() {
    }

    /**
     * The view binder attaches this method to these three ids with debounced listeners.
     */
    @OnClick({R.id.ab_action, R.id.tv_delete_browse_history, R.id.tv_delete_search_history})
    public void clickView(View v) {
        switch (v.getId()) {
            case R.id.ab_action:
                this.finishActivity();
                break;

            case R.id.tv_delete_browse_history:
                this.clearBrowseHistory();
                break;

            case R.id.tv_delete_search_history:
                this.clearSearchHistory();
                break;
            default:
        }
    }

    /**
     * Asks for confirmation first. Stored browse history is deleted only when a mobile number
     * exists, but the shown rows are removed either way.
     */
    private void clearBrowseHistory() {
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("删除产品浏览记录")
                .setNegativeButton("取消", null)
                .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if (!TextUtils.isEmpty(getMobile())) {
                            BrowseHistoryManager.delete(getMobile());
                        }

                        if (llProductHistory.getChildCount() > 0) {
                            llProductHistory.removeAllViews();
                        }
                    }
                }).show();
    }

    /**
     * Works like clearBrowseHistory, but for the search-history chips in the flexbox.
     */
    private void clearSearchHistory() {
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("删除搜索记录")
                .setNegativeButton("取消", null)
                .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if (!TextUtils.isEmpty(getMobile())) {
                            SearchHistoryManager.delete(getMobile());
                        }

                        if (mFlexBoxLayoutSearchHistory.getChildCount() > 0) {
                            mFlexBoxLayoutSearchHistory.removeAllViews();
                        }
                    }
                })
                .show();
    }

    /**
     * The keyword goes back under the extra "keyword" with RESULT_OK. It is saved to history
     * before finishing, using whatever getMobile returns.
     */
    private void setResultBack(String keyword) {
        Intent intent = new Intent();
        intent.putExtra("keyword", keyword);
        SearchHistoryManager.save(keyword, getMobile());
        setResult(Activity.RESULT_OK, intent);
        this.finishActivity();
    }

    /**
     * The two null arguments are passed as is. This screen then finishes, so going back from the
     * filter screen does not return here.
     */
    private void passResultToNext(String keyword) {
        SearchHistoryManager.save(keyword, getMobile());
        FiltrateProductActivity.startAct(this, productType, null, null, keyword);
        finishActivity();
    }

    /**
     * Any request hides the history panel, so it stays hidden after the first edit. The region
     * code comes from the stored location city code. Only responses accepted by the isFunc1Success
     * filter reach onMyNext.
     */
    private void requestSuggestion(String keyword) {
        if (nsHistoryLayout.getVisibility() == View.VISIBLE) {
            nsHistoryLayout.setVisibility(View.GONE);
        }

        String regionCode = SpManager.getInstance().getLocationCityCode();

        JSONObject param = RequestParameter.listSearchProductSuggestion(keyword, regionCode);
        App.getInstance().getKuaiGeApi()
                .listSearchProductSuggestion(param)
                .compose(App.getInstance().<ProductKeywordInfo>applySchedulers())
                .filter(new isFunc1Success(this))
                .subscribe(new MySubscriber<ProductKeywordInfo>() {

                    @Override
                    protected void onMyNext(ProductKeywordInfo productKeywordInfo) {
                        // Clears an error view left by an earlier failed request.
                        mStatusView.hide();
                        // On no match the empty view is shown and mKeywordList is cleared.
                        if (productKeywordInfo == null ||
                                productKeywordInfo.getData() == null ||
                                productKeywordInfo.getData().size() == 0) {
                            mKeywordList.clear();
                            mAdapter.notifyDataSetChanged();
                            mDataEmptyView.show("无匹配结果，换一个词试试~");
                        } else {
                            mDataEmptyView.hide();
                            // The list is shown explicitly, because it may have been hidden
                            // earlier in the layout.
                            rvKeyword.setVisibility(View.VISIBLE);

                            mKeywordList.clear();
                            mKeywordList.addAll(productKeywordInfo.getData());
                            mAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        showErrorView();
                    }
                });
    }

    private void showErrorView() {
        mStatusView.showError(new StatusView.Button.OnClickListener() {
            @Override
            public void onClick() {
                // Retry uses the current input, not the keyword of the failed request, so edits
                // made after the failure are included.
                String keyword = etSearch.getText().toString().trim();
                requestSuggestion(keyword);
            }
        });
    }

    @Override
    public void onBackPressed() {
        this.finishActivity();
    }

    /**
     * Returns an empty string when there is no account data; callers check for that with isEmpty
     * before reading or deleting stored history.
     */
    private String getMobile() {
        return UserAccountManager.getInstance().getData() != null ?
                UserAccountManager.getInstance().getData().getMobile() : "";
    }

    /**
     * Hides the keyboard from the focused view's window before finishing. The checks skip this
     * when nothing has focus or the focus has no window token.
     */
    private void finishActivity() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                // HIDE_NOT_ALWAYS hides the keyboard unless it was forced open.
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }

        finish();
    }
}
