package com.fenremex.broker.rong.function.business.base;

import android.support.v7.app.AppCompatActivity;

/**
 * 所有界面的基础Activity；BasePskActivity 与地图类界面继承它，Fragment 以它为宿主（见 BasePskFragment.mAct）
 */
public class BaseActivity extends AppCompatActivity {
}
