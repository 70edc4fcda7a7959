/*
 * Fills a TagHolder's tag container and more-condition text from their ids in the item view, and
 * clears both on unbind. This must run before bindTag in LoanConditionAdapter touches these
 * fields.
 */
package com.fenremex.broker.rong.function.business.product.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenremex.broker.rong.R;

public class LoanConditionAdapter$TagHolder$$ViewBinder<T extends LoanConditionAdapter.TagHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_product_tag, "field 'layoutProductTag'");
    target.layoutProductTag = finder.castView(view, R.id.layout_product_tag, "field 'layoutProductTag'");
    // Both ids are required, so a layout lacking either fails when the holder is built rather than
    // later in bindTag.
    view = finder.findRequiredView(source, R.id.tv_more_condition, "field 'tvMoreCondition'");
    target.tvMoreCondition = finder.castView(view, R.id.tv_more_condition, "field 'tvMoreCondition'");
  }

  @Override public void unbind(T target) {
    target.layoutProductTag = null;
    target.tvMoreCondition = null;
  }
}
