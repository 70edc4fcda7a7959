/*
 * Base dialog fragment that fixes a lifecycle order for subclasses. initVar runs in onCreate once
 * the no-title style is set. Each time the view is built, the layout is inflated and passed to
 * findView, and only then does setupView fill it. Subclasses implement the click listener for the
 * views they wire up.
 */
package com.fenremex.broker.rong.function.business.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenremex.broker.rong.R;

/**
 * 对话框Fragment的基类：无标题、透明背景；创建时 initVar，视图建好后 findView、setupView
 */
public abstract class BaseDialogFragment extends DialogFragment implements View.OnClickListener {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run before the dialog is created, and onCreate guarantees that order.
        setStyle(STYLE_NO_TITLE, R.style.dialog);
        initVar();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passes false for attachToRoot because the dialog attaches the returned view itself.
        View rootView = inflater.inflate(getLayoutRes(), container, false);
        findView(rootView);
        setupView();
        return rootView;
    }

    /** 布局id */
    protected abstract int getLayoutRes();

    /** 读取参数 */
    protected abstract void initVar();

    /** 查找控件、设置监听 */
    protected abstract void findView(View rootView);

    /** 把数据显示到控件上 */
    protected abstract void setupView();
}
