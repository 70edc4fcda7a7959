/*
 * Looks up the six views ChannelManagerListActivity needs, casting each to its field's type and
 * assigning it to the activity. It also routes clicks on the back button to the activity's onClick
 * method. unbind clears the six fields; the click listener stays attached to the button.
 */
package com.fenremex.broker.rong.function.business.product.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenremex.broker.rong.R;

public class ChannelManagerListActivity$$ViewBinder<T extends ChannelManagerListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.title, "field 'tvTitle'");
        target.tvTitle = (TextView) finder.castView(view, R.id.title, "field 'tvTitle'");
        view = (View) finder.findRequiredView(source, R.id.v_divider, "field 'vDividerOfToolbar'");
        // vDividerOfToolbar is declared as a plain View, so it is assigned without a cast.
        target.vDividerOfToolbar = view;
        view = (View) finder.findRequiredView(source, R.id.img_avatar, "field 'imgAvatar'");
        target.imgAvatar = (ImageView) finder.castView(view, R.id.img_avatar, "field 'imgAvatar'");
        view = (View) finder.findRequiredView(source, R.id.text_location, "field 'textLocation'");
        target.textLocation = (TextView) finder.castView(view, R.id.text_location, "field 'textLocation'");
        view = (View) finder.findRequiredView(source, R.id.content_tip, "field 'contentTip'");
        target.contentTip = (TextView) finder.castView(view, R.id.content_tip, "field 'contentTip'");
        view = (View) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.recyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
        // The back button is looked up only to attach its click handler; it is not stored in any
        // field.
        view = (View) finder.findRequiredView(source, R.id.tool_bar_btn_back, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick();
                    }
                });
    }

    @Override
    public void unbind(T target) {
        target.tvTitle = null;
        target.vDividerOfToolbar = null;
        target.imgAvatar = null;
        target.textLocation = null;
        target.contentTip = null;
        target.recyclerView = null;
    }
}
