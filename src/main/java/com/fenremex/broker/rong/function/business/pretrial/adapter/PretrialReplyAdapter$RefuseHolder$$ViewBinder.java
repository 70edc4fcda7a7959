/*
 * Links a RefuseHolder's five text fields to the views in the refuse-reply item layout: the
 * pretrial number, reply time, reason title, reason description and channel name. bind looks up
 * each id under source and casts it to TextView. unbind clears all five to null. The first two ids
 * and the channel-name id are shared with the pass layout.
 */
package com.fenremex.broker.rong.function.business.pretrial.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenremex.broker.rong.R;

public class PretrialReplyAdapter$RefuseHolder$$ViewBinder<T extends PretrialReplyAdapter.RefuseHolder> implements ButterKnife.ViewBinder<T> {

    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_pretrial_reply_no, "field 'tvPretrialReplyNo'");
        target.tvPretrialReplyNo = finder.<TextView>castView(view, R.id.tv_pretrial_reply_no, "field 'tvPretrialReplyNo'");
        view = finder.findRequiredView(source, R.id.tv_reply_time, "field 'tvReplyTime'");
        target.tvReplyTime = finder.<TextView>castView(view, R.id.tv_reply_time, "field 'tvReplyTime'");
        // The reason ids exist only in the refuse layout; the quoted text names the field in an
        // error about a missing id.
        view = finder.findRequiredView(source, R.id.tv_reason_title, "field 'tvReasonTitle'");
        target.tvReasonTitle = finder.<TextView>castView(view, R.id.tv_reason_title, "field 'tvReasonTitle'");
        view = finder.findRequiredView(source, R.id.tv_reason_desc, "field 'tvReasonDesc'");
        target.tvReasonDesc = finder.<TextView>castView(view, R.id.tv_reason_desc, "field 'tvReasonDesc'");
        view = finder.findRequiredView(source, R.id.tv_cm_name, "field 'tvCMName'");
        target.tvCMName = finder.<TextView>castView(view, R.id.tv_cm_name, "field 'tvCMName'");
    }

    @Override public void unbind(T target) {
        target.tvPretrialReplyNo = null;
        target.tvReplyTime = null;
        target.tvReasonTitle = null;
        target.tvReasonDesc = null;
        target.tvCMName = null;
    }
}
