/*
 * ButterKnife view binder for ProductProgressAdapter.Holder. bind looks up the icon, dash and text
 * views by id in the item view and assigns them to the holder's fields, and unbind clears those
 * fields again.
 */
package com.fenremex.broker.rong.function.business.product.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenremex.broker.rong.R;

public class ProductProgressAdapter$Holder$$ViewBinder<T extends ProductProgressAdapter.Holder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the quoted field if the layout lacks this
        // id, and castView converts the found view to the field's type.
        view = finder.findRequiredView(source, R.id.iv_product_progress_icon, "field 'ivProductProgressIcon'");
        target.ivProductProgressIcon = finder.castView(view, R.id.iv_product_progress_icon, "field 'ivProductProgressIcon'");
        view = finder.findRequiredView(source, R.id.iv_product_progress_dash, "field 'ivProductProgressDash'");
        target.ivProductProgressDash = finder.castView(view, R.id.iv_product_progress_dash, "field 'ivProductProgressDash'");
        view = finder.findRequiredView(source, R.id.tv_product_progress_text, "field 'tvProductProgressText'");
        target.tvProductProgressText = finder.castView(view, R.id.tv_product_progress_text, "field 'tvProductProgressText'");
    }

    @Override
    public void unbind(T target) {
        target.ivProductProgressIcon = null;
        target.ivProductProgressDash = null;
        target.tvProductProgressText = null;
    }
}
