/*
 * Collects the inputs for a transfer-tax query, which are a range choice, an onlyHouse choice, a
 * firstHouse choice and a registered price, and posts them with the id and three other values
 * taken from the launching Intent. onCreate loads the three option lists from string-array
 * resources and copies the extras. Each picker row opens a one-column options picker that writes
 * the chosen label into its TextView and the chosen index into a string field. query checks those
 * fields in order, sends the request, and on a "SUCCESS" code opens TransferPriceDetailActivity
 * with the same id and closes this form.
 */
package com.fenremex.broker.rong.function.business.home.estatetools.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.fenremex.broker.rong.App;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.addition.AppProperty;
import com.fenremex.broker.rong.request.RequestParameter;
import com.fenremex.broker.rong.request.bean.StringResultInfo;
import com.fenremex.broker.rong.request.rxandroid.MySubscriber;
import com.fenremex.broker.rong.request.rxandroid.isFunc1Success;
import com.fenremex.broker.rong.utils.CollectionsUtil;
import com.fenremex.broker.rong.widget.swipeback.SwipeBackActivity;

import java.util.ArrayList;
import java.util.List;

public class CalculateTransferPriceActivity extends SwipeBackActivity {

    /**
     * Keys the launching Intent must use for the four string extras read in initDatas.
     */
    public static final String TRANSFER_PRICE_ID = "id";
    public static final String RESIDENCE_TYPE = "residenceType";
    public static final String OBLIGEE = "obligee";
    public static final String ESTATE_TYPE = "estateType";

    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.left)
    TextView left;
    @Bind(R.id.tv_range)
    TextView tvRange;
    @Bind(R.id.ll_range)
    LinearLayout llRange;
    @Bind(R.id.tv_onlyHouse)
    TextView tvOnlyHouse;
    @Bind(R.id.ll_onlyHouse)
    LinearLayout llOnlyHouse;
    @Bind(R.id.tv_firstHouse)
    TextView tvFirstHouse;
    @Bind(R.id.ll_firstHouse)
    LinearLayout llFirstHouse;
    @Bind(R.id.et_regPrice)
    EditText etRegPrice;
    @Bind(R.id.chtv_query)
    CheckedTextView chtvQuery;

    /**
     * Holds the picker built most recently; each showPickerDialog call replaces it with a new one.
     */
    private OptionsPickerView pickerView;

    /**
     * Starts as empty so that a missing extra is sent as an empty string rather than null.
     */
    private String id = "";
    private String obligee = "";
    private String estateType = "";
    private String residenceType = "";

    private ArrayList<String> ranges;
    /**
     * Holds the picked index as a decimal string, such as "0" for the first entry; it stays empty
     * until a choice is made, and query treats empty as not chosen.
     */
    private String range = "";

    private ArrayList<String> onlyHouses;
    private String onlyHouse = "";

    private ArrayList<String> firstHouses;
    private String firstHouse = "";

    /**
     * Read from the EditText only when query runs, not on each keystroke.
     */
    private String regPrice = "";


    @Override
    protected int getLayoutResID() {
        return R.layout.activity_transferprice_calcu;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initDatas();
        initEvent();
    }

    protected void initView() {
        title.setText("过户税费");
    }

    protected void initDatas() {
        // The order of entries in each resource array fixes the index that is stored and sent, so
        // reordering an array changes what the server receives.
        ranges = new ArrayList<>(getResArrayAsList(R.array.range));
        onlyHouses = new ArrayList<>(getResArrayAsList(R.array.onlyHouse));
        firstHouses = new ArrayList<>(getResArrayAsList(R.array.firstHouse));

        if (getIntent() != null) {
            // Each extra is copied only when present, so a missing one keeps its empty default.
            if (getIntent().getStringExtra(TRANSFER_PRICE_ID) != null) {
                this.id = getIntent().getStringExtra(TRANSFER_PRICE_ID);
            }
            if (getIntent().getStringExtra(RESIDENCE_TYPE) != null) {
                this.residenceType = getIntent().getStringExtra(RESIDENCE_TYPE);
            }
            if (getIntent().getStringExtra(OBLIGEE) != null) {
                this.obligee = getIntent().getStringExtra(OBLIGEE);
            }
            if (getIntent().getStringExtra(ESTATE_TYPE) != null) {
                this.estateType = getIntent().getStringExtra(ESTATE_TYPE);
            }
        }
    }

    @Override
    @OnClick(value = {R.id.ll_range, R.id.ll_onlyHouse, R.id.ll_firstHouse, R.id.chtv_query})
    public void onClick(View v) {
        // Only the four ids bound in the annotation reach this switch; any other id falls through
        // and nothing happens.
        switch (v.getId()) {
        case R.id.ll_range:
            showRangePicker();
            break;
        case R.id.ll_onlyHouse:
            showOnlyHousePicker();
            break;
        case R.id.ll_firstHouse:
            showFirstHousePicker();
            break;
        case R.id.chtv_query:
            query();
            break;
        }
    }

    private void showRangePicker() {
        showPickerDialog(ranges, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 is the row picked in the single column; picking the third entry, for
                // example, shows its label and stores "2".
                tvRange.setText(ranges.get(options1));
                range = "" + options1;
            }
        });
    }

    private void showOnlyHousePicker() {
        showPickerDialog(onlyHouses, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                tvOnlyHouse.setText(onlyHouses.get(options1));
                onlyHouse = "" + options1;
            }
        });
    }

    private void showFirstHousePicker() {
        showPickerDialog(firstHouses, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                tvFirstHouse.setText(firstHouses.get(options1));
                firstHouse = "" + options1;
            }
        });
    }

    private void query() {
        // Whitespace is not trimmed, so any non-empty text counts as a price here.
        regPrice = etRegPrice.getText().toString();

        // The checks run in this order and only the first missing input is reported, so the user
        // fixes one field at a time.
        if (TextUtils.isEmpty(range)) {
            showToast("请选择购房期限");
        } else if (TextUtils.isEmpty(onlyHouse)) {
            showToast("请选择是否唯一住房");
        } else if (TextUtils.isEmpty(firstHouse)) {
            showToast("请选择是否首套");
        } else if (TextUtils.isEmpty(regPrice)) {
            showToast("请输入房产登记价格");
        } else {

            // The wait dialog is dismissed in onMyNext and in onError.
            showWaitDialog();
            // The version, "tax" and "1" are fixed values; the argument order must match what
            // RequestParameter.queryTransferPrice expects.
            JSONObject params = RequestParameter.queryTransferPrice(AppProperty.getVersion() + "", "tax", "1",
                    obligee, residenceType, estateType, range, onlyHouse, firstHouse, regPrice, id);

            // Only results that pass the isFunc1Success filter reach onMyNext.
            App.getInstance().getKuaiGeApi().queryTransferPriceFromDetail(params)
                    .compose(App.getInstance().<StringResultInfo>applySchedulers())
                    .filter(new isFunc1Success<StringResultInfo>(this))
                    .subscribe(new MySubscriber<StringResultInfo>() {
                        @Override
                        protected void onMyNext(StringResultInfo resutInfo) {
                            dismissWaitDialog();
                            // A null code fails the equals check and falls to the second branch,
                            // which shows msg; a null result only closes the wait dialog.
                            if (resutInfo != null && "SUCCESS".equals(resutInfo.code)) {
                                Intent intent = new Intent(CalculateTransferPriceActivity.this,
                                        TransferPriceDetailActivity.class);
                                // The detail screen reads the id under "transferPriceId", not
                                // under TRANSFER_PRICE_ID.
                                intent.putExtra("transferPriceId", id);
                                startActivity(intent);
                                // Finishing removes the form, so going back from the detail screen
                                // skips it.
                                finish();
                            } else if (resutInfo != null && !"SUCCESS".equals(resutInfo.code)) {
                                showToast(resutInfo.msg);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failed request keeps all inputs, so the user can press query
                            // again.
                            super.onError(e);
                            dismissWaitDialog();
                            showToast("查询失败");
                        }
                    });
        }
    }

    protected void initEvent() {
        // The left title view acts as a back button that closes the form without querying.
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void showPickerDialog(ArrayList<String> pickOptions, OnOptionsSelectListener listener) {
        // A new builder is made on every open, so the picker does not pre-select the previous
        // choice.
        OptionsPickerBuilder builder = new OptionsPickerBuilder(this, listener);
        // The three false flags turn off wrap-around scrolling for all three possible columns.
        builder.setCyclic(false, false, false);

        pickerView = builder.build();
        // Passing a single list gives one column, so only options1 is meaningful in the listeners.
        pickerView.setPicker(pickOptions);
        pickerView.show();
    }

    private List<String> getResArrayAsList(int arrayId) {
        // Converts the string-array resource into a List for the ArrayList copies in initDatas.
        return CollectionsUtil.array2List(getResources().getStringArray(arrayId));
    }
}
