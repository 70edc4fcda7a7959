/*
 * Resolves the eleven views of PretrialSummaryAdapter.Holder from a source by resource id, casts
 * each one to its field's declared type and assigns it, and unbind nulls the same eleven fields.
 * The Holder constructor triggers bind through ButterKnife.bind(this, itemView), so every field is
 * set before the adapter writes data into the row. If an id is missing or a view has an unexpected
 * type, bind fails at once instead of leaving a null field to fail later.
 */
package com.fenremex.broker.rong.function.business.pretrial.adapter;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.widget.CircleImageView;
import com.fenremex.broker.rong.widget.supertextview.SuperTextView;

public class PretrialSummaryAdapter$Holder$$ViewBinder<T extends PretrialSummaryAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup fails for an id absent from the source, and each cast fails for a view of another
   * type; the quoted text names the field in the error.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_agency_logo, "field 'ivAgencyLogo'");
    target.ivAgencyLogo = (ImageView) finder.castView(view, R.id.iv_agency_logo, "field 'ivAgencyLogo'");
    view = finder.findRequiredView(source, R.id.tv_agency_and_product_name, "field 'tvAgencyAndProductName'");
    target.tvAgencyAndProductName = (TextView) finder.castView(view, R.id.tv_agency_and_product_name, "field 'tvAgencyAndProductName'");
    // The status label and the unread dot must be the project's SuperTextView in the layout, or
    // the cast fails.
    view = finder.findRequiredView(source, R.id.stv_pretrial_status, "field 'stvPretrialStatus'");
    target.stvPretrialStatus = (SuperTextView) finder.castView(view, R.id.stv_pretrial_status, "field 'stvPretrialStatus'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = (TextView) finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_loan_amount, "field 'tvLoanAmount'");
    target.tvLoanAmount = (TextView) finder.castView(view, R.id.tv_loan_amount, "field 'tvLoanAmount'");
    view = finder.findRequiredView(source, R.id.tv_loan_period, "field 'tvLoanPeriod'");
    target.tvLoanPeriod = (TextView) finder.castView(view, R.id.tv_loan_period, "field 'tvLoanPeriod'");
    // These ids are also bound for the reply flow rows, but each lookup searches only its own
    // source view, so the two layouts do not interfere.
    view = finder.findRequiredView(source, R.id.tv_cm_name, "field 'tvCmName'");
    target.tvCmName = (TextView) finder.castView(view, R.id.tv_cm_name, "field 'tvCmName'");
    view = finder.findRequiredView(source, R.id.civ_cm_avatar, "field 'civCmAvatar'");
    target.civCmAvatar = (CircleImageView) finder.castView(view, R.id.civ_cm_avatar, "field 'civCmAvatar'");
    view = finder.findRequiredView(source, R.id.iv_expire_flag, "field 'ivExpireFlag'");
    target.ivExpireFlag = (ImageView) finder.castView(view, R.id.iv_expire_flag, "field 'ivExpireFlag'");
    view = finder.findRequiredView(source, R.id.stv_unread_red_point, "field 'stvUnreadRedPoint'");
    target.stvUnreadRedPoint = (SuperTextView) finder.castView(view, R.id.stv_unread_red_point, "field 'stvUnreadRedPoint'");
    // The confirm control is a CheckedTextView, not a Button; the adapter only sets its visibility
    // and a click listener.
    view = finder.findRequiredView(source, R.id.btn_affirm, "field 'btnAffirm'");
    target.btnAffirm = (CheckedTextView) finder.castView(view, R.id.btn_affirm, "field 'btnAffirm'");
  }

  /**
   * After unbind, every holder field is null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.ivAgencyLogo = null;
    target.tvAgencyAndProductName = null;
    target.stvPretrialStatus = null;
    target.tvTime = null;
    target.tvLoanAmount = null;
    target.tvLoanPeriod = null;
    target.tvCmName = null;
    target.civCmAvatar = null;
    target.ivExpireFlag = null;
    target.stvUnreadRedPoint = null;
    target.btnAffirm = null;
  }
}
