/*
 * Binds the three views of one election record row to its holder's fields and clears them on
 * unbind.
 */
package com.fenremex.broker.rong.function.business.personal.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenremex.broker.rong.R;

public class ElectRecordAdapter$ElectRecordHolder$$ViewBinder<T extends ElectRecordAdapter.ElectRecordHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname'");
        target.tvNickname = finder.castView(view, R.id.tv_nickname, "field 'tvNickname'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
        // viewLine is stored as a plain View without a cast, since the row only changes its
        // visibility.
        view = finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        target.viewLine = view;
    }

    @Override
    public void unbind(T target) {
        target.tvNickname = null;
        target.tvTime = null;
        target.viewLine = null;
    }
}
