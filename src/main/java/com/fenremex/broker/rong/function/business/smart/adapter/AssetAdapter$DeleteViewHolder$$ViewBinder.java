/*
 * Fills the fields of AssetAdapter.DeleteViewHolder from its row view. bind finds nine views by id
 * in source, casts each one to its field's type and assigns it, and unbind sets the same nine
 * fields back to null. The set is the six views shared with the normal row, plus the check button,
 * the tappable item layout and the horizontal scroll view.
 */
package com.fenremex.broker.rong.function.business.smart.adapter;

import android.support.v7.widget.AppCompatCheckedTextView;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.widget.supertextview.SuperTextView;

public class AssetAdapter$DeleteViewHolder$$ViewBinder<T extends AssetAdapter.DeleteViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when an id is missing, so the
    // delete-row layout must contain all nine ids; no field is left null on success.
    view = finder.findRequiredView(source, R.id.btn_check, "field 'btnCheck'");
    target.btnCheck = finder.<AppCompatCheckedTextView>castView(view, R.id.btn_check, "field 'btnCheck'");
    view = finder.findRequiredView(source, R.id.item_layout, "field 'itemLayout'");
    target.itemLayout = finder.<RelativeLayout>castView(view, R.id.item_layout, "field 'itemLayout'");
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
    // This is the scroll view whose touches AssetAdapter consumes when it binds a delete row.
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'scrollView'");
    target.scrollView = finder.<HorizontalScrollView>castView(view, R.id.scroll_view, "field 'scrollView'");
  }

  @Override
  public void unbind(T target) {
    // Unbinding only drops the holder's references to the row's views; listeners the adapter set
    // on those views are not undone here.
    target.btnCheck = null;
    target.itemLayout = null;
    target.tvName = null;
    target.stvPretrialCount = null;
    target.tvLoanAmount = null;
    target.tvSortType = null;
    target.tvTime = null;
    target.tvProductCount = null;
    target.scrollView = null;
  }
}
