/*
 * Loads one transfer price record by its id and shows its owner, estate and price details, with a
 * tax breakdown when a result exists. The id comes in as an intent extra and is read once in
 * onCreate. onResume queries the remote API every time the screen comes to the foreground, stores
 * the response in info and calls refreshUI to fill the views. The calculate button passes fields
 * of info on to CalculateTransferPriceActivity.
 */
package com.fenremex.broker.rong.function.business.home.estatetools.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;

import com.fenremex.broker.rong.App;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.request.RequestParameter;
import com.fenremex.broker.rong.request.bean.BaseDataRequestInfo;
import com.fenremex.broker.rong.request.bean.TransferPriceDetailInfo;
import com.fenremex.broker.rong.request.rxandroid.MySubscriber;
import com.fenremex.broker.rong.utils.StringUtil;
import com.fenremex.broker.rong.widget.HandyTextView;
import com.fenremex.broker.rong.widget.supertextview.SuperTextView;
import com.fenremex.broker.rong.widget.swipeback.SwipeBackActivity;

public class TransferPriceDetailActivity extends SwipeBackActivity {

    /**
     * Intent extra key under which callers pass the record id as a String.
     */
    public static final String TRANSFER_PRICE_ID = "transferPriceId";
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.left)
    TextView left;
    @Bind(R.id.tv_close)
    TextView tvClose;
    @Bind(R.id.right)
    TextView right;
    @Bind(R.id.red_point)
    SuperTextView redPoint;
    @Bind(R.id.v_divider)
    View vDivider;
    @Bind(R.id.header_parent)
    RelativeLayout headerParent;
    @Bind(R.id.tv_obligee)
    HandyTextView tvObligee;
    @Bind(R.id.tv_identityNo)
    HandyTextView tvIdentityNo;
    @Bind(R.id.tv_estateType)
    HandyTextView tvEstateType;
    @Bind(R.id.tv_estateNo)
    HandyTextView tvEstateNo;
    @Bind(R.id.tv_transferprice)
    HandyTextView tvTransferprice;
    @Bind(R.id.chtv_calcuTransferPrice)
    CheckedTextView chtvCalcuTransferPrice;
    @Bind(R.id.layout_calculate)
    FrameLayout layoutCalculate;
    @Bind(R.id.tv_total_price)
    HandyTextView tvTotalPrice;
    @Bind(R.id.tv_verify)
    HandyTextView tvVerify;
    @Bind(R.id.tv_incomeTaxHs)
    HandyTextView tvIncomeTaxHs;
    @Bind(R.id.tv_landTax)
    HandyTextView tvLandTax;
    @Bind(R.id.tv_deedTax)
    HandyTextView tvDeedTax;
    @Bind(R.id.tv_tranFees)
    HandyTextView tvTranFees;
    @Bind(R.id.tv_regFees)
    HandyTextView tvRegFees;
    @Bind(R.id.tv_applique)
    HandyTextView tvApplique;
    @Bind(R.id.layout_calculate_result)
    LinearLayout layoutCalculateResult;
    @Bind(R.id.scroll_transferPriceDetail)
    ScrollView scrollTransferPriceDetail;

    /**
     * Set only when a response carries data; refreshUI and the calculate click handler both read
     * it.
     */
    private TransferPriceDetailInfo info;
    private String transferPriceId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData must run before the first request in onResume, so transferPriceId is already
        // known when it is checked.
        initData();
        initView();
        initEvent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requesting here rather than in onCreate reloads the record every time the screen becomes
        // visible again, including after coming back from the calculation screen.
        requestTransferPrice();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_transferprice_detail;
    }

    protected void initData() {
        // When the extra is missing, transferPriceId stays null, and requestTransferPrice takes
        // that as there being no details to show.
        if (getIntent().getStringExtra(TRANSFER_PRICE_ID) != null) {
            transferPriceId = getIntent().getStringExtra(TRANSFER_PRICE_ID);
        }
    }

    protected void initView() {
        title.setText("过户价/税费详情");
    }

    protected void initEvent() {
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        chtvCalcuTransferPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TransferPriceDetailActivity.this, CalculateTransferPriceActivity.class);
                // id and residenceType are turned into strings by prefixing "", so the receiver
                // reads every extra as a String; an id of 42 is sent as "42".
                intent.putExtra("id", "" + info.getId());
                intent.putExtra("obligee", info.getObligee());
                intent.putExtra("estateType", info.getEstateType());
                intent.putExtra("residenceType", "" + info.getResidenceType());
                startActivity(intent);
            }
        });
    }

    /**
     * Type 1 shows the tax result and hides the calculate area; any other type shows the calculate
     * area and hides the result.
     */
    private void refreshUI() {
        // Made visible again because requestTransferPrice hides the scroll view on its no-id path.
        scrollTransferPriceDetail.setVisibility(View.VISIBLE);
        if (info.getType() == 1) {
            layoutCalculate.setVisibility(View.GONE);
            layoutCalculateResult.setVisibility(View.VISIBLE);
            String tax = info.getTax();
            // The tax string holds the assessed and the verified total, separated by "~"
            if (tax.contains("~")) {
                // Example: a tax of "1200~1500" gives index 4, so taxHd is "1200" (assessed) and
                // taxHs is "1500" (verified). When there is no "~", the three lines below keep
                // whatever text they had before.
                int index = tax.indexOf("~");
                String taxHd = tax.substring(0, index), taxHs = tax.substring(index + 1, tax.length());
                // The choice rests on the income tax values, not on the split totals. When the
                // assessed income tax is no greater than the verified one, the assessed total
                // becomes the headline and the verified total is shown as the alternative. A tie
                // also picks the assessed total.
                if (info.getIncomeTax() <= info.getIncomeTaxHs()) {
                    tvTotalPrice.setText("税费合计：" + StringUtil.addComma(taxHd) + "元（核定）");
                    tvVerify.setText("核实：" + StringUtil.addComma(taxHs) + "元，" + "核定税费较低，建议您过户时选择勾选核定过户");
                    tvIncomeTaxHs.setText("个税：" + StringUtil.addComma(String.valueOf(info.getIncomeTax())) + "元（核定）");
                } else {
                    tvTotalPrice.setText("税费合计：" + StringUtil.addComma(taxHs) + "元（核实）");
                    tvVerify.setText("核定：" + StringUtil.addComma(taxHd) + "元，" + "核实税费较低，建议您过户时选择勾选核实过户");
                    tvIncomeTaxHs.setText("个税：" + StringUtil.addComma(String.valueOf(info.getIncomeTaxHs())) + "元（核实）");
                }
            }
            // The five remaining fees are written for every type-1 record, whatever the tax string
            // holds, each passed through String.valueOf and then StringUtil.addComma.
            tvLandTax.setText("增值税：" + StringUtil.addComma(String.valueOf(info.getLandTax())) + "元");
            tvDeedTax.setText("契税：" + StringUtil.addComma(String.valueOf(info.getDeedTax())) + "元");
            tvTranFees.setText("交易手续税：" + StringUtil.addComma(String.valueOf(info.getTranFees())) + "元");
            tvRegFees.setText("登记费：" + StringUtil.addComma(String.valueOf(info.getRegFees())) + "元");
            tvApplique.setText("贴花：" + StringUtil.addComma(String.valueOf(info.getApplique())) + "元");
        } else {
            layoutCalculate.setVisibility(View.VISIBLE);
            layoutCalculateResult.setVisibility(View.GONE);
        }
        // These owner and price fields are filled for both types.
        tvObligee.setText(info.getObligee());
        tvIdentityNo.setText(info.getIdentityNo());
        tvEstateType.setText(info.getEstateType());
        tvEstateNo.setText(info.getEstateNo());
        tvTransferprice.setText(StringUtil.addComma(String.valueOf(info.getTransferPrice())));
    }

    private void requestTransferPrice() {
        // With no id, no request is sent: a toast shows and the whole detail is hidden.
        if (transferPriceId == null) {
            showToast("暂无税费详情");
            scrollTransferPriceDetail.setVisibility(View.GONE);
        } else {
            // Parameters come from RequestParameter and thread scheduling from applySchedulers,
            // and the result goes to a MySubscriber.
            App.getInstance().getKuaiGeApi().queryTransferPriceDetail(RequestParameter.transferPriceDetail(transferPriceId))
                    .compose(App.getInstance().applySchedulers()).subscribe(new MySubscriber<BaseDataRequestInfo<TransferPriceDetailInfo>>() {
                @Override
                protected void onMyNext(BaseDataRequestInfo<TransferPriceDetailInfo> transferPriceDetailInfo) {
                    // A null response is ignored without any message. A response without data
                    // shows a toast, and info keeps its earlier value, so the views still show the
                    // last loaded record.
                    if (transferPriceDetailInfo != null) {
                        if (transferPriceDetailInfo.getData() != null) {
                            info = transferPriceDetailInfo.getData();
                            refreshUI();
                        } else showToast("查询失败");
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // MySubscriber's own error handling runs first, then the toast; info and the
                    // views keep their earlier state.
                    super.onError(e);
                    showToast("查询失败");
                }
            });
        }
    }
}
