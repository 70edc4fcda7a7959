/*
 * Shows a read-only list of smart-match conditions passed in through the launching intent.
 * startAct puts the list in the intent, and onCreate sets the title and then runs initVar,
 * initView and registerListener in that order. initVar reads the list and splits it by match type
 * into three group lists. initView then shows either the empty view or, for each of the base,
 * asset and credit groups, a title row followed by one row per condition. The back button finishes
 * the activity.
 */
package com.fenremex.broker.rong.function.business.smart.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.request.bean.SmartMatch;
import com.fenremex.broker.rong.widget.DataEmptyView;
import com.fenremex.broker.rong.widget.swipeback.SwipeBackActivity;

import java.util.ArrayList;
import java.util.List;

public class SmartMatchOptionActivity extends SwipeBackActivity {

    @Bind(R.id.title)
    TextView textTitle;
    @Bind(R.id.layout_scroll_view_container)
    LinearLayout layoutScrollViewContainer;
    @Bind(R.id.data_empty_view)
    DataEmptyView mEmptyView;

    /**
     * Full list from the intent; it stays null when no extra was passed.
     */
    private ArrayList<SmartMatch> mMatches;
    //匹配条件分类集合
    private List<SmartMatch> baseMatches;
    private List<SmartMatch> assetMatches;
    private List<SmartMatch> creditMatches;

    private static final String EXTRA_MATCHES = "extra_matches";

    /**
     * A null list is left out of the intent, which later makes initView show the empty view.
     */
    public static void startAct(Context context, ArrayList<SmartMatch> matches) {
        Intent intent = new Intent(context, SmartMatchOptionActivity.class);
        if (matches != null) {
            intent.putExtra(EXTRA_MATCHES, matches);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_smart_match_option;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        textTitle.setText(getString(R.string.title_activity_smart_match_option));
        // initVar must run before initView, because initView reads the three group lists that sort
        // fills.
        initVar();
        initView();
        registerListener();
    }

    private void initVar() {
        mMatches = getIntent().getParcelableArrayListExtra(EXTRA_MATCHES);
        baseMatches = new ArrayList<>();
        assetMatches = new ArrayList<>();
        creditMatches = new ArrayList<>();
        sort();
    }

    private void initView() {
        // The empty check looks at the whole list. If every entry has a type other than 0, 1 or 2,
        // the empty view stays hidden and only the three group titles appear.
        if (mMatches == null || mMatches.size() == 0) {
            mEmptyView.show();
            return;
        }
        mEmptyView.hide();

        //移除所有View
        layoutScrollViewContainer.removeAllViews();
        //基本条件
        createOptionTitle(getString(R.string.prompt_smart_match_type_base));
        // Each group title is added even when its list is empty, so an empty group shows a heading
        // with no rows under it.
        createOptionItem(baseMatches);

        //资产条件
        createOptionTitle(getString(R.string.prompt_smart_match_type_asset));
        createOptionItem(assetMatches);

        //征信条件
        createOptionTitle(getString(R.string.prompt_smart_match_type_credit));
        createOptionItem(creditMatches);

    }

    private void registerListener() {
    }

    //数据排序
    private void sort() {
        if (mMatches != null) {
            for (SmartMatch match : mMatches) {
                // Type 0 goes to base, 1 to asset and 2 to credit; any other value is dropped and
                // never displayed.
                int matchType = match.getMatchType();
                switch (matchType) {
                    case 0:
                        baseMatches.add(match);
                        break;
                    case 1:
                        assetMatches.add(match);
                        break;
                    case 2:
                        creditMatches.add(match);
                        break;
                }
            }
        }
    }

    //创建标题
    private void createOptionTitle(String title) {
        // Inflating with attachToRoot false gives the row layout params from the container, and
        // addView then attaches it.
        View view = LayoutInflater.from(this).inflate(R.layout.item_smart_match_option_title,
                layoutScrollViewContainer, false);
        TextView tvOptionTitle = (TextView) view.findViewById(R.id.text_option_title);
        tvOptionTitle.setText(title);
        layoutScrollViewContainer.addView(view);
    }

    //创建子条目
    private void createOptionItem(List<SmartMatch> matches) {
        if (matches != null) {
            // count is 1-based, so it equals matches.size() only on the last row. For three
            // conditions, the third row's divider is set GONE and the first two keep theirs.
            int count = 0;
            for (SmartMatch match : matches) {
                count++;
                View view = LayoutInflater.from(this).inflate(R.layout.item_smart_match_option_content,
                        layoutScrollViewContainer, false);
                TextView tvPromptOptionName = (TextView) view.findViewById(R.id.prompt_option_name);
                TextView tvOptionValue = (TextView) view.findViewById(R.id.text_option_value);
                View divider = view.findViewById(R.id.v_divider);
                tvPromptOptionName.setText(match.getMatchName());
                tvOptionValue.setText(match.getMatchValue());
                if (count == matches.size()) {
                    divider.setVisibility(View.GONE);
                }
                layoutScrollViewContainer.addView(view);
            }
        }
    }

    @OnClick(R.id.tool_bar_btn_back)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tool_bar_btn_back:
                finish();
                break;
        }
    }

}
