/*
 * Connects ProductHomeAct to the views of its layout. bind looks up each view by resource id in
 * the source the Finder searches, casts it to the field's type and stores it in the matching field
 * of the target activity. unbind sets those same 34 fields back to null. The activity holds its
 * views only between these two calls, so any code that touches them needs bind to have run first.
 */
package com.fenremex.broker.rong.function.business.product.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.fenremex.broker.rong.R;

/**
 * Typed by the activity class, so one binder serves ProductHomeAct and any subclass of it. It
 * writes straight into the activity's package-visible fields, which is why it sits in the same
 * package.
 */
public class ProductHomeAct$$ViewBinder<T extends ProductHomeAct> implements ButterKnife.ViewBinder<T> {

  /**
   * Each field gets a find and then a cast. findRequiredView fails with an error naming the field
   * when the id is absent, and castView fails when the found view is not of the field's type. So a
   * layout change that drops or retypes any of these ids stops bind at that field. The text
   * argument only names the field in those errors, which is why fl_policy is reported as flAgency.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Scratch reference reused for each view just found, before it is cast and stored.
    View view;
    view = finder.findRequiredView(source, R.id.tool_bar_btn_back, "field 'toolBarBtnBack'");
    target.toolBarBtnBack = finder.castView(view, R.id.tool_bar_btn_back, "field 'toolBarBtnBack'");
    view = finder.findRequiredView(source, R.id.title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.ab_action, "field 'abAction'");
    target.abAction = finder.castView(view, R.id.ab_action, "field 'abAction'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.fl_product_search, "field 'flProductSearch'");
    target.flProductSearch = finder.castView(view, R.id.fl_product_search, "field 'flProductSearch'");
    view = finder.findRequiredView(source, R.id.layout_product_home_banner, "field 'llProductHomeBanner'");
    target.llProductHomeBanner = finder.castView(view, R.id.layout_product_home_banner, "field 'llProductHomeBanner'");
    view = finder.findRequiredView(source, R.id.banner_view, "field 'bannerView'");
    target.bannerView = finder.castView(view, R.id.banner_view, "field 'bannerView'");
    view = finder.findRequiredView(source, R.id.layout_product_home_recommend, "field 'layoutProductRecommend'");
    target.layoutProductRecommend = finder.castView(view, R.id.layout_product_home_recommend, "field 'layoutProductRecommend'");
    view = finder.findRequiredView(source, R.id.xgv_product_home_tag, "field 'xgvProductTag'");
    target.xgvProductTag = finder.castView(view, R.id.xgv_product_home_tag, "field 'xgvProductTag'");
    view = finder.findRequiredView(source, R.id.tv_more_condition, "field 'tvMoreCondition'");
    target.tvMoreCondition = finder.castView(view, R.id.tv_more_condition, "field 'tvMoreCondition'");
    view = finder.findRequiredView(source, R.id.layout_product_count, "field 'layoutProductCount'");
    target.layoutProductCount = finder.castView(view, R.id.layout_product_count, "field 'layoutProductCount'");
    view = finder.findRequiredView(source, R.id.btn_smart_sort, "field 'btnSmartSort'");
    target.btnSmartSort = finder.castView(view, R.id.btn_smart_sort, "field 'btnSmartSort'");
    view = finder.findRequiredView(source, R.id.fl_smart_sort, "field 'flSmartSort'");
    target.flSmartSort = finder.castView(view, R.id.fl_smart_sort, "field 'flSmartSort'");
    view = finder.findRequiredView(source, R.id.btn_policy, "field 'btnPolicy'");
    target.btnPolicy = finder.castView(view, R.id.btn_policy, "field 'btnPolicy'");
    view = finder.findRequiredView(source, R.id.fl_policy, "field 'flAgency'");
    target.flAgency = finder.castView(view, R.id.fl_policy, "field 'flAgency'");
    view = finder.findRequiredView(source, R.id.btn_amount, "field 'btnAmount'");
    target.btnAmount = finder.castView(view, R.id.btn_amount, "field 'btnAmount'");
    view = finder.findRequiredView(source, R.id.fl_amount, "field 'flAmount'");
    target.flAmount = finder.castView(view, R.id.fl_amount, "field 'flAmount'");
    view = finder.findRequiredView(source, R.id.btn_period, "field 'btnPeriod'");
    target.btnPeriod = finder.castView(view, R.id.btn_period, "field 'btnPeriod'");
    view = finder.findRequiredView(source, R.id.fl_period, "field 'flPeriod'");
    target.flPeriod = finder.castView(view, R.id.fl_period, "field 'flPeriod'");
    view = finder.findRequiredView(source, R.id.btn_more, "field 'btnMore'");
    target.btnMore = finder.castView(view, R.id.btn_more, "field 'btnMore'");
    view = finder.findRequiredView(source, R.id.fl_more, "field 'flMore'");
    target.flMore = finder.castView(view, R.id.fl_more, "field 'flMore'");
    view = finder.findRequiredView(source, R.id.layout_selector, "field 'layoutSelector'");
    target.layoutSelector = finder.castView(view, R.id.layout_selector, "field 'layoutSelector'");
    view = finder.findRequiredView(source, R.id.abl_product_home, "field 'ablProductHome'");
    target.ablProductHome = finder.castView(view, R.id.abl_product_home, "field 'ablProductHome'");
    view = finder.findRequiredView(source, R.id.rv_product_home, "field 'rvProductHome'");
    target.rvProductHome = finder.castView(view, R.id.rv_product_home, "field 'rvProductHome'");
    view = finder.findRequiredView(source, R.id.srl_product_home, "field 'srlProductHome'");
    target.srlProductHome = finder.castView(view, R.id.srl_product_home, "field 'srlProductHome'");
    view = finder.findRequiredView(source, R.id.flex_product_home, "field 'flexProductHome'");
    target.flexProductHome = finder.castView(view, R.id.flex_product_home, "field 'flexProductHome'");
    view = finder.findRequiredView(source, R.id.xgv_product_home, "field 'xgvProductHome'");
    target.xgvProductHome = finder.castView(view, R.id.xgv_product_home, "field 'xgvProductHome'");
    view = finder.findRequiredView(source, R.id.empty_product_home, "field 'emptyProductHome'");
    target.emptyProductHome = finder.castView(view, R.id.empty_product_home, "field 'emptyProductHome'");
    view = finder.findRequiredView(source, R.id.status_product_home, "field 'statusProductHome'");
    target.statusProductHome = finder.castView(view, R.id.status_product_home, "field 'statusProductHome'");
    view = finder.findRequiredView(source, R.id.layout_product_home_tag, "field 'layoutProductHomeTag'");
    target.layoutProductHomeTag = finder.castView(view, R.id.layout_product_home_tag, "field 'layoutProductHomeTag'");

    // viewLineFilter and viewShadow are declared as plain View, so the found view is stored as it
    // is, without a cast.
    view = finder.findRequiredView(source, R.id.view_line_filter, "field 'viewLineFilter'");
    target.viewLineFilter = view;
    view = finder.findRequiredView(source, R.id.view_shadow, "field 'viewShadow'");
    target.viewShadow = view;
    view = finder.findRequiredView(source, R.id.cdnl_product_home, "field 'cdnlProductHome'");
    target.cdnlProductHome = finder.castView(view, R.id.cdnl_product_home, "field 'cdnlProductHome'");
    view = finder.findRequiredView(source, R.id.nscroll_product_home, "field 'nScrollProductHome'");
    target.nScrollProductHome = finder.castView(view, R.id.nscroll_product_home, "field 'nScrollProductHome'");
  }

  /**
   * Nulls every field that bind set, in the same order, so the activity stops referencing its
   * views; code that runs after unbind must not use them.
   */
  @Override public void unbind(T target) {
    target.toolBarBtnBack = null;
    target.tvTitle = null;
    target.abAction = null;
    target.toolbar = null;
    target.flProductSearch = null;
    target.llProductHomeBanner = null;
    target.bannerView = null;
    target.layoutProductRecommend = null;
    target.xgvProductTag = null;
    target.tvMoreCondition = null;
    target.layoutProductCount = null;
    target.btnSmartSort = null;
    target.flSmartSort = null;
    target.btnPolicy = null;
    target.flAgency = null;
    target.btnAmount = null;
    target.flAmount = null;
    target.btnPeriod = null;
    target.flPeriod = null;
    target.btnMore = null;
    target.flMore = null;
    target.layoutSelector = null;
    target.ablProductHome = null;
    target.rvProductHome = null;
    target.srlProductHome = null;
    target.flexProductHome = null;
    target.xgvProductHome = null;
    target.emptyProductHome = null;
    target.statusProductHome = null;
    target.layoutProductHomeTag = null;
    target.viewLineFilter = null;
    target.viewShadow = null;
    target.cdnlProductHome = null;
    target.nScrollProductHome = null;
  }
}
