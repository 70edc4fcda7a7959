/*
 * Wires the seven view fields of CitySelectActivity to views in its layout and clears them again.
 * bind looks up each view by its resource id through the finder, casts it to the field's type and
 * stores it on the target. unbind later sets the same fields to null. bind therefore has to run
 * after the activity's layout is in place, and the fields are only usable between the two calls.
 */
package com.fenremex.broker.rong.function.business.common.city;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.widget.ClearEditText;
import com.fenremex.broker.rong.widget.OKIndexView;
import com.fenremex.broker.rong.widget.StatusView;
import com.fenremex.broker.rong.widget.supertextview.SuperTextView;

public class CitySelectActivity$$ViewBinder<T extends CitySelectActivity> implements ButterKnife.ViewBinder<T>
{
    /**
     * Each field takes a find step and a cast step with the same id and field label, and the
     * shared local view only carries the found view from one step to the next.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source)
    {
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_close, "field 'tvClose'");
        target.tvClose = (TextView) finder.castView(view, R.id.tv_close, "field 'tvClose'");
        view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = (View) finder.findRequiredView(source, R.id.cet_city_search, "field 'cetSearch'");
        target.cetSearch = (ClearEditText) finder.castView(view, R.id.cet_city_search, "field 'cetSearch'");
        view = (View) finder.findRequiredView(source, R.id.rv_city, "field 'rvCity'");
        target.rvCity = (RecyclerView) finder.castView(view, R.id.rv_city, "field 'rvCity'");
        view = (View) finder.findRequiredView(source, R.id.status_view, "field 'statusView'");
        target.statusView = (StatusView) finder.castView(view, R.id.status_view, "field 'statusView'");
        view = (View) finder.findRequiredView(source, R.id.index_view, "field 'indexView'");
        target.indexView = (OKIndexView) finder.castView(view, R.id.index_view, "field 'indexView'");
        view = (View) finder.findRequiredView(source, R.id.stv_hint_text, "field 'stvHintText'");
        target.stvHintText = (SuperTextView) finder.castView(view, R.id.stv_hint_text, "field 'stvHintText'");
    }

    /**
     * Sets every field that bind filled back to null, in the same order, so the target no longer
     * holds the views after unbinding.
     */
    @Override public void unbind(T target)
    {
        target.tvClose = null;
        target.tvTitle = null;
        target.cetSearch = null;
        target.rvCity = null;
        target.statusView = null;
        target.indexView = null;
        target.stvHintText = null;
    }
}
