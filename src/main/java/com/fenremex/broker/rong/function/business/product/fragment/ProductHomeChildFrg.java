/*
 * Shows one product category's filter page as a single sorted list with section headers and a side
 * letter index. firstLoad shows a loading state and requests conditions for type.
 * formatConditionData splits the response into up to three rows: tags, featured products and
 * favourite products. refreshUI then merges these into mDataList, sorts it and rebuilds the index.
 * mDataList is shared by the adapter, the section decoration and the index, and is refilled in
 * mergeConditionAndAgencyData before notifyDataSetChanged. Favourite events for the same type mark
 * the page to reload when it is next visible.
 */
package com.fenremex.broker.rong.function.business.product.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.Bind;

import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.fenremex.broker.rong.App;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.eventbus.ProductFavouriteEvent;
import com.fenremex.broker.rong.function.addition.AppConstant;
import com.fenremex.broker.rong.function.business.base.BasePskFragment;
import com.fenremex.broker.rong.function.business.common.pinyinsort.PinyinComparator;
import com.fenremex.broker.rong.function.business.product.activity.FiltrateProductActivity;
import com.fenremex.broker.rong.function.business.product.activity.ProductDetailAct463;
import com.fenremex.broker.rong.function.business.product.adapter.LoanConditionAdapter;
import com.fenremex.broker.rong.request.RequestParameter;
import com.fenremex.broker.rong.request.bean.LoanAgency;
import com.fenremex.broker.rong.request.bean.LoanCondition;
import com.fenremex.broker.rong.request.bean.LoanProduct;
import com.fenremex.broker.rong.request.bean.SearchLoanConditionInfo;
import com.fenremex.broker.rong.request.bean.Tag;
import com.fenremex.broker.rong.request.rxandroid.MySubscriber;
import com.fenremex.broker.rong.request.rxandroid.isFunc1Success;
import com.fenremex.broker.rong.utils.DensityUtils;
import com.fenremex.broker.rong.widget.DataEmptyView;
import com.fenremex.broker.rong.widget.OKIndexView;
import com.fenremex.broker.rong.widget.StatusView;
import com.fenremex.broker.rong.widget.indexBar.decoration.GroupListener;
import com.fenremex.broker.rong.widget.indexBar.decoration.SectionDecoration;
import com.fenremex.broker.rong.widget.supertextview.SuperTextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 产品首页(抵押，信用)
 */
public class ProductHomeChildFrg extends BasePskFragment {

    @Bind(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @Bind(R.id.rv_condition)
    RecyclerView rvCondition;
    @Bind(R.id.stv_hint_text)
    SuperTextView stvHintText;
    @Bind(R.id.data_empty_view)
    DataEmptyView mDataEmptyView;
    @Bind(R.id.index_view)
    OKIndexView mIndexView;
    @Bind(R.id.status_view)
    StatusView mStatusView;

    /**
     * Kept as a field so the index can scroll a position to the very top with
     * scrollToPositionWithOffset.
     */
    private LinearLayoutManager mLayoutManager;
    private SectionDecoration mSectionDecoration;
    private LoanConditionAdapter mAdapter;
    /**
     * Holding lists for each kind of row from the last response. Each holds at most one item and
     * is cleared before every parse.
     */
    private List<LoanCondition> mTagConditions, mRecommendConditions, mFavouriteConditions;
    /**
     * The adapter's backing list. The same instance goes to LoanConditionAdapter and is read by
     * the section decoration, so it is cleared and refilled in place, never replaced.
     */
    private List<LoanCondition> mDataList;
    /**
     * Holds only the first position of each pinyin; getIndexData fills it.
     */
    private Map<String, Integer> mIndexMap;//索引和数据位置的映射<索引, 位置>

    private static final String BUNDLE_TYPE = "bundle_type";

    /**
     * Product type from the arguments. It is -1 when the key is missing and 0 when no arguments
     * were set. It is sent with the request and with every filter activity launched from here.
     */
    private int type;
    /**
     * Both flags are reset at the start of each request and set by its callbacks; refreshUI acts
     * only once the loading flag is true.
     */
    private boolean isConditionLoadingFinished = false;
    private boolean isConditionLoadSuccess = false;
    private boolean isNeedToRefresh = false;//从列表页收藏的产品是否需要刷新列表

    public ProductHomeChildFrg() {
        // Created once per instance and later only cleared, so the index listener always has a map
        // to read.
        mIndexMap = new HashMap<>();
    }

    /**
     * 获取信用房贷
     *
     * @return
     */
    public static ProductHomeChildFrg createCreditFrg() {
        // The three factories differ only in the type constant stored under BUNDLE_TYPE, which
        // initVar reads back.
        ProductHomeChildFrg fm = new ProductHomeChildFrg();
        Bundle args = new Bundle();
        args.putInt(BUNDLE_TYPE, AppConstant.Product.TYPE_CREDIT);//信用房贷
        fm.setArguments(args);
        return fm;
    }

    /**
     * 获取抵押房贷
     *
     * @return
     */
    public static ProductHomeChildFrg createPledgeHouseFrg() {
        ProductHomeChildFrg fm = new ProductHomeChildFrg();
        Bundle args = new Bundle();
        args.putInt(BUNDLE_TYPE, AppConstant.Product.TYPE_PLEDGE_HOUSE);//抵押房贷
        fm.setArguments(args);
        return fm;
    }

    /**
     * 获取抵押车贷
     *
     * @return
     */
    public static ProductHomeChildFrg createPledgeCarFrg() {
        ProductHomeChildFrg fm = new ProductHomeChildFrg();
        Bundle args = new Bundle();
        args.putInt(BUNDLE_TYPE, AppConstant.Product.TYPE_PLEDGE_CAR);//抵押车贷
        fm.setArguments(args);
        return fm;
    }

    @Override
    protected View initRootView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.frg_product_home_child, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered when the view is first created and unregistered only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // initVar must run before initView, because initView attaches the mAdapter and
        // mSectionDecoration that initVar creates. registerListener needs mAdapter and the bound
        // views. firstLoad comes last because it uses mStatusView and type.
        initVar();
        initView();
        registerListener();
        firstLoad();

    }

    @Override
    public void onResume() {
        super.onResume();
        // The reload happens here only while the visible hint is set; otherwise it waits for
        // setUserVisibleHint(true). The flag is cleared first, so the two paths don't both reload
        // for one event.
        if (getUserVisibleHint() && isNeedToRefresh) {
            isNeedToRefresh = false;
            firstLoad();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {//当前界面可见的时
            // Covers an event that arrived while this page was not visible: the reload runs as
            // soon as it becomes visible.
            if (isNeedToRefresh) {
                isNeedToRefresh = false;
                firstLoad();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Because unregistering happens here, favourite events still arrive while this instance
        // lives without a view; they only set the flag.
        EventBus.getDefault().unregister(this);
    }

    private void initVar() {
        Bundle args = getArguments();
        if (args != null) {
            type = args.getInt(BUNDLE_TYPE, -1);
        }
        mTagConditions = new ArrayList<>();
        mRecommendConditions = new ArrayList<>();
        mFavouriteConditions = new ArrayList<>();
        mDataList = new ArrayList<>();
        mAdapter = new LoanConditionAdapter(getContext(), mDataList);
        // The decoration asks for each adapter position's group name and reads it from mDataList
        // at that index, so it must see the same contents as the adapter.
        mSectionDecoration = new SectionDecoration(new GroupListener() {
            @Override
            public String getGroupName(int position) {
                String groupName = mDataList.get(position).getPinyin();
                return groupName;
            }
        });
        // Sizes are given in dp and converted to pixels: 15dp text in a 30dp header band with 16dp
        // of left padding.
        mSectionDecoration.setTextSize(DensityUtils.dp2px(15));
        mSectionDecoration.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333));
        mSectionDecoration.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_eeeff0));
        mSectionDecoration.setHeight(DensityUtils.dp2px(30));
        mSectionDecoration.setPaddingLeft(DensityUtils.dp2px(16));

    }

    private void initView() {
        rvCondition.setLayoutManager(mLayoutManager = new LinearLayoutManager(getContext()));
        rvCondition.setAdapter(mAdapter);
        rvCondition.addItemDecoration(mSectionDecoration);
    }

    private void registerListener() {
        // Pull-to-refresh reloads without the full-screen loading state that firstLoad shows.
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refresh();
            }
        });
        mAdapter.setOnItemClickListener(new LoanConditionAdapter.OnItemClickListener() {

            @Override
            public void onClickTag(Tag tag) {
                // A single tapped tag is wrapped in a list and passed as the filter's tag
                // argument; onClickMore passes null tags instead.
                ArrayList<Tag> tags = new ArrayList<>();
                tags.add(tag);
                FiltrateProductActivity.startAct(getContext(), type, tags, null, "");
            }

            @Override
            public void onClickMore() {
                FiltrateProductActivity.startAct(getContext(), type, null, null, "");
            }

            @Override
            public void onClickRecommend(LoanProduct loanProduct) {
                loanProduct.getProductType();
                // Featured and favourite rows both open the detail page using only the product id.
                long productId = loanProduct.getProductId();
                ProductDetailAct463.startAct(getContext(), productId);
            }

            @Override
            public void onClickFavourite(LoanProduct loanProduct) {
                loanProduct.getProductType();
                long productId = loanProduct.getProductId();
                ProductDetailAct463.startAct(getContext(), productId);
            }

            @Override
            public void onClickAgency(LoanAgency loanAgency) {
                // An agency tap passes the agency as the filter's fourth argument, with null tags.
                FiltrateProductActivity.startAct(getContext(), type, null, loanAgency, "");
            }
        });
        mIndexView.addOnSelectedListener(new OKIndexView.OnSelectedListener() {

            @Override
            public void onSelected(String text, int position, boolean dismissHint) {
                // When dismissHint is true, the letter bubble is hidden. Any other call is a
                // selection that scrolls the list and shows the bubble.
                if (dismissHint) {
                    stvHintText.setVisibility(View.GONE);
                } else {
                    // Looks up the first row for the chosen letter and puts it at the top with
                    // offset 0. The range check skips a position that no longer fits mDataList.
                    // For example, with the map {A:0, B:2}, choosing B scrolls row 2 to the top.
                    int positionTo = mIndexMap.get(text);
                    if (positionTo >= 0 && positionTo < mDataList.size()) {
                        mLayoutManager.scrollToPositionWithOffset(positionTo, 0);
                    }
                    stvHintText.setText(text);
                    stvHintText.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    //region 搜索

    private void formatConditionData(SearchLoanConditionInfo.DataBean data) {
        // Null data shows the error view and leaves the three holding lists as they were.
        if (data == null) {
            showErrorView();
        } else {
            // Clearing first means a row missing from this response also disappears from the list,
            // instead of surviving from the previous load.
            mTagConditions.clear();
            mRecommendConditions.clear();
            mFavouriteConditions.clear();

            int productCount = data.getProductCount();
            List<List<Tag>> productTags = data.getProductTags();
            List<LoanProduct> recommendProducts = data.getFeaturedProducts();
            List<LoanProduct> favoriteProducts = data.getFavoriteProducts();
            // A tag row is added whenever the tag list exists, even if it merges to nothing, and
            // it carries the total productCount. Featured and favourite rows need at least one
            // product. Types 1, 2 and 3 mark tag, featured and favourite rows respectively.
            if (productTags != null) {
                LoanCondition tagCondition = new LoanCondition();
                tagCondition.setType(1);
                tagCondition.setChinese("");
                tagCondition.setTagList(mergeProductTag(productTags));
                tagCondition.setProductCount(productCount);
                mTagConditions.add(tagCondition);
            }
            if (recommendProducts != null && recommendProducts.size() > 0) {
                LoanCondition recommendProductCondition = new LoanCondition();
                recommendProductCondition.setType(2);
                recommendProductCondition.setChinese("");
                recommendProductCondition.setRecommendProductList(recommendProducts);
                mRecommendConditions.add(recommendProductCondition);
            }
            if (favoriteProducts != null && favoriteProducts.size() > 0) {
                LoanCondition favouriteProductCondition = new LoanCondition();
                favouriteProductCondition.setType(3);
                favouriteProductCondition.setChinese("");
                favouriteProductCondition.setFavoriteProductList(favoriteProducts);
                mFavouriteConditions.add(favouriteProductCondition);
            }
        }
    }

    /**
     * 把所有产品标签合并到一组中
     *
     * @param tags
     * @return
     */
    private List<List<Tag>> mergeProductTag(List<List<Tag>> tags) {
        // Flattens all groups into one, keeping order and skipping null or empty groups: [[a,b],
        // null, [], [c]] gives [[a,b,c]]. A null input, or one with no tags at all, gives an empty
        // outer list rather than one holding an empty group.
        List<List<Tag>> list = new ArrayList<>();
        if (tags != null) {
            List<Tag> onlyOneGroup = new ArrayList<>();
            for (int i = 0; i < tags.size(); i++) {
                List<Tag> tagGroup = tags.get(i);
                if (tagGroup == null || tagGroup.size() == 0) {
                    continue;
                }
                for (int j = 0; j < tagGroup.size(); j++) {
                    Tag tag = tagGroup.get(j);
                    onlyOneGroup.add(tag);
                }
            }
            if (onlyOneGroup.size() > 0) {
                list.add(onlyOneGroup);
            }
        }
        return list;
    }

    /**
     * 获取右侧索引数据
     *
     * @return
     */
    private List<String> getIndexData(@NonNull List<LoanCondition> conditions) {
        // Walks conditions in order and keeps the first position of each non-empty pinyin, so the
        // index lists each letter once, in list order. For example, pinyins [A, A, B] give [A, B],
        // with A→0 and B→2. mIndexMap is rebuilt from scratch on every call.
        List<String> list = new ArrayList<>();
        mIndexMap.clear();
        for (int i = 0; i < conditions.size(); i++) {
            String pinyin = conditions.get(i).getPinyin();
            if (!TextUtils.isEmpty(pinyin) && !mIndexMap.containsKey(pinyin)) {
                list.add(pinyin);
                mIndexMap.put(pinyin, i);
            }
        }
        return list;
    }

    private void mergeConditionAndAgencyData() {
        // Rebuilds the adapter list in place from the three parsed groups, then sorts it with
        // PinyinComparator. The index built afterwards follows that sorted order.
        mDataList.clear();
        mDataList.addAll(mTagConditions);
        mDataList.addAll(mRecommendConditions);
        mDataList.addAll(mFavouriteConditions);
        Collections.sort(mDataList, new PinyinComparator());
    }

    private void refreshUI() {
        // On either outcome the loading view is hidden and any running refresh or load-more
        // animation is ended. Only a successful load redraws the list and the index, and
        // getIndexData must run after the merge because it reads the merged mDataList.
        if (isConditionLoadingFinished) {//所有数据请求完成
            mStatusView.hide();
            mSmartRefreshLayout.finishRefresh();
            mSmartRefreshLayout.finishLoadmore();
            if (isConditionLoadSuccess) {//条件加载成功
                mergeConditionAndAgencyData();
                mAdapter.notifyDataSetChanged();
                mIndexView.setTextList(getIndexData(mDataList));
            } else {//条件加载失败，直接把整个界面加载失败
                showErrorView();
            }
        }
    }

    private void showErrorView() {
        // The error view's refresh button runs firstLoad, so a retry shows the loading state again
        // before requesting.
        mStatusView.showError(new StatusView.Button(getString(R.string.base_status_btn_refresh), new StatusView.Button.OnClickListener() {

            @Override
            public void onClick() {
                firstLoad();
            }
        }));
    }

    private void firstLoad() {
        mStatusView.showLoading();
        refresh();
    }

    private void refresh() {
        requestConditions(type);
    }

    /**
     * 请求产品筛选条件
     *
     * @param type
     */
    private void requestConditions(int type) {
        // Flags are reset before the request, so the state reads as in progress until one of the
        // callbacks sets them.
        isConditionLoadingFinished = false;
        isConditionLoadSuccess = false;
        JSONObject params = RequestParameter.getSearchLoanAgencyConditions(type);
        // The request runs on the schedulers from applySchedulers. Only responses that
        // isFunc1Success lets through reach onMyNext.
        App.getInstance().getKuaiGeApi().getSearchLoanAgencyConditions(params)
                .compose(App.getInstance().<SearchLoanConditionInfo>applySchedulers())
                .filter(new isFunc1Success<SearchLoanConditionInfo>(this))
                .subscribe(new MySubscriber<SearchLoanConditionInfo>() {

                    @Override
                    protected void onMyNext(SearchLoanConditionInfo resultInfo) {
                        isConditionLoadingFinished = true;
                        // A response without data counts as a finished but failed load, which
                        // refreshUI turns into the error view.
                        if (resultInfo != null && resultInfo.getData() != null) {
                            isConditionLoadSuccess = true;
                            formatConditionData(resultInfo.getData());
                        } else {
                            isConditionLoadSuccess = false;
                        }
                        refreshUI();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Transport or parsing errors also end loading as a failure. The refresh
                        // animation stops, and the error view with its retry button appears.
                        isConditionLoadingFinished = true;
                        isConditionLoadSuccess = false;
                        refreshUI();

                    }

                });
    }

    //endregion

    //region Event


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventFavourite(ProductFavouriteEvent event) {
        // Only favourites of this page's product type mark it for reload. The reload itself is
        // left to onResume or setUserVisibleHint instead of running here.
        if (event.getProductType() == type) {
            isNeedToRefresh = true;//从列表页收藏的产品刷新列表数据
        }
    }

    //endregion

}
