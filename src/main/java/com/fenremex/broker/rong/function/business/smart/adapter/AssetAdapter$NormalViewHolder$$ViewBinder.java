/*
 * Fills the fields of AssetAdapter.NormalViewHolder from its row view. bind finds six views by id
 * in source, casts each one to its field's type and assigns it, and unbind sets the same six
 * fields back to null. These are the same ids the delete-row binder uses, without its check
 * button, item layout and scroll view.
 */
package com.fenremex.broker.rong.function.business.smart.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.widget.supertextview.SuperTextView;

public class AssetAdapter$NormalViewHolder$$ViewBinder<T extends AssetAdapter.NormalViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail with the quoted field description, so the
    // normal-row layout must contain all six ids.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.<TextView>castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.stv_pretrial_count, "field 'stvPretrialCount'");
    target.stvPretrialCount = finder.<SuperTextView>castView(view, R.id.stv_pretrial_count, "field 'stvPretrialCount'");
    view = finder.findRequiredView(source, R.id.tv_loan_amount, "field 'tvLoanAmount'");
    target.tvLoanAmount = finder.<TextView>castView(view, R.id.tv_loan_amount, "field 'tvLoanAmount'");
    view = finder.findRequiredView(source, R.id.tv_sort_type, "field 'tvSortType'");
    target.tvSortType = finder.<TextView>castView(view, R.id.tv_sort_type, "field 'tvSortType'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.<TextView>castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_product_count, "field 'tvProductCount'");
    target.tvProductCount = finder.<TextView>castView(view, R.id.tv_product_count, "field 'tvProductCount'");
  }

  @Override
  public void unbind(T target) {
    target.tvName = null;
    target.stvPretrialCount = null;
    target.tvLoanAmount = null;
    target.tvSortType = null;
    target.tvTime = null;
    target.tvProductCount = null;
  }
}
