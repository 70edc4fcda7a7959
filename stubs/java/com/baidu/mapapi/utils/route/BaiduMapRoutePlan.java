// Stand-in for the Baidu Map SDK's BaiduMapRoutePlan: hands the destination to any map app through a geo: Intent.
package com.baidu.mapapi.utils.route;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class BaiduMapRoutePlan {
    /** Throws ActivityNotFoundException when no app handles geo: links. */
    public static void openBaiduMapDrivingRoute(RouteParaOption option, Context context) {
        String point = option.endPoint.latitude + "," + option.endPoint.longitude;
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("geo:" + point + "?q=" + point + "(" + Uri.encode(option.endName) + ")"));
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
