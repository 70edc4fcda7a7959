/*
 * Wires up NewProductFragment's two tab CheckedTextViews and its search view. bind looks up each
 * required view in source, casts the two tabs into the target's fields, and routes clicks on all
 * three views to clickView. unbind clears the two tab fields, so the fragment must not use them
 * after that call.
 */
package com.fenremex.broker.rong.function.business.product.fragment;

import android.view.View;
import android.widget.CheckedTextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenremex.broker.rong.R;

public class NewProductFragment$$ViewBinder<T extends NewProductFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * target is final because the three anonymous listeners capture it. Each listener passes the
   * clicked view to clickView, which chooses its action from that view's id.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.ctv_tab_01, "field 'ctvTab01' and method 'clickView'");
    target.ctvTab01 = (CheckedTextView) finder.castView(view, R.id.ctv_tab_01, "field 'ctvTab01'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ctv_tab_02, "field 'ctvTab02' and method 'clickView'");
    target.ctvTab02 = (CheckedTextView) finder.castView(view, R.id.ctv_tab_02, "field 'ctvTab02'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // The search view has no field, so it is only looked up and given a listener, and unbind has
    // nothing to clear for it.
    view = (View) finder.findRequiredView(source, R.id.tv_search, "method 'clickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.ctvTab01 = null;
    target.ctvTab02 = null;
  }
}
