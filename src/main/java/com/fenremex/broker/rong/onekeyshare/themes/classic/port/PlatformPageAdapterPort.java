/*
 * Share grid adapter for portrait pages, laying the cells out four per row; everything else comes
 * from PlatformPageAdapter.
 */
package com.fenremex.broker.rong.onekeyshare.themes.classic.port;

import com.fenremex.broker.rong.onekeyshare.themes.classic.PlatformPage;
import com.fenremex.broker.rong.onekeyshare.themes.classic.PlatformPageAdapter;

import java.util.ArrayList;

/** 竖屏平台九宫格：每行4格 */
public class PlatformPageAdapterPort extends PlatformPageAdapter {

	public PlatformPageAdapterPort(PlatformPage page, ArrayList<Object> cells) {
		super(page, cells);
	}

	protected int getColumns() {
		return 4;
	}
}
