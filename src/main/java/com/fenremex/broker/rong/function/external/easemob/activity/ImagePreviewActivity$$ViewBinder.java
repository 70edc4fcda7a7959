/*
 * Wires ImagePreviewActivity's views once its layout is inflated: bind stores the full-size
 * checkbox and the thumbnail list in the activity's fields and sends clicks on the edit and OK
 * views to clickView, and unbind clears the two fields.
 */
package com.fenremex.broker.rong.function.external.easemob.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenremex.broker.rong.R;

public class ImagePreviewActivity$$ViewBinder<T extends ImagePreviewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when an id is missing, so the layout must
    // contain all four ids.
    view = finder.findRequiredView(source, R.id.cb_full_size, "field 'cbFullSize'");
    target.cbFullSize = finder.castView(view, R.id.cb_full_size, "field 'cbFullSize'");
    view = finder.findRequiredView(source, R.id.rv_thumbnail, "field 'rvThumbnail'");
    target.rvThumbnail = finder.castView(view, R.id.rv_thumbnail, "field 'rvThumbnail'");
    view = finder.findRequiredView(source, R.id.tv_edit, "method 'clickView'");
    // Both buttons share one clickView handler, which tells them apart by view id. The debouncing
    // listener drops a repeat click that arrives before the last one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ok, "method 'clickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.cbFullSize = null;
    target.rvThumbnail = null;
  }
}
