/*
 * Shows the locally cached system notification groups, each with its unread count, and lets the
 * user open, mark read or delete them. requestData reloads the shared data list from
 * SystemNotifyManager. It runs at start, on pull-to-refresh and after a delete, so the screen
 * matches the cache after each of these. A tap clears the row's unread count in the cache and in
 * memory before opening SystemMessageAct, and a long press asks for confirmation before deleting
 * the group. The layout comes from getLayoutResID, not from a setContentView call here.
 */
package com.fenremex.broker.rong.function.external.easemob.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.business.notification.activity.SystemMessageAct;
import com.fenremex.broker.rong.function.external.easemob.adapter.SystemNotificationAdapter;
import com.fenremex.broker.rong.function.external.easemob.cache.manager.SystemNotifyManager;
import com.fenremex.broker.rong.request.bean.SystemNotify;
import com.fenremex.broker.rong.widget.swipeback.SwipeBackActivity;

import java.util.ArrayList;
import java.util.List;

public class SystemNotificationActivity extends SwipeBackActivity {

    /**
     * Shared with the adapter and cleared and refilled in place by requestData, so the adapter
     * never needs a new list.
     */
    private List<SystemNotify> data;
    private SystemNotificationAdapter adapter;
    private SystemNotificationAdapter.OnItemClickListener listener;
    private LinearLayoutManager manager;

    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.empty_tip)
    TextView emptyTip;

    @OnClick(R.id.tool_bar_btn_back)
    public void clickLeft() {
        finish();
    }

    public static void startAct(Context context) {
        Intent intent = new Intent(context, SystemNotificationActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        title.setText(getString(R.string.title_activity_system_notification));

        data = new ArrayList<>();
        listener = new SystemNotificationAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(int position) {
                // Only rows with unread messages touch the cache, and then only that row is
                // redrawn. The detail screen opens either way with the group's id and title.
                if (data.get(position).getUnreadCount() != 0) {
                    SystemNotifyManager.setReadWithNotifyId(data.get(position).getNotifyId());
                    data.get(position).setUnreadCount(0);
                    adapter.notifyItemChanged(position);
                }
                SystemMessageAct.startAct(
                        SystemNotificationActivity.this,
                        data.get(position).getNotifyId(),
                        data.get(position).getNotifyTitle());
            }

            @Override
            public void onItemLongClickListener(final int position) {
                // position is final, so the confirm callback deletes the group that was
                // long-pressed. The list is then reloaded from the cache instead of removing the
                // row locally.
                new AlertDialog.Builder(SystemNotificationActivity.this)
                        .setMessage("是否删除" + data.get(position).getTitle() + "系统通知？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                SystemNotifyManager.deleteByNotifyId(data.get(position).getNotifyId());
                                requestData();
                                dialogInterface.dismiss();
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        }).show();
            }
        };
        adapter = new SystemNotificationAdapter(this, data, listener);
        manager = new LinearLayoutManager(this);
        // Runs before the adapter is attached, so the list is already filled when the first layout
        // pass shows it.
        requestData();

        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);

        //set refresh listener
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestData();
            }
        });
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_system_notification;
    }


    /**
     * The cache is read synchronously, so the wait dialog is shown and dismissed within this one
     * call.
     */
    private void requestData() {
        showWaitDialog();

        data.clear();
        List<SystemNotify> cacheData = SystemNotifyManager.getSystemNotifyList();
        if (cacheData != null && cacheData.size() > 0) {
            // Unread counts are looked up per group id and written onto the cached objects before
            // they are added. For example, three groups mean three count lookups.
            for (int i = 0; i < cacheData.size(); i++) {
                SystemNotify systemNotify = cacheData.get(i);
                int unreadCount = SystemNotifyManager.getUnreadCountByNotifyId(systemNotify.getNotifyId());
                systemNotify.setUnreadCount(unreadCount);
            }
            data.addAll(cacheData);
            emptyTip.setVisibility(View.GONE);
            refreshLayout.setRefreshing(false);
        } else {
            // A null or empty cache leaves data empty and shows the tip instead.
            emptyTip.setVisibility(View.VISIBLE);
            refreshLayout.setRefreshing(false);
        }
        // Called in both branches, so an emptied list is also redrawn.
        adapter.notifyDataSetChanged();

        dismissWaitDialog();
    }
}
