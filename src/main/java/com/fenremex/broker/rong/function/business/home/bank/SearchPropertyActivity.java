/*
 * Runs a three-step picker: the user types a property keyword, then picks a property, a building
 * and a house, and the chosen chain goes back to the caller. The ok text instead returns the typed
 * keyword or just closes. Each text change sends a fresh search, and an empty box shows the
 * history cached under "PropertyHistory", most recent first. mData is the list the adapter shows,
 * while mAllPropertyList records the picks so far, and its size decides which level an item tap
 * selects. The two labels step back to the property or building level, restoring mPropertyList or
 * mBuildList.
 */
package com.fenremex.broker.rong.function.business.home.bank;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.fenremex.broker.rong.App;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.business.home.bank.adapter.CAdapter;
import com.fenremex.broker.rong.function.business.home.bank.request.BuildingInfo;
import com.fenremex.broker.rong.function.business.home.bank.request.PropertyInfo;
import com.fenremex.broker.rong.function.business.home.bank.request.RoomInfo;
import com.fenremex.broker.rong.function.otherbase.MultiItemTypeSupport;
import com.fenremex.broker.rong.function.otherbase.ViewHolder;
import com.fenremex.broker.rong.net.AsyncTask;
import com.fenremex.broker.rong.net.ResultCode;
import com.fenremex.broker.rong.request.RequestParameter;
import com.fenremex.broker.rong.request.rxandroid.MySubscriber;
import com.fenremex.broker.rong.request.rxandroid.isFunc1Success;
import com.fenremex.broker.rong.utils.ACache;
import com.fenremex.broker.rong.utils.StringUtil;
import com.fenremex.broker.rong.utils.SystemUtility;
import com.fenremex.broker.rong.widget.BaseContentLayout;
import com.fenremex.broker.rong.widget.ClearEditText;
import com.fenremex.broker.rong.widget.XTextView;
import com.fenremex.broker.rong.widget.swipeback.SwipeBackActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * function：搜索界面
 */
public class SearchPropertyActivity extends SwipeBackActivity implements AdapterView.OnItemClickListener {

    /**
     * Result codes handed to setResult. GENERIC_RESULT carries the typed text under "name",
     * CUSTOM_RESULT carries it under "input", and CHOICE_RESULT carries the picked property,
     * building and house under "Data".
     */
    public static final int GENERIC_RESULT = 10;
    public static final int CUSTOM_RESULT = 12;
    public static final int CHOICE_RESULT = 11;

    //赎楼
    public static final int REDEEM = 0;

    //抵押
    public static final int MORTGAGE = 1;

    //质押
    public static final int PLEDGE = 2;

    @Bind(R.id.ed_property_search)
    ClearEditText mEdProperty;
    @Bind(R.id.lv_property)
    ListView mLvProperty;
    @Bind(R.id.tv_property_nohistory)
    TextView mTvNoHistory;
    @Bind(R.id.ll_property_selected)
    LinearLayout mLlSelected;
    @Bind(R.id.xtv_property_label1)
    XTextView mXtvLabel1;
    @Bind(R.id.xtv_property_label2)
    XTextView mXtvLabel2;
    @Bind(R.id.layout_content)
    BaseContentLayout mBaseContent;
    @Bind(R.id.tv_property_search_cancel)
    TextView tv_property_search_cancel;
    @Bind(R.id.ok)
    TextView ok;

    /**
     * Built in code in init. The header holds the progress bar and level title and sits at list
     * position 0. The footer holds the clear-history text and is hidden once search results or
     * later levels replace the history.
     */
    LinearLayout FooterView, HeaderView;
    private PropertyAdapter mAdapter;

    /**
     * The list currently handed to the adapter. Item taps index into it, so it must match what is
     * on screen. SearchProperty may point it at the response's own list rather than refill it.
     */
    private List<PropertyInfo.DataEntity> mData = new ArrayList<>();
    private List<PropertyInfo.DataEntity> mAllPropertyList = new ArrayList<>();         //存储全部选择的小区名
    private List<PropertyInfo.DataEntity> mBuildList = new ArrayList<>();               //存储楼栋号返回的结果
    private List<PropertyInfo.DataEntity> mPropertyList = new ArrayList<>();            //存储搜索的物业名返回的数据
    private List<PropertyInfo.DataEntity> mHistoryList = new ArrayList<>();             //存储历史纪录

    private TextView mTvHeader;
    private ProgressBar mProBar;
    private long searchTime;

    /**
     * Read from the intent extra "type" (default -1) and compared with REDEEM and PLEDGE to decide
     * the ok label and what ok returns.
     */
    private int type;
    /**
     * Intent extra "archiveWay", default 1. Value 0 hides the ok text and sends searches, building
     * lookups and house lookups through the getPropertyName, getBuilding and getHouses API calls.
     * Any other value uses searchProperty, SearchBuilding and SearchHouse.
     */
    private int archiveWay;
    /**
     * The most recent search request. It is kept so the next keystroke can cancel it, and so its
     * failure callback can tell whether it is still current.
     */
    Call<PropertyInfo> PropertyCall;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_property;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    /**
     * Reads the intent extras, configures ok, builds the header and footer, attaches the adapter,
     * shows cached history and registers the search watcher. It is called from onCreate after
     * super.onCreate and touches view fields such as ok and mLvProperty, so those must be set by
     * then.
     */
    public void init() {
        type = getIntent().getIntExtra("type", -1);
        archiveWay = getIntent().getIntExtra("archiveWay", 1);

        if (archiveWay == 0) {
            ok.setVisibility(View.GONE);
        } else {
            ok.setVisibility(View.VISIBLE);
        }

        // For REDEEM the separate cancel text is hidden and ok is relabelled to cancel; PLEDGE
        // relabels it to confirm. Other types keep the label from the layout.
        if (type == REDEEM) {
            tv_property_search_cancel.setVisibility(View.GONE);
            ok.setText("取消");
        }
        if (type == PLEDGE) {
            ok.setText("确定");
        }

        // Created with no data; refresh fills it later from mData.
        mAdapter = new PropertyAdapter(mAct, null, R.layout.base_list_item, null);
        FooterView = new LinearLayout(mAct);
        FooterView.setBackgroundColor(Color.WHITE);
        FooterView.setGravity(Gravity.CENTER);
        FooterView.setPadding(0, SystemUtility.dip2px(mAct, 10), 0, SystemUtility.dip2px(mAct, 10));
        HeaderView = new LinearLayout(mAct);
        mTvHeader = new TextView(mAct);
        mTvHeader.setPadding(0, SystemUtility.dip2px(mAct, 5), 0, SystemUtility.dip2px(mAct, 5));
        mTvHeader.setTextColor(Color.parseColor("#999999"));
        mProBar = new ProgressBar(mAct);
        mProBar.setLayoutParams(new LinearLayout.LayoutParams(SystemUtility.dip2px(mAct, 20), SystemUtility.dip2px(mAct, 20)));
        mProBar.setVisibility(View.GONE);
        HeaderView.addView(mProBar);
        HeaderView.addView(mTvHeader);
        HeaderView.setBackgroundColor(Color.parseColor("#f3f4f4"));
        HeaderView.setGravity(Gravity.CENTER);
        // A negative top padding of 80 pixels pulls the header content up so the empty title does
        // not show. Each successful search, building or house result resets the padding to 0 when
        // it sets the title.
        HeaderView.setPadding(0, -80, 0, 0);

        TextView mTvClear = new TextView(mAct);
        mTvClear.setText("清空搜索记录");
        mTvClear.setPadding(0, SystemUtility.dip2px(mAct, 5), 0, SystemUtility.dip2px(mAct, 5));
        mTvClear.setTextColor(Color.parseColor("#999999"));
        FooterView.addView(mTvClear);
        // Clearing history empties both the in-memory lists and the cache entry, then shows the
        // no-history text in place of the list.
        FooterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mHistoryList.clear();
                mData.clear();
                ACache.get(mAct).remove("PropertyHistory");
                mTvNoHistory.setVisibility(View.VISIBLE);
                mLvProperty.setVisibility(View.GONE);
                FooterView.setVisibility(View.GONE);
            }
        });
        // Both are added before setAdapter, which older Android versions require for
        // addHeaderView.
        mLvProperty.addFooterView(FooterView);
        mLvProperty.addHeaderView(HeaderView);
        mLvProperty.setAdapter(mAdapter);

        //获取历史纪录
        if (ACache.get(mAct).getAsObject("PropertyHistory") != null) {
            // The cached object is cast unchecked to a list of entries. Here the entries are
            // appended to mHistoryList, while the text watcher below replaces mHistoryList with
            // the cached list itself.
            mHistoryList.addAll((List<PropertyInfo.DataEntity>) ACache.get(mAct).getAsObject("PropertyHistory"));
            mTvNoHistory.setVisibility(View.GONE);
            mLvProperty.setVisibility(View.VISIBLE);
            mData.addAll(mHistoryList);
            mAdapter.refresh(mData);
        } else {
            // With no cached history the footer is hidden, and the list and no-history text keep
            // the visibility the layout gives them.
            FooterView.setVisibility(View.GONE);
        }

        mEdProperty.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit that leaves at least one character starts a search, so each keystroke
                // replaces the previous request.
                if (s.length() > 0) {
                    SearchProperty();
                    mLvProperty.setVisibility(View.VISIBLE);
                    mTvNoHistory.setVisibility(View.GONE);
                } else {
                    //获取历史纪录
                    if (ACache.get(mAct).getAsObject("PropertyHistory") != null) {
                        // Clearing the box swaps back to the history. It is reread from the cache
                        // so entries saved by item taps appear, and the footer is shown again so
                        // the history can be cleared.
                        mHistoryList = (List<PropertyInfo.DataEntity>) ACache.get(mAct).getAsObject("PropertyHistory");
                        if (mHistoryList != null) {
                            mData.clear();
                            mLvProperty.setVisibility(View.VISIBLE);
                            mTvNoHistory.setVisibility(View.GONE);
                            mData.addAll(mHistoryList);
                            mAdapter.refresh(mData);
                        }
                        if (FooterView.getVisibility() == View.GONE) {
                            FooterView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        mTvNoHistory.setVisibility(View.VISIBLE);
                        mData.clear();
                    }
                }
            }
        });
    }

    /**
     * Handles the two selection labels, ok and the cancel text; super.onClick runs first for the
     * base activity's own handling.
     */
    @Override
    @OnClick({R.id.xtv_property_label1, R.id.xtv_property_label2, R.id.ok, R.id.tv_property_search_cancel})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // Steps back to the property level. The last search results are shown again, or the
            // history when no search has returned yet. Clearing mAllPropertyList makes the next
            // item tap count as a property pick, and the search box reappears.
            case R.id.xtv_property_label1:
                mData.clear();
                if (mPropertyList.size() == 0) {
                    mPropertyList.addAll(mHistoryList);
                    FooterView.setVisibility(View.VISIBLE);
                }
                mData.addAll(mPropertyList);
                mAdapter.refresh(mData);

                mAllPropertyList.clear();
                mXtvLabel2.setVisibility(View.GONE);
                mLlSelected.setVisibility(View.GONE);
                mTvNoHistory.setVisibility(View.GONE);
                mEdProperty.setVisibility(View.VISIBLE);
                mBaseContent.showContent();
                break;
            // Steps back to the building level. Label2 is only shown after a building became the
            // second pick, so remove(1) drops that building and keeps the property, and the next
            // tap picks a building again. Example: [P, B1] becomes [P], and mBuildList is shown
            // again.
            case R.id.xtv_property_label2:
                mData.clear();
                mData.addAll(mBuildList);
                mAdapter.refresh(mData);
                mAllPropertyList.remove(1);
                mXtvLabel2.setVisibility(View.GONE);
                mTvNoHistory.setVisibility(View.GONE);
                mBaseContent.showContent();
                break;
            // REDEEM just closes with no result. PLEDGE returns the trimmed text under "input"
            // with CUSTOM_RESULT, and any other type returns it under "name" with GENERIC_RESULT.
            case R.id.ok:
                if (type == REDEEM) {
                    finish();
                } else if (type == PLEDGE) {
                    Intent intent = new Intent();
                    intent.putExtra("input", mEdProperty.getText().toString().trim());
                    setResult(CUSTOM_RESULT, intent);
                    finish();
                } else {
                    Intent result = new Intent();
                    result.putExtra("name", mEdProperty.getText().toString().trim());
                    setResult(GENERIC_RESULT, result);
                    finish();
                }
                break;
            case R.id.tv_property_search_cancel:
                finish();
                break;

        }
    }

    /**
     * Shows each entry by its project name in base_list_item. Buildings and houses are converted
     * into the same entry type, so this adapter serves all three levels.
     */
    class PropertyAdapter extends CAdapter<PropertyInfo.DataEntity> {

        public PropertyAdapter(Context context, List<PropertyInfo.DataEntity> mDatas, int layoutId, MultiItemTypeSupport<PropertyInfo.DataEntity> multiItemTypeSupport) {
            super(context, mDatas, layoutId, multiItemTypeSupport);
        }

        @Override
        public void convert(ViewHolder viewHolder, PropertyInfo.DataEntity item, final int position) {
            viewHolder.setText(R.id.tv_base_list_text, item.getProjectName());
        }
    }

    /**
     * 网络请求搜索物业
     */
    public void SearchProperty() {
        // Reads the box text directly, so it always uses the keyword as it is now.
        String keyword = mEdProperty.getText().toString();
        if (!StringUtil.isEmptyOrNull(keyword)) {
            // Cancelling the previous request keeps results for an older keyword from arriving
            // after newer ones.
            if (PropertyCall != null) {
                PropertyCall.cancel();
            }
            if (archiveWay == REDEEM) {
                PropertyCall = App.getInstance().getKuaiGeApi().getPropertyName(RequestParameter.getPropertyName(keyword));
            } else {
                PropertyCall = App.getInstance().getKuaiGeApi().searchProperty(RequestParameter.RxSearchProperty(keyword));
            }
            // The call is copied into a final local so the callback can compare it with
            // PropertyCall, which later keystrokes overwrite.
            final Call<PropertyInfo> call = PropertyCall;
            PropertyCall.enqueue(new Callback<PropertyInfo>() {
                @Override
                public void onResponse(Response<PropertyInfo> response, Retrofit retrofit) {
                    // Once a property is picked the list shows buildings or houses, so a late
                    // search reply is dropped instead of replacing them.
                    if (!mAllPropertyList.isEmpty()) {
                        return;
                    }
                    PropertyInfo propertyInfo = response.body();
                    mProBar.setVisibility(View.GONE);
                    mAdapter.setAllItemCheckEnabled(true);
                    if (propertyInfo != null) {
                        if (ResultCode.isSuccess(propertyInfo.code)) {
                            mPropertyList.clear();
                            // mData now refers to the response's list itself. mPropertyList takes
                            // a copy so label1 can restore these results after later levels clear
                            // mData.
                            mData = propertyInfo.getData();
                            mAdapter.refresh(mData);
                            mPropertyList.addAll(mData);
                            mTvHeader.setText("选择物业");
                            HeaderView.setPadding(0, 0, 0, 0);
                            // Search results replace the history view, so the clear-history footer
                            // is hidden and the list scrolls back to its first row.
                            if (FooterView.getVisibility() == View.VISIBLE) {
                                FooterView.setVisibility(View.GONE);
                            }
                            mLvProperty.setSelection(0);
                            if (mData.isEmpty()) {
                                mTvNoHistory.setVisibility(View.VISIBLE);
                                mTvNoHistory.setText("无数据，建议换个物业名称重新搜索");
                            }
                        } else {
                            showToast(propertyInfo.msg);
                        }
                        // A reply with a body, successful or not, hides the empty view; only a
                        // missing body shows the network error instead.
                        mBaseContent.hideView(BaseContentLayout.ViewMode.EMPTY);
                    } else {
                        mBaseContent.showEmpty("网络错误，请稍后再试");
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    // A failure is reported only for the current request and only while no
                    // property is picked, so replaced or stale searches fail silently.
                    if (call == PropertyCall && mAllPropertyList.isEmpty()) {
                        showToast("网络错误，请稍后再试");
                    }

                }
            });
        }
    }

    /**
     * 网络请求搜索楼栋号
     */
    public void getQueryBuilding(String id) {
        // Runs SearchBuilding off the main thread through the app's AsyncTask and handles the
        // result in onPostExecuteSafely. It is used for the building step when archiveWay is not
        // 0.
        new AsyncTask<Void, Void, BuildingInfo>() {
            @Override
            protected BuildingInfo doInBackgroundSafely(Void... params) throws Exception {
                return RequestParameter.SearchBuilding(id);
            }

            @Override
            protected void onPostExecuteSafely(BuildingInfo buildingInfo, Exception e) throws Exception {
                super.onPostExecuteSafely(buildingInfo, e);
                dismissWaitDialog();
                mProBar.setVisibility(View.GONE);
                mAdapter.setAllItemCheckEnabled(true);
                if (buildingInfo != null) {
                    if (ResultCode.isSuccess(buildingInfo.code)) {
                        mData.clear();
                        mBuildList.clear();
                        mTvHeader.setText("选择楼栋");
                        HeaderView.setPadding(0, 0, 0, 0);
                        // Each building becomes an entry with its id and name in the project
                        // fields, so taps on it go through the same mData lookup as properties.
                        // Two buildings give two entries in the same order.
                        for (int i = 0; i < buildingInfo.getData().size(); i++) {
                            PropertyInfo.DataEntity mBaseInfo = new PropertyInfo.DataEntity();
                            mBaseInfo.setProjectId(buildingInfo.getData().get(i).getBuildingId());
                            mBaseInfo.setProjectName(buildingInfo.getData().get(i).getBuildingName());
                            mData.add(mBaseInfo);
                        }
                        // mBuildList keeps a copy so label2 can show the buildings again after the
                        // house list replaces mData.
                        mBuildList.addAll(mData);
                        mAdapter.refresh(mData);
                        if (mData.isEmpty()) {
                            mTvNoHistory.setVisibility(View.VISIBLE);
                            mTvNoHistory.setText("无数据，建议换个物业名称重新搜索");
                        }
                    } else {
                        showToast(buildingInfo.msg);
                    }
                    mBaseContent.hideView(BaseContentLayout.ViewMode.EMPTY);
                } else {
                    mBaseContent.showEmpty("网络错误，请稍后再试");
                }
            }
        }.execute();
    }

    /**
     * 网络请求搜索房号
     */
    public void getQueryHouse(String id) {
        // Follows the same flow as getQueryBuilding for the house step, calling SearchHouse. The
        // results are not saved separately, because houses are the last level.
        new AsyncTask<Void, Void, RoomInfo>() {
            @Override
            protected RoomInfo doInBackgroundSafely(Void... params) throws Exception {
                return RequestParameter.SearchHouse(id);
            }

            @Override
            protected void onPostExecuteSafely(RoomInfo roomInfo, Exception e) throws Exception {
                super.onPostExecuteSafely(roomInfo, e);
                dismissWaitDialog();
                mProBar.setVisibility(View.GONE);
                mAdapter.setAllItemCheckEnabled(true);
                if (roomInfo != null) {
                    if (ResultCode.isSuccess(roomInfo.code)) {
                        mData.clear();
                        mTvHeader.setText("选择房号");
                        HeaderView.setPadding(0, 0, 0, 0);
                        for (int i = 0; i < roomInfo.getData().size(); i++) {
                            PropertyInfo.DataEntity mBaseInfo = new PropertyInfo.DataEntity();
                            // The house id is turned into a string by concatenation. The build
                            // area is carried along so it reaches the caller in the returned
                            // entry.
                            mBaseInfo.setProjectId(roomInfo.getData().get(i).getHouseId() + "");//房屋id
                            mBaseInfo.setProjectName(roomInfo.getData().get(i).getHouseName());//房屋名
                            mBaseInfo.setBuildArea(roomInfo.getData().get(i).getBuildArea());//面积
                            mData.add(mBaseInfo);
                        }
                        mAdapter.refresh(mData);
                        if (mData.isEmpty()) {
                            mTvNoHistory.setVisibility(View.VISIBLE);
                            mTvNoHistory.setText("无数据，建议换个物业名称重新搜索");
                        }
                    } else {
                        showToast(roomInfo.msg);
                    }
                    mBaseContent.hideView(BaseContentLayout.ViewMode.EMPTY);
                } else {
                    mBaseContent.showEmpty("网络错误，请稍后再试");
                }
            }

        }.execute();
    }

    /**
     * Handles a row tap by the number of picks so far: with none the row is a property, with one a
     * building, with two a house. Example: after picking P and then B, tapping house H makes the
     * picks [P, B, H] and returns them.
     */
    @Override
    @OnItemClick(R.id.lv_property)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is the header, and every other position shifts down by one to reach its mData
        // index. A tap on position 0 is ignored.
        if(position==0){
            return;
        }
        position=position-1;
        // The progress bar is shown and the adapter gets false from setAllItemCheckEnabled until a
        // result or error path passes true again. The footer is hidden because history no longer
        // fills the list.
        mProBar.setVisibility(View.VISIBLE);
        mAdapter.setAllItemCheckEnabled(false);
        if (FooterView.getVisibility() == View.VISIBLE) {
            FooterView.setVisibility(View.GONE);
        }
        // First pick: the search box is replaced by the selection bar with the property name in
        // label1, and the property is recorded before its buildings are requested.
        if (mAllPropertyList.size() == 0) {
            Log.d("852", position + "");
            mEdProperty.setVisibility(View.GONE);
            mLlSelected.setVisibility(View.VISIBLE);
            mXtvLabel1.setText(mData.get(position).getProjectName());
            mAllPropertyList.add(mData.get(position));

            if (archiveWay == REDEEM) {
                showWaitDialog();
                // With archiveWay 0, buildings come from getBuilding through an Rx chain on the
                // schedulers App supplies, filtered by isFunc1Success. They are converted the same
                // way as in getQueryBuilding.
                App.getInstance().getKuaiGeApi().getBuilding(RequestParameter.getBuilding(mData.get(position).getProjectId()))
                        .compose(App.getInstance().applySchedulers())
                        .filter(new isFunc1Success(this))
                        .subscribe(new MySubscriber<BuildingInfo>() {
                            @Override
                            protected void onMyNext(BuildingInfo buildingInfo) {
                                dismissWaitDialog();
                                mProBar.setVisibility(View.GONE);
                                mAdapter.setAllItemCheckEnabled(true);
                                if (buildingInfo != null) {
                                    mData.clear();
                                    mBuildList.clear();
                                    mTvHeader.setText("选择楼栋");
                                    HeaderView.setPadding(0, 0, 0, 0);
                                    for (int i = 0; i < buildingInfo.getData().size(); i++) {
                                        PropertyInfo.DataEntity mBaseInfo = new PropertyInfo.DataEntity();
                                        mBaseInfo.setProjectId(buildingInfo.getData().get(i).getBuildingId());
                                        mBaseInfo.setProjectName(buildingInfo.getData().get(i).getBuildingName());
                                        mData.add(mBaseInfo);
                                    }
                                    mBuildList.addAll(mData);
                                    mAdapter.refresh(mData);
                                    if (mData.isEmpty()) {
                                        mTvNoHistory.setVisibility(View.VISIBLE);
                                        mTvNoHistory.setText("无数据，建议换个物业名称重新搜索");
                                    }
                                }
                                else {
                                    showToast(buildingInfo.msg);
                                }
                            }
                            @Override
                            public void onError(Throwable e) {
                                // On error the property pick is undone and the search box returns,
                                // so the next tap again picks a property.
                                dismissWaitDialog();
                                mProBar.setVisibility(View.GONE);
                                mAdapter.setAllItemCheckEnabled(true);
                                mAllPropertyList.clear();
                                mLlSelected.setVisibility(View.GONE);
                                mEdProperty.setVisibility(View.VISIBLE);
                                showToast("无数据，建议换个物业名称重新搜索");
                            }
                        });
            } else {
                getQueryBuilding(mData.get(position).getProjectId() + "");//楼栋接口
            }

            // History entries match by project name, not id. A match is removed, inserted at the
            // front, and saved. For example, [C,B,A] with B picked gives [B,C,A]. The return ends
            // the handler after the building request has already been sent.
            if (!mHistoryList.isEmpty()) {
                for (int i = 0; i < mHistoryList.size(); i++) {
                    if (mHistoryList.get(i).getProjectName().equals(mData.get(position).getProjectName())) {
                        mHistoryList.remove(i);
                        mHistoryList.add(0, mData.get(position));
                        ACache.get(mAct).put("PropertyHistory", (Serializable) mHistoryList);
                        return;
                    }
                }
            }
            // The new entry is inserted first: [B,A] plus C gives [C,B,A].
            mHistoryList.add(0, mData.get(position));
            // Reached only for a name not yet in history; the header is made visible before the
            // list is saved.
            HeaderView.setVisibility(View.VISIBLE);
            ACache.get(mAct).put("PropertyHistory", (Serializable) mHistoryList);
        } else if (mAllPropertyList.size() == 1) {
            // Second pick: the building name goes into label2 and the building becomes entry 1 of
            // the picks before its houses are requested.
            mXtvLabel2.setVisibility(View.VISIBLE);
            mXtvLabel2.setText(mData.get(position).getProjectName());
            mAllPropertyList.add(mData.get(position));
            if (archiveWay == REDEEM) {
                showWaitDialog();
                // archiveWay 0 uses getHouses through the same Rx chain as the building step;
                // other values use getQueryHouse.
                App.getInstance().getKuaiGeApi().getHouses(RequestParameter.getHouses(mData.get(position).getProjectId()))
                        .compose(App.getInstance().applySchedulers())
                        .filter(new isFunc1Success(this))
                        .subscribe(new MySubscriber<RoomInfo>() {
                            @Override
                            protected void onMyNext(RoomInfo roomInfo) {
                                dismissWaitDialog();
                                mProBar.setVisibility(View.GONE);
                                mAdapter.setAllItemCheckEnabled(true);
                                if (roomInfo != null) {
                                    mData.clear();
                                    mTvHeader.setText("选择房号");
                                    HeaderView.setPadding(0, 0, 0, 0);
                                    for (int i = 0; i < roomInfo.getData().size(); i++) {
                                        PropertyInfo.DataEntity mBaseInfo = new PropertyInfo.DataEntity();
                                        mBaseInfo.setProjectId(roomInfo.getData().get(i).getHouseId() + "");//房屋id
                                        mBaseInfo.setProjectName(roomInfo.getData().get(i).getHouseName());//房屋名
                                        mBaseInfo.setBuildArea(roomInfo.getData().get(i).getBuildArea());//面积
                                        mData.add(mBaseInfo);
                                    }
                                    mAdapter.refresh(mData);
                                    if (mData.isEmpty()) {
                                        mTvNoHistory.setVisibility(View.VISIBLE);
                                        mTvNoHistory.setText("无数据，建议换个物业名称重新搜索");
                                    }
                                }
                                else {
                                    showToast(roomInfo.msg);
                                }
                            }
                            @Override
                            public void onError(Throwable e) {
                                // On error only the building pick is removed and label2 is hidden.
                                // The property pick stays, so the next tap picks a building again
                                // from the buildings still in mData.
                                dismissWaitDialog();
                                mProBar.setVisibility(View.GONE);
                                mAdapter.setAllItemCheckEnabled(true);
                                mAllPropertyList.remove(1);
                                mXtvLabel2.setVisibility(View.GONE);
                                showToast("无数据，建议换个物业名称重新搜索");
                            }
                        });
            } else {
                getQueryHouse(mData.get(position).getProjectId() + "");//房号接口
            }

        } else if (mAllPropertyList.size() == 2) {
            // Third pick: the house completes the chain and setResult returns it.
            mAllPropertyList.add(mData.get(position));
            setResult();
        }
    }

    /**
     * Returns the picks in order under "Data" with CHOICE_RESULT and closes. The list is cast to
     * Serializable for putExtra; it is an ArrayList.
     */
    private void setResult() {
        Intent intent = new Intent();
        intent.putExtra("Data", (Serializable) mAllPropertyList);
        setResult(CHOICE_RESULT, intent);
        finish();
    }
}
