/*
 * Wires BackComitActivity to its inflated views. bind looks up each required view by id and casts
 * it into the activity's field. It also routes button clicks to the activity's onClick. unbind
 * clears the two text fields; the button has no field, so there is nothing to clear for it.
 */
package com.fenremex.broker.rong.function.business.property;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenremex.broker.rong.R;

public class BackComitActivity$$ViewBinder<T extends BackComitActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_back_comit_type, "field 'mTvType'");
    target.mTvType = finder.castView(view, R.id.tv_back_comit_type, "field 'mTvType'");
    view = finder.findRequiredView(source, R.id.tv_back_comit_order, "field 'mTvOrder'");
    target.mTvOrder = finder.castView(view, R.id.tv_back_comit_order, "field 'mTvOrder'");
    view = finder.findRequiredView(source, R.id.bt_back_comit, "method 'onClick'");
    // Debounced, so a quick second tap is ignored until the first one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mTvType = null;
    target.mTvOrder = null;
  }
}
