/*
 * Declares a swipe-back activity whose only member overrides the layout-resource hook.
 */
package com.fenremex.broker.rong.function.business.reward.activity;

import com.fenremex.broker.rong.widget.swipeback.SwipeBackActivity;

public class RewardRecordActivity extends SwipeBackActivity {

    @Override
    protected int getLayoutResID() {
        return 0;
    }
}
