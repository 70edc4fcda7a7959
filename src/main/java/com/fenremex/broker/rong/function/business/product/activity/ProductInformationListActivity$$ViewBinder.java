/*
 * Wires ProductInformationListActivity's bound fields and click handlers to the views of its
 * inflated layout. bind looks up seven views by id and stores them in the target's package-visible
 * fields. It also routes clicks from the drop-down menu and the toolbar back button to the
 * target's clickView. unbind clears those seven fields so the activity no longer holds the views.
 */
package com.fenremex.broker.rong.function.business.product.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenremex.broker.rong.R;

public class ProductInformationListActivity$$ViewBinder<T extends ProductInformationListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails, quoting its description string, when the id is absent from
   * source. castView converts the found view to the field's declared type. Only vDividerMenu is
   * stored as a plain View without a cast.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'mTVTitle'");
    target.mTVTitle = finder.castView(view, R.id.title, "field 'mTVTitle'");
    view = finder.findRequiredView(source, R.id.ctv_drop_down_menu, "field 'mCTVDropDownMenu' and method 'clickView'");
    target.mCTVDropDownMenu = finder.castView(view, R.id.ctv_drop_down_menu, "field 'mCTVDropDownMenu'");
    // DebouncingOnClickListener drops clicks that arrive too soon after a previous one, so a fast
    // double tap reaches clickView only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.v_divider_menu, "field 'vDividerMenu'");
    target.vDividerMenu = view;
    view = finder.findRequiredView(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'");
    target.mSmartRefreshLayout = finder.castView(view, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'");
    view = finder.findRequiredView(source, R.id.rv_all_information, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.rv_all_information, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.status_view, "field 'mStatusView'");
    target.mStatusView = finder.castView(view, R.id.status_view, "field 'mStatusView'");
    view = finder.findRequiredView(source, R.id.data_empty_view, "field 'mDataEmptyView'");
    target.mDataEmptyView = finder.castView(view, R.id.data_empty_view, "field 'mDataEmptyView'");
    // The back button is looked up only to attach the click handler, so it has no field and unbind
    // has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tool_bar_btn_back, "method 'clickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  /**
   * Only the seven fields are nulled; the click listeners stay attached to their views.
   */
  @Override
  public void unbind(T target) {
    target.mTVTitle = null;
    target.mCTVDropDownMenu = null;
    target.vDividerMenu = null;
    target.mSmartRefreshLayout = null;
    target.mRecyclerView = null;
    target.mStatusView = null;
    target.mDataEmptyView = null;
  }
}
