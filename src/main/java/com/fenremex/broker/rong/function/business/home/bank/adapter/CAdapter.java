/*
 * Base ListView adapter that keeps a list of items and leaves only the filling of each row to
 * subclasses, through convert. Row views come from ViewHolder.get. The layout id is the fixed
 * layoutId, or, when a MultiItemTypeSupport is given, a per-item layout from that support, which
 * also decides the view types. getView gets the holder, passes it and the item to convert, and
 * returns the holder's view.
 */
package com.fenremex.broker.rong.function.business.home.bank.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.fenremex.broker.rong.App;
import com.fenremex.broker.rong.function.otherbase.MultiItemTypeSupport;
import com.fenremex.broker.rong.function.otherbase.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class CAdapter<T> extends BaseAdapter {
    protected Context context;
    /**
     * The list starts empty, so a null datas argument in any constructor still leaves a usable
     * list.
     */
    protected List<T> mDatas = new ArrayList<T>();
    protected int layoutId;
    protected LayoutInflater mInflater;
    protected boolean isCheckEnabled = true;
    protected List<ViewGroup> mAllChildView;
    protected App mApp;
    protected MultiItemTypeSupport<T> mMultiItemSupport;
    protected Fragment fm;
    protected Activity mAct;

    public CAdapter(Activity activity, List<T> datas, int layoutId, MultiItemTypeSupport<T> multiItemSupport) {
        this.mAct = activity;
        this.mApp = (App) activity.getApplicationContext();
        this.context = activity;
        if (datas != null) {
            this.mDatas = datas;
        }
        this.layoutId = layoutId;
        this.mMultiItemSupport = multiItemSupport;
    }

    public CAdapter(Context context, List<T> datas, int layoutId, MultiItemTypeSupport<T> multiItemSupport) {
        this.context = context;
        this.mApp = (App) context.getApplicationContext();
        if (datas != null) {
            this.mDatas = datas;
        }
        this.layoutId = layoutId;
        this.mMultiItemSupport = multiItemSupport;
    }

    /**
     * This constructor sets neither layoutId nor mApp, so it only suits adapters whose layouts all
     * come from multiItemSupport.
     */
    public CAdapter(Context context, List<T> datas, MultiItemTypeSupport<T> multiItemSupport) {
        this.context = context;
        if (datas != null) {
            this.mDatas = datas;
        }
        this.mMultiItemSupport = multiItemSupport;
    }

    public CAdapter(Fragment fm, List<T> data, int layoutId, MultiItemTypeSupport<T> multiItemSupport) {
        this.fm = fm;
        this.context = fm.getActivity();
        this.mApp = (App) fm.getActivity().getApplicationContext();
        if (data != null) {
            this.mDatas = data;
        }
        this.layoutId = layoutId;
        this.mMultiItemSupport = multiItemSupport;
    }

    public void setAllItemCheckEnabled(boolean mIsCheckEnabled) {
        this.isCheckEnabled = mIsCheckEnabled;
    }

    @Override
    public int getCount() {
        return mDatas != null ? mDatas.size() : 0;
    }

    @Override
    public T getItem(int pos) {
        return mDatas.get(pos);
    }

    @Override
    public long getItemId(int pos) {
        return pos;
    }

    @Override
    public int getViewTypeCount() {
        // Reports one more type than the support declares. Without a support it reports two types,
        // which matches the 0 and 1 values returned below.
        return mMultiItemSupport != null ? mMultiItemSupport.getViewTypeCount() + 1 : 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Without a support, positions inside the list get type 1 and any position at or past the
        // end gets type 0. With 3 items, positions 0 to 2 all map to 1.
        return mMultiItemSupport != null ? mMultiItemSupport.getItemViewType(position, mDatas.get(position)) :
                (position >= mDatas.size() ? 0 : 1);
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = getAdapterHolder(pos, convertView, parent);
        // The holder comes first because convert writes into its views. The item is read with
        // getItem at the same position.
        convert(viewHolder, getItem(pos), pos);
        return viewHolder.getConvertView();
    }

    @Override
    public boolean isEnabled(int pos) {
        // All rows share this one flag, so setAllItemCheckEnabled(false) makes every row
        // unclickable.
        return isCheckEnabled;
    }

    public ViewHolder getAdapterHolder(int pos, View convertView, ViewGroup parent) {
        return mMultiItemSupport != null ?
                ViewHolder.get(context, convertView, parent, mMultiItemSupport.getLayoutId(pos, mDatas.get(pos)), pos) :
                ViewHolder.get(context, convertView, parent, layoutId, pos);
    }

    public abstract void convert(ViewHolder viewHolder, T item, int pos);

    public void refresh(List<T> list) {
        // Keeps the given list itself rather than a copy. A null list makes getCount return 0.
        mDatas = list;
        notifyDataSetChanged();
    }
}
