/*
 * Presents a slightly transparent picker of three loan types whose buttons slide up on entry and
 * slide down before closing. onCreate sets the window alpha and then waits for the first layout
 * pass to start the entry animation, because getTranslationY needs measured sizes. Choosing a loan
 * type opens CustomerAssetAct with that type and finishes this screen at once. Tapping the
 * background or the close button plays the exit animation, and the animation's end listener
 * finishes the screen. The help rows open a web page over this screen without closing it.
 */
package com.fenremex.broker.rong.function.business.smart.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.addition.AppConstant;
import com.fenremex.broker.rong.function.business.base.BasePskActivity;
import com.fenremex.broker.rong.function.business.web.WebViewActivity;

/**
 *  评估模式选择页面
 */
public class SmartChoiceAct extends BasePskActivity {

    @Bind(R.id.btn_loan_credit)
    TextView tvBtnLoanCredit;           // 信用贷款
    @Bind(R.id.btn_car_pledge)
    TextView tvBtnCarPledge;            // 车辆抵押贷
    @Bind(R.id.btn_house_pledge)
    TextView tvBtnHousePledge;          // 房产抵押贷
    @Bind(R.id.layout_content_parent)
    ConstraintLayout clContentParent;   // 根布局


    @OnClick({R.id.btn_loan_credit, R.id.btn_car_pledge, R.id.btn_house_pledge, R.id.layout_content_parent, R.id.btn_close,
            R.id.ll_assess, R.id.ll_scheme, R.id.ll_pretrial})
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btn_loan_credit:
                // The picker finishes right after launching, so going back from the evaluation
                // skips it.
                CustomerAssetAct.startAct(mAct, AppConstant.Product.TYPE_CREDIT, null);
                finish();
                break;

            case R.id.btn_car_pledge:
                CustomerAssetAct.startAct(mAct, AppConstant.Product.TYPE_PLEDGE_CAR, null);
                finish();
                break;

            case R.id.btn_house_pledge:
                CustomerAssetAct.startAct(mAct, AppConstant.Product.TYPE_PLEDGE_HOUSE, null);
                finish();
                break;

            // The background and the close button share the exit path; the screen only finishes
            // once the animation ends.
            case R.id.layout_content_parent:
                showAnimationOut();
                break;

            case R.id.btn_close:
                showAnimationOut();
                break;

            // The help pages open on top of this screen and leave it in place.
            case R.id.ll_assess:
                WebViewActivity.startActNormal(this, "智能评估",
                        "http://help.example/html/help/match_intro_assess.html");
                break;

            case R.id.ll_scheme:
                WebViewActivity.startActNormal(this, "线上询单",
                        "http://help.example/html/help/match_intro_pretrial.html");
                break;

            case R.id.ll_pretrial:
                WebViewActivity.startActNormal(this, "实时指导",
                        "http://help.example/html/help/match_intro_guide.html");

            default:
                break;
        }

    }

    public static void startAct(Context context) {
        Intent intent = new Intent(context, SmartChoiceAct.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The alpha is set on the window attributes before super.onCreate sets up the content.
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = 0.95f;
        window.setAttributes(params);

        super.onCreate(savedInstanceState);

        // 判断布局加载完成
        clContentParent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // 执行动画
                showAnimationIn();

                // Removed after the first callback so that later layout passes do not replay the
                // entry animation.
                clContentParent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_smart_choice;
    }

    private final int ANIMATION_DURATION_100 = 100;
    private final int ANIMATION_DURATION_300 = 300;
    private final int ANIMATION_DURATION_500 = 500;

    /**
     * Gap between the credit button's bottom edge, as given by getBottom relative to its own
     * parent, and the root layout's height. For example, a 1600 px root with a button bottom at
     * 1000 gives 600, and the same offset is used for all three buttons.
     */
    private float getTranslationY() {
        final int parentHeight = clContentParent.getHeight();
        final int distanceFromBottomToParentTop = tvBtnLoanCredit.getBottom();
        float translationY = parentHeight - distanceFromBottomToParentTop;

        return translationY;
    }

    /**
     * 显示动画（进入）
     */
    private void showAnimationIn() {
        // 第一个
        ObjectAnimator animator01 = ObjectAnimator.ofFloat(tvBtnLoanCredit, "translationY", getTranslationY(), 0);
        animator01.setDuration(100);
        animator01.setInterpolator(new DecelerateInterpolator());
        ObjectAnimator alpha01 = ObjectAnimator.ofFloat(tvBtnLoanCredit, "alpha", 0.0f, 1.0f);
        alpha01.setDuration(100);

        // 第二个
        ObjectAnimator animator02 = ObjectAnimator.ofFloat(tvBtnCarPledge, "translationY", getTranslationY(), 0);
        animator02.setDuration(300);
        animator02.setInterpolator(new DecelerateInterpolator());
        ObjectAnimator alpha02 = ObjectAnimator.ofFloat(tvBtnCarPledge, "alpha", 0.0f, 1.0f);
        alpha02.setDuration(300);

        // 第三个
        ObjectAnimator animator03 = ObjectAnimator.ofFloat(tvBtnHousePledge, "translationY", getTranslationY(), 0);
        animator03.setDuration(500);
        animator03.setInterpolator(new DecelerateInterpolator());
        ObjectAnimator alpha03 = ObjectAnimator.ofFloat(tvBtnHousePledge, "alpha", 0.0f, 1.0f);
        alpha03.setDuration(500);

        // 同步执行Animator
        AnimatorSet sets = new AnimatorSet();
        sets.play(animator01).with(alpha01)
                .with(animator02).with(alpha02)
                .with(animator03).with(alpha03);

        sets.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Visibility is forced on when the set starts, so the buttons appear even if the
                // layout keeps them hidden until then.
                tvBtnLoanCredit.setVisibility(View.VISIBLE);
                tvBtnCarPledge.setVisibility(View.VISIBLE);
                tvBtnHousePledge.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        sets.start();
    }

    /**
     * 显示动画（消失）
     */
    private void showAnimationOut() {
        // 第一个
        ObjectAnimator animator01 = ObjectAnimator.ofFloat(tvBtnLoanCredit, "translationY", 0, getTranslationY());
        animator01.setDuration(500);
        animator01.setInterpolator(new DecelerateInterpolator());
        ObjectAnimator alpha01 = ObjectAnimator.ofFloat(tvBtnLoanCredit, "alpha", 1.0f, 0.0f);
        alpha01.setDuration(500);

        // 第二个
        ObjectAnimator animator02 = ObjectAnimator.ofFloat(tvBtnCarPledge, "translationY", 0, getTranslationY());
        animator02.setDuration(300);
        animator02.setInterpolator(new DecelerateInterpolator());
        ObjectAnimator alpha02 = ObjectAnimator.ofFloat(tvBtnCarPledge, "alpha", 1.0f, 0.0f);
        alpha02.setDuration(300);

        // 第三个
        ObjectAnimator animator03 = ObjectAnimator.ofFloat(tvBtnHousePledge, "translationY", 0, getTranslationY());
        animator03.setDuration(100);
        animator03.setInterpolator(new DecelerateInterpolator());
        ObjectAnimator alpha03 = ObjectAnimator.ofFloat(tvBtnHousePledge, "alpha", 1.0f, 0.0f);
        alpha03.setDuration(100);

        // 同步执行Animator
        AnimatorSet sets = new AnimatorSet();
        sets.play(animator01).with(alpha01)
                .with(animator02).with(alpha02)
                .with(animator03).with(alpha03);

        sets.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // finish runs only when the longest animator ends, so the buttons have left the
                // screen before it closes.
                finish();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        sets.start();
    }
}
