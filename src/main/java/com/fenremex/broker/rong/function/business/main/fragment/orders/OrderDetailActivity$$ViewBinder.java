/*
 * Connects OrderDetailActivity's fields and click handling to the views of its inflated layout,
 * and later releases them. bind looks up each required view by resource id, casts it to the
 * field's declared type and stores it on the target. Four views also get a debouncing click
 * listener that forwards to target.onClick, where the activity tells them apart by view id. unbind
 * clears the stored field references, so the fields must not be read between unbind and the next
 * bind.
 */
package com.fenremex.broker.rong.function.business.main.fragment.orders;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenremex.broker.rong.R;

/**
 * The type parameter accepts the activity or a subclass, so one binder can fill the fields
 * OrderDetailActivity declares with package access from this same package.
 */
public class OrderDetailActivity$$ViewBinder<T extends OrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Looks up views in source through finder. findRequiredView fails with the quoted description
   * when an id is absent, and castView fails when the found view is not of the field's type, so a
   * layout change that drops or retypes one of these ids breaks binding here instead of leaving a
   * null field.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each field is assigned right after its own lookup,
    // so the variable only holds the view just found.
    View view;
    // The description string is what the failure message reports, naming the field that could not
    // be bound.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.img_order_status, "field 'imgOrderStatus'");
    target.imgOrderStatus = finder.castView(view, R.id.img_order_status, "field 'imgOrderStatus'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'textOrderStatus'");
    target.textOrderStatus = finder.castView(view, R.id.tv_status, "field 'textOrderStatus'");
    view = finder.findRequiredView(source, R.id.text_order_customer, "field 'textOrderCustomer'");
    target.textOrderCustomer = finder.castView(view, R.id.text_order_customer, "field 'textOrderCustomer'");
    // The description names both the field and the handler because this one view is stored in
    // btnCallPhone and also receives a click listener just below.
    view = finder.findRequiredView(source, R.id.btn_call_phone, "field 'btnCallPhone' and method 'onClick'");
    target.btnCallPhone = finder.castView(view, R.id.btn_call_phone, "field 'btnCallPhone'");
    // Wrapping the call in ButterKnife's debouncing listener drops a repeat click that arrives
    // before clicks are re-enabled after the previous one, so a fast double tap does not run the
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view; the activity's onClick switches on its id to choose the action.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_order_id, "field 'textOrderId'");
    target.textOrderId = finder.castView(view, R.id.text_order_id, "field 'textOrderId'");
    view = finder.findRequiredView(source, R.id.text_order_time, "field 'textOrderTime'");
    target.textOrderTime = finder.castView(view, R.id.text_order_time, "field 'textOrderTime'");
    view = finder.findRequiredView(source, R.id.img_bank, "field 'imgBank'");
    target.imgBank = finder.castView(view, R.id.img_bank, "field 'imgBank'");
    view = finder.findRequiredView(source, R.id.bank_introduce, "field 'bankIntroduce'");
    target.bankIntroduce = finder.castView(view, R.id.bank_introduce, "field 'bankIntroduce'");
    view = finder.findRequiredView(source, R.id.bank_info, "field 'bankInfo'");
    target.bankInfo = finder.castView(view, R.id.bank_info, "field 'bankInfo'");
    view = finder.findRequiredView(source, R.id.bank_rate, "field 'bankRate'");
    target.bankRate = finder.castView(view, R.id.bank_rate, "field 'bankRate'");
    view = finder.findRequiredView(source, R.id.text_load_money, "field 'textLoadMoney'");
    target.textLoadMoney = finder.castView(view, R.id.text_load_money, "field 'textLoadMoney'");
    view = finder.findRequiredView(source, R.id.text_load_deadline, "field 'textLoadDeadline'");
    target.textLoadDeadline = finder.castView(view, R.id.text_load_deadline, "field 'textLoadDeadline'");
    view = finder.findRequiredView(source, R.id.layout_credit, "field 'layoutCredit'");
    target.layoutCredit = finder.castView(view, R.id.layout_credit, "field 'layoutCredit'");
    view = finder.findRequiredView(source, R.id.text_redeem_money, "field 'textRedeemMoney'");
    target.textRedeemMoney = finder.castView(view, R.id.text_redeem_money, "field 'textRedeemMoney'");
    view = finder.findRequiredView(source, R.id.text_redeem_day, "field 'textRedeemDay'");
    target.textRedeemDay = finder.castView(view, R.id.text_redeem_day, "field 'textRedeemDay'");
    view = finder.findRequiredView(source, R.id.layout_redeem, "field 'layoutRedeem'");
    target.layoutRedeem = finder.castView(view, R.id.layout_redeem, "field 'layoutRedeem'");
    view = finder.findRequiredView(source, R.id.text_house_address, "field 'textHouseAddress'");
    target.textHouseAddress = finder.castView(view, R.id.text_house_address, "field 'textHouseAddress'");
    view = finder.findRequiredView(source, R.id.text_house_area, "field 'textHouseArea'");
    target.textHouseArea = finder.castView(view, R.id.text_house_area, "field 'textHouseArea'");
    view = finder.findRequiredView(source, R.id.layout_house_info, "field 'layoutHouseInfo'");
    target.layoutHouseInfo = finder.castView(view, R.id.layout_house_info, "field 'layoutHouseInfo'");
    view = finder.findRequiredView(source, R.id.text_bargain_price, "field 'textBargainPrice'");
    target.textBargainPrice = finder.castView(view, R.id.text_bargain_price, "field 'textBargainPrice'");
    view = finder.findRequiredView(source, R.id.text_is_sz_account, "field 'textIsSzAccount'");
    target.textIsSzAccount = finder.castView(view, R.id.text_is_sz_account, "field 'textIsSzAccount'");
    view = finder.findRequiredView(source, R.id.text_house_social_security, "field 'textHouseSocialSecurity'");
    target.textHouseSocialSecurity = finder.castView(view, R.id.text_house_social_security, "field 'textHouseSocialSecurity'");
    view = finder.findRequiredView(source, R.id.layout_installment, "field 'layoutInstallment'");
    target.layoutInstallment = finder.castView(view, R.id.layout_installment, "field 'layoutInstallment'");
    view = finder.findRequiredView(source, R.id.text_order_remark, "field 'textOrderRemark'");
    target.textOrderRemark = finder.castView(view, R.id.text_order_remark, "field 'textOrderRemark'");
    // The divider field is declared as a plain View, so the found view is assigned without a cast.
    view = finder.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
    target.vDivider = view;
    view = finder.findRequiredView(source, R.id.layout_product, "field 'layoutProduct'");
    target.layoutProduct = finder.castView(view, R.id.layout_product, "field 'layoutProduct'");
    // The back, customer-info and follow views are needed only for clicks, so no field holds them
    // and their descriptions mention only the method.
    view = finder.findRequiredView(source, R.id.left, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_customer_info, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_order_follow, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Sets each field that bind filled back to null so the activity no longer references the views;
   * the click listeners attached in bind stay on the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.title = null;
    target.imgOrderStatus = null;
    target.textOrderStatus = null;
    target.textOrderCustomer = null;
    target.btnCallPhone = null;
    target.textOrderId = null;
    target.textOrderTime = null;
    target.imgBank = null;
    target.bankIntroduce = null;
    target.bankInfo = null;
    target.bankRate = null;
    target.textLoadMoney = null;
    target.textLoadDeadline = null;
    target.layoutCredit = null;
    target.textRedeemMoney = null;
    target.textRedeemDay = null;
    target.layoutRedeem = null;
    target.textHouseAddress = null;
    target.textHouseArea = null;
    target.layoutHouseInfo = null;
    target.textBargainPrice = null;
    target.textIsSzAccount = null;
    target.textHouseSocialSecurity = null;
    target.layoutInstallment = null;
    target.textOrderRemark = null;
    target.vDivider = null;
    target.layoutProduct = null;
  }
}
