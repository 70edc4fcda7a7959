/*
 * Lets the user enter a card holder name, card number and phone, and submits them to add a bank
 * account, returning RESULT_OK to the caller on success. startActForResult can pass a BankCard
 * whose name and mobile prefill the form; a known name is locked, and the mobile is shown masked.
 * The bind button is enabled only while EditTextUtil reports all three fields through
 * editTextChanged. On submit, the stored mobile is sent if the masked text was left untouched.
 * Failures show a toast, and a message asking for real-name verification also opens the
 * certification screen.
 */
package com.fenremex.broker.rong.function.business.earning.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenremex.broker.rong.App;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.business.personal.CertificationActivity;
import com.fenremex.broker.rong.function.business.web.WebViewActivity;
import com.fenremex.broker.rong.request.RequestParameter;
import com.fenremex.broker.rong.request.bean.BankCard;
import com.fenremex.broker.rong.request.rxandroid.BaseResultFunc;
import com.fenremex.broker.rong.request.rxandroid.OrderSubscriber;
import com.fenremex.broker.rong.request.rxandroid.ResultException;
import com.fenremex.broker.rong.utils.EditTextUtil;
import com.fenremex.broker.rong.utils.StringUtil;
import com.fenremex.broker.rong.widget.ClearEditText;
import com.fenremex.broker.rong.widget.swipeback.SwipeBackActivity;

import java.net.SocketException;
import java.util.ArrayList;
import java.util.List;

/**
 * 收益中心,添加银行卡
 */

public class AddBankCardAct extends SwipeBackActivity implements EditTextUtil.onEditTextAllChanged {
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.ab_action)
    TextView abAction;
    @Bind(R.id.et_card_user)
    EditText etCardUser;
    @Bind(R.id.et_card_number)
    EditText etCardNumber;
    @Bind(R.id.et_card_phone)
    ClearEditText etCardPhone;
    @Bind(R.id.btn_bind)
    TextView btnBind;
    /**
     * Trimmed snapshots of the input, taken when bind is tapped.
     */
    private String cardName, cardNo, cardPhone;
    /**
     * Read from the intent extras and may be null. Its mobile replaces the masked phone text on
     * submit.
     */
    private BankCard bankCard;
    /**
     * Built once in initView and shown each time the holder hint icon is tapped.
     */
    private Dialog warmDialog;

    @OnClick({R.id.btn_bind, R.id.tool_bar_btn_back, R.id.img_warm_user, R.id.btn_check_protocol, R.id.ab_action})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_bind:
                cardName = etCardUser.getText().toString().trim();
                cardNo = etCardNumber.getText().toString().trim();
                // 如果手机号带*，则取之前的手机号
                if (etCardPhone.getText().toString().trim().contains("*")) {
                    cardPhone = bankCard.getMobile();
                } else {
                    cardPhone = etCardPhone.getText().toString().trim();
                }
                // The wait dialog is dismissed in both onError and onNext, so every outcome
                // removes it.
                showWaitDialog();
                App.getInstance().getKuaiGeApi().addBankAccount(RequestParameter.addBankAccount(cardName, cardNo, cardPhone))
                        .compose(App.getInstance().applySchedulers())
                        .map(new BaseResultFunc())
                        .subscribe(new OrderSubscriber() {
                            @Override
                            public void onError(Throwable e) {
                                dismissWaitDialog();
                                if (e instanceof ResultException) {
                                    ((ResultException) e).getCode();
                                    String msg = ((ResultException) e).getMsg();
                                    ((ResultException) e).getData();
                                    showToast(msg);
                                    // 未实名认证时跳转实名认证
                                    if (!TextUtils.isEmpty(msg) && msg.contains("请先进行实名认证")) {
                                        CertificationActivity.startAct(AddBankCardAct.this);
                                    }
                                } else if (e instanceof SocketException) {
                                    showToast("网络连接超时");
                                } else {
                                    showToast("网络错误~");
                                }
                            }

                            @Override
                            public void onNext(Object o) {
                                dismissWaitDialog();
                                showToast("添加成功");
                                // RESULT_OK tells the activity that started this one with request
                                // code 1 that a card was added.
                                setResult(RESULT_OK);
                                finish();
                            }
                        });
                break;
            case R.id.tool_bar_btn_back:
                finish();
                break;
            case R.id.img_warm_user:
                warmDialog.show();
                break;
            case R.id.btn_check_protocol:
                WebViewActivity.startActNormal(this, "银行卡添加协议", "http://agent.broker.example/html/protocol/bankaccount_protocol.html");
                break;
            // ab_action is listed in @OnClick but has no case, so its clicks reach default and do
            // nothing.
            default:
                break;
        }
    }

    /**
     * The "bankCard" key must match the one read in initView. A null bankCard leaves the form
     * empty and editable.
     */
    public static void startActForResult(Activity activity, BankCard bankCard) {
        Intent intent = new Intent(activity, AddBankCardAct.class);
        intent.putExtra("bankCard", bankCard);
        activity.startActivityForResult(intent, 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView dereferences the @Bind fields, so they must already be bound when it runs after
        // super.onCreate.
        initView();
    }

    private void initView() {
        title.setText(getString(R.string.title_activity_add_bank_card));
        bankCard = getIntent().getParcelableExtra("bankCard");
        if (bankCard != null) {
            if (!TextUtils.isEmpty(bankCard.getName())) {
                etCardUser.setText(bankCard.getName());
                // Prefills and disables the holder field, so the submitted holder name is the
                // stored one. If the stored name is empty, the field stays editable.
                etCardUser.setEnabled(false);
            } else {
                etCardUser.setEnabled(true);
            }
            if (!TextUtils.isEmpty(bankCard.getMobile())) {
                // Only a masked copy is displayed; the unmasked number stays in bankCard and is
                // substituted on submit.
                etCardPhone.setText(StringUtil.maskString(bankCard.getMobile(), 2));
            }
        }


        // 提示
        warmDialog = new AlertDialog.Builder(this).setTitle("持卡人说明")
                .setMessage("为保证账户资金安全，只能绑定认证用户本人的银行卡")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                }).create();

        // 监听输入变化，确定按钮状态
        List<EditText> editTexts = new ArrayList<>();
        editTexts.add(etCardNumber);
        editTexts.add(etCardPhone);
        editTexts.add(etCardUser);
        // EditTextUtil watches the three fields and reports to editTextChanged. The instance is
        // not kept, and the watching goes on through the listener passed to it.
        new EditTextUtil(editTexts, this);

        etCardPhone.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // Deleting in a masked number clears the whole field, so the user retypes it
                // instead of editing the masked text. Both branches return false, so the key event
                // is never consumed.
                if (keyCode == KeyEvent.KEYCODE_DEL && !TextUtils.isEmpty(etCardPhone.getText().toString().trim())
                        && etCardPhone.getText().toString().trim().contains("*")) {
                    etCardPhone.setText("");
                    return false;
                }
                return false;
            }
        });
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_add_bank_card;
    }

    @Override
    public void editTextChanged(boolean isAll) {
        // The bind button follows isAll, so a submit is possible only while EditTextUtil reports
        // all three fields.
        btnBind.setEnabled(isAll);
    }
}
