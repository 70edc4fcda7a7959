/*
 * Gives each mortgage step screen the shared layout activity_mortgage and five step-marker fields.
 * The fields are package-private because the generated binder in this package writes them
 * directly.
 */
package com.fenremex.broker.rong.function.business.property.mortgage;

import android.widget.TextView;

import butterknife.Bind;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.widget.swipeback.SwipeBackActivity;

/**
 * 抵押流程各步的基础界面：共用布局 activity_mortgage，顶部五个步骤标记 one…five 由各步着色
 */
public abstract class MortgageBaseActivity extends SwipeBackActivity {
    @Bind(R.id.one)
    TextView one;
    @Bind(R.id.two)
    TextView two;
    @Bind(R.id.three)
    TextView three;
    @Bind(R.id.four)
    TextView four;
    @Bind(R.id.five)
    TextView five;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_mortgage;
    }
}
