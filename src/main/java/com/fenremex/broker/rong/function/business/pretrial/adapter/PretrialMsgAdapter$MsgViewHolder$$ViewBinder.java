/*
 * Links a MsgViewHolder's avatar, name, message and time fields to the views with the matching ids
 * in the message item layout. bind looks up each id under source and casts it to CircleImageView
 * or TextView. unbind sets all four fields back to null, so a holder that is no longer used does
 * not keep those views.
 */
package com.fenremex.broker.rong.function.business.pretrial.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.widget.CircleImageView;

public class PretrialMsgAdapter$MsgViewHolder$$ViewBinder<T extends PretrialMsgAdapter.MsgViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted text names the target field, so an error about a missing id points to the
        // right field.
        view = finder.findRequiredView(source, R.id.img_avatar, "field 'imgAvatar'");
        target.imgAvatar = finder.<CircleImageView>castView(view, R.id.img_avatar, "field 'imgAvatar'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.<TextView>castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tv_message, "field 'tvMessage'");
        target.tvMessage = finder.<TextView>castView(view, R.id.tv_message, "field 'tvMessage'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = finder.<TextView>castView(view, R.id.tv_time, "field 'tvTime'");
    }

    @Override public void unbind(T target) {
        target.imgAvatar = null;
        target.tvName = null;
        target.tvMessage = null;
        target.tvTime = null;
    }
}
