/*
 * Binds the six views that ProductHomeChildFrg works with. bind finds each one by id in source
 * through findRequiredView, which rejects a missing view, then casts it to the field's widget
 * type. unbind sets every one of those fields back to null. No click listeners are set here; the
 * fragment attaches its own after binding.
 */
package com.fenremex.broker.rong.function.business.product.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.widget.DataEmptyView;
import com.fenremex.broker.rong.widget.OKIndexView;
import com.fenremex.broker.rong.widget.StatusView;
import com.fenremex.broker.rong.widget.supertextview.SuperTextView;

public class ProductHomeChildFrg$$ViewBinder<T extends ProductHomeChildFrg> implements ButterKnife.ViewBinder<T> {
  /**
   * Each castView call checks the view against the declared widget type, so if the layout uses a
   * different widget class the mismatch shows up at bind time rather than at first use.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'");
    target.mSmartRefreshLayout = (SmartRefreshLayout) finder.castView(view, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'");
    view = (View) finder.findRequiredView(source, R.id.rv_condition, "field 'rvCondition'");
    target.rvCondition = (RecyclerView) finder.castView(view, R.id.rv_condition, "field 'rvCondition'");
    view = (View) finder.findRequiredView(source, R.id.stv_hint_text, "field 'stvHintText'");
    target.stvHintText = (SuperTextView) finder.castView(view, R.id.stv_hint_text, "field 'stvHintText'");
    view = (View) finder.findRequiredView(source, R.id.data_empty_view, "field 'mDataEmptyView'");
    target.mDataEmptyView = (DataEmptyView) finder.castView(view, R.id.data_empty_view, "field 'mDataEmptyView'");
    view = (View) finder.findRequiredView(source, R.id.index_view, "field 'mIndexView'");
    target.mIndexView = (OKIndexView) finder.castView(view, R.id.index_view, "field 'mIndexView'");
    view = (View) finder.findRequiredView(source, R.id.status_view, "field 'mStatusView'");
    target.mStatusView = (StatusView) finder.castView(view, R.id.status_view, "field 'mStatusView'");
  }

  /**
   * After unbind every bound field is null, so any later callback that reaches mStatusView,
   * mIndexView or the others needs the views to be bound again first.
   */
  @Override public void unbind(T target) {
    target.mSmartRefreshLayout = null;
    target.rvCondition = null;
    target.stvHintText = null;
    target.mDataEmptyView = null;
    target.mIndexView = null;
    target.mStatusView = null;
  }
}
