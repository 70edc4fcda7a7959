/*
 * Portrait form of PlatformPage. onCreate asks for portrait orientation before the base creation
 * step runs, and newAdapter supplies a PlatformPageAdapterPort for the platform cells.
 */
package com.fenremex.broker.rong.onekeyshare.themes.classic.port;

import com.fenremex.broker.rong.onekeyshare.OnekeyShareThemeImpl;
import com.fenremex.broker.rong.onekeyshare.themes.classic.PlatformPage;
import com.fenremex.broker.rong.onekeyshare.themes.classic.PlatformPageAdapter;

import java.util.ArrayList;

public class PlatformPagePort extends PlatformPage {

	public PlatformPagePort(OnekeyShareThemeImpl theme) {
		super(theme);
	}

	public void onCreate() {
		requestPortraitOrientation();

		super.onCreate();
	}

	@Override
	protected PlatformPageAdapter newAdapter(ArrayList<Object> cells) {
		return new PlatformPageAdapterPort(this, cells);
	}
}
