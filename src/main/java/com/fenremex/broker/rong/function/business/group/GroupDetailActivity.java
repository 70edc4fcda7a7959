/*
 * Shows a group's details: its name, a five-column grid of members loaded from the server, and a
 * do-not-disturb switch. Toggling the switch calls the server and then re-syncs the locally saved
 * list of silenced groups. initVar resolves the group id and group object, either from local
 * storage or from the server on a worker thread. Only after that does it run initView and then
 * initEvent on the main thread; a failed server fetch closes the screen. After each successful
 * switch change, requestAllSilenceGroupIds rewrites the saved silenced-group list from the
 * server's answer.
 */
package com.fenremex.broker.rong.function.business.group;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.exceptions.HyphenateException;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fenremex.broker.rong.App;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.addition.UserAccountManager;
import com.fenremex.broker.rong.function.external.easemob.bean.EUser;
import com.fenremex.broker.rong.function.external.easemob.cache.manager.SilenceGroupManager;
import com.fenremex.broker.rong.function.external.easemob.util.SilenceGroupHelper;
import com.fenremex.broker.rong.net.ResultCode;
import com.fenremex.broker.rong.request.RequestParameter;
import com.fenremex.broker.rong.request.bean.BaseDataRequestInfo;
import com.fenremex.broker.rong.request.bean.BaseResutInfo;
import com.fenremex.broker.rong.request.rxandroid.MySubscriber;
import com.fenremex.broker.rong.request.rxandroid.isFunc1Success;
import com.fenremex.broker.rong.utils.ZPLog;
import com.fenremex.broker.rong.widget.SwitchButton;
import com.fenremex.broker.rong.widget.swipeback.SwipeBackActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 群详情
 */
public class GroupDetailActivity extends SwipeBackActivity {

    @Bind(R.id.tool_bar_btn_back)
    RelativeLayout toolBarBtnBack;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.switch_block_group_msg)
    SwitchButton switchBlockGroupMsg;
    @Bind(R.id.tv_group_member_count)
    TextView tvGroupMemberCount;
    @Bind(R.id.rv_group_member)
    RecyclerView rvGroupMember;
    @Bind(R.id.srl_group_detail)
    SmartRefreshLayout srlGroupDetail;

    private GroupMemberSumAdapter mAdapter;
    /**
     * Members shown in the grid. Each member response replaces this with a new list, which is also
     * handed to the adapter.
     */
    private List<EUser> mEUsers;
    private EMGroup mGroup;
    private String mGroupId;
    /**
     * Set only while the code itself reverts the switch after a failed request. This makes the
     * change listener ignore that programmatic toggle instead of firing another server call.
     */
    private boolean mIgnoreSwitchChange;

    public static void startAct(Context context, String groupId) {
        Intent intent = new Intent(context, GroupDetailActivity.class);
        intent.putExtra("group_id", groupId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_group_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initVar();
    }

    protected void initVar() {
        mEUsers = new ArrayList<>();
        // Without a group_id extra, mGroupId stays null and is passed as is to the group lookup.
        if (getIntent() != null && getIntent().getStringExtra("group_id") != null) {
            mGroupId = getIntent().getStringExtra("group_id");
        }
        //从本地数据库载群对象
        mGroup = EMClient.getInstance().groupManager().getGroup(mGroupId);
        // A group not in the local store needs a network fetch, run off the main thread. initView
        // and initEvent are posted back with runOnUiThread so views are touched only there.
        if (mGroup == null) {
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    try {
                        mGroup = EMClient.getInstance().groupManager().getGroupFromServer(mGroupId);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // initView runs before initEvent, so the initial setChecked on the
                                // switch happens before the listener is attached. That way it does
                                // not trigger a block or unblock request.
                                initView();
                                initEvent();
                            }
                        });
                    } catch (HyphenateException e) {
                        // If the server fetch fails, the screen cannot be shown and is closed.
                        e.printStackTrace();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showToast("操作失败~");
                                finish();
                            }
                        });
                    }
                }
            };
            new Thread(runnable).start();
        } else {
            initView();
            initEvent();
        }
    }

    protected void initView() {
        // The adapter starts with the empty list built in initVar plus the group; members arrive
        // later through setNewData.
        mAdapter = new GroupMemberSumAdapter(this, mEUsers, mGroup);
        title.setText(mGroup.getGroupName());
        // The switch mirrors the locally saved silenced-group list for this id, not a fresh value
        // from the server.
        switchBlockGroupMsg.setChecked(SilenceGroupHelper.isSilence(mGroupId));
        // Pull-to-refresh is off; the layout is kept only for over-scroll drag and bounce.
        srlGroupDetail.setEnableRefresh(false);
        srlGroupDetail.setLoadmoreFinished(false);
        srlGroupDetail.setEnableOverScrollDrag(true);
        srlGroupDetail.setEnableOverScrollBounce(true);

        GridLayoutManager layoutManager = new GridLayoutManager(this, 5);
        rvGroupMember.setLayoutManager(layoutManager);
        rvGroupMember.setAdapter(mAdapter);
        // The wait dialog opened here is dismissed by requestGroupMember's success or error
        // handler.
        showWaitDialog();
        requestGroupMember();
    }

    protected void initEvent() {
        toolBarBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        /**
         * 是否免打扰
         */
        switchBlockGroupMsg.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // Programmatic reverts set mIgnoreSwitchChange around setChecked, so they return
                // here. A user toggle to on calls blockGroupMsg, and a toggle to off calls
                // unBlockGroupMsg.
                if (mIgnoreSwitchChange) {
                    return;
                }
                if (isChecked) {
                    blockGroupMsg();
                } else {
                    unBlockGroupMsg();
                }
            }
        });
    }

    private void requestGroupMember() {

        App.getInstance().getKuaiGeApi().getGroupAgentListMobs(RequestParameter.getGroupAgentMobs(mGroupId))
                .compose(App.getInstance().applySchedulers())
                .filter(new isFunc1Success(this))
                .subscribe(new MySubscriber<BaseDataRequestInfo<List<EUser>>>() {
                    @Override
                    protected void onMyNext(BaseDataRequestInfo<List<EUser>> requestInfo) {
                        dismissWaitDialog();
                        // A fresh list is built for each response and passed to the adapter; null
                        // or empty data leaves the grid empty.
                        mEUsers = new ArrayList<>();
                        if (requestInfo.getData() != null && requestInfo.getData().size() > 0) {
                            mEUsers.addAll(requestInfo.getData());
                        }
                        mAdapter.setNewData(mEUsers);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissWaitDialog();

                    }
                });
    }


    /**
     * 开启群免打扰
     */
    private void blockGroupMsg() {
        showWaitDialog();
        App.getInstance().getKuaiGeApi().shieldEasemobGroup(RequestParameter.shieldEasemobGroup(mGroupId))
                .compose(App.getInstance().applySchedulers())
                .filter(new isFunc1Success(this))
                .subscribe(new MySubscriber<BaseResutInfo>() {
                    @Override
                    protected void onMyNext(BaseResutInfo resultInfo) {
                        // On a success code the switch is set on, and the full silenced-group list
                        // is fetched again so local storage matches the server.
                        if (resultInfo != null && ResultCode.isSuccess(resultInfo.code)) {
                            dismissWaitDialog();
                            ZPLog.getInstance().info("开启免打扰成功");
                            switchBlockGroupMsg.setChecked(true);
                            requestAllSilenceGroupIds();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissWaitDialog();
                        showToast("操作失败~");
                        // The guard flag is raised only around the revert, so the listener skips
                        // this setChecked(false) and no unblock request follows. It is cleared at
                        // once so later user toggles work again.
                        mIgnoreSwitchChange = true;
                        switchBlockGroupMsg.setChecked(false);
                        mIgnoreSwitchChange = false;
                    }
                });
    }

    /**
     * 取消群免打扰
     */
    private void unBlockGroupMsg() {
        showWaitDialog();
        App.getInstance().getKuaiGeApi().shieldEasemobGroup(RequestParameter.shieldEasemobGroup(mGroupId))
                .compose(App.getInstance().applySchedulers())
                .filter(new isFunc1Success(this))
                .subscribe(new MySubscriber<BaseResutInfo>() {
                    @Override
                    protected void onMyNext(BaseResutInfo resultInfo) {
                        // On success the switch is confirmed off and the silenced-group list is
                        // re-synced, as in blockGroupMsg.
                        if (resultInfo != null && ResultCode.isSuccess(resultInfo.code)) {
                            dismissWaitDialog();
                            ZPLog.getInstance().info("解除免打扰成功");
                            switchBlockGroupMsg.setChecked(false);
                            requestAllSilenceGroupIds();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissWaitDialog();
                        showToast("操作失败~");
                        // Reverting to on under the guard flag keeps the listener from calling
                        // blockGroupMsg.
                        mIgnoreSwitchChange = true;
                        switchBlockGroupMsg.setChecked(true);
                        mIgnoreSwitchChange = false;
                    }
                });
    }

    /**
     * 获取所有免打扰的群
     */
    private void requestAllSilenceGroupIds() {
        showWaitDialog();
        // Unlike the other requests this one has no isFunc1Success filter, so onMyNext receives
        // every response and checks only for null.
        App.getInstance().getKuaiGeApi().getShieldEasemobGroups(RequestParameter.getShieldEasemobGroups())
                .compose(App.getInstance().applySchedulers())
                .subscribe(new MySubscriber<BaseDataRequestInfo<List<String>>>() {
                    @Override
                    protected void onMyNext(BaseDataRequestInfo<List<String>> resultInfo) {
                        dismissWaitDialog();
                        if (resultInfo != null) {
                            List<String> data = resultInfo.getData();
                            if (data == null) {
                                //免打扰群数量变为0
                                SilenceGroupManager.save(UserAccountManager.getInstance().getMobile(), "");
                            } else {
                                // The ids are joined with commas and no trailing separator. For
                                // ["g1","g2","g3"] the loop appends g1, then ",g2", then ",g3",
                                // giving "g1,g2,g3". An empty list gives an empty string, the same
                                // as null data.
                                StringBuffer groupIdSb = new StringBuffer();
                                for (int i = 0; i < data.size(); i++) {
                                    if (i > 0) {
                                        groupIdSb.append(",");
                                    }
                                    groupIdSb.append(data.get(i));
                                }
                                // The joined list is saved under the signed-in account's mobile,
                                // so each account keeps its own set of silenced groups.
                                SilenceGroupManager.save(UserAccountManager.getInstance().getMobile(), groupIdSb.toString());
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On failure the saved silenced-group list is left unchanged.
                        dismissWaitDialog();
                    }
                });
    }


}
