/*
 * Shows status-bar notifications titled with a fixed app name that open NotificationActivity when
 * tapped. Both public methods build an Intent and hand it to send, which builds the notification,
 * wraps the intent in a PendingIntent and posts it through the system NotificationManager, always
 * under the same id.
 */
package com.fenremex.broker.rong.function.addition;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.fenremex.broker.rong.App;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.external.easemob.activity.NotificationActivity;

public class ZPNotificationManager {

    /**
     * 用来管理设备状态栏通知
     */

    private static final String TITLE = "融经纪人";
    private static final ZPNotificationManager ourInstance = new ZPNotificationManager();
    /**
     * Shared static builder, rebuilt from scratch on every send, so no settings carry over between
     * notifications.
     */
    private static NotificationCompat.Builder mBuilder;


    public static ZPNotificationManager getInstance() {
        return ourInstance;
    }

    private ZPNotificationManager() {


    }


    private void send(String title, String content, Intent intent) {


        mBuilder = new NotificationCompat.Builder(App.getInstance())
                .setSmallIcon(R.mipmap.ic_launcher) // notification icon
                .setContentTitle(title) // title for notification
                .setContentText(content) // message for notification
                .setAutoCancel(true); // clear notification after click

        // With request code 0 and FLAG_UPDATE_CURRENT, a matching pending intent is reused and its
        // extras are replaced, so the tapped notification carries the latest ext value.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(App.getInstance(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        mBuilder.setContentIntent(resultPendingIntent);

        Notification notification = mBuilder.build();
        // A fixed id means each new notification replaces the one already shown instead of
        // stacking.
        int mNotificationId = 667788;
        NotificationManager mNotifyMgr = getNotificationManager();
        mNotifyMgr.notify(mNotificationId, notification);

    }

    private NotificationManager getNotificationManager() {
        return (NotificationManager) App.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
    }


    public void sendNormalNotification(String content) {
        Intent resultIntent = new Intent(App.getInstance(), NotificationActivity.class);
        send(TITLE, content, resultIntent);

    }

    public void sendExtraNotification(String content, String ext) {
        Intent resultIntent = new Intent(App.getInstance(), NotificationActivity.class);
        // NotificationActivity can read the extra payload under "em_apns_ext";
        // sendNormalNotification leaves it absent.
        resultIntent.putExtra("em_apns_ext", ext);
        send(TITLE, content, resultIntent);

    }


}
