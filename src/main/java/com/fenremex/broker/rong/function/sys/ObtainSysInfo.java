/*
 * Gives the app's own version code through a static helper; getInstance lazily builds one shared
 * instance.
 */
package com.fenremex.broker.rong.function.sys;

import android.content.Context;
import android.content.pm.PackageInfo;

public class ObtainSysInfo {

  private static ObtainSysInfo obtainSysInfo = null;

  public static ObtainSysInfo getInstance() {
    if (obtainSysInfo == null) {
      obtainSysInfo = new ObtainSysInfo();
    }
    return obtainSysInfo;
  }

  /**
   * 获取app版本号
   */
  public static int getVersion(Context mContext){
		Context contex = mContext.getApplicationContext();
		int versionCode=0;
		// Any failure, such as a missing package entry, is printed and the method returns 0.
		try {
      PackageInfo pi = contex.getPackageManager().getPackageInfo(contex.getPackageName(),0);
			versionCode = pi.versionCode;
    } catch (Exception e) {
      e.printStackTrace();
    }
		return versionCode;
	}

}
