/*
 * Shows a city picker that lists recent, hot and all cities, locates the device and saves the
 * chosen city. On create it reads the three most recent picks from a local table, sets up the
 * location client and asks for location permission. It then binds the adapter to the list and
 * fetches the city list from the server. The reply fills the hot list, the normal list sorted by
 * first pinyin letter, and the full region list used to look up codes, after which refreshUI hands
 * them to the adapter and the letter index. Every kind of pick from the adapter ends in the
 * private onCitySelected, which records the name, updates the title and, when the region code is
 * non-empty and differs from the stored one, saves it and posts a SwitchCityEvent before closing.
 */
package com.fenremex.broker.rong.function.business.common.city;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSONObject;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.fenremex.broker.rong.App;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.eventbus.SwitchCityEvent;
import com.fenremex.broker.rong.function.addition.SpManager;
import com.fenremex.broker.rong.function.business.common.city.adapter.CitySelectListAdapter;
import com.fenremex.broker.rong.function.business.common.pinyinsort.PinyinUtils;
import com.fenremex.broker.rong.request.RequestParameter;
import com.fenremex.broker.rong.request.bean.ZPCity;
import com.fenremex.broker.rong.request.bean.ZPCityInfo;
import com.fenremex.broker.rong.request.rxandroid.MySubscriber;
import com.fenremex.broker.rong.request.rxandroid.isFunc1Success;
import com.fenremex.broker.rong.utils.DensityUtils;
import com.fenremex.broker.rong.utils.ZPLog;
import com.fenremex.broker.rong.utils.permission.FullCallback;
import com.fenremex.broker.rong.utils.permission.PermissionEnum;
import com.fenremex.broker.rong.utils.permission.PermissionManager;
import com.fenremex.broker.rong.widget.ClearEditText;
import com.fenremex.broker.rong.widget.OKIndexView;
import com.fenremex.broker.rong.widget.StatusView;
import com.fenremex.broker.rong.widget.indexBar.decoration.GroupListener;
import com.fenremex.broker.rong.widget.indexBar.decoration.SectionDecoration;
import com.fenremex.broker.rong.widget.supertextview.SuperTextView;
import com.fenremex.broker.rong.widget.swipeback.SwipeBackActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CitySelectActivity extends SwipeBackActivity implements BDLocationListener, OnCitySelectListener
{
    /**
     * Names of up to three recently picked cities, newest first, loaded once by hisCityInit; the
     * adapter is built around this same list.
     */
    private ArrayList<String> mHistoryCities;
    /**
     * Cities from the server reply with their pinyin, sorted by first letter; the section headers
     * read this list at adapter position minus 4.
     */
    private ArrayList<City> mNormalCities;
    private ArrayList<City> mHotCities;
    /**
     * Index letter to adapter position, taken from the adapter and re-read in refreshUI after new
     * data is set.
     */
    private Map<String, Integer> mCursor;

    LinearLayoutManager mLayoutManager;
    CitySelectListAdapter mCitySelectAdapter;
    private SectionDecoration mSectionDecoration;

    private LocationClient mLocationClient;
    private String mCurrentCity;
    /**
     * Starts as locating, is set back to locating by onReLocate, and becomes failed or success
     * with the first location result after each initLocation.
     */
    private int mLocateProcess = CitySelectListAdapter.STATUS_LOCATING;

    private DatabaseHelper mDbHelper;

    /**
     * Set by initLocation so only the first location result after it updates the adapter; later
     * periodic results are ignored.
     */
    private boolean isNeedFresh;

    /**
     * Full region list from the server, kept for looking up a region code by name; null until the
     * first reply arrives.
     */
    private List<ZPCity> mAllCities;

    /**
     * Opens the picker from any context without passing extras.
     */
    public static void startAct(Context context)
    {
        Intent intent = new Intent(context, CitySelectActivity.class);
        context.startActivity(intent);
    }

    @Bind(R.id.tv_close) TextView tvClose;
    @Bind(R.id.tv_title) TextView tvTitle;
    @Bind(R.id.cet_city_search) ClearEditText cetSearch;
    @Bind(R.id.rv_city) RecyclerView rvCity;
    @Bind(R.id.status_view) StatusView statusView;
    @Bind(R.id.index_view) OKIndexView indexView;
    @Bind(R.id.stv_hint_text) SuperTextView stvHintText;

    @Override protected int getLayoutResID()
    {
        return R.layout.activity_city_select;
    }

    /**
     * The order matters: initDatas creates the adapter and location client that initView and
     * initEvent then use.
     */
    @Override protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        initDatas();

        initView();

        initEvent();
    }

    private void initDatas()
    {
        mNormalCities = new ArrayList<>();
        mHistoryCities = new ArrayList<>();
        mHotCities = new ArrayList<>();
        // The adapter is created with these three lists before any data is loaded, and its
        // letter-to-position map is read now so the index listener has one before the server
        // reply.
        mCitySelectAdapter = new CitySelectListAdapter(this, mHistoryCities, mNormalCities, mHotCities);
        mCursor = mCitySelectAdapter.getmCursor();

        mDbHelper = new DatabaseHelper(this);

        //初始化数据
        hisCityInit();

        // initLocation has to run before permissionForLocate, whose callbacks start
        // mLocationClient.
        initLocation();
        permissionForLocate();
    }

    private void initView()
    {
        String currentCityName = SpManager.getInstance().getLocationCityName();
        // Shows the stored city in the title when one was saved earlier; otherwise the layout's
        // own title text stays.
        if (!TextUtils.isEmpty(currentCityName))
        {
            tvTitle.setText("当前城市-" + currentCityName);
        }
        mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvCity.setLayoutManager(mLayoutManager);
        rvCity.setAdapter(mCitySelectAdapter);

        // Positions 0 to 3 get an empty group name; from position 4 on, the name is
        // PingYinUtil.getAlpha of the matching normal city's pinyin, e.g. position 6 reads
        // mNormalCities index 2.
        mSectionDecoration = new SectionDecoration(new GroupListener()
        {
            @Override public String getGroupName(int position)
            {
                if (position < 4)
                {
                    return "";
                }

                return PingYinUtil.getAlpha(mNormalCities.get(position - 4).getPinyi());
            }
        });
        // Header text size, height and left padding are given in dp and converted to pixels.
        mSectionDecoration.setTextSize(DensityUtils.dp2px(15));
        mSectionDecoration.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
        mSectionDecoration.setBackgroundColor(ContextCompat.getColor(this, R.color.color_eeeff0));
        mSectionDecoration.setHeight(DensityUtils.dp2px(30));
        mSectionDecoration.setPaddingLeft(DensityUtils.dp2px(15));
        rvCity.addItemDecoration(mSectionDecoration);

        // The loading state stays until refreshUI hides it or onError replaces it with a reload
        // button.
        statusView.showLoading();
        requestCityDataFromServer();
    }

    private void initEvent()
    {
        tvClose.setOnClickListener(new View.OnClickListener()
        {
            @Override public void onClick(View v)
            {
                finish();
            }
        });

        // Tapping the search field opens CitySearchActivity rather than filtering this list.
        cetSearch.setOnClickListener(new View.OnClickListener()
        {
            @Override public void onClick(View v)
            {
                startActivity( new Intent( CitySelectActivity.this, CitySearchActivity.class ) );
            }
        });

        mCitySelectAdapter.setOnCitySelectListener(this);

        indexView.addOnSelectedListener(new OKIndexView.OnSelectedListener()
        {
            @Override
            public void onSelected(String text, int position, boolean dismissHint)
            {
                // dismissHint hides the letter overlay; otherwise the list jumps to the letter's
                // row, placed at the top by offset 0, and the letter is shown in the overlay. The
                // bounds check skips positions outside the current item count.
                if (dismissHint)
                {
                    stvHintText.setVisibility(View.GONE);
                } else
                {
                    int positionTo = mCursor.get(text);
                    if (positionTo >= 0 && positionTo < mCitySelectAdapter.getItemCount())
                    {
                        mLayoutManager.scrollToPositionWithOffset(positionTo, 0);
                    }

                    stvHintText.setText(text);
                    stvHintText.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void initLocation()
    {
        // Reset so the next location result is handled; onReLocate relies on this when it calls
        // initLocation again.
        isNeedFresh = true;
        // The client is created once and reused on later calls from onReLocate.
        if (mLocationClient == null)
        {
            mLocationClient = new LocationClient(getApplicationContext());
        }
        mLocationClient.registerLocationListener(this);

        LocationClientOption option = new LocationClientOption();
        option.setCoorType("bd09ll");
        // Requests a fix every 10 * 1000 = 10000 ms until the client is stopped.
        option.setScanSpan(10 * 1000);
        option.setAddrType("all");
        option.setProdName("通过GPS定位我当前的位置");
        option.disableCache(true);// 禁止启用缓存定位
        option.setPriority(1);
        mLocationClient.setLocOption(option);
    }

    private void permissionForLocate()
    {
        // Asks for coarse and fine location under request key 100. The client starts when access
        // is granted, and also after a toast on the settings denial path; the cancel path leaves
        // it unstarted, so no location result arrives.
        new PermissionManager().with(this).key(100)
                .permission( PermissionEnum.ACCESS_COARSE_LOCATION, PermissionEnum.ACCESS_FINE_LOCATION)
                .callback(new FullCallback()
                {
                    @Override public void grated(ArrayList<PermissionEnum> permissionsGranted)
                    {
                        mLocationClient.start();
                    }

                    @Override public void deniedSetting(ArrayList<PermissionEnum> permissionsDenied)
                    {
                        showToast("没有权限获取定位信息~");
                        mLocationClient.start();
                    }

                    @Override public void deniedCancle(ArrayList<PermissionEnum> permissionsDenied)
                    {

                    }
                }).ask();
    }

    @Override
    public void onReceiveLocation(BDLocation bdLocation)
    {
        ZPLog.getInstance().error("info", "city = " + bdLocation.getCity());
        if (isNeedFresh)
        {
            isNeedFresh = false;
            // A null city sets the failed state with an empty name.
            if (bdLocation.getCity() == null)
            {
                // mLocateProcess holds one of the adapter's STATUS_ constants and is passed
                // straight to the adapter.
                mLocateProcess = CitySelectListAdapter.STATUS_FAILED;
                mCitySelectAdapter.setLocateStatus(mLocateProcess, "");
            } else
            {
                // Drops the last character of the reported city name, e.g. a four-character name
                // keeps its first three, and passes the shortened name to the adapter with the
                // success state.
                mCurrentCity = bdLocation.getCity().substring(0, bdLocation.getCity().length() - 1);
                mLocateProcess = CitySelectListAdapter.STATUS_SUCCESS;
                mCitySelectAdapter.setLocateStatus(mLocateProcess, mCurrentCity);
            }
        }
    }

    /**
     * Hides the loading state and hands the three lists to the adapter, then re-reads the letter
     * map and index letters, which depend on the new data.
     */
    private void refreshUI()
    {
        statusView.hide();

        mCitySelectAdapter.setAllDatas(mNormalCities, mHotCities, mHistoryCities);
        mCursor = mCitySelectAdapter.getmCursor();
        indexView.setTextList(mCitySelectAdapter.getIndexList());
    }

    //------implements mCitySelectAdapter method start
    @Override
    public void onLocateCitySelected(String name)
    { //定位成功后，点击定位城市
        // Every adapter pick, whatever its kind, ends in onCitySelected(String) with the city
        // name.
        onCitySelected(name);
    }

    /**
     * Resets to locating, stops the client, re-applies options through initLocation so the next
     * result is handled again, clears the current city and restarts.
     */
    @Override
    public void onReLocate()
    { //定位失败后，点击重新定位
        mLocateProcess = CitySelectListAdapter.STATUS_LOCATING;
        mCitySelectAdapter.setLocateStatus(CitySelectListAdapter.STATUS_LOCATING, "");
        mLocationClient.stop();

        initLocation();
        mCurrentCity = "";
        mLocationClient.start();
    }

    /**
     * Stopping the client ends the repeated 10-second requests once success is reported.
     */
    @Override
    public void onLocateSuccess()
    { //定位成功
        mLocationClient.stop();
    }

    @Override
    public void onHotCitySelected(City city)
    { //选择热门城市
        onCitySelected(city.getName());
    }

    @Override
    public void onRecentCitySelected(String city)
    { //选择最近访问的城市
        onCitySelected(city);
    }

    @Override
    public void onCitySelected(int position, City city)
    { //选择全部城市
        onCitySelected(city.getName());
    }
    //------implements mCitySelectAdapter method end

    //历史数据初始化
    private void hisCityInit()
    {
        // Rows are read in date-descending order, so the newest pick comes first; an empty table
        // leaves the list empty.
        SQLiteDatabase db = mDbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("select * from recentcity order by date desc limit 0, 3", null);
        while (cursor.moveToNext())
        {
            mHistoryCities.add(cursor.getString(1)); //name
        }

        cursor.close();
        db.close();
    }

    public void insertCity(String name)
    {
        // An existing row with the same name is deleted first, so each name occurs once and
        // re-picking a city moves it to the newest date.
        SQLiteDatabase db = mDbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("select * from recentcity where name = ?", new String[]{name});
        if (cursor.getCount() > 0)
        {
            db.delete("recentcity", "name = ?", new String[]{name});
        }
        cursor.close();
        // The date column takes the current time in milliseconds, which hisCityInit orders by.
        db.execSQL("insert into recentcity(name, date) values(?, ?)", new Object[]{name, System.currentTimeMillis()});
        db.close();
    }

    /**
     * Orders cities only by the first character of their pinyin, so cities sharing it compare
     * equal and Collections.sort, being stable, keeps their server order.
     */
    Comparator comparator = new Comparator<City>()
    {
        @Override public int compare(City lhs, City rhs)
        {
            String a = lhs.getPinyi().substring(0, 1);
            String b = rhs.getPinyi().substring(0, 1);
            int flag = a.compareTo(b);
            if (flag == 0)
            {
                return a.compareTo(b);
            } else
            {
                return flag;
            }
        }
    };

    private void requestCityDataFromServer()
    {
        // Requests the full city list with an empty argument; replies that isFunc1Success rejects
        // are filtered out and never reach onMyNext.
        JSONObject param = RequestParameter.getCityList("");
        App.getInstance().getKuaiGeApi().getCityList(param)
                .compose(App.getInstance().applySchedulers())
                .filter(new isFunc1Success(this))
                .subscribe(new MySubscriber<ZPCityInfo>()
                {
                    @Override protected void onMyNext(ZPCityInfo zpCityInfo)
                    {
                        // mAllCities is created on the first reply; a null reply or null data
                        // returns early without refreshUI, so the loading state stays shown.
                        if(mAllCities == null)
                        {
                            mAllCities = new ArrayList<>();
                        }
                        if(zpCityInfo == null || zpCityInfo.getData() == null)
                        {
                            return;
                        }
                        // The full region list replaces any earlier one and serves
                        // getCityCodeByCityName.
                        mAllCities.clear();
                        mAllCities.addAll(zpCityInfo.getData().getNormals());
                        if(zpCityInfo.getData().getHots() != null)
                        {
                            if(mHotCities == null)
                            {
                                mHotCities = new ArrayList<>();
                            }
                            mHotCities.clear();
                            for(ZPCity zpCity : zpCityInfo.getData().getHots())
                            {
                                // Hot cities get a fixed "2" as the second argument, where normal
                                // cities get their pinyin; only the normal list is sorted and
                                // grouped.
                                City city = new City(zpCity.getRegionName(), "2");
                                mHotCities.add(city);
                            }
                        }

                        if(zpCityInfo.getData().getNormals() != null)
                        {
                            if(mNormalCities == null)
                            {
                                mNormalCities = new ArrayList<>();
                            }
                            mNormalCities.clear();
                            for(ZPCity zpCity : zpCityInfo.getData().getNormals())
                            {
                                City city = new City(zpCity.getRegionName(), PinyinUtils.toPinyin(zpCity.getRegionName()));
                                mNormalCities.add(city);
                            }
                            // Sorting by first pinyin letter keeps same-letter cities together,
                            // which the section headers at position minus 4 need.
                            Collections.sort(mNormalCities, comparator);
                        }
                        refreshUI();
                    }
                    @Override public void onError(Throwable e)
                    {
                        // On failure the status view offers a reload button that repeats this
                        // request.
                        statusView.showError(new StatusView.Button("重新加载", new StatusView.Button.OnClickListener()
                        {
                            @Override
                            public void onClick()
                            {
                                requestCityDataFromServer();
                            }
                        }));
                        super.onError(e);
                    }
                });
    }

    private void onCitySelected(String name)
    {
        String cityCode = getCityCodeByCityName(name);

        // A non-empty name is stored as most recent and shown in the title even when the method
        // then finishes without switching.
        if (!TextUtils.isEmpty(name))
        {
            insertCity(name);

            tvTitle.setText("当前城市-" + name);
        }

        String currentCityCode = SpManager.getInstance().getLocationCityCode();
        // Finishes without saving or posting when the stored code equals the new one, including
        // both empty, or when either is empty; e.g. before the city list loads the code is "" and
        // nothing is switched.
        if(TextUtils.equals(currentCityCode, cityCode))
        {
            finish();
            return;
        }
        if(TextUtils.isEmpty(currentCityCode) || TextUtils.isEmpty(cityCode))
        {
            finish();
            return;
        }

        // Only a new, non-empty code reaches here: it is saved first, then a SwitchCityEvent with
        // code and name is posted on the default EventBus.
        SpManager.getInstance().saveLocationCityInformation(name, cityCode);

        SwitchCityEvent event = new SwitchCityEvent();
        event.setCityCode(cityCode);
        event.setCityName(name);
        EventBus.getDefault().post(event);

        finish();
    }

    /**
     * Returns the code of the region with the given name, else of the first region whose name
     * contains it, so a shortened located name still matches its full region name. Returns ""
     * before the city list has loaded or when nothing matches.
     */
    private String getCityCodeByCityName(String name)
    {
        if(mAllCities == null)
        {
            return "";
        }
        // The exact pass runs over the whole list before any substring match, so an exact name
        // wins over an earlier region that merely contains it.
        for(ZPCity zpCity : mAllCities)
        {
            if(TextUtils.equals(zpCity.getRegionName(), name))
            {
                return String.valueOf(zpCity.getRegionCode());
            }
        }
        for(ZPCity zpCity : mAllCities)
        {
            if(!TextUtils.isEmpty(zpCity.getRegionName()) && zpCity.getRegionName().contains(name))
            {
                return String.valueOf(zpCity.getRegionCode());
            }
        }
        return "";
    }

    @Override protected void onDestroy()
    {
        super.onDestroy();
        // Stops location updates and removes this activity as listener when it is destroyed.
        mLocationClient.stop();
        mLocationClient.unRegisterLocationListener(this);
    }

}
