/*
 * Assigns the city search screen's three views to target by id, checking that each exists and has
 * its field's type. unbind clears the same three fields. No listeners are attached here, because
 * CitySearchActivity adds its own in initEvent.
 */
package com.fenremex.broker.rong.function.business.common.city;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.widget.ClearEditText;

public class CitySearchActivity$$ViewBinder<T extends CitySearchActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
        target.etSearch = (ClearEditText) finder.castView(view, R.id.et_search, "field 'etSearch'");
        view = (View) finder.findRequiredView(source, R.id.ab_action, "field 'abAction'");
        target.abAction = (TextView) finder.castView(view, R.id.ab_action, "field 'abAction'");
        view = (View) finder.findRequiredView(source, R.id.lv_city_search, "field 'lvCitySearch'");
        target.lvCitySearch = (ListView) finder.castView(view, R.id.lv_city_search, "field 'lvCitySearch'");
    }

    @Override
    public void unbind(T target) {
        // After unbind these fields are null, so code that still runs on target must not touch
        // them.
        target.etSearch = null;
        target.abAction = null;
        target.lvCitySearch = null;
    }

}
