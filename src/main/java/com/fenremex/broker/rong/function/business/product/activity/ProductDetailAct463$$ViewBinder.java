/*
 * Wires the views of the ProductDetailAct463 layout into that activity's fields and routes their
 * clicks to its single onClick method, using ButterKnife's Finder and DebouncingOnClickListener.
 * bind looks up each required view id in the source. Where a field has a narrower type, it casts
 * the view. It stores each view on the target and, for clickable ids, attaches a listener that
 * forwards to target.onClick. unbind later clears the same fields, so the two calls form a pair:
 * bind must run once the layout holding these ids is in place, and after unbind the fields read as
 * null.
 */
package com.fenremex.broker.rong.function.business.product.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenremex.broker.rong.R;

/**
 * Binds into any T that extends ProductDetailAct463, so subclasses reuse the same lookups. Because
 * it writes the target's fields directly, every field named here must be visible from this
 * package, which is also the activity's package.
 */
public class ProductDetailAct463$$ViewBinder<T extends ProductDetailAct463> implements ButterKnife.ViewBinder<T> {
    /**
     * Looks up views strictly in the order written. findRequiredView raises an
     * IllegalStateException naming the field when an id is absent from source. A missing view
     * therefore stops binding partway, leaving the fields before it set and those after it null.
     * The finder and source must be of matching kind, since source is whatever the finder
     * searches.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // The third argument is only text for the error message; it does not pick the field. The
        // same view then goes to castView, which checks it against the field's type and fails with
        // a similar message if the layout holds a different class under this id.
        View view = (View) finder.findRequiredView(source, R.id.title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.title, "field 'tvTitle'");
        // This description names both the field and 'onClick' because one view serves two
        // bindings: it is stored in tvAction and also given a click listener. Its castView call
        // uses the shorter field-only text, so a type mismatch message names just the field.
        view = finder.findRequiredView(source, R.id.ab_action, "field 'tvAction' and method 'onClick'");
        target.tvAction = finder.castView(view, R.id.ab_action, "field 'tvAction'");
        // DebouncingOnClickListener passes a click to doClick only while a flag shared by every
        // such listener is set. It clears the flag and sets it again from a posted task, so a fast
        // second tap on this or any other bound view before then is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // target is read when the click happens, not when bind runs. unbind below does not
                // remove these listeners, so a click after unbind still reaches the same activity
                // object.
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.red_point, "field 'stvActionRedPoint'");
        target.stvActionRedPoint = finder.castView(view, R.id.red_point, "field 'stvActionRedPoint'");
        // dividerOfTitleBar is stored straight from findRequiredView without castView, so the
        // field must accept a plain View. No type check is needed here and none is done.
        view = finder.findRequiredView(source, R.id.v_divider, "field 'dividerOfTitleBar'");
        target.dividerOfTitleBar = view;
        view = finder.findRequiredView(source, R.id.tv_product_name, "field 'tvProductName'");
        target.tvProductName = finder.castView(view, R.id.tv_product_name, "field 'tvProductName'");
        view = finder.findRequiredView(source, R.id.riv_product_logo, "field 'rivProductLogo'");
        target.rivProductLogo = finder.castView(view, R.id.riv_product_logo, "field 'rivProductLogo'");
        view = finder.findRequiredView(source, R.id.tv_product_loan_day_and_refund_way, "field 'tvProductLoanDayAndRefundWay'");
        target.tvProductLoanDayAndRefundWay = finder.castView(view, R.id.tv_product_loan_day_and_refund_way, "field 'tvProductLoanDayAndRefundWay'");
        view = finder.findRequiredView(source, R.id.ll_product_tag_container, "field 'llProductTagContainer'");
        target.llProductTagContainer = finder.castView(view, R.id.ll_product_tag_container, "field 'llProductTagContainer'");
        view = finder.findRequiredView(source, R.id.tv_product_intro, "field 'tvProductIntro'");
        target.tvProductIntro = finder.castView(view, R.id.tv_product_intro, "field 'tvProductIntro'");
        // etLoanAmount is only stored. This binder attaches no text-change handling to it.
        view = finder.findRequiredView(source, R.id.et_loan_amount, "field 'etLoanAmount'");
        target.etLoanAmount = finder.castView(view, R.id.et_loan_amount, "field 'etLoanAmount'");
        // tvProductPeriodPicker both fills a field and receives clicks, like tvAction, so it gets
        // the longer description and a listener below.
        view = finder.findRequiredView(source, R.id.tv_product_period_picker, "field 'tvProductPeriodPicker' and method 'onClick'");
        target.tvProductPeriodPicker = finder.castView(view, R.id.tv_product_period_picker, "field 'tvProductPeriodPicker'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // tvProductAmountScope through tvProductRateAmountTotal are display fields only. The
        // binder fills them with views and leaves their content untouched.
        view = finder.findRequiredView(source, R.id.tv_product_amount_scope, "field 'tvProductAmountScope'");
        target.tvProductAmountScope = finder.castView(view, R.id.tv_product_amount_scope, "field 'tvProductAmountScope'");
        view = finder.findRequiredView(source, R.id.tv_product_period_scope, "field 'tvProductPeriodScope'");
        target.tvProductPeriodScope = finder.castView(view, R.id.tv_product_period_scope, "field 'tvProductPeriodScope'");
        view = finder.findRequiredView(source, R.id.tv_product_refund_amount_monthly, "field 'tvProductRefundAmountMonthly'");
        target.tvProductRefundAmountMonthly = finder.castView(view, R.id.tv_product_refund_amount_monthly, "field 'tvProductRefundAmountMonthly'");
        view = finder.findRequiredView(source, R.id.tv_product_rate_amount_total, "field 'tvProductRateAmountTotal'");
        target.tvProductRateAmountTotal = finder.castView(view, R.id.tv_product_rate_amount_total, "field 'tvProductRateAmountTotal'");
        view = finder.findRequiredView(source, R.id.text_amount_and_period, "field 'textAmountAndPeriod'");
        target.textAmountAndPeriod = finder.castView(view, R.id.text_amount_and_period, "field 'textAmountAndPeriod'");
        view = finder.findRequiredView(source, R.id.text_monthly_rate, "field 'textMonthlyRate'");
        target.textMonthlyRate = finder.castView(view, R.id.text_monthly_rate, "field 'textMonthlyRate'");
        view = finder.findRequiredView(source, R.id.text_service_charge, "field 'textServiceCharge'");
        target.textServiceCharge = finder.castView(view, R.id.text_service_charge, "field 'textServiceCharge'");
        view = finder.findRequiredView(source, R.id.pie_chart_view, "field 'mPieChartView'");
        target.mPieChartView = finder.castView(view, R.id.pie_chart_view, "field 'mPieChartView'");
        // mWebViewOfRateDetail and flWebViewOfRateDetail are looked up separately, and each needs
        // its own id in the layout and its own cast.
        view = finder.findRequiredView(source, R.id.web_view_of_rate_detail, "field 'mWebViewOfRateDetail'");
        target.mWebViewOfRateDetail = finder.castView(view, R.id.web_view_of_rate_detail, "field 'mWebViewOfRateDetail'");
        view = finder.findRequiredView(source, R.id.fl_web_view_of_rate_detail, "field 'flWebViewOfRateDetail'");
        target.flWebViewOfRateDetail = finder.castView(view, R.id.fl_web_view_of_rate_detail, "field 'flWebViewOfRateDetail'");
        // btnToggleRateWebViewVisible sends its click to the same onClick as every other clickable
        // view here. On the receiving side, only the View argument, carrying the id looked up on
        // this line, tells them apart.
        view = finder.findRequiredView(source, R.id.btn_toggle_rate_web_view_visible, "field 'btnToggleRateWebViewVisible' and method 'onClick'");
        target.btnToggleRateWebViewVisible = finder.castView(view, R.id.btn_toggle_rate_web_view_visible, "field 'btnToggleRateWebViewVisible'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // clLayoutTab, the three ctvTab views and their indicators form one group. A parallel
        // group with the Fake suffix is bound further down under its own ids, and the tabs of both
        // groups send clicks to the same onClick.
        view = finder.findRequiredView(source, R.id.cl_layout_tab, "field 'clLayoutTab'");
        target.clLayoutTab = finder.castView(view, R.id.cl_layout_tab, "field 'clLayoutTab'");
        view = finder.findRequiredView(source, R.id.ctv_tab_01, "field 'ctvTab01' and method 'onClick'");
        target.ctvTab01 = finder.castView(view, R.id.ctv_tab_01, "field 'ctvTab01'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Same pattern as ctvTab01: stored, cast, and given a forwarding listener. Each listener
        // is a separate instance, but all of them call the one target method.
        view = finder.findRequiredView(source, R.id.ctv_tab_02, "field 'ctvTab02' and method 'onClick'");
        target.ctvTab02 = finder.castView(view, R.id.ctv_tab_02, "field 'ctvTab02'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ctv_tab_03, "field 'ctvTab03' and method 'onClick'");
        target.ctvTab03 = finder.castView(view, R.id.ctv_tab_03, "field 'ctvTab03'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The indicator views are kept as plain View, like dividerOfTitleBar, so any view class
        // under these ids is accepted without a cast.
        view = finder.findRequiredView(source, R.id.indicator_tab_01, "field 'indicatorTab01'");
        target.indicatorTab01 = view;
        view = finder.findRequiredView(source, R.id.indicator_tab_02, "field 'indicatorTab02'");
        target.indicatorTab02 = view;
        view = finder.findRequiredView(source, R.id.indicator_tab_03, "field 'indicatorTab03'");
        target.indicatorTab03 = view;
        // llLayoutAwardNone, llLayoutAward, llLayoutPartnerRebate and llLayoutEarning are
        // container fields. This binder only stores them and decides nothing about which one
        // shows.
        view = finder.findRequiredView(source, R.id.ll_layout_award_none, "field 'llLayoutAwardNone'");
        target.llLayoutAwardNone = finder.castView(view, R.id.ll_layout_award_none, "field 'llLayoutAwardNone'");
        view = finder.findRequiredView(source, R.id.tv_award_value, "field 'tvProductAwardValue'");
        target.tvProductAwardValue = finder.castView(view, R.id.tv_award_value, "field 'tvProductAwardValue'");
        view = finder.findRequiredView(source, R.id.tv_settle_type, "field 'tvSettleType'");
        target.tvSettleType = finder.castView(view, R.id.tv_settle_type, "field 'tvSettleType'");
        view = finder.findRequiredView(source, R.id.ll_layout_award, "field 'llLayoutAward'");
        target.llLayoutAward = finder.castView(view, R.id.ll_layout_award, "field 'llLayoutAward'");
        view = finder.findRequiredView(source, R.id.ll_layout_partner_rebate, "field 'llLayoutPartnerRebate'");
        target.llLayoutPartnerRebate = finder.castView(view, R.id.ll_layout_partner_rebate, "field 'llLayoutPartnerRebate'");
        view = finder.findRequiredView(source, R.id.tv_partner_rebate_value, "field 'tvPartnerRebateValue'");
        target.tvPartnerRebateValue = finder.castView(view, R.id.tv_partner_rebate_value, "field 'tvPartnerRebateValue'");
        view = finder.findRequiredView(source, R.id.ll_layout_earning, "field 'llLayoutEarning'");
        target.llLayoutEarning = finder.castView(view, R.id.ll_layout_earning, "field 'llLayoutEarning'");
        // btnReleaseHistory is the only release field that takes clicks; tvReleaseNo,
        // tvReleaseTime and tvReleaseContent below are stored only.
        view = finder.findRequiredView(source, R.id.btn_release_history, "field 'btnReleaseHistory' and method 'onClick'");
        target.btnReleaseHistory = finder.castView(view, R.id.btn_release_history, "field 'btnReleaseHistory'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_release_no, "field 'tvReleaseNo'");
        target.tvReleaseNo = finder.castView(view, R.id.tv_release_no, "field 'tvReleaseNo'");
        view = finder.findRequiredView(source, R.id.tv_release_time, "field 'tvReleaseTime'");
        target.tvReleaseTime = finder.castView(view, R.id.tv_release_time, "field 'tvReleaseTime'");
        view = finder.findRequiredView(source, R.id.tv_release_content, "field 'tvReleaseContent'");
        target.tvReleaseContent = finder.castView(view, R.id.tv_release_content, "field 'tvReleaseContent'");
        // The textProductSummary fields are lookups only. No listeners are attached to them,
        // including the ones ending in More, so taps on them do not reach onClick through this
        // binder.
        view = finder.findRequiredView(source, R.id.text_product_summary_amount_scope, "field 'textProductSummaryAmountScope'");
        target.textProductSummaryAmountScope = finder.castView(view, R.id.text_product_summary_amount_scope, "field 'textProductSummaryAmountScope'");
        view = finder.findRequiredView(source, R.id.text_product_summary_period_scope, "field 'textProductSummaryPeriodScope'");
        target.textProductSummaryPeriodScope = finder.castView(view, R.id.text_product_summary_period_scope, "field 'textProductSummaryPeriodScope'");
        view = finder.findRequiredView(source, R.id.text_product_summary_lend_time, "field 'textProductSummaryLendTime'");
        target.textProductSummaryLendTime = finder.castView(view, R.id.text_product_summary_lend_time, "field 'textProductSummaryLendTime'");
        view = finder.findRequiredView(source, R.id.text_product_summary_refund_way, "field 'textProductSummaryRefundWay'");
        target.textProductSummaryRefundWay = finder.castView(view, R.id.text_product_summary_refund_way, "field 'textProductSummaryRefundWay'");
        view = finder.findRequiredView(source, R.id.text_product_summary_rate, "field 'textProductSummaryRate'");
        target.textProductSummaryRate = finder.castView(view, R.id.text_product_summary_rate, "field 'textProductSummaryRate'");
        view = finder.findRequiredView(source, R.id.text_product_summary_rate_more, "field 'textProductSummaryRateMore'");
        target.textProductSummaryRateMore = finder.castView(view, R.id.text_product_summary_rate_more, "field 'textProductSummaryRateMore'");
        view = finder.findRequiredView(source, R.id.text_product_summary_charge, "field 'textProductSummaryCharge'");
        target.textProductSummaryCharge = finder.castView(view, R.id.text_product_summary_charge, "field 'textProductSummaryCharge'");
        view = finder.findRequiredView(source, R.id.text_product_summary_charge_more, "field 'textProductSummaryChargeMore'");
        target.textProductSummaryChargeMore = finder.castView(view, R.id.text_product_summary_charge_more, "field 'textProductSummaryChargeMore'");
        view = finder.findRequiredView(source, R.id.text_product_summary_penalty, "field 'textProductSummaryPenalty'");
        target.textProductSummaryPenalty = finder.castView(view, R.id.text_product_summary_penalty, "field 'textProductSummaryPenalty'");
        // mWebViewRateExplain is a web view field distinct from mWebViewOfRateDetail, each with
        // its own id and its own cast.
        view = finder.findRequiredView(source, R.id.web_view_rate_explain, "field 'mWebViewRateExplain'");
        target.mWebViewRateExplain = finder.castView(view, R.id.web_view_rate_explain, "field 'mWebViewRateExplain'");
        view = finder.findRequiredView(source, R.id.ll_layout_product_policy, "field 'llLayoutProductPolicy'");
        target.llLayoutProductPolicy = finder.castView(view, R.id.ll_layout_product_policy, "field 'llLayoutProductPolicy'");
        view = finder.findRequiredView(source, R.id.ll_container_of_flow, "field 'llContainerOfFlow'");
        target.llContainerOfFlow = finder.castView(view, R.id.ll_container_of_flow, "field 'llContainerOfFlow'");
        view = finder.findRequiredView(source, R.id.sv_order_flow, "field 'svOrderFlow'");
        target.svOrderFlow = finder.castView(view, R.id.sv_order_flow, "field 'svOrderFlow'");
        view = finder.findRequiredView(source, R.id.layout_flow_none, "field 'layoutFlowNone'");
        target.layoutFlowNone = finder.castView(view, R.id.layout_flow_none, "field 'layoutFlowNone'");
        view = finder.findRequiredView(source, R.id.layout_product_flow, "field 'layoutProductFlow'");
        target.layoutProductFlow = finder.castView(view, R.id.layout_product_flow, "field 'layoutProductFlow'");
        // rvOfProductQuestion is stored without any adapter or layout manager set here. Any such
        // setup can only use the field after bind returns, because the field is unset before then.
        view = finder.findRequiredView(source, R.id.fl_layout_product_question_none, "field 'flLayoutProductQuestionNone'");
        target.flLayoutProductQuestionNone = finder.castView(view, R.id.fl_layout_product_question_none, "field 'flLayoutProductQuestionNone'");
        view = finder.findRequiredView(source, R.id.rv_of_product_question, "field 'rvOfProductQuestion'");
        target.rvOfProductQuestion = finder.castView(view, R.id.rv_of_product_question, "field 'rvOfProductQuestion'");
        view = finder.findRequiredView(source, R.id.ll_layout_product_question_newest, "field 'llLayoutProductQuestionNewest'");
        target.llLayoutProductQuestionNewest = finder.castView(view, R.id.ll_layout_product_question_newest, "field 'llLayoutProductQuestionNewest'");
        view = finder.findRequiredView(source, R.id.ll_container_of_scroll_view, "field 'llContainerOfScrollView'");
        target.llContainerOfScrollView = finder.castView(view, R.id.ll_container_of_scroll_view, "field 'llContainerOfScrollView'");
        // nestedScrollView is cast to the field's declared type. If the layout puts a different
        // scroll class under this id, castView fails here rather than at first use.
        view = finder.findRequiredView(source, R.id.nested_scroll_view, "field 'nestedScrollView'");
        target.nestedScrollView = finder.castView(view, R.id.nested_scroll_view, "field 'nestedScrollView'");
        // btnFavorite and btnApply, like the other clickable fields, are stored before their
        // listener is set, so by the time any click can fire the field already holds the view.
        view = finder.findRequiredView(source, R.id.btn_favorite, "field 'btnFavorite' and method 'onClick'");
        target.btnFavorite = finder.castView(view, R.id.btn_favorite, "field 'btnFavorite'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_apply, "field 'btnApply' and method 'onClick'");
        target.btnApply = finder.castView(view, R.id.btn_apply, "field 'btnApply'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // ctvTab01Fake repeats the ctvTab01 pattern on a different id. Both tab copies forward to
        // the same onClick, so a click on either arrives with a different v and id.
        view = finder.findRequiredView(source, R.id.ctv_tab_01_fake, "field 'ctvTab01Fake' and method 'onClick'");
        target.ctvTab01Fake = finder.castView(view, R.id.ctv_tab_01_fake, "field 'ctvTab01Fake'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ctv_tab_02_fake, "field 'ctvTab02Fake' and method 'onClick'");
        target.ctvTab02Fake = finder.castView(view, R.id.ctv_tab_02_fake, "field 'ctvTab02Fake'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ctv_tab_03_fake, "field 'ctvTab03Fake' and method 'onClick'");
        target.ctvTab03Fake = finder.castView(view, R.id.ctv_tab_03_fake, "field 'ctvTab03Fake'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The Fake indicators are stored as plain View, like their counterparts in the first tab
        // group.
        view = finder.findRequiredView(source, R.id.indicator_tab_01_fake, "field 'indicatorTab01Fake'");
        target.indicatorTab01Fake = view;
        view = finder.findRequiredView(source, R.id.indicator_tab_02_fake, "field 'indicatorTab02Fake'");
        target.indicatorTab02Fake = view;
        view = finder.findRequiredView(source, R.id.indicator_tab_03_fake, "field 'indicatorTab03Fake'");
        target.indicatorTab03Fake = view;
        // clLayoutTabFake is bound after its children, while clLayoutTab is bound before them. The
        // order changes nothing in the result except which missing id is reported first.
        view = finder.findRequiredView(source, R.id.cl_layout_tab_fake, "field 'clLayoutTabFake'");
        target.clLayoutTabFake = finder.castView(view, R.id.cl_layout_tab_fake, "field 'clLayoutTabFake'");
        // mStatusView is stored like any other field; bind does not change its visibility or
        // state.
        view = finder.findRequiredView(source, R.id.status_view, "field 'mStatusView'");
        target.mStatusView = finder.castView(view, R.id.status_view, "field 'mStatusView'");
        // The two toggle buttons here and btnToggleRateWebViewVisible above share the forwarding
        // pattern. Their listeners change nothing themselves and only pass the click on.
        view = finder.findRequiredView(source, R.id.btn_toggle_product_rate_visible, "field 'btnToggleProductRateVisible' and method 'onClick'");
        target.btnToggleProductRateVisible = finder.castView(view, R.id.btn_toggle_product_rate_visible, "field 'btnToggleProductRateVisible'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_toggle_product_charge_visible, "field 'btnToggleProductChargeVisible' and method 'onClick'");
        target.btnToggleProductChargeVisible = finder.castView(view, R.id.btn_toggle_product_charge_visible, "field 'btnToggleProductChargeVisible'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_layout_rate_web_view, "field 'llLayoutRateWebView'");
        target.llLayoutRateWebView = finder.castView(view, R.id.ll_layout_rate_web_view, "field 'llLayoutRateWebView'");
        // layoutProductPolicyList, glContainerPolicyTab and textPolicyContent are required like
        // every id in this binder. There is no optional lookup here, so a layout lacking any one
        // of them cannot be bound.
        view = finder.findRequiredView(source, R.id.layout_product_policy_list, "field 'layoutProductPolicyList'");
        target.layoutProductPolicyList = finder.castView(view, R.id.layout_product_policy_list, "field 'layoutProductPolicyList'");
        view = finder.findRequiredView(source, R.id.gl_container_policy_tab, "field 'glContainerPolicyTab'");
        target.glContainerPolicyTab = finder.castView(view, R.id.gl_container_policy_tab, "field 'glContainerPolicyTab'");
        view = finder.findRequiredView(source, R.id.text_policy_content, "field 'textPolicyContent'");
        target.textPolicyContent = finder.castView(view, R.id.text_policy_content, "field 'textPolicyContent'");
        view = finder.findRequiredView(source, R.id.layout_product_media, "field 'layoutProductMedia'");
        target.layoutProductMedia = finder.castView(view, R.id.layout_product_media, "field 'layoutProductMedia'");
        // rvMedia and containerMediaIndicator are separate lookups, and nothing in this binder
        // links one to the other.
        view = finder.findRequiredView(source, R.id.rv_media, "field 'rvMedia'");
        target.rvMedia = finder.castView(view, R.id.rv_media, "field 'rvMedia'");
        view = finder.findRequiredView(source, R.id.container_media_indicator, "field 'containerMediaIndicator'");
        target.containerMediaIndicator = finder.castView(view, R.id.container_media_indicator, "field 'containerMediaIndicator'");
        // The hookOf views are stored as plain View without a cast, like the indicators. Only
        // their presence under these ids is checked.
        view = finder.findRequiredView(source, R.id.hook_of_earning, "field 'hookOfEarning'");
        target.hookOfEarning = view;
        view = finder.findRequiredView(source, R.id.hook_of_policy, "field 'hookOfPolicy'");
        target.hookOfPolicy = view;
        view = finder.findRequiredView(source, R.id.hook_of_notes, "field 'hookOfNotes'");
        target.hookOfNotes = view;
        // ivDecorationOnlyVip is cast to its field type, so a view of a different class under this
        // id makes castView fail.
        view = finder.findRequiredView(source, R.id.iv_decoration_only_vip, "field 'ivDecorationOnlyVip'");
        target.ivDecorationOnlyVip = finder.castView(view, R.id.iv_decoration_only_vip, "field 'ivDecorationOnlyVip'");
        view = finder.findRequiredView(source, R.id.ll_layout_product_detail_policy_summary, "field 'llLayoutProductPolicySummary'");
        target.llLayoutProductPolicySummary = finder.castView(view, R.id.ll_layout_product_detail_policy_summary, "field 'llLayoutProductPolicySummary'");
        // From here on, ids are bound for clicks only. The description names just 'onClick', and
        // the view is neither cast nor kept in a field. unbind therefore has nothing to clear for
        // them, and their listeners stay on the views.
        view = finder.findRequiredView(source, R.id.tool_bar_btn_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_add_question, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_browse_all_question, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // btn_service is the last lookup. A layout missing only this id still has every field
        // above set when the exception is raised.
        view = finder.findRequiredView(source, R.id.btn_service, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Sets each field bound above back to null so the target no longer holds the views. It removes
     * no click listeners and does not check whether bind ran or finished.
     */
    @Override
    public void unbind(T target) {
        // Clearing follows the same order as bind, one line per stored field. A field added to
        // bind needs a matching null line here, or it keeps its view after unbind.
        target.tvTitle = null;
        target.tvAction = null;
        target.stvActionRedPoint = null;
        target.dividerOfTitleBar = null;
        target.tvProductName = null;
        target.rivProductLogo = null;
        target.tvProductLoanDayAndRefundWay = null;
        target.llProductTagContainer = null;
        target.tvProductIntro = null;
        target.etLoanAmount = null;
        target.tvProductPeriodPicker = null;
        target.tvProductAmountScope = null;
        target.tvProductPeriodScope = null;
        target.tvProductRefundAmountMonthly = null;
        target.tvProductRateAmountTotal = null;
        target.textAmountAndPeriod = null;
        target.textMonthlyRate = null;
        target.textServiceCharge = null;
        target.mPieChartView = null;
        target.mWebViewOfRateDetail = null;
        target.flWebViewOfRateDetail = null;
        target.btnToggleRateWebViewVisible = null;
        target.clLayoutTab = null;
        target.ctvTab01 = null;
        target.ctvTab02 = null;
        target.ctvTab03 = null;
        target.indicatorTab01 = null;
        target.indicatorTab02 = null;
        target.indicatorTab03 = null;
        target.llLayoutAwardNone = null;
        target.tvProductAwardValue = null;
        target.tvSettleType = null;
        target.llLayoutAward = null;
        target.llLayoutPartnerRebate = null;
        target.tvPartnerRebateValue = null;
        target.llLayoutEarning = null;
        target.btnReleaseHistory = null;
        target.tvReleaseNo = null;
        target.tvReleaseTime = null;
        target.tvReleaseContent = null;
        target.textProductSummaryAmountScope = null;
        target.textProductSummaryPeriodScope = null;
        target.textProductSummaryLendTime = null;
        target.textProductSummaryRefundWay = null;
        target.textProductSummaryRate = null;
        target.textProductSummaryRateMore = null;
        target.textProductSummaryCharge = null;
        target.textProductSummaryChargeMore = null;
        target.textProductSummaryPenalty = null;
        target.mWebViewRateExplain = null;
        target.llLayoutProductPolicy = null;
        target.llContainerOfFlow = null;
        target.svOrderFlow = null;
        target.layoutFlowNone = null;
        target.layoutProductFlow = null;
        target.flLayoutProductQuestionNone = null;
        target.rvOfProductQuestion = null;
        target.llLayoutProductQuestionNewest = null;
        target.llContainerOfScrollView = null;
        target.nestedScrollView = null;
        target.btnFavorite = null;
        target.btnApply = null;
        // The Fake tab views are cleared alongside the others. Ids bound only for clicks, such as
        // tool_bar_btn_back and btn_service, have no line here because no field holds them.
        target.ctvTab01Fake = null;
        target.ctvTab02Fake = null;
        target.ctvTab03Fake = null;
        target.indicatorTab01Fake = null;
        target.indicatorTab02Fake = null;
        target.indicatorTab03Fake = null;
        target.clLayoutTabFake = null;
        target.mStatusView = null;
        target.btnToggleProductRateVisible = null;
        target.btnToggleProductChargeVisible = null;
        target.llLayoutRateWebView = null;
        target.layoutProductPolicyList = null;
        target.glContainerPolicyTab = null;
        target.textPolicyContent = null;
        target.layoutProductMedia = null;
        target.rvMedia = null;
        target.containerMediaIndicator = null;
        target.hookOfEarning = null;
        target.hookOfPolicy = null;
        target.hookOfNotes = null;
        target.ivDecorationOnlyVip = null;
        // After this line every field this binder assigned is null. Calling unbind twice only
        // writes null again.
        target.llLayoutProductPolicySummary = null;
    }
}
