/*
 * Looks up the four views of ElectRecordFragment's layout by id, casts each to its field type and
 * stores it into the fragment's package-private fields. unbind later clears the same fields, so
 * bind must run before the fragment's setup code reads them.
 */
package com.fenremex.broker.rong.function.business.personal.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.widget.DataEmptyView;
import com.fenremex.broker.rong.widget.StatusView;

public class ElectRecordFragment$$ViewBinder<T extends ElectRecordFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that quotes the field description when source has no
    // view with this id, so a layout lacking any of the four ids stops binding right there.
    view = finder.findRequiredView(source, R.id.rv_elect_record, "field 'rvElectRecord'");
    target.rvElectRecord = (RecyclerView) finder.castView(view, R.id.rv_elect_record, "field 'rvElectRecord'");
    view = finder.findRequiredView(source, R.id.srl_elect_record, "field 'srlElectRecord'");
    target.srlElectRecord = (SmartRefreshLayout) finder.castView(view, R.id.srl_elect_record, "field 'srlElectRecord'");
    view = finder.findRequiredView(source, R.id.status_elect_record, "field 'statusElectRecord'");
    target.statusElectRecord = (StatusView) finder.castView(view, R.id.status_elect_record, "field 'statusElectRecord'");
    view = finder.findRequiredView(source, R.id.empty_elect_record, "field 'emptyElectRecord'");
    target.emptyElectRecord = (DataEmptyView) finder.castView(view, R.id.empty_elect_record, "field 'emptyElectRecord'");
  }

  /**
   * Nulls every field that bind set, so the fragment stops holding its views; any later use of
   * these fields needs a fresh bind.
   */
  @Override
  public void unbind(T target) {
    target.rvElectRecord = null;
    target.srlElectRecord = null;
    target.statusElectRecord = null;
    target.emptyElectRecord = null;
  }
}
