/*
 * Contract for a view that shows an empty-data state, with overloads for any mix of tip text,
 * drawable icon and DataEmptyView.Button, plus a background colour setter and hide.
 */
package com.fenremex.broker.rong.widget;

import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;

/**
 * 数据
 */
interface IDataEmptyView {
    void show();

    void show(@NonNull String tips);

    void show(@DrawableRes int icon);

    void show(String tips, @DrawableRes int icon);

    void show(DataEmptyView.Button button);

    void show(@NonNull String tips, DataEmptyView.Button button);

    void show(@DrawableRes int icon, DataEmptyView.Button button);

    void show(@NonNull String tips, @DrawableRes int icon, DataEmptyView.Button button);

    void setBgColor(@ColorRes int color);

    void hide();
}
