/*
 * Connects the six view fields of a NormalProductAdapter.Holder to views in the product item
 * layout, and nulls them on unbind. Five fields are found by id and cast to their declared widget
 * types. The divider field is a plain View, so it is assigned without a cast.
 */
package com.fenremex.broker.rong.function.business.product.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenremex.broker.rong.R;

public class NormalProductAdapter$Holder$$ViewBinder<T extends NormalProductAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
    // A missing view_line id still fails here, because findRequiredView is used even though no
    // cast follows.
    view = finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.viewLine = view;
  }

  @Override public void unbind(T target) {
    target.ivAgencyLogo = null;
    target.tvProductName = null;
    target.tvProductRate = null;
    target.tvProductAmount = null;
    target.tvProductDescription = null;
    target.viewLine = null;
  }
}
