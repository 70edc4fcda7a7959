/*
 * Runs a single shared Baidu LocationClient that reports the device's city over EventBus.
 * getInstance lazily creates the helper, and start builds and configures the client on its first
 * call, then starts it. The inner listener logs each fix. The first fix with a non-empty city is
 * posted as a BDLocationEvent and stops the client, so a later fix needs another start call.
 * checkPermission is separate, and start does not call it.
 */
package com.fenremex.broker.rong.function.external.baidulocation;

import android.Manifest;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.fenremex.broker.rong.App;
import com.fenremex.broker.rong.eventbus.BDLocationEvent;
import com.fenremex.broker.rong.utils.ZPLog;

import org.greenrobot.eventbus.EventBus;

/**
 * description : 百度地图定位辅助类
 */
public class BaiduLocationHelper
{
    /**
     * Both coarse and fine location are checked by checkPermission.
     */
    public static final String[] permissions =
            new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission
                    .ACCESS_FINE_LOCATION};

    /**
     * Created lazily with a double check, so threads that find it already set skip the lock.
     */
    private static BaiduLocationHelper sSingleton;

    /**
     * Built once by the first start call and reused, with the same listener and options, on every
     * later start.
     */
    private LocationClient mLocationClient = null;

    private MyLocationListener mLocationListener = new MyLocationListener();

    private BaiduLocationHelper()
    {
    }

    public static BaiduLocationHelper getInstance()
    {
        if (sSingleton == null)
        {
            synchronized (BaiduLocationHelper.class)
            {
                if (sSingleton == null)
                    sSingleton = new BaiduLocationHelper();
            }
        }

        return sSingleton;
    }

    public void start()
    {
        if (mLocationClient == null)
        {
            // Uses the application object rather than a caller's Context.
            mLocationClient = new LocationClient(App.getInstance());

            mLocationClient.registerLocationListener(mLocationListener);

            LocationClientOption option = new LocationClientOption();

            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);

            option.setCoorType("bd09ll");

            // 60 * 1000 = 60,000 ms between fixes, so fixes keep arriving until a city is found or
            // stop is called.
            option.setScanSpan(60 * 1000);

            option.setOpenGps(true);

            option.setLocationNotify(true);

            option.setIgnoreKillProcess(false);

            option.SetIgnoreCacheException(false);

            // 5 * 60 * 1000 = 300,000 ms, which is five minutes.
            option.setWifiCacheTimeOut(5 * 60 * 1000);

            option.setEnableSimulateGps(false);

            option.setIsNeedAddress(true);

            mLocationClient.setLocOption(option);
        }

        mLocationClient.start();
    }

    public void stop()
    {
        // Does nothing if start was never called or the client is already stopped.
        if (mLocationClient != null && mLocationClient.isStarted())
            mLocationClient.stop();
    }

    public void reStart()
    {

    }

    public boolean checkPermission(Context context)
    {
        // checkSelfPermission returns 0 for granted and -1 for denied, so the sum stays 0 only
        // when both permissions are granted; one denial gives -1.
        int result = 0;

        for (int i = 0; i < permissions.length; i++)
        {
            result += ContextCompat.checkSelfPermission(context, permissions[i]);
        }

        return result == 0;
    }

    class MyLocationListener extends BDAbstractLocationListener
    {
        @Override
        public void onReceiveLocation(BDLocation bdLocation)
        {
            double latitude = bdLocation.getLatitude();

            double longitude = bdLocation.getLongitude();

            float radius = bdLocation.getRadius();

            String coorType = bdLocation.getCoorType();

            //错误代码
            int errorCode = bdLocation.getLocType();

            String cityCode = bdLocation.getCityCode();

            String cityName = bdLocation.getCity();

            ZPLog.getInstance().debug("latitude -> " + latitude);

            ZPLog.getInstance().debug("longitude -> " + longitude);

            ZPLog.getInstance().debug("radius -> " + radius);

            ZPLog.getInstance().debug("coorType -> " + coorType);

            ZPLog.getInstance().debug("errorCode -> " + errorCode);

            ZPLog.getInstance().debug("errorDesc -> " + bdLocation.getLocTypeDescription());

            ZPLog.getInstance().debug("cityCode -> " + cityCode);

            ZPLog.getInstance().debug("cityName -> " + cityName);

            // Fixes without a city, such as failed ones, are only logged, and the client keeps
            // running.
            if (!TextUtils.isEmpty(bdLocation.getCity()))
            {
                BDLocationEvent event = new BDLocationEvent();

                event.setCityName(cityName);

                event.setCityCode(cityCode);

                event.setLocation(bdLocation);

                EventBus.getDefault().post(event);

                stop();
            }
        }
    }
}
