/*
 * Binds every view field of TransferPriceCalculateFragment to its view in the inflated layout and
 * later releases those references. bind looks up each id with the Finder, casts the view to the
 * field's declared type and stores it on the target. It gives ten of the views a click listener
 * that forwards to the target's single onClick, which then dispatches by view id. unbind sets the
 * same 27 fields back to null, so the fragment no longer holds views from a layout that has been
 * torn down.
 */
package com.fenremex.broker.rong.function.business.home.estatetools.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenremex.broker.rong.R;

/**
 * T is the fragment type or a subclass, so the target's package-visible view fields can be
 * assigned directly from this class in the same package.
 */
public class TransferPriceCalculateFragment$$ViewBinder<T extends TransferPriceCalculateFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * bind runs through the layout's ids in a fixed order, assigning each field from the view found
   * under source; the local view variable is reused for every lookup, so each listener is attached
   * right after its own lookup.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception naming the quoted description if the id is absent
    // from source, so a layout without this view stops binding here instead of leaving a null
    // field.
    view = finder.findRequiredView(source, R.id.tv_obligee, "field 'tvObligee'");
    // castView converts the found view to the type of the field it is assigned to; if the layout's
    // view has a different type, binding fails with the same description.
    target.tvObligee = finder.castView(view, R.id.tv_obligee, "field 'tvObligee'");
    // The description names both the field and the onClick method, because this row is bound to a
    // field and also receives a click listener.
    view = finder.findRequiredView(source, R.id.ll_obligee, "field 'llObligee' and method 'onClick'");
    target.llObligee = finder.castView(view, R.id.ll_obligee, "field 'llObligee'");
    // DebouncingOnClickListener ignores further clicks that arrive before it re-enables itself on
    // the main thread, so a double tap opens only one picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in bind calls the same target.onClick with the clicked view; the fragment
        // tells the rows apart by v.getId().
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_residenceType, "field 'tvResidenceType'");
    target.tvResidenceType = finder.castView(view, R.id.tv_residenceType, "field 'tvResidenceType'");
    view = finder.findRequiredView(source, R.id.ll_residenceType, "field 'llResidenceType' and method 'onClick'");
    target.llResidenceType = finder.castView(view, R.id.ll_residenceType, "field 'llResidenceType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_estateType, "field 'tvEstateType'");
    target.tvEstateType = finder.castView(view, R.id.tv_estateType, "field 'tvEstateType'");
    view = finder.findRequiredView(source, R.id.ll_estateType, "field 'llEstateType' and method 'onClick'");
    target.llEstateType = finder.castView(view, R.id.ll_estateType, "field 'llEstateType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.et_identityNo, "field 'etIdentityNo'");
    target.etIdentityNo = finder.castView(view, R.id.et_identityNo, "field 'etIdentityNo'");
    view = finder.findRequiredView(source, R.id.et_estateNo, "field 'etEstateNo'");
    target.etEstateNo = finder.castView(view, R.id.et_estateNo, "field 'etEstateNo'");
    view = finder.findRequiredView(source, R.id.et_area, "field 'etArea'");
    target.etArea = finder.castView(view, R.id.et_area, "field 'etArea'");
    view = finder.findRequiredView(source, R.id.iv_authCode, "field 'ivAuthCode' and method 'onClick'");
    target.ivAuthCode = finder.castView(view, R.id.iv_authCode, "field 'ivAuthCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_authCode_unfix, "field 'tvAuthCodeUnfix' and method 'onClick'");
    target.tvAuthCodeUnfix = finder.castView(view, R.id.tv_authCode_unfix, "field 'tvAuthCodeUnfix'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.et_authCode, "field 'etAuthCode'");
    target.etAuthCode = finder.castView(view, R.id.et_authCode, "field 'etAuthCode'");
    // A click on this view starts the fragment's validation and query.
    view = finder.findRequiredView(source, R.id.chtv_query, "field 'chtvQuery' and method 'onClick'");
    target.chtvQuery = finder.castView(view, R.id.chtv_query, "field 'chtvQuery'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_estateYear, "field 'tvEstateYear'");
    target.tvEstateYear = finder.castView(view, R.id.tv_estateYear, "field 'tvEstateYear'");
    view = finder.findRequiredView(source, R.id.ll_estateYear, "field 'llEstateYear' and method 'onClick'");
    target.llEstateYear = finder.castView(view, R.id.ll_estateYear, "field 'llEstateYear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The container row has no listener; the fragment only changes its visibility when an estate
    // type is picked.
    view = finder.findRequiredView(source, R.id.ll_container_estateYear, "field 'llContainerEstateYear'");
    target.llContainerEstateYear = finder.castView(view, R.id.ll_container_estateYear, "field 'llContainerEstateYear'");
    view = finder.findRequiredView(source, R.id.tv_range, "field 'tvRange'");
    target.tvRange = finder.castView(view, R.id.tv_range, "field 'tvRange'");
    view = finder.findRequiredView(source, R.id.ll_range, "field 'llRange' and method 'onClick'");
    target.llRange = finder.castView(view, R.id.ll_range, "field 'llRange'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_onlyHouse, "field 'tvOnlyHouse'");
    target.tvOnlyHouse = finder.castView(view, R.id.tv_onlyHouse, "field 'tvOnlyHouse'");
    view = finder.findRequiredView(source, R.id.ll_onlyHouse, "field 'llOnlyHouse' and method 'onClick'");
    target.llOnlyHouse = finder.castView(view, R.id.ll_onlyHouse, "field 'llOnlyHouse'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_firstHouse, "field 'tvFirstHouse'");
    target.tvFirstHouse = finder.castView(view, R.id.tv_firstHouse, "field 'tvFirstHouse'");
    view = finder.findRequiredView(source, R.id.ll_firstHouse, "field 'llFirstHouse' and method 'onClick'");
    target.llFirstHouse = finder.castView(view, R.id.ll_firstHouse, "field 'llFirstHouse'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.et_regPrice, "field 'etRegPrice'");
    target.etRegPrice = finder.castView(view, R.id.et_regPrice, "field 'etRegPrice'");
    // These last four rows are bound as fields only and get no listener; the fragment uses the
    // identity and unit-name rows to swap which input is visible.
    view = finder.findRequiredView(source, R.id.ll_authCode, "field 'llAuthCode'");
    target.llAuthCode = finder.castView(view, R.id.ll_authCode, "field 'llAuthCode'");
    view = finder.findRequiredView(source, R.id.et_unitName, "field 'etUnitName'");
    target.etUnitName = finder.castView(view, R.id.et_unitName, "field 'etUnitName'");
    view = finder.findRequiredView(source, R.id.ll_unitName, "field 'llUnitName'");
    target.llUnitName = finder.castView(view, R.id.ll_unitName, "field 'llUnitName'");
    view = finder.findRequiredView(source, R.id.ll_identityNo, "field 'llIdentityNo'");
    target.llIdentityNo = finder.castView(view, R.id.ll_identityNo, "field 'llIdentityNo'");
  }

  /**
   * unbind clears the same 27 fields that bind assigned; it does not remove the click listeners
   * set on the views.
   */
  @Override
  public void unbind(T target) {
    target.tvObligee = null;
    target.llObligee = null;
    target.tvResidenceType = null;
    target.llResidenceType = null;
    target.tvEstateType = null;
    target.llEstateType = null;
    target.etIdentityNo = null;
    target.etEstateNo = null;
    target.etArea = null;
    target.ivAuthCode = null;
    target.tvAuthCodeUnfix = null;
    target.etAuthCode = null;
    target.chtvQuery = null;
    target.tvEstateYear = null;
    target.llEstateYear = null;
    target.llContainerEstateYear = null;
    target.tvRange = null;
    target.llRange = null;
    target.tvOnlyHouse = null;
    target.llOnlyHouse = null;
    target.tvFirstHouse = null;
    target.llFirstHouse = null;
    target.etRegPrice = null;
    target.llAuthCode = null;
    target.etUnitName = null;
    target.llUnitName = null;
    target.llIdentityNo = null;
  }
}
