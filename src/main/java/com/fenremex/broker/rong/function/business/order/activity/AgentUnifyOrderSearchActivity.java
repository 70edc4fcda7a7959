/*
 * Searches orders as the user types. onCreate creates one list fragment, puts it in the container,
 * focuses the search box and asks for the keyboard. After each edit, the trimmed text is passed to
 * that fragment's search. finish is overridden to hide the keyboard first, both for the cancel
 * action and for any other path that calls finish.
 */
package com.fenremex.broker.rong.function.business.order.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.business.order.fragment.AgentUnifyOrderListFrg460;
import com.fenremex.broker.rong.widget.ClearEditText;
import com.fenremex.broker.rong.widget.swipeback.SwipeBackActivity;

public class AgentUnifyOrderSearchActivity extends SwipeBackActivity {

    @Bind(R.id.et_search)
    ClearEditText etSearch;
    @Bind(R.id.ab_action)
    TextView abAction;
    @Bind(R.id.fl_unify_search_container)
    FrameLayout flUnifySearchContainer;

    /**
     * Created in initVar before initView places it in the container; the text watcher still checks
     * it for null.
     */
    private AgentUnifyOrderListFrg460 unifyOrderListFragment;

    public static void startAct(Context context) {
        Intent intent = new Intent(context, AgentUnifyOrderSearchActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_unify_order_search;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initVar();
        initView();
        initEvent();
    }

    @Override
    public void finish() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The window token comes from the focused view, so with no focus there is no keyboard
        // window to hide.
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        super.finish();
    }

    private void initVar() {
        unifyOrderListFragment = AgentUnifyOrderListFrg460.createFrg(5);
    }

    private void initView() {
        abAction.setText("取消");
        abAction.setVisibility(View.VISIBLE);
        etSearch.setHint("搜索订单号或贷款人");
        // replace ensures this fragment is the only one in the container.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_unify_search_container, unifyOrderListFragment)
                .commit();
        etSearch.requestFocus();
        // Together with requestFocus above, this makes the keyboard appear as the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    private void initEvent() {
        abAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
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
                // Every edit triggers a search, including clearing the box. Blank or all-space
                // input is passed as an empty string.
                String keyWordString = etSearch.getText().toString().trim();
                if (unifyOrderListFragment != null)
                    unifyOrderListFragment.search(keyWordString);
            }
        });
    }
}
