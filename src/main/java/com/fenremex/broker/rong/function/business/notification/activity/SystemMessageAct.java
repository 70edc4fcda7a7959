/*
 * Lists the stored system notifications for one notify id. onCreate reads the id and title from
 * the Intent, marks that id as read in SystemNotifyManager, then calls loadData to fill the shared
 * mData list that the adapter displays. A tap sends the item to openHook, which may open a web
 * page or NotificationActivity. A long press asks for confirmation, deletes the item through the
 * manager and reloads the whole list instead of removing one row.
 */
package com.fenremex.broker.rong.function.business.notification.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.business.notification.adapter.SystemMessageAdapter;
import com.fenremex.broker.rong.function.business.notification.constant.NotifyHookConstant;
import com.fenremex.broker.rong.function.business.web.WebActivity;
import com.fenremex.broker.rong.function.external.easemob.activity.NotificationActivity;
import com.fenremex.broker.rong.function.external.easemob.cache.manager.SystemNotifyManager;
import com.fenremex.broker.rong.function.external.easemob.util.EMExtParser;
import com.fenremex.broker.rong.request.bean.SystemNotify;
import com.fenremex.broker.rong.utils.EMessageExtraUtils;
import com.fenremex.broker.rong.widget.swipeback.SwipeBackActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 某一类系统通知的消息列表：打开即标为已读；带跳转动作的消息点击后打开对应页面，长按可删除
 */
public class SystemMessageAct extends SwipeBackActivity {

    /**
     * Intent keys written by startAct and read back in onCreate.
     */
    private static final String EXTRA_NOTIFY_ID = "extra_notify_id";
    private static final String EXTRA_NOTIFY_TITLE = "extra_notify_title";

    /**
     * 0 when the launching Intent carries no id.
     */
    private int mNotifyId;
    /**
     * This is the same list object given to the adapter; loadData clears and refills it in place
     * so the adapter keeps seeing it.
     */
    private List<SystemNotify> mData;
    private SystemMessageAdapter mAdapter;
    private TextView mEmptyTip;

    public static void startAct(Context context, int notifyId, String notifyTitle) {
        Intent intent = new Intent(context, SystemMessageAct.class);
        intent.putExtra(EXTRA_NOTIFY_ID, notifyId);
        intent.putExtra(EXTRA_NOTIFY_TITLE, notifyTitle);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_system_message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mNotifyId = getIntent().getIntExtra(EXTRA_NOTIFY_ID, 0);
        String title = getIntent().getStringExtra(EXTRA_NOTIFY_TITLE);
        ((TextView) findViewById(R.id.title)).setText(TextUtils.isEmpty(title)
                ? getString(R.string.title_activity_system_notification) : title);
        findViewById(R.id.tool_bar_btn_back).setOnClickListener(this);
        mEmptyTip = (TextView) findViewById(R.id.empty_tip);

        // The list must exist before the adapter is built, because the adapter receives this
        // reference.
        mData = new ArrayList<>();
        mAdapter = new SystemMessageAdapter(this, mData, new SystemMessageAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(int position) {
                // position indexes mData directly, which matches the rows shown because the
                // adapter uses the same list.
                openHook(mData.get(position));
            }

            @Override
            public void onItemLongClickListener(final int position) {
                new AlertDialog.Builder(SystemMessageAct.this)
                        .setMessage(R.string.system_message_delete)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // The item is looked up when the user confirms. The list is then
                                // reloaded from storage rather than edited locally.
                                SystemNotifyManager.deleteNotify(mData.get(position));
                                loadData();
                                dialogInterface.dismiss();
                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();
            }
        });
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);

        // Opening the screen marks this notify id as read; this happens only in onCreate, not on
        // later reloads.
        SystemNotifyManager.setReadWithNotifyId(mNotifyId);
        loadData();
    }

    @Override
    public void onClick(View v) {
        // The parent handler runs first for every click; only the back button is handled here.
        super.onClick(v);
        if (v.getId() == R.id.tool_bar_btn_back) {
            finish();
        }
    }

    private void loadData() {
        mData.clear();
        // Rebuilds mData from SystemNotifyManager on each call. A null result is treated as an
        // empty list and shows the empty tip.
        List<SystemNotify> list = SystemNotifyManager.getListByNotifyId(mNotifyId);
        if (list != null) {
            mData.addAll(list);
        }
        mEmptyTip.setVisibility(mData.isEmpty() ? View.VISIBLE : View.GONE);
        // A full refresh is used because a reload can change any row, including after a deletion.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 只有列在 NotifyHookConstant.getSystemMessageHooks 的动作才跳转（与"立即查看"一致）：
     * 链接打开网页，其余交给 NotificationActivity 分发
     */
    private void openHook(SystemNotify notify) {
        String ext = notify.getExt();
        String action = EMExtParser.getNotifyAction(ext);
        // Any action not in that list makes the tap do nothing.
        if (!Arrays.asList(NotifyHookConstant.getSystemMessageHooks()).contains(action)) {
            return;
        }
        if (TextUtils.equals(NotifyHookConstant.LINK, action)) {
            // A link action with an empty link also does nothing.
            if (!TextUtils.isEmpty(notify.getLink())) {
                WebActivity.startNormal(this, notify.getTitle(), notify.getLink());
            }
        } else {
            Intent intent = new Intent(this, NotificationActivity.class);
            // The raw ext string is passed on unparsed under EXTRA_KEY.
            intent.putExtra(EMessageExtraUtils.EXTRA_KEY, ext);
            startActivity(intent);
        }
    }
}
