/*
 * Confirms that a pretrial was submitted, showing its number and an optional hint. Two starters,
 * one for a single pretrial and one for a batch, pack the values into the intent, and onCreate
 * reads them back. Both buttons post a HomePageEvent and then finish. That event also closes the
 * list and summary screens that subscribe to it. The detail button first opens either the batch
 * summary or the single detail.
 */
package com.fenremex.broker.rong.function.business.pretrial.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.eventbus.HomePageEvent;
import com.fenremex.broker.rong.widget.swipeback.SwipeBackActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * Description: 发起预审成功界面
 */

public class PretrialSuccessAct extends SwipeBackActivity {

    @Bind(R.id.title)
    TextView title;

    @Bind(R.id.v_divider)
    View dividerBelowTitleBar;

    @Bind(R.id.tv_pretrial_no)
    TextView tvPretrialNo;

    @Bind(R.id.tv_hint)
    TextView tvHint;

    /**
     * Only startActFromBatch sets the "fromBatch" extra, so the single path leaves this false and
     * customerName and idCardNo null.
     */
    private boolean fromBatchPretrial=false;//是否是批量预审发起流程过来的
    private String pretrialNo;
    private String customerName;
    private String idCardNo;

    @OnClick({R.id.tool_bar_btn_back,R.id.btn_check_detail})
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tool_bar_btn_back:
                // Posting before finish lets other open pretrial screens close as well.
                EventBus.getDefault().post(new HomePageEvent());
                finish();
                break;
            case R.id.btn_check_detail:
                EventBus.getDefault().post(new HomePageEvent());

                // A batch opens the summary by customer name and ID card number. A single pretrial
                // opens the detail by its number.
                if(fromBatchPretrial){
                    PretrialSummaryActivity.startAct(this,customerName,idCardNo);
                }else {
                    PretrialDetailActivity.startAct(this,pretrialNo);
                }
                finish();
                break;
        }
    }

    //单笔预审过来时调用
    public static void startActFromSingle(Context context,
                                          String pretrialNo,
                                          String hint){

        // Only the number and the hint are passed here.
        Intent intent=new Intent(context,PretrialSuccessAct.class);
        intent.putExtra("pretrialNo",pretrialNo);
        intent.putExtra("hint",hint);
        context.startActivity(intent);
    }


    //批量预审过来时调用
    public static void startActFromBatch(Context context,
                                   String pretrialNo,
                                   String customerName,
                                   String idCardNo,
                                   String hint){

        Intent intent=new Intent(context,PretrialSuccessAct.class);
        intent.putExtra("pretrialNo",pretrialNo);
        intent.putExtra("customerName",customerName);
        intent.putExtra("idCardNo",idCardNo);
        intent.putExtra("hint",hint);
        intent.putExtra("fromBatch",true);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutResID() {
        return R.layout.activity_pretrial_success;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title.setText(getString(R.string.title_activity_pretrial_success));
        dividerBelowTitleBar.setVisibility(View.GONE);

        fromBatchPretrial=getIntent().getBooleanExtra("fromBatch",false);
        pretrialNo=getIntent().getStringExtra("pretrialNo");
        // A missing number is formatted as "null"; "P001" would show as "编号：P001".
        tvPretrialNo.setText(String.format("编号：%1$s",pretrialNo));

        String hint=getIntent().getStringExtra("hint");
        // An empty or absent hint leaves the layout's own tv_hint text in place.
        if(!TextUtils.isEmpty(hint)){
            tvHint.setText(hint);
        }

        customerName=getIntent().getStringExtra("customerName");
        idCardNo=getIntent().getStringExtra("idCardNo");
    }
}
