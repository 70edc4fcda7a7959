/*
 * Orders PinyinModel items by the strings that getPinyin returns, using String.compareTo, which
 * compares UTF-16 code units and so is case-sensitive.
 */
package com.fenremex.broker.rong.function.business.common.pinyinsort;

import java.util.Comparator;

/**
 * 拼音的比较器
 */

public class PinyinComparator implements Comparator<PinyinModel> {

    @Override
    public int compare(PinyinModel lhs, PinyinModel rhs) {

        return lhs.getPinyin().compareTo(rhs.getPinyin());
    }
}
