/*
 * Lets the user write a handling record for one published commission and submit it. onCreate reads
 * the publish id from the launching Intent, builds the presenter with this screen as its view, and
 * wires the back and commit buttons. commit checks the text, shows the wait dialog and passes the
 * id and record to the presenter. On success the presenter calls responseBack, which closes the
 * dialog and returns RESULT_OK to the opener.
 */
package com.fenremex.broker.rong.function.business.main.fragment.commission;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.mvp.contract.main.commission.IComissRecord;
import com.fenremex.broker.rong.mvp.presenter.main.commission.CommissionRecordPresenter;
import com.fenremex.broker.rong.widget.swipeback.SwipeBackActivity;

/**
 * 委托处理记录：type 2 为处理用户发布的委托（publishId），填写处理记录后提交
 */
public class RecordActivity extends SwipeBackActivity implements IComissRecord.view {

    private EditText etRecord;
    /**
     * Stays 0 when the extra is missing, empty or contains any non-digit character.
     */
    private int publishId;
    private CommissionRecordPresenter presenter;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_commission_record;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ListAdapter puts the row's publishId as a String
        String id = getIntent().getStringExtra("publishId");
        // Example: "57" parses to 57, while null, "" or "5a" give 0. The empty check runs first,
        // so a null extra never reaches isDigitsOnly.
        publishId = TextUtils.isEmpty(id) || !TextUtils.isDigitsOnly(id) ? 0 : Integer.parseInt(id);
        presenter = new CommissionRecordPresenter(this);
        ((TextView) findViewById(R.id.title)).setText(getString(R.string.title_activity_commission_record));
        etRecord = (EditText) findViewById(R.id.et_record);
        findViewById(R.id.tool_bar_btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btn_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });
    }

    private void commit() {
        // Trimming means a record of only spaces counts as empty and is rejected before any
        // request is sent.
        String record = etRecord.getText().toString().trim();
        if (TextUtils.isEmpty(record)) {
            showToast("请填写处理记录");
            return;
        }
        // The dialog is shown before the presenter call so it stays up while the request runs;
        // responseBack closes it.
        showDialog();
        presenter.commit(publishId, record);
    }

    @Override
    public void responseBack() {
        closeDialog();
        showToast("提交成功");
        // RESULT_OK tells the opening screen that the submission succeeded.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showDialog() {
        showWaitDialog();
    }

    @Override
    public void closeDialog() {
        dismissWaitDialog();
    }
}
