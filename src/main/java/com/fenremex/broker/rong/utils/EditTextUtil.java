/*
 * Watches one or more EditText fields and, after each edit in any of them, reports through the
 * callback whether every visible field holds text. Fields that are not VISIBLE are left out of
 * that check.
 */
package com.fenremex.broker.rong.utils;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

/**
 * 检查所有可见的输入框是否都已填写完毕
 */
public class EditTextUtil implements TextWatcher {

    private List<EditText> mListEds;

    public interface onEditTextAllChanged {
        void editTextChanged(boolean canEnter);
    }

    private onEditTextAllChanged mOnEditTextAllChanged;

    /**
     * Keeps the caller's list itself, so a field added to that list later is checked but gets no
     * watcher of its own.
     */
    public EditTextUtil(List<EditText> mListEds, onEditTextAllChanged mOnEditTextAllChanged) {
        this.mListEds = mListEds;
        this.mOnEditTextAllChanged = mOnEditTextAllChanged;
        for (int i = 0; i < this.mListEds.size(); i++) {
            this.mListEds.get(i).addTextChangedListener(this);
        }
    }

    public EditTextUtil(EditText et, onEditTextAllChanged mOnEditTextAllChanged) {
        mListEds = new ArrayList<>();
        this.mListEds.add(et);
        this.mOnEditTextAllChanged = mOnEditTextAllChanged;
        for (int i = 0; i < this.mListEds.size(); i++) {
            this.mListEds.get(i).addTextChangedListener(this);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Visibility is read at the moment of an edit. Hiding or showing a field fires no callback,
     * and neither does constructing this object, so the caller must set the initial state.
     */
    @Override
    public void afterTextChanged(Editable s) {
        for (int i = 0; i < mListEds.size(); i++) {
            if (mListEds.get(i).getVisibility() == View.VISIBLE && TextUtils.isEmpty(mListEds.get(i).getText().toString())) {
                mOnEditTextAllChanged.editTextChanged(false);
                return;
            }
        }
        mOnEditTextAllChanged.editTextChanged(true);
    }

}
