/*
 * Looks up the two required child views of an image preview thumbnail row and assigns them to the
 * holder's fields, and unbind clears both fields again.
 */
package com.fenremex.broker.rong.function.external.easemob.adapter;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.fenremex.broker.rong.R;

public class ImagePreviewAdapter$Holder$$ViewBinder<T extends ImagePreviewAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails with this description naming the field when the id is absent, and
    // castView then casts the view to the field's type.
    view = finder.findRequiredView(source, R.id.ctv_bg, "field 'ctvBg'");
    target.ctvBg = finder.castView(view, R.id.ctv_bg, "field 'ctvBg'");
    view = finder.findRequiredView(source, R.id.iv_thumbnail, "field 'ivThumbnail'");
    target.ivThumbnail = finder.castView(view, R.id.iv_thumbnail, "field 'ivThumbnail'");
  }

  @Override
  public void unbind(T target) {
    target.ctvBg = null;
    target.ivThumbnail = null;
  }
}
