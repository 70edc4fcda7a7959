/*
 * Wires a FastLoginFrg to its inflated layout. bind looks up each view by resource id through the
 * ButterKnife Finder and casts it into the matching field on the target. It also attaches click
 * listeners that all forward to the target's single onClick. unbind clears the view fields again,
 * so bind must run before the target touches any of them.
 */
package com.fenremex.broker.rong.function.business.login.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenremex.broker.rong.R;

public class FastLoginFrg$$ViewBinder<T extends com.fenremex.broker.rong.function.business.login.fragment.FastLoginFrg> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string is what ButterKnife reports when a required view cannot be found
        // in the source.
        view = finder.findRequiredView(source, R.id.user_avatar, "field 'civUserAvatar'");
        target.civUserAvatar = finder.castView(view, R.id.user_avatar, "field 'civUserAvatar'");
        view = finder.findRequiredView(source, R.id.et_account, "field 'etAccount'");
        target.etAccount = finder.castView(view, R.id.et_account, "field 'etAccount'");
        view = finder.findRequiredView(source, R.id.et_verify_code, "field 'etVerifyCode'");
        target.etVerifyCode = finder.castView(view, R.id.et_verify_code, "field 'etVerifyCode'");
        view = finder.findRequiredView(source, R.id.btn_get_verify_code, "field 'btnGetVerifyCode' and method 'onClick'");
        target.btnGetVerifyCode = finder.castView(view, R.id.btn_get_verify_code, "field 'btnGetVerifyCode'");
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_fast_login, "field 'btnFastLogin' and method 'onClick'");
        target.btnFastLogin = finder.castView(view, R.id.btn_fast_login, "field 'btnFastLogin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The normal-mode switch gets only a click handler and no field, so unbind clears five
        // fields, not six.
        view = finder.findRequiredView(source, R.id.btn_normal_login_mode, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the target's references are cleared; the click listeners stay attached to the views
        // themselves.
        target.civUserAvatar = null;
        target.etAccount = null;
        target.etVerifyCode = null;
        target.btnGetVerifyCode = null;
        target.btnFastLogin = null;
    }
}
