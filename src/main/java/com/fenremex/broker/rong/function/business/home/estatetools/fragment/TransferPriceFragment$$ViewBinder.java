/*
 * Wires each view of a TransferPriceFragment's layout into the fragment field of the same name,
 * and sends clicks on seven of those views to its onClick. bind looks up all nineteen views by id
 * in source through the Finder, casts each to the field's declared type and stores it on the
 * target. unbind clears the same nineteen fields. bind has to run after the layout exists, because
 * every lookup is required.
 */
package com.fenremex.broker.rong.function.business.home.estatetools.fragment;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenremex.broker.rong.R;

/**
 * The type bound of T lets bind write straight to the fragment's package-private view fields and
 * call its onClick.
 */
public class TransferPriceFragment$$ViewBinder<T extends TransferPriceFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The same local is reused for every lookup, so each setOnClickListener call attaches to
        // the view found just before it.
        View view;
        view = finder.findRequiredView(source, R.id.tv_obligee, "field 'tvObligee'");
        target.tvObligee = finder.castView(view, R.id.tv_obligee, "field 'tvObligee'");
        view = finder.findRequiredView(source, R.id.ll_obligee, "field 'llObligee' and method 'onClick'");
        target.llObligee = finder.castView(view, R.id.ll_obligee, "field 'llObligee'");
        // The debouncing listener drops a click that arrives while an earlier one is still being
        // handled. A double tap therefore opens one picker, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_residenceType, "field 'tvResidenceType'");
        target.tvResidenceType = finder.castView(view, R.id.tv_residenceType, "field 'tvResidenceType'");
        view = finder.findRequiredView(source, R.id.ll_residenceType, "field 'llResidenceType' and method 'onClick'");
        target.llResidenceType = finder.castView(view, R.id.ll_residenceType, "field 'llResidenceType'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_estateType, "field 'tvEstateType'");
        target.tvEstateType = finder.castView(view, R.id.tv_estateType, "field 'tvEstateType'");
        view = finder.findRequiredView(source, R.id.ll_estateType, "field 'llEstateType' and method 'onClick'");
        target.llEstateType = finder.castView(view, R.id.ll_estateType, "field 'llEstateType'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.et_identityNo, "field 'etIdentityNo'");
        target.etIdentityNo = finder.castView(view, R.id.et_identityNo, "field 'etIdentityNo'");
        view = finder.findRequiredView(source, R.id.et_estateNo, "field 'etEstateNo'");
        target.etEstateNo = finder.castView(view, R.id.et_estateNo, "field 'etEstateNo'");
        view = finder.findRequiredView(source, R.id.et_area, "field 'etArea'");
        target.etArea = finder.castView(view, R.id.et_area, "field 'etArea'");
        // The captcha image and the text beside it both call onClick, and the fragment treats both
        // ids as a request for a fresh captcha.
        view = finder.findRequiredView(source, R.id.iv_authCode, "field 'ivAuthCode' and method 'onClick'");
        target.ivAuthCode = finder.castView(view, R.id.iv_authCode, "field 'ivAuthCode'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_authCode_unfix, "field 'tvAuthCodeUnfix' and method 'onClick'");
        target.tvAuthCodeUnfix = finder.castView(view, R.id.tv_authCode_unfix, "field 'tvAuthCodeUnfix'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.et_authCode, "field 'etAuthCode'");
        target.etAuthCode = finder.castView(view, R.id.et_authCode, "field 'etAuthCode'");
        // A click on the query view starts form validation and the network query in the fragment.
        // The debounce keeps a fast double tap from sending two requests.
        view = finder.findRequiredView(source, R.id.chtv_query, "field 'chtvQuery' and method 'onClick'");
        target.chtvQuery = finder.castView(view, R.id.chtv_query, "field 'chtvQuery'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_estateYear, "field 'tvEstateYear'");
        target.tvEstateYear = finder.castView(view, R.id.tv_estateYear, "field 'tvEstateYear'");
        view = finder.findRequiredView(source, R.id.ll_estateYear, "field 'llEstateYear' and method 'onClick'");
        target.llEstateYear = finder.castView(view, R.id.ll_estateYear, "field 'llEstateYear'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The year container, unit name row and identity row are bound without listeners. The
        // fragment only toggles their visibility, depending on the options picked.
        view = finder.findRequiredView(source, R.id.ll_container_estateYear, "field 'llContainerEstateYear'");
        target.llContainerEstateYear = finder.castView(view, R.id.ll_container_estateYear, "field 'llContainerEstateYear'");
        view = finder.findRequiredView(source, R.id.et_unitName, "field 'etUnitName'");
        target.etUnitName = finder.castView(view, R.id.et_unitName, "field 'etUnitName'");
        view = finder.findRequiredView(source, R.id.ll_unitName, "field 'llUnitName'");
        target.llUnitName = finder.castView(view, R.id.ll_unitName, "field 'llUnitName'");
        view = finder.findRequiredView(source, R.id.ll_identityNo, "field 'llIdentityNo'");
        target.llIdentityNo = finder.castView(view, R.id.ll_identityNo, "field 'llIdentityNo'");
    }

    /**
     * Clears every field that bind set, so the fragment no longer holds its views after unbinding.
     * The click listeners stay on the views themselves.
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
        target.etUnitName = null;
        target.llUnitName = null;
        target.llIdentityNo = null;
    }
}
