/*
 * Copies the five views of a favourite-product row into the fields of a
 * FavouriteProductAdapter.Holder, and clears them again. bind looks up each view by its resource
 * id in source and casts it to the field's type. unbind sets the same fields to null, so a holder
 * must be bound again before its views are used.
 */
package com.fenremex.broker.rong.function.business.product.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.fenremex.broker.rong.R;

public class FavouriteProductAdapter$Holder$$ViewBinder<T extends FavouriteProductAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent from source,
    // so the row layout must contain every id looked up below.
    view = finder.findRequiredView(source, R.id.iv_agency_logo, "field 'ivAgencyLogo'");
    target.ivAgencyLogo = finder.castView(view, R.id.iv_agency_logo, "field 'ivAgencyLogo'");
    view = finder.findRequiredView(source, R.id.tv_product_name, "field 'tvProductName'");
    target.tvProductName = finder.castView(view, R.id.tv_product_name, "field 'tvProductName'");
    view = finder.findRequiredView(source, R.id.tv_product_rate, "field 'tvProductRate'");
    target.tvProductRate = finder.castView(view, R.id.tv_product_rate, "field 'tvProductRate'");
    view = finder.findRequiredView(source, R.id.tv_product_amount, "field 'tvProductAmount'");
    target.tvProductAmount = finder.castView(view, R.id.tv_product_amount, "field 'tvProductAmount'");
    view = finder.findRequiredView(source, R.id.tv_product_description, "field 'tvProductDescription'");
    target.tvProductDescription = finder.castView(view, R.id.tv_product_description, "field 'tvProductDescription'");
  }

  @Override public void unbind(T target) {
    target.ivAgencyLogo = null;
    target.tvProductName = null;
    target.tvProductRate = null;
    target.tvProductAmount = null;
    target.tvProductDescription = null;
  }
}
