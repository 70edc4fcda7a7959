/*
 * Connects OrderShareListActivity's view fields to the views in the given source and wires three
 * of them to its clickView handler. bind looks up each id as a required view and casts it into the
 * matching field. For the back, right-header and share views it also adds a listener that forwards
 * to clickView through a debouncing wrapper. unbind clears the same nine fields.
 */
package com.fenremex.broker.rong.function.external.easemob.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenremex.broker.rong.R;

public class OrderShareListActivity$$ViewBinder<T extends OrderShareListActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field and the method, so a missing id reports which binding
    // failed.
    view = finder.findRequiredView(source, R.id.tv_header_back, "field 'tvHeaderBack' and method 'clickView'");
    target.tvHeaderBack = finder.castView(view, R.id.tv_header_back, "field 'tvHeaderBack'");
    // The debouncing listener drops a click that arrives before the previous one has been
    // processed, so a fast double tap calls clickView once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.clickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_header_title, "field 'tvHeaderTitle'");
    target.tvHeaderTitle = finder.castView(view, R.id.tv_header_title, "field 'tvHeaderTitle'");
    // clickView has no case for this id, so taps here reach the handler and change nothing.
    view = finder.findRequiredView(source, R.id.tv_header_right, "field 'tvHeaderRight' and method 'clickView'");
    target.tvHeaderRight = finder.castView(view, R.id.tv_header_right, "field 'tvHeaderRight'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.clickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_share_to_partner, "field 'tvShareToPartner' and method 'clickView'");
    target.tvShareToPartner = finder.castView(view, R.id.tv_share_to_partner, "field 'tvShareToPartner'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.clickView(p0);
      }
    });
    // The remaining six views are bound as fields only, with no listeners.
    view = finder.findRequiredView(source, R.id.ll_multi_select, "field 'llMultiSelect'");
    target.llMultiSelect = finder.castView(view, R.id.ll_multi_select, "field 'llMultiSelect'");
    view = finder.findRequiredView(source, R.id.ll_user_avatar_container, "field 'llUserAvatarContainer'");
    target.llUserAvatarContainer = finder.castView(view, R.id.ll_user_avatar_container, "field 'llUserAvatarContainer'");
    view = finder.findRequiredView(source, R.id.tv_select_from_contact, "field 'tvSelectFromContact'");
    target.tvSelectFromContact = finder.castView(view, R.id.tv_select_from_contact, "field 'tvSelectFromContact'");
    view = finder.findRequiredView(source, R.id.rv_ease_user, "field 'rvEaseUser'");
    target.rvEaseUser = finder.castView(view, R.id.rv_ease_user, "field 'rvEaseUser'");
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'");
    target.llEmpty = finder.castView(view, R.id.ll_empty, "field 'llEmpty'");
  }

  /**
   * Clears exactly the nine fields set in bind, so the activity holds no references to the views
   * afterwards.
   */
  @Override public void unbind(T target) {
    target.tvHeaderBack = null;
    target.tvHeaderTitle = null;
    target.tvHeaderRight = null;
    target.tvShareToPartner = null;
    target.llMultiSelect = null;
    target.llUserAvatarContainer = null;
    target.tvSelectFromContact = null;
    target.rvEaseUser = null;
    target.llEmpty = null;
  }
}
