/*
 * Connects each view of the AssetResultAct layout to its field on the activity and sends taps to
 * the activity's onClick. bind looks up every id in source through the finder, which requires each
 * view to be present, then casts it to the field's type and stores it. Six of the views also get a
 * DebouncingOnClickListener that passes the tapped view to target.onClick, where a switch on the
 * view id picks the action. unbind clears the twelve view fields but leaves the listeners on the
 * views.
 */
package com.fenremex.broker.rong.function.business.smart.activity;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.widget.DataEmptyView;
import com.fenremex.broker.rong.widget.StatusView;

public class AssetResultAct$$ViewBinder<T extends AssetResultAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    // v_divider is stored as a plain View without castView, because the field is typed View.
    view = finder.findRequiredView(source, R.id.v_divider, "field 'vDividerOfTitleBar'");
    target.vDividerOfTitleBar = view;
    // This id both fills a field and takes clicks, so the same view object gets the listener right
    // after the cast.
    view = finder.findRequiredView(source, R.id.ab_action, "field 'abAction' and method 'onClick'");
    target.abAction = finder.castView(view, R.id.ab_action, "field 'abAction'");
    // DebouncingOnClickListener drops a tap that follows another one too closely, so a quick
    // double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_loan_amount, "field 'etLoanAmount'");
    target.etLoanAmount = finder.castView(view, R.id.et_loan_amount, "field 'etLoanAmount'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'rvResult'");
    target.rvResult = finder.castView(view, R.id.recycler_view, "field 'rvResult'");
    view = finder.findRequiredView(source, R.id.btn_change_sequence, "field 'btnChangeSequence' and method 'onClick'");
    target.btnChangeSequence = finder.castView(view, R.id.btn_change_sequence, "field 'btnChangeSequence'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_tip, "field 'textTip'");
    target.textTip = finder.castView(view, R.id.text_tip, "field 'textTip'");
    view = finder.findRequiredView(source, R.id.btn_batch_pretrial, "field 'btnBatchPretrial' and method 'onClick'");
    target.btnBatchPretrial = finder.castView(view, R.id.btn_batch_pretrial, "field 'btnBatchPretrial'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ctv_select_all, "field 'ctvSelectAll'");
    target.ctvSelectAll = finder.castView(view, R.id.ctv_select_all, "field 'ctvSelectAll'");
    view = finder.findRequiredView(source, R.id.status_view, "field 'mStatusView'");
    target.mStatusView = finder.castView(view, R.id.status_view, "field 'mStatusView'");
    view = finder.findRequiredView(source, R.id.data_empty_view, "field 'mDataEmptyView'");
    target.mDataEmptyView = finder.castView(view, R.id.data_empty_view, "field 'mDataEmptyView'");
    view = finder.findRequiredView(source, R.id.content_parent, "field 'contentParent'");
    target.contentParent = finder.castView(view, R.id.content_parent, "field 'contentParent'");
    // The back button and the two ConstraintLayout rows below are looked up only to attach click
    // listeners. The activity keeps no field for them, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.tool_bar_btn_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cl_layout_select_all, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cl_layout_remove, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.title = null;
    target.vDividerOfTitleBar = null;
    target.abAction = null;
    target.etLoanAmount = null;
    target.rvResult = null;
    target.btnChangeSequence = null;
    target.textTip = null;
    target.btnBatchPretrial = null;
    target.ctvSelectAll = null;
    target.mStatusView = null;
    target.mDataEmptyView = null;
    target.contentParent = null;
  }
}
