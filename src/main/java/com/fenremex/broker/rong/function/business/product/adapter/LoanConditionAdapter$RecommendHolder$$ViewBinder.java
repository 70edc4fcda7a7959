/*
 * Fills a RecommendHolder's layoutProductRecommend with the GridLayout found under
 * layout_product_recommend. unbind clears it so the holder no longer references the view.
 */
package com.fenremex.broker.rong.function.business.product.adapter;

import android.view.View;
import android.widget.GridLayout;

import butterknife.ButterKnife;

import com.fenremex.broker.rong.R;

public class LoanConditionAdapter$RecommendHolder$$ViewBinder<T extends LoanConditionAdapter.RecommendHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The id is required, and without it binding stops with an error naming
    // layoutProductRecommend.
    view = finder.findRequiredView(source, R.id.layout_product_recommend, "field 'layoutProductRecommend'");
    target.layoutProductRecommend = finder.castView(view, R.id.layout_product_recommend, "field 'layoutProductRecommend'");
  }

  @Override public void unbind(T target) {
    target.layoutProductRecommend = null;
  }
}
