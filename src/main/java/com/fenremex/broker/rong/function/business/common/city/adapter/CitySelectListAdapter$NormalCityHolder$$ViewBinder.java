/*
 * Fills a NormalCityHolder's name text and divider line from its item view, and clears both on
 * unbind.
 */
package com.fenremex.broker.rong.function.business.common.city.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenremex.broker.rong.R;

public class CitySelectListAdapter$NormalCityHolder$$ViewBinder<T extends CitySelectListAdapter.NormalCityHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name, "field 'tvName'");
    target.tvName = finder.<TextView>castView(view, R.id.name, "field 'tvName'");
    // The divider field is a plain View, so the found view is assigned without a cast.
    view = finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.viewLine = view;
  }

  @Override public void unbind(T target) {
    target.tvName = null;
    target.viewLine = null;
  }
}
