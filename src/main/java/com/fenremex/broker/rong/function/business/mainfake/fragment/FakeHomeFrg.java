/*
 * Builds the home screen: a banner image and a paged list of AgentCircle items loaded from the
 * backend API, with pull-to-refresh and load-more. onViewCreated creates the list and adapter,
 * wires the RecyclerView and listeners, then starts a first refresh behind a wait dialog. refresh
 * resets paging to page 1 and reloads the banner. loadMore asks for the next page until the last
 * page is reached. The fields pageNo and isLastPage are shared by the request callbacks and
 * updateRecyclerView, which decides whether to clear, append or stop paging.
 */
package com.fenremex.broker.rong.function.business.mainfake.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.fenremex.broker.rong.App;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.business.base.BasePskFragment;
import com.fenremex.broker.rong.function.business.base.OnItemClickListener;
import com.fenremex.broker.rong.function.business.home.estatetools.activity.CalculatorActivity;
import com.fenremex.broker.rong.function.business.home.estatetools.activity.FreeQueryActivity;
import com.fenremex.broker.rong.function.business.mainfake.adapter.AgentCircleAdapter;
import com.fenremex.broker.rong.function.business.web.WebActivity;
import com.fenremex.broker.rong.request.RequestParameter;
import com.fenremex.broker.rong.request.bean.AgentCircle;
import com.fenremex.broker.rong.request.bean.BaseDataRequestInfo;
import com.fenremex.broker.rong.request.bean.BaseResutInfo;
import com.fenremex.broker.rong.request.rxandroid.BaseSubscriber;
import com.fenremex.broker.rong.widget.DataEmptyView;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 首页
 */

public class FakeHomeFrg extends BasePskFragment {

    /**
     * The generated binder fills these fields and nulls them on unbind.
     */
    @Bind(R.id.fake_banner)
    ImageView fakeBannerView;
    @Bind(R.id.srl_layout)
    SmartRefreshLayout srlLayout;
    @Bind(R.id.rv_of_article)
    RecyclerView rvOfArticle;
    @Bind(R.id.data_empty_view)
    DataEmptyView mDataEmptyView;

    /**
     * Created once in initVar and handed to the adapter. Afterwards it is only changed in place,
     * never reassigned.
     */
    private List<AgentCircle> mList;
    private AgentCircleAdapter mAdapter;

    private final String fakeBannerImg = "http://images.example/banner/banner.png";
    private final String fakeBannerUrl = "http://portal.example/html/banner/banner.html";

    /**
     * pageNo is the 1-based page last requested. isLastPage blocks further load-more requests once
     * a short page arrives.
     */
    private int pageNo = 1;
    private int PAGE_SIZE = 10;
    private boolean isLastPage = false;

    @Override
    @OnClick({R.id.fake_banner, R.id.btn_tool_01, R.id.btn_tool_02})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fake_banner:
                jumToBannerDetail();
                break;
            case R.id.btn_tool_01: // 免费查询
                startActivity(new Intent(mAct, FreeQueryActivity.class));
                break;
            case R.id.btn_tool_02: // 免费测算
                startActivity(new Intent(mAct, CalculatorActivity.class));
                break;
            default:
                break;
        }
    }

    public static FakeHomeFrg create() {
        FakeHomeFrg fm = new FakeHomeFrg();
        return fm;
    }

    @Override
    protected View initRootView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fake_fragment_home, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initVar must run first because initView and initEvent both use mAdapter. firstLoad comes
        // last because its callbacks touch the refresh layout and the list.
        initVar();
        initView();
        initEvent();
        firstLoad();
    }

    private void initVar() {
        mList = new ArrayList<>();
        mAdapter = new AgentCircleAdapter(getContext(), mList);
    }

    private void initView() {
        rvOfArticle.setLayoutManager(new LinearLayoutManager(getContext()));
        rvOfArticle.setAdapter(mAdapter);
    }

    private void initEvent() {
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // The position is used as an index into mList, so adapter rows must line up with
                // mList order.
                jumpToCircleDetail(mList.get(position).getId());
            }
        });
        srlLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                loadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refresh();
            }
        });
    }

    private void jumpToCircleDetail(long id) {
        String url = RequestParameter.getAgentCircleSpeaksDetail(id);
        // The detail URL is built from the item id and opened in WebActivity with an empty title.
        WebActivity.startNormal(getContext(), "", url);
    }

    private void jumToBannerDetail() {
        WebActivity.startNormal(getContext(), "", fakeBannerUrl);
    }

    private void firstLoad() {
        // Each of the three request callbacks dismisses this dialog.
        showWaitDialog();
        refresh();
    }

    private void refresh() {
        // Resetting before the request makes updateRecyclerView see page 1 and clear the old rows.
        // setLoadmoreFinished(false) turns load-more back on after an earlier last page.
        pageNo = 1;
        isLastPage = false;
        srlLayout.setLoadmoreFinished(false);
        requestData(pageNo);
        // The banner reloads on every refresh, separately from the list request.
        updateFakeBanner();
    }

    private void loadMore() {
        if (!isLastPage) {
            // Pre-increment sends the new page number, so after page 1 the request is for page 2.
            // The callbacks roll it back if the request fails.
            requestData(++pageNo);
        }
    }

    /**
     * The parameter shadows the field. The callbacks therefore write FakeHomeFrg.this.pageNo, and
     * updateRecyclerView reads the field.
     */
    private void requestData(int pageNo) {
        App.getInstance().getKuaiGeApi().getAgentCircleSpeaks(RequestParameter.getAgentCircleSpeaks(pageNo, PAGE_SIZE))
                .compose(App.getInstance().applySchedulers())
                .subscribe(new BaseSubscriber<BaseDataRequestInfo<List<AgentCircle>>>() {
                    @Override
                    public void onSuccess(BaseDataRequestInfo<List<AgentCircle>> resultInfo) {
                        dismissWaitDialog();
                        // Both indicators are stopped whichever gesture started the request.
                        srlLayout.finishRefresh();
                        srlLayout.finishLoadmore();
                        if (resultInfo == null) {
                            // A null response counts as a page with no rows.
                            updateRecyclerView(null);
                        } else {
                            updateRecyclerView(resultInfo.getData());
                        }
                    }

                    @Override
                    public void onFailed(BaseResutInfo resultInfo) {
                        dismissWaitDialog();
                        srlLayout.finishRefresh();
                        srlLayout.finishLoadmore();
                        // Clearing happens while pageNo still holds the failed page. A failed page
                        // 1 empties the list, while a failed later page keeps the rows already
                        // shown. Rolling back then means a failed page 3 leaves pageNo at 2, so
                        // the next load-more asks for page 3 again.
                        updateRecyclerView(null);
                        if (FakeHomeFrg.this.pageNo > 1)
                            FakeHomeFrg.this.pageNo--;
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike onFailed, this path leaves the list untouched and only rolls back
                        // the page and stops the indicators.
                        super.onError(e);
                        if (FakeHomeFrg.this.pageNo > 1)
                            FakeHomeFrg.this.pageNo--;
                        dismissWaitDialog();
                        srlLayout.finishRefresh();
                        srlLayout.finishLoadmore();
                    }
                });
    }

    // 更新列表
    private void updateRecyclerView(List<AgentCircle> list) {
        // Only page 1 clears, so a refresh replaces the content and later pages append.
        if (pageNo == 1)
            mList.clear();
        if (list != null) {
            // A short page marks the end. With PAGE_SIZE 10, a page of 7 sets isLastPage. A full
            // page of 10 keeps paging on, and the next empty page ends it. A null list leaves
            // isLastPage as it was.
            if (list.size() < PAGE_SIZE) {
                isLastPage = true;
            }
            mList.addAll(list);
        }
        if (isLastPage) {
            srlLayout.setLoadmoreFinished(true);
        }
        // The empty view follows the total accumulated rows, not the size of this page.
        if (mList.size() > 0) {
            mDataEmptyView.hide();
        } else {
            mDataEmptyView.show();
        }
        mAdapter.notifyDataSetChanged();
    }

    // 更新顶部广告
    private void updateFakeBanner() {
        // If the banner image cannot be loaded, Glide shows the default image instead.
        Glide.with(getContext()).load(fakeBannerImg).error(R.mipmap.icon_image_default).into(fakeBannerView);
    }
}
