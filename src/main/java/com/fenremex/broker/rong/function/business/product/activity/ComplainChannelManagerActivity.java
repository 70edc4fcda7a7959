/*
 * Lists the complaint reasons fetched from the server and submits the chosen one against the
 * channel manager account passed in the launching intent. onCreate reads the account, builds the
 * adapter over mSystemComplainList, shows the loading view and requests the list. The response is
 * appended into that same list, which the adapter reads, and refreshView then notifies it. An
 * empty list or a request failure shows an error view whose button requests again. The confirm
 * button takes the adapter's checked position, looks up that item's complaint id and posts it,
 * closing the screen on a "SUCCESS" reply.
 */
package com.fenremex.broker.rong.function.business.product.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.fenremex.broker.rong.App;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.business.product.adapter.ComplainChannelAdapter;
import com.fenremex.broker.rong.request.RequestParameter;
import com.fenremex.broker.rong.request.bean.BaseResutInfo;
import com.fenremex.broker.rong.request.bean.SystemComplain;
import com.fenremex.broker.rong.request.bean.SystemComplainInfo;
import com.fenremex.broker.rong.request.rxandroid.MySubscriber;
import com.fenremex.broker.rong.request.rxandroid.isFunc1Success;
import com.fenremex.broker.rong.widget.StatusView;
import com.fenremex.broker.rong.widget.swipeback.SwipeBackActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 渠道经理的申请投诉列表
 *
 */

public class ComplainChannelManagerActivity extends SwipeBackActivity {
    private static final String TAG = "ComplainChannelManagerA";

    @Bind(R.id.title)
    TextView tvHeaderTitle;

    @Bind(R.id.rv_complain_list)
    RecyclerView mRecyclerView;

    @Bind(R.id.status_view)
    StatusView mStatusView;

    private static final String EXTRA_KEY_EASE_MOB_ACCOUNT = "extra_key_ease_mob_account";

    /**
     * The adapter is given this exact instance in initView, so responses are appended into it
     * rather than replacing it, or the adapter would keep showing the old list.
     */
    private List<SystemComplain> mSystemComplainList;

    /**
     * Null when the activity is started without the extra; sendComplainToServer then shows a toast
     * instead of sending.
     */
    private String mChannelManagerEasemobAccount;

    private ComplainChannelAdapter mAdapter;

    /**
     * Puts the account under the extra key that onCreate reads back.
     */
    public static void startAct(@NonNull Activity activity, @NonNull String easeMobAccount){
        Intent intent = new Intent(activity,ComplainChannelManagerActivity.class);
        intent.putExtra(EXTRA_KEY_EASE_MOB_ACCOUNT,easeMobAccount);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_complain_channel_manager;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mChannelManagerEasemobAccount = getIntent().getStringExtra(EXTRA_KEY_EASE_MOB_ACCOUNT);

        initView();

        registerListener();

        // The loading view stays up until a response arrives: onMyNext hides it, and onError
        // replaces it with the error view.
        mStatusView.showLoading();

        requestListData();
    }

    private void initView() {
        tvHeaderTitle.setText("投诉");

        // Created before the adapter because the adapter is constructed around this instance.
        mSystemComplainList = new ArrayList<>();

        mAdapter = new ComplainChannelAdapter(this,mSystemComplainList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));


        mRecyclerView.setAdapter(mAdapter);
    }

    private void registerListener() {

    }

    /**
     * Runs after a successful response. If the list is still empty it shows the error view, so an
     * empty reply is handled like a failure and offers a retry. The adapter is notified in either
     * case.
     */
    private void refreshView(){

        if (mSystemComplainList != null){

            if (mSystemComplainList.size() == 0){

                showNetworkErrorView();

            }

            if (mAdapter != null){

                mAdapter.notifyDataSetChanged();
            }

        }

    }

    private void showNetworkErrorView() {

        // The retry button shows the wait dialog and requests again; onMyNext and onError both
        // dismiss that dialog.
        mStatusView.showError(new StatusView.Button.OnClickListener() {
            @Override
            public void onClick() {

                showWaitDialog();

                requestListData();
            }
        });
    }

    private void requestListData(){
        JSONObject param = RequestParameter.getSystemComplains();
        // Responses pass through the app's schedulers and then the isFunc1Success filter. Only
        // items that pass the filter reach onMyNext.
        App.getInstance().getKuaiGeApi().getSystemComplains(param)
                .compose(App.getInstance().applySchedulers())
                .filter(new isFunc1Success(this))
                .subscribe(new MySubscriber<SystemComplainInfo>() {
                    @Override
                    protected void onMyNext(SystemComplainInfo systemComplainInfo) {

                        // A null response or null data leaves the list unchanged. With an empty
                        // list, refreshView then shows the error view.
                        if (systemComplainInfo != null && systemComplainInfo.getData() != null) {
                            mSystemComplainList.addAll(systemComplainInfo.getData());
                        }

                        // Hidden before refreshView, which shows the error view again for an
                        // empty list.
                        mStatusView.hide();

                        refreshView();

                        dismissWaitDialog();


                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                        dismissWaitDialog();

                        // The list is left unchanged on failure, and the error view offers a new
                        // request.
                        showNetworkErrorView();
                    }
                });
    }

    @OnClick({R.id.btn_ensure_complain,R.id.tool_bar_btn_back})
    public void clickView(View v) {
        switch (v.getId()) {
            case R.id.tool_bar_btn_back:
                finish();
                break;
            case R.id.btn_ensure_complain:

                sendComplainToServer();
                break;

            default:
                break;
        }
    }

    private void sendComplainToServer() {

        // -1 stands for nothing selected and is also kept when there is no adapter, so both cases
        // end in the same toast.
        int checkedPosition = -1;
        if (mAdapter != null){
           checkedPosition = mAdapter.getCheckedPosition();
        }
        if (checkedPosition == -1){
            showToast("请选择投诉内容");
            return;
        }

        if (TextUtils.isEmpty(mChannelManagerEasemobAccount)){
            showToast("投诉对象为空");
            return;
        }

        // The adapter position is used directly as an index into mSystemComplainList, so the two
        // must stay in the same order. For example, a checked position of 2 sends the complaint id
        // of the third fetched item.
        int complainId = mSystemComplainList.get(checkedPosition).getComplainId();

        JSONObject param = RequestParameter.applyAgentComplain(complainId,mChannelManagerEasemobAccount);

        showWaitDialog();

        App.getInstance().getKuaiGeApi().applyAgentComplain(param)
                .compose(App.getInstance().applySchedulers())
                .filter(new isFunc1Success(this))
                .subscribe(new MySubscriber() {
                    @Override
                    protected void onMyNext(BaseResutInfo baseResutInfo) {

                        dismissWaitDialog();

                        // Only an exact, case-sensitive "SUCCESS" code counts as accepted and
                        // closes the screen. A null reply or any other code leaves the screen open
                        // with a retry message.
                        if (baseResutInfo != null && TextUtils.equals("SUCCESS",baseResutInfo.code)){

                            showToast("您的投诉我们已经收到，感谢您的反馈！");

                            finish();
                        }else {

                            showToast("很抱歉，投诉失败，您可以尝试再提交一次");
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On failure only the dialog is dismissed; the selection and the screen
                        // remain, so the user can press confirm again.
                        dismissWaitDialog();
                    }
                });
    }
}
