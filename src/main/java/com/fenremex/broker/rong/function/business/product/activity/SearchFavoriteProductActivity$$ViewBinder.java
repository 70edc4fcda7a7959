/*
 * Binds the search box and the action text view by resource id, casting each to its field type. It
 * also installs a debounced click listener on the action view that forwards to the activity's
 * onClick. unbind nulls both fields.
 */
package com.fenremex.broker.rong.function.business.product.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.widget.ClearEditText;

public class SearchFavoriteProductActivity$$ViewBinder<T extends SearchFavoriteProductActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.ab_action, "field 'tvAction' and method 'onClick'");
    target.tvAction = finder.castView(view, R.id.ab_action, "field 'tvAction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * After this the activity must not touch etSearch or tvAction, since both are null.
   */
  @Override public void unbind(T target) {
    target.etSearch = null;
    target.tvAction = null;
  }
}
