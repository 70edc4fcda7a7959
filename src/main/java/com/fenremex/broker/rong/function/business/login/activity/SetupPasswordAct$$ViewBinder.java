/*
 * Connects the views of the set-password screen to fields of its activity, and routes clicks on
 * two of those views to the activity's onClick. In bind, each view is looked up in the source by
 * its layout id and cast to the declared field type. The description string is only used to name
 * the field in the error raised when a view is absent. Two views also receive click listeners that
 * forward to target.onClick. unbind clears every field set in bind, so bind must run before any of
 * those fields are used.
 */
package com.fenremex.broker.rong.function.business.login.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenremex.broker.rong.R;

public class SetupPasswordAct$$ViewBinder<T extends SetupPasswordAct>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails at once with a message naming the field if the layout has no view
        // with this id, so a renamed or removed id fails when the screen opens rather than later.
        view = finder.findRequiredView(source, R.id.tool_bar_btn_back, "field 'mToolBarBtnBack'");
        target.mToolBarBtnBack = finder.castView(view, R.id.tool_bar_btn_back, "field 'mToolBarBtnBack'");
        view = finder.findRequiredView(source, R.id.title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.v_divider, "field 'mDivider'");
        // mDivider is declared as a plain View, so the found view is stored without a cast.
        target.mDivider = view;
        view = finder.findRequiredView(source, R.id.et_true_name, "field 'etTrueName'");
        target.etTrueName = finder.castView(view, R.id.et_true_name, "field 'etTrueName'");
        view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
        target.etPassword = finder.castView(view, R.id.et_password, "field 'etPassword'");
        view = finder.findRequiredView(source, R.id.ctv_show_pwd, "field 'ctvShowPwd' and method 'onClick'");
        target.ctvShowPwd = finder.castView(view, R.id.ctv_show_pwd, "field 'ctvShowPwd'");
        // The debouncing listener ignores quick repeat clicks, so one tap on the show-password
        // toggle flips visibility only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.et_invite_code, "field 'etInviteCode'");
        target.etInviteCode = finder.castView(view, R.id.et_invite_code, "field 'etInviteCode'");
        view = finder.findRequiredView(source, R.id.rl_layout_invite_code, "field 'rlLayoutInviteCode'");
        target.rlLayoutInviteCode = finder.castView(view, R.id.rl_layout_invite_code, "field 'rlLayoutInviteCode'");
        view = finder.findRequiredView(source, R.id.btn_ensure, "field 'btnEnsure' and method 'onClick'");
        target.btnEnsure = finder.castView(view, R.id.btn_ensure, "field 'btnEnsure'");
        // Without debouncing, a double tap on the ensure button could run saveNameAndPwd twice and
        // send two modify requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mToolBarBtnBack = null;
        target.tvTitle = null;
        target.mDivider = null;
        target.etTrueName = null;
        target.etPassword = null;
        target.ctvShowPwd = null;
        target.etInviteCode = null;
        target.rlLayoutInviteCode = null;
        target.btnEnsure = null;
    }
}
