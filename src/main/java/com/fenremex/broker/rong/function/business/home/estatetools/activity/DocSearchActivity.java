/*
 * Looks up a filing record by its document number and opens the result in DocSearchDetailActivity.
 * The header view with id right and the search button both reach the same onClick, which tells
 * them apart by view id; the first opens DocRecordActivity. docSearch checks the trimmed input,
 * shows a wait dialog and sends the request with the device id, ParamsUtil.getUidRsa() and the
 * number, then starts the detail screen with the returned data and its id.
 */
package com.fenremex.broker.rong.function.business.home.estatetools.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenremex.broker.rong.App;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.net.ParamsUtil;
import com.fenremex.broker.rong.request.RequestParameter;
import com.fenremex.broker.rong.request.bean.DocSearchAddInfo;
import com.fenremex.broker.rong.request.rxandroid.MySubscriber;
import com.fenremex.broker.rong.request.rxandroid.isFunc1Success;
import com.fenremex.broker.rong.utils.StringUtil;
import com.fenremex.broker.rong.widget.swipeback.SwipeBackActivity;

/**
 * 备案（办文）查询：输入办文编号查询，结果进入详情；右上角进入查询记录
 */
public class DocSearchActivity extends SwipeBackActivity {

    @Bind(R.id.ed_doc_search_no)
    EditText mEdDocNo;
    private TextView[] mText;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_doc_search;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mText = initHeader("备案查询");
        mText[2].setText("记录");
        mText[2].setVisibility(View.VISIBLE);
        mText[2].setOnClickListener(this);
    }

    @OnClick({R.id.bt_doc_search})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.right:
                startActivity(new Intent(mAct, DocRecordActivity.class));
                break;
            case R.id.bt_doc_search:
                docSearch();
                break;
        }
    }

    public void docSearch() {
        // Trimmed so input made only of spaces counts as empty, which stops with a toast and sends
        // no request.
        String docNo = mEdDocNo.getText().toString().trim();
        if (StringUtil.isEmptyOrNull(docNo)) {
            showToast("请输入办文编号");
            return;
        }
        showWaitDialog();
        // Only responses that isFunc1Success lets through reach onMyNext, which dismisses the wait
        // dialog and opens the detail screen.
        App.getInstance().getKuaiGeApi().docSearch(RequestParameter.DocSearch(ParamsUtil.getDeviceId(), ParamsUtil.getUidRsa(), docNo))
                .compose(App.getInstance().<DocSearchAddInfo>applySchedulers())
                .filter(new isFunc1Success(mAct))
                .subscribe(new MySubscriber<DocSearchAddInfo>(mAct) {
                    @Override
                    protected void onMyNext(DocSearchAddInfo docSearchAddInfo) {
                        dismissWaitDialog();
                        Intent intent = new Intent(mAct, DocSearchDetailActivity.class);
                        intent.putExtra("Data", docSearchAddInfo.getData());
                        // The numeric id becomes a String by concatenation, so this extra is a
                        // String, e.g. 42 becomes "42".
                        intent.putExtra("id", "" + docSearchAddInfo.getData().getId());
                        startActivity(intent);
                    }
                });
    }
}
