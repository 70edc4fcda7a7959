package com.fenremex.broker.rong.function.business.base;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.utils.ToastUtil;

/**
 * 懒加载的Fragment：布局创建后依次 initVar、initView、initEvent；
 * 第一次对用户可见时（ViewPager 选中或 show 出来）才调用 lazyLoad，setIsAlwaysLoad(true) 后每次可见都调用。
 * 是 BasePskFragment：子类把自己交给 isFunc1Success(BasePskFragment)，请求结束时由它关闭等待框
 */
public abstract class BaseLazyFragment extends BasePskFragment {

    /** 宿主 Activity（onAttach 时取得） */
    protected Activity mAct;

    protected View mRootView;

    private com.fenremex.broker.rong.widget.BaseDialog waitDialog;

    /** 布局已创建 */
    private boolean isPrepared;
    /** 已加载过 */
    private boolean isLoaded;
    /** 每次可见都加载 */
    private boolean isAlwaysLoad;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mAct = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(getLayoutRes(), container, false);
        ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    protected View initRootView(LayoutInflater inflater) {
        return inflater.inflate(getLayoutRes(), null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initVar();
        initView();
        initEvent();
        isPrepared = true;
        tryLazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            tryLazyLoad();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            tryLazyLoad();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isPrepared = false;
        dismissWaitDialog();
    }

    private void tryLazyLoad() {
        if (isPrepared && getUserVisibleHint() && !isHidden() && (!isLoaded || isAlwaysLoad)) {
            isLoaded = true;
            lazyLoad();
        }
    }

    /**
     * true：每次可见都调用 lazyLoad；false（默认）：只在第一次可见时调用
     */
    public void setIsAlwaysLoad(boolean isAlwaysLoad) {
        this.isAlwaysLoad = isAlwaysLoad;
    }

    public void showToast(String text) {
        ToastUtil.toast(text);
    }

    /**
     * 显示等待框（返回键不能关闭，直到 dismissWaitDialog）
     */
    public void showWaitDialog() {
        if (mAct == null) {
            return;
        }
        if (waitDialog == null) {
            waitDialog = new com.fenremex.broker.rong.widget.BaseDialog(mAct);
        }
        waitDialog.setContentView(R.layout.dialog_progress);
        waitDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return true;
            }
        });
        waitDialog.show();
    }

    public void dismissWaitDialog() {
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
    }

    protected abstract int getLayoutRes();

    /** 读取参数等，在 initView 之前 */
    protected abstract void initVar();

    protected abstract void initView();

    protected abstract void initEvent();

    /** 第一次可见时加载数据 */
    protected abstract void lazyLoad();
}
