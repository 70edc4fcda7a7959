/*
 * Loads a list of friends from the server, filtered by the search field's text and by a sort type
 * chosen from a popup, and shows it in a RecyclerView whose rows open a chat or dial the friend's
 * mobile number. onCreate runs initVar, initView, registerListener and firstLoad in that order,
 * because the view setup and listeners use objects built in initVar. Every reload goes through
 * refresh, then requestData, then updateUI, which refills the shared mFriends list. The adapter,
 * section decoration, index map and click handlers all read that list by position. Under the
 * default sort the list is sorted by pinyin here and gets section headers plus a side letter
 * index; other sorts keep the received order and hide both.
 */
package com.fenremex.broker.rong.function.business.partner.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.cpiz.android.bubbleview.BubbleLinearLayout;
import com.cpiz.android.bubbleview.BubblePopupWindow;
import com.cpiz.android.bubbleview.BubbleStyle;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.fenremex.broker.rong.App;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.business.common.pinyinsort.PinyinComparator;
import com.fenremex.broker.rong.function.business.partner.adapter.FriendListAdapter;
import com.fenremex.broker.rong.function.external.easemob.activity.ChatActivity;
import com.fenremex.broker.rong.request.RequestParameter;
import com.fenremex.broker.rong.request.bean.Friend;
import com.fenremex.broker.rong.request.bean.FriendInfo;
import com.fenremex.broker.rong.request.rxandroid.MySubscriber;
import com.fenremex.broker.rong.request.rxandroid.isFunc1Success;
import com.fenremex.broker.rong.utils.DensityUtils;
import com.fenremex.broker.rong.utils.keyboard.callback.IkeyBoardCallback;
import com.fenremex.broker.rong.utils.keyboard.core.KeyBoardEventBus;
import com.fenremex.broker.rong.utils.os.CallSmsHelper;
import com.fenremex.broker.rong.widget.ClearEditText;
import com.fenremex.broker.rong.widget.DataEmptyView;
import com.fenremex.broker.rong.widget.OKIndexView;
import com.fenremex.broker.rong.widget.StatusView;
import com.fenremex.broker.rong.widget.indexBar.decoration.GroupListener;
import com.fenremex.broker.rong.widget.indexBar.decoration.SectionDecoration;
import com.fenremex.broker.rong.widget.supertextview.SuperTextView;
import com.fenremex.broker.rong.widget.swipeback.SwipeBackActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的好友列表
 */

public class MyFriendListAct extends SwipeBackActivity implements IkeyBoardCallback {

    @Bind(R.id.title) TextView textTitle;
    @Bind(R.id.ab_action) TextView textAction;
    @Bind(R.id.v_divider) View vDividerOfTitleBar;
    @Bind(R.id.et_search) ClearEditText etSearch;
    @Bind(R.id.smart_refresh_layout) SmartRefreshLayout mSmartRefreshLayout;
    @Bind(R.id.rv_friend) RecyclerView rvFriend;
    @Bind(R.id.index_view) OKIndexView mIndexView;
    @Bind(R.id.stv_hint_text) SuperTextView stvHintText;
    @Bind(R.id.data_empty_view) DataEmptyView mDataEmptyView;
    @Bind(R.id.status_view) StatusView mStatusView;

    /**
     * 记录键盘是否正在打开状态
     */
    private boolean isKeyboardOpening;
    /**
     * Kept in a field so the index listener can call scrollToPositionWithOffset on it directly.
     */
    private LinearLayoutManager mLayoutManager;
    private FriendListAdapter mAdapter;
    //数据集
    private List<Friend> mFriends;
    /**
     * Draws a group header named by each row's pinyin. It is built once in initVar and added to or
     * removed from rvFriend as the sort type changes.
     */
    private SectionDecoration mDecoration;
    //标识是否已添加过分类装饰
    private boolean hasAddDecoration;
    //key: A,B,C...,value:在列表中第一次出现的位置
    private Map<String, Integer> mIndexMap = new HashMap<>();

    /**
     * Opens this screen with an intent carrying no extras; the list itself is fetched in onCreate.
     */
    public static void startAct(Context context) {
        Intent intent = new Intent(context, MyFriendListAct.class);
        context.startActivity(intent);
    }

    /**
     * Both ids are wired by the generated binder. Back closes the screen, and the action button
     * opens the sort popup.
     */
    @OnClick({R.id.ab_action, R.id.tool_bar_btn_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tool_bar_btn_back:
                finish();
                break;
            case R.id.ab_action:
                showActionPopWindow();
                break;
        }
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_my_friend_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration happens before any view setup. The matching unregister is in onDestroy, so
        // pausing to open chat or the dialer keeps the keyboard callbacks registered.
        KeyBoardEventBus.getDefault().register(this);
        initVar();
        initView();
        registerListener();
        firstLoad();
    }

    @Override
    protected void onDestroy() {
        KeyBoardEventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    //region IkeyBoardCallback methods……
    /**
     * 软键盘打开事件
     */
    @Override
    public void onKeyBoardShow() {
        // Only records the state; onKeyBoardHidden reads it so focus is moved only after an open
        // was seen.
        isKeyboardOpening = true;
    }

    /**
     * 软键盘关闭事件
     */
    @Override
    public void onKeyBoardHidden() {
        // A hide event without a preceding show does nothing. Resetting the flag means each open
        // leads to at most one focus request on the window's root view.
        if (isKeyboardOpening) {
            isKeyboardOpening = false;
            //自动获取焦点
            getWindow().getDecorView().getRootView().requestFocus();
        }
    }
    //endregion

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * These codes are passed unchanged to the request in requestData. SORT_BY_DEFAULT (-1) is also
     * the only value under which updateUI sorts locally and shows the index and section headers.
     */
    private final int SORT_BY_DEFAULT = -1;
    private final int SORT_BY_JOIN = 0; //加入时间
    private final int SORT_BY_ORDER = 1; //成交单数
    private final int SORT_BY_INVITE = 2; //邀请新用户数量
    /**
     * Starts at the default and is changed only by the popup items. It is kept across later
     * refreshes, including those caused by typing a search.
     */
    private int sortType = SORT_BY_DEFAULT;
    //region private methods……
    private void initVar() {
        mFriends = new ArrayList<>();
        mAdapter = new FriendListAdapter(this, mFriends);
        mLayoutManager = new LinearLayoutManager(this);
        // The callback reads mFriends at the given position, so the headers rely on mFriends being
        // in the same order as the rows shown. updateUI refills that list in place before
        // notifying the adapter.
        mDecoration = new SectionDecoration(new GroupListener() {
            @Override
            public String getGroupName(int position) {
                String groupName = mFriends.get(position).getPinyin();
                return groupName;
            }
        });
        // Sizes are converted from dp to pixels so headers keep their size across screen
        // densities.
        mDecoration.setTextSize(DensityUtils.dp2px(15));
        mDecoration.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
        mDecoration.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        mDecoration.setHeight(DensityUtils.dp2px(20));
        mDecoration.setPaddingLeft(DensityUtils.dp2px(16));
    }

    private void initView() {
        // Depends on initVar having created mLayoutManager and mAdapter. The title-bar divider is
        // hidden and the action button is relabelled as the sort trigger.
        textTitle.setText(getString(R.string.title_activity_my_friend_list));

        textAction.setText("排序");
        textAction.setVisibility(View.VISIBLE);

        vDividerOfTitleBar.setVisibility(View.GONE);

        rvFriend.setLayoutManager(mLayoutManager);
        rvFriend.setAdapter(mAdapter);
    }

    private void registerListener() {
        // Pull-to-refresh and the popup's autoRefresh(0) both arrive here, reloading with the
        // current keyword and sortType.
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refresh();
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                refresh();
            }
        });
        mAdapter.setOnItemClickListener(new FriendListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos, View v) {
                // A row tap and the chat button both open a chat using the friend's
                // getEaseMobUserName value.
                String easeName = mFriends.get(pos).getEaseMobUserName();
                ChatActivity.startAct(MyFriendListAct.this, easeName);
            }

            @Override
            public void onCall(int pos, View v) {
                String mobile = mFriends.get(pos).getMobile();
                // An empty or null mobile shows a toast instead of dialling.
                if (TextUtils.isEmpty(mobile)) {
                    showToast("手机号码为空");
                } else {
                    CallSmsHelper.getInstance().call(MyFriendListAct.this, mobile);
                }
            }

            @Override
            public void onChat(int pos, View v) {
                String easeName = mFriends.get(pos).getEaseMobUserName();
                ChatActivity.startAct(MyFriendListAct.this, easeName);
            }
        });
        mIndexView.addOnSelectedListener(new OKIndexView.OnSelectedListener() {
            @Override
            public void onSelected(String text, int position, boolean dismissHint) {
                // When dismissHint is set, the floating letter hint is hidden. Otherwise the list
                // jumps to the first row for the chosen text, taken from mIndexMap built in
                // getIndexData, and that text is shown in the hint. Example: with pinyins A, A, B,
                // selecting B scrolls row 2 to the top with offset 0.
                if (dismissHint) {
                    stvHintText.setVisibility(View.GONE);
                } else {
                    int positionTo = mIndexMap.get(text);
                    if (positionTo >= 0) {
                        if (position < mFriends.size()) {
                            mLayoutManager.scrollToPositionWithOffset(positionTo, 0);
                        }
                    }
                    stvHintText.setText(text);
                    stvHintText.setVisibility(View.VISIBLE);
                }
            }
        });
        rvFriend.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                if (manager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) manager;
                    int firstItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                    if (firstItemPosition >= 0) {
                        if (firstItemPosition < mFriends.size()) {
                            String pinyin = mFriends.get(firstItemPosition).getPinyin();
                            mIndexView.setSelectedText(pinyin);
                        }
                    }
                }
            }
        });
    }

    private String getKeyword() {
        // Trimmed, so a search of only spaces sends an empty keyword.
        return etSearch.getText().toString().trim();
    }

    /**
     * Created on the first tap of the action button and reused afterwards; the item listeners
     * dismiss it through this field.
     */
    private BubblePopupWindow bubbleWindow;

    private void showActionPopWindow() {
        // The first call builds the popup; later calls only show the existing one again, arrowed
        // under textAction.
        if (bubbleWindow == null) {
            FrameLayout rootView = (FrameLayout) LayoutInflater.from(this).inflate(R.layout.popup_window_my_friend_sort, null);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.width = DensityUtils.dp2px(96);
            rootView.setLayoutParams(lp);
            BubbleLinearLayout bubbleLinearLayout = (BubbleLinearLayout) rootView.findViewById(R.id.bubble_linear_layout);

            //排序-默认
            rootView.findViewById(R.id.item_default).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // All four items follow the same steps: dismiss, store the sort type, show the
                    // wait dialog, then start a refresh. The wait dialog is closed in
                    // requestData's callbacks.
                    bubbleWindow.dismiss();
                    sortType = SORT_BY_DEFAULT;
                    showWaitDialog();
                    mSmartRefreshLayout.autoRefresh(0);
                }
            });
            //排序-加入时间
            rootView.findViewById(R.id.item_join_time).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bubbleWindow.dismiss();
                    sortType = SORT_BY_JOIN;
                    showWaitDialog();
                    mSmartRefreshLayout.autoRefresh(0);
                }
            });
            //排序-成交单数
            rootView.findViewById(R.id.item_order).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bubbleWindow.dismiss();
                    sortType = SORT_BY_ORDER;
                    showWaitDialog();
                    mSmartRefreshLayout.autoRefresh(0);
                }
            });
            //排序-邀请新用户数量
            rootView.findViewById(R.id.item_invite).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bubbleWindow.dismiss();
                    sortType = SORT_BY_INVITE;
                    showWaitDialog();
                    mSmartRefreshLayout.autoRefresh(0);
                }
            });
            bubbleWindow = new BubblePopupWindow(rootView, bubbleLinearLayout);
            // The popup closes on a touch inside or outside it.
            bubbleWindow.setCancelOnTouch(true);
            bubbleWindow.setCancelOnTouchOutside(true);
            bubbleWindow.setCancelOnLater(0);

        }
        bubbleWindow.showArrowTo(textAction, BubbleStyle.ArrowDirection.Up);
    }

    /**
     * A null list counts as empty: mFriends is cleared, and the empty view is shown when nothing
     * remains. hasAddDecoration keeps the add and remove calls paired, so the decoration is never
     * added twice or removed when absent.
     */
    private void updateUI(List<Friend> list) {
        mFriends.clear();
        if (list != null) {
            mFriends.addAll(list);
        }
        if (mFriends.size() == 0) {
            mDataEmptyView.show();
        } else {
            mDataEmptyView.hide();
        }
        if (sortType == SORT_BY_DEFAULT) {
            // The sort must happen before getIndexData, which relies on equal pinyins being
            // adjacent.
            Collections.sort(mFriends, new PinyinComparator());
            if (!hasAddDecoration) {
                hasAddDecoration = true;
                rvFriend.addItemDecoration(mDecoration);
            }
            mIndexView.setTextList(getIndexData(mFriends));
            mIndexView.setVisibility(View.VISIBLE);
        } else {
            if (hasAddDecoration) {
                hasAddDecoration = false;
                rvFriend.removeItemDecoration(mDecoration);
            }
            mIndexView.setVisibility(View.GONE);
        }
        // Called last, after any sort, so rows are drawn in their final order.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Walks the list once and keeps the first position of each pinyin, both in the returned list
     * and in mIndexMap. Example: pinyins A, A, B, D give the list [A, B, D] and the map {A=0, B=2,
     * D=3}. The map is cleared first so positions from an earlier load do not survive.
     */
    private List<String> getIndexData(@NonNull List<Friend> friends) {
        List<String> list = new ArrayList<>();
        mIndexMap.clear();
        for (int i = 0; i < friends.size(); i++) {
            String pinyin = friends.get(i).getPinyin();
            if (!mIndexMap.containsKey(pinyin)) {
                list.add(pinyin);
                mIndexMap.put(pinyin, i);
            }
        }
        return list;
    }

    /**
     * Used at start-up and by the error view's retry button; it shows the loading state before
     * requesting.
     */
    private void firstLoad() {
        mStatusView.showLoading();
        refresh();
    }

    private void refresh() {
        String keyword = getKeyword();
        requestData(keyword);
    }

    /**
     * Builds the parameters from the keyword and sortType and calls the API on schedulers supplied
     * by App. Responses rejected by isFunc1Success never reach onMyNext.
     */
    private void requestData(String keyWord) {
        JSONObject params = RequestParameter.listMineFriends(keyWord, sortType);
        App.getInstance().getKuaiGeApi()
                .listMineFriends(params)
                .compose(App.getInstance().<FriendInfo>applySchedulers())
                .filter(new isFunc1Success(this))
                .subscribe(new MySubscriber<FriendInfo>() {
                    @Override
                    protected void onMyNext(FriendInfo resultInfo) {
                        // The wait dialog, status view and refresh indicators are all cleared
                        // before the body is read, so any delivered result ends the loading
                        // states. A null result shows the error view instead of updating the list.
                        dismissWaitDialog();
                        mStatusView.hide();
                        mSmartRefreshLayout.finishRefresh();
                        mSmartRefreshLayout.finishLoadmore();
                        if(resultInfo==null){
                            showErrorView();
                        }else{
                            updateUI(resultInfo.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the error view is shown and mFriends keeps its previous
                        // contents.
                        super.onError(e);
                        dismissWaitDialog();
                        showErrorView();
                        mSmartRefreshLayout.finishRefresh();
                        mSmartRefreshLayout.finishLoadmore();
                    }
                });
    }

    private void showErrorView() {
        // The retry button calls firstLoad, which shows loading again and requests with the
        // current keyword and sortType.
        mStatusView.showError(new StatusView.Button.OnClickListener() {
            @Override
            public void onClick() {
                firstLoad();
            }
        });
    }
    //endregion
}
