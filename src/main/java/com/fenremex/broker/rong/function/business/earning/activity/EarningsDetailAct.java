/*
 * Shows a single earnings record, identified by the settlement number in the launching intent.
 * onCreate reads the extras, sets up the toolbar and the refresh layout, then calls requestData. A
 * usable response is stored in detail, and initView fills the shared fields. It then picks one of
 * three section layouts according to the record's type. An empty or failed response shows the
 * empty view, and tapping it runs the same request again.
 */
package com.fenremex.broker.rong.function.business.earning.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fenremex.broker.rong.App;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.business.MainActivity;
import com.fenremex.broker.rong.request.RequestParameter;
import com.fenremex.broker.rong.request.bean.EarningsDetail;
import com.fenremex.broker.rong.request.bean.EarningsDetailInfo;
import com.fenremex.broker.rong.request.rxandroid.MySubscriber;
import com.fenremex.broker.rong.request.rxandroid.isFunc1Success;
import com.fenremex.broker.rong.utils.StringUtil;
import com.fenremex.broker.rong.widget.DataEmptyView;
import com.fenremex.broker.rong.widget.HandyTextView;
import com.fenremex.broker.rong.widget.swipeback.SwipeBackActivity;

public class EarningsDetailAct extends SwipeBackActivity {

    /**
     * The binder fills these fields during the base class's setup, before onCreate here touches
     * them.
     */
    @Bind(R.id.tool_bar_btn_back) RelativeLayout toolBarBtnBack;
    @Bind(R.id.tool_bar_btn_close) RelativeLayout toolBarBtnClose;
    @Bind(R.id.v_divider) View vDivider;

    @Bind(R.id.text_amount) TextView textAmount;
    @Bind(R.id.tv_status) TextView tvStatus;
    @Bind(R.id.text_settlement_no) HandyTextView textSettlementNo;
    @Bind(R.id.text_order_id) HandyTextView textOrderId;
    @Bind(R.id.text_des) HandyTextView textDes;
    @Bind(R.id.ll_earn_normal) LinearLayout llEarnNormal;

    @Bind(R.id.tv_check_no) HandyTextView tvCheckNo;
    @Bind(R.id.tv_reward_name) HandyTextView tvRewardName;
    @Bind(R.id.tv_reward_type) HandyTextView tvRewardType;
    @Bind(R.id.ll_earn_reward) LinearLayout llEarnReward;

    @Bind(R.id.tv_elect_settle_no) HandyTextView tvElectSettleNo;
    @Bind(R.id.tv_elect_check_no) HandyTextView tvElectCheckNo;
    @Bind(R.id.ll_earn_elect) LinearLayout llEarnElect;

    @Bind(R.id.text_channel) HandyTextView textChannel;
    @Bind(R.id.ll_channel) LinearLayout llChannel;
    @Bind(R.id.text_product) HandyTextView textProduct;
    @Bind(R.id.ll_product) LinearLayout llProduct;
    @Bind(R.id.text_agent) HandyTextView textAgent;
    @Bind(R.id.ll_agent) LinearLayout llAgent;
    @Bind(R.id.text_time) HandyTextView textTime;
    @Bind(R.id.tv_account_time) HandyTextView tvAccountTime;
    @Bind(R.id.text_type_str) HandyTextView textTypeStr;
    @Bind(R.id.text_abstract) HandyTextView textAbstract;

    @Bind(R.id.empty_view) DataEmptyView emptyView;

    @Bind(R.id.srl_earn_detail) SmartRefreshLayout srlEarnDetail;//下拉刷新

    @Bind(R.id.title) TextView title;

    /**
     * Holds whatever the intent carried. It is null if the activity starts without the extra, and
     * that value still goes into the request.
     */
    String settlementNo;

    /**
     * Stays null until the first usable response arrives. initView and the three loaders read it
     * without checking, so they may only run after it is assigned.
     */
    private EarningsDetail detail;

    //------页面跳转逻辑-------

    @OnClick({R.id.tool_bar_btn_back, R.id.tool_bar_btn_close,R.id.empty_view})
    @Override
    public void onClick(View v) {
        // Only the three ids in the OnClick annotation reach here. The default branch ignores
        // anything else.
        switch (v.getId()) {
            case R.id.tool_bar_btn_back:
                finish();
                break;
            case R.id.tool_bar_btn_close:
                //退到首页
                MainActivity.goToHome(this,3);
                break;
            case R.id.empty_view:
                // Retrying reuses the stored settlementNo, so the request is the same as the first
                // one.
                requestData();
                break;
            default:
                break;
        }
    }

    //------------START-----------

    public static void startAct(final Context context, final String settlementNo) {
        // Passes hideClose false so the close button shows. The result matches the default used
        // when the extra is missing.
        Intent intent = new Intent(context, EarningsDetailAct.class);
        intent.putExtra("settlementNo", settlementNo);
        intent.putExtra("hideClose", false);
        context.startActivity(intent);
    }


    /**
     * Identical to startAct except that the close button is hidden.
     */
    public static void startActHideClose(final Context context, final String settlementNo) {
        Intent intent = new Intent(context, EarningsDetailAct.class);
        intent.putExtra("settlementNo", settlementNo);
        intent.putExtra("hideClose", true);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_earnings_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settlementNo=getIntent().getStringExtra("settlementNo");
        // The default is false, so an intent built without this extra shows the close button.
        boolean isHideCloseBtn=getIntent().getBooleanExtra("hideClose",false);
        if (isHideCloseBtn){
            toolBarBtnClose.setVisibility(View.GONE);
        }else {
            toolBarBtnClose.setVisibility(View.VISIBLE);
        }

        title.setText(getString(R.string.title_activity_earnings_detail));

        // Hiding the divider is done here rather than in the shared toolbar layout.
        vDivider.setVisibility(View.GONE);
        //设置下拉刷新不可用
        srlEarnDetail.setEnableRefresh(false);
        //设置上拉加载更多不可用
        srlEarnDetail.setEnableLoadmore(false);

        // Pull-to-refresh and load-more are off above, but overscroll drag and bounce stay on. The
        // page can still stretch and spring back without triggering a reload.
        srlEarnDetail.setEnableOverScrollDrag(true);
        srlEarnDetail.setEnableOverScrollBounce(true);

        // Must come after settlementNo is read, because the request parameters are built from it.
        requestData();

    }

    //--------------EVENT----------------

    private void requestData() {
        // The dialog is dismissed at the end of both onMyNext and onError.
        showWaitDialog();
        // The isFunc1Success filter passes on only the responses it accepts. Rejected ones never
        // reach onMyNext.
        App.getInstance().getKuaiGeApi()
                .getMineEarningsDetail(RequestParameter.getMineEarningsDetail(settlementNo))
                .compose(App.getInstance().applySchedulers())
                .filter(new isFunc1Success(this))
                .subscribe(new MySubscriber<EarningsDetailInfo>() {
                    @Override
                    protected void onMyNext(EarningsDetailInfo s) {
                        // A response with no data body is treated like an error and shows the
                        // empty view.
                        if (s != null && s.getData() != null) {
                            detail = s.getData();
                            initView();
                            // initView runs first so the data is filled in before the empty view
                            // hides.
                            emptyView.hide();
                        } else {
                            emptyView.show("暂无收益详情~");
                        }
                        dismissWaitDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base error handling runs first; after that the empty view offers a
                        // retry.
                        super.onError(e);
                        emptyView.show("暂无收益详情~");
                        dismissWaitDialog();
                    }
                });
    }

    private void initView() {
        // The amount is formatted to two decimals before addComma. For example, 12345.6 becomes
        // "12345.60" and is then prefixed with "+ ".
        textAmount.setText("+ "+ StringUtil.addComma(String.format("%.2f", detail.getAmount())));
        // Only 0 counts as not yet credited. Any other status shows as credited.
        if (detail.getSettleStatus() == 0) {
            tvStatus.setText("未到账");
        } else {
            tvStatus.setText("已到账");
        }
        textTime.setText(detail.getCommissionTimeStr(), "无");
        tvAccountTime.setText(detail.getAccountTimeStr(), "无");
        textTypeStr.setText(detail.getEarningsType(), "无");
        // Borrower and certificate number are joined with no separator. For example, "Li" and
        // "1234" give "Li1234".
        textAbstract.setText(detail.getBorrower() + detail.getCertNo());

        // Type 8 selects the reward section, and types 7, 9 and 10 select the elect section. Every
        // other value, for example 3, falls through to the normal section.
        if (detail.getType() == 8) {
            loadRewardTaskEarn();
        } else if (detail.getType() == 7 || detail.getType() == 9 || detail.getType() == 10) {
            loadElectEarn();
        } else {
            loadNormalEarn();
        }
    }

    /**
     * Each loader sets the visibility of all six containers. A retry that returns a different type
     * therefore never leaves a section from the earlier type showing.
     */
    private void loadNormalEarn() {
        llEarnReward.setVisibility(View.GONE);
        llEarnElect.setVisibility(View.GONE);
        llEarnNormal.setVisibility(View.VISIBLE);
        llAgent.setVisibility(View.VISIBLE);
        llChannel.setVisibility(View.VISIBLE);
        llProduct.setVisibility(View.VISIBLE);

        textSettlementNo.setText(detail.getSettlementNo(), "无");
        // The order number is the only field here set without a fallback text.
        textOrderId.setText(detail.getOrderNo());
        textChannel.setText(detail.getLoanAgencyName(), "无");
        textProduct.setText(detail.getProductName(), "无");
        textDes.setText(detail.getBusinessType(), "无");
        textAgent.setText(detail.getAgentWorkers(), "无");
    }

    private void loadRewardTaskEarn() {
        llEarnReward.setVisibility(View.VISIBLE);
        llEarnElect.setVisibility(View.GONE);
        llEarnNormal.setVisibility(View.GONE);
        llAgent.setVisibility(View.GONE);
        llChannel.setVisibility(View.GONE);
        llProduct.setVisibility(View.GONE);

        // Reward records reuse productName as the reward name and loanAgencyName as the reward
        // type.
        tvCheckNo.setText(detail.getCheckingNo(), "无");
        tvRewardName.setText(detail.getProductName(), "无");
        tvRewardType.setText(detail.getLoanAgencyName(), "无");
    }

    private void loadElectEarn() {
        llEarnReward.setVisibility(View.GONE);
        llEarnElect.setVisibility(View.VISIBLE);
        llEarnNormal.setVisibility(View.GONE);
        llAgent.setVisibility(View.GONE);
        llChannel.setVisibility(View.GONE);
        llProduct.setVisibility(View.GONE);

        // Elect records show only the settlement and checking numbers. The channel, product and
        // agent rows are hidden above.
        tvElectSettleNo.setText(detail.getSettlementNo(), "无");
        tvElectCheckNo.setText(detail.getCheckingNo(),"无");
    }
}
