// Stand-in for JiGuang analytics' RegisterEvent: a registration by method, successful or not.
package cn.jiguang.analytics.android.api;

public class RegisterEvent extends Event {
    public RegisterEvent(String registerMethod, boolean registerSuccess) {
    }
}
