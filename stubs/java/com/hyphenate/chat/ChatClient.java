// Stand-in for the Hyphenate helpdesk ChatClient: logs the in-memory EMClient in and out, calling back on the main thread.
package com.hyphenate.chat;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.hyphenate.helpdesk.callback.Callback;

public class ChatClient {
    private static final ChatClient INSTANCE = new ChatClient();

    public static ChatClient getInstance() {
        return INSTANCE;
    }

    public boolean init(Context context, Options options) {
        return true;
    }

    public boolean isLoggedInBefore() {
        return EMClient.getInstance().isLoggedInBefore();
    }

    /** Any non-empty user and password are accepted. */
    public void login(String user, String password, final Callback callback) {
        if (TextUtils.isEmpty(user) || TextUtils.isEmpty(password)) {
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onError(202, "user or password is empty");
                }
            });
            return;
        }
        EMClient.getInstance().login(user);
        post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess();
            }
        });
    }

    public void logout(boolean unbindToken, final Callback callback) {
        EMClient.getInstance().logout();
        post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess();
            }
        });
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static class Options {
        public Options setAppkey(String appkey) {
            return this;
        }

        public Options setTenantId(String tenantId) {
            return this;
        }
    }
}
