/*
 * Shows a shared location on a Baidu map and offers driving navigation to it. The launching intent
 * supplies the target coordinates and a "name/address" string. onCreate runs initVar, initView and
 * initMap in that order, because the views and the map marker read the fields that initVar fills.
 * A LocationClient feeds MyListener, which stores the device position in
 * mCurrentLatitude/mCurrentLongitude and stops after the first accepted fix. The "locate me"
 * button and the navigation dialog both read those two fields. onDestroy stops the client and
 * nulls mMapView so that late callbacks are ignored.
 */
package com.hyphenate.easeui.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.baidu.mapapi.utils.route.BaiduMapRoutePlan;
import com.baidu.mapapi.utils.route.RouteParaOption;
import com.hyphenate.easeui.R;

import java.util.ArrayList;
import java.util.List;

public class BaiduMapActivity extends Activity {
	private TextView btnBack;
	private TextView title;
	private MapView mMapView;
	private BaiduMap mBaiduMap;
	private LocationClient mLocClient;
	public MyListener myListener = new MyListener();
	private MyLocationData locData;
	private double mCurrentLatitude;
	private double mCurrentLongitude;
	/**
	 * Target position read from the intent extras; a missing extra leaves it at 0.
	 */
	private double latitude;//目标位置
	private double longitude;
	private String name;
	private String address;
	private TextView textName;
	private TextView textAddress;
	private TextView btnTurn;
	private TextView btnSpotting;
	/**
	 * Built once in initView and only shown from the btnTurn click, so every navigation request
	 * reuses the same confirm dialog.
	 */
	private Dialog dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The SDK must be initialized before setContentView, because the layout inflates a
		// MapView.
		SDKInitializer.initialize(getApplicationContext());
		setContentView(R.layout.activity_baidu_map);
		initVar();
		initView();
		initMap();
	}

	/**
	 * Expects an "address" extra split on "/": "A/B" gives name A and address B, while "A" or "A/"
	 * (split drops trailing empties) gives both as A.
	 */
	private void initVar() {
		Intent intent = getIntent();
		latitude = intent.getDoubleExtra("latitude", 0);
		longitude = intent.getDoubleExtra("longitude", 0);
		String[] str = intent.getStringExtra("address").split("/");
		name = str[0];
		if (str.length>1){
			address = str[1];
		}else{
			address = name;
		}
	}

	private void initView() {
		btnBack = (TextView) findViewById(R.id.btn_back);
		btnBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				BaiduMapActivity.this.finish();
			}
		});
		title = (TextView) findViewById(R.id.title);
		title.setText("位置信息");

		mMapView = (MapView) findViewById(R.id.map_view);
		mBaiduMap = mMapView.getMap();

		dialog = new AlertDialog.Builder(this).setMessage("即将离开当前应用，跳转其他应用进行导航，是否继续？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				// Prefers the external app detected by haveGaodeMap; otherwise it falls back to
				// the Baidu driving-route call below.
				if (haveGaodeMap()) {
					// Both the current fix and the target pass through the SDK CoordinateConverter
					// with BD09LL as the source type before they go into the URL.
					LatLng startPtBd = new CoordinateConverter().from(CoordinateConverter.CoordType.BD09LL)
							.coord(new LatLng(mCurrentLatitude, mCurrentLongitude)).convert();
					LatLng desPtBd = new CoordinateConverter().from(CoordinateConverter.CoordType.BD09LL)
							.coord(new LatLng(latitude, longitude)).convert();
					Intent intent = new Intent();
					intent.setAction(Intent.ACTION_VIEW);
					intent.addCategory(Intent.CATEGORY_DEFAULT);
					String sname = "amap";
					String dev = "0";
					String t = "1";
					// The destination name is URI-encoded so that characters such as "&" or spaces
					// cannot break the query string.
					String url = "androidamap://route?sourceApplication=" + sname + "&slat="
							+ startPtBd.latitude + "&slon=" + startPtBd.longitude + "&dlat=" + desPtBd.latitude + "&dlon=" + desPtBd.longitude + "&dname=" + Uri.encode(name) + "&dev=" + dev + "&t=" + t;
					Uri uri = Uri.parse(url);
					intent.setData(uri);
					startActivity(intent);
				} else {
					RouteParaOption para = new RouteParaOption()
							.startPoint(new LatLng(mCurrentLatitude, mCurrentLongitude))
							.startName("我的位置")
							.endPoint(new LatLng(latitude, longitude))
							.endName(name);
					// Any exception from opening the Baidu route is only printed, so the user gets
					// no navigation and no message.
					try {
						BaiduMapRoutePlan.openBaiduMapDrivingRoute(para, BaiduMapActivity.this);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		}).create();
		btnSpotting = (TextView) findViewById(R.id.btn_spotting);
		btnSpotting.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//移动地图到当前位置
				LatLng ll = new LatLng(mCurrentLatitude, mCurrentLongitude);
				MapStatus.Builder builder = new MapStatus.Builder();
				builder.target(ll).zoom(18.0f);
				mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
			}
		});

		textName = (TextView) findViewById(R.id.text_name);
		textAddress = (TextView) findViewById(R.id.text_address);
		textName.setText(name);
		textAddress.setText(address);
		btnTurn = (TextView) findViewById(R.id.btn_turn);
		btnTurn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.show();
			}
		});
	}

	/**
	 * 检测是否安装高德地图客户端
	 *
	 */
	private boolean haveGaodeMap() {
		PackageManager manager = getApplicationContext().getPackageManager();
		// 获取手机上已安装的应用程序包名列表
		List<String> packageNames = new ArrayList<String>();
		// Flag 0 requests the plain package list; a null result leaves the list empty, so the
		// check returns false.
		List<PackageInfo> packageInfos = manager.getInstalledPackages(0);
		if (packageInfos != null) {
			for (int i = 0; i < packageInfos.size(); i++) {
				packageNames.add(packageInfos.get(i).packageName);
			}
		}
		return packageNames.contains("com.autonavi.minimap");
	}

	/**
	 * 初始化地图
	 */
	private void initMap() {
		//开启定位图层
		mBaiduMap.setMyLocationEnabled(true);
		//目标位置标注

		LatLng ll = new LatLng(latitude, longitude);
		// The target marker goes on the overlay before the camera animates to it at zoom 18, so
		// the map opens centred on the shared point.
		OverlayOptions targetMarker = new MarkerOptions().position(ll)
				.icon(BitmapDescriptorFactory.fromResource(R.drawable.ease_icon_marka))
				.zIndex(4).draggable(true);
		mBaiduMap.addOverlay(targetMarker);
		MapStatusUpdate statusUpdate = MapStatusUpdateFactory
				.newLatLngZoom(ll, 18.0f);
		mBaiduMap.animateMapStatus(statusUpdate);
		//创建LocationClient对象
		mLocClient = new LocationClient(BaiduMapActivity.this);
		LocationClientOption option = new LocationClientOption();
		option.setIsNeedLocationPoiList(true);//可选，是否需要位置描述信息，默认为不需要，即参数为false
		option.setIsNeedAddress(true);//可选，是否需要地址信息，默认为不需要，即参数为false如果开发者需要获得当前点的地址信息，此处必须为true
		option.setOpenGps(true);//可选，默认false,设置是否使用gps
		option.setCoorType("bd09ll");//可选，默认gcj02，设置返回的定位结果坐标系
		// A 1000 ms interval keeps requesting fixes until MyListener stops the client, so rejected
		// fix types simply wait for the next round.
		option.setScanSpan(1000);//可选，默认0，即仅定位一次，设置发起连续定位请求的间隔需要大于等于1000ms才是有效的
		mLocClient.setLocOption(option);//设置定位参数
		mLocClient.registerLocationListener(myListener);    //注册监听函数
		//开始定位
		mLocClient.start();
	}

	@Override
	protected void onDestroy() {
		// The listener is unregistered and the client stopped before the map view is destroyed, so
		// no new fix reaches a dead map.
		if (mLocClient != null) {
			mLocClient.unRegisterLocationListener(myListener);
			mLocClient.stop();
		}
		if (mMapView != null) {
			mMapView.onDestroy();
			// Nulling the view is the signal that MyListener checks in order to drop any callback
			// that is still in flight.
			mMapView = null;
		}
		super.onDestroy();
	}

	//定位SDK监听函数
	private class MyListener implements BDLocationListener {

		@Override
		public void onReceiveLocation(BDLocation location) {
			//mapView 销毁后不在处理新接收的位置
			if (location == null || mMapView == null)
				return;
			int locType = location.getLocType();
			// Only GPS, network and offline fixes are accepted; error and other result types
			// return without touching the stored position.
			if (locType != BDLocation.TypeGpsLocation && locType != BDLocation.TypeNetWorkLocation
					&& locType != BDLocation.TypeOffLineLocation)
				return;
			mCurrentLatitude = location.getLatitude();
			mCurrentLongitude = location.getLongitude();
			//构造定位数据
			locData = new MyLocationData.Builder()
					.accuracy(location.getRadius())
					.latitude(mCurrentLatitude)
					.longitude(mCurrentLongitude)
					.build();
			//设置定位数据
			mBaiduMap.setMyLocationData(locData);
			// Stopping after the first accepted fix makes the position a one-time reading, and the
			// blue dot does not follow later movement.
			mLocClient.stop();
		}
	}

}
