/*
 * Static string helpers for display: empty checks, URL matching, masking of phone and ID numbers,
 * truncation, thousands grouping and duration text. Each method works only on its argument and
 * keeps no state.
 */
package com.fenremex.broker.rong.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * 字符串处理：判空、脱敏、千分位、时长格式
 */
public class StringUtil {

    /**
     * Accepts http, https or ftp in any case, then :// and at least one non-space character, with
     * nothing after; the input is trimmed before matching.
     */
    private static final Pattern URL_PATTERN = Pattern.compile("^(https?|ftp)://\\S+$", Pattern.CASE_INSENSITIVE);

    /** cutString 保留的最多字符数 */
    private static final int CUT_LENGTH = 10;

    public static boolean isEmptyOrNull(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isUrl(String str) {
        return str != null && URL_PATTERN.matcher(str.trim()).matches();
    }

    /**
     * null 返回 ""
     */
    public static String getUnNullString(String str) {
        return str == null ? "" : str;
    }

    /**
     * null 或空串返回 result
     */
    public static String getUnNullString(String str, String result) {
        return TextUtils.isEmpty(str) ? result : str;
    }

    /**
     * 脱敏：保留前3位和后 keepEnd 位，中间每个字符换成 *，如 maskString("13812345678", 4) 得 "138****5678"；
     * 太短（不超过 3 + keepEnd 位）的原样返回，null 返回 ""
     */
    public static String maskString(String str, int keepEnd) {
        if (str == null) {
            return "";
        }
        int len = str.length();
        // With keepEnd 4, a 7-character string comes back unchanged, while an 18-character ID
        // gives 3 characters, 11 stars and the last 4.
        if (len <= 3 + keepEnd) {
            return str;
        }
        StringBuilder sb = new StringBuilder(str.substring(0, 3));
        for (int i = 3; i < len - keepEnd; i++) {
            sb.append('*');
        }
        return sb.append(str.substring(len - keepEnd)).toString();
    }

    /** 手机号脱敏，如 138****5678 */
    public static String maskMobile(String mobile) {
        return maskString(mobile, 4);
    }

    /** 身份证号脱敏，保留前3后4位 */
    public static String maskIdCardNo(String idCardNo) {
        return maskString(idCardNo, 4);
    }

    /**
     * 超过10个字符的截为前10个加 "..."
     */
    public static String cutString(String str) {
        // Null is returned as null here, not as an empty string; "abcdefghijk" becomes
        // "abcdefghij...".
        if (str == null || str.length() <= CUT_LENGTH) {
            return str;
        }
        return str.substring(0, CUT_LENGTH) + "...";
    }

    /**
     * 整数部分加千分位逗号，小数部分和正负号不变，如 "-1234567.89" 得 "-1,234,567.89"；
     * 科学计数法先写成普通数字，如 "1.0505E7" 得 "10,505,000"
     */
    public static String addComma(String str) {
        if (TextUtils.isEmpty(str)) {
            return str;
        }
        // Only an uppercase E triggers the BigDecimal conversion. Digits are otherwise not
        // checked, so the integer part is grouped character by character.
        str = str.contains("E") ? new BigDecimal(str).toPlainString() : str;
        String sign = "";
        if (str.startsWith("-") || str.startsWith("+")) {
            sign = str.substring(0, 1);
            str = str.substring(1);
        }
        int dot = str.indexOf('.');
        String integerPart = dot == -1 ? str : str.substring(0, dot);
        String decimalPart = dot == -1 ? "" : str.substring(dot);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < integerPart.length(); i++) {
            // A comma goes before position i when the count of characters from i to the end is a
            // multiple of 3. For "1234567" that is before i = 1 and i = 4, giving "1,234,567".
            if (i > 0 && (integerPart.length() - i) % 3 == 0) {
                sb.append(',');
            }
            sb.append(integerPart.charAt(i));
        }
        return sign + sb + decimalPart;
    }

    /**
     * 保留两位小数并加千分位，如 1234567.8 得 "1,234,567.80"
     */
    public static String DecimalToCommaString(double value) {
        // Grouping and decimal symbols follow the default locale, and DecimalFormat rounds
        // half-even, so 0.125 gives "0.12".
        return new DecimalFormat("#,##0.00").format(value);
    }

    /**
     * 秒数转为 "mm:ss"，满一小时为 "hh:mm:ss"，如 95 得 "01:35"
     */
    public static String secToTime(long seconds) {
        // Negative durations are clamped to "00:00". 3725 seconds is 1 h 2 min 5 s, giving
        // "01:02:05".
        if (seconds < 0) {
            seconds = 0;
        }
        long hour = seconds / 3600;
        long minute = seconds % 3600 / 60;
        long second = seconds % 60;
        if (hour > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", hour, minute, second);
        }
        return String.format(Locale.US, "%02d:%02d", minute, second);
    }
}
