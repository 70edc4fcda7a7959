/*
 * Completes a mortgage order. The owner's name, ID number and house number are pre-filled from the
 * shared DataHoldMortgage singleton, the user checks them, and the whole order is submitted. Every
 * other request value comes from DataHoldMortgage, which must already be populated when
 * submitting, including at least two ID image entries. If UpDate holds an order detail, that order
 * is updated by its order number through disposeAgentMortgageOrder. Otherwise a new order is
 * created through addAgentLoanOrderMortgageOrder. On success both paths post OrderDetailRefresh,
 * open BackComitActivity with the returned order number, and finish all activities.
 */
package com.fenremex.broker.rong.function.business.property.mortgage;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenremex.broker.rong.App;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.eventbus.OrderDetailRefresh;
import com.fenremex.broker.rong.function.addition.AppManager;
import com.fenremex.broker.rong.function.addition.UserAccountManager;
import com.fenremex.broker.rong.function.business.property.BackComitActivity;
import com.fenremex.broker.rong.function.business.property.mortgage.classify.DataHoldMortgage;
import com.fenremex.broker.rong.function.business.property.mortgage.classify.UpDate;
import com.fenremex.broker.rong.function.sys.sys.ToolsManager;
import com.fenremex.broker.rong.net.ParamsUtil;
import com.fenremex.broker.rong.request.RequestParameter;
import com.fenremex.broker.rong.request.bean.AgentMortgageOrderDetailInfo;
import com.fenremex.broker.rong.request.bean.ApplyAgentRedeemHouseOrderInfo;
import com.fenremex.broker.rong.request.rxandroid.MySubscriber;
import com.fenremex.broker.rong.request.rxandroid.isFunc1Success;
import com.fenremex.broker.rong.utils.CheckUtil;
import com.fenremex.broker.rong.utils.EditTextUtil;
import com.fenremex.broker.rong.utils.RSADefault;
import com.fenremex.broker.rong.utils.StringConductUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements onEditTextAllChanged so that EditTextUtil can switch the next button on and off as
 * the three fields change.
 */
public class CommitStatusActivity extends MortgageBaseActivity implements EditTextUtil.onEditTextAllChanged {
    @Bind(R.id.et_name)
    EditText et_name;
    @Bind(R.id.et_id)
    EditText et_id;
    @Bind(R.id.et_housenum)
    EditText et_housenum;
    @Bind(R.id.next)
    TextView next;
    @Bind(R.id.last_page)
    RelativeLayout last_page;

    /**
     * A non-null value means this screen edits an existing order rather than creating one. It is
     * read once in onCreate and never refreshed.
     */
    private AgentMortgageOrderDetailInfo agentMortgageOrderDetailInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // All five inherited views one to five get the same highlight background and white text.
        one.setBackgroundColor(getResources().getColor(R.color.color_4e8cee));
        one.setTextColor(getResources().getColor(R.color.white));

        two.setBackgroundColor(getResources().getColor(R.color.color_4e8cee));
        two.setTextColor(getResources().getColor(R.color.white));

        three.setBackgroundColor(getResources().getColor(R.color.color_4e8cee));
        three.setTextColor(getResources().getColor(R.color.white));

        four.setBackgroundColor(getResources().getColor(R.color.color_4e8cee));
        four.setTextColor(getResources().getColor(R.color.white));

        five.setBackgroundColor(getResources().getColor(R.color.color_4e8cee));
        five.setTextColor(getResources().getColor(R.color.white));

        next.setText("确认");

        last_page.setVisibility(View.VISIBLE);
        // Fields are pre-filled from DataHoldMortgage, so a value saved earlier appears here
        // again.
        et_name.setText(DataHoldMortgage.getInstance().getEstateName());
        et_id.setText(DataHoldMortgage.getInstance().getEstateIdCardNo());
        et_housenum.setText(DataHoldMortgage.getInstance().getEstateHouseNo());
        // Enabled from the start because the fields may already be filled. After this,
        // editTextChanged controls its state.
        next.setEnabled(true);
        List<EditText> editTexts = new ArrayList<>();
        editTexts.add(et_name);
        editTexts.add(et_id);
        editTexts.add(et_housenum);
        // The instance is not kept. It gets this activity as the callback that receives
        // editTextChanged.
        new EditTextUtil(editTexts, this);

        // Read after the UI is set up. Null here sends onClick down the create path.
        agentMortgageOrderDetailInfo = UpDate.getInstance().getAgentMortgageOrderDetailInfo();
    }

    @Override
    @OnClick({R.id.next})
    public void onClick(View v) {
        // The base class handles the click first, and only then is the next button handled here.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.next:
                // Checks run in this order: name empty, ID empty, house number empty, ID format,
                // house number numeric. The first failure shows its toast and nothing is sent. For
                // example, an empty name together with a bad ID shows only the name message.
                if (TextUtils.isEmpty(et_name.getText().toString())) {
                    Toast.makeText(CommitStatusActivity.this, "请填写姓名", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(et_id.getText().toString())) {
                    Toast.makeText(CommitStatusActivity.this, "请填写身份证", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(et_housenum.getText().toString())) {
                    Toast.makeText(CommitStatusActivity.this, "请填写房产证号", Toast.LENGTH_SHORT).show();
                } else if (!CheckUtil.checkIDnumber(et_id.getText().toString())) {
                    Toast.makeText(CommitStatusActivity.this, "请填写正确的身份证号", Toast.LENGTH_SHORT).show();
                } else if (!ToolsManager.isNumeric(et_housenum.getText().toString())) {
                    Toast.makeText(CommitStatusActivity.this, "请填写正确的房产证号", Toast.LENGTH_SHORT).show();
                } else {
                    // The wait dialog is shown before the request and dismissed in onMyNext.
                    showWaitDialog();
                    String loanPeriod = DataHoldMortgage.getInstance().getLoanPeriod();
                    String loanAmout = DataHoldMortgage.getInstance().getLoanAmount();
                    String houseName = DataHoldMortgage.getInstance().getHouseNmae();
                    String houseArea = DataHoldMortgage.getInstance().getHouseArea();
                    String dealPrice = DataHoldMortgage.getInstance().getDealPrice();
                    // The ID, house number and name are read from the fields rather than
                    // DataHoldMortgage, so edits made on this screen are what gets sent.
                    String estateIdCardNo = et_id.getText().toString();
                    String estateHouseNo = et_housenum.getText().toString();
                    String bankDebit = DataHoldMortgage.getInstance().getBankDebit();
                    String estateName = et_name.getText().toString();
                    String estateMobile = DataHoldMortgage.getInstance().getEstateMobile();
                    int isForeclosure = DataHoldMortgage.getInstance().getIsForeclosure();
                    int shenHu = DataHoldMortgage.getInstance().getShenHu();
                    int sheBao = DataHoldMortgage.getInstance().getSheBao();
                    int oldDebitBankId = DataHoldMortgage.getInstance().getOldDebitBankId();
                    ArrayList<String> idImgs = DataHoldMortgage.getInstance().getIdImgsVisitList();
                    ArrayList<String> houseImgs = DataHoldMortgage.getInstance().getHouseImgsVisitList();
                    ArrayList<String> contractImgs = DataHoldMortgage.getInstance().getContractImgsVisitList();
                    ArrayList<String> depositReceipts = DataHoldMortgage.getInstance().getSubscriptionImgsVisitList();
                    // Joins the first two ID image entries with a comma, for example "a,b". With
                    // fewer than two entries, get(1) throws IndexOutOfBoundsException.
                    String estateIdCardImg = idImgs.get(0) + "," + idImgs.get(1);
                    StringConductUtil stringConductUtil = new StringConductUtil();

                    // Each image list becomes a single string for the request through commaDiv.
                    String estatePropertyHouseImg = stringConductUtil.commaDiv(houseImgs);
                    String estateSalesContractImg = stringConductUtil.commaDiv(contractImgs);
                    String estateDepositReceiptImg = stringConductUtil.commaDiv(depositReceipts);
                    try {
                        // Logs the encrypted uid. Any exception from encrypt is caught and
                        // printed, so submission goes on regardless.
                        Log.d("456", "" + RSADefault.encrypt(UserAccountManager.getInstance().getData().getUid()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (agentMortgageOrderDetailInfo != null) {
                        Log.d("456", "outside1");
                        try {
                            // The update request carries the existing order number followed by the
                            // same values as the create request, including the empty string after
                            // houseArea.
                            App.getInstance().getKuaiGeApi().disposeAgentMortgageOrder
                                    (RequestParameter.disposeAgentMortgageOrder(agentMortgageOrderDetailInfo
                                                    .getData().getOrderNo(),
                                            ParamsUtil.getUidRsa(),
                                            ParamsUtil.getDeviceId(),
                                            houseName, houseArea,
                                            "", dealPrice, loanAmout, loanPeriod, shenHu, sheBao,
                                            isForeclosure, estateName, estateMobile, estateIdCardNo, estateHouseNo,
                                            estateIdCardImg, estatePropertyHouseImg,
                                            estateSalesContractImg, estateDepositReceiptImg,
                                            bankDebit, oldDebitBankId))
                                    .compose(App.getInstance().applySchedulers())
                                    .filter(new isFunc1Success(this))
                                    .subscribe(new MySubscriber<ApplyAgentRedeemHouseOrderInfo>(this) {

                                        @Override
                                        protected void onMyNext(ApplyAgentRedeemHouseOrderInfo
                                                                        applyAgentRedeemHouseOrderInfo) {
                                            dismissWaitDialog();
                                            Log.d("456", "inside1");
                                            EventBus.getDefault().post(new OrderDetailRefresh());
                                            // Clears the stored detail so that the next time this
                                            // screen opens it takes the create path.
                                            UpDate.getInstance().setAgentMortgageOrderDetailInfo(null);
                                            // Opens the result screen with type 4, the type name
                                            // and the response data's toString() as orderNum.
                                            startActivity(new Intent(CommitStatusActivity.this, BackComitActivity
                                                    .class).putExtra("type", 4).putExtra("typeName", "按揭").putExtra("orderNum", applyAgentRedeemHouseOrderInfo.getData().toString()));

                                            // finish() closes this activity as well, after the
                                            // app-wide finish.
                                            AppManager.getAppManager().finishAllActivity();
                                            finish();
                                        }
                                    });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else {
                        Log.d("456", "outside2");
                        try {
                            // The create request has the same values as the update request but no
                            // order number. UpDate is not touched here because it is already null
                            // on this path.
                            App.getInstance().getKuaiGeApi().addAgentLoanOrderMortgageOrder(RequestParameter.addAgentLoanOrderMortgageOrder
                                    (ParamsUtil.getUidRsa(),
                                            ParamsUtil.getDeviceId(),
                                            houseName, houseArea, "", dealPrice,
                                            loanAmout, loanPeriod, shenHu, sheBao, isForeclosure, estateName, estateMobile,
                                            estateIdCardNo, estateHouseNo, estateIdCardImg, estatePropertyHouseImg,
                                            estateSalesContractImg, estateDepositReceiptImg
                                            , bankDebit, oldDebitBankId))
                                    .compose(App.getInstance().applySchedulers())
                                    .filter(new isFunc1Success(this))
                                    .subscribe(new MySubscriber<ApplyAgentRedeemHouseOrderInfo>(this) {

                                        @Override
                                        protected void onMyNext(ApplyAgentRedeemHouseOrderInfo
                                                                        applyAgentRedeemHouseOrderInfo) {
                                            dismissWaitDialog();
                                            Log.d("456", "inside2");
                                            EventBus.getDefault().post(new OrderDetailRefresh());
                                            startActivity(new Intent(CommitStatusActivity.this, BackComitActivity
                                                    .class).putExtra("type", 4).putExtra("typeName", "按揭").putExtra("orderNum", applyAgentRedeemHouseOrderInfo.getData().toString()));

                                            AppManager.getAppManager().finishAllActivity();
                                            finish();
                                        }
                                    });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }


                }
                break;
        }
    }

    @Override
    public void editTextChanged(boolean isAll) {
        if (isAll) {
            next.setEnabled(true);
        } else {
            next.setEnabled(false);
        }
    }


}
