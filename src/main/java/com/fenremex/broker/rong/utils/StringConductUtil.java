/*
 * Builds comma-separated strings, either from a list of strings or from the positions whose
 * selection flag is true. Both are instance methods and return an empty string for null input.
 */
package com.fenremex.broker.rong.utils;

import android.text.TextUtils;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 拼接成逗号分隔的字符串
 */
public class StringConductUtil {

    /**
     * ["a.jpg", "b.jpg"] 得 "a.jpg,b.jpg"；null 或空列表得 ""
     */
    public String commaDiv(List<String> list) {
        return list == null ? "" : TextUtils.join(",", list);
    }

    /**
     * 选中项（值为 true）的位置按从小到大拼接，如 {0=true, 1=false, 3=true} 得 "0,3"
     */
    public String commaDiv(Map<Integer, Boolean> selected) {
        StringBuilder sb = new StringBuilder();
        if (selected != null) {
            // Copying into a TreeMap sorts the keys ascending whatever map type was passed; null
            // or false values count as unselected.
            for (Map.Entry<Integer, Boolean> e : new TreeMap<>(selected).entrySet()) {
                if (Boolean.TRUE.equals(e.getValue())) {
                    if (sb.length() > 0) {
                        sb.append(',');
                    }
                    sb.append(e.getKey());
                }
            }
        }
        return sb.toString();
    }
}
