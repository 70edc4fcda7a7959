/*
 * Fills a BankCardAdapter.Holder's bank icon, bank name and card text fields from its item view by
 * resource ID, each required and cast to the field's type, and nulls all three on unbind. No click
 * listeners are attached here; the Holder registers its own in its constructor.
 */
package com.fenremex.broker.rong.function.business.earning.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.fenremex.broker.rong.R;

public class BankCardAdapter$Holder$$ViewBinder<T extends BankCardAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_bank, "field 'ivBank'");
    target.ivBank = finder.castView(view, R.id.img_bank, "field 'ivBank'");
    view = finder.findRequiredView(source, R.id.text_bank, "field 'tvBankName'");
    target.tvBankName = finder.castView(view, R.id.text_bank, "field 'tvBankName'");
    view = finder.findRequiredView(source, R.id.text_bank_card, "field 'tvBankCard'");
    target.tvBankCard = finder.castView(view, R.id.text_bank_card, "field 'tvBankCard'");
  }

  @Override
  public void unbind(T target) {
    target.ivBank = null;
    target.tvBankName = null;
    target.tvBankCard = null;
  }
}
