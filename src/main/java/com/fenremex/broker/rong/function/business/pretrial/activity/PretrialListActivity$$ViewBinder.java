/*
 * Connects the pretrial list layout to the fields of a PretrialListActivity and sends clicks on
 * the two tabs and the back button to its onClick. Each view is looked up by id, cast when the
 * field is narrower than View, and stored on the target; unbind later clears those fields.
 */
package com.fenremex.broker.rong.function.business.pretrial.activity;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenremex.broker.rong.R;

public class PretrialListActivity$$ViewBinder<T extends PretrialListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field in ButterKnife's error if the id is missing or has
    // the wrong view type.
    view = finder.findRequiredView(source, R.id.title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.v_divider, "field 'vDividerOfTitleBar'");
    target.vDividerOfTitleBar = view;
    view = finder.findRequiredView(source, R.id.text_tab_01, "field 'textTab01' and method 'onClick'");
    target.textTab01 = finder.castView(view, R.id.text_tab_01, "field 'textTab01'");
    // Repeated clicks that arrive in quick succession are collapsed into a single onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.indicator_tab_01, "field 'indicatorTab01'");
    target.indicatorTab01 = view;
    view = finder.findRequiredView(source, R.id.text_tab_02, "field 'textTab02' and method 'onClick'");
    target.textTab02 = finder.castView(view, R.id.text_tab_02, "field 'textTab02'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.indicator_tab_02, "field 'indicatorTab02'");
    target.indicatorTab02 = view;
    // The back button is bound only for its click, so no field holds it and unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.tool_bar_btn_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.vDividerOfTitleBar = null;
    target.textTab01 = null;
    target.indicatorTab01 = null;
    target.textTab02 = null;
    target.indicatorTab02 = null;
  }
}
