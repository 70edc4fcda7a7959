/*
 * Decides whether a version response should open the update prompt. A check the user starts
 * (isActive) shows the prompt whenever the server version is higher, or shows an up-to-date toast
 * otherwise. An automatic check also requires that the version is not ignored, that no prompt has
 * been recorded today, and that the snooze window since "notice me later" has passed. The
 * preference keys built here match those VersionUpdateFragment writes.
 */
package com.fenremex.broker.rong.function.business.update.version;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.fenremex.broker.rong.function.addition.AppProperty;
import com.fenremex.broker.rong.function.business.update.VersionUpdateFragment;
import com.fenremex.broker.rong.request.bean.GetAppVersionInfo;
import com.fenremex.broker.rong.utils.SPUtil;
import com.fenremex.broker.rong.utils.ZPLog;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CheckVersion {

    /**
     * True for a user-started check; it skips every throttling rule and enables the up-to-date
     * toast.
     */
    public boolean isActive;

    private Activity act;
    private VersionUpdateFragment versionDialog;
    /**
     * Request code the fragment uses when it launches the installer.
     */
    public static int REQUESTCODE = 50;

    public CheckVersion(Activity act, boolean isActive) {
        this.isActive = isActive;
        this.act = act;
    }

    public void response(GetAppVersionInfo getAppVersionInfo) {
        GetAppVersionInfo.data versionData = getAppVersionInfo.getData();
        int currentVersion = AppProperty.getVersion();
        ZPLog.getInstance().debug("version", "current version -> " + currentVersion);
        ZPLog.getInstance().debug("version", "newest version -> " + versionData.getVersion());
        // Compares the server version as an integer with the installed version, so only a strictly
        // higher number counts as newer.
        if (Integer.parseInt(versionData.getVersion()) > currentVersion) {
            if (isActive) {
                versionDialog = new VersionUpdateFragment(act, getAppVersionInfo);
            } else {
                String today = time();
                if (!ignoreThisVersion(versionData)) {
                    if (checkToday(today)) {
                        if (nextCheckTimeout(versionData)) {
                            // Only non-forced prompts mark today as shown, so a forced update
                            // appears again on every automatic check that same day.
                            if (!versionData.isForce()) {
                                SPUtil.put(getVersionDateKey(today), true);
                            }
                            versionDialog = new VersionUpdateFragment(act, getAppVersionInfo);
                        }
                    }
                }
            }
        } else if (isActive) {
            Toast.makeText(act, "当前版本是最新", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Closes the download progress dialog of the last prompt created here, if there is one.
     */
    public void hideDialog() {
        if (versionDialog != null)
            versionDialog.hideDialog();
    }

    public boolean ignoreThisVersion(GetAppVersionInfo.data versionData) {
        boolean isIgnored = (boolean) SPUtil.get(getVersionIgnoreKey(versionData.getVersion()), false);
        return isIgnored;
    }

    /**
     * Returns true when today has not yet been marked as prompted; an unknown date counts as not
     * prompted.
     */
    public boolean checkToday(String today) {
        boolean isChecked;
        isChecked = (boolean) SPUtil.get(getVersionDateKey(today), false);
        return !isChecked;
    }

    /**
     * The date key is eight digits (year, month, day), so the daily mark changes at local
     * midnight.
     */
    public String time() {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        String today = format.format(new Date());
        return today;
    }

    private boolean nextCheckTimeout(GetAppVersionInfo.data versionData) {
        long now = System.currentTimeMillis();
        long lastCheck = (long) SPUtil.get(getVersionLastCheckTimeKey(versionData.getVersion()), 0L);
        // Converts the expire value in days into milliseconds; the 24L keeps the product in long
        // arithmetic. An expire of 3 gives 259,200,000 ms.
        long expire = 24L * 60 * 60 * 1000 * versionData.getExpire();
        // When no snooze time is stored, lastCheck defaults to 0, so the window has almost
        // certainly passed.
        if (now - lastCheck > expire) {
            return true;
        }
        return false;
    }

    public String getVersionDateKey(String date) {
        String dateKey = TextUtils.concat("version_date_", date).toString();
        return dateKey;
    }

    public String getVersionLastCheckTimeKey(String versionCode) {
        String key = TextUtils.concat("version_last_check_time_", versionCode).toString();
        return key;
    }

    public String getVersionIgnoreKey(String versionCode) {
        String key = TextUtils.concat("version_ignore_", versionCode).toString();
        return key;
    }
}
