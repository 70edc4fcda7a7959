/*
 * Runs one Android runtime permission request at a time through a fluent builder. ask() checks
 * every listed permission. When none is missing it calls grated at once. Otherwise it stores
 * itself in the static pending slot and asks the system for only the missing ones. The activity
 * must pass its onRequestPermissionsResult arguments to handleResult, which matches the request
 * code, clears the slot and lets onResult pick exactly one outcome: grated, deniedSetting, a
 * second prompt through askagainCallback, or deniedCancle.
 */
package com.fenremex.broker.rong.utils.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 运行时权限申请：
 * new PermissionManager().with(activity).key(100).permission(...).askagain(true).callback(...).ask()，
 * 并在 onRequestPermissionsResult 中调用 PermissionManager.handleResult 把结果交回。
 * 已全部授予时 ask() 直接回调 grated。
 */
public class PermissionManager {

    /** 正在等待结果的申请 */
    private static PermissionManager pending;

    private Activity activity;
    private int key = 100;
    private final ArrayList<PermissionEnum> permissions = new ArrayList<>();
    private boolean askagain;
    private AskagainCallback askagainCallback;
    private FullCallback callback;

    public PermissionManager with(Activity activity) {
        this.activity = activity;
        return this;
    }

    /** 请求码，handleResult 只处理同一请求码的结果 */
    public PermissionManager key(int key) {
        this.key = key;
        return this;
    }

    public PermissionManager permission(PermissionEnum... permissions) {
        // Replaces the list rather than appending to it, so calling permission twice keeps only
        // the second set.
        this.permissions.clear();
        this.permissions.addAll(Arrays.asList(permissions));
        return this;
    }

    /** 被拒绝（未勾选不再询问）时，是否经 askagainCallback 询问后再次申请 */
    public PermissionManager askagain(boolean askagain) {
        this.askagain = askagain;
        return this;
    }

    public PermissionManager askagainCallback(AskagainCallback askagainCallback) {
        this.askagainCallback = askagainCallback;
        return this;
    }

    public PermissionManager callback(FullCallback callback) {
        this.callback = callback;
        return this;
    }

    public void ask() {
        ArrayList<String> notGranted = new ArrayList<>();
        for (PermissionEnum p : permissions) {
            if (ContextCompat.checkSelfPermission(activity, p.getPermission()) != PackageManager.PERMISSION_GRANTED) {
                notGranted.add(p.getPermission());
            }
        }
        if (notGranted.isEmpty()) {
            if (callback != null) {
                callback.grated(new ArrayList<>(permissions));
            }
            return;
        }
        // Set before requesting because handleResult reads it. A second ask before the result
        // arrives replaces the earlier request as the receiver of results.
        pending = this;
        ActivityCompat.requestPermissions(activity, notGranted.toArray(new String[0]), key);
    }

    /**
     * 把 onRequestPermissionsResult 的结果交给等待中的申请
     */
    public static void handleResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionManager manager = pending;
        // A different request code returns without clearing pending, so the waiting request can
        // still get its own result later.
        if (manager == null || manager.key != requestCode) {
            return;
        }
        // Cleared before onResult so that a new ask started from a callback can take the slot
        // without being wiped.
        pending = null;
        manager.onResult(permissions, grantResults);
    }

    private void onResult(String[] requested, int[] grantResults) {
        ArrayList<PermissionEnum> denied = new ArrayList<>();
        boolean deniedForever = false;
        // Bounded by both arrays in case their lengths differ. Example: CAMERA granted and storage
        // denied while a rationale may still be shown gives one denied entry and deniedForever
        // false, so the askagain path is taken.
        for (int i = 0; i < requested.length && i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(PermissionEnum.fromPermission(requested[i]));
                if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, requested[i])) {
                    deniedForever = true;
                }
            }
        }
        if (requested.length == 0) {
            // An interrupted request returns empty arrays: treated as a refusal.
            denied.addAll(permissions);
        }
        if (callback == null) {
            return;
        }
        if (denied.isEmpty()) {
            callback.grated(new ArrayList<>(permissions));
        } else if (deniedForever) {
            callback.deniedSetting(denied);
        } else if (askagain && askagainCallback != null) {
            askagainCallback.showRequestPermission(new AskagainCallback.UserResponse() {
                @Override
                public void result(boolean again) {
                    if (again) {
                        // Starts a fresh request, which asks again for only the permissions still
                        // missing.
                        ask();
                    } else {
                        callback.deniedCancle(denied);
                    }
                }
            });
        } else {
            callback.deniedCancle(denied);
        }
    }
}
