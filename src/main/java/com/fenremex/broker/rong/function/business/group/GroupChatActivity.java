/*
 * Hosts a group chat screen. startAct checks the target id before launching. onCreate then
 * resolves the group from the local store, or from the server on a worker thread. After that,
 * initView fills the header and attaches the chat fragment, and requestGroupMemberInfo caches
 * member profiles. The status view is put into loading in onCreate and stays over the chat until
 * the member request either hides it or shows an error with a retry. mGroup is written on the
 * worker thread and read by initView only after the fetch, via runOnUiThread. The header action
 * opens GroupDetailActivity for the same group id.
 */
package com.fenremex.broker.rong.function.business.group;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.exceptions.HyphenateException;
import com.fenremex.broker.rong.App;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.addition.UserAccountManager;
import com.fenremex.broker.rong.function.external.easemob.bean.EUser;
import com.fenremex.broker.rong.function.external.easemob.bean.EUserInfo;
import com.fenremex.broker.rong.function.external.easemob.cache.UserCacheManager;
import com.fenremex.broker.rong.function.external.easemob.fragment.MyChatFragment;
import com.fenremex.broker.rong.request.RequestParameter;
import com.fenremex.broker.rong.request.rxandroid.MySubscriber;
import com.fenremex.broker.rong.request.rxandroid.isFunc1Success;
import com.fenremex.broker.rong.widget.StatusView;
import com.fenremex.broker.rong.widget.supertextview.SuperTextView;
import com.fenremex.broker.rong.widget.swipeback.SwipeBackActivity;

/**
 * 群聊天
 */

public class GroupChatActivity extends SwipeBackActivity {
    private MyChatFragment mChatFragment;
    //环信群聊id
    private String mGroupId;
    /**
     * Optional title read from EXTRA_TITLE_NAME; when non-empty it takes precedence over the
     * group's own name in initView.
     */
    private String titleName;
    private EMGroup mGroup;

    private static final String EASE_MOB_TO_USERNAME = "extra_service_im_number";
    public static final String EXTRA_TITLE_NAME = "extra_title_name";

    @Bind(R.id.title)
    TextView tvHeaderTitle;
    @Bind(R.id.ab_action)
    TextView tvHeaderRight;

    @Bind(R.id.stv_tip_in_center)
    SuperTextView mStvTipInCenter;    //聊天界面中间的提示文字
    @Bind(R.id.status_view)
    StatusView mStatusView;

    /**
     * 跳转入口
     *
     * @param mContext
     * @param eId      环信群聊ID
     */
    public static void startAct(Context mContext, String eId) {
        // The self-check runs first: an id equal to the signed-in user's own name is rejected with
        // a toast. Otherwise a null or empty id shows the invalid-group toast, and nothing is
        // started in either case.
        String currentEaseUserName = UserAccountManager.getInstance().getData().getEaseMobUserName();
        if (TextUtils.equals(currentEaseUserName, eId)) {
            Toast.makeText(mContext, "不能跟自己聊天", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(eId)) {
            Toast.makeText(mContext, "无效的群号", Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent(mContext, GroupChatActivity.class);
            intent.putExtra(EASE_MOB_TO_USERNAME, eId);
            mContext.startActivity(intent);
        }
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_chat_group;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleName = getIntent().getStringExtra(EXTRA_TITLE_NAME);
        mGroupId = getIntent().getStringExtra(EASE_MOB_TO_USERNAME);
        mGroup = EMClient.getInstance().groupManager().getGroup(mGroupId);
        // Loading is shown before either branch so the chat area stays covered until
        // requestGroupMemberInfo finishes.
        mStatusView.showLoading();
        // A group missing from the local store needs a network fetch, which must not run on the
        // main thread. The view work is then posted back with runOnUiThread.
        if (mGroup == null) {
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    try {
                        mGroup = EMClient.getInstance().groupManager().getGroupFromServer(mGroupId);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                initView();
                                requestGroupMemberInfo();
                            }
                        });
                    } catch (HyphenateException e) {
                        // On failure the chat is still set up with the group id, and the member
                        // request resolves the loading state.
                        e.printStackTrace();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                initView();
                                requestGroupMemberInfo();
                            }
                        });
                    }
                }
            };
            new Thread(runnable).start();
        } else {
            initView();
            requestGroupMemberInfo();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initView() {
        // Title order: a non-empty title extra first, then the fixed fallback when the group or
        // its name is null (as after a failed server fetch), then the group's name.
        if (!TextUtils.isEmpty(titleName)) {
            tvHeaderTitle.setText(titleName);
        } else if (mGroup == null || mGroup.getGroupName() == null) {
            tvHeaderTitle.setText("群聊");
        } else {
            tvHeaderTitle.setText(mGroup.getGroupName());
        }
        tvHeaderTitle.setTextColor(ContextCompat.getColor(this, R.color.color_3a3a3a));
        Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.icon_group);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvHeaderRight.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        tvHeaderRight.setVisibility(View.VISIBLE);

        //聊天会话id
        mChatFragment = (MyChatFragment) getSupportFragmentManager().findFragmentByTag("EaseChatFragment");
        // Looking the fragment up by tag first reuses one the fragment manager restored after
        // recreation, so a second chat fragment is not stacked in fl_chat_container.
        if (mChatFragment == null) {
            mChatFragment = new MyChatFragment();
            Bundle args = new Bundle();
            // The fragment receives the group id under "userId" and the chat type under
            // "chatType"; the value 2 is what this group screen passes.
            args.putString("userId", mGroupId);
            args.putInt("chatType", 2);
            mChatFragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().add(R.id.fl_chat_container, mChatFragment, "EaseChatFragment").commit();
        }
    }

    private void showNetworkErrorView() {
        // Retry puts the status view back into loading and repeats only the member request, since
        // the chat fragment already exists.
        mStatusView.showError(new StatusView.Button.OnClickListener() {
            @Override
            public void onClick() {
                mStatusView.showLoading();
                requestGroupMemberInfo();
            }
        });
    }

    @Override
    @OnClick({R.id.tool_bar_btn_back, R.id.ab_action})
    public void onClick(View view) {
        // The base handler runs first, then the view id decides the action. Back closes the
        // screen, and the header action opens the detail page for the same group id.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tool_bar_btn_back:
                finish();
                break;
            case R.id.ab_action:
                GroupDetailActivity.startAct(this, mGroupId);
                break;
            default:
        }
    }


    /**
     * 请求群成员信息并缓存到本地
     */
    private void requestGroupMemberInfo() {
        // Only responses that pass the isFunc1Success filter reach onMyNext.
        App.getInstance().getKuaiGeApi().getFriends(RequestParameter.getFriends(mGroupId))
                .compose(App.getInstance().applySchedulers())
                .filter(new isFunc1Success(this))
                .subscribe(new MySubscriber<EUserInfo>() {
                    @Override
                    protected void onMyNext(EUserInfo eUserInfo) {
                        // Each member is cached under its easemob user name, with display name,
                        // cover, agency and the channel and can-chat flags. For example, two
                        // members give two saves before the overlay is hidden. A null or empty
                        // list is treated like a failure and shows the error view.
                        if (eUserInfo.getData() != null && eUserInfo.getData().size() > 0) {
                            for (EUser eUser : eUserInfo.getData()) {
                                UserCacheManager.save(eUser.getEaseMobUserName(), eUser.getName(), eUser.getCover(), eUser.getAgencyName(), eUser.isChannel(), eUser.isCanChat());
                            }
                            mStatusView.hide();
                        } else {
                            showNetworkErrorView();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A network or parsing failure ends in the same retryable error view.
                        showNetworkErrorView();
                    }
                });
    }

    public void showTipInFragmentCenter(boolean isShow, String text) {
        // Null text becomes an empty string so setText never receives null. Hiding also clears the
        // text and uses GONE so the tip takes no space.
        if (TextUtils.isEmpty(text)) {
            text = "";
        }
        if (isShow) {
            mStvTipInCenter.setText(text);
            mStvTipInCenter.setVisibility(View.VISIBLE);
        } else {
            mStvTipInCenter.setText("");
            mStvTipInCenter.setVisibility(View.GONE);
        }
    }
}
