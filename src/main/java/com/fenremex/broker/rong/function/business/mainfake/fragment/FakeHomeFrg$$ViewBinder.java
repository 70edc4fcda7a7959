/*
 * Binds the home fragment's layout to its fields and clicks. bind looks up four required views by
 * id and assigns them to the target's fields. It also attaches debounced listeners that forward
 * clicks on the banner and the two tool buttons to target.onClick. unbind clears the stored
 * fields.
 */
package com.fenremex.broker.rong.function.business.mainfake.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenremex.broker.rong.R;

// Generated code from Butter Knife. Do not modify!
public class FakeHomeFrg$$ViewBinder<T extends com.fenremex.broker.rong.function.business.mainfake.fragment.FakeHomeFrg> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The banner view is needed both as a field and as a click source, so one lookup serves both.
    // findRequiredView fails with the given description if the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.fake_banner, "field 'fakeBannerView' and method 'onClick'");
    target.fakeBannerView = finder.castView(view, R.id.fake_banner, "field 'fakeBannerView'");
    // The debouncing listener drops rapid repeat taps, so one quick double tap does not open two
    // screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.srl_layout, "field 'srlLayout'");
    target.srlLayout = finder.castView(view, R.id.srl_layout, "field 'srlLayout'");
    view = finder.findRequiredView(source, R.id.rv_of_article, "field 'rvOfArticle'");
    target.rvOfArticle = finder.castView(view, R.id.rv_of_article, "field 'rvOfArticle'");
    view = finder.findRequiredView(source, R.id.data_empty_view, "field 'mDataEmptyView'");
    target.mDataEmptyView = finder.castView(view, R.id.data_empty_view, "field 'mDataEmptyView'");
    // The tool buttons are only click sources and are never stored on the target.
    view = finder.findRequiredView(source, R.id.btn_tool_01, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_tool_02, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the four fields are nulled. The click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.fakeBannerView = null;
    target.srlLayout = null;
    target.rvOfArticle = null;
    target.mDataEmptyView = null;
  }
}
