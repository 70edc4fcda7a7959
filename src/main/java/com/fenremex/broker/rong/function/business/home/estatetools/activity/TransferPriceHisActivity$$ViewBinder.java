/*
 * Binds the six views of the transfer-price history screen to the activity's fields, and clears
 * them again. bind looks up each id in the given source with findRequiredView, which fails when
 * the view is missing, then casts the view to the field's type. unbind sets the same six fields
 * back to null.
 */
package com.fenremex.broker.rong.function.business.home.estatetools.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.widget.DataEmptyView;
import com.fenremex.broker.rong.widget.StatusView;

public class TransferPriceHisActivity$$ViewBinder<T extends TransferPriceHisActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_chadang, "field 'mLvList'");
    target.mLvList = finder.castView(view, R.id.lv_chadang, "field 'mLvList'");
    view = finder.findRequiredView(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'");
    target.smartRefreshLayout = finder.castView(view, R.id.smart_refresh_layout, "field 'smartRefreshLayout'");
    view = finder.findRequiredView(source, R.id.data_empty_view, "field 'dataEmptyView'");
    target.dataEmptyView = finder.castView(view, R.id.data_empty_view, "field 'dataEmptyView'");
    view = finder.findRequiredView(source, R.id.status_view, "field 'mStatusView'");
    target.mStatusView = finder.castView(view, R.id.status_view, "field 'mStatusView'");
    view = finder.findRequiredView(source, R.id.tool_bar_btn_back, "field 'toolBarBtnBack'");
    target.toolBarBtnBack = finder.castView(view, R.id.tool_bar_btn_back, "field 'toolBarBtnBack'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
  }

  /**
   * Every field assigned in bind has to be nulled here, so that the released screen's views are
   * not kept reachable through the activity.
   */
  @Override public void unbind(T target) {
    target.mLvList = null;
    target.smartRefreshLayout = null;
    target.dataEmptyView = null;
    target.mStatusView = null;
    target.toolBarBtnBack = null;
    target.title = null;
  }
}
