/*
 * Lets the user type a keyword, runs a point-of-interest search in one city through Baidu's
 * PoiSearch, lists the hits and returns the tapped one to the caller. A caller starts it with
 * startActForResult, passing the city in the "city" extra, and onCreate reads that extra before
 * building the list and the search client. Each text change starts a city search whose answer
 * arrives in onGetPoiResult, which refills the data list shared with the adapter. A tapped row is
 * sent back under the "poi" extra with RESULT_OK, while the back button finishes without setting a
 * result.
 */
package com.fenremex.broker.rong.function.external.easemob.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.search.core.CityInfo;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.business.base.BaseActivity;
import com.fenremex.broker.rong.function.external.easemob.adapter.CommonArrayAdapter;

import java.util.ArrayList;
import java.util.List;

public class SearchLocationAct extends BaseActivity implements OnGetPoiSearchResultListener {

    /**
     * Created in initView with this activity as its result listener, and released in onDestroy.
     */
    private PoiSearch mPoiSearch = null;

    private InputMethodManager imm;
    /**
     * Owned here and handed to the adapter, which displays this same list. It is changed in place,
     * so each change is followed by a notify call.
     */
    private List<PoiInfo> data;
    private CommonArrayAdapter.OnItemClickListener listener;
    private LinearLayoutManager layoutManager;
    /**
     * City to search in. When it is null or empty, typing never starts a search.
     */
    private String city;

    private CommonArrayAdapter adapter;


    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.empty_view)
    TextView emptyView;
    @Bind(R.id.title)
    TextView title;

    @OnClick(R.id.tool_bar_btn_back)
    public void clickView() {
        hideKeyboard();
        finish();
    }

    /**
     * The chosen PoiInfo comes back to context in onActivityResult under the "poi" extra, matched
     * by requestCode.
     */
    public static void startActForResult(Activity context, String city, int requestCode) {
        Intent intent = new Intent(context, SearchLocationAct.class);
        intent.putExtra("city", city);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_location);
        // Binding has to come before the title and initView calls, because both use the bound
        // views.
        ButterKnife.bind(this);
        title.setText(getString(R.string.title_activity_search_location));
        initVar();
        initView();
    }

    private void initVar() {
        city = getIntent().getStringExtra("city");
    }

    private void initView() {
        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        data = new ArrayList<>();

        //recyclerView
        listener = new CommonArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(int position) {
                hideKeyboard();
                // position indexes data directly because the adapter shows this same list.
                PoiInfo poi = data.get(position);
                Intent intent = new Intent();
                intent.putExtra("poi", poi);
                setResult(RESULT_OK, intent);
                finish();
            }
        };
        layoutManager = new LinearLayoutManager(this);
        adapter = new CommonArrayAdapter(this, data, listener);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        //search poi
        mPoiSearch = PoiSearch.newInstance();
        mPoiSearch.setOnGetPoiSearchResultListener(this);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each non-empty edit starts a fresh first-page search. An empty box or a missing
                // city sends nothing and leaves the current rows as they are.
                if (!TextUtils.isEmpty(editable.toString()) && !TextUtils.isEmpty(city)) {
                    String key = editable.toString();
                    mPoiSearch.searchInCity((new PoiCitySearchOption())
                            .city(city)
                            .keyword(key)
                            .pageNum(0));
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        mPoiSearch.destroy();
        super.onDestroy();
    }


    @Override
    public void onGetPoiResult(PoiResult result) {
        // The rows are emptied before any branch runs, so a failed or empty search leaves no stale
        // rows. For example, typing "ab" after "a" drops the results for "a" first.
        data.clear();
        adapter.notifyDataSetChanged();
        //获取POI检索结果
        if (result == null || result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
            adapter.notifyDataSetChanged();
            recyclerView.setVisibility(View.GONE);
            emptyView.setText("未找到结果~");
            emptyView.setVisibility(View.VISIBLE);
            return;
        } else {

            // Only NO_ERROR with a non-null POI list fills the rows. Any other error code leaves
            // the list empty and the current visibility unchanged.
            if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                if (result.getAllPoi() != null) {
                    data.addAll(result.getAllPoi());
                    adapter.notifyDataSetChanged();
                    recyclerView.setVisibility(View.VISIBLE);
                    emptyView.setVisibility(View.GONE);
                } else {
                    adapter.notifyDataSetChanged();
                    recyclerView.setVisibility(View.GONE);
                    emptyView.setText("未找到结果~");
                    emptyView.setVisibility(View.VISIBLE);
                }
            }

            // The label text becomes the suggested city names, each followed by a comma, between
            // the two fixed phrases. For example, cities A and B give the prefix, then "A,B,",
            // then the suffix. Visibility is not changed here.
            if (result.error == SearchResult.ERRORNO.AMBIGUOUS_KEYWORD) {
                String strInfo = "在";
                for (CityInfo cityInfo : result.getSuggestCityList()) {
                    strInfo += cityInfo.city;
                    strInfo += ",";
                }
                strInfo += "找到结果";
                emptyView.setText(strInfo);
            }
        }
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

    }

    /**
     * Hides the soft keyboard of the currently focused window, but only when the input method
     * reports that it is active.
     */
    private void hideKeyboard() {
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
