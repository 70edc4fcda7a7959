/*
 * Binds the promotion poster screen's views by resource id onto the activity's fields. These are
 * the scroll container, the poster layout, its background, QR and avatar images, the name and
 * level texts, the status view and three action buttons. Each view is looked up as required and
 * cast to its field type. The WeChat, Moments, download and cancel buttons all forward taps
 * through debounced listeners to the activity's single onClick method, which switches on the view
 * id. Cancel is wired only as a click target and has no field. Unbinding nulls the eleven field
 * references; the listeners stay attached to their views.
 */
package com.fenremex.broker.rong.function.business.product.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenremex.broker.rong.R;

public class CreditCardPromoteAct$$ViewBinder<T extends CreditCardPromoteAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description names the field that needs this id, so a layout without the view can
    // be traced to that field.
    view = finder.findRequiredView(source, R.id.slv_poster_view, "field 'slvPosterView'");
    target.slvPosterView = finder.castView(view, R.id.slv_poster_view, "field 'slvPosterView'");
    view = finder.findRequiredView(source, R.id.cl_poster_view, "field 'clPosterView'");
    target.clPosterView = finder.castView(view, R.id.cl_poster_view, "field 'clPosterView'");
    view = finder.findRequiredView(source, R.id.iv_poster_bg, "field 'ivPosterBg'");
    target.ivPosterBg = finder.castView(view, R.id.iv_poster_bg, "field 'ivPosterBg'");
    view = finder.findRequiredView(source, R.id.iv_qr_code, "field 'ivQRCode'");
    target.ivQRCode = finder.castView(view, R.id.iv_qr_code, "field 'ivQRCode'");
    view = finder.findRequiredView(source, R.id.civ_avatar, "field 'civAvatar'");
    target.civAvatar = finder.castView(view, R.id.civ_avatar, "field 'civAvatar'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_level, "field 'tvLevel'");
    target.tvLevel = finder.castView(view, R.id.tv_level, "field 'tvLevel'");
    view = finder.findRequiredView(source, R.id.status_view, "field 'mStatusView'");
    target.mStatusView = finder.castView(view, R.id.status_view, "field 'mStatusView'");
    // The same view is both stored in a field and given the click listener, so the share button
    // serves both purposes.
    view = finder.findRequiredView(source, R.id.btn_share_wechat, "field 'btnShareWechat' and method 'onClick'");
    target.btnShareWechat = finder.castView(view, R.id.btn_share_wechat, "field 'btnShareWechat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_share_moments, "field 'btnShareMoments' and method 'onClick'");
    target.btnShareMoments = finder.castView(view, R.id.btn_share_moments, "field 'btnShareMoments'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_download, "field 'btnDownload' and method 'onClick'");
    target.btnDownload = finder.castView(view, R.id.btn_download, "field 'btnDownload'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only the tap is needed for cancel, so it is looked up without being cast or stored.
    view = finder.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * The cancel button is absent here because it was never stored in a field.
   */
  @Override public void unbind(T target) {
    target.slvPosterView = null;
    target.clPosterView = null;
    target.ivPosterBg = null;
    target.ivQRCode = null;
    target.civAvatar = null;
    target.tvName = null;
    target.tvLevel = null;
    target.mStatusView = null;
    target.btnShareWechat = null;
    target.btnShareMoments = null;
    target.btnDownload = null;
  }
}
