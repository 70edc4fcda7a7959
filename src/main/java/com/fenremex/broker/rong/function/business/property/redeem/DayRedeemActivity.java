/*
 * A screen for choosing a loan term in days, either from four preset rows or by typing a value. On
 * start it reads the current choice from the incoming day extra and shows the mark next to the
 * matching row. Tapping a row shows its mark, hides the other marks, returns that preset as the
 * day extra with result code 17 and closes the screen. Confirming returns the trimmed typed text
 * instead, and an empty entry leaves the screen open. Incoming values carry the 天 suffix, but the
 * values returned do not.
 */
package com.fenremex.broker.rong.function.business.property.redeem;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.widget.ClearEditText;
import com.fenremex.broker.rong.widget.swipeback.SwipeBackActivity;

import java.util.ArrayList;

public class DayRedeemActivity extends SwipeBackActivity {
    @Bind(R.id.the_day)
    ClearEditText theDay;
    @Bind(R.id.sure)
    TextView sure;
    @Bind(R.id.day1)
    TextView day1;
    @Bind(R.id.day2)
    TextView day2;
    @Bind(R.id.day3)
    TextView day3;
    @Bind(R.id.day4)
    TextView day4;
    private ArrayList<TextView> textViews;
    public static final int RESULTCODE = 17;
    /**
     * The index matches the order of textViews and the row positions 0 to 3 used in onClick, so
     * row 2 returns "15". The values lack the 天 suffix that setDaySel matches against.
     */
    private String[] day = new String[]{"30","20","15","10"};
    @Override
    protected int getLayoutResID() {
        return R.layout.activity_redeem_day;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initHeader("选择贷款天数");
        // The order of these adds must match the day array, because takeDay uses one index for
        // both the mark and the returned value.
        textViews = new ArrayList<TextView>();
        textViews.add(day1);
        textViews.add(day2);
        textViews.add(day3);
        textViews.add(day4);
        setDaySel();
    }

    private void setDaySel() {
        // Expects a non-null day extra in the form "20天"; any other text matches no branch and
        // leaves every mark as it is.
        String day = getIntent().getStringExtra("day");
        if(day.equals("30天")){
            textViews.get(0).setVisibility(View.VISIBLE);
        }else if(day.equals("20天")){
            textViews.get(1).setVisibility(View.VISIBLE);
        }else if(day.equals("15天")){
            textViews.get(2).setVisibility(View.VISIBLE);
        }else if(day.equals("10天")){
            textViews.get(3).setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.layout_first, R.id.layout_second, R.id.layout_third, R.id.layout_four, R.id.sure})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.layout_first:
                takeDay(0);
                break;
            case R.id.layout_second:
                takeDay(1);
                break;
            case R.id.layout_third:
                takeDay(2);
                break;
            case R.id.layout_four:
                takeDay(3);
                break;
            case R.id.sure:
                // Trimming turns an entry of only spaces into an empty string, so nothing is
                // returned. Any non-empty text is passed back as is, without a check that it is a
                // number.
                String day = theDay.getText().toString().trim();
                if (!TextUtils.isEmpty(day)) {
                    Intent intent = new Intent();
                    intent.putExtra("day", day);
                    setResult(intent);
                }
                break;
        }
    }

    /**
     * Example: position 2 hides marks 0, 1 and 3, shows mark 2 and returns "15". finish() runs
     * partway through the loop, but the loop still sets the remaining marks because finish() does
     * not return early.
     */
    private void takeDay(int position) {
        for (int i = 0; i < textViews.size(); i++) {
            if (i == position) {
                textViews.get(i).setVisibility(View.VISIBLE);
                Intent intent = new Intent();
                intent.putExtra("day", day[i]);
                setResult(intent);
            }else{
                textViews.get(i).setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Every result, preset or typed, uses RESULTCODE and closes the screen, so the caller can only
     * tell which was chosen by reading the day extra.
     */
    private void setResult(Intent intent) {
        setResult(RESULTCODE, intent);
        finish();
    }
}
