/*
 * Wires a FakeMainActivity's views. bind stores the view pager and, for each of the three bottom
 * tabs, its label, its two count badges and its container layout. It also makes each container
 * forward taps to target.onClick. unbind clears all thirteen fields.
 */
package com.fenremex.broker.rong.function.business.mainfake.activity;

import android.support.constraint.ConstraintLayout;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.widget.CircleView;
import com.fenremex.broker.rong.widget.HandyTextView;
import com.fenremex.broker.rong.widget.NoScrollViewPager;

public class FakeMainActivity$$ViewBinder<T extends FakeMainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Every lookup throws if its id is missing from source, and castView throws if the view's type
    // differs from the field, so the layout must hold all thirteen views.
    View view;
    // The pager field is declared as NoScrollViewPager, so the view found for view_pager has to be
    // that type or a subclass of it.
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
    // For the first tab, the label, the full badge and the small badge are stored before the
    // container.
    view = finder.findRequiredView(source, R.id.bottom_tab1_tv, "field 'mBottomTab1Tv'");
    target.mBottomTab1Tv = finder.castView(view, R.id.bottom_tab1_tv, "field 'mBottomTab1Tv'");
    view = finder.findRequiredView(source, R.id.bottom_num_01, "field 'mBottomNum01'");
    target.mBottomNum01 = finder.castView(view, R.id.bottom_num_01, "field 'mBottomNum01'");
    view = finder.findRequiredView(source, R.id.bottom_num_01_small, "field 'mBottomNum01Small'");
    target.mBottomNum01Small = finder.castView(view, R.id.bottom_num_01_small, "field 'mBottomNum01Small'");
    // The container is both a field and a click target, so its description names both; one lookup
    // serves both the cast and the listener.
    view = finder.findRequiredView(source, R.id.layout_tab_01, "field 'mLayoutTab01' and method 'onClick'");
    target.mLayoutTab01 = finder.castView(view, R.id.layout_tab_01, "field 'mLayoutTab01'");
    // Taps on the first container reach target.onClick, which selects page 0 by id; the debouncing
    // base ignores rapid repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The second tab follows the same order as the first, and its container selects page 1.
    view = finder.findRequiredView(source, R.id.bottom_tab2_tv, "field 'mBottomTab2Tv'");
    target.mBottomTab2Tv = finder.castView(view, R.id.bottom_tab2_tv, "field 'mBottomTab2Tv'");
    view = finder.findRequiredView(source, R.id.bottom_num_02, "field 'mBottomNum02'");
    target.mBottomNum02 = finder.castView(view, R.id.bottom_num_02, "field 'mBottomNum02'");
    view = finder.findRequiredView(source, R.id.bottom_num_02_small, "field 'mBottomNum02Small'");
    target.mBottomNum02Small = finder.castView(view, R.id.bottom_num_02_small, "field 'mBottomNum02Small'");
    view = finder.findRequiredView(source, R.id.layout_tab_02, "field 'mLayoutTab02' and method 'onClick'");
    target.mLayoutTab02 = finder.castView(view, R.id.layout_tab_02, "field 'mLayoutTab02'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The third tab follows the same order, and its container selects page 2.
    view = finder.findRequiredView(source, R.id.bottom_tab3_tv, "field 'mBottomTab3Tv'");
    target.mBottomTab3Tv = finder.castView(view, R.id.bottom_tab3_tv, "field 'mBottomTab3Tv'");
    view = finder.findRequiredView(source, R.id.bottom_num_03, "field 'mBottomNum03'");
    target.mBottomNum03 = finder.castView(view, R.id.bottom_num_03, "field 'mBottomNum03'");
    view = finder.findRequiredView(source, R.id.bottom_num_03_small, "field 'mBottomNum03Small'");
    target.mBottomNum03Small = finder.castView(view, R.id.bottom_num_03_small, "field 'mBottomNum03Small'");
    view = finder.findRequiredView(source, R.id.layout_tab_03, "field 'mLayoutTab03' and method 'onClick'");
    target.mLayoutTab03 = finder.castView(view, R.id.layout_tab_03, "field 'mLayoutTab03'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the three container listeners stay attached.
    target.mViewPager = null;
    target.mBottomTab1Tv = null;
    target.mBottomNum01 = null;
    target.mBottomNum01Small = null;
    target.mLayoutTab01 = null;
    target.mBottomTab2Tv = null;
    target.mBottomNum02 = null;
    target.mBottomNum02Small = null;
    target.mLayoutTab02 = null;
    target.mBottomTab3Tv = null;
    target.mBottomNum03 = null;
    target.mBottomNum03Small = null;
    target.mLayoutTab03 = null;
  }
}
