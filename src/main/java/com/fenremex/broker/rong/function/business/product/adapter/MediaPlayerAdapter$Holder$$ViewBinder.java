/*
 * Connects the five widget fields of a MediaPlayerAdapter.Holder to views in an item layout, and
 * clears them again. bind finds each view by id through the finder and casts it to the field's
 * type. unbind sets the same five fields back to null, so the two methods must name the same
 * fields.
 */
package com.fenremex.broker.rong.function.business.product.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenremex.broker.rong.R;

public class MediaPlayerAdapter$Holder$$ViewBinder<T extends MediaPlayerAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent, so the item
    // layout must contain all five ids.
    view = finder.findRequiredView(source, R.id.text_name, "field 'textName'");
    target.textName = finder.castView(view, R.id.text_name, "field 'textName'");
    view = finder.findRequiredView(source, R.id.img_play, "field 'imgPlay'");
    target.imgPlay = finder.castView(view, R.id.img_play, "field 'imgPlay'");
    view = finder.findRequiredView(source, R.id.seek_bar, "field 'seekBar'");
    target.seekBar = finder.castView(view, R.id.seek_bar, "field 'seekBar'");
    view = finder.findRequiredView(source, R.id.text_start, "field 'textStart'");
    target.textStart = finder.castView(view, R.id.text_start, "field 'textStart'");
    view = finder.findRequiredView(source, R.id.text_end, "field 'textEnd'");
    target.textEnd = finder.castView(view, R.id.text_end, "field 'textEnd'");
  }

  @Override public void unbind(T target) {
    target.textName = null;
    target.imgPlay = null;
    target.seekBar = null;
    target.textStart = null;
    target.textEnd = null;
  }
}
