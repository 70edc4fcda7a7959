package com.fenremex.broker.rong.function.otherbase;

/**
 * Item类型的布局支持
 */
public interface MultiItemTypeSupport<T> {
    /**
     * 多的布局的数量
     */
    public int getViewTypeCount();

    /**
     * 对应的位置获取布局的item类型
     */
    public int getItemViewType(int position, T t);

    /**
     * 对应位置的布局id
     */
    public int getLayoutId(int position, T t);
}
