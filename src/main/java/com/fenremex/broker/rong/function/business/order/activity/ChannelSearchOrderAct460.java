/*
 * Runs the channel order search screen: a search box, sort and valid-only toggles and a question
 * icon sit above a ChannelOrderListFrg460 created in search mode, which does the listing. onCreate
 * registers for keyboard events, then runs initVar, initView and initEvent in that order. That
 * order matters because the fragment must exist before it is put in the container and before the
 * listeners forward to it. Text edits, sort taps and valid taps all go to the single fragment held
 * in fm. slideUp and slideDown move the bottom bar through a shared animator field, so a new slide
 * cancels one still running.
 */
package com.fenremex.broker.rong.function.business.order.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.animation.FastOutLinearInInterpolator;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.business.order.fragment.ChannelOrderListFrg460;
import com.fenremex.broker.rong.utils.keyboard.callback.IkeyBoardCallback;
import com.fenremex.broker.rong.utils.keyboard.core.KeyBoardEventBus;
import com.fenremex.broker.rong.widget.ClearEditText;
import com.fenremex.broker.rong.widget.dialog.AskDialog;
import com.fenremex.broker.rong.widget.swipeback.SwipeBackActivity;

/**
 * Description 渠道搜索订单页面
 */
public class ChannelSearchOrderAct460 extends SwipeBackActivity implements IkeyBoardCallback {
    @Bind(R.id.et_search)
    ClearEditText etSearch;
    /**
     * 订单列表
     */
    private ChannelOrderListFrg460 fm;
    @Bind(R.id.ll_valid)
    LinearLayout llValid;
    @Bind(R.id.tool_bar_btn_back)
    RelativeLayout toolBarBtnBack;
    @Bind(R.id.ll_bottom_channel_order)
    LinearLayout llBottom;
    @Bind(R.id.fl_sort)
    FrameLayout flSortTime;
    @Bind(R.id.ctv_valid)
    CheckedTextView ctvValid;
    @Bind(R.id.iv_question)
    ImageView ivQuestion;

    @Bind(R.id.ctv_sort)
    CheckedTextView ctvSort;

    /**
     * Holds the running slide animation. animateChildTo sets it, and its end listener sets it back
     * to null, so a non-null value means a slide may still be moving the bar.
     */
    private ViewPropertyAnimator viewAnimator;
    private FastOutLinearInInterpolator fastOutLinearInInterpolator;
    private FastOutSlowInInterpolator fastOutSlowInInterpolator;

    /**
     * Only the back button reaches this method, through the binder's listener, and it simply
     * closes the page.
     */
    @Override
    @OnClick(R.id.tool_bar_btn_back)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tool_bar_btn_back:
                finish();
                break;
        }
    }

    /**
     * 打开"渠道订单搜索"界面
     */
    public static void startAct(Context context) {
        Intent intent = new Intent(context, ChannelSearchOrderAct460.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_search_channel_order;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and removed in onDestroy, so keyboard callbacks keep arriving while the
        // page is merely paused or covered.
        KeyBoardEventBus.getDefault().register(this);
        initVar();
        initView();
        initEvent();
    }

    @Override
    protected void onDestroy() {
        KeyBoardEventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 键盘是否弹出过
     */
    private boolean isKeyboardOpening;

    @Override
    public void onKeyBoardShow() {
        isKeyboardOpening = true;
    }

    /**
     * Once the keyboard has shown at least once, each later hide moves focus to the window's root
     * view, which takes it off the search box. The flag is set in onKeyBoardShow and never
     * cleared, so only hides that come before the first show do nothing.
     */
    @Override
    public void onKeyBoardHidden() {
        if (isKeyboardOpening) {
            getWindow().getDecorView().getRootView().requestFocus();
        }
    }

    protected void initVar() {
        fastOutSlowInInterpolator = new FastOutSlowInInterpolator();
        fastOutLinearInInterpolator = new FastOutLinearInInterpolator();
        // The fragment is built here, before initView and initEvent, because initView places it
        // and the listeners in initEvent forward to it.
        fm = ChannelOrderListFrg460.createFrg(ChannelOrderListFrg460.TYPE_SEARCH);
    }

    protected void initView() {
        toolBarBtnBack.setVisibility(View.VISIBLE);
        etSearch.setHint("搜索申请人或身份证");
        // replace swaps whatever is in fl_container for the search-mode list fragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, fm).commit();
    }

    protected void initEvent() {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, including clearing the box, sends the trimmed text to the fragment,
                // so surrounding spaces never change the query. For example, typing " abc "
                // searches for "abc", and an empty box searches with "".
                String input = etSearch.getText().toString().trim();
                if (fm != null) {
                    fm.search(input);
                }
            }
        });

        flSortTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // fm.sort() takes no argument, so the check mark and the fragment's ordering stay
                // in step only because each toggles exactly once per tap.
                ctvSort.setChecked(!ctvSort.isChecked());
                if (fm != null) {
                    fm.sort();
                }
            }
        });

        llValid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same pattern as sorting: the check mark flips and fm.valid() is called once per
                // tap, with no state passed to the fragment.
                ctvValid.setChecked(!ctvValid.isChecked());
                if (fm != null) {
                    fm.valid();
                }
            }
        });
        ivQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showQuestionDialog();
            }
        });
    }

    /**
     * 显示有效订单说明弹窗
     */
    private void showQuestionDialog() {
        // Explains which orders count as valid: all except expired and revoked ones. The cancel
        // button is hidden, so only the confirm button is offered.
        new AskDialog.Builder(this)
                .title("提示")
                .tip("有效订单：除已过期和已撤销外的订单")
                .showCancel(false)
                .ensureText("确定")
                .ensureColor(ContextCompat.getColor(this, R.color.color_4e8cee))
                .cancelColor(ContextCompat.getColor(this, R.color.color_4e8cee))
                .show();
    }

    public void slideUp() {
        // Cancels a slide still in progress so two animations don't both drive translationY. The
        // new slide then starts from wherever the bar stopped.
        if (viewAnimator != null) {
            viewAnimator.cancel();
            llBottom.clearAnimation();
        }
        // A translationY of 0 returns the bar to its laid-out position over 225 ms, easing in and
        // out.
        animateChildTo(llBottom, 0, 225, new FastOutSlowInInterpolator());
    }

    public void slideDown() {
        if (viewAnimator != null) {
            viewAnimator.cancel();
            llBottom.clearAnimation();
        }
        // Translating by the bar's own height pushes it fully below its position over 175 ms. For
        // example, a 120 px bar ends at translationY 120. If the bar has not been laid out yet,
        // getHeight is 0 and it stays put.
        animateChildTo(llBottom, llBottom.getHeight(), 175, new FastOutLinearInInterpolator());
    }

    private void animateChildTo(View child, int targetY, long duration,
                                TimeInterpolator interpolator) {
        // Starts the slide on the view's animator and keeps it so the slide methods can cancel it.
        // The end listener clears the field again.
        this.viewAnimator = child.animate()
                .translationY(targetY)
                .setInterpolator(interpolator)
                .setDuration(duration)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        viewAnimator = null;
                    }
                });
    }
}
