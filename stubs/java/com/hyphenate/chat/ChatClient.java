// Stand-in for the Hyphenate helpdesk ChatClient: logs the in-memory EMClient in (reading the groups on a worker thread) and out, calling back on the main thread.
package com.hyphenate.chat;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.hyphenate.helpdesk.callback.Callback;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ChatClient {
    private static final ChatClient INSTANCE = new ChatClient();
    /** Logins read the groups one after another, in the order they were asked for. */
    private static final ExecutorService LOGINS = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "im-login");
        t.setDaemon(true);
        return t;
    });

    public static ChatClient getInstance() {
        return INSTANCE;
    }

    public boolean init(Context context, Options options) {
        return true;
    }

    public boolean isLoggedInBefore() {
        return EMClient.getInstance().isLoggedInBefore();
    }

    /** Any non-empty user and password are accepted; the user is logged in at once, the callback follows the groups' reading. */
    public void login(final String user, String password, final Callback callback) {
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
        LOGINS.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    EMClient.getInstance().joinGroups(user);
                } catch (final IOException e) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(300, "server not reachable: " + e);
                        }
                    });
                    return;
                }
                post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess();
                    }
                });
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
