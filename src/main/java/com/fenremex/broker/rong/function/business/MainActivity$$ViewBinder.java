/*
 * Binds MainActivity's two annotated view fields by looking up R.id.manager_count and
 * R.id.pager_main in the source and casting each, failing with the quoted field name if a view is
 * missing. unbind nulls both fields so the activity drops its view references.
 */
package com.fenremex.broker.rong.function.business;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.widget.NoScrollViewPager;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.manager_count, "field 'managerCount'");
    target.managerCount = (LinearLayout) finder.castView(view, R.id.manager_count, "field 'managerCount'");
    view = (View) finder.findRequiredView(source, R.id.pager_main, "field 'pagerMain'");
    target.pagerMain = (NoScrollViewPager) finder.castView(view, R.id.pager_main, "field 'pagerMain'");
  }

  @Override public void unbind(T target) {
    target.managerCount = null;
    target.pagerMain = null;
  }
}
