/*
 * Fills a FavouriteHolder's rvFavourite from the rv_favourite id when the holder is bound, and
 * sets it back to null on unbind.
 */
package com.fenremex.broker.rong.function.business.product.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.fenremex.broker.rong.R;

public class LoanConditionAdapter$FavouriteHolder$$ViewBinder<T extends LoanConditionAdapter.FavouriteHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_favourite, "field 'rvFavourite'");
    // castView casts to the field's RecyclerView type, and a view of another class under this id
    // fails here.
    target.rvFavourite = finder.castView(view, R.id.rv_favourite, "field 'rvFavourite'");
  }

  @Override public void unbind(T target) {
    target.rvFavourite = null;
  }
}
