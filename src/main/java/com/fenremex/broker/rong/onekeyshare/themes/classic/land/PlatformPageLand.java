/*
 * Landscape form of PlatformPage. onCreate asks for landscape orientation before the base creation
 * step runs, and newAdapter supplies a PlatformPageAdapterLand for the platform cells.
 */
package com.fenremex.broker.rong.onekeyshare.themes.classic.land;

import com.fenremex.broker.rong.onekeyshare.OnekeyShareThemeImpl;
import com.fenremex.broker.rong.onekeyshare.themes.classic.PlatformPage;
import com.fenremex.broker.rong.onekeyshare.themes.classic.PlatformPageAdapter;

import java.util.ArrayList;

public class PlatformPageLand extends PlatformPage {

	public PlatformPageLand(OnekeyShareThemeImpl theme) {
		super(theme);
	}

	public void onCreate() {
		requestLandscapeOrientation();

		super.onCreate();
	}

	protected PlatformPageAdapter newAdapter(ArrayList<Object> cells) {
		return new PlatformPageAdapterLand(this, cells);
	}

}
