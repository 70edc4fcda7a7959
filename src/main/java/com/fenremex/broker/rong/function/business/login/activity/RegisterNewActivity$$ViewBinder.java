/*
 * Attaches the registration screen's views to the activity's fields and sends clicks on six views
 * to the activity's one onClick method. bind looks up each id under the given source with the
 * required lookup, so a missing view throws instead of leaving a null field. It casts each view to
 * its field type and, for clickable ids, installs a debouncing listener that passes the clicked
 * view on. unbind nulls the sixteen view fields so the activity stops holding them. The listeners
 * stay on the views.
 */
package com.fenremex.broker.rong.function.business.login.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.widget.ClearEditText;

/**
 * Binder used by ButterKnife for RegisterNewActivity and its subclasses. The fields it writes are
 * package-visible in the activity, which is why it sits in the same package.
 */
public class RegisterNewActivity$$ViewBinder<T extends com.fenremex.broker.rong.function.business.login.activity.RegisterNewActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs once after the layout is set. It must run before onCreate's body touches any field,
   * because every field read there is assigned here.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text is only the description placed in the exception message when the id is
    // absent from the layout.
    view = finder.findRequiredView(source, R.id.rl_header, "field 'rlHeader'");
    target.rlHeader = finder.castView(view, R.id.rl_header, "field 'rlHeader'");
    view = finder.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
    // vDivider and dividerBelowRegisterPic are declared as plain View, so they are assigned
    // without castView.
    target.vDivider = view;
    view = finder.findRequiredView(source, R.id.et_register_name, "field 'etRegisterName'");
    target.etRegisterName = finder.castView(view, R.id.et_register_name, "field 'etRegisterName'");
    view = finder.findRequiredView(source, R.id.et_register_phone, "field 'etRegisterPhone'");
    target.etRegisterPhone = finder.castView(view, R.id.et_register_phone, "field 'etRegisterPhone'");
    view = finder.findRequiredView(source, R.id.et_register_pwd, "field 'etRegisterPwd'");
    target.etRegisterPwd = finder.castView(view, R.id.et_register_pwd, "field 'etRegisterPwd'");
    view = finder.findRequiredView(source, R.id.cb_agree_protocol, "field 'cbAgreeProtocol'");
    target.cbAgreeProtocol = finder.castView(view, R.id.cb_agree_protocol, "field 'cbAgreeProtocol'");
    view = finder.findRequiredView(source, R.id.tv_protocol, "field 'tvProtocol' and method 'onClick'");
    target.tvProtocol = finder.castView(view, R.id.tv_protocol, "field 'tvProtocol'");
    // ButterKnife's debouncing listener drops a second click that arrives before the first has
    // finished dispatching. This keeps a quick double tap from firing onClick twice, for example
    // sending two SMS requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_register_next, "field 'btnRegisterNext' and method 'onClick'");
    target.btnRegisterNext = finder.castView(view, R.id.btn_register_next, "field 'btnRegisterNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_register_sendcode, "field 'tvSendCode' and method 'onClick'");
    target.tvSendCode = finder.castView(view, R.id.tv_register_sendcode, "field 'tvSendCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ed_register_code, "field 'etCode'");
    target.etCode = finder.castView(view, R.id.ed_register_code, "field 'etCode'");
    view = finder.findRequiredView(source, R.id.ctv_show_pwd, "field 'ctvShowPwd' and method 'onClick'");
    target.ctvShowPwd = finder.castView(view, R.id.ctv_show_pwd, "field 'ctvShowPwd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ed_register_invite, "field 'edRegisterInvite'");
    target.edRegisterInvite = finder.castView(view, R.id.ed_register_invite, "field 'edRegisterInvite'");
    view = finder.findRequiredView(source, R.id.ll_pic_verify, "field 'llPicVerify'");
    target.llPicVerify = finder.castView(view, R.id.ll_pic_verify, "field 'llPicVerify'");
    view = finder.findRequiredView(source, R.id.et_register_pic, "field 'etRegisterPic'");
    target.etRegisterPic = finder.castView(view, R.id.et_register_pic, "field 'etRegisterPic'");
    view = finder.findRequiredView(source, R.id.img_pic_verify, "field 'imgPicVerify'");
    target.imgPicVerify = finder.castView(view, R.id.img_pic_verify, "field 'imgPicVerify'");
    view = finder.findRequiredView(source, R.id.divider_below_register_pic, "field 'dividerBelowRegisterPic'");
    target.dividerBelowRegisterPic = view;
    // The back label and the refresh button have no field in the activity. They are looked up only
    // to attach the click listener, which is why their description names just the method.
    view = finder.findRequiredView(source, R.id.tv_header_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_refresh, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the field references only. Listeners set in bind are not removed, so a view that is
   * still alive can still call onClick on the target.
   */
  @Override public void unbind(T target) {
    target.rlHeader = null;
    target.vDivider = null;
    target.etRegisterName = null;
    target.etRegisterPhone = null;
    target.etRegisterPwd = null;
    target.cbAgreeProtocol = null;
    target.tvProtocol = null;
    target.btnRegisterNext = null;
    target.tvSendCode = null;
    target.etCode = null;
    target.ctvShowPwd = null;
    target.edRegisterInvite = null;
    target.llPicVerify = null;
    target.etRegisterPic = null;
    target.imgPicVerify = null;
    target.dividerBelowRegisterPic = null;
  }
}
