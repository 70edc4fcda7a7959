/*
 * Contract for a view that shows loading, error states named 500, 404 and no-network, or a generic
 * error with optional tip text, icon and StatusView.Button, plus a background colour and hide.
 */
package com.fenremex.broker.rong.widget;

import android.support.annotation.DrawableRes;

/**
 * 数据视图
 */
interface IStatusView {
    void showLoading();

    void showError500(StatusView.Button button);

    void showError404(StatusView.Button button);

    void showErrorNoNetwork(StatusView.Button button);

    void showError(StatusView.Button.OnClickListener onClickListener);

    void showError(StatusView.Button button);

    void showError(String tips, StatusView.Button button);

    void showError(String tips, @DrawableRes int errorIcon, StatusView.Button button);

    void showError(@DrawableRes int errorIcon, StatusView.Button button);

    void setErrorBgColor(int bgColor);

    void hide();
}
