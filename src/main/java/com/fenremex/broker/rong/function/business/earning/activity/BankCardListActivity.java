/*
 * Lists the user's withdrawal bank cards and lets them pick one, unbind one or go on to add one.
 * onCreate builds the list and then fetches the cards. Every later reload, whether from
 * pull-to-refresh, an error retry, a successful unbind or a RESULT_OK from a started screen, goes
 * back through requestData. A single mBankCardList is shared by the adapter and the network
 * callbacks. It is cleared and refilled in place, and then the adapter is notified. Tapping a card
 * returns it to the caller as a JSON extra and closes the screen. A long press opens a confirm
 * dialog that unbinds the card, except when it is the last one.
 */
package com.fenremex.broker.rong.function.business.earning.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.fenremex.broker.rong.App;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.business.base.OnItemClickListener;
import com.fenremex.broker.rong.function.business.base.OnItemLongClickListener;
import com.fenremex.broker.rong.function.business.earning.adapter.BankCardAdapter;
import com.fenremex.broker.rong.net.ResultCode;
import com.fenremex.broker.rong.request.RequestParameter;
import com.fenremex.broker.rong.request.bean.BandCardListInfo;
import com.fenremex.broker.rong.request.bean.BankCard;
import com.fenremex.broker.rong.request.bean.BaseResutInfo;
import com.fenremex.broker.rong.request.rxandroid.MySubscriber;
import com.fenremex.broker.rong.request.rxandroid.isFunc1Success;
import com.fenremex.broker.rong.widget.AlertUtils;
import com.fenremex.broker.rong.widget.DataEmptyView;
import com.fenremex.broker.rong.widget.StatusView;
import com.fenremex.broker.rong.widget.swipeback.SwipeBackActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 查看出金银行卡
 */
public class BankCardListActivity extends SwipeBackActivity {
    /**
     * The chosen card is put under this key as a fastjson string, not a parcelable. The caller
     * must parse it back into a BankCard.
     */
    public static final String EXTRA_BANK_CARD = "extra_bank_card";
    @Bind(R.id.title) TextView tvTitle;
    @Bind(R.id.ab_action) TextView tvAction;
    @Bind(R.id.status_view) StatusView mStatusView;
    @Bind(R.id.data_empty_view) DataEmptyView mDataEmptyView;
    @Bind(R.id.smart_refresh_layout) SmartRefreshLayout mSmartRefreshLayout;
    @Bind(R.id.recycler_view) RecyclerView mRecyclerView;

    private BankCardAdapter mAdapter;
    /**
     * This is the same list instance given to the adapter in initView. It is never reassigned,
     * only cleared and refilled, so notifyDataSetChanged shows the current contents.
     */
    private List<BankCard> mBankCardList;

    /**
     * The caller gets back the request code it passes here. It receives RESULT_OK with
     * EXTRA_BANK_CARD when a card is tapped, or RESULT_OK with no data after a successful unbind.
     */
    public static void startActForResult(Activity activity, int code) {
        Intent intent = new Intent(activity, BankCardListActivity.class);
        activity.startActivityForResult(intent, code);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_bank_card_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must come before registerListener, because registerListener sets listeners on
        // mAdapter, and mAdapter is created in initView.
        initView();
        registerListener();
        mStatusView.showLoading();
        requestData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // requestCode is not checked, so an OK result from any screen started here triggers a full
        // reload.
        if (resultCode == Activity.RESULT_OK) {
            requestData();
        }
    }

    private void initView() {
        tvTitle.setText("银行卡");
        Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.icno_bank_card_add);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // The add icon goes in the right-hand slot of the action text.
        tvAction.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable,
            null);
        tvAction.setVisibility(View.VISIBLE);

        mBankCardList = new ArrayList<>();
        mAdapter = new BankCardAdapter(this, mBankCardList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
    }

    private void registerListener() {
        // There is no paging. Only pull-to-refresh is enabled, and each refresh reloads the whole
        // list.
        mSmartRefreshLayout.setEnableLoadmore(false);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                requestData();
            }
        });

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, View itemView) {
                BankCard bankCard = mBankCardList.get(position);
                if (bankCard == null) {
                    showToast("无效银行卡");
                } else {
                    Intent intent = new Intent();
                    intent.putExtra(EXTRA_BANK_CARD, JSONObject.toJSONString(bankCard));
                    setResult(Activity.RESULT_OK, intent);
                }
                // finish runs in both branches, so a null entry still closes the screen, just
                // without setting a card result.
                finish();
            }
        });

        mAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public void OnLongClick(int position, View itemView) {
                // The position is resolved to a card inside showDeleteBankCardDialog, against the
                // list as it is at the moment of the press.
                showDeleteBankCardDialog(position);
            }
        });
    }

    private void requestData() {
        showWaitDialog();
        JSONObject param = RequestParameter.listMyBankAccount();
        App.getInstance().getKuaiGeApi()
            .listMyBankAccount(param)
            .compose(App.getInstance().applySchedulers())
            .filter(new isFunc1Success(this))
            .subscribe(new MySubscriber<BandCardListInfo>() {
            @Override
            protected void onMyNext(BandCardListInfo bandCardListInfo) {
                dismissWaitDialog();
                mSmartRefreshLayout.finishRefresh();
                mStatusView.hide();
                // Clearing before addAll makes a reload replace the list rather than append to it.
                // A null data field leaves the list empty, so the empty view is shown.
                mBankCardList.clear();
                if (bandCardListInfo.getData() != null) {
                    mBankCardList.addAll(bandCardListInfo.getData());
                }

                updateUI();
            }

            @Override
            public void onError(Throwable e) {
                dismissWaitDialog();
                mSmartRefreshLayout.finishRefresh();
                // The error state's retry button runs the same request again.
                mStatusView.showError(new StatusView.Button.OnClickListener() {
                    @Override
                    public void onClick() {
                        requestData();
                    }
                });
                // MySubscriber's own error handling runs after the dialog and refresh indicator
                // have been dismissed.
                super.onError(e);
            }
        });
    }

    private void updateUI() {
        // For example, zero cards shows mDataEmptyView, and three cards hides it. Either way the
        // adapter is then refreshed.
        if (mBankCardList.size() > 0) {
            mDataEmptyView.hide();
        } else {
            mDataEmptyView.show();
        }

        mAdapter.notifyDataSetChanged();
    }


    private void showDeleteBankCardDialog(int position) {
        final BankCard bankCard = mBankCardList.get(position);
        String bankCardTail = "";
        // The tail is the last four characters, so the account "12345678" gives "5678". An account
        // of four or fewer characters, or an empty one, leaves the tail as an empty string.
        if (!TextUtils.isEmpty(bankCard.getAccount()) && bankCard.getAccount().length() > 4) {
            bankCardTail = bankCard.getAccount()
                .substring(bankCard.getAccount().length() - 4);
        }
        String title = TextUtils.concat("解绑'", bankCard.getBankName(), "-", bankCard.getCardName(),
            "尾号", bankCardTail, "'").toString();

        AlertUtils.commonDeleteDialog(this, title, "", "解绑", new AlertUtils.DeleteCallback() {
            @Override
            public void onDelete() {
                // bankCard was captured when the dialog was built, so the id sent is for the card
                // that was pressed, even if the list is reloaded while the dialog is open.
                deleteBankCardAccount(bankCard.getAccountId());
            }
        }).show();
    }

    /**
     * 解绑银行卡
     */
    private void deleteBankCardAccount(long accountId) {
        // The checks run in order. A non-positive id is rejected first. Next, if the current list
        // holds a single card, unbinding is refused so that one card stays available for
        // withdrawals. Only after both checks does the request go out.
        if (accountId <= 0) {
            showToast("解绑失败，无效银行卡id");
        } else if (mBankCardList.size() == 1) {
            AlertUtils.showCommonTipDialog(BankCardListActivity.this, "当前无法解绑银行卡",
                "为了保证可以申请提现，账号必须要保留一张银行卡");
        } else {
            showWaitDialog();
            JSONObject jsonObject = RequestParameter.deleteBankAccount(accountId);
            App.getInstance().getKuaiGeApi().deleteBankAccount(jsonObject)
                .compose(App.getInstance().applySchedulers())
                .filter(new isFunc1Success(BankCardListActivity.this))
                .subscribe(new MySubscriber<BaseResutInfo>() {
                    @Override
                    protected void onMyNext(BaseResutInfo baseResutInfo) {
                        dismissWaitDialog();
                        // The code is checked again with ResultCode.isSuccess. On success,
                        // RESULT_OK is set with no data so the caller can tell the card set
                        // changed, and then the list is reloaded.
                        if (ResultCode.isSuccess(baseResutInfo.code)) {
                            showToast("解绑成功");
                            setResult(Activity.RESULT_OK);
                            requestData();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissWaitDialog();
                        super.onError(e);
                    }
                });
        }
    }

    @OnClick({R.id.tool_bar_btn_back, R.id.ab_action})
    @Override public void onClick(View view) {
        switch (view.getId()) {
            // Back closes the screen and keeps whatever result was last set.
            case R.id.tool_bar_btn_back: {
                finish();
                break;
            }
            case R.id.ab_action: {
                // The add screen opens only when at least one card is loaded. It is passed the
                // first card, so with an empty list the tap does nothing.
                if (mBankCardList != null && mBankCardList.size() > 0) {
                    AddBankCardAct.startActForResult(this, mBankCardList.get(0));
                }
                break;
            }
        }
    }
}
