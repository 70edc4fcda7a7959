/*
 * Shows a full-screen, untitled dialog with a transparent background that offers three loan types.
 * On show, the three buttons slide down into place; before the dialog closes, they slide back up
 * and fade out. The constructor builds the dialog and routes every clickable view to this class's
 * onClick. A tap on the backdrop runs the animated dismiss. A tap on a loan button closes the
 * dialog at once and starts an asynchronous check, which opens either the asset screen with the
 * chosen type code or the not-supported screen.
 */
package com.fenremex.broker.rong.function.business.dialog;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import com.fenremex.broker.rong.App;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.business.smart.activity.CustomerAssetAct;
import com.fenremex.broker.rong.function.business.smart.activity.CustomerAssetNotSupportAct;
import com.fenremex.broker.rong.request.RequestParameter;
import com.fenremex.broker.rong.request.bean.BooleanResultInfo;
import com.fenremex.broker.rong.request.rxandroid.MySubscriber;
import com.fenremex.broker.rong.utils.DensityUtils;
import com.fenremex.broker.rong.utils.SystemUtility;

/**
 * 立即借款
 */
public class StartLoanDialog implements View.OnClickListener {

    /**
     * Used to build the dialog, and later, inside the request callback, to start the next activity
     * after the dialog has already closed.
     */
    private Context mContext;
    /**
     * Created once in init and reused by every show and dismiss call.
     */
    private Dialog dialog;

    private View parentView;
    private TextView btnCreditLoan;
    private TextView btnPledgeHouse;
    private TextView btnPledgeCar;

    /**
     * These durations stagger the buttons. On entry, the credit, house and car buttons take 200,
     * 300 and 400 ms. On exit the order reverses, so the car button leaves in 200 ms and the
     * credit button in 400 ms.
     */
    private final int ANIM_DURATION_S = 200;
    private final int ANIM_DURATION_M = 300;
    private final int ANIM_DURATION_L = 400;

    /**
     * Sets how far above its laid-out position each button starts on entry and ends on exit. The
     * credit and car buttons use 100dp; the house button uses LARGE_DISTANCE, which is 100dp +
     * 32dp = 132dp.
     */
    private final float SMALL_DISTANCE = DensityUtils.dp2px(100.f);
    private final float LARGE_DISTANCE = SMALL_DISTANCE + DensityUtils.dp2px(32.0f);

    // 动画
    private AnimatorSet setIn;
    /**
     * Kept as fields so that show and dismiss can check isRunning and ignore a repeat call while
     * their animation is still playing.
     */
    private AnimatorSet setOut;

    public StartLoanDialog(Context context) {
        mContext = context;
        init();
    }

    /**
     * Runs once, from the constructor, so the views exist before any show or dismiss call.
     */
    private void init() {
        dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(loadView());
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.CENTER);
        // Sizes the window to the full screen so the cl_parent backdrop covers it, and any tap
        // outside the buttons lands on the backdrop.
        window.setLayout(SystemUtility.getScreenWidth(), SystemUtility.getScreenHeight());
    }

    private View loadView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_start_loan, null);
        parentView = view.findViewById(R.id.cl_parent);
        btnCreditLoan = (TextView) view.findViewById(R.id.tv_pop_btn_credit_loan);
        btnPledgeHouse = (TextView) view.findViewById(R.id.tv_pop_btn_pledge_house);
        btnPledgeCar = (TextView) view.findViewById(R.id.tv_pop_btn_pledge_car);
        // All four views share this listener, and onClick tells them apart by id.
        parentView.setOnClickListener(this);
        btnCreditLoan.setOnClickListener(this);
        btnPledgeHouse.setOnClickListener(this);
        btnPledgeCar.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cl_parent:
                // The backdrop uses the animated dismiss, so the dialog closes only when the exit
                // set ends.
                dismiss();
                break;
            case R.id.tv_pop_btn_credit_loan:
                // 0: 信用贷
                checkCustomerAssetWhetherSupport(0);
                // Closes immediately with no exit animation. The request keeps running, and its
                // callback uses mContext rather than the dialog.
                dialog.dismiss();
                break;
            case R.id.tv_pop_btn_pledge_car:
                // 2: 车抵押
                checkCustomerAssetWhetherSupport(2);
                dialog.dismiss();
                break;
            case R.id.tv_pop_btn_pledge_house:
                // 1: 房抵押
                checkCustomerAssetWhetherSupport(1);
                dialog.dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Builds a new set on each show. Every animator has an explicit start value, so the buttons
     * always restart from their negative offset and 0.4 alpha, whatever position and alpha the
     * last exit left them at.
     */
    private void animIn() {
        ObjectAnimator translationY01 = ObjectAnimator.ofFloat(btnCreditLoan, "translationY"
                , -SMALL_DISTANCE, 0);
        translationY01.setDuration(ANIM_DURATION_S);
        ObjectAnimator alpha01 = ObjectAnimator.ofFloat(btnCreditLoan, "alpha"
                , 0.4f, 1);
        alpha01.setDuration(ANIM_DURATION_S);

        ObjectAnimator translationY02 = ObjectAnimator.ofFloat(btnPledgeHouse, "translationY"
                , -LARGE_DISTANCE, 0);
        translationY02.setDuration(ANIM_DURATION_M);
        ObjectAnimator alpha02 = ObjectAnimator.ofFloat(btnPledgeHouse, "alpha"
                , 0.4f, 1);
        alpha02.setDuration(ANIM_DURATION_M);

        ObjectAnimator translationY03 = ObjectAnimator.ofFloat(btnPledgeCar, "translationY"
                , -SMALL_DISTANCE, 0);
        translationY03.setDuration(ANIM_DURATION_L);
        ObjectAnimator alpha03 = ObjectAnimator.ofFloat(btnPledgeCar, "alpha"
                , 0.4f, 1);
        alpha03.setDuration(ANIM_DURATION_L);

        setIn = new AnimatorSet();
        setIn.playTogether(translationY01, alpha01, translationY02, alpha02, translationY03, alpha03);
        setIn.setInterpolator(new DecelerateInterpolator());
        // Blocks the buttons during entry and makes them clickable again only when entry ends.
        // This is also the only place that restores clickability after the exit listener turns it
        // off.
        setIn.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                btnPledgeHouse.setClickable(false);
                btnPledgeCar.setClickable(false);
                btnCreditLoan.setClickable(false);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                btnCreditLoan.setClickable(true);
                btnPledgeCar.setClickable(true);
                btnPledgeHouse.setClickable(true);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        setIn.start();
    }

    /**
     * A null listener is ignored, so this method cannot clear a listener that is already set. The
     * listener fires for both the animated and the direct dismissals.
     */
    public void setDismissListener(DialogInterface.OnDismissListener dismissListener) {
        if (dialog != null && dismissListener != null) {
            dialog.setOnDismissListener(dismissListener);
        }
    }

    public void show() {
        if (dialog != null) {
            // Ignores show while the entry is still running, so a quick second call does not
            // restart it. dialog.show runs before animIn so that the buttons are attached when
            // they animate.
            if (setIn != null && setIn.isRunning()) {
                return;
            }
            dialog.show();
            animIn();
        }
    }

    public void dismiss() {
        if (dialog != null) {
            // Ignores dismiss while the exit set is running, so repeated backdrop taps do not
            // stack exit animations.
            if (setOut != null && setOut.isRunning()) {
                return;
            }

            ObjectAnimator translationY01 = ObjectAnimator.ofFloat(btnCreditLoan, "translationY"
                    , 0, -SMALL_DISTANCE);
            translationY01.setDuration(ANIM_DURATION_L);
            ObjectAnimator alpha01 = ObjectAnimator.ofFloat(btnCreditLoan, "alpha"
                    , 1, 0);
            alpha01.setDuration(ANIM_DURATION_L);

            ObjectAnimator translationY02 = ObjectAnimator.ofFloat(btnPledgeHouse, "translationY"
                    , 0, -LARGE_DISTANCE);
            translationY02.setDuration(ANIM_DURATION_M);
            ObjectAnimator alpha02 = ObjectAnimator.ofFloat(btnPledgeHouse, "alpha"
                    , 1, 0);
            alpha02.setDuration(ANIM_DURATION_M);

            ObjectAnimator translationY03 = ObjectAnimator.ofFloat(btnPledgeCar, "translationY"
                    , 0, -SMALL_DISTANCE);
            translationY03.setDuration(ANIM_DURATION_S);
            ObjectAnimator alpha03 = ObjectAnimator.ofFloat(btnPledgeCar, "alpha"
                    , 1, 0);
            alpha03.setDuration(ANIM_DURATION_S);

            setOut = new AnimatorSet();
            setOut.playTogether(translationY01, alpha01, translationY02, alpha02, translationY03, alpha03);
            setOut.setInterpolator(new DecelerateInterpolator());
            setOut.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    btnCreditLoan.setClickable(false);
                    btnPledgeCar.setClickable(false);
                    btnPledgeHouse.setClickable(false);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // The real dismissal happens only here, at the end of the exit. The buttons
                    // stay unclickable after it until the next entry finishes.
                    dialog.dismiss();
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            setOut.start();
        }
    }

    /**
     * 是否支持智能匹配
     */
    private void checkCustomerAssetWhetherSupport(final int productType) {
        // Only onMyNext is overridden. A true result opens CustomerAssetAct with the product type
        // code and an empty string; false opens CustomerAssetNotSupportAct.
        App.getInstance().getKuaiGeApi().canUseIntelligentMatch(RequestParameter.canUseIntelligentMatch())
                .compose(App.getInstance().applySchedulers())
                .subscribe(new MySubscriber<BooleanResultInfo>() {
                    @Override
                    protected void onMyNext(BooleanResultInfo booleanResultInfo) {
                        if (booleanResultInfo.getData()) {
                            CustomerAssetAct.startAct(mContext, productType, "");
                        } else {
                            CustomerAssetNotSupportAct.startAct(mContext);
                        }
                    }
                });
    }
}
