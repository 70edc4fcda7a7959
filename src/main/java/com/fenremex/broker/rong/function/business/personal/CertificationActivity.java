/*
 * Screen where the user submits a name, ID card number, bank card number and mobile for personal
 * verification, or sees the stored details once verified. initView chooses between an entry form
 * and a read-only view from UserAccountManager's cached data. A shared TextWatcher on the four
 * inputs reruns checkParam, which copies the trimmed inputs into the
 * name/idCardNo/bankCardNo/mobile fields and drives the confirm button's state. Confirm sends
 * those fields through bindBankAccount. On a SUCCESS code it writes the verify status and card
 * details into the cached user info, posts a CertifyEvent, sets RESULT_OK and redraws the screen
 * as verified.
 */
package com.fenremex.broker.rong.function.business.personal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.fenremex.broker.rong.App;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.eventbus.CertifyEvent;
import com.fenremex.broker.rong.function.addition.AppConstant;
import com.fenremex.broker.rong.function.addition.UserAccountManager;
import com.fenremex.broker.rong.request.RequestParameter;
import com.fenremex.broker.rong.request.bean.BaseResutInfo;
import com.fenremex.broker.rong.request.bean.UserInfo;
import com.fenremex.broker.rong.request.rxandroid.MySubscriber;
import com.fenremex.broker.rong.request.rxandroid.isFunc1Success;
import com.fenremex.broker.rong.utils.StringUtil;
import com.fenremex.broker.rong.widget.swipeback.SwipeBackActivity;

import org.greenrobot.eventbus.EventBus;

public class CertificationActivity extends SwipeBackActivity {

    @Bind(R.id.title)
    TextView tvHeaderTitle;
    @Bind(R.id.ll_layout_header_not_yet)
    LinearLayout llLayoutHeaderNotYet;
    @Bind(R.id.ll_layout_header_done)
    LinearLayout llLayoutHeaderDone;
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.et_id_card_no)
    EditText etIdCardNo;
    @Bind(R.id.tv_id_card_no)
    TextView tvIdCardNo;
    @Bind(R.id.et_bank_card)
    EditText etBankCard;
    @Bind(R.id.tv_bank_card)
    TextView tvBankCard;
    @Bind(R.id.tv_mobile)
    EditText tvMobile;
    @Bind(R.id.btn_confirm)
    CheckedTextView ctvBtnConfirm;
    @Bind(R.id.layout_bank_card)
    RelativeLayout layoutBankCard;
    @Bind(R.id.layout_mobile)
    RelativeLayout layoutMobile;

    /**
     * These hold the values from the most recent checkParam call. They are what
     * requestConfirmCertification sends and what gets cached after a successful response.
     */
    String name;
    String idCardNo;
    String bankCardNo;
    String mobile;

    /**
     * The superclass handler runs first. Ids other than the two bound in the switch are ignored
     * here.
     */
    @Override
    @OnClick({R.id.btn_confirm, R.id.tool_bar_btn_back})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tool_bar_btn_back:
                finish();
                break;
            case R.id.btn_confirm:
                requestConfirmCertification();
                break;
        }
    }

    public static void startAct(Context context) {
        Intent intent = new Intent(context, CertificationActivity.class);
        context.startActivity(intent);
    }

    /**
     * The caller gets RESULT_OK only after a submission returns SUCCESS. Otherwise the result
     * stays at the activity default.
     */
    public static void startActForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, CertificationActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_certification;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        tvHeaderTitle.setText(getString(R.string.title_activity_certification));

        initView();
        registerListener();
    }

    /**
     * Also reruns after a successful submission. Null cached data shows the entry form with no
     * prefilled mobile. The personal verify status shows the read-only view. Any other status
     * shows the form.
     */
    private void initView() {
        UserInfo.Data data = UserAccountManager.getInstance().getData();
        if (data == null) {
            showCertificationNotYetView(data);
            return;
        }

        if (data.getVerify() == AppConstant.USER.VERIFY_STATUS_PERSONAL) {
            showCertificationHasDoneView(data);
        } else {
            showCertificationNotYetView(data);
        }
    }

    /**
     * One watcher is shared by all four inputs, so an edit in any field revalidates every field.
     */
    private void registerListener() {
        etName.addTextChangedListener(mTextWatcher);
        etIdCardNo.addTextChangedListener(mTextWatcher);
        etBankCard.addTextChangedListener(mTextWatcher);
        tvMobile.addTextChangedListener(mTextWatcher);
    }

    /**
     * Swaps each input for its read-only text view, and hides the bank card row, the mobile row
     * and the confirm button so nothing can be resubmitted.
     */
    private void showCertificationHasDoneView(UserInfo.Data data) {
        llLayoutHeaderDone.setVisibility(View.VISIBLE);
        llLayoutHeaderNotYet.setVisibility(View.GONE);

        etName.setVisibility(View.GONE);
        etIdCardNo.setVisibility(View.GONE);
        etBankCard.setVisibility(View.GONE);

        tvName.setVisibility(View.VISIBLE);
        tvIdCardNo.setVisibility(View.VISIBLE);
        tvBankCard.setVisibility(View.VISIBLE);
        layoutBankCard.setVisibility(View.GONE);
        layoutMobile.setVisibility(View.GONE);
        ctvBtnConfirm.setVisibility(View.GONE);

        // A null or empty name is shown as an empty string rather than passed through.
        String nameStr = data.getBankCardName();
        if (TextUtils.isEmpty(nameStr)) {
            nameStr = "";
        }
        tvName.setText(nameStr);

        String idCardNoStr = data.getBankCardCertId();
        if (TextUtils.isEmpty(idCardNoStr)) {
            idCardNoStr = "";
        } else if (idCardNoStr.length() > 7) {
            idCardNoStr = StringUtil.maskString(idCardNoStr, 2);
        }
        tvIdCardNo.setText(idCardNoStr);
    }

    /**
     * The data argument may be null. In that case the form is shown but the mobile field is left
     * untouched.
     */
    private void showCertificationNotYetView(UserInfo.Data data) {
        llLayoutHeaderDone.setVisibility(View.GONE);
        llLayoutHeaderNotYet.setVisibility(View.VISIBLE);

        etName.setVisibility(View.VISIBLE);
        etIdCardNo.setVisibility(View.VISIBLE);
        etBankCard.setVisibility(View.VISIBLE);

        tvName.setVisibility(View.GONE);
        tvIdCardNo.setVisibility(View.GONE);
        tvBankCard.setVisibility(View.GONE);
        layoutBankCard.setVisibility(View.VISIBLE);
        layoutMobile.setVisibility(View.VISIBLE);
        ctvBtnConfirm.setVisibility(View.VISIBLE);

        if (data != null) {
            String mobileStr = data.getMobile();
            if (TextUtils.isEmpty(mobileStr)) {
                mobileStr = "";
            } else if (mobileStr.length() > 7) {
                mobileStr = StringUtil.maskString(mobileStr, 4);
            }
            tvMobile.setText(mobileStr);
            // Puts the cursor after the last character so a delete key press starts from the end.
            tvMobile.setSelection(mobileStr.length());
        }

        // Deleting from a masked number clears the whole field
        tvMobile.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Returning false lets the EditText still handle the key itself. After the clear,
                // the field is already empty, so there is nothing left to delete.
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    if (TextUtils.isEmpty(tvMobile.getText().toString().trim())) {
                    } else {
                        if (tvMobile.getText().toString().trim().contains("*")) {
                            tvMobile.setText("");
                        }
                    }
                }
                return false;
            }
        });
    }

    /**
     * Has side effects: it overwrites the four submission fields every time it runs. It returns
     * true only when all four resolved values are non-empty.
     */
    private boolean checkParam() {
        name = etName.getText().toString().trim();
        idCardNo = etIdCardNo.getText().toString().trim();
        bankCardNo = etBankCard.getText().toString().trim();

        // A masked number means the stored mobile is kept
        String tempMobile = tvMobile.getText().toString().trim();
        // Any '*' in the field counts as the masked display. The unmasked mobile is then taken
        // from the cache, or set to "" when there is no cached data, which makes the check fail.
        if (tempMobile.contains("*")) {
            if (UserAccountManager.getInstance().getData() != null) {
                mobile = UserAccountManager.getInstance().getData().getMobile();
            } else {
                mobile = "";
            }
        } else {
            mobile = tempMobile;
        }

        return !TextUtils.isEmpty(name) && !TextUtils.isEmpty(idCardNo) && !TextUtils.isEmpty(bankCardNo) && !TextUtils.isEmpty(mobile);
    }

    /**
     * Only afterTextChanged acts. It fires once per edit, after the text has settled.
     */
    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            updateConfirmButtonStatus();
        }
    };

    /**
     * Enabled and checked are always set together, so the button's checked state mirrors whether
     * it can be pressed.
     */
    private void updateConfirmButtonStatus() {
        if (checkParam()) {
            ctvBtnConfirm.setEnabled(true);
            ctvBtnConfirm.setChecked(true);
        } else {
            ctvBtnConfirm.setEnabled(false);
            ctvBtnConfirm.setChecked(false);
        }
    }

    /**
     * The wait dialog is dismissed in onMyNext or in onError. Responses pass through the
     * isFunc1Success filter before they reach onMyNext.
     */
    private void requestConfirmCertification() {
        showWaitDialog();
        JSONObject jsonObject = RequestParameter.bindBankAccount(name, bankCardNo, idCardNo, mobile);
        App.getInstance().getKuaiGeApi()
                .bindBankAccount(jsonObject)
                .compose(App.getInstance().<BaseResutInfo>applySchedulers())
                .filter(new isFunc1Success(this))
                .subscribe(new MySubscriber<BaseResutInfo>(this) {
                    @Override
                    protected void onMyNext(BaseResutInfo baseResutInfo) {
                        dismissWaitDialog();
                        // Only the code "SUCCESS" changes any state. Any other code just closes
                        // the dialog.
                        if (TextUtils.equals(baseResutInfo.code, "SUCCESS")) {
                            UserInfo userInfo = UserAccountManager.getInstance().getUserInfo();
                            // Mutates the cached user info in place, then hands it to refreshData
                            // so the account manager stores the updated copy.
                            userInfo.getData().setVerify(AppConstant.USER.VERIFY_STATUS_PERSONAL);

                            userInfo.getData().setBankCardName(name);
                            userInfo.getData().setBankCardAccount(bankCardNo);
                            userInfo.getData().setBankCardCertId(idCardNo);
                            UserAccountManager.getInstance().refreshData(userInfo);

                            // Posted on the default EventBus so other subscribers can react to the
                            // new verification.
                            CertifyEvent certifyEvent = new CertifyEvent();
                            EventBus.getDefault().post(certifyEvent);

                            CertificationActivity.this.setResult(RESULT_OK);
                            // initView rereads the cache, which now carries the personal verify
                            // status, so the screen switches to the read-only view.
                            initView();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The subscriber's own error handling runs before the dialog is closed.
                        super.onError(e);
                        dismissWaitDialog();
                    }
                });
    }
}
