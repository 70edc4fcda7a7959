/*
 * Lazily created single instance that formats a version string as "V" followed by its characters
 * separated by dots: "123" becomes "V1.2.3", "7" becomes "V7", and an empty string gives just "V".
 */
package com.fenremex.broker.rong.function.business.update.version;

public class VersionNameStyle {

    private static VersionNameStyle versionNameStyle;

    private VersionNameStyle() {
    }

    public static VersionNameStyle getInstance() {
        if (versionNameStyle == null)
            versionNameStyle = new VersionNameStyle();
        return versionNameStyle;
    }

    public String getStyle_f(String version) {
        StringBuilder str = new StringBuilder("V");
        for (int i = 0; i < version.length(); i++) {
            if (i > 0)
                str.append('.');
            str.append(version.charAt(i));
        }
        return str.toString();
    }
}
