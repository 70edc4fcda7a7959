/*
 * A dialog fragment that tells the user how many loan applications remain and offers to buy more.
 * create() stores the level name and the three counts in the arguments Bundle, and initVar reads
 * them back. findView wires the two buttons to onClick, and setupView fills in the title and
 * message and highlights two parts of the message. Buying opens a web payment page, and either
 * button then dismisses the dialog.
 */
package com.fenremex.broker.rong.function.business.dialog;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.business.base.BaseDialogFragment;
import com.fenremex.broker.rong.function.business.web.RecursiveWebActivity;
import com.fenremex.broker.rong.request.RequestParameter;

/**
 * 购买贷款申请次数的对话框
 */

public class PurchaseLoanCountDialogFrg extends BaseDialogFragment {
    private static final String BUNDLE_LEVEL_NAME = "bundle_level_name";
    private static final String BUNDLE_COUNT_TOTAL = "bundle_count_total";
    private static final String BUNDLE_COUNT_MONTHLY = "bundle_count_monthly";
    private static final String BUNDLE_COUNT_USED = "bundle_count_used";

    private String levelName;
    private int countTotal;
    private int countMonthly;
    private int countUsed;

    private TextView tvTitle;
    private TextView tvMessage;
    private CheckedTextView btnCancel;
    private CheckedTextView btnEnsure;

    /**
     * Use this factory instead of the constructor, because the values travel in the arguments
     * Bundle, which the framework keeps when the fragment is recreated.
     */
    public static PurchaseLoanCountDialogFrg create(String levelName, int countTotal, int countMonthly, int countUsed) {
        PurchaseLoanCountDialogFrg fm = new PurchaseLoanCountDialogFrg();
        Bundle args = new Bundle();
        args.putString(BUNDLE_LEVEL_NAME, levelName);
        args.putInt(BUNDLE_COUNT_TOTAL, countTotal);
        args.putInt(BUNDLE_COUNT_MONTHLY, countMonthly);
        args.putInt(BUNDLE_COUNT_USED, countUsed);
        fm.setArguments(args);
        return fm;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_purchase_loan_count;
    }

    @Override
    protected void initVar() {
        Bundle args = getArguments();
        if (args != null) {
            levelName = args.getString(BUNDLE_LEVEL_NAME);
            // Missing keys default to 0. With no arguments at all, every count stays 0 and
            // levelName stays null.
            countTotal = args.getInt(BUNDLE_COUNT_TOTAL, 0);
            countMonthly = args.getInt(BUNDLE_COUNT_MONTHLY, 0);
            countUsed = args.getInt(BUNDLE_COUNT_USED, 0);
        }
    }

    @Override
    protected void findView(View rootView) {
        tvTitle = (TextView) rootView.findViewById(R.id.tv_title);
        tvMessage = (TextView) rootView.findViewById(R.id.tv_message);
        btnCancel = (CheckedTextView) rootView.findViewById(R.id.btn_purchase_cancel);
        btnEnsure = (CheckedTextView) rootView.findViewById(R.id.btn_purchase_now);
        btnCancel.setOnClickListener(this);
        btnEnsure.setOnClickListener(this);
    }

    @Override
    protected void setupView() {
        // Remaining is clamped at zero, so a total of 10 with 12 used shows 0 rather than -2 in
        // the title.
        int countRemain = countTotal - countUsed;
        if (countRemain < 0) {
            countRemain = 0;
        }
        String titleStr = String.format(getString(R.string.purchase_loan_count_dialog_title), countRemain, countTotal);
        tvTitle.setText(titleStr);
        String countEachMonthStr = String.format(getString(R.string.purchase_loan_count_dialog_count_each_month), countMonthly);
        // The per-month text is formatted on its own first, so the same string can be found again
        // and highlighted below.
        String messageStr = String.format(getString(R.string.purchase_loan_count_dialog_message), levelName, countEachMonthStr);
        tvMessage.setText(messageStr);

        // Each call re-reads the TextView, and SpannableString copies the spans already there, so
        // the second call keeps the first call's coloring.
        highlightWord(tvMessage, levelName);
        highlightWord(tvMessage, countEachMonthStr);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_purchase_cancel:
                dismiss();
                break;
            case R.id.btn_purchase_now:
                purchaseNow();

                dismiss();
                break;
        }
    }

    /**
     * 突出显示 textView 中的 word
     *
     * @param textView 添加了 word 的 textView
     * @param word     需要高亮显示的字样
     */
    private void highlightWord(TextView textView, String word) {
        if (TextUtils.isEmpty(word)
                || textView == null
                || TextUtils.isEmpty(textView.getText().toString())) {
            return;
        }

        int color = ContextCompat.getColor(getContext(), R.color.color_ff643a);

        String textString = textView.getText().toString();
        SpannableString spanText = new SpannableString(textView.getText());

        // The search resumes after the end of each match, so matches never overlap: "ab" in
        // "ababab" is colored at 0, 2 and 4, but "aa" in "aaa" only at 0.
        int index = textString.indexOf(word);
        while (index >= 0) {
            ForegroundColorSpan span = new ForegroundColorSpan(color);
            // With INCLUSIVE_EXCLUSIVE, text inserted at the start of a match takes the color,
            // while text inserted at its end does not.
            spanText.setSpan(span, index, index + word.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            index = textString.indexOf(word, index + word.length());
        }
        textView.setText(spanText);
    }

    /**
     * Opens the recharge page, whose URL is built with request parameters, in
     * RecursiveWebActivity, with a fixed title plus a fixed secondary action label and link.
     */
    private void purchaseNow() {
        String title = "贷款申请次数充值";
        String url = RequestParameter.getPurchaseLoanApplyCountUrlWithParams();
        String actionName = "常见问题";
        String actionUrl = "http://help.example/html/help/buy_res_question.html";
        RecursiveWebActivity.startToPay(getContext(), url, title, "web", "web", actionName, actionUrl);
    }
}
