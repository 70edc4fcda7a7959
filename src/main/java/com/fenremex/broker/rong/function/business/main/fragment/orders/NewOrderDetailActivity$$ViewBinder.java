/*
 * Binds the order-detail screen's views to its fields and sends its clicks to one handler. bind
 * looks up each view by resource id on the given source through the Finder, casts it to the
 * field's declared type and stores it in the target. Eight of those views also get a listener that
 * forwards to target.clickView. unbind later nulls every field that bind assigned, so the two
 * methods must be kept in step whenever a view is added or removed.
 */
package com.fenremex.broker.rong.function.business.main.fragment.orders;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenremex.broker.rong.R;

/**
 * The type parameter lets one binder serve NewOrderDetailActivity or any subclass, since every
 * access goes through the fields and the clickView method the target inherits.
 */
public class NewOrderDetailActivity$$ViewBinder<T extends NewOrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each value matters only until its listener, if any,
    // has been attached.
    View view;
    // findRequiredView fails with an error that quotes the description when the id is missing from
    // the source, so every id here must exist in the inflated layout; vDivider stays a plain View
    // and needs no cast.
    view = finder.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
    target.vDivider = view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    // castView checks the found view against the field's declared type, so a widget class changed
    // in the layout without the field makes binding fail here rather than at first use.
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.img_order_status, "field 'imgOrderStatus'");
    target.imgOrderStatus = finder.castView(view, R.id.img_order_status, "field 'imgOrderStatus'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'textOrderStatus'");
    target.textOrderStatus = finder.castView(view, R.id.tv_status, "field 'textOrderStatus'");
    view = finder.findRequiredView(source, R.id.text_order_customer, "field 'textOrderCustomer'");
    target.textOrderCustomer = finder.castView(view, R.id.text_order_customer, "field 'textOrderCustomer'");
    // For views that are both fields and click targets, the lookup description names both uses, so
    // an error points at both of them.
    view = finder.findRequiredView(source, R.id.stv_advertisement, "field 'stvAdvertisment' and method 'clickView'");
    target.stvAdvertisment = finder.castView(view, R.id.stv_advertisement, "field 'stvAdvertisment'");
    // DebouncingOnClickListener blocks further clicks on any debounced view until a re-enable
    // posted to the main thread runs, which keeps a double tap from opening a dialog or screen
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the clicked view itself, so clickView can tell the sources apart
        // only by their view id.
        target.clickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_call_phone, "field 'btnCallPhone' and method 'clickView'");
    target.btnCallPhone = finder.castView(view, R.id.btn_call_phone, "field 'btnCallPhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_order_id, "field 'textOrderId'");
    target.textOrderId = finder.castView(view, R.id.text_order_id, "field 'textOrderId'");
    view = finder.findRequiredView(source, R.id.text_order_time, "field 'textOrderTime'");
    target.textOrderTime = finder.castView(view, R.id.text_order_time, "field 'textOrderTime'");
    view = finder.findRequiredView(source, R.id.text_order_rebate, "field 'textOrderRebate'");
    target.textOrderRebate = finder.castView(view, R.id.text_order_rebate, "field 'textOrderRebate'");
    view = finder.findRequiredView(source, R.id.text_progress_name, "field 'textProgressName'");
    target.textProgressName = finder.castView(view, R.id.text_progress_name, "field 'textProgressName'");
    view = finder.findRequiredView(source, R.id.img_bank, "field 'imgBank'");
    target.imgBank = finder.castView(view, R.id.img_bank, "field 'imgBank'");
    view = finder.findRequiredView(source, R.id.bank_info, "field 'bankInfo'");
    target.bankInfo = finder.castView(view, R.id.bank_info, "field 'bankInfo'");
    view = finder.findRequiredView(source, R.id.bank_introduce, "field 'bankIntroduce'");
    target.bankIntroduce = finder.castView(view, R.id.bank_introduce, "field 'bankIntroduce'");
    view = finder.findRequiredView(source, R.id.bank_rate, "field 'bankRate'");
    target.bankRate = finder.castView(view, R.id.bank_rate, "field 'bankRate'");
    view = finder.findRequiredView(source, R.id.loan_amount, "field 'textLoanAmount'");
    target.textLoanAmount = finder.castView(view, R.id.loan_amount, "field 'textLoanAmount'");
    view = finder.findRequiredView(source, R.id.loan_period, "field 'textLoanPeriod'");
    target.textLoanPeriod = finder.castView(view, R.id.loan_period, "field 'textLoanPeriod'");
    view = finder.findRequiredView(source, R.id.layout_pledge, "field 'layoutPledge'");
    target.layoutPledge = finder.castView(view, R.id.layout_pledge, "field 'layoutPledge'");
    view = finder.findRequiredView(source, R.id.loan_address, "field 'textLoanAddress'");
    target.textLoanAddress = finder.castView(view, R.id.loan_address, "field 'textLoanAddress'");
    view = finder.findRequiredView(source, R.id.loan_area, "field 'textLoanArea'");
    target.textLoanArea = finder.castView(view, R.id.loan_area, "field 'textLoanArea'");
    view = finder.findRequiredView(source, R.id.loan_remark, "field 'loanRemark'");
    target.loanRemark = finder.castView(view, R.id.loan_remark, "field 'loanRemark'");
    view = finder.findRequiredView(source, R.id.user_name, "field 'userName'");
    target.userName = finder.castView(view, R.id.user_name, "field 'userName'");
    view = finder.findRequiredView(source, R.id.user_age, "field 'userAge'");
    target.userAge = finder.castView(view, R.id.user_age, "field 'userAge'");
    // user_id is both a field and a click target; its clicks toggle between the full and the
    // masked ID number.
    view = finder.findRequiredView(source, R.id.user_id, "field 'userId' and method 'clickView'");
    target.userId = finder.castView(view, R.id.user_id, "field 'userId'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.user_nation, "field 'userNation'");
    target.userNation = finder.castView(view, R.id.user_nation, "field 'userNation'");
    view = finder.findRequiredView(source, R.id.user_address, "field 'userAddress'");
    target.userAddress = finder.castView(view, R.id.user_address, "field 'userAddress'");
    view = finder.findRequiredView(source, R.id.id_institution, "field 'idInstitution'");
    target.idInstitution = finder.castView(view, R.id.id_institution, "field 'idInstitution'");
    view = finder.findRequiredView(source, R.id.id_validity, "field 'idValidity'");
    target.idValidity = finder.castView(view, R.id.id_validity, "field 'idValidity'");
    view = finder.findRequiredView(source, R.id.num_info, "field 'numInfo'");
    target.numInfo = finder.castView(view, R.id.num_info, "field 'numInfo'");
    view = finder.findRequiredView(source, R.id.layout_order_qa, "field 'layoutOrderQa'");
    target.layoutOrderQa = finder.castView(view, R.id.layout_order_qa, "field 'layoutOrderQa'");
    view = finder.findRequiredView(source, R.id.layout_qa, "field 'layoutQa'");
    target.layoutQa = finder.castView(view, R.id.layout_qa, "field 'layoutQa'");
    view = finder.findRequiredView(source, R.id.predict_earnings, "field 'loanPredictEarnings' and method 'clickView'");
    target.loanPredictEarnings = finder.castView(view, R.id.predict_earnings, "field 'loanPredictEarnings'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.loan_rebate, "field 'loanRebate'");
    target.loanRebate = finder.castView(view, R.id.loan_rebate, "field 'loanRebate'");
    view = finder.findRequiredView(source, R.id.loan_rebate_type, "field 'loanRebateType'");
    target.loanRebateType = finder.castView(view, R.id.loan_rebate_type, "field 'loanRebateType'");
    view = finder.findRequiredView(source, R.id.loan_rebate_rate, "field 'loanRebateRate'");
    target.loanRebateRate = finder.castView(view, R.id.loan_rebate_rate, "field 'loanRebateRate'");
    view = finder.findRequiredView(source, R.id.loan_service_change, "field 'loanServiceChange'");
    target.loanServiceChange = finder.castView(view, R.id.loan_service_change, "field 'loanServiceChange'");
    // The last four ids are bound for clicks only; no field keeps them, so unbind has nothing to
    // clear for them and their listeners stay attached to the views.
    view = finder.findRequiredView(source, R.id.left, "method 'clickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_order_follow, "method 'clickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_apply_info, "method 'clickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_loan_rebate_rate, "method 'clickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  /**
   * unbind only clears the references held by the target; it removes no listeners, so views that
   * outlive this call still send clicks to target.clickView.
   */
  @Override
  public void unbind(T target) {
    // Nulling every field lets the views be released along with the target; a field added to bind
    // without a matching line here keeps its view referenced.
    target.vDivider = null;
    target.title = null;
    target.imgOrderStatus = null;
    target.textOrderStatus = null;
    target.textOrderCustomer = null;
    target.stvAdvertisment = null;
    target.btnCallPhone = null;
    target.textOrderId = null;
    target.textOrderTime = null;
    target.textOrderRebate = null;
    target.textProgressName = null;
    target.imgBank = null;
    target.bankInfo = null;
    target.bankIntroduce = null;
    target.bankRate = null;
    target.textLoanAmount = null;
    target.textLoanPeriod = null;
    target.layoutPledge = null;
    target.textLoanAddress = null;
    target.textLoanArea = null;
    target.loanRemark = null;
    target.userName = null;
    target.userAge = null;
    target.userId = null;
    target.userNation = null;
    target.userAddress = null;
    target.idInstitution = null;
    target.idValidity = null;
    target.numInfo = null;
    target.layoutOrderQa = null;
    target.layoutQa = null;
    target.loanPredictEarnings = null;
    target.loanRebate = null;
    target.loanRebateType = null;
    target.loanRebateRate = null;
    target.loanServiceChange = null;
  }
}
