/*
 * Stores the grid view found by id grid_view in a history row into HistoryHolder.gridView, and
 * sets that field to null in unbind; bind fails if the row lacks the id.
 */
package com.fenremex.broker.rong.function.business.product.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.fenremex.broker.rong.R;

public class LoanAgencyAdapter$HistoryHolder$$ViewBinder<T extends LoanAgencyAdapter.HistoryHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.grid_view, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.grid_view, "field 'gridView'");
  }

  @Override public void unbind(T target) {
    target.gridView = null;
  }
}
