/*
 * Hosts a one-to-one customer-service chat. onCreate reads the service account and title from the
 * extras set by IntentBuilder and sets up the toolbar. If no account was given, it closes with a
 * toast. Otherwise it adds a MyChatFragment for that account, unless the activity is being
 * restored.
 */
package com.fenremex.broker.rong.function.external.easemob.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.hyphenate.helpdesk.easeui.util.IntentBuilder;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.external.easemob.fragment.MyChatFragment;
import com.fenremex.broker.rong.widget.swipeback.SwipeBackActivity;

/**
 * 在线客服：由 IntentBuilder 打开，和客服环信账号单聊
 */
public class CustomerChatActivity extends SwipeBackActivity {

    private String mServiceIMNumber; // 客服环信账号

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_customer_chat;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mServiceIMNumber = getIntent().getStringExtra(IntentBuilder.EXTRA_SERVICE_IM_NUMBER);
        String titleName = getIntent().getStringExtra(IntentBuilder.EXTRA_TITLE_NAME);

        TextView tvTitle = (TextView) findViewById(R.id.title);
        // Falls back to the default customer-service title when no title extra was passed.
        tvTitle.setText(TextUtils.isEmpty(titleName) ? getString(R.string.prompt_conversation_list_customer_service) : titleName);
        tvTitle.setTextColor(ContextCompat.getColor(this, R.color.color_3a3a3a));
        findViewById(R.id.tool_bar_btn_back).setOnClickListener(this);

        // Without an account there is nobody to chat with, so the screen closes right after the
        // toast.
        if (TextUtils.isEmpty(mServiceIMNumber)) {
            showToast(getString(R.string.chat_tip_no_service));
            finish();
            return;
        }

        // On restore, the fragment manager re-creates the earlier fragment itself, so adding
        // another here would stack two chat fragments.
        if (savedInstanceState != null) {
            return;
        }
        MyChatFragment chatFragment = new MyChatFragment();
        Bundle args = new Bundle();
        args.putString("userId", mServiceIMNumber);
        chatFragment.setArguments(args);
        getSupportFragmentManager().beginTransaction().add(R.id.fl_chat_container, chatFragment, "EaseChatFragment").commit();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tool_bar_btn_back) {
            finish();
        }
    }
}
