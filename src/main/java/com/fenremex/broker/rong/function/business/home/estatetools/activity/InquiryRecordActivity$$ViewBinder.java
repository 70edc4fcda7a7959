/*
 * Binds the delete button to mBtDelete and also sends its clicks, debounced against rapid repeats,
 * to the activity's onClick. findRequiredView makes binding fail if the layout lacks the button;
 * unbind nulls mBtDelete but leaves the click listener on the view.
 */
package com.fenremex.broker.rong.function.business.home.estatetools.activity;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenremex.broker.rong.R;

public class InquiryRecordActivity$$ViewBinder<T extends InquiryRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bt_inquiry_record_delete, "field 'mBtDelete' and method 'onClick'");
    target.mBtDelete = finder.castView(view, R.id.bt_inquiry_record_delete, "field 'mBtDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mBtDelete = null;
  }
}
