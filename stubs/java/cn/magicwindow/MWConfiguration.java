// Stand-in for MagicWindow's MWConfiguration: nothing to configure.
package cn.magicwindow;

import android.content.Context;

public class MWConfiguration {
    public MWConfiguration(Context context) {
    }

    public MWConfiguration setLogEnable(boolean enable) {
        return this;
    }
}
