/*
 * Formats doubles as text: with a fixed count of decimal places, with thousands separators added
 * to the integer part, or by a DecimalFormat pattern.
 */
package com.fenremex.broker.rong.utils;

import java.text.DecimalFormat;

public class NumberUtils {

    /**
     * double方法
     * 
     * @param dub
     *            被处理的数据
     * @param n
     *            保留的小数位数
     */
    public static String dm(double dub, int n) {

        // Only 0 to 6 places are allowed, e.g. dm(3.14159, 2) gives "3.14", while dm(1.0, 7)
        // throws.
        if (n < 0 || n > 6) {
            throw new IllegalArgumentException("只能保留0-6位小数");
        }

        switch (n) {
        case 0:
            return String.format("%.0f", dub);
        case 1:
            return String.format("%.1f", dub);
        case 2:
            return String.format("%.2f", dub);
        case 3:
            return String.format("%.3f", dub);
        case 4:
            return String.format("%.4f", dub);
        case 5:
            return String.format("%.5f", dub);
        case 6:
            return String.format("%.6f", dub);
        }

        // Not reached, since n outside 0 to 6 is rejected above.
        return "-1";

    }

    /**
     * 默认取0位小数,并有逗号分隔
     * 
     * @param dub
     * @return
     */
    public static String formatWithComma(double dub) {
        // Rounds to a whole number first, then passes the digits to StringUtil.addComma.
        String dubStr = dm(dub, 0);
        return StringUtil.addComma(dubStr);
    }

    /**
     * 取小数位数根据传入的数来，并有逗号分隔
     * 
     * @param dub
     * @param n
     * @return
     */
    public static String formatWithComma(double dub, int n) {
        String dubStr = dm(dub, n);
        // Splits at the dot so that only the integer digits go to addComma, e.g. "1234567.89"
        // gives "1234567" and ".89".
        int indexComma = dubStr.indexOf(".");
        String integerPart = dubStr;
        String decimalPart = "";
        if (indexComma != -1) {
            integerPart = dubStr.substring(0, indexComma);
            integerPart = StringUtil.addComma(integerPart);
            decimalPart = dubStr.substring(indexComma);
        }
        return integerPart + decimalPart;
    }

    /**
     * 把double转为字符串，然后按pattern转换
     * 
     * @param d
     * @param pattern
     *            pattern如0.00表示保留两位小数，若是#.##表示1位小数时则没有小数点，而0.00时将会有小数点
     * @return
     */
    public static String formatByPattern(double d, String pattern) {
        // For example, 2.5 with "0.00" gives "2.50" and with "#.##" gives "2.5"; DecimalFormat
        // rounds half-even by default.
        DecimalFormat df = new DecimalFormat(pattern);
        return df.format(d);
    }
}
