/*
 * Binds the views of SelectAgencyActivity's layout into the activity's fields and wires its back
 * button. bind looks up each view by id with findRequiredView, casts it to the field's type with
 * castView and assigns it to target; the quoted text names the field or method in ButterKnife's
 * error if a view is missing or of the wrong type. unbind clears the six view fields.
 */
package com.fenremex.broker.rong.function.business.product.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.widget.DataEmptyView;
import com.fenremex.broker.rong.widget.OKIndexView;
import com.fenremex.broker.rong.widget.StatusView;
import com.fenremex.broker.rong.widget.supertextview.SuperTextView;

public class SelectAgencyActivity$$ViewBinder<T extends SelectAgencyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rv_agency, "field 'rvAgency'");
    target.rvAgency = (RecyclerView) finder.castView(view, R.id.rv_agency, "field 'rvAgency'");
    view = finder.findRequiredView(source, R.id.index_bar, "field 'mIndexBar'");
    target.mIndexBar = (OKIndexView) finder.castView(view, R.id.index_bar, "field 'mIndexBar'");
    view = finder.findRequiredView(source, R.id.stv_hint_text, "field 'stvHintText'");
    target.stvHintText = (SuperTextView) finder.castView(view, R.id.stv_hint_text, "field 'stvHintText'");
    view = finder.findRequiredView(source, R.id.data_empty_view, "field 'mDataEmptyView'");
    target.mDataEmptyView = (DataEmptyView) finder.castView(view, R.id.data_empty_view, "field 'mDataEmptyView'");
    view = finder.findRequiredView(source, R.id.status_view, "field 'mStatusView'");
    target.mStatusView = (StatusView) finder.castView(view, R.id.status_view, "field 'mStatusView'");
    // The back button is not kept in a field; it only gets a listener that forwards to
    // target.onClick. DebouncingOnClickListener drops clicks that arrive while a previous click is
    // still being handled.
    view = finder.findRequiredView(source, R.id.tool_bar_btn_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the six field references are cleared; the listener set on the back button in bind stays
   * on that view.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.rvAgency = null;
    target.mIndexBar = null;
    target.stvHintText = null;
    target.mDataEmptyView = null;
    target.mStatusView = null;
  }
}
