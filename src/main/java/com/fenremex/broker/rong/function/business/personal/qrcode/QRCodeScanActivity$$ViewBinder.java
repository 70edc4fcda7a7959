/*
 * Wires the scan screen's views to the activity. It fills the title, the divider and the
 * permission-denied panel, and it hooks four clickable views to the activity's single onClick.
 * onClick tells them apart by view id. Unbind clears only the three fields; the click listeners
 * stay on their views.
 */
package com.fenremex.broker.rong.function.business.personal.qrcode;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenremex.broker.rong.R;

public class QRCodeScanActivity$$ViewBinder<T extends QRCodeScanActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup fails at bind time if the layout lacks the id, instead of leaving a
    // null field for later.
    view = finder.findRequiredView(source, R.id.title, "field 'tvHeaderTitle'");
    target.tvHeaderTitle = finder.castView(view, R.id.title, "field 'tvHeaderTitle'");
    view = finder.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
    // The divider is kept as a plain View with no cast.
    target.vDivider = view;
    view = finder.findRequiredView(source, R.id.ll_layout_permission_denied, "field 'llLayoutPermissionDenied'");
    target.llLayoutPermissionDenied = finder.castView(view, R.id.ll_layout_permission_denied, "field 'llLayoutPermissionDenied'");
    view = finder.findRequiredView(source, R.id.tool_bar_btn_back, "method 'onClick'");
    // DebouncingOnClickListener drops a second click that arrives before the first is handled.
    // This keeps a double tap on back, input, gallery or help from running twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The manual-entry, gallery and help views use the same wrapper and all land in onClick.
    view = finder.findRequiredView(source, R.id.tv_input, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_gallery, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_help, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The listeners hold the target; nulling the fields only drops the activity's references to
    // the views.
    target.tvHeaderTitle = null;
    target.vDivider = null;
    target.llLayoutPermissionDenied = null;
  }
}
