/*
 * Binds the channel order row's views to a ChannelUnifyOrderAdapter.Holder. bind looks up each id
 * in source, casts it to the field type and assigns it, and unbind sets the same eleven fields
 * back to null. Holder's constructor runs this binding through ButterKnife.bind.
 */
package com.fenremex.broker.rong.function.business.order.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.widget.CircleImageView;
import com.fenremex.broker.rong.widget.supertextview.SuperTextView;

public class ChannelUnifyOrderAdapter$Holder$$ViewBinder<T extends ChannelUnifyOrderAdapter.Holder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // Each lookup fails with the description text if the id is missing from the row layout, so
        // the layout must carry all eleven ids.
        view = finder.findRequiredView(source, R.id.iv_agency_logo, "field 'ivAgencyLiogo'");
        target.ivAgencyLiogo = finder.castView(view, R.id.iv_agency_logo, "field 'ivAgencyLiogo'");
        view = finder.findRequiredView(source, R.id.stv_little_red_point, "field 'stvLittleRedPoint'");
        target.stvLittleRedPoint = finder.castView(view, R.id.stv_little_red_point, "field 'stvLittleRedPoint'");
        view = finder.findRequiredView(source, R.id.tv_product_name, "field 'tvProductName'");
        target.tvProductName = finder.castView(view, R.id.tv_product_name, "field 'tvProductName'");
        view = finder.findRequiredView(source, R.id.tv_order_status_name, "field 'tvOrderStatusName'");
        target.tvOrderStatusName = finder.castView(view, R.id.tv_order_status_name, "field 'tvOrderStatusName'");
        view = finder.findRequiredView(source, R.id.tv_customer_name, "field 'tvCustomerName'");
        target.tvCustomerName = finder.castView(view, R.id.tv_customer_name, "field 'tvCustomerName'");
        view = finder.findRequiredView(source, R.id.tv_customer_id_card_no, "field 'tvCustomerIdCardNo'");
        target.tvCustomerIdCardNo = finder.castView(view, R.id.tv_customer_id_card_no, "field 'tvCustomerIdCardNo'");
        view = finder.findRequiredView(source, R.id.tv_loan_amount, "field 'tvLoanAmount'");
        target.tvLoanAmount = finder.castView(view, R.id.tv_loan_amount, "field 'tvLoanAmount'");
        // The id tv_label is stored in tvCreateTime, and the adapter writes the order's create
        // time into it.
        view = finder.findRequiredView(source, R.id.tv_label, "field 'tvCreateTime'");
        target.tvCreateTime = finder.castView(view, R.id.tv_label, "field 'tvCreateTime'");
        view = finder.findRequiredView(source, R.id.tv_agent_name, "field 'tvAgentName'");
        target.tvAgentName = finder.castView(view, R.id.tv_agent_name, "field 'tvAgentName'");
        // Kept as a plain View with no cast, since the adapter only changes its visibility.
        view = finder.findRequiredView(source, R.id.view_bottom_spacing, "field 'veiwBottomSpacing'");
        target.veiwBottomSpacing = view;
        // tv_loan_label holds the caption that the adapter switches by order status.
        view = finder.findRequiredView(source, R.id.tv_loan_label, "field 'tvLoanLabel'");
        target.tvLoanLabel = finder.castView(view, R.id.tv_loan_label, "field 'tvLoanLabel'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields drops the holder's references to the row's views.
        target.ivAgencyLiogo = null;
        target.stvLittleRedPoint = null;
        target.tvProductName = null;
        target.tvOrderStatusName = null;
        target.tvCustomerName = null;
        target.tvCustomerIdCardNo = null;
        target.tvLoanAmount = null;
        target.tvCreateTime = null;
        target.tvAgentName = null;
        target.veiwBottomSpacing = null;
        target.tvLoanLabel = null;
    }
}
