/*
 * Detects the soft keyboard by watching layout changes of an Activity window's decor view and
 * reports each transition to its registered callback. register attaches a Watcher as a global
 * layout listener and keeps it in a map keyed by callback. unregister removes both, and is needed
 * before the owner goes away because the map holds strong references.
 */
package com.fenremex.broker.rong.utils.keyboard.core;

import android.app.Activity;
import android.graphics.Rect;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewTreeObserver;

import com.fenremex.broker.rong.utils.keyboard.callback.IkeyBoardCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 软键盘状态分发：注册的 Activity 或 Fragment 在其窗口的可见区域被遮住超过四分之一高度时收到 onKeyBoardShow，
 * 恢复时收到 onKeyBoardHidden
 */
public class KeyBoardEventBus {

    private static final KeyBoardEventBus DEFAULT = new KeyBoardEventBus();

    private final Map<IkeyBoardCallback, Watcher> watchers = new HashMap<>();

    public static KeyBoardEventBus getDefault() {
        return DEFAULT;
    }

    /**
     * @param callback 实现了回调的 Activity，或已附着到 Activity 的 Fragment
     */
    public void register(IkeyBoardCallback callback) {
        // A second register for the same callback is ignored, so one callback never gets two
        // listeners.
        if (watchers.containsKey(callback)) {
            return;
        }
        // The callback must be an Activity or a support Fragment already attached to one, since
        // that Activity's window supplies the decor view; anything else fails the cast.
        Activity activity = callback instanceof Activity ? (Activity) callback : ((Fragment) callback).getActivity();
        Watcher watcher = new Watcher(activity.getWindow().getDecorView(), callback);
        watcher.root.getViewTreeObserver().addOnGlobalLayoutListener(watcher);
        watchers.put(callback, watcher);
    }

    public void unregister(IkeyBoardCallback callback) {
        Watcher watcher = watchers.remove(callback);
        if (watcher != null) {
            watcher.root.getViewTreeObserver().removeGlobalOnLayoutListener(watcher);
        }
    }

    private static class Watcher implements ViewTreeObserver.OnGlobalLayoutListener {
        final View root;
        final IkeyBoardCallback callback;
        boolean showing;

        Watcher(View root, IkeyBoardCallback callback) {
            this.root = root;
            this.callback = callback;
        }

        @Override
        public void onGlobalLayout() {
            Rect visible = new Rect();
            root.getWindowVisibleDisplayFrame(visible);
            int height = root.getRootView().getHeight();
            // The covered height is compared with a quarter of the root height. With height 1920
            // and visible bottom 1100, 820 exceeds 480, so the keyboard counts as shown.
            boolean nowShowing = height - visible.bottom > height / 4;
            // Only changes fire callbacks. showing starts false, so a first layout with no
            // keyboard reports nothing.
            if (nowShowing != showing) {
                showing = nowShowing;
                if (showing) {
                    callback.onKeyBoardShow();
                } else {
                    callback.onKeyBoardHidden();
                }
            }
        }
    }
}
