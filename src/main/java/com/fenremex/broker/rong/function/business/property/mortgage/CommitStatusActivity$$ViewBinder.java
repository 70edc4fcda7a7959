/*
 * Extends the base binder. bind calls super first so the inherited fields are bound, then binds
 * the three text fields, the next button and last_page. A debouncing listener on next forwards
 * taps to the activity's onClick. unbind lets the base clear its fields first, then sets this
 * class's five fields to null.
 */
package com.fenremex.broker.rong.function.business.property.mortgage;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenremex.broker.rong.R;

public class CommitStatusActivity$$ViewBinder<T extends CommitStatusActivity> extends MortgageBaseActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.et_name, "field 'et_name'");
    target.et_name = finder.castView(view, R.id.et_name, "field 'et_name'");
    view = finder.findRequiredView(source, R.id.et_id, "field 'et_id'");
    target.et_id = finder.castView(view, R.id.et_id, "field 'et_id'");
    view = finder.findRequiredView(source, R.id.et_housenum, "field 'et_housenum'");
    target.et_housenum = finder.castView(view, R.id.et_housenum, "field 'et_housenum'");
    // Each of these ids is required; binding throws if the layout lacks one.
    view = finder.findRequiredView(source, R.id.next, "field 'next' and method 'onClick'");
    target.next = finder.castView(view, R.id.next, "field 'next'");
    // A debouncing listener makes rapid repeated taps on next trigger onClick only once rather
    // than once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.last_page, "field 'last_page'");
    target.last_page = finder.castView(view, R.id.last_page, "field 'last_page'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.et_name = null;
    target.et_id = null;
    target.et_housenum = null;
    target.next = null;
    target.last_page = null;
  }
}
