/*
 * Links a MultiViewHolder's title, grid and bottom-divider fields to views inside its item layout,
 * and clears them again. bind looks up each id under source and casts the title and the grid to
 * their widget types. The divider is kept as a plain View. unbind sets all three fields back to
 * null, so the holder no longer references those views.
 */
package com.fenremex.broker.rong.function.business.pretrial.adapter;

import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenremex.broker.rong.R;

public class PretrialDetailVisionAdapter$MultiViewHolder$$ViewBinder<T extends PretrialDetailVisionAdapter.MultiViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted text names the target field, so an error about a missing id points to the
        // right field.
        view = finder.findRequiredView(source, R.id.item_title, "field 'itemTitle'");
        target.itemTitle = finder.<TextView>castView(view, R.id.item_title, "field 'itemTitle'");
        view = finder.findRequiredView(source, R.id.grid_layout, "field 'gridLayout'");
        target.gridLayout = finder.<GridLayout>castView(view, R.id.grid_layout, "field 'gridLayout'");
        view = finder.findRequiredView(source, R.id.cutting_line, "field 'dividerOfBottom'");
        target.dividerOfBottom = view;
    }

    @Override public void unbind(T target) {
        target.itemTitle = null;
        target.gridLayout = null;
        target.dividerOfBottom = null;
    }
}
