/*
 * Shows the empty result of an assessment. startAct opens it with no extras. onCreate sets the
 * title and fills the DataEmptyView with a tip, an empty-data icon and one button. That button and
 * the toolbar back button both just finish the activity, returning to whichever screen started it.
 */
package com.fenremex.broker.rong.function.business.smart.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.widget.DataEmptyView;
import com.fenremex.broker.rong.widget.swipeback.SwipeBackActivity;

/**
 * Result screen shown when an assessment matched no product; its button returns to the assessment.
 */
public class AssessEmptyResultAct extends SwipeBackActivity {

    @Bind(R.id.title)
    TextView tvTitle;
    @Bind(R.id.data_empty_view)
    DataEmptyView mDataEmptyView;

    public static void startAct(Context context) {
        Intent intent = new Intent(context, AssessEmptyResultAct.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_assess_empty_result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        tvTitle.setText(getString(R.string.title_activity_asset_result));
        // The button label offers a new assessment, but tapping it only finishes this screen,
        // which hands the user back to the previous one.
        mDataEmptyView.show(getString(R.string.prompt_asset_result_empty_tip), R.mipmap.icon_common_status_empty_data,
                new DataEmptyView.Button(getString(R.string.label_smart_match_reasset), new DataEmptyView.Button.OnButtonClickListener() {
                    @Override
                    public void onClick() {
                        finish();
                    }
                }));
    }

    /**
     * Called by the binder's debounced listener on the toolbar back button.
     */
    @OnClick(R.id.tool_bar_btn_back)
    public void onViewClicked() {
        finish();
    }
}
