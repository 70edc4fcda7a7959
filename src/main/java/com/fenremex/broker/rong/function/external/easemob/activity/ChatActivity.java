/*
 * Hosts a one-to-one chat with a single other EaseMob user, pairing a chat fragment with a
 * collapsible strip of orders the two sides share. onCreate reads the peer's account and an
 * optional title from the intent, builds the views and listeners, then shows a loading state while
 * it fetches the shared orders. Each successful fetch refills mProcessingOrderList, resizes the
 * strip and decides whether unreplied orders must be reported to the server. Incoming order-demand
 * messages from the peer trigger a refetch only when they carry order numbers not already listed.
 * The cached peer profile decides whether the title bar offers a profile link, and public methods
 * expose the order list and the response-time report to other code.
 */
package com.fenremex.broker.rong.function.external.easemob.activity;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.fenremex.broker.rong.App;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.addition.UserAccountManager;
import com.fenremex.broker.rong.function.business.order.activity.OrderDetailAct;
import com.fenremex.broker.rong.function.business.pretrial.activity.PretrialDetailActivity;
import com.fenremex.broker.rong.function.business.pretrial.activity.PretrialDetailCMActivity;
import com.fenremex.broker.rong.function.business.product.activity.ChannelManagerProfileActivity;
import com.fenremex.broker.rong.function.business.product.adapter.AgentWithChannelOrderAdapter;
import com.fenremex.broker.rong.function.external.easemob.cache.UserCacheInfo;
import com.fenremex.broker.rong.function.external.easemob.cache.UserCacheManager;
import com.fenremex.broker.rong.function.external.easemob.fragment.MyChatFragment;
import com.fenremex.broker.rong.function.external.easemob.manager.EaseManager;
import com.fenremex.broker.rong.function.external.easemob.util.EaseHelper;
import com.fenremex.broker.rong.net.ResultCode;
import com.fenremex.broker.rong.request.RequestParameter;
import com.fenremex.broker.rong.request.bean.BaseResutInfo;
import com.fenremex.broker.rong.request.bean.ProcessingOrder;
import com.fenremex.broker.rong.request.bean.ProcessingOrderInfo;
import com.fenremex.broker.rong.request.rxandroid.MySubscriber;
import com.fenremex.broker.rong.request.rxandroid.isFunc1Success;
import com.fenremex.broker.rong.utils.DensityUtils;
import com.fenremex.broker.rong.utils.EMessageExtraUtils;
import com.fenremex.broker.rong.widget.StatusView;
import com.fenremex.broker.rong.widget.supertextview.SuperTextView;
import com.fenremex.broker.rong.widget.swipeback.SwipeBackActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天页面
 */
public class ChatActivity extends SwipeBackActivity {


    @Bind(R.id.title)
    TextView tvHeaderTitle;
    @Bind(R.id.ab_action)
    TextView tvHeaderRight;
    @Bind(R.id.ll_rv_container)
    LinearLayout llRvContainer;
    @Bind(R.id.iv_slider)
    ImageView mSlider;
    @Bind(R.id.rv_agent_order_with_channel)
    RecyclerView mRecyclerViewOrder;
    @Bind(R.id.stv_tip_in_center)
    SuperTextView mStvTipInCenter;
    @Bind(R.id.status_view)
    StatusView mStatusView;


    /**
     * startAct never sets this extra. Without it, the title falls back to the cached nickname or
     * to a fixed default.
     */
    public static final String EXTRA_TITLE_NAME = "extra_title_name"; //标题显示名字
    /**
     * Only startAct puts this key. onCreate reads it back as toUsername, the peer account used for
     * the fragment, the order request and message filtering.
     */
    private static final String EASE_MOB_TO_USERNAME = "extra_service_im_number"; // 对方聊天用户EaseMob账号

    private String toUsername; // 对方用户EaseMob账号
    private MyChatFragment mChatFragment;
    private String titleName; // 标题显示名字

    /**
     * Cleared and refilled in place and never reassigned, because this is the list handed to the
     * adapter. Item clicks index into it by position.
     */
    private List<ProcessingOrder> mProcessingOrderList;
    private AgentWithChannelOrderAdapter mOrderAdapter;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Read on each call of the layout manager's canScrollVertically. It stays false while the
     * strip is collapsed, and switchOrderContainer turns it on when expanding.
     */
    private boolean mCanOrderScrollVertical = false;
    private boolean isChatToChannel = false;    // 跟你聊天的人是馆长吗？
    /**
     * Toggled only by switchOrderContainer. When true, the next arrow tap collapses the strip.
     */
    private boolean isOrderContainerPullDown = false; // 订单容器是否处于展开状态
    /**
     * Set by checkNeedToCallbackToServer after each fetch. It is cleared only after a successful
     * report in calcChannelManagerResponseTime.
     */
    private boolean isNeedToCallbackToServer = false; // 是否需要通知服务器计算馆长的订单回复时间
    /**
     * Kept in a field so onDestroy can remove the same instance it registered.
     */
    private EMMessageListener mMessageListener; // 聊天信息监听


    /**
     * Shows a toast and returns instead of opening the chat when the target is the user's own
     * account or is empty. The self check runs first, so with no account data an empty target gets
     * the self-chat toast rather than the empty-name one.
     */
    public static void startAct(Context context, String toUsername) {

        String currentEaseUsername = "";
        if (UserAccountManager.getInstance().getData() != null) {
            currentEaseUsername = UserAccountManager.getInstance().getData().getEaseMobUserName();
        }
        if (TextUtils.equals(currentEaseUsername, toUsername)) {
            Toast.makeText(context, "不能跟自己聊天", Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(toUsername)) {
            Toast.makeText(context, "对方的用户名为空", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra(EASE_MOB_TO_USERNAME, toUsername);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_chat;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both extras may be missing. A null titleName lets initView fall back to the cached
        // nickname.
        titleName = getIntent().getStringExtra(EXTRA_TITLE_NAME);
        toUsername = getIntent().getStringExtra(EASE_MOB_TO_USERNAME);

        // initView must come before registerListener, because the listener setup uses
        // mOrderAdapter, which initView creates.
        initView();
        registerListener();

        // The loading view stays until a fetch either succeeds with data (hidden in onMyNext) or
        // fails (replaced by the error view).
        mStatusView.showLoading();
        requestAgentOrderWithChannel();
    }

    @Override
    protected void onDestroy() {
        // Removes the listener instance registered in registerListener, so the chat manager stops
        // calling into this finished activity.
        EMClient.getInstance().chatManager().removeMessageListener(mMessageListener);
        super.onDestroy();
    }

    // 初始化控件
    private void initView() {
        // 1. title 和右上角设置
        UserCacheInfo userCacheInfo = UserCacheManager.get(toUsername);
        // On a first chat the cache entry may be missing. isChatToChannel then stays false, and
        // the profile icon stays hidden until the refresh below succeeds.
        if (userCacheInfo != null) {
            isChatToChannel = userCacheInfo.isChannel();
        }
        refreshUIAboutChannel();
        // 刷新EaseMob用户信息缓存
        refreshEaseUserCacheInfo();

        // The title comes from the intent extra, then the cached nickname, then a fixed default. A
        // later successful cache refresh overwrites it with the nickname even when the extra was
        // given.
        if (!TextUtils.isEmpty(titleName)) {
            tvHeaderTitle.setText(titleName);
        } else {
            if (userCacheInfo != null) {
                tvHeaderTitle.setText(userCacheInfo.getNickName());
            } else {
                tvHeaderTitle.setText("聊天");
            }
        }
        tvHeaderTitle.setTextColor(ContextCompat.getColor(this, R.color.color_3a3a3a));

        // 2.Fragment
        mChatFragment = (MyChatFragment) getSupportFragmentManager().findFragmentByTag("EaseChatFragment");
        // Looking up by tag reuses a fragment the manager already holds after the activity is
        // recreated, so a second one is not added. Only a newly created fragment receives the peer
        // account as its userId argument.
        if (mChatFragment == null) {
            mChatFragment = new MyChatFragment();
            Bundle bundle = new Bundle();
            bundle.putString("userId", toUsername);
            mChatFragment.setArguments(bundle);
            getSupportFragmentManager().beginTransaction().add(R.id.fl_chat_container, mChatFragment,
                    "EaseChatFragment").commit();
        }

        // 3. RecyclerView
        mProcessingOrderList = new ArrayList<>();
        mOrderAdapter = new AgentWithChannelOrderAdapter(this, mProcessingOrderList);
        // canScrollVertically reads mCanOrderScrollVertical on every call, so flipping the flag
        // takes effect without replacing the layout manager.
        mLinearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return mCanOrderScrollVertical;
            }
        };
        mRecyclerViewOrder.setLayoutManager(mLinearLayoutManager);
        mRecyclerViewOrder.setAdapter(mOrderAdapter);

        // The snap helper settles the strip on one row after a fling.
        LinearSnapHelper snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(mRecyclerViewOrder);
        mRecyclerViewOrder.addOnScrollListener((new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Runs on every scroll state change, including the settle after snapping, and
                // hands the last visible row position to the adapter.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                mOrderAdapter.hideDividerByPosition(lastVisiblePosition);
            }
        }));
    }

    private void registerListener() {

        // 箭头的点击效果
        mSlider.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // The arrow is tinted while pressed and cleared on release. Returning false leaves
                // the touch unconsumed, so the bound click on iv_slider still fires.
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mSlider.getDrawable().setColorFilter(ContextCompat.getColor(ChatActivity.this, R.color
                                .color_e6e6e6), PorterDuff.Mode.MULTIPLY);
                        break;
                    case MotionEvent.ACTION_UP:
                        mSlider.getDrawable().clearColorFilter();
                        break;
                }
                return false;
            }
        });

        // 承接单Adapter点击事件
        mOrderAdapter.setOnItemClickListener(new AgentWithChannelOrderAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The adapter position indexes mProcessingOrderList directly, so the adapter's
                // rows must follow the list order.
                ProcessingOrder processingOrder = mProcessingOrderList.get(position);

                // The logged-in account is compared first with the order's agent account, then
                // with its channel account. If it matches neither, the click does nothing.
                String currentLoggingUserEaseAccount = "";
                if (UserAccountManager.getInstance().getData() != null) {
                    currentLoggingUserEaseAccount = UserAccountManager.getInstance().getData().getEaseMobUserName();
                }

                // 当前登陆者是代理人
                if (TextUtils.equals(currentLoggingUserEaseAccount, processingOrder.getAgentEaseMobAccount())) {
                    // Type 1 opens the pretrial detail and any other type opens the order detail.
                    // On the channel side, the last argument to OrderDetailAct is true.
                    if (processingOrder.getType() == 1) {   // 预报明细
                        PretrialDetailActivity.startAct(ChatActivity.this, processingOrder.getPretrialNo());
                    } else {    // 订单明细
                        OrderDetailAct.startAct(ChatActivity.this, processingOrder.getOrderNo(), processingOrder
                                .getOrderType(), false);
                    }
                }
                // 当前登陆者是馆长
                else if (TextUtils.equals(currentLoggingUserEaseAccount, processingOrder
                        .getChannleEaseMobAccount())) {
                    if (processingOrder.getType() == 1) {   // 预报明细
                        PretrialDetailCMActivity.startAct(ChatActivity.this, processingOrder.getPretrialNo());
                    } else {    // 订单明细
                        OrderDetailAct.startAct(ChatActivity.this, processingOrder.getOrderNo(), processingOrder
                                .getOrderType(), true);
                    }
                }
            }

            /**
             * 重新发送订单需求消息
             */
            @Override
            public void onSendOrderClick(int position) {
                // Sends the order demand to the peer again, then asks the fragment to reload its
                // message list so the resent message shows up.
                ProcessingOrder processingOrder = mProcessingOrderList.get(position);
                // 重新发送订单需求消息
                EaseManager.sendOrderRepublishMessage(toUsername, processingOrder);
                if (mChatFragment != null) {
                    mChatFragment.refreshMessageList();
                }
            }
        });


        // 聊天信息监听：收到对方的新订单消息时，刷新订单列表
        EMClient.getInstance().chatManager().addMessageListener(mMessageListener = new EMMessageListener() {
            @Override
            public void onMessageReceived(List<EMMessage> list) {

                // 过滤出包含新订单字段的消息
                List<String> newOrderNoList = new ArrayList<>();
                // Only order-demand messages from this chat's peer count. Other senders, plain
                // messages and those whose order info comes back null are skipped.
                for (EMMessage emMessage : list) {
                    if (TextUtils.equals(emMessage.getFrom(), toUsername) && EaseHelper.isOrderDemandMessage
                            (emMessage)) {
                        EMessageExtraUtils.OrderInfo orderInfo = EMessageExtraUtils.instance().getOrderInfo
                                (emMessage);
                        if (orderInfo != null) {
                            newOrderNoList.add(orderInfo.getOrderNo());
                        }
                    }
                }

                // 将新订单号和，旧订单号进行比较
                List<String> oldOrderNoList = new ArrayList<>();
                for (ProcessingOrder processingOrder : mProcessingOrderList) {
                    oldOrderNoList.add(processingOrder.getOrderNo());
                }
                // removeAll drops every number already listed, duplicates included. For example,
                // incoming [A, B] against a list of [A] leaves [B], which triggers one refetch.
                newOrderNoList.removeAll(oldOrderNoList);

                // 去掉旧订单号后仍有剩余，说明有新订单
                if (newOrderNoList.size() > 0) {
                    // The refetch replaces the whole list rather than appending the new orders.
                    requestAgentOrderWithChannel();
                }
            }


            // Command, read, delivery, recall and change events are ignored; only received
            // messages affect the order strip.
            @Override
            public void onCmdMessageReceived(List<EMMessage> list) {

            }

            @Override
            public void onMessageRead(List<EMMessage> list) {

            }

            @Override
            public void onMessageDelivered(List<EMMessage> list) {

            }

            @Override
            public void onMessageRecalled(List<EMMessage> list) {

            }

            @Override
            public void onMessageChanged(EMMessage emMessage, Object o) {

            }
        });
    }

    /**
     * 获取聊天双方的用户信息，并更新本地缓存。
     * 刷新成功后，更新标题和馆长相关的界面
     */
    private void refreshEaseUserCacheInfo() {
        // 1.1 获取和他聊天用户资料
        UserCacheManager.update(toUsername, new UserCacheManager.RefreshCallback() {
            @Override
            public void onSuccess() {
                // If the entry is still null after a successful update, the title and channel flag
                // stay as initView set them.
                UserCacheInfo info = UserCacheManager.get(toUsername);
                if (info != null) {
                    tvHeaderTitle.setText(info.getNickName());
                    isChatToChannel = info.isChannel();
                    refreshUIAboutChannel();
                }
            }
        });


        // 2.1 获取自己资料
        String selfUsername = "";
        // The user's own profile is cached too, because checkNeedToCallbackToServer reads it to
        // decide whether the user is a channel manager. This is skipped when no own account name
        // is known.
        if (UserAccountManager.getInstance().getData() != null) {
            selfUsername = UserAccountManager.getInstance().getData().getEaseMobUserName();
        }
        if (!TextUtils.isEmpty(selfUsername)) {
            UserCacheManager.update(selfUsername, new UserCacheManager.RefreshCallback() {
                @Override
                public void onSuccess() {
                }
            });
        }
    }

    /**
     * 获取代理人和馆长的共同订单
     */
    private void requestAgentOrderWithChannel() {
        // Asks the server for the orders shared with the peer. Only responses that pass the
        // isFunc1Success filter reach onMyNext.
        JSONObject param = RequestParameter.getAgentOrdersWithChannel(toUsername);
        App.getInstance().getKuaiGeApi().getAgentOrdersWithChannel(param)
                .compose(App.getInstance().applySchedulers())
                .filter(new isFunc1Success(this))
                .subscribe(new MySubscriber<ProcessingOrderInfo>() {
                    @Override
                    protected void onMyNext(ProcessingOrderInfo processingOrderInfo) {
                        // A null body or null data leaves the previous list, the strip and the
                        // loading view unchanged.
                        if (processingOrderInfo != null && processingOrderInfo.getData() != null) {
                            // clear followed by addAll keeps the same list instance used by the
                            // adapter, the message listener and the public getters.
                            mProcessingOrderList.clear();
                            mProcessingOrderList.addAll(processingOrderInfo.getData());
                            refreshTopOrderListView();
                            // Runs after the list is replaced, so the unreplied check sees the new
                            // orders.
                            checkNeedToCallbackToServer();
                            mStatusView.hide(); // 隐藏loading
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On failure the strip and arrow are hidden, and the error view offers a
                        // retry.
                        llRvContainer.setVisibility(View.GONE);
                        mSlider.setVisibility(View.GONE);
                        showNetworkErrorView();
                    }
                });
    }

    /**
     * 网络错误
     */
    private void showNetworkErrorView() {
        mStatusView.showError(new StatusView.Button.OnClickListener() {
            @Override
            public void onClick() {
                // The retry shows loading again and repeats the same request.
                mStatusView.showLoading();
                requestAgentOrderWithChannel();
            }
        });
    }

    /**
     * 刷新 top订单列表
     */
    private void refreshTopOrderListView() {
        mOrderAdapter.notifyDataSetChanged();

        // 根据item的个数，决定mRecyclerViewOrder的高度
        LinearLayout.LayoutParams lpRvContainer = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(60));
        // Each refresh sets the container back to one 60dp row. Visibility then follows the count:
        // 0 orders hides the strip and arrow, 1 shows the strip only, and 2 or more show both,
        // since expanding adds rows only when there is more than one order.
        llRvContainer.setLayoutParams(lpRvContainer);

        // 默认:0个，1个，2个及以上
        if (mProcessingOrderList.size() == 0) {
            llRvContainer.setVisibility(View.GONE);
            mSlider.setVisibility(View.GONE);
        } else if (mProcessingOrderList.size() == 1) {
            llRvContainer.setVisibility(View.VISIBLE);
            mSlider.setVisibility(View.GONE);
        } else if (mProcessingOrderList.size() >= 2) {
            llRvContainer.setVisibility(View.VISIBLE);
            mSlider.setVisibility(View.VISIBLE);
        }

        // 关闭顶部订单的RecyclerView的垂直滚动。
        mCanOrderScrollVertical = false;
    }


    /**
     * 跟你聊天的人是馆长时，显示标题右侧的资料入口，否则隐藏
     */
    private void refreshUIAboutChannel() {
        if (isChatToChannel) {
            Drawable rightDraw = ContextCompat.getDrawable(this, R.mipmap.icon_common_profile_black);
            rightDraw.setBounds(0, 0, rightDraw.getMinimumWidth(), rightDraw.getMinimumHeight());

            // The profile icon sits at the right of the header action. Tapping it goes through
            // onClick to ChannelManagerProfileActivity for this peer.
            tvHeaderRight.setCompoundDrawablesWithIntrinsicBounds(null, null, rightDraw, null);
            tvHeaderRight.setVisibility(View.VISIBLE);
        } else {
            tvHeaderRight.setVisibility(View.GONE);
        }
    }


    /**
     * 展开收起订单列表容器.动态改变订单列表容器的高度
     */
    private void switchOrderContainer() {
        // 目前情况是：OrderContainer处于收起状态,点一下逐渐展开
        if (!isOrderContainerPullDown) {
            // The expanded height is 60dp per order, capped at three rows. One order stays at 60,
            // two give 120, and three or more give 180.
            int targetHeight = 60;
            if (mProcessingOrderList.size() == 2) {
                targetHeight = 60 * 2;
            } else if (mProcessingOrderList.size() >= 3) {
                targetHeight = 60 * 3;
            }

            // 属性动画，下拉动态改变订单列表容器的高度
            ValueAnimator animator = ValueAnimator.ofInt(DensityUtils.dp2px(60), DensityUtils.dp2px(targetHeight));
            // Animates the container height over 200 ms, from one row to the target, writing each
            // frame's value into the layout params.
            animator.setDuration(200);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    // The current layout params are changed and set again, so each new height
                    // makes the container lay out anew.
                    int val = (Integer) valueAnimator.getAnimatedValue();
                    ViewGroup.LayoutParams layoutParams = llRvContainer.getLayoutParams();
                    layoutParams.height = val;
                    llRvContainer.setLayoutParams(layoutParams);
                }
            });
            animator.start();
            // The flag is set as the expand starts, not when the animation ends.
            mCanOrderScrollVertical = true; //打开顶部订单的RecyclerView的垂直滚动。
        }
        // 目前情况是：OrderContainer处于展开状态,点一下逐渐收起
        else {
            // 属性动画，上拉回弹动态改变订单列表容器的高度
            ValueAnimator animator = ValueAnimator.ofInt(llRvContainer.getMeasuredHeight(), DensityUtils.dp2px(60));
            // The collapse starts from the container's current measured height rather than a
            // computed target, and ends at one 60dp row.
            animator.setDuration(200);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    int val = (Integer) valueAnimator.getAnimatedValue();
                    ViewGroup.LayoutParams layoutParams = llRvContainer.getLayoutParams();
                    layoutParams.height = val;
                    llRvContainer.setLayoutParams(layoutParams);
                }
            });
            animator.start();
            mCanOrderScrollVertical = false; //关闭顶部订单的RecyclerView的垂直滚动。
        }

        // The state flips once per call, so successive arrow taps alternate between expanding and
        // collapsing.
        isOrderContainerPullDown = !isOrderContainerPullDown;
    }

    /**
     * 判断是否需要通知服务器计算馆长的订单回复时间
     */
    private void checkNeedToCallbackToServer() {
        String currentEaseAccount = "";
        if (UserAccountManager.getInstance().getData() != null) {
            currentEaseAccount = UserAccountManager.getInstance().getData().getEaseMobUserName();
        }

        // 1.判断当前登陆用户是不是 馆长
        isNeedToCallbackToServer = false;
        // The flag is reset first. It is set true only when the cached own profile marks the user
        // as a channel manager and at least one order is unreplied, and a missing cache entry
        // leaves it false. For example, orders [replied, unreplied] stop at the second order with
        // the flag true.
        UserCacheInfo mineCacheInfo = UserCacheManager.get(currentEaseAccount);
        if (mineCacheInfo != null && mineCacheInfo.isChannel()) {
            for (ProcessingOrder processingOrder : mProcessingOrderList) {
                if (processingOrder.isReply()) {    // 馆长已回复过该订单
                    // Nothing to do
                } else {
                    isNeedToCallbackToServer = true; // 当前订单，馆长还没回过复
                    return;
                }
            }
        }
    }


    @Override
    @OnClick({R.id.tool_bar_btn_back, R.id.ab_action, R.id.iv_slider})
    public void onClick(View v) {
        // The base onClick runs first for every id. ab_action is visible only when the peer is a
        // channel manager, so its tap opens that peer's profile.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tool_bar_btn_back:
                finish();
                break;
            case R.id.ab_action:
                ChannelManagerProfileActivity.startAct(ChatActivity.this, toUsername);
                break;
            case R.id.iv_slider:    // 点击箭头，展开和收缩订单列表
                switchOrderContainer();
                break;
        }
    }


    /**
     * 计算馆长的订单响应时间。
     */
    public void calcChannelManagerResponseTime() {
        // Does nothing unless the last order check found an unreplied order while the user is a
        // channel manager.
        if (isNeedToCallbackToServer) {

            // Unreplied order numbers are collected again from the current list. If none remain,
            // the method returns without a request.
            ArrayList<String> orderNoList = new ArrayList<>();
            for (ProcessingOrder processingOrder : mProcessingOrderList) {
                if (processingOrder.isReply()) {    // 馆长已回复过该订单
                    // Nothing to do
                } else {
                    orderNoList.add(processingOrder.getOrderNo());
                }
            }

            if (orderNoList.size() == 0) {
                return;
            }

            // 构造请求的字符串。类似于 1,2
            StringBuffer sbf = new StringBuffer();
            // count > 0 puts a comma before every number except the first, so [A, B, C] becomes
            // "A,B,C" with no leading or trailing comma.
            int count = 0;
            for (String orderNo : orderNoList) {
                if (count > 0) {
                    sbf.append(",");
                }
                sbf.append(orderNo);
                count++;
            }

            JSONObject param = RequestParameter.calcChannelManagerResponseTime(sbf.toString());
            App.getInstance().getKuaiGeApi().calcChannelManagerResponseTime(param)
                    .compose(App.getInstance().applySchedulers())
                    .filter(new isFunc1Success(this))
                    .subscribe(new MySubscriber<BaseResutInfo>() {
                        @Override
                        protected void onMyNext(BaseResutInfo baseResutInfo) {
                            // Success clears the flag, so later calls skip the request until a new
                            // fetch sets it again. On a failure the flag stays set, and the next
                            // call repeats the report.
                            if (ResultCode.isSuccess(baseResutInfo.code)) {
                                // 接口调用成功就不再次调用了。
                                isNeedToCallbackToServer = false;
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);

                        }
                    });
        }
    }

    /**
     * 在聊天区域中央显示或隐藏提示文字
     */
    public void showTipInFragmentCenter(boolean isShow, String text) {
        // Null or empty text becomes an empty string. Hiding also clears the text.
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


    /**
     * 是否有 有效订单
     */
    public boolean hasProcessingOrder() {
        // The null check covers calls made before initView creates the list.
        if (mProcessingOrderList != null && mProcessingOrderList.size() > 0) {
            return true;
        }
        return false;
    }

    /**
     * 默认返回列表中第一个订单
     */
    public ProcessingOrder getFirstProcessingOrder() {
        // Returns the first order in the order the server listed them, or null when there are
        // none, so callers must check for null.
        if (mProcessingOrderList != null && mProcessingOrderList.size() > 0) {
            return mProcessingOrderList.get(0);
        }
        return null;
    }


}
