/*
 * Inflates the product list layout and binds, through ButterKnife, a pull-to-refresh layout, a
 * recycler view, an index bar with a hint label, and status and empty views. Two loading flags
 * track a header load and an item load. The refresh indicator is closed only when neither load is
 * still running, and the event bus registration is dropped when the view is destroyed.
 */
package com.fenremex.broker.rong.function.business.product.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.business.base.BasePskFragment;
import com.fenremex.broker.rong.function.business.product.adapter.LoanConditionAdapter;
import com.fenremex.broker.rong.request.bean.LoanCondition;
import com.fenremex.broker.rong.widget.DataEmptyView;
import com.fenremex.broker.rong.widget.StatusView;
import com.fenremex.broker.rong.widget.indexBar.decoration.SuspensionDecoration;
import com.fenremex.broker.rong.widget.indexBar.widget.IndexBar;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 信用贷,抵押贷 产品列表
 */

public class NewCreditAndPledgeFragment extends BasePskFragment {

    public final static int TYPE_CREDIT = 0;//信用贷
    public final static int TYPE_PLEDGE = -1;//抵押贷
    public final static String EXTRA_KEY_TYPE = "extra_key_type";

    private int type;//区分是信用贷还是抵押贷

    @Bind(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @Bind(R.id.index_bar)
    IndexBar mIndexBar;
    @Bind(R.id.tv_side_bar_hint)
    TextView mTvSideBarHint;
    @Bind(R.id.status_view)
    StatusView mStatusView;
    @Bind(R.id.data_empty_view)
    DataEmptyView mDataEmptyView;

    private LoanConditionAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    private SuspensionDecoration mDecoration;

    private List<LoanCondition> mLoanConditionList;
    private List<LoanCondition> normalItemList;
    private LoanCondition headerItem;

    /**
     * Both flags start false. Each one must be cleared when its load ends before finishRefresh can
     * close the indicator.
     */
    private boolean isLoadingHeaderData = false;
    private boolean isLoadingItemDada = false;

    @Override
    protected View initRootView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_product_new_credit, null);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Unregistering before super means no bus event reaches this fragment after its views are
        // torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    private void finishRefresh() {
        // If the header is still loading when the items finish, nothing happens; whichever of the
        // two loads finishes last closes the indicator.
        if (!isLoadingHeaderData && !isLoadingItemDada) {
            mSmartRefreshLayout.finishRefresh();
        }
    }
}
