/*
 * Binds the three views of one elect-record row into the holder's fields and clears those fields
 * again on unbind. Each view is looked up as required, and the two text views are cast to their
 * field type.
 */
package com.fenremex.broker.rong.function.business.personal.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenremex.broker.rong.R;

public class ElectRecordAdapter$ElectRecordHolder$$ViewBinder<T extends ElectRecordAdapter.ElectRecordHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname'");
    target.tvNickname = finder.castView(view, R.id.tv_nickname, "field 'tvNickname'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    // The divider is kept as a plain View, so it needs no cast.
    target.viewLine = view;
  }

  @Override
  public void unbind(T target) {
    target.tvNickname = null;
    target.tvTime = null;
    target.viewLine = null;
  }
}
