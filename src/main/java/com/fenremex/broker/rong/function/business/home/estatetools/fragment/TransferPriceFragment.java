/*
 * Form for querying a property transfer price: the user picks four options from dialogs, types
 * identity or unit name, certificate number, area and a captcha, then submits. The picker
 * callbacks store either the chosen label or its index in string fields. They also show or hide
 * rows: the identity row or unit name row, and the certificate-year row. Each time the fragment
 * becomes visible, and on a tap on the captcha, a new captcha image URL is fetched; that URL is
 * later sent with the typed code. query validates the fields in a fixed order, posts them, and
 * opens the detail screen with the record id the server returns.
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

public class TransferPriceFragment extends BasePskFragment {
    @Bind(R.id.tv_obligee)
    TextView tvObligee;
    @Bind(R.id.ll_obligee)
    LinearLayout llObligee;
    @Bind(R.id.tv_residenceType)
    TextView tvResidenceType;
    @Bind(R.id.ll_residenceType)
    LinearLayout llResidenceType;
    @Bind(R.id.tv_estateType)
    TextView tvEstateType;
    @Bind(R.id.ll_estateType)
    LinearLayout llEstateType;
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
    @Bind(R.id.ll_container_estateYear)
    LinearLayout llContainerEstateYear;
    @Bind(R.id.et_unitName)
    EditText etUnitName;
    @Bind(R.id.ll_unitName)
    LinearLayout llUnitName;
    @Bind(R.id.ll_identityNo)
    LinearLayout llIdentityNo;

    /**
     * Holds the URL of the last captcha loaded. query sends it alongside the typed code, so the
     * two must come from the same fetch.
     */
    private String authCodeUrl = "";//验证码图片地址
    private OptionsPickerView pickerView;
    private ArrayList<String> obligees;//权利人类型
    private ArrayList<String> residenceTypes;//住宅类型
    private ArrayList<String> estateTypes;//产权证书类型
    private ArrayList<String> estateYears;//产权年
    /**
     * Form values sent by query. obligee and estateType hold labels, residenceType holds a picker
     * index as text, and year holds a four-digit year as text.
     */
    private String obligee, residenceType, estateNo, year, identityNo, estateType, area, unitName;//权利人类型，住宅类型，房产证号，年份，身份证号，产权证书，建筑面积，单位名称
    private String transferPriceRecordId;

    @Nullable
    @Override
    protected View initRootView(LayoutInflater inflater) {
        // The layout has to contain every id the view binder requires, or binding fails.
        return inflater.inflate(R.layout.fragment_transferprice, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loads the option lists and resets every form value each time the view is created. Any
        // earlier picks are discarded.
        initDatas();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A captcha is fetched only when the fragment is shown, not when its view is created.
        // Coming back to this page therefore always replaces the image and authCodeUrl.
        if (isVisibleToUser) {
            getAuthCodeUrl();
        }
    }

    @OnClick({R.id.iv_authCode, R.id.tv_authCode_unfix, R.id.ll_obligee, R.id.ll_residenceType, R.id.ll_estateType, R.id.ll_estateYear, R.id.chtv_query})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_authCode:
            case R.id.tv_authCode_unfix:
                getAuthCodeUrl();
                break;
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
            case R.id.chtv_query:
                query();
                break;
            default:
                break;
        }
    }

    private void initDatas() {
        obligees = new ArrayList<>(getResArrayAsList(R.array.obligees));
        residenceTypes = new ArrayList<>(getResArrayAsList(R.array.residenceTypes));
        estateYears = new ArrayList<>(getResArrayAsList(R.array.estateYears));
        estateTypes = new ArrayList<>(getResArrayAsList(R.array.estateTypes));
        obligee = "";
        residenceType = "";
        estateNo = "";
        // The year starts at 2015, which matches the value the certificate-type picker restores
        // for types without a year choice.
        year = "2015";
        identityNo = "";
        estateType = "";
        area = "";
        unitName = "";
    }

    private void showObligeePicker() {
        showPickerDialog(tvObligee, obligees, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                tvObligee.setText(obligees.get(options1));
                obligee = obligees.get(options1);
                // Index 0 of the obligee list shows the identity number row; any other index shows
                // the unit name row instead. The hidden field keeps its text, and query still
                // reads both.
                if (0 == options1) {
                    llUnitName.setVisibility(View.GONE);
                    llIdentityNo.setVisibility(View.VISIBLE);
                } else {
                    llIdentityNo.setVisibility(View.GONE);
                    llUnitName.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void showResidenceTypePicker() {
        showPickerDialog(tvResidenceType, residenceTypes, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                tvResidenceType.setText(residenceTypes.get(options1));
                // Unlike the other pickers, this one stores the position rather than the label.
                // Picking the third entry sets residenceType to "2".
                residenceType = options1 + "";
            }
        });
    }

    private void showEstateTypePicker() {
        showPickerDialog(tvEstateType, estateTypes, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                tvEstateType.setText(estateTypes.get(options1));
                // The stored type is the label with a fixed suffix appended, so it differs from
                // the text shown on screen.
                estateType = estateTypes.get(options1) + "证书";
                // Only index 1 lets the user choose a certificate year. Every other index hides
                // that row and puts the year back to 2015, so a year picked earlier is not sent.
                if (1 == options1) {
                    llContainerEstateYear.setVisibility(View.VISIBLE);
                } else {
                    llContainerEstateYear.setVisibility(View.GONE);
                    tvEstateYear.setText("粤2015");
                    year = "2015";
                }
            }
        });
    }

    private void showEstateYearPicker() {
        showPickerDialog(tvEstateYear, estateYears, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                tvEstateYear.setText(estateYears.get(options1));
                // The year comes from the position plus 2015, not from the label, which assumes
                // the estateYears array lists consecutive years from 2015. Picking index 3 gives
                // "2018".
                year = (options1 + 2015) + "";
            }
        });
    }

    /**
     * Requests a new captcha with the app version as a string. On success the URL is saved and the
     * image loaded; otherwise a message is shown.
     */
    private void getAuthCodeUrl() {
        App.getInstance().getKuaiGeApi().getTransferPriceAuthCode(RequestParameter.transferPriceAuthCode(AppProperty.getVersion() + ""))
                .compose(App.getInstance().applySchedulers())
                .filter(new isFunc1Success<BaseDataRequestInfo<TransferPriceAuthCodeInfo>>(getContext()))
                .subscribe(new MySubscriber<BaseDataRequestInfo<TransferPriceAuthCodeInfo>>() {
                    @Override
                    protected void onMyNext(BaseDataRequestInfo<TransferPriceAuthCodeInfo> transferInfo) {
                        // A non-empty URL is needed before authCodeUrl changes, so a failed fetch
                        // keeps the previous URL. The image is loaded only while the fragment
                        // still has a context.
                        if (null != transferInfo && null != transferInfo.getData() && !TextUtils.isEmpty(transferInfo.getData().getUrl())) {
                            authCodeUrl = transferInfo.getData().getUrl();
                            if (null != getContext()) {
                                Glide.with(getContext()).load(transferInfo.getData().getUrl()).into(ivAuthCode);
                            }
                        } else if (null != transferInfo && !"SUCCESS".equals(transferInfo.code)) {
                            showToast(transferInfo.msg);
                        } else {
                            showToast("获取图形验证码失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        showToast("获取图形验证码失败");
                    }
                });
    }

    private void query() {
        // The typed values are read on every submit, so edits made after a failed attempt are
        // picked up.
        identityNo = etIdentityNo.getText().toString();
        unitName = etUnitName.getText().toString();
        estateNo = etEstateNo.getText().toString();
        area = etArea.getText().toString();
        String authCode = etAuthCode.getText().toString();
        // Validation stops at the first missing value and shows one message: first the three
        // picked options, then the typed fields. The year check never blocks; an empty year falls
        // back to 2015.
        if (TextUtils.isEmpty(obligee)) {
            showToast("请选择权利人类型");
            return;
        } else if (TextUtils.isEmpty(residenceType)) {
            showToast("请选择住宅类型");
            return;
        } else if (TextUtils.isEmpty(estateType)) {
            showToast("请选择产权证书");
            return;
        } else if (TextUtils.isEmpty(year)) {
            year = "2015";
        }
        // Which name field is required depends on comparing obligee with two literal labels. A
        // label matching neither skips both checks and goes on to the certificate number.
        if ("个人".equals(obligee) && TextUtils.isEmpty(identityNo)) {
            showToast("请输入身份证号");
            return;
        } else if ("单位".equals(obligee) && TextUtils.isEmpty(unitName)) {
            showToast("请输入单位名称");
            return;
        } else if (TextUtils.isEmpty(estateNo)) {
            showToast("请输入房产证号");
            return;
        } else if (TextUtils.isEmpty(area)) {
            showToast("请输入建筑面积");
            return;
        } else if (TextUtils.isEmpty(authCode)) {
            showToast("请输入验证码");
            return;
        }
        // The wait dialog is closed on both the success and the error path of the request below.
        showWaitDialog();
        // Arguments are positional; the literal values and "add" are sent unchanged on every
        // query. The captcha URL travels with the typed code so the server can match them.
        JSONObject params = RequestParameter.transferPriceQuery(AppProperty.getVersion() + "", "add", 0, authCodeUrl, obligee, residenceType, estateType, year, "0", "1", "1", identityNo, unitName, estateNo, area, "0", authCode);
        // Results pass to onMyNext only if isFunc1Success accepts them.
        App.getInstance().getKuaiGeApi().queryTransferPrice(params)
                .compose(App.getInstance().applySchedulers())
                .filter(new isFunc1Success<StringResultInfo>(this))
                .subscribe(new MySubscriber<StringResultInfo>() {
                    @Override
                    protected void onMyNext(StringResultInfo resutInfo) {
                        dismissWaitDialog();
                        if (null == resutInfo) {
                            showToast("查询失败");
                        } else if (!TextUtils.isEmpty(resutInfo.getData())) {
                            ZPLog.getInstance().error("过户价格：" + resutInfo.getData());
                            // A non-empty data string is taken as the new record id and passed to
                            // the detail activity under the key "transferPriceId". An empty one
                            // shows the server message instead.
                            transferPriceRecordId = resutInfo.getData();
                            Intent intent = new Intent(getActivity(), TransferPriceDetailActivity.class);
                            intent.putExtra("transferPriceId", transferPriceRecordId);
                            startActivity(intent);
                        } else {
                            showToast(resutInfo.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissWaitDialog();
                        showToast("查询失败");
                    }
                });
    }

    /**
     * Builds a new single-column, non-cyclic picker for each call and keeps only the latest in
     * pickerView. The listener receives the chosen index, and each caller maps it back into
     * pickOptions. tvToPick is not used in the body.
     */
    private void showPickerDialog(final TextView tvToPick,
                                  ArrayList<String> pickOptions, OnOptionsSelectListener listener) {
        OptionsPickerBuilder optionsPickerBuilder = new OptionsPickerBuilder(mAct, listener);
        optionsPickerBuilder.setCyclic(false, false, false);
        pickerView = optionsPickerBuilder.build();
        pickerView.setPicker(pickOptions);
        pickerView.show();
    }

    /**
     * Reads a string array resource into a list. The callers copy it into an ArrayList because the
     * picker and the fields use that type.
     */
    private List<String> getResArrayAsList(int arrayId) {
        String[] values = getResources().getStringArray(arrayId);

        return CollectionsUtil.array2List(values);
    }
}
