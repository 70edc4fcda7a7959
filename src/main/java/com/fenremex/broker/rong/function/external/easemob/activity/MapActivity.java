/*
 * Lets the user pick a place on a Baidu map and hands it back to the caller. On start, one
 * location fix centers the map and fills the list with the fix's address plus the top
 * nearby-search hit for each POI the fix reports. Dragging the map or choosing a search result
 * runs a reverse geocode that rebuilds the list around the new center. poiList, name, address and
 * mCurrentLat/mCurrentLon are shared by all these callbacks, so whichever ran last decides what
 * the send button returns.
 */
package com.fenremex.broker.rong.function.external.easemob.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.Poi;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.poi.PoiSortType;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.business.base.BaseActivity;
import com.fenremex.broker.rong.function.external.easemob.adapter.PoiAdapter;
import com.fenremex.broker.rong.request.bean.MyPoi;
import com.fenremex.broker.rong.utils.SystemUtility;
import com.fenremex.broker.rong.widget.BaseDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 百度地图
 */
public class MapActivity extends BaseActivity implements OnGetPoiSearchResultListener, BaiduMap.OnMapStatusChangeListener, OnGetGeoCoderResultListener {

    @Bind(R.id.title) TextView title;
    @Bind(R.id.ab_action) TextView abAction;
    @Bind(R.id.map_view) MapView mMapView;
    @Bind(R.id.recycler_view) RecyclerView recyclerview;

    private MyLocationData locData;
    private BaiduMap mBaiduMap;// 定位相关声明
    /**
     * Public so it can be created at field init and registered in initView before the first
     * start().
     */
    public MyListener myListener = new MyListener();// 定位监听器
    /**
     * Coordinates of the last good fix; the relocate button compares the list's first entry
     * against it.
     */
    private LatLng ll;
    private Double lastX = 0.0;
    private int mCurrentDirection = 0;
    /**
     * Latitude and longitude returned on send; updated by a fix, a finished map drag, an item tap
     * or refreshLocation.
     */
    private double mCurrentLat = 0.0;
    private double mCurrentLon = 0.0;
    private float mCurrentAccracy;
    private LocationClient mLocClient;
    private boolean isFirstLoc = true;// 是否首次定位

    private String city;
    /**
     * Accuracy radius of the last fix, reused as the nearby-search radius in getPoiDetail.
     */
    private float radius;
    private String name;
    private String address;

    private BaseDialog waitDialog;

    /**
     * Shared with the adapter, which is built over this same list, so every change here must be
     * followed by a notify call.
     */
    private List<MyPoi> poiList = new ArrayList<>();
    private PoiAdapter adapter;
    private LinearLayoutManager manager;
    private PoiAdapter.OnItemClickListener listener;

    //地理编码搜索相关
    private PoiSearch mPoiSearch = null;
    private GeoCoder mSearch = null;
    /**
     * Map center used for reverse geocoding; becomes the location of the first list entry when the
     * reply arrives.
     */
    LatLng dragLatLng = null;

    /**
     * The result goes to the given fragment's onActivityResult under reqCode, with extras
     * latitude, longitude and address.
     */
    public static void startActForResult(Fragment context, int reqCode) {
        Intent intent = new Intent(context.getContext(), MapActivity.class);
        context.startActivityForResult(intent, reqCode);
    }

    @OnClick({R.id.tool_bar_btn_back, R.id.rl_search, R.id.ab_action, R.id.btn_spotting})
    public void clickView(final View v) {
        switch (v.getId()) {
            case R.id.tool_bar_btn_back://返回
                finish();
                break;
            case R.id.rl_search://搜索目的地
                SearchLocationAct.startActForResult(MapActivity.this, city, 1);
                break;
            case R.id.ab_action://发送位置
                Intent intent = new Intent();
                String addStr;
                // With no separate address the name is repeated, so name "X" and a null address
                // send "X/X".
                if (TextUtils.isEmpty(address)) {
                    addStr = name + "/" + name;
                } else {
                    addStr = name + "/" + address;
                }
                intent.putExtra("latitude", mCurrentLat);
                intent.putExtra("longitude", mCurrentLon);
                intent.putExtra("address", addStr);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.btn_spotting://重新定位
                // If the list still starts with the entry for the last fix, that entry is
                // reselected without a new fix; otherwise the client restarts, and the listener
                // stops it again after one good fix.
                if (!poiList.isEmpty() && poiList.get(0) != null && poiList.get(0).getLocation().equals(ll)) {
                    name = poiList.get(0).getName();
                    address = poiList.get(0).getAddress();
                    refreshLocation(poiList.get(0).location);
                    adapter.setSelectedPos(0);
                    adapter.notifyDataSetChanged();
                } else {
                    mLocClient.start();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Initialization and the BD09LL coordinate type are set before setContentView inflates the
        // MapView, matching the "bd09ll" type requested from the location client.
        SDKInitializer.initialize(getApplicationContext());//在使用 SDK 各组件之前初始化 context 信息，传入 ApplicationContext
        SDKInitializer.setCoordType(CoordType.BD09LL);
        setContentView(R.layout.activity_map);
        ButterKnife.bind(this);
        title.setText(getString(R.string.title_activity_map));
        abAction.setText("发送");
        initView();
    }

    private void initView() {
        listener = new PoiAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(final int nPosition) {
                // Taps that come too fast are ignored; an accepted tap copies the item into name
                // and address and recenters the map.
                if(!SystemUtility.isFastClick()) {
                    name = poiList.get(nPosition).getName();
                    address = poiList.get(nPosition).getAddress();
                    refreshLocation(poiList.get(nPosition).location);
                    adapter.notifyDataSetChanged();
                }
            }
        };
        adapter = new PoiAdapter(this, poiList, listener);
        manager = new LinearLayoutManager(MapActivity.this);
        recyclerview.setLayoutManager(manager);
        recyclerview.setAdapter(adapter);
        //初始化搜索模块
        mPoiSearch = PoiSearch.newInstance();
        //创建POI检索监听者
        mPoiSearch.setOnGetPoiSearchResultListener(this);
        //初始化逆地理编码模块
        mSearch = GeoCoder.newInstance();
        //创建逆地理编码监听者
        mSearch.setOnGetGeoCodeResultListener(this);
        // 地图初始化
        mMapView = (MapView) findViewById(R.id.map_view);
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMyLocationEnabled(true);
        //地图移动监控
        mBaiduMap.setOnMapStatusChangeListener(this);
        // 定位初始化
        mLocClient = new LocationClient(this);
        LocationClientOption option = new LocationClientOption();
        option.setIsNeedLocationPoiList(true);
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        // A 1000 ms span would report repeatedly, but the listener stops the client after its
        // first good fix, so each start() yields one update.
        option.setScanSpan(1000);
        mLocClient.setLocOption(option);
        mLocClient.registerLocationListener(myListener);
        mLocClient.start();
    }

    /**
     * POI检索结果
     *
     * @param poiResult
     */
    @Override
    public void onGetPoiResult(PoiResult poiResult) {
        // Each reply comes from one getPoiDetail call, and only its nearest hit is appended after
        // the address entry. Replies arrive asynchronously, so their order need not match the
        // order of the fix's POI list.
        if (poiResult == null || poiResult.error != SearchResult.ERRORNO.NO_ERROR) {
            return;
        }
        if (poiResult.error == SearchResult.ERRORNO.NO_ERROR) {
            if (poiResult.getAllPoi() != null && poiResult.getAllPoi().size() > 0) {//检索成功
                PoiInfo info = poiResult.getAllPoi().get(0);
                poiList.add(new MyPoi(info.name, info.address, info.location));
                adapter.notifyItemInserted(poiList.size() - 1);
            }
        }
    }

    /**
     * POI详情
     *
     * @param poiDetailResult
     */
    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

    }


    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus) {

    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

    }

    @Override
    public void onMapStatusChange(MapStatus mapStatus) {

    }

    /**
     * 监听地图位置状态
     *
     * @param mapStatus
     */
    @Override
    public void onMapStatusChangeFinish(MapStatus mapStatus) {
        // The new center becomes the sent location at once, even before the reverse geocode
        // replies.
        dragLatLng = mapStatus.target;
        mCurrentLat = dragLatLng.latitude;
        mCurrentLon = dragLatLng.longitude;
        mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(dragLatLng));
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

    }

    /**
     * 地图移动反编码监听
     *
     * @param result
     */
    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            //没有找到检索结果
            return;
        }

        // The reply replaces the list: entry 0 is the geocoded address at dragLatLng with no
        // separate address, followed by the reply's POIs. Name and address are reset to that
        // entry.
        name = result.getAddress();
        address = null;
        poiList.clear();
        poiList.add(new MyPoi(name, null, dragLatLng));
        adapter.setSelectedPos(0);
        adapter.notifyDataSetChanged();
        // The dialog is shown and dismissed within this same synchronous call.
        showWaitDialog();
        if (result.getPoiList() != null && result.getPoiList().size() > 0) {
            for (PoiInfo info : result.getPoiList()) {
                poiList.add(new MyPoi(info.name, info.address, info.location));
            }
            adapter.notifyDataSetChanged();
        }
        dismissWaitDialog();
    }

    /**
     * 定位SDK监听函数
     */
    private class MyListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // map view 销毁后不在处理新接收的位置
            if (location == null || mMapView == null) {
                return;
            }
            // A failed fix is dropped and the client keeps running, so it tries again a second later.
            int locType = location.getLocType();
            if (locType != BDLocation.TypeGpsLocation && locType != BDLocation.TypeNetWorkLocation
                    && locType != BDLocation.TypeOffLineLocation) {
                return;
            }
            abAction.setVisibility(View.VISIBLE);
            // city is passed to the search screen to scope its queries.
            city = location.getCity();
            name = location.getAddrStr();
            address = null;
            mBaiduMap.clear();
            radius = location.getRadius();
            mCurrentLat = location.getLatitude();
            mCurrentLon = location.getLongitude();
            mCurrentAccracy = location.getRadius();
            locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius()).direction(mCurrentDirection)
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            mBaiduMap.setMyLocationData(locData);

            // Stored for the relocate button check and used as the center of each nearby search.
            ll = new LatLng(location.getLatitude(), location.getLongitude());
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(ll).zoom(18.0f);
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            poiList.clear();
            poiList.add(new MyPoi(name, null, ll));
            adapter.setSelectedPos(0);
            adapter.notifyDataSetChanged();
            showWaitDialog();
            if (location.getPoiList() != null && location.getPoiList().size() > 0) {
                for (Poi poi : location.getPoiList()) {
                    // One nearby search is started per reported POI. Their results are appended
                    // later by onGetPoiResult, not within this loop.
                    getPoiDetail(poi.getName());
                }
            }
            dismissWaitDialog();
            // The client stops only after a fix of an accepted type.
            mLocClient.stop();
        }
    }

    @Override
    protected void onPause() {
        // MapView的生命周期与Activity同步，当activity挂起时需调用MapView.onPause()
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        // MapView的生命周期与Activity同步，当activity恢复时需调用MapView.onResume()
        mMapView.onResume();
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // 退出时销毁定位
        mLocClient.stop();
        // 关闭定位图层
        mBaiduMap.setMyLocationEnabled(false);
        // The searchers are destroyed before the map. mMapView is nulled last so that the location
        // listener's guard drops any late callback.
        mPoiSearch.destroy();
        mSearch.destroy();
        mMapView.onDestroy();
        mMapView = null;
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Request code 1 is the one passed to SearchLocationAct in clickView.
            if (requestCode == 1) {//目的地搜索
                PoiInfo info = data.getParcelableExtra("poi");
                if (info != null) {
                    abAction.setVisibility(View.VISIBLE);
                    dragLatLng = info.location;
                    // The geocode reply arrives later and rebuilds the list around this point,
                    // resetting name and address from its result.
                    mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(dragLatLng));
                    name = info.name;
                    address = info.address;
                    // Moves the map and sets the sent coordinates to the chosen place right away.
                    refreshLocation(info.location);
                }
            }
        }
    }

    /**
     * 地理位置信息检索
     *
     * @param poiName 检索地名
     */
    private void getPoiDetail(String poiName) {
        // The search finds places matching the POI name within the fix's accuracy radius (cast to
        // int) around ll, nearest first, and asks for the first page only.
        PoiNearbySearchOption option = new PoiNearbySearchOption()
                .keyword(poiName)
                .sortType(PoiSortType.distance_from_near_to_far)
                .location(ll)
                .radius((int) radius)
                .pageNum(0);
        mPoiSearch.searchNearby(option);
    }

    private void refreshLocation(LatLng info) {
        // Clears map overlays, records the point that send will return, and recenters without
        // animation, keeping the current zoom.
        mBaiduMap.clear();
        mCurrentLat = info.latitude;
        mCurrentLon = info.longitude;
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(info));
    }

    /**
     * 弹出等待框
     */
    public void showWaitDialog() {
        // The dialog is created once and reused; its content is set again on every show.
        if (waitDialog == null) {
            waitDialog = new BaseDialog(this);
        }
        waitDialog.setContentView(R.layout.dialog_progress);
        waitDialog.show();
    }

    /**
     * 隐藏等待框
     */
    public void dismissWaitDialog() {
        // Safe to call when the dialog was never created or is already hidden.
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
    }

}
