/*
 * Binds the search box, the action text and the fragment container into the search activity's
 * fields, and nulls them on unbind. Every view is required, so bind throws if the layout lacks
 * one.
 */
package com.fenremex.broker.rong.function.business.order.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.widget.ClearEditText;

// Generated code from Butter Knife. Do not modify!
public class AgentUnifyOrderSearchActivity$$ViewBinder<T extends AgentUnifyOrderSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.ab_action, "field 'abAction'");
    target.abAction = finder.castView(view, R.id.ab_action, "field 'abAction'");
    // The activity places its fragment by this container's id rather than through the field.
    view = finder.findRequiredView(source, R.id.fl_unify_search_container, "field 'flUnifySearchContainer'");
    target.flUnifySearchContainer = finder.castView(view, R.id.fl_unify_search_container, "field 'flUnifySearchContainer'");
  }

  @Override public void unbind(T target) {
    target.etSearch = null;
    target.abAction = null;
    target.flUnifySearchContainer = null;
  }
}
