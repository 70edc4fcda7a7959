/*
 * Abstract base that gives each item the string PinyinComparator sorts by.
 */
package com.fenremex.broker.rong.function.business.common.pinyinsort;

/**
 * 需要进行拼音排序的Model，需要能拿到拼音（或汉字）以方便进行拼音的排序
 */

public abstract class PinyinModel {

    abstract public String getPinyin();
}
