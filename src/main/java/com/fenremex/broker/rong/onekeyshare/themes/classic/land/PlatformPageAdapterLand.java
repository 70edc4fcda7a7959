/*
 * Share grid adapter for landscape pages, laying the cells out six per row; everything else comes
 * from PlatformPageAdapter.
 */
package com.fenremex.broker.rong.onekeyshare.themes.classic.land;

import com.fenremex.broker.rong.onekeyshare.themes.classic.PlatformPage;
import com.fenremex.broker.rong.onekeyshare.themes.classic.PlatformPageAdapter;

import java.util.ArrayList;

/** 横屏平台九宫格：每行6格 */
public class PlatformPageAdapterLand extends PlatformPageAdapter {

	public PlatformPageAdapterLand(PlatformPage page, ArrayList<Object> cells) {
		super(page, cells);
	}

	protected int getColumns() {
		return 6;
	}
}
