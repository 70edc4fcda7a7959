/*
 * Caches an inflated list-item layout and its child views so an adapter's getView can reuse rows.
 * The holder is stored as the root view's tag, get returns it again for a recycled row, and
 * getView looks each child id up once. The setters return the holder so calls can be chained.
 */
package com.fenremex.broker.rong.function.otherbase;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * CAdapter 的item缓存容器：item 布局挂在 convertView 的 tag 上复用，子View按id缓存
 */
public class ViewHolder {

    private final SparseArray<View> mViews = new SparseArray<>();
    private final View mConvertView;
    private int mPosition;

    private ViewHolder(Context context, ViewGroup parent, int layoutId, int position) {
        mPosition = position;
        mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // This tag is how get finds the holder again, so the root's tag must not be overwritten.
        mConvertView.setTag(this);
    }

    /**
     * convertView 为空时填充 layoutId 新建，否则取其上的 ViewHolder
     */
    public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        if (convertView == null) {
            return new ViewHolder(context, parent, layoutId, position);
        }
        ViewHolder holder = (ViewHolder) convertView.getTag();
        // A recycled row keeps its cached children and only takes the new position.
        holder.mPosition = position;
        return holder;
    }

    public View getConvertView() {
        return mConvertView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        // The first lookup of an id searches the layout; later lookups read the SparseArray.
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public ViewHolder setText(int viewId, CharSequence text) {
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }

    public ViewHolder setVisibility(int viewId) {
        getView(viewId).setVisibility(View.VISIBLE);
        return this;
    }

    public ViewHolder setVisibilityGone(int viewId) {
        getView(viewId).setVisibility(View.GONE);
        return this;
    }

    /**
     * 给 viewId 的View设置点击监听，并把 tag（如该行数据或位置）放在View的tag上供监听读取
     */
    public ViewHolder setOnClickTag(View.OnClickListener listener, int viewId, Object tag) {
        View view = getView(viewId);
        // The tag goes on the child view, leaving the root's holder tag intact, so viewId must not
        // be the root's own id.
        view.setTag(tag);
        view.setOnClickListener(listener);
        return this;
    }
}
