/*
 * Binds the document number input to mEdDocNo and routes clicks on the search button to the
 * activity's onClick through a DebouncingOnClickListener, which drops rapid repeat clicks. unbind
 * clears only the field; the button's listener stays attached to the view.
 */
package com.fenremex.broker.rong.function.business.home.estatetools.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenremex.broker.rong.R;

public class DocSearchActivity$$ViewBinder<T extends DocSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ed_doc_search_no, "field 'mEdDocNo'");
    target.mEdDocNo = finder.castView(view, R.id.ed_doc_search_no, "field 'mEdDocNo'");
    view = finder.findRequiredView(source, R.id.bt_doc_search, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mEdDocNo = null;
  }
}
