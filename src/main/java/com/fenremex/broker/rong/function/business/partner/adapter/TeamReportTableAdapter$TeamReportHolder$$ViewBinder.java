/*
 * Binds the two text views of a TeamReportTableAdapter row holder to the tv_name and tv_count
 * views of an inflated row, and clears both fields again on unbind.
 */
package com.fenremex.broker.rong.function.business.partner.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.fenremex.broker.rong.R;

public class TeamReportTableAdapter$TeamReportHolder$$ViewBinder<T extends TeamReportTableAdapter.TeamReportHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Both lookups are required, so a row layout missing either id makes binding fail instead of
   * leaving a field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tv_count, "field 'tvCount'");
  }

  @Override public void unbind(T target) {
    target.tvName = null;
    target.tvCount = null;
  }
}
