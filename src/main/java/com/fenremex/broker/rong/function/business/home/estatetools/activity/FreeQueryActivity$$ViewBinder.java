/*
 * Binds the query form's three selector labels, the year row and two input boxes from the layout
 * into the activity, and routes clicks on five views to the activity's single onClick method. Each
 * click handler is a DebouncingOnClickListener, which drops repeated clicks that arrive in quick
 * succession. The year row is both a bound field and a click target; the query-type row, book-type
 * row, query button and the right header view only get click handlers. unbind clears the six
 * fields but leaves the click handlers in place.
 */
package com.fenremex.broker.rong.function.business.home.estatetools.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenremex.broker.rong.R;

public class FreeQueryActivity$$ViewBinder<T extends FreeQueryActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.text_query_type, "field 'textQueryType'");
        target.textQueryType = (TextView) finder.castView(view, R.id.text_query_type, "field 'textQueryType'");
        view = (View) finder.findRequiredView(source, R.id.text_book_type, "field 'textBookType'");
        target.textBookType = (TextView) finder.castView(view, R.id.text_book_type, "field 'textBookType'");
        view = (View) finder.findRequiredView(source, R.id.text_query_year, "field 'textQueryYear'");
        target.textQueryYear = (TextView) finder.castView(view, R.id.text_query_year, "field 'textQueryYear'");
        // The description names both the field and the method, so a missing view is reported
        // against both uses.
        view = (View) finder.findRequiredView(source, R.id.layout_query_year, "field 'layoutQueryYear' and method 'onClick'");
        target.layoutQueryYear = (RelativeLayout) finder.castView(view, R.id.layout_query_year, "field 'layoutQueryYear'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Each handler forwards the clicked view itself, and the activity's onClick picks
                // the action by that view's id.
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.edit_query_number, "field 'queryNumber'");
        target.queryNumber = (EditText) finder.castView(view, R.id.edit_query_number, "field 'queryNumber'");
        view = (View) finder.findRequiredView(source, R.id.edit_query_id, "field 'queryId'");
        target.queryId = (EditText) finder.castView(view, R.id.edit_query_id, "field 'queryId'");

        // No field exists for these views, so only a listener is attached and unbind has nothing
        // to clear for them.
        view = (View) finder.findRequiredView(source, R.id.layout_query_type, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.layout_book_type, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.btn_query, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.right, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.textQueryType = null;
        target.textBookType = null;
        target.textQueryYear = null;
        target.layoutQueryYear = null;
        target.queryNumber = null;
        target.queryId = null;

    }
}
