// Stand-in for JiGuang analytics' LoginEvent: a login by method, successful or not.
package cn.jiguang.analytics.android.api;

public class LoginEvent extends Event {
    public LoginEvent(String loginMethod, boolean loginSuccess) {
    }
}
