/*
 * Sends share requests through ShareSDK to WeChat friends, WeChat Moments, QQ and QZone. The
 * public methods only choose a platform name and funnel into shareWebpage or shareImage, which
 * build a ShareParams and hand it to share. share attaches a listener that maps the SDK's
 * complete, error and cancel events to the optional ShareCallback. The View-based methods first
 * render the View to a PNG in the app cache directory, then share that file by path; a null
 * callback means results are ignored.
 */
package com.fenremex.broker.rong.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.fenremex.broker.rong.widget.ShareDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

/**
 * 通过 ShareSDK 分享到微信好友、朋友圈、QQ、QQ空间：网页（标题、描述、图标、链接）或图片；结果回调 ShareCallback（可为 null）
 */
public class ShareUtil {

    /**
     * Asks the SDK whether a usable WeChat client is present; it says nothing about QQ.
     */
    public static boolean isWeixinInstalled() {
        return ShareSDK.getPlatform(Wechat.NAME).isClientValid();
    }

    public static void shareWeiChat(String title, String text, String imageUrl, String url, ShareDialog.ShareCallback callback) {
        shareWebpage(Wechat.NAME, title, text, imageUrl, url, callback);
    }

    public static void shareWeiChatCircle(String title, String text, String imageUrl, String url, ShareDialog.ShareCallback callback) {
        shareWebpage(WechatMoments.NAME, title, text, imageUrl, url, callback);
    }

    public static void shareQQFriend(String title, String text, String imageUrl, String url, ShareDialog.ShareCallback callback) {
        shareWebpage(QQ.NAME, title, text, imageUrl, url, callback);
    }

    public static void shareQQZone(String title, String text, String imageUrl, String url, ShareDialog.ShareCallback callback) {
        shareWebpage(QZone.NAME, title, text, imageUrl, url, callback);
    }

    /**
     * Passes a remote image URL and no local path, so the image is named by URL rather than by
     * file.
     */
    public static void shareImageToWeiChat(String title, String text, String imageUrl, ShareDialog.ShareCallback callback) {
        shareImage(Wechat.NAME, title, text, imageUrl, null, callback);
    }

    public static void shareImageToWeiMoments(String title, String text, String imageUrl, ShareDialog.ShareCallback callback) {
        shareImage(WechatMoments.NAME, title, text, imageUrl, null, callback);
    }

    /**
     * 把 View 画成图片分享给微信好友
     */
    public static void shareViewToWechatFriends(String title, View view, ShareDialog.ShareCallback callback) {
        shareView(Wechat.NAME, title, view, callback);
    }

    /**
     * 把 View 画成图片分享到朋友圈
     */
    public static void shareLocalImageToWechatMoments(String title, View view, ShareDialog.ShareCallback callback) {
        shareView(WechatMoments.NAME, title, view, callback);
    }

    private static void shareWebpage(String platform, String title, String text, String imageUrl, String url,
                                     ShareDialog.ShareCallback callback) {
        Platform.ShareParams params = new Platform.ShareParams();
        params.setShareType(Platform.SHARE_WEBPAGE);
        params.setTitle(title);
        params.setText(text);
        params.setImageUrl(imageUrl);
        params.setUrl(url);
        // The same link fills both the url and titleUrl fields, so whichever field the platform
        // reads points to the page.
        params.setTitleUrl(url);
        share(platform, params, callback);
    }

    private static void shareImage(String platform, String title, String text, String imageUrl, String imagePath,
                                   ShareDialog.ShareCallback callback) {
        Platform.ShareParams params = new Platform.ShareParams();
        params.setShareType(Platform.SHARE_IMAGE);
        params.setTitle(title);
        params.setText(text);
        // Only non-null sources are set, so a caller gives either a URL or a local file path and
        // the other field stays unset.
        if (imageUrl != null) {
            params.setImageUrl(imageUrl);
        }
        if (imagePath != null) {
            params.setImagePath(imagePath);
        }
        share(platform, params, callback);
    }

    private static void shareView(String platform, String title, View view, ShareDialog.ShareCallback callback) {
        // A missing view, or one not yet laid out (width or height 0), cannot be drawn, so failure
        // is reported at once without touching the SDK.
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
            if (callback != null) {
                callback.onFailed();
            }
            return;
        }
        // ARGB_8888 keeps transparency at 4 bytes per pixel, so a 1080 by 1920 view takes about
        // 8.3 million bytes.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // A millisecond timestamp in the name gives each share its own file in the cache
        // directory.
        File file = new File(SystemUtility.getAppCachePath(), "share_" + System.currentTimeMillis() + ".png");
        try {
            FileOutputStream out = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } finally {
                out.close();
            }
        } catch (IOException e) {
            if (callback != null) {
                callback.onFailed();
            }
            return;
        } finally {
            // The pixels are already in the file or the write has failed, so the bitmap is
            // recycled on both paths before sharing starts.
            bitmap.recycle();
        }
        shareImage(platform, title, null, null, file.getAbsolutePath(), callback);
    }

    private static void share(String name, Platform.ShareParams params, final ShareDialog.ShareCallback callback) {
        Platform platform = ShareSDK.getPlatform(name);
        // Each SDK outcome maps to one callback method: complete to onSuccess, error to onFailed,
        // cancel to onCancel. The result map and the error are not passed on.
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(Platform platform, int action, Throwable error) {
                if (callback != null) {
                    callback.onFailed();
                }
            }

            @Override
            public void onCancel(Platform platform, int action) {
                if (callback != null) {
                    callback.onCancel();
                }
            }
        });
        // The share starts only after the listener is attached, so every outcome reaches it.
        platform.share(params);
    }
}
