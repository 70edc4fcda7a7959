/*
 * Stores the followup_list ListView from the layout into FollowUpActivity's list field, failing
 * with the quoted description if the id is missing; unbind sets the field back to null.
 */
package com.fenremex.broker.rong.function.business.main.fragment.users.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.fenremex.broker.rong.R;

public class FollowUpActivity$$ViewBinder<T extends FollowUpActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.followup_list, "field 'list'");
    target.list = finder.castView(view, R.id.followup_list, "field 'list'");
  }

  @Override
  public void unbind(T target) {
    target.list = null;
  }
}
