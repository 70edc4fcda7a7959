/*
 * Shows the pretrial customers returned by getMineCustomers as a pinyin-grouped list, with a side
 * index, name search and pull-to-refresh. The list is opened either to pick one customer and
 * return it, or to browse history with long-press delete. onCreate reads the mode, then initView,
 * registerListener and firstLoad run in that order. Every load goes through requestData, whose
 * sequence number drops stale responses. A response refills and sorts mPretrialCustomerList in
 * place, because the adapter, section headers, index and click handlers all read that same list
 * object; updateUI then rebuilds the index labels and mIndexMap from the sorted order.
 */
package com.fenremex.broker.rong.function.business.pretrial.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.fenremex.broker.rong.App;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.business.base.OnItemClickListener;
import com.fenremex.broker.rong.function.business.base.OnItemLongClickListener;
import com.fenremex.broker.rong.function.business.common.pinyinsort.PinyinComparator;
import com.fenremex.broker.rong.function.business.pretrial.adapter.PretrialCustomerAdapter;
import com.fenremex.broker.rong.request.RequestParameter;
import com.fenremex.broker.rong.request.bean.BaseResutInfo;
import com.fenremex.broker.rong.request.bean.PretrialCustomer;
import com.fenremex.broker.rong.request.bean.PretrialCustomerInfo;
import com.fenremex.broker.rong.request.rxandroid.MySubscriber;
import com.fenremex.broker.rong.request.rxandroid.isFunc1Success;
import com.fenremex.broker.rong.utils.DensityUtils;
import com.fenremex.broker.rong.widget.AlertUtils;
import com.fenremex.broker.rong.widget.ClearEditText;
import com.fenremex.broker.rong.widget.DataEmptyView;
import com.fenremex.broker.rong.widget.OKIndexView;
import com.fenremex.broker.rong.widget.StatusView;
import com.fenremex.broker.rong.widget.indexBar.decoration.GroupListener;
import com.fenremex.broker.rong.widget.indexBar.decoration.SectionDecoration;
import com.fenremex.broker.rong.widget.supertextview.SuperTextView;
import com.fenremex.broker.rong.widget.swipeback.SwipeBackActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 注释：预审我的客户页面
 */

public class PretrialCustomerListActivity extends SwipeBackActivity {

    /**
     * Intent key for the opening mode. onCreate reads it with -1 as the default, so an intent
     * without it matches neither mode and item taps do nothing.
     */
    private static final String EXTRA_TYPE = "extra_type";

    @Bind(R.id.tool_bar_btn_back)
    RelativeLayout rlToolBack;
    @Bind(R.id.et_search)
    ClearEditText etSearch;
    @Bind(R.id.v_divider)
    View dividerOfToolBar;
    @Bind(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @Bind(R.id.data_empty_view)
    DataEmptyView mDataEmptyView;
    @Bind(R.id.stv_hint_text)
    SuperTextView stvHintText;
    @Bind(R.id.status_view)
    StatusView mStatusView;
    @Bind(R.id.index_view)
    OKIndexView mIndexView;
    @Bind(R.id.layout_common_hint_text)
    LinearLayout layoutCommonHintText;
    @Bind(R.id.tv_common_hint_text)
    TextView tvCommonHintText;
    /**
     * The adapter is built over mPretrialCustomerList in initView and is redrawn with
     * notifyDataSetChanged after each load.
     */
    private PretrialCustomerAdapter mAdapter;
    private List<PretrialCustomer> mPretrialCustomerList;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Maps each index label to the first list position with that pinyin; getIndexData rebuilds it
     * after every load, and the index listener reads it.
     */
    private Map<String, Integer> mIndexMap = new HashMap<>();
    /**
     * Incremented by each requestData call; only the response carrying the latest value is
     * applied.
     */
    private int mRequestSeq;


    private static final int TYPE_PICK_UP = 1;//用于选择
    private static final int TYPE_LOAN_HISTORY = 2;//预审贷款的历史页面
    /**
     * Holds TYPE_PICK_UP or TYPE_LOAN_HISTORY from the starting intent; it decides the tap action
     * and whether long-press delete is registered.
     */
    private int type;


    /**
     * Picker mode: the caller gets the chosen customer back through onActivityResult with this
     * requestCode, as a JSON string under the "json" extra.
     */
    public static void startAct(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, PretrialCustomerListActivity.class);
        intent.putExtra(EXTRA_TYPE, TYPE_PICK_UP);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * History mode: started without a result, since taps open a summary screen instead of
     * returning data.
     */
    public static void startAct(Context context) {
        Intent intent = new Intent(context, PretrialCustomerListActivity.class);
        intent.putExtra(EXTRA_TYPE, TYPE_LOAN_HISTORY);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutResID() {
        return R.layout.activity_pretrial_customer_list;
    }

    /**
     * Handles both the toolbar back button and the hint close icon; the generated binder routes
     * both clicks here.
     */
    @Override
    @OnClick({R.id.tool_bar_btn_back, R.id.iv_common_hint_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tool_bar_btn_back:
                finish();
                break;
            case R.id.iv_common_hint_close:
                // Hides the hint banner only for this activity instance; initView shows it again
                // on each create.
                layoutCommonHintText.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before initView and registerListener, because registerListener uses type to decide
        // whether to add the long-press listener.
        type = getIntent().getIntExtra(EXTRA_TYPE, -1);
        // initView must create mAdapter before registerListener sets listeners on it, and
        // firstLoad runs last so responses find the views ready.
        initView();
        registerListener();
        firstLoad();
    }

    private void initView() {
        rlToolBack.setVisibility(View.VISIBLE);
        etSearch.setHint("输入客户姓名进行搜索");
        dividerOfToolBar.setVisibility(View.GONE);
        layoutCommonHintText.setVisibility(View.VISIBLE);
        tvCommonHintText.setText(getString(R.string.pretrial_customer_list_hint));
        // The adapter keeps this same list, so later loads clear and refill it rather than
        // assigning a new one.
        mPretrialCustomerList = new ArrayList<>();
        mAdapter = new PretrialCustomerAdapter(this, mPretrialCustomerList);
        mRecyclerView.setLayoutManager(mLinearLayoutManager = new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        // Headers are drawn from each row's getPinyin, read from the list at draw time, so they
        // follow the current sorted order.
        SectionDecoration sectionDecoration = new SectionDecoration(new GroupListener() {
            @Override
            public String getGroupName(int position) {
                String groupName = mPretrialCustomerList.get(position).getPinyin();
                return groupName;
            }
        });
        // Sizes are converted from dp to px so the headers scale with screen density.
        sectionDecoration.setTextSize(DensityUtils.dp2px(15));
        sectionDecoration.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
        sectionDecoration.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        sectionDecoration.setHeight(DensityUtils.dp2px(16f));
        sectionDecoration.setPaddingLeft(DensityUtils.dp2px(16f));
        mRecyclerView.addItemDecoration(sectionDecoration);
    }

    private void registerListener() {
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });

        // Each edit sends a new request with no delay, so typing three characters fires three
        // requests; the sequence check in requestData keeps only the last response.
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                search();
            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // Picker mode returns the tapped customer and finishes; history mode opens
                // PretrialSummaryActivity with that customer's name and ID card number.
                if (type == TYPE_PICK_UP) {
                    setResultDataAndFinish(mPretrialCustomerList.get(position));
                } else if (type == TYPE_LOAN_HISTORY) {
                    PretrialSummaryActivity.startAct(PretrialCustomerListActivity.this,
                            mPretrialCustomerList.get(position).getName(),
                            mPretrialCustomerList.get(position).getIdCardNo());
                }
            }
        });
        // Long-press delete is registered only in history mode, so in picker mode rows have no
        // long-press action.
        if (type == TYPE_LOAN_HISTORY)
            mAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
                @Override
                public void OnLongClick(int position, View view) {
                    showDeleteMenu(position);
                }
            });
        mIndexView.addOnSelectedListener(new OKIndexView.OnSelectedListener() {
            @Override
            public void onSelected(String indexText, int pos, boolean isFinish) {
                if (isFinish) {
                    stvHintText.setVisibility(View.GONE);
                } else {
                    // indexText comes from the labels set in updateUI, and getIndexData put each
                    // of those labels into mIndexMap.
                    int position = mIndexMap.get(indexText);
                    if (position >= 0 && pos < mPretrialCustomerList.size())
                        mLinearLayoutManager.scrollToPositionWithOffset(position, 0);
                    stvHintText.setText(indexText);
                    stvHintText.setVisibility(View.VISIBLE);
                }
            }
        });

        // Keeps the side index in step with manual scrolling by selecting the first visible row's
        // label. This runs only when the scroll state changes, not on every scroll offset.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
                    int firstItemPosition = linearManager.findFirstVisibleItemPosition();
                    // findFirstVisibleItemPosition returns -1 when no row is shown, for example
                    // when the list is empty, so the bounds check skips that case.
                    if (firstItemPosition >= 0 && firstItemPosition < mPretrialCustomerList.size()) {
                        String indexText = mPretrialCustomerList.get(firstItemPosition).getPinyin();
                        mIndexView.setSelectedText(indexText);
                    }
                }
            }
        });
    }

    /**
     * Only the first load and the error-screen retry show the full-screen loading view; refresh
     * relies on the pull indicator, and search shows nothing.
     */
    private void firstLoad() {
        mStatusView.showLoading();
        requestData(getSearchName());
    }

    private void refresh() {
        requestData(getSearchName());
    }

    private void search() {
        requestData(getSearchName());
    }

    /**
     * Trimmed so that leading or trailing spaces do not change the query; an empty box sends an
     * empty name.
     */
    private String getSearchName() {
        return etSearch.getText().toString().trim();
    }

    private void showDeleteMenu(final int pos) {
        // Rejects a position that is no longer inside the current list. The menu has a single
        // entry, so item index 0 means delete.
        if (pos < 0 || pos >= mPretrialCustomerList.size()) return;
        ArrayList<String> list = new ArrayList<>();
        list.add("删除");
        AlertUtils.showMenuListDialog(this, list, new AlertUtils.OnMenuItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (position == 0) {
                    requestToDeleteCustomer(pos);
                }
            }
        });
    }

    private void requestData(String customerName) {
        JSONObject parameters = RequestParameter.getMineCustomers(customerName);
        // Example: a search sends seq 3, a further keystroke sends seq 4 and the response for 3
        // arrives after that; 3 != mRequestSeq (4), so that response is dropped.
        final int seq = ++mRequestSeq;
        App.getInstance().getKuaiGeApi()
                .getMineCustomers(parameters)
                .compose(App.getInstance().<PretrialCustomerInfo>applySchedulers())
                .filter(new isFunc1Success<PretrialCustomerInfo>(this))
                .subscribe(new MySubscriber<PretrialCustomerInfo>() {
                    @Override
                    protected void onMyNext(PretrialCustomerInfo pretrialCustomerInfo) {
                        // A stale response returns before touching the list or the refresh
                        // indicator, leaving both to the latest request.
                        if (seq != mRequestSeq) return;
                        mStatusView.hide();
                        mSmartRefreshLayout.finishRefresh();
                        // The list is cleared before the null check, so a null response or null
                        // data ends in the empty state instead of keeping old rows.
                        mPretrialCustomerList.clear();
                        if (pretrialCustomerInfo != null && pretrialCustomerInfo.getData() != null) {
                            mPretrialCustomerList.addAll(pretrialCustomerInfo.getData());
                            // Sorting must come before updateUI, because getIndexData records
                            // first positions in this order and both the headers and the index
                            // jumps depend on it.
                            Collections.sort(mPretrialCustomerList, new PinyinComparator());
                        }
                        updateUI();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mSmartRefreshLayout.finishRefresh();
                        // Replaces the content with an error view; its button runs firstLoad,
                        // which shows loading again and repeats the request with the current
                        // search text.
                        mStatusView.showError(new StatusView.Button(getString(R.string.base_status_btn_refresh), new StatusView.Button.OnClickListener() {
                            @Override
                            public void onClick() {
                                firstLoad();
                            }
                        }));
                    }
                });
    }

    private void requestToDeleteCustomer(final int position) {
        // The position is turned into an ID card number when the request is built. After success,
        // refresh reloads the whole list instead of removing the row locally.
        String idCardNo = mPretrialCustomerList.get(position).getIdCardNo();
        JSONObject jsonObject = RequestParameter.deleteMineCustomer(idCardNo);
        // The wait dialog is dismissed in both onMyNext and onError.
        showWaitDialog();
        App.getInstance().getKuaiGeApi()
                .deleteMineCustomer(jsonObject)
                .compose(App.getInstance().<BaseResutInfo>applySchedulers())
                .filter(new isFunc1Success<BaseResutInfo>(this))
                .subscribe(new MySubscriber<BaseResutInfo>() {
                    @Override
                    protected void onMyNext(BaseResutInfo baseResutInfo) {
                        dismissWaitDialog();
                        showToast("删除成功");
                        refresh();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissWaitDialog();
                    }
                });
    }

    private void updateUI() {
        // The empty view is shown when there are no rows, whether the server returned none or the
        // search matched none.
        if (mPretrialCustomerList.size() == 0) {
            mDataEmptyView.show(getString(R.string.base_status_empty_pretrial_customer));
        } else {
            mDataEmptyView.hide();
        }
        mIndexView.setTextList(getIndexData(mPretrialCustomerList));
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Walks the sorted list and keeps the first occurrence of each pinyin. Example: pinyins A, A,
     * B, D, D give the labels [A, B, D] and the map A→0, B→2, D→3. It also clears and refills
     * mIndexMap as a side effect.
     */
    private List<String> getIndexData(@NonNull List<PretrialCustomer> pretrialCustomers) {
        List<String> indexDataList = new ArrayList<>();
        mIndexMap.clear();
        for (int i = 0; i < pretrialCustomers.size(); i++) {
            String pinyin = pretrialCustomers.get(i).getPinyin();
            if (!mIndexMap.containsKey(pinyin)) {
                indexDataList.add(pinyin);
                mIndexMap.put(pinyin, i);
            }
        }
        return indexDataList;
    }


    /**
     * 设置返回给调用者的数据，并finish()
     *
     * @param pretrialCustomer 审核客户的对象
     */
    private void setResultDataAndFinish(PretrialCustomer pretrialCustomer) {
        // For a null customer it shows a toast and finishes without setResult, so the caller
        // receives RESULT_CANCELED.
        if (pretrialCustomer == null) {
            showToast("数据为空");
        } else {
            // Serialized with fastjson under the "json" key, which the caller must parse back into
            // a PretrialCustomer.
            String json = JSONObject.toJSONString(pretrialCustomer);
            Intent intent = new Intent();
            intent.putExtra("json", json);
            setResult(Activity.RESULT_OK, intent);
        }
        finish();
    }
}
