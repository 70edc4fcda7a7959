// Stand-in for MagicWindow's Session: no session statistics are sent.
package cn.magicwindow;

import android.app.Application;

public class Session {
    public static void setAutoSession(Application application) {
    }
}
