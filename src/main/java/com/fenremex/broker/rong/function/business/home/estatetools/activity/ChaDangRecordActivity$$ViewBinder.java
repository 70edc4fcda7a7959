/*
 * Connects ChaDangRecordActivity to its layout with ButterKnife. bind looks up five required views
 * by id and casts them into the activity's fields. It also routes clicks on the delete button and
 * on the view with id right to the activity's onClick. unbind clears the same five fields so the
 * activity stops holding those views.
 */
package com.fenremex.broker.rong.function.business.home.estatetools.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.widget.DataEmptyView;
import com.fenremex.broker.rong.widget.StatusView;

public class ChaDangRecordActivity$$ViewBinder<T extends com.fenremex.broker.rong.function.business.home.estatetools.activity.ChaDangRecordActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a layout without one of these ids fails here with the quoted
    // field description instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.lv_msgcenter_list, "field 'mLvList'");
    target.mLvList = finder.castView(view, R.id.lv_msgcenter_list, "field 'mLvList'");
    view = finder.findRequiredView(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'");
    target.mSmartRefreshLayout = finder.castView(view, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'");
    view = finder.findRequiredView(source, R.id.status_view, "field 'mStatusView'");
    target.mStatusView = finder.castView(view, R.id.status_view, "field 'mStatusView'");
    view = finder.findRequiredView(source, R.id.data_empty_view, "field 'mDataEmptyView'");
    target.mDataEmptyView = finder.castView(view, R.id.data_empty_view, "field 'mDataEmptyView'");
    view = finder.findRequiredView(source, R.id.bt_msgcenter_delete, "field 'mBtDelete' and method 'onClick'");
    target.mBtDelete = finder.castView(view, R.id.bt_msgcenter_delete, "field 'mBtDelete'");
    // The delete button both fills a field and gets a listener; the debouncing listener drops
    // repeated clicks that arrive in quick succession before passing the click to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The right view gets only a click listener and no field, so unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.right, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mLvList = null;
    target.mSmartRefreshLayout = null;
    target.mStatusView = null;
    target.mDataEmptyView = null;
    target.mBtDelete = null;
  }
}
