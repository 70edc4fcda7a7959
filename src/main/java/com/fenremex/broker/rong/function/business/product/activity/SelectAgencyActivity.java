/*
 * Shows a screen for picking a loan agency, returning the choice to the caller. onCreate reads the
 * product type, builds the adapter and list decorations, registers listeners and then loads the
 * agencies from the server. convertData rebuilds one shared list, mDataList: an optional history
 * row, an optional hot row, an always-present "no limit" row, and one row per agency, all sorted
 * by MyComparator. The adapter, both section decorations, the index bar and mIndexMap all read
 * positions from that list. Tapping an agency saves it to a per-user, per-product history and
 * finishes with it as the result; tapping "no limit" finishes with a null agency.
 */
package com.fenremex.broker.rong.function.business.product.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.fenremex.broker.rong.App;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.addition.UserAccountManager;
import com.fenremex.broker.rong.function.business.product.adapter.LoanAgencyAdapter;
import com.fenremex.broker.rong.function.external.easemob.cache.manager.AgencyHistoryManager;
import com.fenremex.broker.rong.function.external.easemob.cache.tablebean.AgencyHistory;
import com.fenremex.broker.rong.request.RequestParameter;
import com.fenremex.broker.rong.request.bean.LoanAgency;
import com.fenremex.broker.rong.request.bean.LoanAgencyInfo;
import com.fenremex.broker.rong.request.bean.SortLoanAgency;
import com.fenremex.broker.rong.request.rxandroid.MySubscriber;
import com.fenremex.broker.rong.request.rxandroid.isFunc1Success;
import com.fenremex.broker.rong.utils.DensityUtils;
import com.fenremex.broker.rong.widget.DataEmptyView;
import com.fenremex.broker.rong.widget.OKIndexView;
import com.fenremex.broker.rong.widget.StatusView;
import com.fenremex.broker.rong.widget.indexBar.decoration.GroupListener;
import com.fenremex.broker.rong.widget.indexBar.decoration.SectionDecoration;
import com.fenremex.broker.rong.widget.indexBar.decoration.SimpleDividerDecoration;
import com.fenremex.broker.rong.widget.supertextview.SuperTextView;
import com.fenremex.broker.rong.widget.swipeback.SwipeBackActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @desc: 选择机构
 */
public class SelectAgencyActivity extends SwipeBackActivity {

    @Bind(R.id.title)
    TextView tvTitle;

    @Bind(R.id.rv_agency)
    RecyclerView rvAgency;

    @Bind(R.id.index_bar)
    OKIndexView mIndexBar;

    @Bind(R.id.stv_hint_text)
    SuperTextView stvHintText;

    @Bind(R.id.data_empty_view)
    DataEmptyView mDataEmptyView;

    @Bind(R.id.status_view)
    StatusView mStatusView;

    public static final String EXTRA_CHECKED_AGENCY_ID = "loanAgencyId";
    /**
     * Written by startActForResult and read back in initVar.
     */
    private static final String EXTRA_PRODUCT_TYPE = "extra_product_type";

    /**
     * Maps each index-bar label to the list position of the first row carrying it; getIndexData
     * rebuilds it after each reload.
     */
    private Map<String, Integer> mIndexMap = new HashMap<>();
    private int productType;
    /**
     * Rows shown by mAdapter, in sorted order. The same list object is kept for the whole
     * lifetime; convertData clears and refills it rather than assigning a new list.
     */
    private List<SortLoanAgency> mDataList;
    /**
     * Agency rows from the last response, rebuilt on every load; updateUI uses its size alone to
     * decide whether the empty view shows.
     */
    private List<SortLoanAgency> mConvertAgency;
    private LoanAgencyAdapter mAdapter;
    /**
     * Header rows are cached and reused across reloads, then set back to null when their section
     * has no content.
     */
    private SortLoanAgency mConvertHistory;
    private SortLoanAgency mConvertHot;
    private SortLoanAgency mConvertNoLimit;
    private LinearLayoutManager mLayoutManager;

    private SectionDecoration mSectionDecorationGray;
    private SectionDecoration mSectionDecorationWhite;


    @OnClick({R.id.tool_bar_btn_back})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tool_bar_btn_back:
                finish();
                break;
        }
    }

    /**
     * The caller receives result code 1 with a "loanAgency" extra, set in setResultAndFinish.
     */
    public static void startActForResult(Activity activity, int productType, int requestCode) {
        Intent intent = new Intent(activity, SelectAgencyActivity.class);
        intent.putExtra(EXTRA_PRODUCT_TYPE, productType);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_select_agency;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initVar must run first because it creates mAdapter, which initView attaches to the
        // RecyclerView and registerListener adds a listener to. requestData comes last so its
        // response finds the list, adapter and index bar ready.
        initVar();
        initView();
        registerListener();
        requestData();

    }

    private void initVar() {

        // Falls back to -1 when the extra is absent. The value is used both for the request and as
        // part of the history key.
        this.productType = getIntent().getIntExtra(EXTRA_PRODUCT_TYPE, -1);

        this.mDataList = new ArrayList<>();
        this.mAdapter = new LoanAgencyAdapter(this, mDataList);
    }


    private void initView() {
        tvTitle.setText("选择放款机构");

        mLayoutManager = new LinearLayoutManager(this);
        rvAgency.setLayoutManager(mLayoutManager);
        rvAgency.setAdapter(mAdapter);

        int grayColor = ContextCompat.getColor(this, R.color.color_eeeff0);
        int whiteColor = ContextCompat.getColor(this, R.color.white);
        mSectionDecorationGray = new SectionDecoration(new GroupListener() {
            @Override
            public String getGroupName(int position) {
                // The gray band shows the row's pinyin group name. For the history row ("#") and
                // the hot row ("热") it returns an empty string instead, since those rows get their
                // heading from the white decoration.
                String groupName = mDataList.get(position).getPinyin();

                String chinese = mDataList.get(position).getChinese();
                if (TextUtils.equals("#", chinese)) {
                    groupName = "";
                } else if (TextUtils.equals("热", chinese)) {
                    groupName = "";
                }
                return groupName;
            }
        });
        mSectionDecorationGray.setTextSize(DensityUtils.dp2px(15));
        mSectionDecorationGray.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
        mSectionDecorationGray.setBackgroundColor(grayColor);
        mSectionDecorationGray.setHeight(DensityUtils.dp2px(24));
        mSectionDecorationGray.setPaddingLeft(DensityUtils.dp2px(16));

        mSectionDecorationWhite = new SectionDecoration(new GroupListener() {
            @Override
            public String getGroupName(int position) {
                // The white, taller band returns a heading label only for the history and hot
                // rows, and an empty string for every other row.
                String chinese = mDataList.get(position).getChinese();
                String name = "";
                if (TextUtils.equals("#", chinese)) {
                    name = "常用";
                } else if (TextUtils.equals("热", chinese)) {
                    name = "热门机构";
                }
                return name;
            }
        });
        mSectionDecorationWhite.setTextSize(DensityUtils.dp2px(15));
        mSectionDecorationWhite.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
        mSectionDecorationWhite.setBackgroundColor(whiteColor);
        mSectionDecorationWhite.setHeight(DensityUtils.dp2px(40));
        mSectionDecorationWhite.setPaddingLeft(DensityUtils.dp2px(16));

        // Both decorations see every position; each one supplies a name only for its own kind of
        // row.
        rvAgency.addItemDecoration(mSectionDecorationGray);
        rvAgency.addItemDecoration(mSectionDecorationWhite);
        SimpleDividerDecoration simpleDividerDecoration = new SimpleDividerDecoration();
        simpleDividerDecoration.setMarginLeft(DensityUtils.dp2px(16));
        simpleDividerDecoration.setHeight(1);
        simpleDividerDecoration.setColor(ContextCompat.getColor(this, R.color.color_e6e6e6));
        rvAgency.addItemDecoration(simpleDividerDecoration);
    }


    private void registerListener() {

        mAdapter.setOnItemClickListener(new LoanAgencyAdapter.OnItemClickListener() {
            @Override
            public void onClickAgency(LoanAgency agency) {
                // 保存到历史中
                saveHistory(agency);

                // 设置返回结果
                setResultAndFinish(agency);
            }

            @Override
            public void onClickNoLimit() {
                setResultAndFinish(null);
            }
        });

        mIndexBar.addOnSelectedListener(new OKIndexView.OnSelectedListener() {
            @Override
            public void onSelected(String text, int position, boolean moving) {
                // While the finger is still moving over the index bar, the hint is hidden. When it
                // stops, the list jumps to the first row recorded for that label and the label is
                // shown in the hint.
                if (moving) {
                    stvHintText.setVisibility(View.GONE);
                } else {
                    // The label comes from the list getIndexData produced, so the key is one that
                    // getIndexData stored.
                    Integer positionTo = mIndexMap.get(text);
                    if (positionTo >= 0 && position < mDataList.size()) {
                        mLayoutManager.scrollToPositionWithOffset(positionTo, 0);
                    }
                    stvHintText.setText(text);
                    stvHintText.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    private void saveHistory(LoanAgency loanAgency) {
        // A null agency, as on the "no limit" path, saves nothing.
        if (loanAgency != null) {

            // When no account data is loaded, the history is stored under an empty mobile, the
            // same key queryHistory falls back to.
            String mobile = "";
            if (UserAccountManager.getInstance().getData() != null) {
                mobile = UserAccountManager.getInstance().getData().getMobile();
            }

            AgencyHistoryManager.save(mobile, productType,
                    loanAgency.getAgencyId(),
                    loanAgency.getAgencyIcon(),
                    loanAgency.getAgencyName());
        }
    }

    /**
     * Reads the saved history for the current mobile and productType and copies each entry into a
     * new LoanAgency, mapping the stored logo to the icon. The result is never null; it is empty
     * when nothing is stored.
     */
    private List<LoanAgency> queryHistory() {
        String mobile = "";
        if (UserAccountManager.getInstance().getData() != null) {
            mobile = UserAccountManager.getInstance().getData().getMobile();
        }

        List<LoanAgency> list = new ArrayList<>();
        List<AgencyHistory> histories = AgencyHistoryManager.getAll(mobile, productType);
        if (histories != null) {
            for (int i = 0; i < histories.size(); i++) {
                LoanAgency la = new LoanAgency();
                la.setAgencyId(histories.get(i).getAgencyId());
                la.setAgencyName(histories.get(i).getAgencyName());
                la.setAgencyIcon(histories.get(i).getAgencyLogo());
                list.add(la);
            }
        }
        return list;
    }


    /**
     * Shows the loading state, then requests the agency list for productType. Responses that
     * isFunc1Success filters out never reach onMyNext.
     */
    private void requestData() {
        mStatusView.showLoading();
        JSONObject params = RequestParameter.listLoanAgencies(this.productType);

        App.getInstance().getKuaiGeApi().listLoanAgencies(params)
                .compose(App.getInstance().applySchedulers())
                .filter(new isFunc1Success(this))
                .subscribe(new MySubscriber<LoanAgencyInfo>() {
                    @Override
                    protected void onMyNext(LoanAgencyInfo resultInfo) {
                        mStatusView.hide();
                        // A null body is treated like a response without data: the list is
                        // emptied.
                        if (resultInfo == null) {
                            convertData(null);
                        } else {
                            convertData(resultInfo.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The refresh button calls requestData again, which shows the loading
                        // state and repeats the whole request.
                        mStatusView.showError(new StatusView.Button(getString(R.string.base_status_btn_refresh), new StatusView.Button.OnClickListener() {
                            @Override
                            public void onClick() {
                                requestData();
                            }
                        }));
                    }
                });
    }

    /**
     * Rebuilds mDataList from a response. A null data only clears the list and refreshes the UI.
     * Otherwise it adds the history row if any history exists, the hot row if the response has hot
     * agencies, the no-limit row always, and then one normal row per agency, and sorts the whole
     * list.
     */
    private void convertData(LoanAgencyInfo.Data data) {
        mDataList.clear();

        if (data == null) {
            updateUI();
        } else {

            // 历史
            if (mConvertHistory == null) {
                mConvertHistory = new SortLoanAgency();
                mConvertHistory.setType(SortLoanAgency.TYPE_HISTORY);
                mConvertHistory.setChinese("#");
            }
            // History is re-read from storage on every load, so entries saved in earlier visits
            // appear.
            List<LoanAgency> history = queryHistory();
            if (history != null && history.size() > 0) {
                mConvertHistory.setHistories(history);
                mDataList.add(mConvertHistory);
            } else {
                mConvertHistory = null;
            }

            // 热门
            if (data.getHots() != null && data.getHots().size() > 0) {
                if (mConvertHot == null) {
                    mConvertHot = new SortLoanAgency();
                    mConvertHot.setType(SortLoanAgency.TYPE_HOT);
                    mConvertHot.setChinese("热");
                }
                mConvertHot.setHots(data.getHots());
                mDataList.add(mConvertHot);
            } else {
                mConvertHot = null;
            }

            // 不限
            if (mConvertNoLimit == null) {
                mConvertNoLimit = new SortLoanAgency();
                mConvertNoLimit.setType(SortLoanAgency.TYPE_NO_LIMIT);
                mConvertNoLimit.setChinese("*");
            }
            // The no-limit row is added even when there are no agencies, so the user can always
            // choose "no limit".
            mDataList.add(mConvertNoLimit);

            // 机构
            if (mConvertAgency == null) {
                mConvertAgency = new ArrayList<>();
            }
            // Cleared before refilling so a reload does not keep agencies from the previous
            // response.
            mConvertAgency.clear();
            if (data.getDatas() != null) {
                for (int i = 0; i < data.getDatas().size(); i++) {
                    SortLoanAgency sortLoanAgency = new SortLoanAgency();
                    sortLoanAgency.setType(SortLoanAgency.TYPE_NORMAL);
                    // The agency name is stored as the row's chinese text; the comparator and
                    // index bar then group the row by getPinyin().
                    sortLoanAgency.setChinese(data.getDatas().get(i).getAgencyName());
                    sortLoanAgency.setLoanAgency(data.getDatas().get(i));
                    mConvertAgency.add(sortLoanAgency);
                }
            }

            mDataList.addAll(mConvertAgency);
            // Sorting puts the three header rows first, so the positions the decorations and index
            // bar read match what is displayed.
            Collections.sort(mDataList, new MyComparator());
            updateUI();
        }

    }

    private void updateUI() {
        // The empty view depends only on the number of normal agencies. A list holding just the
        // header rows still counts as empty.
        if (mConvertAgency != null && mConvertAgency.size() > 0) {
            mDataEmptyView.hide();
        } else {
            mDataEmptyView.show();
        }

        // The index bar must be rebuilt before the adapter refresh so mIndexMap matches the new
        // positions.
        mIndexBar.setTextList(getIndexData(mDataList));
        mAdapter.notifyDataSetChanged();
    }


    /**
     * Walks the sorted rows and keeps the first occurrence of each label together with its
     * position. For example, rows at positions 3 and 4 that both have pinyin "A" add "A" once and
     * map it to 3.
     */
    private List<String> getIndexData(@NonNull List<SortLoanAgency> dataList) {
        mIndexMap.clear();
        List<String> indexDatas = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            String pinyin = dataList.get(i).getPinyin();
            String chinese = dataList.get(i).getChinese();

            // The hot row is indexed by its own text "热" instead of its pinyin; every other row,
            // including history and no-limit, is indexed by getPinyin().
            if (TextUtils.equals("热", chinese)) {
                if (!mIndexMap.containsKey(chinese)) {
                    indexDatas.add(chinese);
                    mIndexMap.put(chinese, i);
                }
            } else {
                if (!mIndexMap.containsKey(pinyin)) {
                    indexDatas.add(pinyin);
                    mIndexMap.put(pinyin, i);
                }
            }
        }
        return indexDatas;
    }

    /**
     * Result code 1 is set whether an agency or null ("no limit") is returned.
     */
    private void setResultAndFinish(LoanAgency agency) {
        Intent i = new Intent();
        i.putExtra("loanAgency", agency);
        setResult(1, i);
        finish();
    }

    /**
     * Orders rows as history ("#"), then hot ("热"), then no-limit ("*"), then normal agencies.
     * Normal agencies are ordered among themselves by their getPinyin() strings.
     */
    private class MyComparator implements Comparator<SortLoanAgency> {

        @Override
        public int compare(SortLoanAgency sortLoanAgency1, SortLoanAgency sortLoanAgency2) {
            // getPinyin() is called on both rows before any check, so every row, headers included,
            // must return a non-null pinyin.
            int result = sortLoanAgency1.getPinyin().compareTo(sortLoanAgency2.getPinyin());

            String chinese1 = sortLoanAgency1.getChinese();
            String chinese2 = sortLoanAgency2.getChinese();

            if (TextUtils.equals("#", chinese1)) {
                if (TextUtils.equals("#", chinese2)) {
                    result = 0;
                } else if (TextUtils.equals("热", chinese2)) {
                    result = -1;
                } else if (TextUtils.equals("*", chinese2)) {
                    result = -1;
                } else {
                    result = -1;
                }
            } else if (TextUtils.equals("热", chinese1)) {
                if (TextUtils.equals("#", chinese2)) {
                    result = 1;
                } else if (TextUtils.equals("热", chinese2)) {
                    result = 0;
                } else if (TextUtils.equals("*", chinese2)) {
                    result = -1;
                } else {
                    result = -1;
                }
            } else if (TextUtils.equals("*", chinese1)) {
                if (TextUtils.equals("#", chinese2)) {
                    result = 1;
                } else if (TextUtils.equals("热", chinese2)) {
                    result = 1;
                } else if (TextUtils.equals("*", chinese2)) {
                    result = 0;
                } else {
                    result = -1;
                }
            } else {
                // A normal row sorts after any header row. Against another normal row, the pinyin
                // comparison from the first step is kept.
                if (TextUtils.equals("#", chinese2)) {
                    result = 1;
                } else if (TextUtils.equals("热", chinese2)) {
                    result = 1;
                } else if (TextUtils.equals("*", chinese2)) {
                    result = 1;
                }

            }

            return result;
        }
    }

}
