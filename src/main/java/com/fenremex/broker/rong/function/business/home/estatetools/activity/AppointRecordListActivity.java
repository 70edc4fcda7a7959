/*
 * Shows appointment records in a list fetched in one request of up to 100 items. When the intent's
 * "type" is 1, the request uses a different endpoint with a "uid" and the manage action is hidden.
 * The manage label switches checkbox mode and the delete button; delete sends the comma-joined ids
 * of checked rows and then drops those rows locally. A tap on a row either toggles its check or
 * opens the details screen for a result; that result and EventBus TextView events change row
 * status in place. mData is shared by all of these paths, and the spacer header shifts list
 * positions by one.
 */
package com.fenremex.broker.rong.function.business.home.estatetools.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenremex.broker.rong.App;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.business.home.estatetools.adapter.AppointRecordAdapter;
import com.fenremex.broker.rong.request.RequestParameter;
import com.fenremex.broker.rong.request.bean.AppointRecordInfo;
import com.fenremex.broker.rong.request.bean.BaseResutInfo;
import com.fenremex.broker.rong.request.rxandroid.MySubscriber;
import com.fenremex.broker.rong.request.rxandroid.isFunc1Success;
import com.fenremex.broker.rong.widget.BaseContentLayout;
import com.fenremex.broker.rong.widget.swipeback.SwipeBackActivity;

import java.util.Iterator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 预约记录列表
 */
public class AppointRecordListActivity extends SwipeBackActivity implements AdapterView.OnItemClickListener {

    @Bind(R.id.lv_appointrecord_list)
    ListView mLvList;
    private AppointRecordAdapter mAdapter;
    /**
     * Element 2 holds the 管理/取消 label, which the right-view click toggles and which doubles as the
     * mode state.
     */
    private TextView[] mText;
    /**
     * Last response; its data list is edited in place by checks, status changes and deletes.
     */
    private AppointRecordInfo mData;
    @Bind(R.id.layout_baserefresh_content)
    BaseContentLayout mBaseContent;
    @Bind(R.id.bt_appointrecord_delete)
    Button mBtDelete;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_appointrecord;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mText = initHeader("预约记录");
        mText[2].setText("管理");
        // The adapter starts empty and is filled by refresh once the request returns.
        mAdapter = new AppointRecordAdapter(mAct, null, R.layout.item_appointrecord, null);
        TextView spacer = new TextView(mAct);
        spacer.setHeight(10);
        // The spacer is added before setAdapter and becomes position 0, so row positions are one
        // higher than data indexes.
        mLvList.addHeaderView(spacer);
        mLvList.setAdapter(mAdapter);
        mLvList.setOnItemClickListener(this);
        // One fixed request: page 0 with 100 items; this screen does no paging.
        getAppointRecordList(0, 100);

        if (getIntent().getIntExtra("type", 0) == 1) {
            mText[2].setVisibility(View.GONE);
        } else {
            mText[2].setVisibility(View.VISIBLE);

        }
    }

    public void getAppointRecordList(int currPage, int pageSize) {
        if (getIntent().getIntExtra("type", 0) == 1) {
            // Both branches handle the response the same way and differ only in the endpoint and
            // in the uid sent.
            App.getInstance().getKuaiGeApi().bookingList(RequestParameter.RxAppointRecordList(currPage, pageSize, getIntent().getStringExtra("uid")))
                    .compose(App.getInstance().applySchedulers())
                    .filter(new isFunc1Success(mAct))
                    .subscribe(new MySubscriber<AppointRecordInfo>(mAct) {

                        @Override
                        protected void onMyNext(AppointRecordInfo appointRecordInfo) {
                            mData = appointRecordInfo;
                            mAdapter.refresh(mData.getData());
                            // An empty result hides the manage label, so delete mode can't be
                            // entered with nothing to delete.
                            if (appointRecordInfo.getData().size() == 0) {
                                mText[2].setVisibility(View.GONE);
                                mBaseContent.showEmptyBackground(R.mipmap.icon_successful_empty, "暂无预约抢号数据~");
                            }
                        }
                    });
        } else {
            App.getInstance().getKuaiGeApi().appointRecordList(RequestParameter.RxAppointRecordList(currPage, pageSize))
                    .compose(App.getInstance().applySchedulers())
                    .filter(new isFunc1Success(mAct))
                    .subscribe(new MySubscriber<AppointRecordInfo>(mAct) {
                        @Override
                        protected void onMyNext(AppointRecordInfo appointRecordInfo) {
                            mData = appointRecordInfo;
                            mAdapter.refresh(mData.getData());
                            if (appointRecordInfo.getData().size() == 0) {
                                mText[2].setVisibility(View.GONE);
                                mBaseContent.showEmptyBackground(R.mipmap.icon_successful_empty, "暂无预约抢号数据~");
                            }
                        }
                    });
        }
    }

    @OnClick({R.id.bt_appointrecord_delete, R.id.left, R.id.right})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left:
                setResult(RESULT_CANCELED);
                finish();
                break;
            case R.id.right:
                // The mode is read back from the label text, so the two strings must match what is
                // set below.
                if (mText[2].getText().toString().equals("管理")) {
                    mText[2].setText("取消");
                    mBtDelete.setVisibility(View.VISIBLE);
                    mAdapter.setIsCheckBox(true);
                } else {
                    mText[2].setText("管理");
                    mBtDelete.setVisibility(View.GONE);
                    mAdapter.setIsCheckBox(false);
                }
                break;
            case R.id.bt_appointrecord_delete:
                DeleteAppointRecord();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is the spacer header.
        if (position < 1) {
            return;
        }
        AppointRecordInfo.DataEntity item = mData.getData().get(position - 1);
        // In check mode, the row's checkbox and the item's flag are toggled together, so
        // DeleteAppointRecord sees the same selection.
        if (mAdapter.getIsCheckBox()) {
            CheckBox mCb = (CheckBox) view.findViewById(R.id.cb_item_appointrecord);
            if (mCb.isChecked()) {
                mCb.setChecked(false);
                item.setIsCheck(false);
            } else {
                mCb.setChecked(true);
                item.setIsCheck(true);

            }

        } else {
            Intent intent = new Intent(mAct, AppointmentWebDetailsActivity.class);
            intent.putExtra("id", item.getId());
            intent.putExtra("status", item.getStatus());
            // The position sent still includes the header offset and comes back in
            // onActivityResult.
            intent.putExtra("position", position);
            startActivityForResult(intent, 1);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TextView clickedButton) {
        // The tag must hold an Integer and is used as a data index directly, with no header
        // offset.
        int position = (int) clickedButton.getTag();
        String tvContent = clickedButton.getText().toString().trim();
        // "已受理" marks the row with status 3; any other text returns result 1 with the row's id and
        // closes the screen.
        if (TextUtils.equals("已受理", tvContent)) {
            mData.getData().get(position).setStatus(3);
            mAdapter.notifyDataSetChanged();
        } else {
            setResult(1, new Intent(mAct, AppointmentWebActivity.class).putExtra("id", mData.getData().get(position).getId()));
            finish();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            // The details screen returns isCancel and the list position it was given (header included).
            boolean isCancel = data.getBooleanExtra("isCancel", false);
            if (isCancel) {
                // The default of 1 maps to index 0 when no position is returned; a cancel sets
                // status 2.
                mData.getData().get(data.getIntExtra("position", 1) - 1).setStatus(2);
                mAdapter.notifyDataSetChanged();
            }
        }


    }

    public void DeleteAppointRecord() {
        if (mData == null) {
            return;
        }
        // Checked ids are joined with commas, e.g. checked ids 7 and 9 give "7,9".
        StringBuffer str = new StringBuffer();
        for (int i = 0; i < mData.getData().size(); i++) {
            if (mData.getData().get(i).getIsCheck()) {
                if (str.length() <= 0)
                    str.append(mData.getData().get(i).getId());
                else
                    str.append("," + mData.getData().get(i).getId());
            }
        }
        // If nothing is checked, no request is sent and the user is asked to select rows.
        if (!(str.toString().length() == 0)) {
            App.getInstance().getKuaiGeApi().appointRecordListDel(RequestParameter.RxAppointRecordListDel(str.toString()))
                    .compose(App.getInstance().applySchedulers())
                    .filter(new isFunc1Success(mAct))
                    .subscribe(new MySubscriber<BaseResutInfo>(mAct) {
                        @Override
                        protected void onMyNext(BaseResutInfo baseResutInfo) {
                            showToast("删除成功");
                            // Removing through the iterator lets checked rows be dropped during
                            // the loop without a ConcurrentModificationException.
                            for (Iterator<AppointRecordInfo.DataEntity> iterator = mData.getData().iterator(); iterator.hasNext(); ) {

                                AppointRecordInfo.DataEntity str = iterator.next();

                                if (str.getIsCheck() == true) {

                                    iterator.remove();

                                }

                            }
                            // If rows remain, the list is redrawn; otherwise the empty background
                            // replaces it.
                            if (mData.getData().size() > 0) {
                                mAdapter.refresh(mData.getData());
                            } else {
                                mBaseContent.showEmptyBackground(R.mipmap.icon_successful_empty, "暂无预约抢号数据~");
                            }

                        }
                    });

        } else {
            showToast("请选择删除项");

        }
    }

    @Override
    protected void onDestroy() {
        // Only the superclass teardown runs.
        super.onDestroy();

    }
}
