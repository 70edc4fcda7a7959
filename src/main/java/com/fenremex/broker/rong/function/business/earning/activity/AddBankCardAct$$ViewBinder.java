/*
 * Binds AddBankCardAct's annotated fields and click handlers to views found under source. bind
 * looks up each view by id and casts it into the target's field. For five of the views it attaches
 * a DebouncingOnClickListener that forwards to target.onClick, where the view id picks the action.
 * unbind clears the six fields that bind set, but leaves the listeners attached to the views.
 */
package com.fenremex.broker.rong.function.business.earning.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.widget.ClearEditText;

public class AddBankCardAct$$ViewBinder<T extends AddBankCardAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent, so every id used
    // here must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.ab_action, "field 'abAction' and method 'onClick'");
    target.abAction = finder.castView(view, R.id.ab_action, "field 'abAction'");
    // The debouncing listener drops a click that follows another one in quick succession, so a
    // double tap on bind sends one add request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_card_user, "field 'etCardUser'");
    target.etCardUser = finder.castView(view, R.id.et_card_user, "field 'etCardUser'");
    view = finder.findRequiredView(source, R.id.et_card_number, "field 'etCardNumber'");
    target.etCardNumber = finder.castView(view, R.id.et_card_number, "field 'etCardNumber'");
    view = finder.findRequiredView(source, R.id.et_card_phone, "field 'etCardPhone'");
    target.etCardPhone = finder.castView(view, R.id.et_card_phone, "field 'etCardPhone'");
    view = finder.findRequiredView(source, R.id.btn_bind, "field 'btnBind' and method 'onClick'");
    target.btnBind = finder.castView(view, R.id.btn_bind, "field 'btnBind'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back, hint and protocol views get only a click handler and no field, so unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.tool_bar_btn_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_warm_user, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_check_protocol, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.title = null;
    target.abAction = null;
    target.etCardUser = null;
    target.etCardNumber = null;
    target.etCardPhone = null;
    target.btnBind = null;
  }
}
