package com.fenremex.broker.rong.function.external.easemob;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.EMChatManager;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.helpdesk.callback.Callback;
import com.fenremex.broker.rong.function.external.easemob.cache.SqliteHelper;
import com.fenremex.broker.rong.testutil.StubServerRule;

import java.lang.reflect.Field;
import java.util.Map;

import static com.fenremex.broker.rong.testutil.Wait.waitFor;
import static org.robolectric.Shadows.shadowOf;

/** Logs a seeded user in (server session, app account, IM), sends as another IM account, reads screens. */
public class ChatTestSupport {

    public static final String AGENT = "13800000001", MANAGER = "13800000002";

    /** The user gets a session on the server, the app holds them as logged in, the IM (with every user's store empty) logs him in. */
    public static JSONObject login(StubServerRule backend, String mobile) {
        freshDatabase();
        freshIm();
        JSONObject user = backend.signIn(mobile);
        imLogin(user.getString("easeMobUserName"));
        return user;
    }

    private static void imLogin(String name) {
        final boolean[] done = {false};
        ChatClient.getInstance().login(name, "pw", new Callback() {
            @Override public void onSuccess() {
                done[0] = true;
            }

            @Override public void onError(int code, String error) {
            }

            @Override public void onProgress(int progress, String status) {
            }
        });
        waitFor(() -> done[0]);
    }

    /** The app keeps one database helper for the process; each test gets a new application and so a new database. */
    private static void freshDatabase() {
        try {
            Field f = SqliteHelper.class.getDeclaredField("mInstance");
            f.setAccessible(true);
            f.set(null, null);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The IM keeps every user's conversations for the process; each test starts, as a new process would, with none. */
    private static void freshIm() {
        EMChatManager chats = EMClient.getInstance().chatManager();
        try {
            Field f = EMChatManager.class.getDeclaredField("stores");
            f.setAccessible(true);
            synchronized (chats) {
                ((Map<?, ?>) f.get(chats)).clear();
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** A text that another IM account (as its own device would) sends to the logged-in user. */
    public static EMMessage incoming(String from, String text) {
        EMMessage m = EMMessage.createTxtSendMessage(text, EMClient.getInstance().getCurrentUser());
        m.setFrom(from);
        return m;
    }

    public static void receive(EMMessage m) {
        EMClient.getInstance().chatManager().sendMessage(m);
    }

    /** The screen the activity started last, as the Intent it used. */
    public static Intent nextIntent(Activity from, Class<?> type) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (!type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + ", got " + intent);
        }
        return intent;
    }

    public static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }
}
