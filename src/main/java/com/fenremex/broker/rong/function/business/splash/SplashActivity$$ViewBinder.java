/*
 * Copies the four splash-screen views from the inflated layout into the matching fields of a
 * SplashActivity, and clears them again on unbind. Bind must run after the layout is set, because
 * each view is looked up by ID in it.
 */
package com.fenremex.broker.rong.function.business.splash;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenremex.broker.rong.R;

public class SplashActivity$$ViewBinder<T extends SplashActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup pairs findRequiredView with castView. The quoted field text only names the field
    // in the error raised when an ID is missing.
    view = finder.findRequiredView(source, R.id.cl_splash_bg, "field 'clSplashBg'");
    target.clSplashBg = finder.castView(view, R.id.cl_splash_bg, "field 'clSplashBg'");
    view = finder.findRequiredView(source, R.id.rl_poster, "field 'rlPoster'");
    target.rlPoster = finder.castView(view, R.id.rl_poster, "field 'rlPoster'");
    view = finder.findRequiredView(source, R.id.img_poster, "field 'imgPoster'");
    target.imgPoster = finder.castView(view, R.id.img_poster, "field 'imgPoster'");
    view = finder.findRequiredView(source, R.id.btn_close, "field 'btnClose'");
    target.btnClose = finder.castView(view, R.id.btn_close, "field 'btnClose'");
  }

  @Override
  public void unbind(T target) {
    target.clSplashBg = null;
    target.rlPoster = null;
    target.imgPoster = null;
    target.btnClose = null;
  }
}
