/*
 * Binds a GridCityHolder's hint text and city grid from its item view, and clears both fields
 * again on unbind.
 */
package com.fenremex.broker.rong.function.business.common.city.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.business.common.city.MyGridView;

public class CitySelectListAdapter$GridCityHolder$$ViewBinder<T extends CitySelectListAdapter.GridCityHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent, so the
    // holder's layout must contain both recentHint and recent_city.
    view = finder.findRequiredView(source, R.id.recentHint, "field 'tvHint'");
    target.tvHint = finder.castView(view, R.id.recentHint, "field 'tvHint'");
    view = finder.findRequiredView(source, R.id.recent_city, "field 'gvCity'");
    target.gvCity = finder.<MyGridView>castView(view, R.id.recent_city, "field 'gvCity'");
  }

  /**
   * Dropping both references lets the views be released once the holder is unbound.
   */
  @Override public void unbind(T target) {
    target.tvHint = null;
    target.gvCity = null;
  }
}
