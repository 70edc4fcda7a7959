// Stand-in for EaseUI's EaseDefaultEmojiconDatas: the default emoji set (Unicode emoji).
package com.hyphenate.easeui.model;

import com.hyphenate.easeui.domain.EaseEmojicon;

public class EaseDefaultEmojiconDatas {
    private static final String[] TEXTS = {
            "\uD83D\uDE0A", "\uD83D\uDE02", "\uD83D\uDE0D", "\uD83D\uDE09", "\uD83D\uDE0E", "\uD83D\uDE22", "\uD83D\uDE21",
            "\uD83D\uDC4D", "\uD83D\uDC4F", "\uD83D\uDE4F", "\uD83D\uDCAA", "\uD83C\uDF39", "\u2764", "\uD83C\uDF89"};

    /**
     * Builds a new array on each call, where the library returns one array built once.
     */
    public static EaseEmojicon[] getData() {
        EaseEmojicon[] data = new EaseEmojicon[TEXTS.length];
        for (int i = 0; i < TEXTS.length; i++) {
            data[i] = new EaseEmojicon(TEXTS[i]);
        }
        return data;
    }
}
