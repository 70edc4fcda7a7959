/*
 * Binds the views of one NewestProductAdapter row into its Holder fields and later releases them.
 * The bind step is started by the ButterKnife.bind call in the Holder constructor.
 */
package com.fenremex.broker.rong.function.business.home.adapter;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.widget.supertextview.SuperTextView;

public class NewestProductAdapter$Holder$$ViewBinder<T extends NewestProductAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView throws if the id is missing from the inflated row, and the error
    // message names the field. castView then casts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.tv_product_name, "field 'tvProductName'");
    target.tvProductName = finder.castView(view, R.id.tv_product_name, "field 'tvProductName'");
    view = finder.findRequiredView(source, R.id.tv_rate, "field 'tvRate'");
    target.tvRate = finder.castView(view, R.id.tv_rate, "field 'tvRate'");
    view = finder.findRequiredView(source, R.id.tv_limited, "field 'tvLimited'");
    target.tvLimited = finder.castView(view, R.id.tv_limited, "field 'tvLimited'");
    view = finder.findRequiredView(source, R.id.stv_agency_name, "field 'stvAgencyName'");
    target.stvAgencyName = finder.castView(view, R.id.stv_agency_name, "field 'stvAgencyName'");
    view = finder.findRequiredView(source, R.id.cl_click, "field 'clClick'");
    target.clClick = finder.castView(view, R.id.cl_click, "field 'clClick'");
    view = finder.findRequiredView(source, R.id.v_padding_left, "field 'vPaddingLeft'");
    // The two spacer fields are plain View, so they are assigned without a cast.
    target.vPaddingLeft = view;
    view = finder.findRequiredView(source, R.id.v_padding_right, "field 'vPaddingRight'");
    target.vPaddingRight = view;
  }

  @Override
  public void unbind(T target) {
    // Setting each field to null lets the holder drop its view references after unbinding.
    target.tvProductName = null;
    target.tvRate = null;
    target.tvLimited = null;
    target.stvAgencyName = null;
    target.clClick = null;
    target.vPaddingLeft = null;
    target.vPaddingRight = null;
  }
}
