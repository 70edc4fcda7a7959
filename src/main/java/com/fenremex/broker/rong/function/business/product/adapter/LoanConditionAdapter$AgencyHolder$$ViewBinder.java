/*
 * Connects an AgencyHolder to the logo, name and checkbox views of its item layout. bind looks up
 * each id in the source view and casts it to the field's type, and unbind clears the same three
 * fields.
 */
package com.fenremex.broker.rong.function.business.product.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.widget.CircleImageView;

public class LoanConditionAdapter$AgencyHolder$$ViewBinder<T extends LoanConditionAdapter.AgencyHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name in its message when the id is absent, so
    // the item layout must contain all three ids.
    view = finder.findRequiredView(source, R.id.civ_agency_logo, "field 'civAgencyLogo'");
    target.civAgencyLogo = finder.castView(view, R.id.civ_agency_logo, "field 'civAgencyLogo'");
    view = finder.findRequiredView(source, R.id.tv_agency_name, "field 'tvAgencyName'");
    target.tvAgencyName = finder.castView(view, R.id.tv_agency_name, "field 'tvAgencyName'");
    view = finder.findRequiredView(source, R.id.cb_choice, "field 'cbChoice'");
    target.cbChoice = finder.castView(view, R.id.cb_choice, "field 'cbChoice'");
  }

  @Override public void unbind(T target) {
    target.civAgencyLogo = null;
    target.tvAgencyName = null;
    target.cbChoice = null;
  }
}
