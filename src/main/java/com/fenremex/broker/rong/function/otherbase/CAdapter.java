/*
 * Base for list adapters that bind a list of items to views through a ViewHolder. getView asks
 * getAdapterHolder for a holder, which uses either the single layoutId or the layout a
 * MultiItemTypeSupport picks per item, then calls the subclass's convert to fill it. Count, item,
 * type and layout lookups all read the same mDatas list, and refresh swaps that list before
 * notifying.
 */
package com.fenremex.broker.rong.function.otherbase;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.fenremex.broker.rong.App;

import java.util.ArrayList;
import java.util.List;

/**
 * BaseAdapter的封装
 */
public abstract class CAdapter<T> extends BaseAdapter {
    /**
     * Starts empty, so a null list passed to a constructor still gives a count of 0.
     */
    protected List<T> mDatas = new ArrayList<T>();
    protected Context context;// 上下文管理对象
    protected int layoutId;// 布局id
    protected LayoutInflater mInflater;// 布局填充器
    protected MultiItemTypeSupport<T> mMultiItemSupport;// 多布局支持对象
    protected Activity mAct;
    protected List<ViewGroup> mAllChildView;
    protected App mApp;
    protected Fragment fm;
    /**
     * 所有的Item是否可点击
     */
    protected boolean isCheckEnabled = true;

    /**
     * Casting the application context to App throws ClassCastException if the application is of
     * another class.
     */
    public CAdapter(Activity pAct, List<T> pDatas, int pLayoutId,
                    MultiItemTypeSupport<T> itemSupport) {
        this.mAct = pAct;
        this.mApp = (App) pAct.getApplicationContext();
        context = pAct;
        if (pDatas != null) {
            this.mDatas = pDatas;
        }
        layoutId = pLayoutId;
        mMultiItemSupport = itemSupport;
    }

    /**
     * @param itemSupport 多布局支持对象
     */
    public CAdapter(Context pContext, List<T> pDatas, int pLayoutId,
                    MultiItemTypeSupport<T> itemSupport) {
        context = pContext;
        this.mApp = (App) pContext.getApplicationContext();
        if (pDatas != null) {
            this.mDatas = pDatas;
        }
        layoutId = pLayoutId;
        mMultiItemSupport = itemSupport;
    }

    /**
     * @param itemSupport 多布局支持对象
     */
    public CAdapter(Context pContext, List<T> pDatas,
                    MultiItemTypeSupport<T> itemSupport) {
        // This constructor leaves layoutId at 0 and mApp null, so layouts have to come from
        // itemSupport.
        context = pContext;
        if (pDatas != null) {
            this.mDatas = pDatas;
        }
        mMultiItemSupport = itemSupport;
    }

    /**
     * @param itemSupport 多布局支持对象
     */
    public CAdapter(Fragment pFragment, List<T> pDatas, int pLayoutId,
                    MultiItemTypeSupport<T> itemSupport) {
        this.fm = pFragment;
        // If the fragment has no activity yet, the next line throws NullPointerException.
        context = pFragment.getActivity();
        this.mApp = (App) pFragment.getActivity().getApplicationContext();
        if (pDatas != null) {
            this.mDatas = pDatas;
        }
        layoutId = pLayoutId;
        mMultiItemSupport = itemSupport;
    }

    public void setAllItemCheckEnabled(boolean isEnable) {
        isCheckEnabled = isEnable;
    }

    @Override
    public int getCount() {
        return mDatas != null ? mDatas.size() : 0;
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Without support there are two types, matching the 0 and 1 from getItemViewType; with
        // support one extra type is counted, so 3 support types give 4.
        return (mMultiItemSupport != null) ? mMultiItemSupport.getViewTypeCount() + 1
                : 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Without support, positions past the list end get type 0 and others 1; with support the
        // item itself is fetched, so the position must be inside the list.
        int type = (mMultiItemSupport == null) ? ((position >= mDatas.size()) ? 0
                : 1) : mMultiItemSupport.getItemViewType(position,
                mDatas.get(position));
        return type;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = getAdapterHolder(position, convertView, parent);
        convert(holder, getItem(position), position);
        return holder.getConvertView();
    }

    @Override
    public boolean isEnabled(int position) {
        // Gives the same answer for every position, as set by setAllItemCheckEnabled.
        return isCheckEnabled;
    }

    /**
     * 获取ViewHolder缓存容器
     */
    public ViewHolder getAdapterHolder(int position, View convertView,
                                       ViewGroup parent) {
        ViewHolder holder = null;
        if (mMultiItemSupport != null)
            holder = ViewHolder.get(context, convertView, parent,
                    mMultiItemSupport.getLayoutId(position, mDatas.get(position)),
                    position);
        else
            holder = ViewHolder.get(context, convertView, parent, layoutId,
                    position);
        return holder;
    }

    /**
     * 依据传入的参数(适配器的数据源)转化为视图显示到客户端
     */
    public abstract void convert(ViewHolder holder, T pItem, int position);

    /**
     * 客户端数据刷新,只需要传递数据源即可
     */
    public void refresh(List<T> pDatas) {
        // The list reference is replaced rather than copied, so later changes to pDatas show after
        // the next notify.
        mDatas = pDatas;
        notifyDataSetChanged();
    }

}
