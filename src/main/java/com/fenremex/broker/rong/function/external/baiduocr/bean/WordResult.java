/*
 * Wraps one recognized text fragment in a bean whose words field stays null until set.
 */
package com.fenremex.broker.rong.function.external.baiduocr.bean;

/**
 * 百度 OCR words_result 中的一项，words 为识别出的文字
 */
public class WordResult {

    private String words;

    public String getWords() {
        return words;
    }

    public void setWords(String words) {
        this.words = words;
    }
}
