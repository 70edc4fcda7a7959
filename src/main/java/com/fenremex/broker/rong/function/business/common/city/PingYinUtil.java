/*
 * Maps a pinyin string to its upper-case index letter for the city list.
 */
package com.fenremex.broker.rong.function.business.common.city;

/**
 * 城市列表的索引字母
 */
public class PingYinUtil {

    /**
     * 拼音的首字母（大写）作为索引；空串或不是字母时返回 "#"
     */
    public static String getAlpha(String pinyin) {
        if (pinyin == null || pinyin.trim().length() == 0) {
            return "#";
        }
        // Leading spaces are trimmed first, so " beijing" gives "B" and "3ab" gives "#".
        char c = Character.toUpperCase(pinyin.trim().charAt(0));
        return c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#";
    }
}
