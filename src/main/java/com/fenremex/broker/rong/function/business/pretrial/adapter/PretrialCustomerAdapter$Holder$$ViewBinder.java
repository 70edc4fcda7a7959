/*
 * Connects the four view fields of a PretrialCustomerAdapter row holder to a row's views with the
 * same required lookup and cast steps as the agent row binder. unbind nulls each field that bind
 * set.
 */
package com.fenremex.broker.rong.function.business.pretrial.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.widget.supertextview.SuperTextView;

public class PretrialCustomerAdapter$Holder$$ViewBinder<T extends PretrialCustomerAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.stv_last_name, "field 'stvLastName'");
    target.stvLastName = finder.castView(view, R.id.stv_last_name, "field 'stvLastName'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_id_card_no, "field 'tvIdCardNo'");
    target.tvIdCardNo = finder.castView(view, R.id.tv_id_card_no, "field 'tvIdCardNo'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
  }

  @Override
  public void unbind(T target) {
    target.stvLastName = null;
    target.tvName = null;
    target.tvIdCardNo = null;
    target.tvTime = null;
  }
}
