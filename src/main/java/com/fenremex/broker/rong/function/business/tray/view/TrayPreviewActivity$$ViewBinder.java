/*
 * Binds the preview screen's views to the activity's fields and routes its two toolbar buttons to
 * the activity's onClick. bind looks up each view by id as a required view, casts it to the
 * field's type and stores it on the target; the action button and the back button also get
 * debouncing click listeners. unbind clears only the five view fields and leaves the listeners in
 * place.
 */
package com.fenremex.broker.rong.function.business.tray.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.business.image.ZoomImageView;
import com.fenremex.broker.rong.widget.StatusView;

public class TrayPreviewActivity$$ViewBinder<T extends com.fenremex.broker.rong.function.business.tray.view.TrayPreviewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.title, "field 'tvTitle'");
    // The action button is both stored in a field and given a click handler, so its description
    // string names both uses.
    view = (View) finder.findRequiredView(source, R.id.ab_action, "field 'tvAction' and method 'onClick'");
    target.tvAction = (TextView) finder.castView(view, R.id.ab_action, "field 'tvAction'");
    // The debouncing listener filters rapid repeated taps before doClick runs; onClick in the
    // activity adds its own fast-click check on top of this.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.fl_tbs_parent, "field 'flTbsParent'");
    target.flTbsParent = (FrameLayout) finder.castView(view, R.id.fl_tbs_parent, "field 'flTbsParent'");
    view = (View) finder.findRequiredView(source, R.id.ziv_photo, "field 'zivPhotoViewer'");
    target.zivPhotoViewer = (ZoomImageView) finder.castView(view, R.id.ziv_photo, "field 'zivPhotoViewer'");
    view = (View) finder.findRequiredView(source, R.id.status_view, "field 'mStatusView'");
    target.mStatusView = (StatusView) finder.castView(view, R.id.status_view, "field 'mStatusView'");
    // The back button gets no field, only a listener, so unbind has nothing to clear for it.
    view = (View) finder.findRequiredView(source, R.id.tool_bar_btn_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.tvAction = null;
    target.flTbsParent = null;
    target.zivPhotoViewer = null;
    target.mStatusView = null;
  }
}
