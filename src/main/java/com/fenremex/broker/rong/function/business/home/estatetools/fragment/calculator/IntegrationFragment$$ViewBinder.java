/*
 * Connects the calculator fragment's layout to its fields and click handling through ButterKnife.
 * bind looks up each required view in source by resource id, casts it to the field's declared type
 * and stores it on target, then gives six rows and buttons a click listener that forwards to
 * target.onClick, where the view id picks the action. unbind nulls the eight view fields so the
 * fragment stops holding views once its layout is torn down. bind must run before any of these
 * fields is read, and unbind is its counterpart.
 */
package com.fenremex.broker.rong.function.business.home.estatetools.fragment.calculator;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenremex.broker.rong.R;

public class IntegrationFragment$$ViewBinder<T extends IntegrationFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is not in source; the quoted description names the field
    // in that failure message.
    view = finder.findRequiredView(source, R.id.ed_integration_business, "field 'mEdBusiness'");
    // castView turns the plain View into the field's type, EditText or TextView, using the same id
    // and description for its error.
    target.mEdBusiness = finder.castView(view, R.id.ed_integration_business, "field 'mEdBusiness'");
    view = finder.findRequiredView(source, R.id.ed_integration_gjj, "field 'mEdgjj'");
    target.mEdgjj = finder.castView(view, R.id.ed_integration_gjj, "field 'mEdgjj'");
    view = finder.findRequiredView(source, R.id.tv_integration_year, "field 'mTvYear'");
    target.mTvYear = finder.castView(view, R.id.tv_integration_year, "field 'mTvYear'");
    view = finder.findRequiredView(source, R.id.tv_integration_rate, "field 'mTvRate'");
    target.mTvRate = finder.castView(view, R.id.tv_integration_rate, "field 'mTvRate'");
    view = finder.findRequiredView(source, R.id.tv_integration_syrate, "field 'mEdSyrate'");
    target.mEdSyrate = finder.castView(view, R.id.tv_integration_syrate, "field 'mEdSyrate'");
    view = finder.findRequiredView(source, R.id.tv_integration_gjjrate, "field 'mEdGjjrate'");
    target.mEdGjjrate = finder.castView(view, R.id.tv_integration_gjjrate, "field 'mEdGjjrate'");
    view = finder.findRequiredView(source, R.id.tv_integration_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_integration_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.tv_integration_type, "field 'mTvType'");
    target.mTvType = finder.castView(view, R.id.tv_integration_type, "field 'mTvType'");
    view = finder.findRequiredView(source, R.id.ll_integration_year, "method 'onClick'");
    // ButterKnife's debouncing listener drops rapid repeat taps, so a double tap does not open two
    // pickers or start two calculations.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same method with the tapped view, and the fragment's switch on
        // its id decides what happens.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_integration_rate, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_integration_time, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_integration_type, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_calulator_start, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_calulator_re, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the view fields are cleared here; the click listeners stay attached to the views
    // themselves.
    target.mEdBusiness = null;
    target.mEdgjj = null;
    target.mTvYear = null;
    target.mTvRate = null;
    target.mEdSyrate = null;
    target.mEdGjjrate = null;
    target.mTvTime = null;
    target.mTvType = null;
  }
}
