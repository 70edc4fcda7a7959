/*
 * Three flags gate lazyLoad: isPrepared is set after view setup, isLoaded after the first load,
 * and isAlwaysLoad lifts the once-only limit. Every trigger, whether view creation, visible hint
 * or un-hiding, goes through tryLazyLoad.
 */
package com.fenremex.broker.rong.function.business.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;

/**
 * 懒加载的Fragment：布局创建后依次 initVar、initView、initEvent；
 * 第一次对用户可见时（ViewPager 选中或 show 出来）才调用 lazyLoad，setIsAlwaysLoad(true) 后每次可见都调用。
 * 是 BasePskFragment：子类把自己交给 isFunc1Success(BasePskFragment)，请求结束时由它关闭等待框
 */
public abstract class BaseLazyFragment extends BasePskFragment {

    /** 布局已创建 */
    private boolean isPrepared;
    /** 已加载过 */
    private boolean isLoaded;
    /** 每次可见都加载 */
    private boolean isAlwaysLoad;

    @Override
    protected View initRootView(LayoutInflater inflater) {
        // Inflated with a null parent, so the layout's root layout parameters are not applied.
        return inflater.inflate(getLayoutRes(), null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initVar();
        initView();
        initEvent();
        isPrepared = true;
        // setUserVisibleHint can arrive before the view exists, and that earlier attempt fails on
        // isPrepared; this call covers that case.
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
        // Resetting both flags means a recreated view, for example a page a ViewPager dropped,
        // loads again when it is next visible.
        isPrepared = false;
        isLoaded = false;
        // Closes the wait dialog so that a request still running when the view goes away does not
        // leave it showing.
        dismissWaitDialog();
    }

    private void tryLazyLoad() {
        // All four conditions must hold. isLoaded is set before lazyLoad runs, so a visibility
        // callback triggered during the load does not start a second load.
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

    protected abstract int getLayoutRes();

    /** 读取参数等，在 initView 之前 */
    protected abstract void initVar();

    protected abstract void initView();

    protected abstract void initEvent();

    /** 第一次可见时加载数据 */
    protected abstract void lazyLoad();
}
