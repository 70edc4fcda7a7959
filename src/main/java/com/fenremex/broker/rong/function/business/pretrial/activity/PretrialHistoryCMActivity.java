/*
 * Hosts a history-mode PretrialSummaryCMFragment under a titled toolbar and forwards the search
 * box text to it. onCreate runs initView before registerListener, because the text watcher calls
 * mFragment and needs it already created. The back button finishes the activity.
 */
package com.fenremex.broker.rong.function.business.pretrial.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.business.pretrial.fragment.PretrialSummaryCMFragment;
import com.fenremex.broker.rong.widget.ClearEditText;
import com.fenremex.broker.rong.widget.swipeback.SwipeBackActivity;

/**
 * 注释：贷款经理预审历史记录界面
 */

public class PretrialHistoryCMActivity extends SwipeBackActivity {

    @Bind(R.id.title)
    TextView textTitle;
    @Bind(R.id.v_divider)
    View vDivider;
    @Bind(R.id.et_search)
    ClearEditText etSearch;
    /**
     * Created in initView and placed into fl_container; the search watcher calls search on it.
     */
    PretrialSummaryCMFragment mFragment;

    public static void startAct(Context context) {
        Intent intent = new Intent(context, PretrialHistoryCMActivity.class);
        context.startActivity(intent);
    }

    @Override
    @OnClick({R.id.tool_bar_btn_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tool_bar_btn_back:
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_pretrial_history_cm;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run first, so that mFragment exists before any text change can reach it.
        initView();
        registerListener();
    }

    private void initView() {
        textTitle.setText(getString(R.string.title_activity_pretrial_history_cm));
        vDivider.setVisibility(View.GONE);
        mFragment = PretrialSummaryCMFragment.createHistory();
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, mFragment).commit();
    }

    private void registerListener() {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override public void afterTextChanged(Editable s) {
                // Each edit passes the trimmed text to the fragment's search, so spaces at either
                // end do not change the query.
                String searchText = etSearch.getText().toString().trim();
                mFragment.search(searchText);
                mFragment.search(searchText);
            }
        });
    }
}
