/*
 * Shows the contacts an order or product can be shared with and returns the chosen chat ids to the
 * activity that started it. onCreate reads productId, sets up the header and list, and requests
 * the share list from the server. The reply fills userList with channel managers and is kept whole
 * in mOrderShareListInfo for the partner option. Tapping a row returns that one user's id, and the
 * share-to-partner action returns every partner's id. Both go through setResultToActivity, which
 * sends RESULT_OK with the list under EASE_USERNAME_LIST and closes the screen.
 */
package com.fenremex.broker.rong.function.external.easemob.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.fenremex.broker.rong.App;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.business.base.OnItemClickListener;
import com.fenremex.broker.rong.function.external.easemob.adapter.ShareUserListAdapter;
import com.fenremex.broker.rong.function.external.easemob.bean.EUser;
import com.fenremex.broker.rong.request.RequestParameter;
import com.fenremex.broker.rong.request.bean.OrderShareListInfo;
import com.fenremex.broker.rong.request.rxandroid.MySubscriber;
import com.fenremex.broker.rong.request.rxandroid.isFunc1Success;
import com.fenremex.broker.rong.widget.swipeback.SwipeBackActivity;

import java.util.ArrayList;
import java.util.List;

public class OrderShareListActivity extends SwipeBackActivity {

    public static final String EASE_USERNAME_LIST = "ease_username_list";// 分享订单的返回结果:ArrayList<String> 环信id列表
    @Bind(R.id.tv_header_back)
    TextView tvHeaderBack;
    @Bind(R.id.tv_header_title)
    TextView tvHeaderTitle;
    @Bind(R.id.tv_header_right)
    TextView tvHeaderRight;
    @Bind(R.id.tv_share_to_partner)
    TextView tvShareToPartner;
    @Bind(R.id.ll_multi_select)
    LinearLayout llMultiSelect;
    @Bind(R.id.ll_user_avatar_container)
    LinearLayout llUserAvatarContainer;
    @Bind(R.id.tv_select_from_contact)
    TextView tvSelectFromContact;
    @Bind(R.id.rv_ease_user)
    RecyclerView rvEaseUser;
    @Bind(R.id.ll_empty)
    LinearLayout llEmpty;
    private ShareUserListAdapter adapter;
    private List<EUser> userList;
    /**
     * Cleared before new ids are added on each choice, then sent back as it stands by
     * setResultToActivity.
     */
    private ArrayList<String> easeUsernameList = new ArrayList<>();
    private long productId;
    /**
     * Null until a reply reaches onMyNext. shareToPartner reads the partner list from it.
     */
    private OrderShareListInfo mOrderShareListInfo;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_order_share_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Holds -1 when the caller passes no productId, and that value is sent to the server
        // unchanged.
        productId = getIntent().getLongExtra("productId", -1);

        initView();
        initListener();
        requestRecentContact();
    }

    private void initView() {
        tvHeaderTitle.setText("选择一个聊天");
        tvHeaderTitle.setTextColor(ContextCompat.getColor(this, R.color.white));
        tvHeaderBack.setText("关闭");
        tvHeaderBack.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        tvHeaderBack.setTextColor(ContextCompat.getColor(this, R.color.white));

        // userList is handed to the adapter here. Later it is filled in place with addAll,
        // followed by notifyDataSetChanged.
        userList = new ArrayList<>();
        adapter = new ShareUserListAdapter(userList, this);
        rvEaseUser.setLayoutManager(new LinearLayoutManager(this));
        rvEaseUser.setAdapter(adapter);
    }

    private void initListener() {
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                easeUsernameList.clear();
                // The position indexes userList, so a row tap returns exactly one id and replaces
                // anything chosen before.
                easeUsernameList.add(userList.get(position).getEaseMobUserName());
                setResultToActivity();
            }
        });
    }

    private void requestRecentContact() {
        JSONObject requestData = RequestParameter.listShareUser(productId);
        // Only replies that pass isFunc1Success reach onMyNext.
        App.getInstance().getKuaiGeApi().listShareUser(requestData)
                .compose(App.getInstance().applySchedulers())
                .filter(new isFunc1Success(this))
                .subscribe(new MySubscriber<OrderShareListInfo>() {
                    @Override
                    protected void onMyNext(OrderShareListInfo orderShareListInfo) {
                        mOrderShareListInfo = orderShareListInfo;
                        // A null reply or null data leaves the list and empty view untouched. A
                        // reply with no channel managers shows llEmpty.
                        if (orderShareListInfo != null && orderShareListInfo.getData() != null) {
                            if (orderShareListInfo.getData().getChannelManagers() != null) {
                                userList.addAll(orderShareListInfo.getData().getChannelManagers());
                            }
                            if (userList.size() == 0) {
                                llEmpty.setVisibility(View.VISIBLE);
                            } else {
                                llEmpty.setVisibility(View.GONE);
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @OnClick({R.id.tv_header_back, R.id.tv_share_to_partner, R.id.tv_header_right})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.tv_header_back:
                finish();
                break;
            case R.id.tv_share_to_partner:
                shareToPartner();
                break;
        }
    }

    /**
     * 发送给所有合伙人 : 暂时只向所有的合伙人分享
     */
    private void shareToPartner() {
        // When the reply is missing or has no partners, the toast is shown but setResultToActivity
        // still runs. It then returns RESULT_OK with easeUsernameList as it stands.
        if (mOrderShareListInfo == null || mOrderShareListInfo.getData() == null
                || mOrderShareListInfo.getData().getPartners() == null) {
            showToast("暂无合伙人信息");
        } else if (mOrderShareListInfo.getData().getPartners().size() == 0) {
            showToast("暂无合伙人信息");
        } else {
            easeUsernameList.clear();
            for (EUser partner : mOrderShareListInfo.getData().getPartners()) {
                easeUsernameList.add(partner.getEaseMobUserName());
            }
        }
        setResultToActivity();
    }

    /**
     * 设置返回结果
     */
    private void setResultToActivity() {
        // The caller reads the ids back as a string ArrayList under EASE_USERNAME_LIST. finish()
        // follows, so every choice ends this screen.
        Bundle resultBundle = new Bundle();
        resultBundle.putStringArrayList(EASE_USERNAME_LIST, easeUsernameList);
        Intent intent = new Intent();
        intent.putExtras(resultBundle);
        setResult(Activity.RESULT_OK, intent);
        finish();

    }
}
