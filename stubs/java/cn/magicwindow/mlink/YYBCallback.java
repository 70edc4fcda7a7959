// Stand-in for MagicWindow's YYBCallback: the outcome of the app-store deferred-link check.
package cn.magicwindow.mlink;

import android.content.Context;

public interface YYBCallback {
    void onFailed(Context context);

    void onSuccess();
}
