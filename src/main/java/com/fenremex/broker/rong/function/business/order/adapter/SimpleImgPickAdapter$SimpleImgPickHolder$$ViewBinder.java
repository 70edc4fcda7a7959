package com.fenremex.broker.rong.function.business.order.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenremex.broker.rong.R;

public class SimpleImgPickAdapter$SimpleImgPickHolder$$ViewBinder<T extends SimpleImgPickAdapter.SimpleImgPickHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.btn_clear, "field 'tvDelete'");
        target.tvDelete = finder.castView(view, R.id.btn_clear, "field 'tvDelete'");
        view = finder.findRequiredView(source, R.id.img_child, "field 'ivPicture'");
        target.ivPicture = finder.castView(view, R.id.img_child, "field 'ivPicture'");
    }

    @Override
    public void unbind(T target) {
        target.tvDelete = null;
        target.ivPicture = null;
    }
}
