/*
 * Receives the platform being shared to, so implementations can set different ShareParams content
 * for each platform.
 */
package com.fenremex.broker.rong.onekeyshare;

import cn.sharesdk.framework.Platform;

/** 启动分享GUI后的回调接口，用以对ShareParams的内容进行设置 */
public interface ShareContentCustomizeCallback {
	public void onShare(Platform platform, Platform.ShareParams paramsToShare);
}
