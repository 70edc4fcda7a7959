/*
 * Connects MyToolsAct's views to its fields and sends taps to its onClick. bind finds each view by
 * id in source and casts it to the field's type. For the city label, the five tool tiles and the
 * back button, it also installs a DebouncingOnClickListener that forwards the tap to
 * target.onClick, so one handler serves all seven views.
 */
package com.fenremex.broker.rong.function.business.home.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.google.android.flexbox.FlexboxLayout;
import com.fenremex.broker.rong.R;

public class MyToolsAct$$ViewBinder<T extends MyToolsAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    // The quoted text names both the field and the method, so the error for a missing view covers
    // both uses of that id.
    view = finder.findRequiredView(source, R.id.ab_action, "field 'tvCity' and method 'onClick'");
    target.tvCity = finder.castView(view, R.id.ab_action, "field 'tvCity'");
    // DebouncingOnClickListener drops taps that come in quick succession, so a fast double tap
    // does not start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_layout_house_query, "field 'flLayoutHouseQuery' and method 'onClick'");
    target.flLayoutHouseQuery = finder.castView(view, R.id.fl_layout_house_query, "field 'flLayoutHouseQuery'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_layout_booking, "field 'flLayoutBooking' and method 'onClick'");
    target.flLayoutBooking = finder.castView(view, R.id.fl_layout_booking, "field 'flLayoutBooking'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_layout_loan_calc, "field 'flLayoutLoanCalc' and method 'onClick'");
    target.flLayoutLoanCalc = finder.castView(view, R.id.fl_layout_loan_calc, "field 'flLayoutLoanCalc'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_layout_transfer_tax, "field 'flLayoutTransferTax' and method 'onClick'");
    target.flLayoutTransferTax = finder.castView(view, R.id.fl_layout_transfer_tax, "field 'flLayoutTransferTax'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_layout_office_query, "field 'flLayoutOfficeQuery' and method 'onClick'");
    target.flLayoutOfficeQuery = finder.castView(view, R.id.fl_layout_office_query, "field 'flLayoutOfficeQuery'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    // The flexbox container is only stored in its field; no click handler is attached to it.
    view = finder.findRequiredView(source, R.id.flex_box_layout, "field 'mFlexboxLayout'");
    target.mFlexboxLayout = finder.castView(view, R.id.flex_box_layout, "field 'mFlexboxLayout'");
    // The back button has no field, so it is looked up only to attach its listener, and unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tool_bar_btn_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay attached to their
   * views.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.tvCity = null;
    target.flLayoutHouseQuery = null;
    target.flLayoutBooking = null;
    target.flLayoutLoanCalc = null;
    target.flLayoutTransferTax = null;
    target.flLayoutOfficeQuery = null;
    target.mFlexboxLayout = null;
  }
}
