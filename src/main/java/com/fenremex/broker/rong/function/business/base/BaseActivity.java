package com.fenremex.broker.rong.function.business.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.fenremex.broker.rong.eventbus.AnalyticChangeEvent;
import com.fenremex.broker.rong.utils.AnalyticsUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 所有界面的基础Activity；BasePskActivity 与地图类界面继承它，Fragment 以它为宿主（见 BasePskFragment.mAct）。
 * 统计“跳出”：isNeedAnalytic 为 true 时界面关闭才统计；notifyIsAnalyticed 发出 AnalyticChangeEvent，
 * 所有打开的界面都不再统计，一次离开只记一次
 */
public class BaseActivity extends AppCompatActivity {

    /** 是否还需要统计“跳出” */
    protected boolean isNeedAnalytic = true;

    private final AnalyticReceiver mAnalyticReceiver = new AnalyticReceiver(this);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(mAnalyticReceiver);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(mAnalyticReceiver);
        super.onDestroy();
    }

    /**
     * 已统计过“跳出”：通知所有界面不再统计
     */
    protected void notifyIsAnalyticed() {
        AnalyticChangeEvent event = new AnalyticChangeEvent();
        event.setNeedAnalytic(false);
        EventBus.getDefault().post(event);
    }

    /**
     * 事件统计，路径为当前界面栈的标题加 appendStr
     */
    protected void analyticsCount(String eventId, String appendStr) {
        AnalyticsUtil.getInstance().analyticCount(this, eventId, appendStr);
    }

    /** 收 AnalyticChangeEvent（单独的对象，子类自己注册 EventBus 不受影响） */
    public static class AnalyticReceiver {
        private final BaseActivity mActivity;

        AnalyticReceiver(BaseActivity activity) {
            mActivity = activity;
        }

        @Subscribe
        public void onAnalyticChange(AnalyticChangeEvent event) {
            mActivity.isNeedAnalytic = event.isNeedAnalytic();
        }
    }
}
