/*
 * Fills an EarningsDetailViewHolder's six view fields, the type icon and the name, amount,
 * description, time and settle-status texts, from its item view by resource ID. Each view is
 * required and cast to its field's type, and unbind nulls all six. No listeners are attached here;
 * the adapter sets the row click itself.
 */
package com.fenremex.broker.rong.function.business.earning.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.fenremex.broker.rong.R;

public class EarningsDetailAdapter$EarningsDetailViewHolder$$ViewBinder<T extends EarningsDetailAdapter.EarningsDetailViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field in the finder's error when the view is missing or has the
    // wrong type.
    view = finder.findRequiredView(source, R.id.img_type, "field 'imgType'");
    target.imgType = finder.castView(view, R.id.img_type, "field 'imgType'");
    view = finder.findRequiredView(source, R.id.text_name, "field 'textName'");
    target.textName = finder.castView(view, R.id.text_name, "field 'textName'");
    view = finder.findRequiredView(source, R.id.text_amount, "field 'textAmount'");
    target.textAmount = finder.castView(view, R.id.text_amount, "field 'textAmount'");
    view = finder.findRequiredView(source, R.id.text_des, "field 'textDes'");
    target.textDes = finder.castView(view, R.id.text_des, "field 'textDes'");
    view = finder.findRequiredView(source, R.id.text_time, "field 'textTime'");
    target.textTime = finder.castView(view, R.id.text_time, "field 'textTime'");
    view = finder.findRequiredView(source, R.id.tv_settle_status, "field 'tvSettleStatus'");
    target.tvSettleStatus = finder.castView(view, R.id.tv_settle_status, "field 'tvSettleStatus'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field that bind filled, in the same order.
    target.imgType = null;
    target.textName = null;
    target.textAmount = null;
    target.textDes = null;
    target.textTime = null;
    target.tvSettleStatus = null;
  }
}
