/*
 * Converts Chinese text to upper-case, tone-less pinyin using one shared pinyin4j format, and
 * derives the first index letter from the result.
 */
package com.fenremex.broker.rong.function.business.common.pinyinsort;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 汉字转拼音（大写、无声调），用于按拼音排序和分组
 */
public class PinyinUtils {

    private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();

    static {
        // The format is configured once, in the static block. WITH_V writes ü as V, so the output
        // stays within A to Z.
        FORMAT.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        FORMAT.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    /**
     * 整串转拼音，如 "深圳" → "SHENZHEN"；非汉字原样保留（字母转大写），多音字取第一个读音
     */
    public static String toPinyin(String chinese) {
        StringBuilder sb = new StringBuilder();
        for (char c : chinese.toCharArray()) {
            String[] pinyins = null;
            try {
                // pinyin4j returns null for characters that are not Chinese, so they fall through
                // to the else branch.
                pinyins = PinyinHelper.toHanyuPinyinStringArray(c, FORMAT);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                // The format is fixed, so a bad-combination error is only logged and the character
                // is kept.
                e.printStackTrace();
            }
            if (pinyins != null && pinyins.length > 0) {
                // For a character with several readings, only the first is appended.
                sb.append(pinyins[0]);
            } else {
                sb.append(Character.toUpperCase(c));
            }
        }
        return sb.toString();
    }

    /**
     * 首字的拼音首字母，如 "深圳" → "S"；不是字母时返回 "#"
     */
    public static String getFirstPinyin(String chinese) {
        if (chinese == null || chinese.length() == 0) {
            return "#";
        }
        // Converts only the first character, then keeps its first letter: "深圳" gives "SHEN", which
        // gives "S". A leading "3" stays "3", fails the [A-Z] test and gives "#".
        String first = toPinyin(chinese.substring(0, 1)).substring(0, 1);
        return first.matches("[A-Z]") ? first : "#";
    }
}
