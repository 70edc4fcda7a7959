// Stand-in for MagicWindow's MagicWindowSDK: nothing to initialise.
package cn.magicwindow;

public class MagicWindowSDK {
    public static void initSDK(MWConfiguration configuration) {
    }
}
