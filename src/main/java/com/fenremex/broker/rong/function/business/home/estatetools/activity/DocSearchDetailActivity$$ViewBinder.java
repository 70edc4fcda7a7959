/*
 * Wires the detail screen's list and pull-to-refresh frame from the inflated layout into the
 * activity's fields, and clears them again on unbind. findRequiredView reports the quoted field
 * description when an id is absent, and castView checks the view's type before it is assigned.
 */
package com.fenremex.broker.rong.function.business.home.estatetools.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.fenremex.broker.rong.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class DocSearchDetailActivity$$ViewBinder<T extends DocSearchDetailActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.doc_detail_list, "field 'mLvList'");
        target.mLvList = (ListView) finder.castView(view, R.id.doc_detail_list, "field 'mLvList'");
        view = (View) finder.findRequiredView(source, R.id.doc_detail_ptr, "field 'mFramePtr'");
        target.mFramePtr = (PtrClassicFrameLayout) finder.castView(view, R.id.doc_detail_ptr, "field 'mFramePtr'");
    }

    @Override
    public void unbind(T target) {
        target.mLvList = null;
        target.mFramePtr = null;
    }
}
