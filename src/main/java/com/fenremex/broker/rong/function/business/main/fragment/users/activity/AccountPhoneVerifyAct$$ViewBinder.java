/*
 * Connects AccountPhoneVerifyAct to its inflated layout. bind looks up each view by resource id,
 * casts it to the declared field type and stores it on the activity. It then attaches debounced
 * click listeners to the get-code, back and verify buttons, and each listener forwards to the
 * activity's single onClick. unbind clears the six view fields but leaves the listeners on the
 * views.
 */
package com.fenremex.broker.rong.function.business.main.fragment.users.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.widget.StatusView;

public class AccountPhoneVerifyAct$$ViewBinder<T extends AccountPhoneVerifyAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description in its message if the id is missing from
    // the layout, so every view bound here must exist in the layout.
    view = finder.findRequiredView(source, R.id.title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.v_divider, "field 'mDividerOfTitlebar'");
    target.mDividerOfTitlebar = view;
    view = finder.findRequiredView(source, R.id.tv_mobile_old, "field 'tvMobileOld'");
    target.tvMobileOld = finder.castView(view, R.id.tv_mobile_old, "field 'tvMobileOld'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'etCode'");
    target.etCode = finder.castView(view, R.id.et_code, "field 'etCode'");
    view = finder.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onClick'");
    target.btnGetCode = finder.castView(view, R.id.btn_get_code, "field 'btnGetCode'");
    // The get-code button is both a field and a click source, so the view found for the field is
    // reused for the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.status_view, "field 'mStatusView'");
    target.mStatusView = finder.castView(view, R.id.status_view, "field 'mStatusView'");
    view = finder.findRequiredView(source, R.id.tool_bar_btn_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_verify_mobile, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.mDividerOfTitlebar = null;
    target.tvMobileOld = null;
    target.etCode = null;
    target.btnGetCode = null;
    target.mStatusView = null;
  }
}
