/*
 * Lets the user request a withdrawal of part or all of an available balance to a bank card. The
 * caller passes the balance through startActForResult. onCreate reads it, fetches the user's bank
 * cards and shows the first one through initView, while a text watcher enables the confirm button
 * only for amounts of at least 100. Choosing another card goes out to BankCardListActivity and
 * comes back through onActivityResult into initView. Confirming runs checkParam, which fills
 * mApplyAmount, then submits the request; on success it opens WithdrawSuccessAct and returns
 * RESULT_OK to the caller.
 */
package com.fenremex.broker.rong.function.business.earning.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Locale;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.fenremex.broker.rong.App;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.request.RequestParameter;
import com.fenremex.broker.rong.request.bean.BandCardListInfo;
import com.fenremex.broker.rong.request.bean.BankCard;
import com.fenremex.broker.rong.request.bean.BaseResutInfo;
import com.fenremex.broker.rong.request.rxandroid.MySubscriber;
import com.fenremex.broker.rong.request.rxandroid.isFunc1Success;
import com.fenremex.broker.rong.widget.ClearEditText;
import com.fenremex.broker.rong.widget.StatusView;
import com.fenremex.broker.rong.widget.swipeback.SwipeBackActivity;

/**
 * 描    述：提现申请
 */

public class WithdrawApplyAct extends SwipeBackActivity {
    /**
     * Matched in onActivityResult to recognise the result of the bank-card picker.
     */
    private final int REQUEST_CODE_SELECT_BANK_CARD = 0x1001;
    @Bind(R.id.text_bank)
    TextView tvBankName;
    @Bind(R.id.img_bank)
    ImageView ivBank;
    @Bind(R.id.et_withdraw_amount)
    ClearEditText etWithDrawAmount;
    @Bind(R.id.title)
    TextView tvTitle;
    @Bind(R.id.text_balance)
    TextView tvBalance;
    @Bind(R.id.text_bank_card)
    TextView tvBankCard;
    @Bind(R.id.btn_confirm)
    TextView btnConfirm;
    @Bind(R.id.status_view)
    StatusView mStatusView;
    /**
     * Set together with mBankAccountId in the non-null branch of initView, so a positive
     * mBankAccountId means cardInfo is set when applyWithdrawals reads it.
     */
    private BankCard cardInfo;
    private long mBankAccountId;
    private double mBalance;
    /**
     * Written by checkParam just before it returns true; applyWithdrawals sends it and shows it on
     * the success screen.
     */
    private double mApplyAmount;

    public static void startActForResult(Activity activity, double balance, int requestCode) {
        Intent intent = new Intent(activity, WithdrawApplyAct.class);
        // EXTRA_BALANCE is read back in onCreate with a default of 0.
        intent.putExtra(EXTRA_BALANCE, balance);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_withdraw_apply;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bound views are used right after super.onCreate, so they must already be bound by
        // then.
        tvTitle.setText("申请提现");
        mBalance = getIntent().getDoubleExtra(EXTRA_BALANCE, 0);
        requestBandCardInfo();

        etWithDrawAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = etWithDrawAmount.getText().toString().trim();
                // Empty text and a lone "." are ruled out before parsing because
                // Double.parseDouble would throw on them.
                if (TextUtils.isEmpty(text) || TextUtils.equals(".", text)) {
                    btnConfirm.setEnabled(false);
                } else {
                    double withDrawAmount = Double.parseDouble(etWithDrawAmount.getText().toString());
                    // The threshold is inclusive: "99.99" leaves confirm disabled and "100"
                    // enables it.
                    if (withDrawAmount >= 100) {
                        btnConfirm.setEnabled(true);
                    } else {
                        btnConfirm.setEnabled(false);
                    }
                }
            }
        });
    }

    @Override
    @OnClick({R.id.btn_all_withdraw, R.id.btn_confirm, R.id.cl_bank, R.id.tool_bar_btn_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_all_withdraw:
                // Locale.US keeps '.' as the decimal separator, so the text parses back in the
                // watcher and in checkParam; for example, a balance of 1234.567 becomes "1234.57".
                // Setting the text fires the watcher, which enables confirm when the balance is
                // 100 or more.
                etWithDrawAmount.setText(String.format(Locale.US, "%1$.2f", mBalance));
                break;
            case R.id.btn_confirm:
                applyWithdrawals();
                break;
            case R.id.cl_bank:
                BankCardListActivity.startActForResult(this, REQUEST_CODE_SELECT_BANK_CARD);
                break;
            case R.id.tool_bar_btn_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK are ignored, including those for unknown request codes,
        // since super is only called inside this branch.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_SELECT_BANK_CARD:
                    if (data != null) {
                        // The picker returns the chosen card as a JSON string; an empty string
                        // leaves the current card in place.
                        String result = data.getStringExtra("extra_bank_card");
                        if (!TextUtils.isEmpty(result)) {
                            BankCard card = JSONObject.parseObject(result, BankCard.class);
                            initView(card, mBalance);
                        }
                    } else {
                        // With no data intent, the card list is fetched again and its first card
                        // is shown.
                        requestBandCardInfo();
                    }
                    break;
                default:
                    super.onActivityResult(requestCode, resultCode, data);
                    break;
            }
        }
    }

    private void initView(BankCard card, double balance) {
        // With no card, only the icon and a placeholder name are set. cardInfo and mBankAccountId
        // keep their previous values, so checkParam still rejects submission if no card was ever
        // chosen.
        if (card == null) {
            Glide.with(this).load(R.mipmap.icon_default_avatar_gray).into(ivBank);
            tvBankName.setText("xx银行");
        } else {
            cardInfo = card;

            mBankAccountId = card.getAccountId();
            Glide.with(this).load(card.getBankImage()).placeholder(R.mipmap.icon_default_avatar_gray)
                    .error(R.mipmap.icon_default_avatar_gray).into(ivBank);
            tvBankName.setText(card.getBankName());
            String bandCardAccount = card.getAccount();
            String bankCardTail;
            // Only the last four characters are shown: "6222021234567890" gives "7890", and
            // accounts of four characters or fewer show "xxxx".
            if (!TextUtils.isEmpty(bandCardAccount) && bandCardAccount.length() > 4) {
                bankCardTail = bandCardAccount.substring(bandCardAccount.length() - 4);
            } else {
                bankCardTail = "xxxx";
            }
            String bankCardName = card.getCardName();
            String bankCardInfo = String.format(getString(R.string.str_withdraw_apply_bank_card), bankCardTail, bankCardName);
            tvBankCard.setText(bankCardInfo);
            tvBalance.setText(String.format(getString(R.string.str_withdraw_apply_balance), balance));
        }
    }

    /**
     * 请求银行卡信息
     */
    private void requestBandCardInfo() {
        // The status view covers the screen until the first card is shown or an error view with a
        // retry button replaces it.
        mStatusView.showLoading();
        JSONObject params = RequestParameter.listMyBankAccount();
        App.getInstance().getKuaiGeApi().listMyBankAccount(params)
                .compose(App.getInstance().applySchedulers())
                .filter(new isFunc1Success(this))
                .subscribe(new MySubscriber<BandCardListInfo>() {
                    @Override
                    protected void onMyNext(BandCardListInfo bandCardListInfo) {
                        // An empty card list is treated like a failure, and the retry button calls
                        // this method again.
                        if (bandCardListInfo == null || bandCardListInfo.getData() == null || bandCardListInfo.getData().size() == 0) {
                            mStatusView.showError(new StatusView.Button.OnClickListener() {
                                @Override
                                public void onClick() {
                                    requestBandCardInfo();
                                }
                            });
                            return;
                        }
                        mStatusView.hide();
                        // Only the first card of the list is used as the default.
                        initView(bandCardListInfo.getData().get(0), mBalance);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mStatusView.showError(new StatusView.Button.OnClickListener() {
                            @Override
                            public void onClick() {
                                requestBandCardInfo();
                            }
                        });
                    }
                });
    }

    private void applyWithdrawals() {
        // checkParam must run first because it sets the mApplyAmount used in the request.
        if (checkParam()) {
            showWaitDialog();
            JSONObject param = RequestParameter.submitWithDrawApply(mApplyAmount, mBankAccountId);
            App.getInstance().getKuaiGeApi().submitWithdrawalsApply(param)
                    .compose(App.getInstance().applySchedulers())
                    .filter(new isFunc1Success(this))
                    .subscribe(new MySubscriber<BaseResutInfo>() {
                        @Override
                        protected void onMyNext(BaseResutInfo baseInfo) {
                            dismissWaitDialog();
                            // The card tail for the success screen follows the same last-four rule
                            // as initView.
                            String account = cardInfo.getAccount();
                            String certNo = !TextUtils.isEmpty(account) && account.length() > 4
                                    ? account.substring(account.length() - 4) : "xxxx";
                            WithdrawSuccessAct.startAct(WithdrawApplyAct.this, cardInfo.getBankName(), certNo, String.valueOf(mApplyAmount));
                            // RESULT_OK tells the activity that started this one for a result that
                            // a withdrawal was submitted.
                            setResult(RESULT_OK);
                            finish();
                        }

                        @Override
                        public void onError(Throwable e) {
                            dismissWaitDialog();
                            super.onError(e);
                        }
                    });
        }
    }

    private boolean checkParam() {
        String amountStr = etWithDrawAmount.getText().toString().trim();
        // Checks run in order: card chosen, then amount present, then amount not above the
        // balance. The minimum of 100 is enforced only through the enabled state of the confirm
        // button.
        if (mBankAccountId <= 0) {
            showToast("请选择提现收账的银行卡");
            return false;
        }

        if (TextUtils.isEmpty(amountStr) || TextUtils.equals(".", amountStr)) {
            showToast("请输入提现金额");
            return false;
        }
        mApplyAmount = Double.valueOf(amountStr);
        if (mApplyAmount > mBalance) {
            showToast("您申请提现的金额大于可提现金额！");
            // An amount that is too large is replaced with the balance: with a balance of 500,
            // entering 600 shows a toast and sets the text to "500.00".
            etWithDrawAmount.setText(String.format(Locale.US, "%1$.2f", mBalance));
            return false;
        }
        return true;
    }

    /**
     * Declared static, so startActForResult can use it even though it appears last.
     */
    private static final String EXTRA_BALANCE = "extra_balance";
}
