/*
 * Looks up the location hint, the city label and the progress bar in a LocateCityHolder's item
 * view and assigns them to its fields. Unbind clears the same three fields.
 */
package com.fenremex.broker.rong.function.business.common.city.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenremex.broker.rong.R;

public class CitySelectListAdapter$LocateCityHolder$$ViewBinder<T extends CitySelectListAdapter.LocateCityHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Every lookup is required. If the layout lacks locateHint, lng_city or pbLocate, bind fails
    // instead of leaving that field null.
    view = finder.findRequiredView(source, R.id.locateHint, "field 'tvLocateHint'");
    target.tvLocateHint = finder.<TextView>castView(view, R.id.locateHint, "field 'tvLocateHint'");
    view = finder.findRequiredView(source, R.id.lng_city, "field 'tvCity'");
    target.tvCity = finder.castView(view, R.id.lng_city, "field 'tvCity'");
    view = finder.findRequiredView(source, R.id.pbLocate, "field 'progress'");
    target.progress = finder.<ProgressBar>castView(view, R.id.pbLocate, "field 'progress'");
  }

  /**
   * Clears exactly the fields that bind set, so the holder keeps no view references afterwards.
   */
  @Override public void unbind(T target) {
    target.tvLocateHint = null;
    target.tvCity = null;
    target.progress = null;
  }
}
