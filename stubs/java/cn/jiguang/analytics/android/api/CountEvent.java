// Stand-in for JiGuang analytics' CountEvent: a counted event by id.
package cn.jiguang.analytics.android.api;

public class CountEvent extends Event {
    public CountEvent(String eventId) {
    }
}
