/*
 * Connects DayRedeemActivity to its layout. bind finds each required view by id and casts it into
 * the matching activity field. It also gives the confirm button and the four row layouts debounced
 * click listeners, and every one of them forwards to the activity's single onClick. The day input
 * and the four day marks are only stored, with no listener. unbind sets the six stored fields to
 * null but leaves the click listeners attached to the views.
 */
package com.fenremex.broker.rong.function.business.property.redeem;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenremex.broker.rong.R;

public class DayRedeemActivity$$ViewBinder<T extends com.fenremex.broker.rong.function.business.property.redeem.DayRedeemActivity > implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an error with the quoted description if the layout lacks this id, so
    // a missing view shows up at bind time and not as a later null.
    view = finder.findRequiredView(source, R.id.the_day, "field 'theDay'");
    target.theDay = finder.castView(view, R.id.the_day, "field 'theDay'");
    view = finder.findRequiredView(source, R.id.sure, "field 'sure' and method 'onClick'");
    target.sure = finder.castView(view, R.id.sure, "field 'sure'");
    // A debouncing listener drops a second click that arrives in the same frame, so a quick double
    // tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.day1, "field 'day1'");
    target.day1 = finder.castView(view, R.id.day1, "field 'day1'");
    view = finder.findRequiredView(source, R.id.day2, "field 'day2'");
    target.day2 = finder.castView(view, R.id.day2, "field 'day2'");
    view = finder.findRequiredView(source, R.id.day3, "field 'day3'");
    target.day3 = finder.castView(view, R.id.day3, "field 'day3'");
    view = finder.findRequiredView(source, R.id.day4, "field 'day4'");
    target.day4 = finder.castView(view, R.id.day4, "field 'day4'");
    // The four row layouts are never stored in fields; they are only looked up to attach
    // listeners, so there is nothing to clear for them in unbind.
    view = finder.findRequiredView(source, R.id.layout_first, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_second, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_third, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_four, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the listeners set in bind still hold the target until the views
   * themselves are released.
   */
  @Override public void unbind(T target) {
    target.theDay = null;
    target.sure = null;
    target.day1 = null;
    target.day2 = null;
    target.day3 = null;
    target.day4 = null;
  }
}
