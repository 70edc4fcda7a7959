/*
 * Binds the name and time text views of one invite row into the holder and nulls them on unbind.
 */
package com.fenremex.broker.rong.function.business.personal.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenremex.broker.rong.R;

public class InviteAdapter$Holder$$ViewBinder<T extends InviteAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    // The view with id tv_label fills the tvCreateTime field, so that label shows the invite's
    // creation time.
    view = finder.findRequiredView(source, R.id.tv_label, "field 'tvCreateTime'");
    target.tvCreateTime = finder.castView(view, R.id.tv_label, "field 'tvCreateTime'");
  }

  @Override
  public void unbind(T target) {
    target.tvName = null;
    target.tvCreateTime = null;
  }
}
