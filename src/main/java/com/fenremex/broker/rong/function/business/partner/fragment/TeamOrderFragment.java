/*
 * Shows one kind of team order as a paged list with pull-to-refresh and load-more, filtered by an
 * agent-name keyword. The kind and keyword arrive through the arguments built by createFrg and are
 * read in initVar. They are sent with every page request together with the page counter start.
 * getMineTeamOrderUnify is the only loader: refresh, both swipe gestures, the error retry and
 * keyword events all end in it, and requestSeq lets only the newest request update the list and
 * the status views. Keyword changes arrive over EventBus, and the fragment is registered for them
 * from onCreate to onDestroy.
 */
package com.fenremex.broker.rong.function.business.partner.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.Bind;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.fenremex.broker.rong.App;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.eventbus.TeamOrderKeyWordChangeEvent;
import com.fenremex.broker.rong.function.addition.AppConstant;
import com.fenremex.broker.rong.function.addition.RoleHelper;
import com.fenremex.broker.rong.function.business.base.BaseLazyFragment;
import com.fenremex.broker.rong.function.business.base.OnItemClickListener;
import com.fenremex.broker.rong.function.business.partner.activity.TeamOrderAct465;
import com.fenremex.broker.rong.function.business.partner.activity.TeamOrderDetailAct465;
import com.fenremex.broker.rong.function.business.partner.adapter.TeamOrderUnifyAdapter;
import com.fenremex.broker.rong.function.business.pretrial.activity.TeamPretrialDetailAct;
import com.fenremex.broker.rong.function.business.web.WebActivity;
import com.fenremex.broker.rong.request.RequestParameter;
import com.fenremex.broker.rong.request.bean.BaseDataRequestInfo;
import com.fenremex.broker.rong.request.bean.TeamOrderUnify;
import com.fenremex.broker.rong.request.rxandroid.MySubscriber;
import com.fenremex.broker.rong.request.rxandroid.isFunc1Success;
import com.fenremex.broker.rong.widget.DataEmptyView;
import com.fenremex.broker.rong.widget.StatusView;
import com.fenremex.broker.rong.widget.blurpopupwindow.BlurPopupWindow;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 团队 订单
 */

public class TeamOrderFragment extends BaseLazyFragment {

    /**
     * Argument keys shared by createFrg and initVar; both sides must use the same keys, or initVar
     * falls back to its defaults.
     */
    public static final String TEAM_ORDER_KEY_KIND = "kind";
    public static final String TEAM_ORDER_KEY_KEYWORD = "keyword";

    @Bind(R.id.rv_team_order)
    RecyclerView rvTeamOrder;
    @Bind(R.id.empty_team_order)
    DataEmptyView emptyTeamOrder;
    @Bind(R.id.srl_team_order)
    SmartRefreshLayout srlTeamOrder;
    @Bind(R.id.status_team_order)
    StatusView statusTeamOrder;

    /**
     * One-based number of the next page to ask for; it is set back to 1 to reload and moves on
     * only after a page with items arrives.
     */
    private int start = 1;
    private int pageSize = 10;
    /**
     * Sequence number of the latest page request; responses from earlier requests are ignored.
     */
    private int requestSeq = 0;
    /**
     * Order kind and agent-name filter sent with every request; they default to 0 and an empty
     * string when the arguments do not carry them.
     */
    private int orderKind = 0;
    private String agentName = "";

    private TeamOrderUnifyAdapter adapter;
    /**
     * Backing list handed to the adapter; the loader clears and fills this same instance and then
     * passes it back with setNewData.
     */
    private List<TeamOrderUnify> orderUnifies;

    /**
     * 按订单类别和关键字创建页面
     */
    public static TeamOrderFragment createFrg(int kind, String keyword) {
        TeamOrderFragment frg = new TeamOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TEAM_ORDER_KEY_KIND, kind);
        bundle.putString(TEAM_ORDER_KEY_KEYWORD, keyword);
        frg.setArguments(bundle);
        return frg;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.team_fragment_order_list;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Registration with EventBus in this method is paired with unregister in onDestroy; the
        // two must stay in matching callbacks, since EventBus rejects a second registration of the
        // same subscriber.
        super.onCreate(savedInstanceState);
        //EventBus注册
        EventBus.getDefault().register(this);
    }

    private Activity mActivity;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Kept so the search callback can reach the host activity; it is cleared on detach so no
        // callback reaches an activity that has gone.
        mActivity = activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mActivity = null;
    }

    @Override
    protected void initVar() {
        if (getArguments() != null) {
            orderKind = getArguments().getInt(TEAM_ORDER_KEY_KIND, 0);
            agentName = getArguments().getString(TEAM_ORDER_KEY_KEYWORD, "");
        }
        orderUnifies = new ArrayList<>();
        // The adapter gets the same list instance the loader fills, so it has to be created after
        // orderUnifies.
        adapter = new TeamOrderUnifyAdapter(getContext(), orderUnifies);
    }

    @Override
    protected void initView() {
        rvTeamOrder.setLayoutManager(new LinearLayoutManager(getContext()));
        rvTeamOrder.setNestedScrollingEnabled(false);
        rvTeamOrder.setAdapter(adapter);
    }

    @Override
    protected void initEvent() {
        srlTeamOrder.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull-down starts paging again from page 1; the loader clears the old items
                // only when that page arrives.
                start = 1;
                getMineTeamOrderUnify();
            }
        });
        srlTeamOrder.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more leaves start unchanged, because start already points at the page after
                // the last one received.
                getMineTeamOrderUnify();
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Without partner privilege only a toast is shown, and the entry is neither marked
                // read nor opened.
                if (RoleHelper.hasPartnerPrivilege()) {
                    TeamOrderUnify orderUnify = orderUnifies.get(position);
                    // Entries of UNIFY_TYPE_ORDER open the order detail with their number and
                    // order type; every other type opens the pretrial detail with the number only.
                    orderUnify.setRead(true);
                    //类型为1进入订单详情，否则进入预审详情
                    if (orderUnify.getUnifyType() == AppConstant.OrderUnify.UNIFY_TYPE_ORDER) {
                        TeamOrderDetailAct465.startAct(getContext(), orderUnify.getUnifyNo(), orderUnify.getOrderType());
                    } else {
                        TeamPretrialDetailAct.startAct(getContext(), orderUnify.getUnifyNo());
                    }
                } else {
                    showToast("暂无权限访问~");
                }
            }
        });
        adapter.setOnSearchClickListener(new TeamOrderUnifyAdapter.OnSearchClickListener() {
            @Override
            public void onSearchClick(String agentName) {
                // Does nothing while detached; while attached, the host must be a TeamOrderAct465
                // or the cast fails.
                if (mActivity != null)
                    ((TeamOrderAct465) mActivity).searchKeyword(agentName);
            }
        });
    }

    @Override
    protected void lazyLoad() {
        // Clears the always-load flag that onKeywordChange may have set, then shows the loading
        // state and loads page 1.
        setIsAlwaysLoad(false);
        refresh();
    }

    @Override
    public void onDestroy() {
        //EventBus反注册
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void getMineTeamOrderUnify() {
        // Each call takes a new sequence number. Example: a refresh (seq 3) started while a
        // load-more (seq 2) is still pending makes the seq 2 response be ignored when it arrives.
        final int seq = ++requestSeq;
        App.getInstance().getKuaiGeApi().getMineTeamOrderUnify(RequestParameter.getMineTeamOrderUnify(start, pageSize, orderKind, agentName))
                .compose(App.getInstance().<BaseDataRequestInfo<List<TeamOrderUnify>>>applySchedulers())
                .filter(new isFunc1Success(getContext()))
                .subscribe(new MySubscriber<BaseDataRequestInfo<List<TeamOrderUnify>>>() {
                    @Override
                    protected void onMyNext(BaseDataRequestInfo<List<TeamOrderUnify>> requestInfo) {
                        // Stale responses return before any view is touched, so they neither stop
                        // the current spinner nor change the list.
                        if (seq != requestSeq) return;
                        srlTeamOrder.finishRefresh();
                        srlTeamOrder.finishLoadmore();
                        statusTeamOrder.hide();
                //获取到的团队订单列表
                if (requestInfo.getData() != null && requestInfo.getData().size() > 0) {
                    emptyTeamOrder.hide();
                    // A page with items turns load-more back on, in case an earlier empty page had
                    // switched it off.
                    srlTeamOrder.setLoadmoreFinished(false);
                    // Example: with start 1 and 10 items the list is replaced and start becomes 2;
                    // a next page of 10 with start 2 is appended, giving 20 items and start 3.
                    if (start == 1) orderUnifies.clear();
                    orderUnifies.addAll(requestInfo.getData());
                    //数据刷新
                    adapter.setNewData(orderUnifies);
                    start++;
                } else if (start == 1) {
                    //没有数据，并且第一次，显示空布局
                    emptyTeamOrder.show("暂无订单哦~", R.mipmap.icon_common_status_empty_order);
                    // An empty first page also removes the items still shown from before, as when
                    // a new keyword finds nothing.
                    orderUnifies.clear();
                    adapter.setNewData(orderUnifies);
                } else {
                    //没有数据，不是第一页
                    srlTeamOrder.setLoadmoreFinished(true);
                }
            }

            @Override
            public void onError(Throwable e) {
                // The base handler runs for every failure, stale or not; only the newest request
                // goes on to change the refresh and status views.
                super.onError(e);
                if (seq != requestSeq) return;
                srlTeamOrder.finishRefresh();
                srlTeamOrder.finishLoadmore();
                //获取数据错误，显示错误页面
                emptyTeamOrder.hide();
                // The retry button reloads from page 1 through refresh, even when the failed
                // request was a load-more.
                statusTeamOrder.showError(new StatusView.Button.OnClickListener() {
                    @Override
                    public void onClick() {
                        refresh();
                    }
                });
            }
        });
    }

    /**
     * 显示加载状态并从第一页重新加载
     */
    private void refresh() {
        // Only refresh shows this full loading state; swipe gestures rely on the refresh header,
        // and the state is replaced once the current request answers.
        statusTeamOrder.showLoading();
        start = 1;
        getMineTeamOrderUnify();
    }

    private BlurPopupWindow popupWindow;

    /**
     * 显示无权限窗口
     */
    private void showNoPermissionWindow() {
        View popupView = LayoutInflater.from(getContext()).inflate(R.layout.popup_window_team_order_detail_no_permission, null);
        popupView.findViewById(R.id.btn_upgrade).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) popupWindow.dismiss();
                //升级金牌经纪人
                WebActivity.startToPay(getContext(), "升级金牌经纪人", RequestParameter.getPayToUpgradeUrl());
            }
        });
        popupView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) popupWindow.dismiss();
            }
        });
        popupWindow = new BlurPopupWindow.Builder(getContext())
                .setContent(popupView)
                .build();
        popupWindow.show(statusTeamOrder);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onKeywordChange(TeamOrderKeyWordChangeEvent event) {
        String keyword = event.getKeyWord();
        int kind = event.getPageNo();
        if (!keyword.equals(agentName)) {
            // An unchanged keyword is ignored; a new one is stored at once so every later request
            // uses it. The event's getPageNo is then compared with orderKind: the matching
            // fragment reloads now, and the others only set the always-load flag and keep their
            // old list for now.
            agentName = keyword;
            //名字有变化，刷新,根据当前，判断是否马上请求网络
            if (kind == orderKind) {
                refresh();
            } else {
                setIsAlwaysLoad(true);
            }
        }
    }
}
