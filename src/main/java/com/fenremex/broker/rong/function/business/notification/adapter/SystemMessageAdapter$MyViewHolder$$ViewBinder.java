/*
 * Wires each view of a system message row to the matching field of
 * SystemMessageAdapter.MyViewHolder by resource id, and clears those fields again on unbind. bind
 * must run before the holder's fields are read, and unbind reverses it field by field.
 */
package com.fenremex.broker.rong.function.business.notification.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenremex.broker.rong.R;

public class SystemMessageAdapter$MyViewHolder$$ViewBinder<T extends SystemMessageAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an error that quotes the field description when the id is absent, so
    // every id bound here must exist in the inflated row layout.
    view = finder.findRequiredView(source, R.id.message_time, "field 'messageTime'");
    target.messageTime = finder.castView(view, R.id.message_time, "field 'messageTime'");
    view = finder.findRequiredView(source, R.id.img_cover, "field 'imgCover'");
    target.imgCover = finder.castView(view, R.id.img_cover, "field 'imgCover'");
    view = finder.findRequiredView(source, R.id.message_title, "field 'messageTitle'");
    target.messageTitle = finder.castView(view, R.id.message_title, "field 'messageTitle'");
    view = finder.findRequiredView(source, R.id.message_content, "field 'messageContent'");
    target.messageContent = finder.castView(view, R.id.message_content, "field 'messageContent'");
    view = finder.findRequiredView(source, R.id.layout_check_now, "field 'layoutCheckNow'");
    target.layoutCheckNow = finder.castView(view, R.id.layout_check_now, "field 'layoutCheckNow'");
    // The bottom spacer is held as a plain View, so it is assigned directly without the castView
    // step that the typed fields above use.
    view = finder.findRequiredView(source, R.id.layout_padding_bottom, "field 'layoutPaddingBottom'");
    target.layoutPaddingBottom = view;
  }

  @Override
  public void unbind(T target) {
    target.messageTime = null;
    target.imgCover = null;
    target.messageTitle = null;
    target.messageContent = null;
    target.layoutCheckNow = null;
    target.layoutPaddingBottom = null;
  }
}
