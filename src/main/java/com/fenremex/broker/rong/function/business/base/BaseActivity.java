/*
 * Registers the activity with the default EventBus after creation, but only when a subclass
 * declares an @Subscribe method and nothing has registered it yet. It unregisters on destroy only
 * if it did that registration itself. The registeredHere flag keeps ownership clear, so a subclass
 * that registers itself also keeps control of its own unregistration.
 */
package com.fenremex.broker.rong.function.business.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

/**
 * 所有界面的基础Activity；BasePskActivity 与地图类界面继承它，Fragment 以它为宿主（见 BasePskFragment.mAct）
 * 有 @Subscribe 方法而自己不注册 EventBus 的界面（MainActivity、MyToolsAct、AppointRecordListActivity…）在这里注册，销毁时注销。
 */
public class BaseActivity extends AppCompatActivity {

    private boolean registeredHere;

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // 自己在 onCreate 里注册的界面不再注册
        if (!EventBus.getDefault().isRegistered(this) && hasSubscriberMethods()) {
            // onPostCreate runs after onCreate, so a registration a subclass made in its own
            // onCreate is already visible here.
            EventBus.getDefault().register(this);
            registeredHere = true;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (registeredHere) {
            EventBus.getDefault().unregister(this);
            registeredHere = false;
        }
    }

    private boolean hasSubscriberMethods() {
        // Walks from the concrete class up to, but not including, BaseActivity, checking each
        // level's declared methods. A subclass whose parent declares the @Subscribe method is
        // still registered.
        for (Class<?> c = getClass(); c != null && c != BaseActivity.class; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.isAnnotationPresent(Subscribe.class)) {
                    return true;
                }
            }
        }
        return false;
    }
}
