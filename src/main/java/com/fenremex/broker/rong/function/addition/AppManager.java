/*
 * Process-wide singleton that holds a stack of live activities. Callers push an activity when it
 * is created and remove it when it finishes. The exit method finishes every activity still on the
 * stack and then kills the process.
 */
package com.fenremex.broker.rong.function.addition;

import android.app.Activity;

import java.util.Stack;

/**
 * Activity 栈管理：App 的生命周期回调在创建时入栈、结束时出栈，栈顶为当前界面
 */
public class AppManager {

    private static AppManager instance;

    private final Stack<Activity> activityStack = new Stack<>();

    private AppManager() {
    }

    /**
     * Creation is lazy and runs under the class lock, so concurrent first calls share one
     * instance.
     */
    public static synchronized AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    /**
     * Returns the live stack itself, so any change made through it also changes the manager's
     * state.
     */
    public Stack<Activity> getActivityStack() {
        return activityStack;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * 结束栈中所有 Activity 并清空栈
     */
    public void finishAllActivity() {
        // Activities that are already finishing are skipped. The stack is cleared after the loop
        // rather than inside it, because removing entries while iterating would throw
        // ConcurrentModificationException.
        for (Activity activity : activityStack) {
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        activityStack.clear();
    }

    /**
     * 退出应用：结束所有 Activity 并结束进程
     */
    public void exit() {
        finishAllActivity();
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
