/*
 * Fills the activity with a grid of share cells, platforms first and then custom logos, using an
 * adapter from the subclass that fixes the column count. Clicks come back through onCellClick,
 * which either shares to a platform and closes the page or runs a logo's own listener.
 */
package com.fenremex.broker.rong.onekeyshare.themes.classic;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.widget.GridView;

import com.fenremex.broker.rong.onekeyshare.CustomerLogo;
import com.fenremex.broker.rong.onekeyshare.OnekeyShareThemeImpl;

import java.util.ArrayList;

import cn.sharesdk.framework.Platform;

/** 九宫格平台页面：列出主题中的平台和自定义logo，点击一格即分享；横竖屏由子类决定 */
public abstract class PlatformPage {
	protected final OnekeyShareThemeImpl theme;
	protected Activity activity;

	public PlatformPage(OnekeyShareThemeImpl theme) {
		this.theme = theme;
	}

	/** 在指定界面上显示 */
	public void show(Activity activity) {
		// activity must be set before onCreate, which builds the grid on it.
		this.activity = activity;
		onCreate();
	}

	public void onCreate() {
		ArrayList<Object> cells = new ArrayList<Object>();
		cells.addAll(theme.platforms);
		cells.addAll(theme.customerLogos);
		GridView grid = new GridView(activity);
		PlatformPageAdapter adapter = newAdapter(cells);
		grid.setNumColumns(adapter.getColumns());
		grid.setAdapter(adapter);
		activity.setContentView(grid);
	}

	protected void requestPortraitOrientation() {
		activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}

	protected void requestLandscapeOrientation() {
		activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
	}

	/** 点击平台：分享后关闭页面 */
	void onCellClick(Object cell) {
		if (cell instanceof Platform) {
			theme.share((Platform) cell);
			activity.finish();
		} else if (cell instanceof CustomerLogo) {
			CustomerLogo logo = (CustomerLogo) cell;
			if (logo.listener != null) {
				// The listener gets a null view, and the page stays open after a logo click.
				logo.listener.onClick(null);
			}
		}
	}

	protected abstract PlatformPageAdapter newAdapter(ArrayList<Object> cells);
}
