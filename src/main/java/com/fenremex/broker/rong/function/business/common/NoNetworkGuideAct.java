/*
 * Shows a fixed help screen for a missing network connection, launched through startAct. onCreate
 * sets the title and makes the refresh layout a scroll container that only bounces. It then bolds
 * set phrases in the three text views. boldText searches each view's current text, so a phrase is
 * bolded only where the layout text already contains it.
 */
package com.fenremex.broker.rong.function.business.common;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.widget.swipeback.SwipeBackActivity;

public class NoNetworkGuideAct extends SwipeBackActivity {

    @Bind(R.id.smart_refresh_layout)
    SmartRefreshLayout srlNoNetwork;
    @Bind(R.id.title)
    TextView tvTitle;
    @Bind(R.id.tv_text_01)
    TextView tvText01;
    @Bind(R.id.tv_text_02)
    TextView tvText02;
    @Bind(R.id.tv_text_03)
    TextView tvText03;

    @Override
    @OnClick({R.id.tool_bar_btn_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tool_bar_btn_back:
                finish();
                break;
        }
    }

    public static void startAct(Context context) {
        Intent intent = new Intent(context, NoNetworkGuideAct.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.act_no_network_guide;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        String title   = getString(R.string.title_activity_no_network_guide);
        tvTitle.setText(title);
        // Refresh and load-more are off while over-scroll drag and bounce stay on, so the page can
        // be pulled and springs back without ever starting a reload.
        srlNoNetwork.setEnableRefresh(false);
        srlNoNetwork.setEnableLoadmore(false);
        srlNoNetwork.setEnableOverScrollDrag(true);
        srlNoNetwork.setEnableOverScrollBounce(true);
        String text01 = "无线局域网设置";
        boldText(tvText01,text01);
        String text02 = "移动网络";
        boldText(tvText02, text02);
        // Each call rebuilds from the view's current styled text, so calling boldText twice on
        // tvText02 leaves both phrases bold rather than only the last one.
        text02 = "停机";
        boldText(tvText02, text02);
        String text03 = "无线局域网热点";
        boldText(tvText03, text03);
        text03 = "互联网";
        boldText(tvText03, text03);
        text03 = "热点";
        boldText(tvText03, text03);
        text03 = "访问互联网";
        boldText(tvText03, text03);
    }

     /**
      * Bolds every non-overlapping occurrence of boldText. For example, a two-character phrase
      * found at index 4 gets a span from 4 to 6, and the search resumes at 6. A null view or an
      * empty phrase returns with nothing changed.
      */
     private void boldText(TextView tvIp, String boldText) {
        if (tvIp == null || TextUtils.isEmpty(boldText)) {
            return;
        }
        String text = tvIp.getText().toString().trim();
        // Built from getText() rather than the plain string, so the spans already on the view are
        // copied over and kept.
        SpannableString s = new SpannableString(tvIp.getText());
        int index = text.indexOf(boldText);
        while (index >= 0) {
            s.setSpan(new StyleSpan(Typeface.BOLD), index, index + boldText.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            index = text.indexOf(boldText, index + boldText.length());
        }
        tvIp.setText(s);
    }

}
