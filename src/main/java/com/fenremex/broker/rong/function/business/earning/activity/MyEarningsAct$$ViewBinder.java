/*
 * Wires the earnings screen's views into a MyEarningsAct instance. bind looks up each layout id in
 * source through the Finder and casts it into the matching target field. It also attaches click
 * listeners that all forward to target.onClick, which tells the views apart by id. unbind clears
 * the eight view fields so the activity drops its view references; the listeners set during bind
 * stay on the views.
 */
package com.fenremex.broker.rong.function.business.earning.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.github.mikephil.charting.charts.LineChart;
import com.fenremex.broker.rong.R;

public class MyEarningsAct$$ViewBinder<T extends MyEarningsAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the layout, so
    // every id here must exist in the inflated layout; castView then casts the view to the field's
    // declared type.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.ab_action, "field 'abAction' and method 'onClick'");
    target.abAction = finder.castView(view, R.id.ab_action, "field 'abAction'");
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_account_amount, "field 'textAccountAmount'");
    target.textAccountAmount = finder.castView(view, R.id.text_account_amount, "field 'textAccountAmount'");
    view = finder.findRequiredView(source, R.id.text_predict_earnings, "field 'textPredictEarnings'");
    target.textPredictEarnings = finder.castView(view, R.id.text_predict_earnings, "field 'textPredictEarnings'");
    view = finder.findRequiredView(source, R.id.text_total_earnings, "field 'textTotalEarnings'");
    target.textTotalEarnings = finder.castView(view, R.id.text_total_earnings, "field 'textTotalEarnings'");
    view = finder.findRequiredView(source, R.id.text_withdraw_amount, "field 'textWithdrawAmount'");
    target.textWithdrawAmount = finder.castView(view, R.id.text_withdraw_amount, "field 'textWithdrawAmount'");
    view = finder.findRequiredView(source, R.id.line_chart, "field 'lineChart'");
    target.lineChart = finder.castView(view, R.id.line_chart, "field 'lineChart'");
    view = finder.findRequiredView(source, R.id.btn_apply_withdraw, "field 'btnApplyWithdraw' and method 'onClick'");
    target.btnApplyWithdraw = finder.castView(view, R.id.btn_apply_withdraw, "field 'btnApplyWithdraw'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back button and the withdrawal-explanation button are looked up only for their click
    // handler; no field keeps them, so unbind has nothing of theirs to clear.
    view = finder.findRequiredView(source, R.id.tool_bar_btn_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_withdraw_intro_explain, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.title = null;
    target.abAction = null;
    target.textAccountAmount = null;
    target.textPredictEarnings = null;
    target.textTotalEarnings = null;
    target.textWithdrawAmount = null;
    target.lineChart = null;
    target.btnApplyWithdraw = null;
  }
}
