/*
 * Exposes app actions to web page scripts through a JavaScript bridge object whose methods run
 * when page code calls them under the ALIAS_NAME name. Page paths are normalized by
 * PosterUtils.handleUrl and routed to a payment or a normal WebActivity screen. JSON payloads are
 * handed to a JsActionCallback, and scroll flags go to a ScrollBoundaryCallback. The script in
 * ZpJsConstant.CHECK_JS_ACTION calls checkJsAction through this same name, so the object has to be
 * registered under ALIAS_NAME for that script to reach it.
 */
package com.fenremex.broker.rong.function.business.web.bridge;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.google.gson.Gson;
import com.fenremex.broker.rong.function.business.web.WebActivity;
import com.fenremex.broker.rong.function.business.web.util.PosterUtils;
import com.fenremex.broker.rong.function.external.easemob.util.EMExtParser;

/**
 * description : JS交互
 */
public class ZpJavaScriptInterface
{
    /**
     * Must match the object name used inside page scripts, such as zpjs.canRefresh(true) and the
     * zpjs.checkJsAction call built in ZpJsConstant.
     */
    public static final String ALIAS_NAME = "zpjs";

    private ScrollBoundaryCallback mScrollBoundaryCallback;

    private JsActionCallback mActionCallback;

    private Context mContext;

    public ZpJavaScriptInterface(Context context, ScrollBoundaryCallback scrollBoundaryCallback,
        JsActionCallback actionCallback)
    {
        this.mContext = context;

        this.mScrollBoundaryCallback = scrollBoundaryCallback;

        this.mActionCallback = actionCallback;
    }

    @JavascriptInterface
    public void openWebView(String title, String path)
    {
        if (TextUtils.isEmpty(path))
        {
            Toast.makeText(mContext, "路径为空", Toast.LENGTH_SHORT).show();

            return;
        }

        // Relative paths get the default host prefixed. For example, "pay/wxInPayView?id=1"
        // becomes that host plus the path, and because it contains "wxInPayView" it then takes the
        // payment branch.
        String url = PosterUtils.handleUrl(path);

        boolean isPay = false;

        // Each tag is a case-sensitive substring match anywhere in the full URL, including the
        // host and the query.
        String[] payTag = { "wxInPayView", "inApp" };

        if (!TextUtils.isEmpty(url))
        {
            for (int i = 0; i < payTag.length; i++)
            {
                if (url.contains(payTag[i]))
                {
                    isPay = true;

                    break;
                }
            }
        }

        if (isPay)
        {
            WebActivity.startToPay(mContext, title, url);
        }
        else
        {
            WebActivity.startNormal(mContext, title, url);
        }
    }

    @JavascriptInterface
    public void openAppView(String json)
    {
        if (!TextUtils.isEmpty(json))
        {
            String action = EMExtParser.getNotifyAction(json);

            // The callback receives only the action extracted from the JSON, not the JSON itself.
            mActionCallback.onOpenAppView(action);
        }
    }

    @JavascriptInterface
    public void canRefresh(boolean canRefresh)
    {
        // The scroll callback is optional; when it is null the flag is dropped.
        if (mScrollBoundaryCallback != null)
            mScrollBoundaryCallback.canRefresh(canRefresh);
    }

    @JavascriptInterface
    public void canLoadMore(boolean canLoadMore)
    {
        if (mScrollBoundaryCallback != null)
            mScrollBoundaryCallback.canLoadMore(canLoadMore);
    }

    @JavascriptInterface
    public void checkJsAction(String json)
    {
        if (json != null)
        {
            Gson gson = new Gson();

            // Gson fills ZpJsAction fields by matching JSON keys to field names. Keys with no
            // matching field are ignored, and fields with no key stay null.
            ZpJsAction jsAction = gson.fromJson(json, ZpJsAction.class);

            mActionCallback.onJsActionBack(jsAction);
        }
    }

    public interface ScrollBoundaryCallback
    {
        /**
         * JS交互 触发是否允许刷新 在JS中调用 zpjs.canRefresh(true | false)
         *
         * @param canRefresh true 允许刷新 false 不允许刷新
         */
        void canRefresh(boolean canRefresh);

        /**
         * JS交互 触发是否允许加载更多 在JS中调用 zpjs.canLoadMore(true | false)
         *
         * @param canLoadMore true 允许加载更多 false 不允许加载更多
         */
        void canLoadMore(boolean canLoadMore);
    }

    public interface JsActionCallback
    {
        /**
         * js跳转APP界面
         *
         * @param action {@link EMExtParser}
         */
        void onOpenAppView(String action);

        /**
         * js action事件触发回调
         *
         * @param jsAction js返回的action
         */
        void onJsActionBack(ZpJsAction jsAction);
    }
}
