/*
 * Binds the five display views of the manager home fragment (cover image, name and three count
 * texts) to its fields, and routes clicks on the pretrial and reward entries to its onClick. Each
 * view is required: findRequiredView makes binding fail if the layout lacks it.
 */
package com.fenremex.broker.rong.function.business.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenremex.broker.rong.R;

public class ManagerHomeFrg$$ViewBinder<T extends ManagerHomeFrg> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_manager_home_cover, "field 'ivCover'");
    target.ivCover = finder.castView(view, R.id.iv_manager_home_cover, "field 'ivCover'");
    view = finder.findRequiredView(source, R.id.tv_manager_home_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_manager_home_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_manager_home_order, "field 'tvOrder'");
    target.tvOrder = finder.castView(view, R.id.tv_manager_home_order, "field 'tvOrder'");
    view = finder.findRequiredView(source, R.id.tv_manager_home_house, "field 'tvHouse'");
    target.tvHouse = finder.castView(view, R.id.tv_manager_home_house, "field 'tvHouse'");
    view = finder.findRequiredView(source, R.id.tv_manager_home_publish, "field 'tvPublish'");
    target.tvPublish = finder.castView(view, R.id.tv_manager_home_publish, "field 'tvPublish'");
    // The two entry views are not kept in fields; they only get debounced click listeners, which
    // ignore rapid repeat taps.
    view = finder.findRequiredView(source, R.id.tv_manager_home_pretrial, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_manager_home_reward, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulling the fields here is what lets the fragment's show methods detect an unbound view by
   * checking tvOrder or ivCover for null.
   */
  @Override public void unbind(T target) {
    target.ivCover = null;
    target.tvName = null;
    target.tvOrder = null;
    target.tvHouse = null;
    target.tvPublish = null;
  }
}
