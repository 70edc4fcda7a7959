// Stand-in for the Hyphenate helpdesk UIProvider: the customer-service UI is the app's own CustomerChatActivity, so nothing to set up.
package com.hyphenate.helpdesk.easeui;

import android.content.Context;

public class UIProvider {
    private static final UIProvider INSTANCE = new UIProvider();

    public static UIProvider getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
    }

    public static void setUserAvatar(String url) {
    }
}
