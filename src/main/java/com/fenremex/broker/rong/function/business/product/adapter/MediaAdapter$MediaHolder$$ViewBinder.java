/*
 * Fills the five view fields of a MediaAdapter.MediaHolder from its row view and clears them
 * again. bind looks up each view by id in the source and then casts it to the field's type.
 * ButterKnife's Finder throws an exception naming the field when an id is missing or the view has
 * the wrong type. unbind sets the same five fields back to null.
 */
package com.fenremex.broker.rong.function.business.product.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenremex.broker.rong.R;

public class MediaAdapter$MediaHolder$$ViewBinder<T extends MediaAdapter.MediaHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; the quoted field name is used only in the error text
    // if a lookup or cast fails.
    View view;
    view = (View) finder.findRequiredView(source, R.id.text_name, "field 'textName'");
    target.textName = (TextView) finder.castView(view, R.id.text_name, "field 'textName'");
    view = (View) finder.findRequiredView(source, R.id.img_play, "field 'imgPlay'");
    target.imgPlay = (ImageView) finder.castView(view, R.id.img_play, "field 'imgPlay'");
    view = (View) finder.findRequiredView(source, R.id.seek_bar, "field 'seekBar'");
    target.seekBar = (SeekBar) finder.castView(view, R.id.seek_bar, "field 'seekBar'");
    view = (View) finder.findRequiredView(source, R.id.text_start, "field 'textStart'");
    target.textStart = (TextView) finder.castView(view, R.id.text_start, "field 'textStart'");
    view = (View) finder.findRequiredView(source, R.id.text_end, "field 'textEnd'");
    target.textEnd = (TextView) finder.castView(view, R.id.text_end, "field 'textEnd'");
  }

  @Override
  public void unbind(T target) {
    target.textName = null;
    target.imgPlay = null;
    target.seekBar = null;
    target.textStart = null;
    target.textEnd = null;
  }
}
