/*
 * Screen that shows the conversation list. It sets the title text and shows the divider under the
 * title bar. On a first launch it places a conversation list fragment, one without its own
 * toolbar, into the container. The back button closes the screen.
 */
package com.fenremex.broker.rong.function.external.easemob.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.external.easemob.fragment.ZPConversationListFrg;
import com.fenremex.broker.rong.widget.swipeback.SwipeBackActivity;

public class ChatListAct extends SwipeBackActivity {

    @Bind(R.id.title)
    TextView       title;
    @Bind(R.id.v_divider)
    View           dividerOfTitleBar;
    @Bind(R.id.container)
    FrameLayout    container;

    /**
     * Set only by initView, so it stays null when the activity is recreated from saved state.
     */
    protected ZPConversationListFrg listFragment = null;

    @OnClick(R.id.tool_bar_btn_back)
    public void onClick() {
        finish();
    }

    public static void startAct(Context ctx){
        Intent intent = new Intent(ctx , ChatListAct.class);
        ctx.startActivity(intent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The title and divider are used right after this call, so the base class must have set up
        // the layout and bound the views by then.
        super.onCreate(savedInstanceState);
        title.setText(getString(R.string.title_activity_chat_list));
        dividerOfTitleBar.setVisibility(View.VISIBLE);
        // On recreation the fragment manager restores the earlier fragment itself, so adding one
        // here again would put a second list in the container.
        if (savedInstanceState == null) {
            initView();
        }
    }



    @Override
    protected int getLayoutResID() {
        return R.layout.activity_chat_list;
    }

    private void initView() {
        listFragment = ZPConversationListFrg.createFrgWithoutToolbar();
        getSupportFragmentManager().
                beginTransaction().
                add(R.id.container, listFragment).
                commit();
    }
}
