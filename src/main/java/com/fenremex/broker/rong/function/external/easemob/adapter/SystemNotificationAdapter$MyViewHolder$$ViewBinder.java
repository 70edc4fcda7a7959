/*
 * Binds the five required child views of a system notification row (logo, unread count, item name,
 * time and message) to the matching MyViewHolder fields. unbind clears all five fields afterwards.
 */
package com.fenremex.broker.rong.function.external.easemob.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.widget.CircleImageView;

public class SystemNotificationAdapter$MyViewHolder$$ViewBinder<T extends SystemNotificationAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each view is found by id and then cast to its field's type. When the id is missing,
    // findRequiredView fails and its message names the field from the description string.
    view = finder.findRequiredView(source, R.id.img_logo, "field 'imgLogo'");
    target.imgLogo = finder.castView(view, R.id.img_logo, "field 'imgLogo'");
    view = finder.findRequiredView(source, R.id.text_unread_number, "field 'textUnreadNumber'");
    target.textUnreadNumber = finder.castView(view, R.id.text_unread_number, "field 'textUnreadNumber'");
    view = finder.findRequiredView(source, R.id.text_item_name, "field 'textItemName'");
    target.textItemName = finder.castView(view, R.id.text_item_name, "field 'textItemName'");
    view = finder.findRequiredView(source, R.id.text_time, "field 'textTime'");
    target.textTime = finder.castView(view, R.id.text_time, "field 'textTime'");
    view = finder.findRequiredView(source, R.id.text_message, "field 'textMessage'");
    target.textMessage = finder.castView(view, R.id.text_message, "field 'textMessage'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields lets the holder drop its references to the row's views once unbinding is
    // done.
    target.imgLogo = null;
    target.textUnreadNumber = null;
    target.textItemName = null;
    target.textTime = null;
    target.textMessage = null;
  }
}
