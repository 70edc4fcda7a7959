/*
 * Drives the chat screens end to end under Robolectric against a stub backend. Each test logs a
 * seeded user in through ChatTestSupport.login, starts a screen from an explicit Intent, clicks
 * views, and follows each Intent a click records through nextIntent. It then asserts on the views,
 * on the IM conversation store read through last, or on records in the stub server's store.
 * Several tests switch user partway through by way of the login screen helpers, and the later user
 * then sees what the earlier one sent. Screens opened for a result are answered by handing a
 * result Intent back with receiveResult, and asynchronous loading is awaited with waitFor polling.
 */
package com.fenremex.broker.rong.function.external.easemob;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.ui.BaiduMapActivity;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.business.MainActivity;
import com.fenremex.broker.rong.function.business.group.GroupChatActivity;
import com.fenremex.broker.rong.function.business.group.GroupDetailActivity;
import com.fenremex.broker.rong.function.business.notification.activity.SystemMessageAct;
import com.fenremex.broker.rong.function.external.easemob.activity.ChatActivity;
import com.fenremex.broker.rong.function.external.easemob.activity.ChatListAct;
import com.fenremex.broker.rong.function.external.easemob.activity.CustomerChatActivity;
import com.fenremex.broker.rong.function.external.easemob.activity.ImagePreviewActivity;
import com.fenremex.broker.rong.function.external.easemob.activity.MapActivity;
import com.fenremex.broker.rong.function.external.easemob.activity.OrderShareListActivity;
import com.fenremex.broker.rong.function.external.easemob.activity.SearchLocationAct;
import com.fenremex.broker.rong.function.external.easemob.activity.SystemNotificationActivity;
import com.fenremex.broker.rong.function.external.easemob.cache.UserCacheManager;
import com.fenremex.broker.rong.function.external.easemob.cache.manager.SystemNotifyManager;
import com.fenremex.broker.rong.function.external.easemob.fragment.MyChatFragment;
import com.fenremex.broker.rong.function.external.easemob.manager.EaseListenerHelper;
import com.fenremex.broker.rong.function.external.easemob.manager.EaseManager;
import com.fenremex.broker.rong.request.bean.ProcessingOrder;
import com.fenremex.broker.rong.testutil.StubServerRule;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import static com.fenremex.broker.rong.function.business.login.LoginJobsTest.click;
import static com.fenremex.broker.rong.function.business.login.LoginJobsTest.logInWithPassword;
import static com.fenremex.broker.rong.function.business.login.LoginJobsTest.openLogin;
import static com.fenremex.broker.rong.function.external.easemob.ChatTestSupport.*;
import static com.fenremex.broker.rong.testutil.Screens.*;
import static com.fenremex.broker.rong.testutil.Wait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The chat tests that go through the chat screens (ChatActivity, its MyChatFragment, the message centre) and the
 * order, pretrial, web and main screens they open; ChatJobsTest holds the others.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ChatScreensJobsTest {

    /**
     * Each test gets a stub server with seeded users and tables. login, signIn and every store
     * lookup and insert below go through this one instance.
     */
    @Rule
    public StubServerRule backend = new StubServerRule();

    @After
    public void stopListening() {
        // Tests that call addListener leave the app's message listener registered on a shared
        // singleton. Removing it after every test keeps it from filing messages sent in the next
        // test.
        EaseListenerHelper.getInstance().removeListener();
    }

    /**
     * Opens the chat with the given IM user name as its peer. The tests use it in place of calling
     * startAct, so they can start the activity themselves and hold the instance.
     */
    private static Intent chatWith(String easeName) {
        // the Intent ChatActivity.startAct builds
        return new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("extra_service_im_number", easeName);
    }

    /** A system notice as the system IM account sends it; the app's message listener files it. */
    private static void systemNotice(int notifyId, String category, String title, String content, String ext) {
        // The message is built as a text to the current user and then marked as sent from the
        // system account. The attributes set next are the ones the listener reads: notifyTitle is
        // the category, shown as the row name in the message centre and as the title of
        // SystemMessageAct.
        EMMessage m = incoming(EaseListenerHelper.SYSTEM_ACCOUNT, content);
        m.setAttribute("notifyId", String.valueOf(notifyId));
        m.setAttribute("notifyTitle", category);
        m.setAttribute("title", title);
        // With ext null, em_apns_ext stays unset and the notice carries no action.
        if (ext != null) {
            m.setAttribute("em_apns_ext", ext);
        }
        // sendMessage puts the message into the conversation as if it had arrived. With the
        // listener added, the app then files it as a system notice.
        receive(m);
    }

    private static View rowNamed(View root, String name) {
        // Scans the conversation list row by row and returns the first row whose tv_name equals
        // name, or null if there is none. A null row is skipped. Callers poll this with waitFor
        // because rows fill in only after loading.
        for (int i = 0; i < rows(root, R.id.rv_conversation); i++) {
            View row = row(root, R.id.rv_conversation, i);
            if (row != null && name.equals(text(row, R.id.tv_name))) return row;
        }
        return null;
    }

    /** The home screen a login opens, on its message tab. */
    private static MainActivity messageTab(Intent home) {
        MainActivity main = start(MainActivity.class, home);
        // Switches the home screen to the tab that shows the conversation list, so rowNamed can
        // find conversations in the returned activity's window.
        click(main.findViewById(R.id.bottom_tab3_r1));
        return main;
    }

    private static void send(Activity chat, String text) {
        ((EditText) chat.findViewById(R.id.et_sendmessage)).setText(text);
        // Fills the input and taps send, as a user would. Callers check the outcome in the message
        // list, the IM store or a toast, including the case of blank input.
        chat.findViewById(R.id.btn_send).performClick();
    }

    private static EMMessage last(String conversationId) {
        // Reads the newest message straight from the IM client. It is null when no conversation
        // with that id exists yet, as after a rejected blank send.
        EMConversation c = EMClient.getInstance().chatManager().getConversation(conversationId);
        return c == null ? null : c.getLastMessage();
    }

    /** The message centre lists the service, friends and a system notice category. */
    @Test
    public void messageCentreListsServiceFriendsAndNotices() {
        login(backend, AGENT);
        // The listener is added before the notice arrives, so the app files the notice into its
        // category.
        EaseListenerHelper.getInstance().addListener();
        systemNotice(3, "系统公告", "新产品上线", "红本抵押贷已上线", null);

        ChatListAct act = start(ChatListAct.class, new Intent(RuntimeEnvironment.getApplication(), ChatListAct.class));
        View root = act.getWindow().getDecorView();
        // The notice row shows up asynchronously. Waiting for it also waits for the list to load
        // before the service and friends rows are checked.
        waitFor(() -> rowNamed(root, "系统公告") != null);

        assertNotNull(rowNamed(root, "在线客服"));
        assertNotNull(rowNamed(root, "我的好友"));
        assertEquals("红本抵押贷已上线", text(rowNamed(root, "系统公告"), R.id.tv_message));
    }

    /** The agent's two texts wait unread in his manager's message tab until the manager logs in; the manager's reply reaches the agent. */
    @Test
    public void textsReachTheManagerAndHisReplyComesBack() {
        login(backend, AGENT);
        ChatActivity chat = start(ChatActivity.class, chatWith("manager2"));
        // The title changes to the peer's nickname once his profile loads, so the test waits for
        // that before sending.
        waitFor(() -> "李强".equals(text(chat.getWindow().getDecorView(), R.id.title)));
        send(chat, "请帮忙看看这个客户");
        send(chat, "资料已经上传");
        // Both sends show at once in the message list, and each send clears the input.
        assertEquals(2, ((ListView) chat.findViewById(R.id.list_message)).getAdapter().getCount());
        assertEquals("", ((EditText) chat.findViewById(R.id.et_sendmessage)).getText().toString());

        // Logging in as the manager through the login screen keeps the agent's two messages in the
        // IM client. His tab then lists the agent's conversation with the last text and two
        // unread.
        MainActivity manager = messageTab(logInWithPassword(openLogin(), MANAGER, "manager123"));
        View root = manager.getWindow().getDecorView();
        waitFor(() -> rowNamed(root, "张敏") != null);
        View row = rowNamed(root, "张敏");
        assertEquals("资料已经上传", text(row, R.id.tv_message));
        assertEquals("2", text(row, R.id.tv_unread));
        // Tapping the row starts ChatActivity for that conversation, and the chat shows both
        // earlier messages before the reply is sent.
        row.performClick();
        ChatActivity reply = start(ChatActivity.class, nextIntent(manager, ChatActivity.class));
        assertEquals(2, ((ListView) reply.findViewById(R.id.list_message)).getAdapter().getCount());
        send(reply, "好的，我马上看");

        // Back as the agent, the reply is the last text of his conversation with 李强, with one
        // unread.
        MainActivity agent = messageTab(logInWithPassword(openLogin(), AGENT, "agent123"));
        View agentRoot = agent.getWindow().getDecorView();
        waitFor(() -> rowNamed(agentRoot, "李强") != null);
        assertEquals("好的，我马上看", text(rowNamed(agentRoot, "李强"), R.id.tv_message));
        assertEquals("1", text(rowNamed(agentRoot, "李强"), R.id.tv_unread));
    }

    /** The manager answering in the chat marks the open pretrial between them as replied on the server. */
    @Test
    public void managerReplyMarksTheSharedPretrialReplied() {
        // The agent's record is read straight from the store, while login signs the manager in and
        // returns his record. Their two uids tie the pretrial seeded below to this pair.
        JSONObject agent = backend.server().store().find("users", "mobile", AGENT);
        JSONObject manager = login(backend, MANAGER);
        JSONObject pre = new JSONObject();
        pre.put("pretrialNo", "P-CHAT-1");
        pre.put("uid", agent.get("uid"));
        pre.put("channelUid", manager.get("uid"));
        pre.put("status", 0);
        pre.put("custName", "王五");
        pre.put("productName", "薪金贷");
        pre.put("loanAmount", 20);
        // The pretrial is added to the pretrials table as this same JSONObject, and the test later
        // polls managerReplied on it.
        backend.server().store().table("pretrials").add(pre);

        // an earlier chat already cached the manager's own profile (as a channel manager)
        final boolean[] cached = {false};
        // The callback runs once the cache update for manager2 finishes. The one-element array
        // lets the lambda set a flag for waitFor, because locals a lambda captures must be
        // effectively final.
        UserCacheManager.update("manager2", () -> cached[0] = true);
        waitFor(() -> cached[0]);

        ChatActivity chat = start(ChatActivity.class, chatWith("agent1"));
        // Waiting for ll_rv_container to become visible makes the reply go out only after the
        // screen has finished loading for this peer.
        waitFor(() -> chat.findViewById(R.id.ll_rv_container).getVisibility() == View.VISIBLE);
        send(chat, "收到，马上处理");
        // The server marks the pretrial some time after the reply is sent, so the flag is polled
        // rather than checked once.
        waitFor(() -> pre.getBooleanValue("managerReplied"));
    }

    /** The seeded group is in a member's message centre by its name and opens with its members; what he sends there reaches the other member. */
    @Test
    public void groupChat() {
        login(backend, AGENT);
        ChatListAct list = start(ChatListAct.class, new Intent(RuntimeEnvironment.getApplication(), ChatListAct.class));
        View root = list.getWindow().getDecorView();
        // The group row comes from seeded data and appears only after the list loads.
        waitFor(() -> rowNamed(root, "深圳业务群") != null);
        rowNamed(root, "深圳业务群").performClick();
        GroupChatActivity group = start(GroupChatActivity.class, nextIntent(list, GroupChatActivity.class));
        assertEquals("深圳业务群", text(group.getWindow().getDecorView(), R.id.title));
        // the loading view goes once the members' profiles are in
        waitFor(() -> group.findViewById(R.id.status_view).getVisibility() != View.VISIBLE);
        // By this point the cache holds manager2's nickname, loaded along with the group's member
        // profiles.
        assertEquals("李强", UserCacheManager.get("manager2").getNickName());
        send(group, "大家好");
        assertEquals(1, ((ListView) group.findViewById(R.id.list_message)).getAdapter().getCount());
        // Only the Intent the action button records is checked. GroupDetailActivity itself is
        // never started.
        group.findViewById(R.id.ab_action).performClick();
        assertEquals("g1001", nextIntent(group, GroupDetailActivity.class).getStringExtra("group_id"));

        // The manager's message tab then shows the group with the agent's text as its last message
        // and one unread.
        View managerRoot = messageTab(logInWithPassword(openLogin(), MANAGER, "manager123")).getWindow().getDecorView();
        waitFor(() -> rowNamed(managerRoot, "深圳业务群") != null);
        assertEquals("大家好", text(rowNamed(managerRoot, "深圳业务群"), R.id.tv_message));
        assertEquals("1", text(rowNamed(managerRoot, "深圳业务群"), R.id.tv_unread));
    }

    /** The service row of the message centre opens the kefu chat with the service account; a question is sent there. */
    @Test
    public void customerServiceFromTheMessageCentre() {
        login(backend, AGENT);
        ChatListAct list = start(ChatListAct.class, new Intent(RuntimeEnvironment.getApplication(), ChatListAct.class));
        View root = list.getWindow().getDecorView();
        waitFor(() -> rowNamed(root, "在线客服") != null);
        rowNamed(root, "在线客服").performClick();

        // The service row starts its own activity, not ChatActivity. A text sent there lands in
        // the conversation with kefu01, which last reads.
        CustomerChatActivity kefu = start(CustomerChatActivity.class, nextIntent(list, CustomerChatActivity.class));
        assertEquals("在线客服", text(kefu.getWindow().getDecorView(), R.id.title));
        send(kefu, "提现什么时候到账？");
        assertEquals("提现什么时候到账？", last("kefu01").getBody().getMessage());
    }

    /** System notices are listed by category with the unread count; opening one shows its messages and reads them. */
    @Test
    public void systemNotificationMessages() {
        login(backend, AGENT);
        EaseListenerHelper.getInstance().addListener();
        // Both notices share notifyId 5 and one category, so they appear as one category row with
        // two unread. Only the first carries an action.
        systemNotice(5, "产品通知", "利率调整", "薪金贷利率下调", "{\"action\":\"homeProduct\"}");
        systemNotice(5, "产品通知", "新增城市", "生意贷开放广州", null);

        SystemNotificationActivity notices = start(SystemNotificationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SystemNotificationActivity.class));
        View root = notices.getWindow().getDecorView();
        assertEquals(1, rows(root, R.id.recycler_view));
        assertEquals(2, SystemNotifyManager.getUnreadCount());
        // Opening the category marks its notices read, which is why the unread count is zero once
        // SystemMessageAct has started.
        row(root, R.id.recycler_view, 0).performClick();

        SystemMessageAct messages = start(SystemMessageAct.class, nextIntent(notices, SystemMessageAct.class));
        View messagesRoot = messages.getWindow().getDecorView();
        assertEquals("产品通知", text(messagesRoot, R.id.title));
        assertEquals(2, rows(messagesRoot, R.id.recycler_view));
        assertEquals(0, SystemNotifyManager.getUnreadCount());
        // only the notice whose action the app can open offers "check now"
        int offered = 0;
        // The bound of 2 matches the two notices sent above.
        for (int i = 0; i < 2; i++) {
            if (row(messagesRoot, R.id.recycler_view, i).findViewById(R.id.layout_check_now).getVisibility() == View.VISIBLE) offered++;
        }
        assertEquals(1, offered);
    }

    /** The agent's chat with manager2, its "more" panel open and its location menu tapped. */
    private ChatActivity chatAtTheLocationMenu() {
        // Shared set-up for the location tests. The more panel has to open first because the
        // location menu sits in it. After the tap, the MapActivity Intent is waiting for
        // nextIntent.
        login(backend, AGENT);
        ChatActivity chat = start(ChatActivity.class, chatWith("manager2"));
        chat.findViewById(R.id.btn_more).performClick();
        chat.findViewById(R.id.tv_menu_location).performClick();
        return chat;
    }

    /** The chat's location and picture menus go through the map and the image preview and send what they return. */
    @Test
    public void locationAndPictureFromTheChat() {
        ChatActivity chat = chatAtTheLocationMenu();
        Intent map = nextIntent(chat, MapActivity.class);
        // MapActivity is never started here. Its result is given with the three extras the chat
        // reads, and the address keeps its name/address form inside the sent text.
        shadowOf(chat).receiveResult(map, Activity.RESULT_OK, new Intent()
                .putExtra("latitude", 22.54).putExtra("longitude", 113.95).putExtra("address", "科技园/深圳市南山区"));
        EMMessage location = last("manager2");
        assertEquals("[位置]科技园/深圳市南山区", location.getBody().getMessage());

        ListView list = (ListView) chat.findViewById(R.id.list_message);
        // Clicking item 0, the location message, opens BaiduMapActivity. Its name field shows only
        // the part before the slash: "科技园" out of "科技园/深圳市南山区".
        list.performItemClick(null, 0, 0);
        BaiduMapActivity shown = start(BaiduMapActivity.class, nextIntent(chat, BaiduMapActivity.class));
        assertEquals("科技园", text(shown.getWindow().getDecorView(), R.id.text_name));

        // A picture goes through two results in order. The selector returns the chosen paths, the
        // chat passes them to ImagePreviewActivity, and only the preview's result sends the
        // message.
        chat.findViewById(R.id.tv_menu_picture).performClick();
        Intent pick = nextIntent(chat, MultiImageSelectorActivity.class);
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT, new ArrayList<>(Arrays.asList("/sdcard/a.jpg"))));
        Intent preview = nextIntent(chat, ImagePreviewActivity.class);
        shadowOf(chat).receiveResult(preview, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra(ImagePreviewActivity.EXTRA_IMAGE_URLS, new ArrayList<>(Arrays.asList("/sdcard/a.jpg"))));
        EMMessage picture = last("manager2");
        assertEquals("[图片]", picture.getBody().getMessage());
        // The body carries only the picture label. The file path travels in the imagePath
        // attribute.
        assertEquals("/sdcard/a.jpg", picture.getStringAttribute("imagePath", ""));
    }

    /** A place shared in the chat shows on the map while the phone has no fix yet; "my position" finds the fix that comes later. */
    @Test
    public void sharedPlaceShownBeforeTheOwnFix() {
        ChatActivity chat = chatAtTheLocationMenu();
        shadowOf(chat).receiveResult(nextIntent(chat, MapActivity.class), Activity.RESULT_OK, new Intent()
                .putExtra("latitude", 22.54).putExtra("longitude", 113.95).putExtra("address", "科技园/深圳市南山区"));
        ((ListView) chat.findViewById(R.id.list_message)).performItemClick(null, 0, 0);
        BaiduMapActivity shown = start(BaiduMapActivity.class, nextIntent(chat, BaiduMapActivity.class));
        BaiduMap map = ((MapView) shown.findViewById(R.id.map_view)).getMap();
        // Two seconds of virtual time on the main looper let the map centre on the shared place at
        // latitude 22.54 while no fix exists.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(22.54, map.getMapStatus().target.latitude, 1e-9);

        // The fix is supplied through the baidu.location property while the looper idles. It is
        // cleared in finally so a failed assertion cannot leave it set for later tests.
        System.setProperty("baidu.location", "22.53,114.05");
        try {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        } finally {
            System.clearProperty("baidu.location");
        }
        // btn_spotting centres on the fix that arrived later, longitude 114.05, rather than the
        // shared place's 113.95.
        shown.findViewById(R.id.btn_spotting).performClick();
        assertEquals(114.05, map.getMapStatus().target.longitude, 1e-9);
    }

    /** A place picked through the map's search is the place the chat sends. */
    @Test
    public void placePickedInTheMapSearchIsSent() {
        ChatActivity chat = chatAtTheLocationMenu();
        Intent mapIntent = nextIntent(chat, MapActivity.class);
        // Unlike the other location tests, MapActivity is really started from the captured Intent.
        // The same Intent then carries its result back to the chat.
        MapActivity map = start(MapActivity.class, mapIntent);

        map.findViewById(R.id.rl_search).performClick();
        Intent search = nextIntent(map, SearchLocationAct.class);
        PoiInfo place = new PoiInfo();
        place.name = "科技园";
        place.address = "深圳市南山区";
        place.location = new LatLng(22.54, 113.95);
        // The search screen returns a PoiInfo in the poi extra. Its name and address become the
        // two halves of the sent "科技园/深圳市南山区".
        shadowOf(map).receiveResult(search, Activity.RESULT_OK, new Intent().putExtra("poi", place));
        // The confirm action appears only once a place is chosen, so the test waits for it before
        // tapping.
        waitFor(() -> map.findViewById(R.id.ab_action).getVisibility() == View.VISIBLE);
        map.findViewById(R.id.ab_action).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(map).getResultCode());
        // The map's own result Intent is handed to the chat, so the sent text is whatever
        // MapActivity produced.
        shadowOf(chat).receiveResult(mapIntent, Activity.RESULT_OK, shadowOf(map).getResultIntent());
        assertEquals("[位置]科技园/深圳市南山区", last("manager2").getBody().getMessage());
    }

    /** A map opened before the phone has a fix keeps trying, so the place it finds then is the one sent. */
    @Test
    public void mapOpenedBeforeAFixSendsThePlaceFoundLater() {
        ChatActivity chat = chatAtTheLocationMenu();
        MapActivity map = start(MapActivity.class, nextIntent(chat, MapActivity.class));
        // The property carries five comma-separated fields. The expected address shows that the
        // last field fills both sides of the slash.
        System.setProperty("baidu.location", "22.54,113.95,深圳市,340,深圳市南山区科技园");
        try {
            map.findViewById(R.id.btn_spotting).performClick();
            // One second idled after tapping btn_spotting lets the map's repeated location
            // attempts pick up the fix before the property is cleared.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        } finally {
            System.clearProperty("baidu.location");
        }
        // The result Intent is read from the MapActivity shadow without being passed back to the
        // chat.
        map.findViewById(R.id.ab_action).performClick();
        assertEquals("深圳市南山区科技园/深圳市南山区科技园", shadowOf(map).getResultIntent().getStringExtra("address"));
    }

    /** Turning the phone while the preview of the chat's pictures shows the second one keeps showing it. */
    @Test
    public void picturePreviewTurnedOnTheSecondPicture() {
        login(backend, AGENT);
        ChatActivity chat = start(ChatActivity.class, chatWith("manager2"));
        chat.findViewById(R.id.btn_more).performClick();
        chat.findViewById(R.id.tv_menu_picture).performClick();
        Intent pick = nextIntent(chat, MultiImageSelectorActivity.class);
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT, new ArrayList<>(Arrays.asList("/sdcard/a.jpg", "/sdcard/b.jpg"))));
        // The preview is built through an ActivityController so recreate can replay a
        // configuration change with saved state.
        ActivityController<ImagePreviewActivity> preview =
                Robolectric.buildActivity(ImagePreviewActivity.class, nextIntent(chat, ImagePreviewActivity.class)).setup();
        // a swipe to the second picture
        ((ViewPager) preview.get().findViewById(R.id.pager)).setCurrentItem(1);

        // After recreate, get returns the new activity instance. The pager has to restore item 1
        // from saved state for the check below to pass.
        preview.recreate();
        assertEquals(1, ((ViewPager) preview.get().findViewById(R.id.pager)).getCurrentItem());
    }

    /** An order sent from the strip above the chat shows as a card; sharing the card lists only that product's managers. */
    @Test
    public void orderCardFromTheStripIsSharedWithItsProductsManagers() {
        // a manager in 上海 only: he serves 薪金贷 (深圳, 上海) but not 生意贷 (深圳)
        JSONObject shanghai = new JSONObject();
        // The extra manager gives the share list a candidate who should be left out for 生意贷. The
        // count of one checked below therefore tests the filtering, not just that managers were
        // listed.
        shanghai.put("uid", "m-289");
        shanghai.put("trueName", "周琳");
        shanghai.put("role", 2);
        shanghai.put("regionCode", "289");
        shanghai.put("easeMobUserName", "manager9");
        backend.server().store().insert("users", "id", shanghai);
        login(backend, AGENT);
        ChatActivity chat = start(ChatActivity.class, chatWith("manager2"));
        View root = chat.getWindow().getDecorView();
        // The order strip loads asynchronously. The loop then keeps the last row whose client is
        // 刘洋.
        waitFor(() -> rows(root, R.id.rv_agent_order_with_channel) > 0);
        View order = null;
        for (int i = 0; i < rows(root, R.id.rv_agent_order_with_channel); i++) {
            View row = row(root, R.id.rv_agent_order_with_channel, i);
            if ("刘洋".equals(text(row, R.id.tv_client_name))) order = row;   // D900002, 生意贷
        }
        assertEquals("安家金服-生意贷", text(order, R.id.tv_agency_and_product_name));
        // Sending from the strip puts the order card into the empty conversation as message 0.
        order.findViewById(R.id.stv_send_order).performClick();

        ListView list = (ListView) chat.findViewById(R.id.list_message);
        // getView with a null convertView builds the card outside the on-screen layout, so its
        // text can be read directly.
        View card = list.getAdapter().getView(0, null, list);
        assertEquals("安家金服-生意贷", text(card, R.id.tv_agency_and_product_name));
        // The long click is fired straight through the list's listener. It opens
        // OrderShareListActivity with the card's product id.
        list.getOnItemLongClickListener().onItemLongClick(list, card, 0, 0);
        Intent share = nextIntent(chat, OrderShareListActivity.class);
        assertEquals(102, share.getLongExtra("productId", -1));
        Activity managers = start(OrderShareListActivity.class, share);
        // The manager list loads asynchronously, so the count is checked only after rows appear.
        waitFor(() -> rows(managers.getWindow().getDecorView(), R.id.rv_ease_user) > 0);
        assertEquals(1, rows(managers.getWindow().getDecorView(), R.id.rv_ease_user));
        assertEquals("李强", text(row(managers.getWindow().getDecorView(), R.id.rv_ease_user, 0), R.id.tv_name));
    }

    /** Rules the chat rests on: no empty message, no chat with oneself, an order message shows as an order card. */
    @Test
    public void rules_emptyMessageSelfChatAndOrderCard() {
        login(backend, AGENT);
        ChatActivity chat = start(ChatActivity.class, chatWith("manager2"));
        // Whitespace-only text counts as blank. The chat shows a toast and sends nothing, so no
        // conversation with manager2 exists afterwards.
        send(chat, "   ");
        assertEquals("不能发送空白消息", ShadowToast.getTextOfLatestToast());
        assertNull(last("manager2"));

        // agent1 is the logged-in agent's own IM name, so startAct shows a toast instead of
        // opening a chat.
        ChatActivity.startAct(chat, "agent1");
        assertEquals("不能跟自己聊天", ShadowToast.getTextOfLatestToast());

        ProcessingOrder order = new ProcessingOrder();
        order.setOrderNo("D1");
        order.setLoanAgencyName("招远银行");
        order.setProductName("薪金贷");
        order.setCustName("王五");
        order.setLoanAmount(12.5);
        // The order message is sent through EaseManager rather than the input box. The fragment,
        // found by its tag, is refreshed so the list shows the message before the card is read.
        EaseManager.sendOrderRepublishMessage("manager2", order);
        MyChatFragment frg = (MyChatFragment) chat.getSupportFragmentManager().findFragmentByTag("EaseChatFragment");
        frg.refreshMessageList();
        ListView list = (ListView) chat.findViewById(R.id.list_message);
        View card = list.getAdapter().getView(0, null, list);
        assertEquals("招远银行-薪金贷", text(card, R.id.tv_agency_and_product_name));
        // The amount is checked only as a substring, since the wording around it in the combined
        // client-and-amount text is not asserted.
        assertTrue(text(card, R.id.tv_client_name_and_amount).contains("12.5"));
    }
}
