/*
 * Looks up the six views MemberListFrg uses (refresh layout, list, empty view, hint text, status
 * view and side index) in the fragment's layout and assigns them to its fields; unbind nulls those
 * same six fields.
 */
package com.fenremex.broker.rong.function.business.partner.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.fenremex.broker.rong.R;

public class MemberListFrg$$ViewBinder<T extends MemberListFrg> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a layout missing any of these ids makes binding fail instead of
   * leaving that field null for later code to hit.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.smart_refresh_layout, "field 'srlLayout'");
    target.srlLayout = finder.castView(view, R.id.smart_refresh_layout, "field 'srlLayout'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.data_empty_view, "field 'mDataEmptyView'");
    target.mDataEmptyView = finder.castView(view, R.id.data_empty_view, "field 'mDataEmptyView'");
    view = finder.findRequiredView(source, R.id.stv_hint_text, "field 'stvHintText'");
    target.stvHintText = finder.castView(view, R.id.stv_hint_text, "field 'stvHintText'");
    view = finder.findRequiredView(source, R.id.status_view, "field 'mStatusView'");
    target.mStatusView = finder.castView(view, R.id.status_view, "field 'mStatusView'");
    view = finder.findRequiredView(source, R.id.index_view, "field 'mIndexView'");
    target.mIndexView = finder.castView(view, R.id.index_view, "field 'mIndexView'");
  }

  /**
   * Nulls every field that bind set, so none of them refers to the old views until the next bind.
   */
  @Override public void unbind(T target) {
    target.srlLayout = null;
    target.mRecyclerView = null;
    target.mDataEmptyView = null;
    target.stvHintText = null;
    target.mStatusView = null;
    target.mIndexView = null;
  }
}
