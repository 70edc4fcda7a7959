/*
 * Abstract base screen that connects a ListView to an optional pull-to-refresh frame and a
 * "loading" footer, and pages through data as the user scrolls. A subclass builds its views in
 * afterView and calls one of the initListView overloads. A pull on the frame goes through
 * checkCanDoRefresh and onRefreshBegin to the subclass's onRefresh. When scrolling stops near the
 * bottom, checkIsEnd decides between showing the footer spinner and calling onLoadMore, or ending
 * the list. The isLoading flag links the two sides: scrolling sets it, and refreshComplete or
 * onLoadComplete must clear it before the next page can load.
 */
package com.fenremex.broker.rong.function.business.home.estatetools.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.business.home.bank.adapter.CAdapter;
import com.fenremex.broker.rong.widget.CustomPtrHeader;
import com.fenremex.broker.rong.widget.swipeback.SwipeBackActivity;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/**
 * T is the row type held by the CAdapter; the class acts as the frame's PtrHandler and as the
 * list's scroll listener.
 */
public abstract class ABasePtrListActivity<T> extends SwipeBackActivity implements PtrHandler, AbsListView.OnScrollListener{

    /** 数据list*/
    protected ListView mListView;
    /** 数据adapter*/
    protected CAdapter<T> mAdapter;
    protected SimpleAdapter mSimAdapter;

    /** 底部加载布局*/
    protected FrameLayout footerView;
    /** 提示信息控件 */
    private TextView footerText;
    /**
     * Spinner inside the footer, shown while a page loads and hidden once a final text is set.
     */
    private View progressWheel;
    /** 刷新头*/
    CustomPtrHeader header;
    /** 是否是最后一条 */
    private boolean mLastItemVisible;
    private boolean mFirstItemVisible;
    /**
     * Set before onLoadMore and cleared only by onLoadComplete, so if a subclass never reports
     * completion, no further page is requested.
     */
    private boolean isLoading;
    private boolean isEnd;
    /**
     * When true, removeFooterViewWhenEnd detaches the footer instead of showing the "no more"
     * text.
     */
    protected boolean isRemoveFooterWhenEnd;

    /**
     * Not changed in this class; subclasses keep them, and refreshComplete reads currPage.
     */
    public int currPage = 0;
    public int pageSize = PAGE_SIZE;

    /** 下拉刷新视图*/
    private PtrClassicFrameLayout mPtrFrameLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Subclass setup runs only after the superclass onCreate has returned.
        afterView();
    }

    /** 做分配任务操作，如：initView(), initData()...*/
    public abstract void afterView();

    /** 下拉刷新方法*/
    public abstract void onRefresh(PtrFrameLayout ptrFrameLayout);

    /** 上拉加载方法*/
    public abstract void onLoadMore();

    /**
     * The footer starts GONE, so nothing shows until a load starts or the end text is set;
     * mListView must already be assigned or the footer is never attached.
     */
    public void initFooterView(){
        footerView = (FrameLayout) View.inflate(mAct, R.layout.footer_loading_view, null);
        footerView.setVisibility(View.GONE);
        footerText = (TextView) footerView.findViewById(R.id.footer_text);
        progressWheel = footerView.findViewById(R.id.pull_to_refresh_progress);
        if(mListView != null){
            // Passing false for isSelectable keeps taps on the footer from reaching item click
            // handling; it is added before setAdapter, which older Android versions require.
            mListView.addFooterView(footerView, null, false);
        }
    }

    /**
     * <pre> 初始化列表
     * @param lv 列表控件 必须传入
     * @param adapter
     */
    public void initListView(PtrClassicFrameLayout mPtrFrameLayout, ListView lv, CAdapter<T> adapter){

        mListView = lv;
        mAdapter = adapter;
        mListView.setOnScrollListener(this);
        //处理底部
        initFooterView();
        mListView.setAdapter(adapter);
        if(mPtrFrameLayout != null){
            LinearLayout header = (LinearLayout) View.inflate(mAct, R.layout.header_loading_view, null);
            // Only this overload gives the header full width and wrap-content height.
            PtrFrameLayout.LayoutParams lp = new PtrFrameLayout.LayoutParams(PtrFrameLayout.LayoutParams.MATCH_PARENT, PtrFrameLayout.LayoutParams.WRAP_CONTENT);
            header.setLayoutParams(lp);
            mPtrFrameLayout.setHeaderView(header);
            mPtrFrameLayout.setPtrHandler(this);
            // The frame is stored so refreshComplete() can stop the header.
            this.mPtrFrameLayout = mPtrFrameLayout;
        }
    }

    /**
     * With isFooterView false, footerView stays null unless it was set earlier, and
     * onScrollStateChanged then never triggers load-more.
     */
    public void initListView(PtrClassicFrameLayout mPtrFrameLayout, ListView lv, CAdapter<T> adapter,boolean isFooterView){

        mListView = lv;
        mAdapter = adapter;
        mListView.setOnScrollListener(this);
        //处理底部
        if(isFooterView)initFooterView();
        mListView.setAdapter(adapter);
        if(mPtrFrameLayout != null){
            LinearLayout header = (LinearLayout) View.inflate(mAct, R.layout.header_loading_view, null);
            mPtrFrameLayout.setHeaderView(header);
            mPtrFrameLayout.setPtrHandler(this);
            this.mPtrFrameLayout = mPtrFrameLayout;
        }
    }

    /**
     * No adapter field is stored here, so paging checks read the count through
     * mListView.getAdapter().
     */
    public void initListView(PtrClassicFrameLayout mPtrFrameLayout, ListView lv, SimpleAdapter adapter) {

        mListView = lv;
        mListView.setOnScrollListener(this);
        //处理底部
        initFooterView();
        mListView.setAdapter(adapter);
        if(mPtrFrameLayout != null){
            LinearLayout header = (LinearLayout) View.inflate(mAct, R.layout.header_loading_view, null);
            mPtrFrameLayout.setHeaderView(header);
            mPtrFrameLayout.setPtrHandler(this);
            this.mPtrFrameLayout = mPtrFrameLayout;
        }
    }

    /**
     * 当更新数据完成后的通知所用方法
     */
    public void refreshComplete(){
        // The header stops first and then isLoading is cleared, so the next scroll to the bottom
        // can load again.
        if(mPtrFrameLayout != null) mPtrFrameLayout.refreshComplete();
        onLoadComplete();
        // Skipped when mAdapter is unset, as with the SimpleAdapter overload. "No more" is shown only when
        // currPage is exactly 10 and there are at most 10 rows.
        if(mAdapter != null && mAdapter.getCount() <= 10 && currPage == 10){
            updateFooterTextAndhideLoad("没有更多了");
        }
    }

    public void onLoadComplete(){
        isLoading = false;
    }

    public boolean isHasFooterView(){
        // Counts any footer on the list, not only footerView.
        return mListView != null && mListView.getFooterViewsCount() > 0;
    }

    /**
     * 更新footer提示信息
     */
    public void updateFooterTipText(String text){
        // Needs initFooterView to have run, because footerView and progressWheel are used
        // directly.
        if(footerView.getVisibility() != View.VISIBLE){
            footerView.setVisibility(View.VISIBLE);
        }
        progressWheel.setVisibility(View.VISIBLE);
        if(footerText != null && text != null){
            footerText.setText(text);
        }
    }

    /**
     * 更新footer文本和隐藏加载圈同时作用
     * @param text
     */
    public void updateFooterTextAndhideLoad(String text){
        if(footerView.getVisibility() != View.VISIBLE){
            footerView.setVisibility(View.VISIBLE);
        }
        // The spinner is hidden and isDataNull is cleared only when both the text and its TextView
        // exist.
        if(footerText != null && text != null){
            footerText.setText(text);
            isDataNull = false;
            progressWheel.setVisibility(View.GONE);
        }
    }

    /** 检测是否加载完毕 */
    public boolean checkIsEnd(){
        // With footers attached, the list's adapter count includes them, so one is subtracted;
        // headers are not. Example: 20 rows plus the footer gives 21, then 20; that is a whole
        // number of pages, so more is loaded. 25 rows gives a remainder of 5, which means the end.
        int count = mListView.getAdapter().getCount() - (isHasFooterView() ? 1 : 0);
        return count < PAGE_SIZE || count % PAGE_SIZE != 0;
    }

    public void removeFooterViewWhenEnd(){
        if(isRemoveFooterWhenEnd && isHasFooterView()){
            //当到底部时，并为显示listView footerView时才移除
            mListView.removeFooterView(footerView);
        }else{
            //总数据不少于一页时显示没有更多
            if(mListView.getAdapter().getCount() >= PAGE_SIZE){
                footerView.setVisibility(View.VISIBLE);
                updateFooterTextAndhideLoad("没有更多了");
            }
        }
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Delegates to getIsRefresh so subclasses can override the pull rule.
        return getIsRefresh(frame, content, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
        onRefresh(ptrFrameLayout);
    }

    public boolean getIsRefresh(PtrFrameLayout frame, View content, View header){
        // The default rule allows a pull only when the content is scrolled to its top.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int state) {
        if(footerView != null){
            // Acts only once scrolling has stopped, with the bottom in view and no load pending.
            if (state == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && mLastItemVisible && !isLoading) {
                // 最后一条
                if(!checkIsEnd()){//加载下一页
                    // 更新footerview的文本
                    updateFooterTipText(getString(R.string.view_loading));
                    //调用子类的加载数据方法
                    isLoading = true;
                    onLoadMore();
                }else{
                    //移除FooterView
                    removeFooterViewWhenEnd();
                }
            } else if (state == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && mFirstItemVisible) {
                // 第一条，目前不做过滤

            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // True when the last visible index reaches within two items of the end. Example: total 12,
        // first 5, visible 5 gives 10 >= 10.
        mLastItemVisible = (totalItemCount > 0) && (firstVisibleItem + visibleItemCount >= totalItemCount - 2);
        // True while item 0 or 1 is the first visible.
        mFirstItemVisible = (totalItemCount > 0) && firstVisibleItem <= 1;
    }

    /**
     * Page size used by checkIsEnd, removeFooterViewWhenEnd and the default of pageSize.
     */
    public static final int PAGE_SIZE = 10;//默认每页请求数

    /**
     * Starts true and is cleared when a footer text is set; it is not read in this class.
     */
    public boolean isDataNull = true;//判断是否无数据标识
}
