// Stand-in for JiGuang analytics' Event: the base of the events given to JAnalyticsInterface.onEvent.
package cn.jiguang.analytics.android.api;

import java.util.Map;

public abstract class Event {
    public Event addExtMap(Map<String, String> extra) {
        return this;
    }
}
