/*
 * Sets up the whole process when it starts: builds the network service, the image display
 * defaults, crash reporting, the customer-service and IM chat SDKs, analytics and QbSdk, in the
 * order listed in onCreate. It registers itself for activity lifecycle callbacks, so each activity
 * is logged at every stage and added to or removed from AppManager. The instance is stored in the
 * static field app, and other code reaches the network service and the image options through it.
 * MultiDex is installed in attachBaseContext, which runs before onCreate.
 */
package com.fenremex.broker.rong;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.multidex.MultiDex;

import cn.jiguang.analytics.android.api.JAnalyticsInterface;
import cn.magicwindow.Session;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.domain.EaseAvatarOptions;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.helpdesk.easeui.UIProvider;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.tencent.bugly.crashreport.CrashReport;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;
import com.fenremex.broker.rong.function.addition.AppManager;
import com.fenremex.broker.rong.function.addition.AppProperty;
import com.fenremex.broker.rong.function.external.easemob.cache.UserCacheManager;
import com.fenremex.broker.rong.function.external.tbs.QbSdkHelper;
import com.fenremex.broker.rong.request.retrofit.RetrofitInit;
import com.fenremex.broker.rong.request.retrofit.RetrofitRequest;
import com.fenremex.broker.rong.utils.ImageLoaderUtil;
import com.fenremex.broker.rong.utils.ZPLog;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class App extends Application implements Application.ActivityLifecycleCallbacks {

    /**
     * Holds this Application once onCreate has run; before that it keeps its default null, and
     * getInstance returns the same null.
     */
    public static App app;

    private RetrofitRequest kuaiGeApi;

    public DisplayImageOptions defaultOptions;  // DisplayImageOptions是用于设置图片显示的类

    @Override
    public void onCreate() {
        super.onCreate();

        // Assigned first, so getInstance already returns this object while the SDK setup calls
        // below run.
        app = this;

        registerActivityLifecycleCallbacks(this);

        RetrofitInit.init();
        // RetrofitInit.init() runs before the service is created; the result is kept here and
        // handed out by getKuaiGeApi.
        kuaiGeApi = RetrofitInit.createKuaigeService();

        ImageLoaderUtil.init(this);
        // Runs after ImageLoaderUtil.init so that defaultOptions is built once the loader has been
        // set up.
        initImageLoaderOptions();
        Session.setAutoSession(this);
        ZXingLibrary.initDisplayOpinion(this);

        CrashReport.initCrashReport(getApplicationContext());

        initEaseCustomer();     // 客服相关的初始化工作
        initEaseIM();           // 环信IM相关的初始化工作

        // 初始化极光统计
        initJAnalyticsSDK();

        // 初始化 QbSdk
        QbSdkHelper.initSdk(this);
    }

    // 客服相关的初始化工作
    private void initEaseCustomer(){
        // 设置appkey和租户id后初始化
        ChatClient.Options options = new ChatClient.Options();
        options.setAppkey("YOUR_APPKEY#YOUR_APP");
        options.setTenantId("YOUR_TENANT_ID");
        // UIProvider is set up only when ChatClient.init returns true; Fresco is initialized
        // whether or not that succeeds.
        if (ChatClient.getInstance().init(this, options)) {
            UIProvider.getInstance().init(this);
        }
        Fresco.initialize(this);
    }

    // 环信IM相关的初始化工作
    private void initEaseIM() {
        // 环信 EaseUI 初始化
        EMOptions options = new EMOptions();
        // set if accept the invitation automatically
        options.setAcceptInvitationAlways(false);
        // With auto login on, EaseUI signs in again with the last session when it starts, without
        // a fresh login call.
        options.setAutoLogin(true);

        // 设置头像为圆形
        EaseUI easeUI = EaseUI.getInstance();
        EaseAvatarOptions avatarOptions = new EaseAvatarOptions();
        avatarOptions.setAvatarShape(1);
        easeUI.setAvatarOptions(avatarOptions);

        // 设置自定义头像获取接口
        easeUI.setUserProfileProvider(new EaseUI.EaseUserProfileProvider() {
            @Override
            public EaseUser getUser(String username) {
                // Each avatar or nickname lookup by username is answered from UserCacheManager.
                return UserCacheManager.getEaseUser(username);
            }
        });

        // init is called last, so the avatar options and the profile provider are already in place
        // when EaseUI starts.
        easeUI.init(this, options);
    }

    /**
     * Debug mode is switched off before init, and the 300-second period makes analytics upload at
     * most once every five minutes.
     */
    private void initJAnalyticsSDK() {
        // 关闭debug模式
        JAnalyticsInterface.setDebugMode(false);
        // 初始化统计模块
        JAnalyticsInterface.init(this);
        // 数据上报间隔，单位是秒
        JAnalyticsInterface.setAnalyticsReportPeriod(300);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installing MultiDex here, before onCreate, makes classes in secondary dex files loadable
        // by the time the SDK setup runs.
        MultiDex.install(this);
    }

    public static App getInstance() {
        return app;
    }

    public RetrofitRequest getKuaiGeApi() {
        return kuaiGeApi;
    }

    public <T> Observable.Transformer<T, T> applySchedulers() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                // Use with compose(): the upstream work runs on the IO pool and results reach
                // subscribers on the main thread, so a network call never blocks the UI.
                return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * 初始化UIL的相关信息
     * 这些配置与{@code ImageLoaderConfiguration}中的配置不一样，它们比较细一点。
     * 也就是配置如何显示图片的。
     */
    public void initImageLoaderOptions() {
        // One default icon serves as the loading, empty-URI and failure image. RGB_565 stores 2
        // bytes per pixel instead of 4, and the fade lasts 1000 ms for images from the network or
        // disk but not from memory.
        defaultOptions = new DisplayImageOptions.Builder()
                .showStubImage(R.mipmap.icon_image_default)// 设置在下载过程中图片显示的图片
                .showImageForEmptyUri(R.mipmap.icon_image_default)// 设置图片Uri为空或是错误时候显示的图片
                .showImageOnFail(R.mipmap.icon_image_default)// 设置图片加载失败时显示的图片
                .bitmapConfig(Bitmap.Config.RGB_565)// 设置图片的编码格式
                .imageScaleType(ImageScaleType.EXACTLY)
                .displayer(new FadeInBitmapDisplayer(1000, true, true, false)) // 显示图片渐现的时间
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
    }

    // 初始化AppProperty
    public void initAppProperty() {
        // onCreate does not call this, so AppProperty is set up only by whoever invokes it.
        AppProperty.init(this);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        ZPLog.getInstance().debug(activity.getClass().getSimpleName() + "--onCreate");
        // Each newly created activity is added to AppManager's list.
        AppManager.getAppManager().addActivity(activity);

    }

    @Override
    public void onActivityStarted(Activity activity) {
        ZPLog.getInstance().debug(activity.getClass().getSimpleName() + "--onStart");

    }

    @Override
    public void onActivityResumed(Activity activity) {
        ZPLog.getInstance().debug(activity.getClass().getSimpleName() + "--onResume");

    }

    @Override
    public void onActivityPaused(Activity activity) {
        ZPLog.getInstance().debug(activity.getClass().getSimpleName() + "--onPause");

        // A finishing activity is removed here and again in onActivityDestroyed, so removeActivity
        // receives the same activity twice.
        if(activity.isFinishing()){
            AppManager.getAppManager().removeActivity(activity);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        ZPLog.getInstance().debug(activity.getClass().getSimpleName() + "--onStop");

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        ZPLog.getInstance().debug(activity.getClass().getSimpleName() + "--onDestroy");
        AppManager.getAppManager().removeActivity(activity);
    }
}
