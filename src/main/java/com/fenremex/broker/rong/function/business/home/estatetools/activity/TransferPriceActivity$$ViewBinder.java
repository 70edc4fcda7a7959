/*
 * Connects the views of a TransferPriceActivity layout to the activity's fields and releases them
 * again. bind looks up each id in source through the finder, casts the view to the field's
 * declared type and stores it on the target. unbind sets the same nine fields back to null so the
 * activity stops holding the views. bind needs a layout that contains every id, because each
 * lookup is required.
 */
package com.fenremex.broker.rong.function.business.home.estatetools.activity;

import android.view.View;

import com.fenremex.broker.rong.R;

public class TransferPriceActivity$$ViewBinder<T extends com.fenremex.broker.rong.function.business.home.estatetools.activity.TransferPriceActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required: the finder fails with the quoted field description when an id is
   * absent from source, so the layout must hold all nine ids.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.left, "field 'left'");
    target.left = finder.castView(view, R.id.left, "field 'left'");
    view = finder.findRequiredView(source, R.id.tv_close, "field 'tvClose'");
    target.tvClose = finder.castView(view, R.id.tv_close, "field 'tvClose'");
    view = finder.findRequiredView(source, R.id.right, "field 'right'");
    target.right = finder.castView(view, R.id.right, "field 'right'");
    view = finder.findRequiredView(source, R.id.red_point, "field 'redPoint'");
    target.redPoint = finder.castView(view, R.id.red_point, "field 'redPoint'");
    // vDivider is declared as a plain View, so the found view is stored without a cast.
    view = finder.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
    target.vDivider = view;
    view = finder.findRequiredView(source, R.id.header_parent, "field 'headerParent'");
    target.headerParent = finder.castView(view, R.id.header_parent, "field 'headerParent'");
    view = finder.findRequiredView(source, R.id.tab_transferPrice, "field 'tabTransferPrice'");
    target.tabTransferPrice = finder.castView(view, R.id.tab_transferPrice, "field 'tabTransferPrice'");
    view = finder.findRequiredView(source, R.id.pager_transferPrice, "field 'pagerTransferPrice'");
    target.pagerTransferPrice = finder.castView(view, R.id.pager_transferPrice, "field 'pagerTransferPrice'");
  }

  /**
   * Clears exactly the fields that bind sets; a field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.left = null;
    target.tvClose = null;
    target.right = null;
    target.redPoint = null;
    target.vDivider = null;
    target.headerParent = null;
    target.tabTransferPrice = null;
    target.pagerTransferPrice = null;
  }
}
