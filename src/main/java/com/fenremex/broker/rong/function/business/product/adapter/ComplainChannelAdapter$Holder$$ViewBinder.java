/*
 * Binds the title, description and check views of a complaint row to
 * ComplainChannelAdapter.Holder. findRequiredView or castView throws if an id is missing or has
 * another type, and unbind clears the three fields.
 */
package com.fenremex.broker.rong.function.business.product.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.fenremex.broker.rong.R;

public class ComplainChannelAdapter$Holder$$ViewBinder<T extends ComplainChannelAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_description, "field 'tvDescription'");
    target.tvDescription = finder.castView(view, R.id.tv_description, "field 'tvDescription'");
    view = finder.findRequiredView(source, R.id.ctv_check, "field 'ctvCheck'");
    target.ctvCheck = finder.castView(view, R.id.ctv_check, "field 'ctvCheck'");
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvDescription = null;
    target.ctvCheck = null;
  }
}
