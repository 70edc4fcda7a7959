/*
 * Four-tab bottom navigation bar inflated from a layout resource, where each tab is a clickable
 * RelativeLayout whose TextView shows selection through setSelected. The currentTab field,
 * numbered 1 to 4, is the shared state: clicks, setTabBar and restored instance state all write
 * it, then clear every tab with resetState and select one with setCurrentState, and only clicks
 * also notify the OnItemSelectedListener. Each tab has a large and a small red CircleView badge
 * that onLayout moves to the top-right corner of the tab text after every layout pass; getters
 * expose the badges and tab containers to callers.
 */
package com.fenremex.broker.rong.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenremex.broker.rong.R;

/**
 * 底部tab组合控件
 *
 */
public class BottomBarLayout extends FrameLayout implements View.OnClickListener {
    private RelativeLayout bottom_tab1_r1;
    private RelativeLayout bottom_tab2_r1;
    /**
     * 合伙人
     */
    private RelativeLayout bottom_tab3_r1;
    private RelativeLayout bottom_tab4_r1;
    public TextView bottom_tab1_tv;
    private TextView bottom_tab2_tv;
    private TextView bottom_tab3_tv;
    private TextView bottom_tab4_tv;
    private CircleView bottom_num1;
    private CircleView bottom_num2;
    private CircleView bottom_num3;
    private CircleView bottom_num4;
    private CircleView bottom_num1_small;
    private CircleView bottom_num2_small;
    private CircleView bottom_num3_small;
    private CircleView bottom_num4_small;
    /**
     * 红点
     */
    private View bottom_red_dot;
    /**
     * 判断当前所在页面，默认第一个tab
     */
    public int currentTab = 1;


    private OnItemSelectedListener itemSelectedListener;
    /**
     * 状态保存
     */
    private String INSTANCE_STATUS = "INSTANCE_STATUS";
    /**
     * Bundle keys used to wrap the parent's saved state together with currentTab.
     */
    private String CURRENT_TAB = "CURRENT_TAB";

    public BottomBarLayout(Context context) {
        this(context, null);
    }

    public BottomBarLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * init must run before setListener and setCurrentState because both use the views it finds;
     * the default currentTab of 1 selects the first tab.
     */
    public BottomBarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflating with this as root attaches the layout's views as children, so findViewById in
        // init can find them.
        View.inflate(context, R.layout.layout_bottom_bar, this);

        init();
        setListener();
        setCurrentState(currentTab);

    }

    private void setListener() {
        bottom_tab1_r1.setOnClickListener(this);
        bottom_tab2_r1.setOnClickListener(this);
        bottom_tab3_r1.setOnClickListener(this);
        bottom_tab4_r1.setOnClickListener(this);
    }

    private void init() {
        bottom_tab1_r1 = (RelativeLayout) findViewById(R.id.bottom_tab1_r1);
        bottom_tab2_r1 = (RelativeLayout) findViewById(R.id.bottom_tab2_r1);
        bottom_tab3_r1 = (RelativeLayout) findViewById(R.id.bottom_tab3_r1);
        bottom_tab4_r1 = (RelativeLayout) findViewById(R.id.bottom_tab4_r1);
        bottom_tab1_tv = (TextView) findViewById(R.id.bottom_tab1_tv);
        bottom_tab2_tv = (TextView) findViewById(R.id.bottom_tab2_tv);
        bottom_tab3_tv = (TextView) findViewById(R.id.bottom_tab3_tv);
        bottom_tab4_tv = (TextView) findViewById(R.id.bottom_tab4_tv);
        bottom_num1 = (CircleView) findViewById(R.id.bottom_num_01);
        bottom_num2 = (CircleView) findViewById(R.id.bottom_num_02);
        bottom_num3 = (CircleView) findViewById(R.id.bottom_num_03);
        bottom_num4 = (CircleView) findViewById(R.id.bottom_num_04);
        bottom_num1_small = (CircleView) findViewById(R.id.bottom_num_01_small);
        bottom_num2_small = (CircleView) findViewById(R.id.bottom_num_02_small);
        bottom_num3_small = (CircleView) findViewById(R.id.bottom_num_03_small);
        bottom_num4_small = (CircleView) findViewById(R.id.bottom_num_04_small);
        bottom_num1.setBackgroundColor(Color.parseColor("#e60012"));
        bottom_num2.setBackgroundColor(Color.parseColor("#e60012"));
        bottom_num3.setBackgroundColor(Color.parseColor("#e60012"));
        bottom_num4.setBackgroundColor(Color.parseColor("#e60012"));
        bottom_num1_small.setBackgroundColor(Color.parseColor("#e60012"));
        bottom_num2_small.setBackgroundColor(Color.parseColor("#e60012"));
        bottom_num3_small.setBackgroundColor(Color.parseColor("#e60012"));
        bottom_num4_small.setBackgroundColor(Color.parseColor("#e60012"));
    }

    /**
     * Runs after the FrameLayout has placed its children and then overrides each badge's position,
     * using the same anchor rule for a tab's large and small badge.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        layoutNum(bottom_tab1_tv, bottom_num1);
        layoutNum(bottom_tab2_tv, bottom_num2);
        layoutNum(bottom_tab3_tv, bottom_num3);
        layoutNum(bottom_tab4_tv, bottom_num4);
        layoutNum(bottom_tab1_tv, bottom_num1_small);
        layoutNum(bottom_tab2_tv, bottom_num2_small);
        layoutNum(bottom_tab3_tv, bottom_num3_small);
        layoutNum(bottom_tab4_tv, bottom_num4_small);
    }

    // 将数字角标放在文字的右上角
    private void layoutNum(TextView tv, CircleView cv) {
        int l;
        int t;
        int r;
        int b;
        // The badge is centred on the text's right edge and rises a third of its height above the
        // text's top: text at x 40, width 60, y 10 with a 20 by 18 badge gives left 90, right 110,
        // top 4, bottom 22, using the badge size from the layout pass that just ran.
        l = (int) (tv.getX() + tv.getWidth() - cv.getWidth() / 2);
        t = (int) (tv.getY() - cv.getHeight() / 3);
        r = (int) (tv.getX() + tv.getWidth() + cv.getWidth() / 2);
        b = (int) (tv.getY() + cv.getHeight() * 2 / 3);
        cv.layout(l, t, r, b);
    }

    /**
     * 设置监听
     *
     * @param itemSelectedListener OnItemSelectedListener
     */
    public void setItemSelectedListener(OnItemSelectedListener itemSelectedListener) {
        this.itemSelectedListener = itemSelectedListener;
    }

    @Override
    public void onClick(View v) {
        // An id outside the four tabs would leave -1, which clears every tab, selects none and
        // still reports -1 to the listener; only the four tab containers are registered, so clicks
        // give 1 to 4.
        int tempIndex = -1;
        switch (v.getId()) {

            case R.id.bottom_tab1_r1:
                tempIndex = 1;
                break;

            case R.id.bottom_tab2_r1:
                tempIndex = 2;

                break;
            case R.id.bottom_tab3_r1:
                tempIndex = 3;
                break;
            case R.id.bottom_tab4_r1:
                tempIndex = 4;
                break;
        }
        currentTab = tempIndex;
        //设置底部显示
        resetState();

        // The listener runs after all tabs are cleared and before the new tab's text is marked
        // selected.
        setSetSelection(currentTab, v);

        setCurrentState(currentTab);
    }

    /**
     * 设置所有tab文字的选中为false
     */
    public void resetState() {
        bottom_tab1_tv.setSelected(false);
        bottom_tab2_tv.setSelected(false);
        bottom_tab3_tv.setSelected(false);
        bottom_tab4_tv.setSelected(false);

    }

    /**
     * 设置选中的菜单
     *
     * @param currentTab 选中的tab序号
     */
    public void setCurrentState(int currentTab) {
        // Sets one tab selected and clears none, so callers run resetState first; any value other
        // than 1 to 4 selects nothing.
        switch (currentTab) {
            case 1:
                bottom_tab1_tv.setSelected(true);
                break;
            case 2:
                bottom_tab2_tv.setSelected(true);
                break;
            case 3:
                bottom_tab3_tv.setSelected(true);
                break;
            case 4:
                bottom_tab4_tv.setSelected(true);
                break;
        }
    }

    private void setSetSelection(int currentTab, View v) {
        if (itemSelectedListener != null) {
            itemSelectedListener.onOnItemSelected(currentTab, v);
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        // The parent state is nested under INSTANCE_STATUS so onRestoreInstanceState can unwrap it
        // for super.
        Bundle bundle = new Bundle();
        bundle.putParcelable(INSTANCE_STATUS, super.onSaveInstanceState());
        bundle.putInt(CURRENT_TAB, currentTab);
        return bundle;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            // getInt gives 0 when the key is missing, which leaves every tab unselected; the
            // listener is not called on restore.
            currentTab = bundle.getInt(CURRENT_TAB);
            resetState();
            setCurrentState(currentTab);
            // super must receive the parent's own state, not the wrapping Bundle.
            super.onRestoreInstanceState(bundle.getParcelable(INSTANCE_STATUS));
        } else {
            // States not written by onSaveInstanceState go straight to the parent.
            super.onRestoreInstanceState(state);
        }
    }

    /**
     * 隐藏合伙人
     */
    public void hidePartner() {

        // GONE removes tab 3 from the layout entirely; currentTab is left unchanged even when it
        // is 3.
        bottom_tab3_r1.setVisibility(View.GONE);

    }

    /**
     * 显示合伙人
     */
    public void showPartner() {
        bottom_tab3_r1.setVisibility(View.VISIBLE);

    }

    /**
     * Changes only the label text of tab 3.
     */
    public void setPartner(String partner) {
        bottom_tab3_tv.setText(partner);
    }

    /**
     * Called on each tab click with the new index and the clicked tab container.
     */
    public interface OnItemSelectedListener {
        void onOnItemSelected(int currentTab, View v);
    }

    /**
     * 获取bottom_tab4的小圆点对象
     *
     * @return CircleView
     */
    public CircleView getBottom_num4() {
        return bottom_num4;
    }

    /**
     * The badge getters return the views themselves, so callers change badges directly.
     */
    public CircleView getBottom_num3() {
        return bottom_num3;
    }

    public CircleView getBottom_num2() {
        return bottom_num2;
    }

    public CircleView getBottom_num1() {
        return bottom_num1;
    }

    public CircleView getBottom_num1_small() {
        return bottom_num1_small;
    }

    public CircleView getBottom_num2_small() {
        return bottom_num2_small;
    }

    public CircleView getBottom_num3_small() {
        return bottom_num3_small;
    }

    public CircleView getBottom_num4_small() {
        return bottom_num4_small;
    }

    /**
     * The container getters return the views found in init.
     */
    public RelativeLayout getBottom_tab1_r1() {
        return bottom_tab1_r1;
    }

    public RelativeLayout getBottom_tab2_r1() {
        return bottom_tab2_r1;
    }

    public RelativeLayout getBottom_tab3_r1() {
        return bottom_tab3_r1;
    }

    public RelativeLayout getBottom_tab4_r1() {
        return bottom_tab4_r1;
    }

    /**
     * Selects a tab from code without notifying the listener, keeping currentTab and the
     * highlighted text in step.
     */
    public void setTabBar(int currentTab) {
        this.currentTab = currentTab;
        resetState();
        setCurrentState(currentTab);
    }
}
