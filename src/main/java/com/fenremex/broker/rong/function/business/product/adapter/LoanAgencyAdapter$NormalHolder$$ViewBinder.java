/*
 * Fills a NormalHolder with the circular logo view and the name text view of an agency row, found
 * by resource id and cast to each field's type, and nulls both fields in unbind. Both views are
 * required, so bind fails when either id is missing from the row.
 */
package com.fenremex.broker.rong.function.business.product.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.fenremex.broker.rong.R;

public class LoanAgencyAdapter$NormalHolder$$ViewBinder<T extends LoanAgencyAdapter.NormalHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.civ_agency_logo, "field 'civAgencyLogo'");
    target.civAgencyLogo = finder.castView(view, R.id.civ_agency_logo, "field 'civAgencyLogo'");
    view = finder.findRequiredView(source, R.id.tv_agency_name, "field 'tvAgencyName'");
    target.tvAgencyName = finder.castView(view, R.id.tv_agency_name, "field 'tvAgencyName'");
  }

  @Override public void unbind(T target) {
    target.civAgencyLogo = null;
    target.tvAgencyName = null;
  }
}
