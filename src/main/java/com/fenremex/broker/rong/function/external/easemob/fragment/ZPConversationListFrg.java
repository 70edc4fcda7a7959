package com.fenremex.broker.rong.function.external.easemob.fragment;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.helpdesk.callback.Callback;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.fenremex.broker.rong.App;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.eventbus.EMConnectedEvent;
import com.fenremex.broker.rong.eventbus.EMDisconnectedEvent;
import com.fenremex.broker.rong.eventbus.EMMessageReceivedEvent;
import com.fenremex.broker.rong.function.addition.FeedbackManager;
import com.fenremex.broker.rong.function.addition.UserAccountManager;
import com.fenremex.broker.rong.function.business.MainActivity;
import com.fenremex.broker.rong.function.business.base.BasePskFragment;
import com.fenremex.broker.rong.function.business.group.GroupChatActivity;
import com.fenremex.broker.rong.function.business.notification.activity.SystemMessageAct;
import com.fenremex.broker.rong.function.business.partner.activity.MyFriendListAct;
import com.fenremex.broker.rong.function.external.easemob.activity.ChatActivity;
import com.fenremex.broker.rong.function.external.easemob.activity.CustomerChatActivity;
import com.fenremex.broker.rong.function.external.easemob.adapter.ZPConversationAdapter;
import com.fenremex.broker.rong.function.external.easemob.bean.ZPConversation;
import com.fenremex.broker.rong.function.external.easemob.cache.UserCacheInfo;
import com.fenremex.broker.rong.function.external.easemob.cache.UserCacheManager;
import com.fenremex.broker.rong.function.external.easemob.cache.manager.SilenceGroupManager;
import com.fenremex.broker.rong.function.external.easemob.cache.manager.SystemNotifyManager;
import com.fenremex.broker.rong.function.external.easemob.util.SilenceGroupHelper;
import com.fenremex.broker.rong.net.NetUtil;
import com.fenremex.broker.rong.request.RequestParameter;
import com.fenremex.broker.rong.request.bean.BaseDataRequestInfo;
import com.fenremex.broker.rong.request.bean.BaseResutInfo;
import com.fenremex.broker.rong.request.bean.EaseMobAccount;
import com.fenremex.broker.rong.request.bean.EaseMobAccountInfo;
import com.fenremex.broker.rong.request.bean.Friend;
import com.fenremex.broker.rong.request.bean.FriendInfo;
import com.fenremex.broker.rong.request.bean.SystemNotify;
import com.fenremex.broker.rong.request.rxandroid.MySubscriber;
import com.fenremex.broker.rong.request.rxandroid.isFunc1Success;
import com.fenremex.broker.rong.utils.ZPLog;
import com.fenremex.broker.rong.widget.CircleView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import me.leolin.shortcutbadger.ShortcutBadger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ZPConversationListFrg extends BasePskFragment {

	private static final String TAG = ZPConversationListFrg.class.getSimpleName();
	private static final String BUNDLE_HIDE_TOOLBAR = "bundle_hide_toolbar";

	@Bind(R.id.smart_refresh_layout) SmartRefreshLayout mSmartRefreshLayout;
	@Bind(R.id.rv_conversation) RecyclerView rvConversation;
	@Bind(R.id.layout_tip) LinearLayout layoutTip;
	@Bind(R.id.fl_error_item) FrameLayout errorItemContainer;
	@Bind(R.id.fake_status_bar) View fakeStatusBar;

	Toolbar tbParentOfConversation;
	private TextView errorText;
	private boolean isHideToolbar;
	private boolean isFragmentHidden;

	private List<ZPConversation> mDatas;
	private ZPConversationAdapter mAdapter;
	private List<ZPConversation> serviceData;
	private List<ZPConversation> friendData;
	private List<ZPConversation> notifyData;
	private List<ZPConversation> chatData;
	private List<ZPConversation> sortData;

	private CircleView unReadMsgView = null;

	private EaseMobAccount mCustomerService;
	private String mCustomerId;

	@OnClick({R.id.img_close, R.id.text_tip}) public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_close:
			layoutTip.setVisibility(View.GONE);
			break;
		case R.id.text_tip:
			jumpToAllowNotify();
			break;
		default:
			break;
		}
	}

	public static ZPConversationListFrg createFrg() {
		ZPConversationListFrg fm = new ZPConversationListFrg();
		return fm;
	}

	public static ZPConversationListFrg createFrgWithoutToolbar() {
		ZPConversationListFrg fm = new ZPConversationListFrg();
		Bundle args = new Bundle();
		args.putBoolean(BUNDLE_HIDE_TOOLBAR, true);
		fm.setArguments(args);
		return fm;
	}

	@Override protected View initRootView(LayoutInflater inflater) {
		return inflater.inflate(R.layout.frg_zp_conversation_list_452, null);
	}

	@Override public void onAttach(Context context) {
		super.onAttach(context);
		if (context instanceof MainActivity) {
			unReadMsgView = ((MainActivity) context).getBottomMsgView();
		}
	}

	@Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// eventbus register
		EventBus.getDefault().register(this);

		tbParentOfConversation = (Toolbar) view.findViewById(R.id.toolbar);

		initVar();
		initView();
		registerListener();
		refresh();
		// 后台请求,检测Session是否有误,是否需要重登
		checkLoginStatus();
	}

	@Override public void onResume() {
		super.onResume();
		if (!isFragmentHidden) {
			refresh();
		}
	}

	@Override public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		isFragmentHidden = hidden;
		if (!hidden) {
			refresh();
		}
	}

	@Override public void onDestroy() {
		super.onDestroy();
		// eventbus unregister
		EventBus.getDefault().unregister(this);
	}

	private void initVar() {
		Bundle args = getArguments();
		if (args != null) {
			isHideToolbar = args.getBoolean(BUNDLE_HIDE_TOOLBAR, false);
		}

		mDatas = new ArrayList<>();
		mAdapter = new ZPConversationAdapter(getContext(), mDatas);
		serviceData = new ArrayList<>();
		friendData = new ArrayList<>();
		notifyData = new ArrayList<>();
		chatData = new ArrayList<>();
		sortData = new ArrayList<>();
	}

	private void initView() {
		if (isHideToolbar && tbParentOfConversation != null) {
			tbParentOfConversation.setVisibility(View.GONE);
			fakeStatusBar.setVisibility(View.GONE);
		}
		errorText = (TextView) LayoutInflater.from(getContext())
			.inflate(R.layout.em_chat_neterror_item, errorItemContainer)
			.findViewById(R.id.tv_connect_errormsg);
		rvConversation.setLayoutManager(new LinearLayoutManager(getContext()));
		rvConversation.setFocusable(false);
		rvConversation.setNestedScrollingEnabled(false);
		rvConversation.setAdapter(mAdapter);
	}

	private void registerListener() {
		mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override public void onRefresh(RefreshLayout refreshlayout) {
				refresh();
				checkLoginStatus();

			}
		});

		mAdapter.setOnClickListener(new ZPConversationAdapter.OnClickConversationListener() {
			@Override public void onClickService(int pos, View v) {
				jumpToCustomerService();
			}

			@Override public void onClickMyFriends(int pos, View v) {
				MyFriendListAct.startAct(getContext());
			}

			@Override public void onClickNotify(int pos, View v) {
				SystemNotify systemNotify = mDatas.get(pos).getSystemNotify();
				if (mDatas.get(pos).getUnread() > 0) {
					SystemNotifyManager.setReadWithNotifyId(systemNotify.getNotifyId());
					mDatas.get(pos).setUnread(0);
					mAdapter.notifyItemChanged(pos);
				}
				SystemMessageAct.startAct(getContext(), systemNotify.getNotifyId(), systemNotify.getNotifyTitle());
			}

			@Override public void onClickChat(int pos, View v) {
				if (mDatas.get(pos).getConversation().isGroup()) {
					GroupChatActivity.startAct(getContext(), mDatas.get(pos).getConversation().conversationId());
				} else {
					ChatActivity.startAct(getContext(), mDatas.get(pos).getConversation().conversationId());
				}
			}
		});

		mAdapter.setOnLondClickListener(new ZPConversationAdapter.OnLongClickConversationListener() {
			@Override public void onLongClickNotify(int pos, View v) {
				final SystemNotify systemNotify = mDatas.get(pos).getSystemNotify();
				new AlertDialog.Builder(getContext()).setMessage(
					"是否删除" + systemNotify.getTitle() + "系统通知？")
					.setPositiveButton("确定", new DialogInterface.OnClickListener() {
						@Override public void onClick(DialogInterface dialogInterface, int i) {
							SystemNotifyManager.deleteByNotifyId(systemNotify.getNotifyId());
							loadNotifyList();
							dialogInterface.dismiss();
						}
					})
					.setNegativeButton("取消", new DialogInterface.OnClickListener() {
						@Override public void onClick(DialogInterface dialogInterface, int i) {
							dialogInterface.dismiss();
						}
					})
					.show();
			}

			@Override public void onLongClickChat(int pos, View v) {
				final EMConversation conversation = mDatas.get(pos).getConversation();
				if (conversation != null) {
					EaseUser easeUser = UserCacheManager.getEaseUser(conversation.conversationId());
					String msgString;
					if (easeUser != null) {
						msgString = "是否删除与" + easeUser.getNickname() + "的会话以及" + "清空该会话的聊天记录";
					} else {
						msgString = "是否删除与该联系人的会话以及清空该会话的聊天记录";
					}

					new AlertDialog.Builder(getContext()).setTitle("删除会话")
						.setMessage(msgString)
						.setNegativeButton("取消", null)
						.setPositiveButton("删除", new DialogInterface.OnClickListener() {
							@Override public void onClick(DialogInterface dialog, int which) {
								EMClient.getInstance()
									.chatManager()
									.deleteConversation(conversation.conversationId(), true);
								if (!isFragmentHidden) {
									refresh();
								}
							}
						})
						.show();
				}
			}
		});
	}

	private void jumpToCustomerService() {
		if (TextUtils.isEmpty(mCustomerId)) {
			showToast("无法获取客服信息，请下拉刷新~");
		} else {
			// check if logged in before
			if (ChatClient.getInstance().isLoggedInBefore()) {
				EMConversation customerConversation = EMClient.getInstance().chatManager().getConversation(mCustomerId);
				if (customerConversation != null) {
					customerConversation.markAllMessagesAsRead();
				}
				// logged in before
				Intent intent = new IntentBuilder(getContext()).setTargetClass(CustomerChatActivity.class)
					.setServiceIMNumber(mCustomerId)
					.setTitleName(getString(R.string.prompt_conversation_list_customer_service))
					.setShowUserNick(true)
					.build();
				startActivity(intent);
			} else {
				// not logged in
				showToast("当前尚未登录环信账号，\n请下拉刷新重新登录~");
			}
		}
	}

	/**
	 * 跳转到允许系统通知界面
	 */
	private void jumpToAllowNotify() {
		Uri packageURI = Uri.parse("package:" + getContext().getPackageName());

		Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
		startActivity(intent);
	}

	private void convertServiceData() {
		serviceData.clear();
		ZPConversation conversation = new ZPConversation();
		conversation.setType(ZPConversation.Type.SERVICE);
		conversation.setNickName(getString(R.string.prompt_conversation_list_customer_service));
		conversation.setLabel(getString(R.string.prompt_conversation_list_customer_service_tag));
		if (ChatClient.getInstance().isLoggedInBefore()) {
			if (!TextUtils.isEmpty(mCustomerId)) {
				EMConversation emConversation = EMClient.getInstance().chatManager().getConversation(mCustomerId);
				if (emConversation != null) {
					int unreadCount = emConversation.getUnreadMsgCount();
					conversation.setUnread(unreadCount);
					conversation.setConversation(emConversation);
				}
			}
		}
		serviceData.add(conversation);
		mergeData();
	}

	private void convertFriendData(List<Friend> list) {
		friendData.clear();
		ZPConversation conversation = new ZPConversation();
		conversation.setType(ZPConversation.Type.FRIENDS);
		conversation.setNickName(getString(R.string.prompt_conversation_list_my_friend));
		if (list == null || list.size() == 0) {
			conversation.setLatestMessage(getString(R.string.prompt_conversation_list_my_friend_none));
		} else {
			conversation.setLatestMessage(
				String.format(getString(R.string.prompt_conversation_list_my_friend_total), list.size()));
		}
		friendData.add(conversation);
		mergeData();
	}

	private void convertNotifyData(List<SystemNotify> list) {
		notifyData.clear();
		if (list != null) {
			for (SystemNotify notify : list) {
				ZPConversation conversation = new ZPConversation();
				conversation.setType(ZPConversation.Type.NOTIFY);
				conversation.setTimestamp(notify.getTimeStamp());
				conversation.setUnread(notify.getUnreadCount());
				conversation.setSystemNotify(notify);
				notifyData.add(conversation);
			}
		}
		mergeData();
	}

	private void convertChatData(List<EMConversation> emConversations) {
		chatData.clear();
		if (emConversations != null) {
			for (EMConversation conversation : emConversations) {
				List<String> need2Remove = new ArrayList<>();
				need2Remove.add("admin");
				need2Remove.add("gongxiangwangluo");
				need2Remove.add(mCustomerId);
				if (need2Remove.contains(conversation.conversationId())) {
					continue;
				}
				String fromEaseUsername = conversation.conversationId();
				String nickName = fromEaseUsername;
				String avatar = "";
				UserCacheInfo userInDB = UserCacheManager.get(fromEaseUsername);
				if (userInDB != null) {
					nickName = userInDB.getNickName();
					avatar = userInDB.getAvatarUrl();
				} else {
					if (conversation.getLastMessage() != null) {
						nickName = conversation.getLastMessage().getUserName();
					}
				}

				ZPConversation zpConversation = new ZPConversation();
				zpConversation.setType(ZPConversation.Type.CHAT);

				zpConversation.setNickName(nickName);
				zpConversation.setAvatar(avatar);
				zpConversation.setConversation(conversation);

				if (conversation.getLastMessage() != null) {
					zpConversation.setTimestamp(conversation.getLastMessage().getMsgTime());
				}
				zpConversation.setUnread(conversation.getUnreadMsgCount());
				chatData.add(zpConversation);
			}
		}
		mergeData();
	}

	private void sortConversation() {
		sortData.clear();
		// 按照最后一条时间降序排列
		sortData.addAll(notifyData);
		sortData.addAll(chatData);
		Collections.sort(sortData, new Comparator<ZPConversation>() {
			@Override public int compare(ZPConversation conversation1, ZPConversation conversation2) {
				// 降序排列
				return conversation1.getTimestamp() > conversation2.getTimestamp() ? -1
					: (conversation1.getTimestamp() < conversation2.getTimestamp() ? 1 : 0);
			}
		});
	}

	private static final String CHECK_OP_NO_THROW = "checkOpNoThrow";
	private static final String OP_POST_NOTIFICATION = "OP_POST_NOTIFICATION";

	@SuppressLint("NewApi") private boolean isNotifyEnabled() {
		AppOpsManager mAppOps = (AppOpsManager) getContext().getSystemService(Context.APP_OPS_SERVICE);
		ApplicationInfo appInfo = getContext().getApplicationInfo();
		String pkg = getContext().getApplicationContext().getPackageName();
		int uid = appInfo.uid;

		Class appOpsClass = null;
		boolean isOpen = false;
		try {
			appOpsClass = Class.forName(AppOpsManager.class.getName());
			Method checkOpNoThrowMethod = appOpsClass.getMethod(CHECK_OP_NO_THROW, Integer.TYPE, Integer.TYPE,
				String.class);
			Field opPostNotification = appOpsClass.getDeclaredField(OP_POST_NOTIFICATION);
			int value = (int) opPostNotification.get(Integer.class);
			isOpen = ((int) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return isOpen;
	}

	private void mergeData() {
		sortConversation();
		mDatas.clear();
		mDatas.addAll(serviceData);
		mDatas.addAll(friendData);
		mDatas.addAll(sortData);
		mAdapter.notifyDataSetChanged();
	}

	private void refresh() {

		requestService();
		requestMyFriends();
		loadNotifyList();
		loadConversationList();

		refreshUnreadCount();
		refreshNotifyTip();
		requestAllSilenceGroupIds();

		mSmartRefreshLayout.finishRefresh();
	}

	private void refreshAfterReceiveMessage() {
		loadNotifyList();
		loadConversationList();
		refreshUnreadCount();
	}

	private void refreshUnreadCount() {
		int unreadCount = getUnreadTotalCount();
		if (unReadMsgView != null) {
			if (unreadCount > 0) {
				unReadMsgView.setText(String.format("%1$d", unreadCount));
				unReadMsgView.setVisibility(View.VISIBLE);
			} else {
				unReadMsgView.setVisibility(View.GONE);
			}
		}
		// 桌面角标
		if (ShortcutBadger.isBadgeCounterSupported(getActivity())) {
			if (unreadCount > 0) {
				ShortcutBadger.applyCount(getActivity(), unreadCount);
			} else {
				ShortcutBadger.applyCount(getActivity(), 0);
			}
		}
	}

	private int getUnreadTotalCount() {
		int unreadCustomer = 0;
		int unreadChat = 0;
		if (!TextUtils.isEmpty(mCustomerId)) {
			if (EMClient.getInstance().isLoggedInBefore()) {
				EMConversation customerConversation =
					EMClient.getInstance().chatManager().getConversation(mCustomerId);

				if (customerConversation != null) {
					unreadCustomer = customerConversation.getUnreadMsgCount();
				}
			}
		}

		int unreadNotify = SystemNotifyManager.getUnreadCount();
		for (ZPConversation zpConversation : chatData) {
			EMConversation conversation = zpConversation.getConversation();
			if (conversation != null) {
				if (conversation.isGroup() && SilenceGroupHelper.isSilence(conversation.conversationId())) {
					continue;
				}
				unreadChat += conversation.getUnreadMsgCount();
			}
		}

		int unreadTotal = unreadCustomer + unreadNotify + unreadChat;
		return unreadTotal;
	}

	private void refreshNotifyTip() {
		if (isNotifyEnabled()) {
			layoutTip.setVisibility(View.GONE);
		} else {
			layoutTip.setVisibility(View.VISIBLE);
		}
	}

	private void requestService() {
		if (UserAccountManager.getInstance().getData() != null) {
			mCustomerService = UserAccountManager.getInstance().getData().getServicer();
		}
		if (mCustomerService == null) {
			App.getInstance()
				.getKuaiGeApi()
				.getIMEaseMobAccounts(RequestParameter.getIMEaseMobAccounts())
				.compose(App.getInstance().applySchedulers())
				.filter(new isFunc1Success(getContext()))
				.subscribe(new MySubscriber<EaseMobAccountInfo>() {
					@Override protected void onMyNext(EaseMobAccountInfo resultInfo) {
						if (resultInfo != null && resultInfo.getData() != null) {
							mCustomerService = resultInfo.getData().getServicer();
						}
						if (mCustomerService != null) {
							mCustomerId = mCustomerService.getEaseMobUserName();
						}
						if (getActivity() != null && isAdded()) {
							convertServiceData();
						}
					}

					@Override public void onError(Throwable e) {
						super.onError(e);
					}
				});
		}
		if (mCustomerService != null) {
			mCustomerId = mCustomerService.getEaseMobUserName();
		}
		convertServiceData();
	}

	private void requestMyFriends() {
		App.getInstance()
			.getKuaiGeApi()
			.listMineFriends(RequestParameter.listMineFriends("", 0))
			.compose(App.getInstance().applySchedulers())
			.filter(new isFunc1Success(getContext()))
			.subscribe(new MySubscriber<FriendInfo>() {
				@Override protected void onMyNext(FriendInfo friendInfo) {
					if (getActivity() != null && isAdded()) {
						if (friendInfo != null) {
							convertFriendData(friendInfo.getData());
						}
					}
				}

				@Override public void onError(Throwable e) {
					if (getActivity() != null && isAdded()) {
						super.onError(e);
						convertFriendData(null);
					}
				}
			});
	}

	private void loadNotifyList() {
		List<SystemNotify> cacheData = SystemNotifyManager.getSystemNotifyList();
		if (cacheData != null) {
			for (SystemNotify notify : cacheData) {
				int unreadCount = SystemNotifyManager.getUnreadCountByNotifyId(notify.getNotifyId());
				notify.setUnreadCount(unreadCount);
			}
		}
		convertNotifyData(cacheData);
	}

	private void loadConversationList() {
		Map<String, EMConversation> allConversations = EMClient.getInstance().chatManager().getAllConversations();
		if (allConversations != null) {
			List<EMConversation> emConversations = new ArrayList<EMConversation>();
			emConversations.addAll(allConversations.values());
			convertChatData(emConversations);
		} else {
			convertChatData(null);
		}
	}

	private void requestAllSilenceGroupIds() {
		App.getInstance().getKuaiGeApi().getShieldEasemobGroups(RequestParameter.getShieldEasemobGroups())
			.compose(App.getInstance().applySchedulers())
			.subscribe(new MySubscriber<BaseDataRequestInfo<List<String>>>() {
				@Override protected void onMyNext(BaseDataRequestInfo<List<String>> resultInfo) {
					if (resultInfo != null) {
						List<String> data = resultInfo.getData();
						if (data == null) {
							SilenceGroupManager.save(UserAccountManager.getInstance().getMobile(), "");
						} else {
							StringBuffer groupIds = new StringBuffer();
							for (int i = 0; i < data.size(); i++) {
								if (i > 0) {
									groupIds.append(",");
								}
								groupIds.append(data.get(i));
							}
							SilenceGroupManager.save(UserAccountManager.getInstance().getMobile(), groupIds.toString());
						}
					}
				}
			});
	}

	/**
	 * 检查登录信息
	 */
	private void checkLoginStatus() {
		ZPLog.getInstance().info("会话列表-->>请求后台，检查登录信息");
		JSONObject param = RequestParameter.checkLoginStatus();
		App.getInstance()
			.getKuaiGeApi()
			.checkLoginStatus(param)
			.compose(App.getInstance().applySchedulers())
			.filter(new isFunc1Success(getContext()))
			.subscribe(new MySubscriber<BaseResutInfo>() {

				@Override protected void onMyNext(BaseResutInfo baseResutInfo) {
					// 登录信息有效，重新登录环信
					ZPLog.getInstance().info("会话列表-->>请求后台返回结果，登录信息有效");
					loginEase();
				}
			});
	}

	/**
	 * 前置登录环信账号
	 */
	private void loginEase() {
		if (UserAccountManager.getInstance().getData() == null) {
			showToast("账号为空，登录失败");
		} else {
			// 获取环信账号信息
			String easeUsername = UserAccountManager.getInstance().getData().getEaseMobUserName();
			String easePassword = UserAccountManager.getInstance().getData().getEaseMobPassWord();

			if (!TextUtils.isEmpty(easeUsername) && !TextUtils.isEmpty(easePassword)) {
				// 判断登录状态
				if (ChatClient.getInstance().isLoggedInBefore()) {
					// 已经登录过一次了，需要先退出
					ZPLog.getInstance().info("会话列表-->>环信登录过，先执行退出操作");
					ChatClient.getInstance().logout(false, new Callback() {
						@Override public void onSuccess() {
							// 已经成功退出，开始登录环信
							ZPLog.getInstance().info("会话列表-->>成功退出环信，开始重新登录");
							ChatClient.getInstance().login(easeUsername, easePassword, mEaseLoginCallback);
						}

						@Override public void onError(int i, String s) {
							ZPLog.getInstance().info("会话列表-->>退出环信失败，尝试重新登录");
							ChatClient.getInstance().login(easeUsername, easePassword, mEaseLoginCallback);
						}

						@Override public void onProgress(int i, String s) {

						}
					});
				} else {
					ZPLog.getInstance().info("会话列表-->>环信账号没登录过，直接重新登录");
					ChatClient.getInstance().login(easeUsername, easePassword, mEaseLoginCallback);
				}
			}
		}
	}

	/**
	 * 环信回调
	 */
	private Callback mEaseLoginCallback = new Callback() {
		@Override public void onSuccess() {
			ZPLog.getInstance().info("会话列表-->>环信账号登录成功");
		}

		@Override public void onError(int i, String s) {
			StringBuffer sbf = new StringBuffer();
			sbf.append("当前页面：会话列表，");
			sbf.append("错误码 : ").append(i);
			sbf.append(", " + " 错误信息 : ").append(s);
			FeedbackManager.instance().feedback(sbf.toString(), "环信");
		}

		@Override public void onProgress(int i, String s) {

		}
	};

	@Subscribe(threadMode = ThreadMode.MAIN) public void onEventEMMessageRecived(EMMessageReceivedEvent event) {
		refreshAfterReceiveMessage();
	}

	@Subscribe(threadMode = ThreadMode.MAIN) public void onEventEMConnected(EMConnectedEvent event) {
		if (errorItemContainer != null) {
			errorItemContainer.setVisibility(View.GONE);
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN) public void onEventEMDisconnected(EMDisconnectedEvent event) {
		if (errorItemContainer != null) {
			errorItemContainer.setVisibility(View.VISIBLE);
		}
		if (NetUtil.isNetworkActive(getContext())) {
			//网络可用
			ZPLog.getInstance().info("会话列表-->>无法连接环信服务器，向APP后台检查登录信息");
			checkLoginStatus();
		} else {
			ZPLog.getInstance().info("会话列表-->>无法连接环信服务器，网络不可用");
		}
	}
}
