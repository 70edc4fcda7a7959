/*
 * Connects ApplyInfoActivity to its layout. bind looks up the title, recycler_view and photo_view
 * views by id, casts them into the activity's fields, and attaches click listeners that call
 * clickPhotoView and clickLeft. findRequiredView fails with the given description when an id is
 * missing, so the layout must contain all four views. unbind clears only the three stored fields,
 * because the left view is never kept.
 */
package com.fenremex.broker.rong.function.business.main.fragment.orders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.library.PhotoView;
import com.fenremex.broker.rong.R;

public class ApplyInfoActivity$$ViewBinder<T extends ApplyInfoActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.photo_view, "field 'photoView' and method 'clickPhotoView'");
        target.photoView = finder.castView(view, R.id.photo_view, "field 'photoView'");
        // DebouncingOnClickListener suppresses rapid repeat taps, so a quick double tap triggers
        // clickPhotoView once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickPhotoView();
            }
        });
        view = finder.findRequiredView(source, R.id.left, "method 'clickLeft'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickLeft();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.title = null;
        target.recyclerView = null;
        target.photoView = null;
    }
}
