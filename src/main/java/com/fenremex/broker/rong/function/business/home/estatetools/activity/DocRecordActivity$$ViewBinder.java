/*
 * Binds DocRecordActivity's list view and content layout by id into mLvList and mLayoutBase with
 * ButterKnife. A missing id fails with the quoted field name, and unbind sets both fields back to
 * null.
 */
package com.fenremex.broker.rong.function.business.home.estatetools.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.widget.BaseContentLayout;

public class DocRecordActivity$$ViewBinder<T extends com.fenremex.broker.rong.function.business.home.estatetools.activity.DocRecordActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_chadang, "field 'mLvList'");
    target.mLvList = finder.castView(view, R.id.lv_chadang, "field 'mLvList'");
    view = finder.findRequiredView(source, R.id.layout_chadang_content, "field 'mLayoutBase'");
    target.mLayoutBase = finder.castView(view, R.id.layout_chadang_content, "field 'mLayoutBase'");
  }

  @Override public void unbind(T target) {
    target.mLvList = null;
    target.mLayoutBase = null;
  }
}
