/*
 * Lets the user search cities by name and pick one. Every edit of the search box sends a city-list
 * request with the trimmed text. Each reply that passes isFunc1Success and carries data replaces
 * the contents of allCityList, which both the adapter and the name-to-code lookup read. Tapping a
 * result records the name in the recentcity table and saves the city, posting SwitchCityEvent when
 * its code differs from the stored one, then opens MainActivity and closes this screen. onCreate
 * must run initData before initEvent, because the listeners use the adapter and database helper
 * that initData creates.
 */
package com.fenremex.broker.rong.function.business.common.city;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSONObject;
import com.fenremex.broker.rong.App;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.eventbus.SwitchCityEvent;
import com.fenremex.broker.rong.function.addition.SpManager;
import com.fenremex.broker.rong.function.business.MainActivity;
import com.fenremex.broker.rong.function.business.common.city.adapter.SimpleListAdapter;
import com.fenremex.broker.rong.request.RequestParameter;
import com.fenremex.broker.rong.request.bean.ZPCity;
import com.fenremex.broker.rong.request.bean.ZPCityInfo;
import com.fenremex.broker.rong.request.rxandroid.MySubscriber;
import com.fenremex.broker.rong.request.rxandroid.isFunc1Success;
import com.fenremex.broker.rong.widget.ClearEditText;
import com.fenremex.broker.rong.widget.swipeback.SwipeBackActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CitySearchActivity extends SwipeBackActivity {

    @Bind(R.id.et_search)
    ClearEditText etSearch;
    @Bind(R.id.ab_action)
    TextView abAction;
    @Bind(R.id.lv_city_search)
    ListView lvCitySearch;

    /**
     * The same list instance is handed to SimpleListAdapter in initData, and replies change its
     * contents in place instead of replacing it.
     */
    private List<ZPCity> allCityList;
    private SimpleListAdapter resultAdapter;

    private DatabaseHelper helper;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_location_search;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        initView();
        initEvent();
    }

    protected void initData() {
        allCityList = new ArrayList<>();
        helper = new DatabaseHelper(this);
        resultAdapter = new SimpleListAdapter(this, allCityList);
        lvCitySearch.setAdapter(resultAdapter);
    }

    protected void initView() {
        // The action-bar text serves as a cancel button, and initEvent makes it close the screen.
        abAction.setText("取消");
        abAction.setVisibility(View.VISIBLE);
        etSearch.setHint("搜索城市名称");
    }

    protected void initEvent() {
        abAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty box still sends a request, with an empty keyword.
                String number = s.toString().trim();
                requestCityDataFromServer(number);
            }
        });
        lvCitySearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The name comes from the adapter's list at the tapped position and is then
                // matched back to a code in allCityList.
                onCitySelected(resultAdapter.getmZpCities().get(position).getRegionName());
            }
        });
    }

    private void onCitySelected(String cityName) {
        String cityCode = getCityCodeByCityName(cityName);
        if (!TextUtils.isEmpty(cityName)) {
            insertCity(cityName);
        }
        // The stored city changes only when both the stored code and the new code are non-empty
        // and differ. For example, stored 100 with picked 200 saves the city and posts an event,
        // while an empty stored code or an unmatched name leaves the preference as it was.
        // MainActivity is opened either way.
        String saveCityCode = SpManager.getInstance().getLocationCityCode();
        if (!TextUtils.equals(saveCityCode, cityCode) && !TextUtils.isEmpty(saveCityCode) && !TextUtils.isEmpty(cityCode)) {
            SpManager.getInstance().saveLocationCityInformation(cityName, cityCode);
            SwitchCityEvent switchCityEvent = new SwitchCityEvent();
            switchCityEvent.setCityCode(cityCode);
            switchCityEvent.setCityName(cityName);
            EventBus.getDefault().post(switchCityEvent);
        }
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    /**
     * 根据城市名称获取城市对应的code，查询不到时返回空字符串
     */
    private String getCityCodeByCityName(String cityname) {
        if (allCityList != null) {
            for (ZPCity zpCity : allCityList) {
                // Only an exact name match counts, so picking "A" never returns the code of "AB".
                if (!TextUtils.isEmpty(zpCity.getRegionName()) && zpCity.getRegionName().equals(cityname)) {
                    return String.valueOf(zpCity.getRegionCode());
                }
            }
        }
        return "";
    }

    /**
     * 插入新城市
     *
     * @param city 新城市
     */
    public void insertCity(String city) {
        SQLiteDatabase database = helper.getReadableDatabase();
        Cursor cursor = database.rawQuery("select * from recentcity where name = ?", new String[]{city});
        // Deleting any row with the same name before inserting keeps one row per city, carrying
        // the time of its latest pick.
        if (cursor.getCount() > 0) {
            database.delete("recentcity", "name = ?", new String[]{city});
        }
        cursor.close();
        // The date column gets System.currentTimeMillis(), so rows can be ordered by how recently
        // each city was picked.
        database.execSQL("insert into recentcity(name, date) values(?, ?)", new Object[]{city, System.currentTimeMillis()});
        database.close();
    }

    private void requestCityDataFromServer(String keyword) {
        JSONObject object = RequestParameter.getCityList(keyword);
        // The reply passes through applySchedulers and then isFunc1Success, and only replies the
        // filter keeps reach onMyNext.
        App.getInstance().getKuaiGeApi()
                .getCityList(object)
                .compose(App.getInstance().applySchedulers())
                .filter(new isFunc1Success(this))
                .subscribe(new MySubscriber<ZPCityInfo>() {
                    @Override
                    protected void onMyNext(ZPCityInfo zpCityInfo) {
                        if (allCityList == null) {
                            allCityList = new ArrayList<>();
                        }
                        if (zpCityInfo != null && zpCityInfo.getData() != null) {
                            // Clearing and refilling, rather than assigning a new list, keeps
                            // allCityList the same instance that getCityCodeByCityName reads. A
                            // null reply or null data leaves the previous results shown.
                            allCityList.clear();
                            allCityList.addAll(zpCityInfo.getData().getNormals());
                            resultAdapter.setDatas(allCityList);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors go only to MySubscriber's own handling, and the list keeps its
                        // previous results.
                        super.onError(e);
                    }
                });
    }
}
