/*
 * Collects the inputs for a property-transfer price query, checks them, sends them to the server,
 * and opens the detail screen for the record the server returns. Fixed choices come from option
 * pickers filled with string-array resources. Each pick writes both the row's text view and a
 * String field, storing either the label or the chosen index as a string. Free-text values are
 * read from the edit texts only when the query button is pressed. A captcha image URL is fetched
 * each time the fragment becomes visible or the captcha is tapped. That URL is kept in authCodeUrl
 * and sent with the query together with the typed code. initDatas must run in onViewCreated before
 * any picker opens, since it fills the option lists.
 */
package com.fenremex.broker.rong.function.business.home.estatetools.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.fenremex.broker.rong.App;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.addition.AppProperty;
import com.fenremex.broker.rong.function.business.base.BasePskFragment;
import com.fenremex.broker.rong.function.business.home.estatetools.activity.TransferPriceDetailActivity;
import com.fenremex.broker.rong.request.RequestParameter;
import com.fenremex.broker.rong.request.bean.BaseDataRequestInfo;
import com.fenremex.broker.rong.request.bean.StringResultInfo;
import com.fenremex.broker.rong.request.bean.TransferPriceAuthCodeInfo;
import com.fenremex.broker.rong.request.rxandroid.MySubscriber;
import com.fenremex.broker.rong.request.rxandroid.isFunc1Success;
import com.fenremex.broker.rong.utils.CollectionsUtil;
import com.fenremex.broker.rong.utils.ZPLog;

import java.util.ArrayList;
import java.util.List;

public class TransferPriceCalculateFragment extends BasePskFragment {

    @Bind(R.id.tv_obligee)
    TextView tvObligee;

    @Bind(R.id.tv_residenceType)
    TextView tvResidenceType;

    @Bind(R.id.tv_estateType)
    TextView tvEstateType;

    @Bind(R.id.et_identityNo)
    EditText etIdentityNo;

    @Bind(R.id.et_estateNo)
    EditText etEstateNo;

    @Bind(R.id.et_area)
    EditText etArea;

    @Bind(R.id.iv_authCode)
    ImageView ivAuthCode;

    @Bind(R.id.tv_authCode_unfix)
    TextView tvAuthCodeUnfix;

    @Bind(R.id.et_authCode)
    EditText etAuthCode;

    @Bind(R.id.chtv_query)
    CheckedTextView chtvQuery;

    @Bind(R.id.tv_estateYear)
    TextView tvEstateYear;

    @Bind(R.id.ll_estateYear)
    LinearLayout llEstateYear;

    @Bind(R.id.tv_range)
    TextView tvRange;

    @Bind(R.id.tv_onlyHouse)
    TextView tvOnlyHouse;
    @Bind(R.id.tv_firstHouse)
    TextView tvFirstHouse;

    @Bind(R.id.et_regPrice)
    EditText etRegPrice;
    @Bind(R.id.ll_authCode)
    LinearLayout llAuthCode;
    @Bind(R.id.ll_obligee)
    LinearLayout llObligee;
    @Bind(R.id.ll_residenceType)
    LinearLayout llResidenceType;
    @Bind(R.id.ll_estateType)
    LinearLayout llEstateType;
    @Bind(R.id.ll_container_estateYear)
    LinearLayout llContainerEstateYear;
    @Bind(R.id.ll_range)
    LinearLayout llRange;
    @Bind(R.id.ll_onlyHouse)
    LinearLayout llOnlyHouse;
    @Bind(R.id.ll_firstHouse)
    LinearLayout llFirstHouse;
    @Bind(R.id.ll_identityNo)
    LinearLayout llIdentityNo;
    @Bind(R.id.ll_unitName)
    LinearLayout llUnitName;
    @Bind(R.id.et_unitName)
    EditText etUnitName;

    /**
     * Holds the most recently built picker; showPickerDialog replaces it on every call.
     */
    private OptionsPickerView pickerView;
    /**
     * Option labels for each picker, copied from string-array resources in initDatas; the picker's
     * options1 index selects from the same list.
     */
    private ArrayList<String> obligees;
    private ArrayList<String> residenceTypes;
    private ArrayList<String> estateYears;
    private ArrayList<String> estateTypes;
    private ArrayList<String> ranges;
    private ArrayList<String> onlyHouses;
    private ArrayList<String> firstHouses;

    /**
     * URL of the captcha image last fetched successfully; it stays empty until a fetch returns a
     * non-empty URL.
     */
    private String authCodeUrl = "";
    /**
     * Obligee holds the chosen label, and estateType holds the label with a suffix added.
     * residenceType, range, onlyHouse and firstHouse hold the chosen index as a string, and year
     * holds a four-digit year.
     */
    private String obligee;
    private String residenceType;
    private String estateType;
    private String identityNo;
    private String area;
    private String estateNo;
    private String regPrice;
    private String year;
    private String range;
    private String onlyHouse;
    private String firstHouse;
    /**
     * Record id returned by a successful query and passed to the detail activity.
     */
    private String transferPriceRecordId;
    private String unitName;


    @Override
    protected View initRootView(LayoutInflater inflater) {
        // The layout is inflated with no parent, so the root's layout params come from whatever
        // container the base fragment places it in.
        return inflater.inflate(R.layout.fragment_transferprice_calculate, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initDatas runs after the base class has set up the view, and before the user can open
        // any picker that reads the lists it creates.
        initDatas();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The captcha is fetched again every time the fragment becomes visible, so a newly shown
        // page gets a fresh image.
        if (isVisibleToUser) {
            getAuthCodeUrl();
        }
    }

    /**
     * This handler covers the ten ids that the ViewBinder gives click listeners; any other id
     * falls to default and is ignored.
     */
    @Override
    @OnClick({R.id.ll_obligee, R.id.ll_residenceType, R.id.ll_estateType, R.id
            .ll_estateYear, R.id.ll_range, R.id.ll_onlyHouse, R.id.ll_firstHouse, R.id.chtv_query, R.id.iv_authCode, R
            .id.tv_authCode_unfix})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_obligee:
                showObligeePicker();
                break;
            case R.id.ll_residenceType:
                showResidenceTypePicker();
                break;
            case R.id.ll_estateType:
                showEstateTypePicker();
                break;
            case R.id.ll_estateYear:
                showEstateYearPicker();
                break;
            case R.id.ll_range:
                showRangePicker();
                break;
            case R.id.ll_onlyHouse:
                showOnlyHousePicker();
                break;
            case R.id.ll_firstHouse:
                showFirstHousePicker();
                break;
            // The image and the text next to it share this case, and both fetch a new captcha.
            case R.id.iv_authCode:
            case R.id.tv_authCode_unfix:
                getAuthCodeUrl();
                break;
            case R.id.chtv_query:
                query();
                break;
            default:
                break;
        }
    }

    /**
     * Resets every picker-backed value. range and regPrice are left unset, so TextUtils.isEmpty
     * treats them as missing until they are chosen or typed.
     */
    private void initDatas() {
        obligees = new ArrayList<>(getResArrayAsList(R.array.obligees));
        residenceTypes = new ArrayList<>(getResArrayAsList(R.array.residenceTypes));
        estateYears = new ArrayList<>(getResArrayAsList(R.array.estateYears));
        estateTypes = new ArrayList<>(getResArrayAsList(R.array.estateTypes));
        ranges = new ArrayList<>(getResArrayAsList(R.array.range));
        onlyHouses = new ArrayList<>(getResArrayAsList(R.array.onlyHouse));
        firstHouses = new ArrayList<>(getResArrayAsList(R.array.firstHouse));

        // year starts at "2015", matching the first entry of the year picker, whose index 0 maps
        // to 2015.
        year = "2015";
        onlyHouse = "";
        firstHouse = "";
        obligee = "";
        residenceType = "";
        estateNo = "";
        identityNo = "";
        estateType = "";
        area = "";
        unitName = "";
    }

    private void showObligeePicker() {
        showPickerDialog(obligees, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                tvObligee.setText(obligees.get(options1));
                obligee = obligees.get(options1);
                // Index 0 is the personal type, which needs an identity number; any other index
                // shows the unit-name row instead and clears the identity value.
                if (options1 == 0) {
                    llUnitName.setVisibility(View.GONE);
                    llIdentityNo.setVisibility(View.VISIBLE);
                    // query reads both identityNo and unitName from their edit texts again, so the
                    // values cleared here only hold until the next query.
                    unitName = "";
                } else {
                    llIdentityNo.setVisibility(View.GONE);
                    llUnitName.setVisibility(View.VISIBLE);
                    identityNo = "";
                }
            }
        });
    }

    private void showResidenceTypePicker() {
        showPickerDialog(residenceTypes, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                tvResidenceType.setText(residenceTypes.get(options1));
                // The index is stored, not the label; for example, picking the third entry sends
                // "2".
                residenceType = "" + options1;
            }
        });
    }

    private void showEstateTypePicker() {
        showPickerDialog(estateTypes, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                tvEstateType.setText(estateTypes.get(options1));
                // The label is stored with "证书" appended, so it is not a plain list entry.
                estateType = estateTypes.get(options1) + "证书";
                // Only index 1 uses the year row; it shows the row and resets both the displayed
                // year and the value to 2015. Other types hide the row and also set the year to
                // 2015.
                if (1 == options1) {
                    llContainerEstateYear.setVisibility(View.VISIBLE);
                    tvEstateYear.setText("粤2015");
                    year = "2015";
                } else {
                    llContainerEstateYear.setVisibility(View.GONE);
                    year = "2015";
                }
            }
        });
    }

    private void showEstateYearPicker() {
        showPickerDialog(estateYears, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                tvEstateYear.setText(estateYears.get(options1));
                // The value is derived from the index, not read from the label; for example, index
                // 3 gives 3 + 2015 = "2018".
                year = (options1 + 2015) + "";
            }
        });
    }

    private void showRangePicker() {
        showPickerDialog(ranges, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                tvRange.setText(ranges.get(options1));
                // range, onlyHouse and firstHouse all store the picked index as a string, for
                // example "0" for the first option.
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

    private void getAuthCodeUrl() {
        // The request sends the app version, goes through the app's scheduler transform, and
        // reaches onMyNext only if the isFunc1Success filter lets it through.
        App.getInstance().getKuaiGeApi().getTransferPriceAuthCode(RequestParameter.transferPriceAuthCode("" +
                AppProperty.getVersion()))
                .compose(App.getInstance().applySchedulers())
                .filter(new isFunc1Success(getContext()))
                .subscribe(new MySubscriber<BaseDataRequestInfo<TransferPriceAuthCodeInfo>>() {
                    @Override
                    protected void onMyNext(BaseDataRequestInfo<TransferPriceAuthCodeInfo> transferInfo) {
                        // A usable response needs non-null data with a non-empty URL. Otherwise, a
                        // response whose code is not "SUCCESS" shows the server's msg, and
                        // anything else shows a generic failure toast.
                        if (transferInfo != null && transferInfo.getData() != null
                                && (!TextUtils.isEmpty(transferInfo.getData().getUrl()))) {
                            authCodeUrl = transferInfo.getData().getUrl();
                            // getContext() returns null once the fragment is detached; the URL is
                            // still stored, but the image is not loaded.
                            if (null != TransferPriceCalculateFragment.this.getContext()) {
                                Glide.with(TransferPriceCalculateFragment.this.getContext())
                                        .load(transferInfo.getData().getUrl()).into(ivAuthCode);
                            }
                        } else if (transferInfo != null && !"SUCCESS".equals(transferInfo.code)) {
                            // The server-supplied message is shown as it is.
                            showToast(transferInfo.msg);
                        } else {
                            showToast("获取图形验证码失败");
                        }
                    }

                    // Network or parsing errors call the base handling first and then show the
                    // same failure toast as an empty response.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        showToast("获取图形验证码失败");
                    }
                });
    }

    /**
     * Reads all free-text fields fresh from the edit texts. The checks then run in a fixed order,
     * and the first empty value shows its own toast and stops before any request is made.
     */
    private void query() {
        identityNo = etIdentityNo.getText().toString();
        unitName = etUnitName.getText().toString();
        estateNo = etEstateNo.getText().toString();
        regPrice = etRegPrice.getText().toString();
        area = etArea.getText().toString();
        String authCode = etAuthCode.getText().toString();

        // Picker values are checked before typed values, so with nothing filled in, the first
        // prompt is always for the obligee type.
        if (TextUtils.isEmpty(obligee)) {
            showToast("请选择权利人类型");
        } else if (TextUtils.isEmpty(residenceType)) {
            showToast("请选择住宅类型");
        } else if (TextUtils.isEmpty(estateType)) {
            showToast("请选择产权证书");
        } else if (TextUtils.isEmpty(year)) {
            showToast("请选择字号");
        } else if (TextUtils.isEmpty(range)) {
            showToast("请选择购房期限");
        } else if (TextUtils.isEmpty(onlyHouse)) {
            showToast("请选择是否唯一住房");
        } else if (TextUtils.isEmpty(firstHouse)) {
            showToast("请选择是否首套");
        } else if ("个人".equals(obligee) && TextUtils.isEmpty(identityNo)) {
            showToast("请输入身份证号");
        } else if ("单位".equals(obligee) && TextUtils.isEmpty(unitName)) {
            showToast("请输入单位名称");
        } else if (TextUtils.isEmpty(estateNo)) {
            showToast("请输入房产证号");
        } else if (TextUtils.isEmpty(area)) {
            showToast("请输入建筑面积");
        } else if (TextUtils.isEmpty(regPrice)) {
            showToast("请输入房产登记证价");
        } else if (TextUtils.isEmpty(authCode)) {
            showToast("请输入验证码");
        } else {
            // The wait dialog shown here is dismissed in both onMyNext and onError.
            showWaitDialog();
            // authCodeUrl is sent along with the typed code, so the server can match the code to
            // the captcha image that was shown.
            JSONObject params = RequestParameter.transferPriceQuery("" + AppProperty.getVersion(), "add", 1,
                    authCodeUrl, obligee, residenceType, estateType, year, range, onlyHouse, firstHouse, identityNo,
                    unitName, estateNo, area, regPrice, authCode);
            App.getInstance().getKuaiGeApi().queryTransferPrice(params)
                    .compose(App.getInstance().applySchedulers())
                    .filter(new isFunc1Success(this))
                    .subscribe(new MySubscriber<StringResultInfo>() {
                        @Override
                        protected void onMyNext(StringResultInfo resutInfo) {
                            TransferPriceCalculateFragment.this.dismissWaitDialog();
                            // Data is taken as the new record id; if it is empty, only the dialog
                            // is dismissed and nothing opens.
                            if (resutInfo != null && !TextUtils.isEmpty(resutInfo.getData())) {
                                ZPLog.getInstance().error("过户价格：" + resutInfo.getData());
                                transferPriceRecordId = resutInfo.getData();
                                Intent intent = new Intent(getActivity(), TransferPriceDetailActivity.class);
                                // The detail activity reads the id under the key
                                // "transferPriceId".
                                intent.putExtra("transferPriceId", transferPriceRecordId);
                                startActivity(intent);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            TransferPriceCalculateFragment.this.dismissWaitDialog();
                            showToast("查询失败");
                        }
                    });
        }
    }

    /**
     * A new picker is built for every call, so a fresh listener and option list are used each time
     * and no earlier selection carries over.
     */
    private void showPickerDialog(ArrayList<String> pickOptions, OnOptionsSelectListener listener) {
        OptionsPickerBuilder builder = new OptionsPickerBuilder(mAct, listener);
        // All three wheels are non-cyclic, but only the first is filled through setPicker, so the
        // listener only uses options1.
        builder.setCyclic(false, false, false);
        pickerView = builder.build();
        pickerView.setPicker(pickOptions);
        pickerView.show();
    }


    /**
     * Converts a string-array resource to a List; initDatas copies it into an ArrayList because
     * showPickerDialog takes ArrayList.
     */
    private List<String> getResArrayAsList(int arrayId) {
        return CollectionsUtil.array2List(getResources().getStringArray(arrayId));
    }
}
