/*
 * Hosts the inquiry record list fragment plus a manage mode for deleting selected records. The
 * header view with id right toggles that mode: entering it shows the delete button, turns on
 * checkboxes in the fragment and stops its refresh and load-more, and leaving reverses each step.
 * deleteInquiry collects the checked ids from the fragment, sends the delete in a background task
 * and, on success, reloads the fragment's list.
 */
package com.fenremex.broker.rong.function.business.home.estatetools.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.business.home.estatetools.fragment.InquiryRecordFragment;
import com.fenremex.broker.rong.net.AsyncTask;
import com.fenremex.broker.rong.net.ResultCode;
import com.fenremex.broker.rong.request.RequestParameter;
import com.fenremex.broker.rong.request.bean.BaseResutInfo;
import com.fenremex.broker.rong.request.bean.InquirRecordInfo;
import com.fenremex.broker.rong.widget.swipeback.SwipeBackActivity;

import java.util.List;

/**
 * 询价记录：列表在 InquiryRecordFragment 中；右上角“管理”进入多选，可删除选中的记录
 */
public class InquiryRecordActivity extends SwipeBackActivity {

    @Bind(R.id.bt_inquiry_record_delete)
    Button mBtDelete;
    private TextView[] mText;
    /**
     * Created once in onCreate and used on every click path, so it must exist before any header or
     * delete click arrives.
     */
    private InquiryRecordFragment mFragment;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_inquiry_record;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mText = initHeader("询价记录");
        mText[2].setText("管理");
        mText[2].setVisibility(View.VISIBLE);
        mText[2].setOnClickListener(this);
        mFragment = new InquiryRecordFragment();
        // replace swaps out any fragment already in the container for this new instance.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_inquiry_record, mFragment).commit();
    }

    @OnClick({R.id.bt_inquiry_record_delete})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.right:
                // 按钮文字即当前模式
                boolean manage = mText[2].getText().toString().equals("管理");
                mText[2].setText(manage ? "取消" : "管理");
                mBtDelete.setVisibility(manage ? View.VISIBLE : View.GONE);
                mFragment.setIsCheckBox(manage);
                mFragment.canRefreshOrLoadMore(!manage);
                break;
            case R.id.bt_inquiry_record_delete:
                deleteInquiry();
                break;
        }
    }

    /**
     * 选中的记录 id 以逗号连接，如 5 和 8 为 "5,8"
     */
    public void deleteInquiry() {
        StringBuilder sb = new StringBuilder();
        List<InquirRecordInfo.DataEntity> list = mFragment.getInquirRecord();
        if (list != null) {
            for (InquirRecordInfo.DataEntity item : list) {
                if (item.isCheck()) {
                    if (sb.length() > 0) sb.append(",");
                    sb.append(item.getId());
                }
            }
        }
        // A null list or a list with nothing checked leaves sb empty, so the method stops with a
        // toast and sends no request.
        if (sb.length() == 0) {
            showToast("请选择删除项");
            return;
        }
        final String ids = sb.toString();
        showWaitDialog();
        // The request runs off the main thread in doInBackgroundSafely; the result handler reports
        // a null result with the generic error toast and a non-success code with the server's msg.
        new AsyncTask<Void, Void, BaseResutInfo>() {
            @Override
            protected BaseResutInfo doInBackgroundSafely(Void... voids) throws Exception {
                return RequestParameter.DelInquiry(ids);
            }

            @Override
            protected void onPostExecuteSafely(BaseResutInfo result, Exception e) throws Exception {
                super.onPostExecuteSafely(result, e);
                dismissWaitDialog();
                if (result != null) {
                    if (ResultCode.isSuccess(result.code)) {
                        showToast("删除成功");
                        // Manage mode stays on after a successful delete; only the list is
                        // reloaded.
                        mFragment.refresh();
                    } else {
                        showToast(result.msg);
                    }
                } else {
                    showToast(getString(R.string.toast_err));
                }
            }
        }.execute();
    }
}
