// Stand-in for Hyphenate IM's EMOptions: the in-memory client has nothing to configure.
package com.hyphenate.chat;

public class EMOptions {
    public void setAcceptInvitationAlways(boolean value) {
    }

    public void setAutoLogin(boolean autoLogin) {
    }
}
