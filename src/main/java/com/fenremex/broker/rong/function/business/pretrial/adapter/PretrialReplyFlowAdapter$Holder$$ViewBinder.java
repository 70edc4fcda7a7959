/*
 * Looks up each view that PretrialReplyFlowAdapter.Holder needs from the given source by resource
 * id, casts it to the field's declared type and assigns it to the holder, and unbind sets the same
 * eight fields back to null. The Holder constructor reaches this class through
 * ButterKnife.bind(this, itemView), so the fields are filled before the adapter first binds data
 * to the row.
 */
package com.fenremex.broker.rong.function.business.pretrial.adapter;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.widget.CircleImageView;

public class PretrialReplyFlowAdapter$Holder$$ViewBinder<T extends PretrialReplyFlowAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails instead of returning null when the id is not in the source, and
   * castView fails when the view has another type; the quoted text names the field in that error.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The two connector lines are kept as plain View fields, so no cast step is needed for them.
    view = finder.findRequiredView(source, R.id.v_left_top_line, "field 'vLeftTopLine'");
    target.vLeftTopLine = view;
    view = finder.findRequiredView(source, R.id.v_left_bottom_line, "field 'vLeftBottomLine'");
    target.vLeftBottomLine = view;
    view = finder.findRequiredView(source, R.id.ctv_flow_status, "field 'ctvFlowStatus'");
    target.ctvFlowStatus = (CheckedTextView) finder.castView(view, R.id.ctv_flow_status, "field 'ctvFlowStatus'");
    view = finder.findRequiredView(source, R.id.civ_cm_avatar, "field 'civCMAvatar'");
    target.civCMAvatar = (CircleImageView) finder.castView(view, R.id.civ_cm_avatar, "field 'civCMAvatar'");
    view = finder.findRequiredView(source, R.id.tv_cm_name, "field 'tvCMName'");
    target.tvCMName = (TextView) finder.castView(view, R.id.tv_cm_name, "field 'tvCMName'");
    view = finder.findRequiredView(source, R.id.tv_status_str, "field 'tvStatusStr'");
    target.tvStatusStr = (TextView) finder.castView(view, R.id.tv_status_str, "field 'tvStatusStr'");
    view = finder.findRequiredView(source, R.id.tv_reply_time_str, "field 'tvReplyTimeStr'");
    target.tvReplyTimeStr = (TextView) finder.castView(view, R.id.tv_reply_time_str, "field 'tvReplyTimeStr'");
    view = finder.findRequiredView(source, R.id.ll_msg_container, "field 'llMsgContainer'");
    target.llMsgContainer = (LinearLayout) finder.castView(view, R.id.ll_msg_container, "field 'llMsgContainer'");
  }

  /**
   * Clearing every field drops the holder's references to its views; any later use of these fields
   * sees null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.vLeftTopLine = null;
    target.vLeftBottomLine = null;
    target.ctvFlowStatus = null;
    target.civCMAvatar = null;
    target.tvCMName = null;
    target.tvStatusStr = null;
    target.tvReplyTimeStr = null;
    target.llMsgContainer = null;
  }
}
