/*
 * Robolectric tests cover the app's web screens: the member upgrade path, the H5 container with
 * its "zpjs" JavaScript bridge, and the share sheet. A WebView's address is read back from its
 * shadow, and page() fetches the same path from the stub server to check what that page would
 * contain. For the bridge, jsAction() builds from the page's hidden inputs the JSON the container
 * hands to the bridge. The test then calls the registered interface object itself and checks how
 * the menu and buttons react.
 */
package com.fenremex.broker.rong.function.business.web;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.business.product.activity.CreditCardPromoteAct;
import com.fenremex.broker.rong.function.business.product.activity.CreditCardWebActivity;
import com.fenremex.broker.rong.function.business.product.activity.ProductDetailAct463;
import com.fenremex.broker.rong.function.business.web.bridge.ZpJavaScriptInterface;
import com.fenremex.broker.rong.testutil.StubServerRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.fenremex.broker.rong.function.business.product.ProductTestSupport.AGENT;
import static com.fenremex.broker.rong.function.business.product.ProductTestSupport.host;
import static com.fenremex.broker.rong.function.business.product.ProductTestSupport.next;
import static com.fenremex.broker.rong.testutil.Screens.start;
import static com.fenremex.broker.rong.function.business.product.ProductTestSupport.tap;
import static com.fenremex.broker.rong.testutil.Wait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Web pages: VIP upgrade, the H5 container and its JS bridge, the share sheet (agent 张敏, not VIP). */
@RunWith(RobolectricTestRunner.class)
public class WebJobsTest {
    @Rule
    public StubServerRule backend = new StubServerRule();

    /**
     * Used at the end to look up the expand-share row the server recorded for this user.
     */
    private JSONObject agent;

    @Before
    public void logInAsAgent() {
        agent = backend.signIn(AGENT);
    }

    /** The page a WebView was told to load, fetched from the stand-in (same path): its body, as the WebView gets it. */
    private String page(String url) throws IOException {
        // Only the URL's path is kept: the host and query are dropped and the path is appended to
        // the stub server's base URL. For example, a URL with host portal.example, path /home/h5/x
        // and query version=4.6.3 is fetched as base + "home/h5/x".
        Uri uri = Uri.parse(url);
        HttpURLConnection connection = (HttpURLConnection) new URL(backend.server().url() + uri.getPath().substring(1)).openConnection();
        // Asserting 200 makes a path the server does not serve fail here, with a clear message,
        // instead of failing later on an empty body.
        assertEquals(200, connection.getResponseCode());
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            // read() returns -1 at end of stream, which ends the loop; each chunk is copied only
            // up to the count actually read.
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    /** What WebActivity's injected checkJsAction() hands to zpjs: the page's hidden inputs as JSON. */
    private static String jsAction(String html) {
        JSONObject action = new JSONObject();
        // This matches only inputs written exactly in this form: type before id before value,
        // double quotes, and ids made of word characters.
        Matcher m = Pattern.compile("<input type=\"hidden\" id=\"(\\w+)\" value=\"([^\"]*)\">").matcher(html);
        while (m.find()) {
            // "&quot;" is decoded before "&amp;", so "&amp;quot;" correctly becomes the literal
            // text "&quot;" and is not turned into a quote mark.
            action.put(m.group(1), m.group(2).replace("&quot;", "\"").replace("&amp;", "&"));
        }
        // Every menu and share key is present in the result, as an empty string if the page left
        // it out. putIfAbsent keeps any value parsed from the page.
        for (String k : new String[]{"menuName", "menuIcon", "menuAction", "menuUrl", "shareAction", "shareUrl", "shareTemplate"}) {
            action.putIfAbsent(k, "");
        }
        action.putIfAbsent("menuUnReads", "0");
        return action.toJSONString();
    }

    private static String loaded(WebView web) {
        return shadowOf(web).getLastLoadedUrl();
    }

    /**
     * A non-VIP agent who applies for product 101 and confirms the dialog is sent to the member
     * centre, which carries a payment link. From there the action opens the privilege page, and
     * the agent's grade stays 0, so nothing was upgraded.
     */
    @Test
    public void aNonVipAgentIsSentToTheMembershipPayPage() throws IOException {
        Activity host = host();
        ProductDetailAct463.startAct(host, 101);
        ProductDetailAct463 detail = start(ProductDetailAct463.class, next(host));
        waitFor(() -> "招远银行-薪金贷".equals(((TextView) detail.findViewById(R.id.tv_product_name)).getText().toString()));
        tap(detail.findViewById(R.id.btn_apply));
        Dialog ask = ShadowDialog.getLatestDialog();
        tap(ask.findViewById(R.id.tv_ensure));

        WebActivity pay = start(WebActivity.class, next(detail));
        String url = loaded((WebView) pay.findViewById(R.id.web_view));
        assertTrue(url, url.contains("/estate/agent/h5/member/center/v/index?device=android"));
        assertTrue(page(url).contains("https://wx.tenpay.com/cgi-bin/mmpayweb-bin/checkmweb"));

        WebViewActivity.startActToPay(host, "会员中心", url);
        WebViewActivity center = start(WebViewActivity.class, next(host));
        tap(center.findViewById(R.id.ab_action));
        CreditCardWebActivity privilege = start(CreditCardWebActivity.class, next(center));
        assertEquals("会员特权", ((TextView) privilege.findViewById(R.id.title)).getText().toString());
        // The privilege page adds its WebView at runtime as the container's first child, so it is
        // found by position, not by id.
        WebView shown = (WebView) ((ViewGroup) privilege.findViewById(R.id.ll_container)).getChildAt(0);
        assertTrue(page(loaded(shown)).contains("会员特权"));
        assertEquals(0, backend.server().store().find("users", "mobile", AGENT).getIntValue("grade"));
    }

    /**
     * Feeding the page's hidden inputs to checkJsAction shows the menu with its name and an unread
     * badge of 2, plus the poster button. The other bridge calls then hide the poster button and
     * open a new page.
     */
    @Test
    public void theCreditCardPageDrivesTheMenuThroughTheBridge() throws IOException {
        Activity host = host();
        WebActivity.startNormal(host, "办信用卡", "http://portal.example/home/h5/credit/card/v/listCreditCards?version=4.6.3");
        WebActivity web = start(WebActivity.class, next(host));
        WebView view = (WebView) web.findViewById(R.id.web_view);
        ZpJavaScriptInterface zpjs = (ZpJavaScriptInterface) shadowOf(view).getJavascriptInterface("zpjs");

        zpjs.checkJsAction(jsAction(page(loaded(view))));
        TextView menu = (TextView) web.findViewById(R.id.ab_action);
        waitFor(() -> menu.getVisibility() == View.VISIBLE);
        assertEquals("我的订单", menu.getText().toString());
        assertEquals("2", ((TextView) web.findViewById(R.id.stv_unread_count)).getText().toString());
        assertEquals(View.VISIBLE, web.findViewById(R.id.tv_share_post).getVisibility());

        tap(web.findViewById(R.id.tv_share_post));
        CreditCardPromoteAct poster = start(CreditCardPromoteAct.class, next(web));
        assertEquals("工号：N000001", ((TextView) poster.findViewById(R.id.tv_name)).getText().toString());
        // A non-null shadow shows that a drawable, the generated QR code, was set on the image
        // view.
        assertTrue(shadowOf(((ImageView) poster.findViewById(R.id.iv_qr_code)).getDrawable()) != null);

        tap(menu);
        Intent orders = next(web);
        assertEquals(WebActivity.class.getName(), orders.getComponent().getClassName());
        assertTrue(page(orders.getStringExtra("extra_web_url")).contains("信用卡订单"));

        zpjs.openAppView("{\"action\":\"hidePosterBtn\"}");
        assertEquals(View.GONE, web.findViewById(R.id.tv_share_post).getVisibility());
        zpjs.openWebView("极速贷", "/home/h5/loan/product/web/v/index");
        // A path given to openWebView is prefixed with the app's web host and passed to the next
        // screen in the extra_web_url extra.
        assertEquals("http://agent.sample.example/home/h5/loan/product/web/v/index", next(web).getStringExtra("extra_web_url"));
    }

    @Test
    public void shareAPageFromTheShareSheet() {
        Activity host = host();
        WebViewActivity.startActWithShareButton(host, "智能评估说明", backend.server().url() + "html/help/match_intro_assess.html");
        WebViewActivity page = start(WebViewActivity.class, next(host));
        tap(page.findViewById(R.id.ab_action));
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        // Choosing a share target dismisses the sheet, so it must be showing before the tap and
        // hidden after it.
        tap(sheet.findViewById(R.id.layout_share_weichat_friend));
        assertFalse(sheet.isShowing());

        // An expand-market page (the extras WebViewActivity reads) has each completed share counted.
        Intent market = new Intent(host, WebViewActivity.class).putExtra("title", "拓展市场").putExtra("WebUrl", backend.server().url() + "html/about.html?a=1")
                .putExtra("isShare", true).putExtra("isExpandMarket", true).putExtra("expandId", 7L);
        WebViewActivity expand = start(WebViewActivity.class, market);
        tap(expand.findViewById(R.id.ab_action));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.layout_share_weichat_circle));
        // Completed shares are reported to the server in the background, so the test waits for the
        // row. The long expandId 7 is read back as the string "7" through getString.
        waitFor(() -> backend.server().store().find("expandShares", "uid", agent.get("uid")) != null);
        assertEquals("7", backend.server().store().find("expandShares", "uid", agent.get("uid")).getString("expandId"));
    }
}
