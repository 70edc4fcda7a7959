/*
 * Connects EditImageActivity's header, divider and menu-container fields to their views. It sends
 * every clickable control to the single clickView method, which tells them apart by view id: the
 * header buttons, the two menu toggles, undo, and the three size and three color options.
 */
package com.fenremex.broker.rong.function.external.easemob.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenremex.broker.rong.R;

public class EditImageActivity$$ViewBinder<T extends com.fenremex.broker.rong.function.external.easemob.activity.EditImageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView throw with the quoted description, so the layout must
    // contain every id listed here.
    view = finder.findRequiredView(source, R.id.tv_header_title, "field 'tvHeaderTitle'");
    target.tvHeaderTitle = finder.castView(view, R.id.tv_header_title, "field 'tvHeaderTitle'");
    // The right header view is both stored as a field and given a listener, so one lookup serves
    // both bindings.
    view = finder.findRequiredView(source, R.id.tv_header_right, "field 'tvHeaderRight' and method 'clickView'");
    target.tvHeaderRight = finder.castView(view, R.id.tv_header_right, "field 'tvHeaderRight'");
    // A DebouncingOnClickListener ignores a click that arrives right after an earlier one, so a
    // fast double tap on the confirm view reaches clickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // The divider is stored as a plain View, so no cast is needed.
    view = finder.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
    target.vDivider = view;
    view = finder.findRequiredView(source, R.id.ll_container, "field 'llContainer'");
    target.llContainer = finder.castView(view, R.id.ll_container, "field 'llContainer'");
    view = finder.findRequiredView(source, R.id.ll_paint_color_container, "field 'llPaintColorContainer'");
    target.llPaintColorContainer = finder.castView(view, R.id.ll_paint_color_container, "field 'llPaintColorContainer'");
    view = finder.findRequiredView(source, R.id.ll_paint_size_container, "field 'llPaintSizeContainer'");
    target.llPaintSizeContainer = finder.castView(view, R.id.ll_paint_size_container, "field 'llPaintSizeContainer'");
    // The back, menu and undo controls are not kept as fields; they only get listeners.
    view = finder.findRequiredView(source, R.id.tv_header_back, "method 'clickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_paint_size, "method 'clickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_paint_color, "method 'clickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_undo, "method 'clickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // The three size options, small to large, all reach clickView, which maps each id to a paint
    // width.
    view = finder.findRequiredView(source, R.id.fl_paint_size_small, "method 'clickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_paint_size_middle, "method 'clickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_paint_size_large, "method 'clickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // The three color swatches likewise reach clickView, which maps each id to a paint color.
    view = finder.findRequiredView(source, R.id.fl_paint_color_01, "method 'clickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_paint_color_02, "method 'clickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_paint_color_03, "method 'clickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  /**
   * Only the six field references are cleared; the listeners on the views stay set.
   */
  @Override
  public void unbind(T target) {
    target.tvHeaderTitle = null;
    target.tvHeaderRight = null;
    target.vDivider = null;
    target.llContainer = null;
    target.llPaintColorContainer = null;
    target.llPaintSizeContainer = null;
  }
}
