/*
 * Validates ID card numbers by length and digits, and for 18 characters also by the weighted check
 * character.
 */
package com.fenremex.broker.rong.utils;

/**
 * 输入校验
 */
public class CheckUtil {

    /** 18位身份证前17位的加权因子 */
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    /** 加权和对11取余对应的校验码 */
    private static final char[] ID_CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /**
     * 校验身份证号：15位全数字，或18位（前17位数字，末位校验码正确，x 大小写均可）
     */
    public static boolean checkIDnumber(String id) {
        if (id == null) {
            return false;
        }
        id = id.trim();
        if (id.length() == 15) {
            return id.matches("[0-9]{15}");
        }
        if (id.length() != 18 || !id.substring(0, 17).matches("[0-9]{17}")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            // Weighted sum of the first 17 digits; the remainder mod 11 indexes ID_CHECK_CODES,
            // e.g. a sum of 189 leaves 2, so the last character must be X.
            sum += (id.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        return Character.toUpperCase(id.charAt(17)) == ID_CHECK_CODES[sum % 11];
    }
}
