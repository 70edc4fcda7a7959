/*
 * Shows the channel manager's home screen and loads its data through a HomePresenter.
 * onViewCreated creates the presenter with this fragment as its view, fills name and avatar from
 * the locally stored user and then calls request. The IHome.view callbacks showTitleInfo and
 * showDailyInfo receive the results, while showDialog and closeDialog toggle the wait dialog.
 * Clicks on the two entries open the pretrial summary or the reward list.
 */
package com.fenremex.broker.rong.function.business.home.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.addition.UserAccountManager;
import com.fenremex.broker.rong.function.business.base.BasePskFragment;
import com.fenremex.broker.rong.function.business.pretrial.activity.PretrialSummaryCMActivity;
import com.fenremex.broker.rong.function.business.reward.activity.MineRewardListActivity;
import com.fenremex.broker.rong.mvp.contract.main.IHome;
import com.fenremex.broker.rong.mvp.presenter.main.HomePresenter;
import com.fenremex.broker.rong.request.bean.AgentCardInfo;
import com.fenremex.broker.rong.request.bean.CarouselAdvertInfo;
import com.fenremex.broker.rong.request.bean.EverydayBulletinInfo;
import com.fenremex.broker.rong.request.bean.UserInfo;
import com.fenremex.broker.rong.utils.ImageLoaderUtil;

/**
 * 渠道经理首页：名片（头像、姓名）、每日简报（订单、查档、发布的总数与今日数），入口：预审处理、奖励任务
 */
public class ManagerHomeFrg extends BasePskFragment implements IHome.view {
    @Bind(R.id.iv_manager_home_cover) ImageView ivCover;
    @Bind(R.id.tv_manager_home_name) TextView tvName;
    @Bind(R.id.tv_manager_home_order) TextView tvOrder;
    @Bind(R.id.tv_manager_home_house) TextView tvHouse;
    @Bind(R.id.tv_manager_home_publish) TextView tvPublish;

    private IHome.presenter mPresenter;

    public static ManagerHomeFrg createFrg() {
        return new ManagerHomeFrg();
    }

    @Override
    protected View initRootView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.frg_manager_home, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter must exist before request() runs, since request calls straight into it.
        mPresenter = new HomePresenter(this);
        UserInfo.Data user = UserAccountManager.getInstance().getData();
        // With no stored user the name stays empty and the avatar is left for showTitleInfo to
        // fill.
        if (user != null) {
            tvName.setText(user.getTrueName());
            showCover(user.getCover());
        }
        request();
    }

    @OnClick({R.id.tv_manager_home_pretrial, R.id.tv_manager_home_reward})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_manager_home_pretrial:
                PretrialSummaryCMActivity.startAct(getContext());
                break;
            case R.id.tv_manager_home_reward:
                MineRewardListActivity.startAct(getContext());
                break;
        }
    }

    @Override
    public void request() {
        // 名片与轮播广告（RequestData），每日简报单独请求
        mPresenter.RequestData();
        mPresenter.RequestDaily();
    }

    private void showCover(String cover) {
        // A null or empty URL leaves whatever image ivCover already shows.
        if (!TextUtils.isEmpty(cover)) {
            ImageLoaderUtil.displayImage(cover, ivCover, ImageLoaderUtil.getAvatarDisplayOptions());
        }
    }

    @Override
    public void showAdImage(CarouselAdvertInfo entity) {
        // CarouselAdvertInfo 不带图片数据，没有可显示的内容
    }

    @Override
    public void showDailyInfo(EverydayBulletinInfo entity) {
        EverydayBulletinInfo.Data data = entity.getData();
        // Results can arrive after the view is unbound, which sets tvOrder to null; returning then
        // avoids touching a destroyed view. A null data block also skips the update.
        if (data == null || tvOrder == null) return;
        // Each line formats a total and today's count into its string resource, e.g. 120 orders
        // with 3 today fill the two placeholders of manager_home_order.
        tvOrder.setText(getString(R.string.manager_home_order, data.getOrderCount(), data.getOrderToday()));
        tvHouse.setText(getString(R.string.manager_home_house, data.getHouseCount(), data.getHouseToday()));
        tvPublish.setText(getString(R.string.manager_home_publish, data.getPublishCount(), data.getPublishToday()));
    }

    @Override
    public void showTitleInfo(AgentCardInfo entity) {
        // Same unbound-view guard as showDailyInfo, here on ivCover; only the avatar is refreshed
        // from the card, not the name.
        if (entity.getData() != null && ivCover != null) {
            showCover(entity.getData().getCover());
        }
    }

    @Override
    public void showDialog() {
        showWaitDialog();
    }

    @Override
    public void closeDialog() {
        dismissWaitDialog();
    }
}
