/*
 * Looks up the list view and the refresh layout in the given source by resource ID and stores them
 * into the activity's fields, then clears both on unbind; findRequiredView fails with the quoted
 * field description when a view is absent from the layout.
 */
package com.fenremex.broker.rong.function.business.home.estatetools.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fenremex.broker.rong.R;

public class FreeQueryDetailActivity$$ViewBinder<T extends FreeQueryDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.chadang_detail_list, "field 'mLvList'");
    target.mLvList = (ListView) finder.castView(view, R.id.chadang_detail_list, "field 'mLvList'");
    view = (View) finder.findRequiredView(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'");
    target.mSmartRefreshLayout = (SmartRefreshLayout) finder.castView(view, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'");
  }

  /**
   * Dropping both references lets the activity's views be released once the activity is unbound.
   */
  @Override public void unbind(T target) {
    target.mLvList = null;
    target.mSmartRefreshLayout = null;
  }
}
