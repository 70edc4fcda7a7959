/*
 * Holds the share content and the list of share targets, and performs a share to one chosen
 * platform with the stored content.
 */
package com.fenremex.broker.rong.onekeyshare;

import java.util.ArrayList;
import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

/** 快捷分享的主题：保存分享内容、可选平台和自定义logo，平台页面点击后由它完成分享 */
public class OnekeyShareThemeImpl {
	/** The title, text, imageUrl and url to share, by those keys. */
	protected HashMap<String, Object> shareParamsMap = new HashMap<String, Object>();
	public final ArrayList<Platform> platforms = new ArrayList<Platform>();
	public final ArrayList<CustomerLogo> customerLogos = new ArrayList<CustomerLogo>();
	protected PlatformActionListener callback;
	protected ShareContentCustomizeCallback customizeCallback;

	/** 分享到指定平台 */
	public void share(Platform platform) {
		Platform.ShareParams sp = new Platform.ShareParams();
		sp.setTitle((String) shareParamsMap.get("title"));
		sp.setText((String) shareParamsMap.get("text"));
		sp.setImageUrl((String) shareParamsMap.get("imageUrl"));
		sp.setUrl((String) shareParamsMap.get("url"));
		// Content is always sent as a web page share; customizeCallback runs after these defaults,
		// so it can change any of them per platform.
		sp.setShareType(Platform.SHARE_WEBPAGE);
		if (customizeCallback != null) {
			customizeCallback.onShare(platform, sp);
		}
		// The listener is set before share so that it receives this share's result.
		platform.setPlatformActionListener(callback);
		platform.share(sp);
	}
}
