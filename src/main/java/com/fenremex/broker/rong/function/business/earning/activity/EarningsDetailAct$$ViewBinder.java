/*
 * Connects the earnings-detail screen's views to the activity's fields. It looks up each resource
 * id in the given source, casts the view to the field's type, and stores it on the target. Clicks
 * on the back button, the close button and the empty view all go to the activity's single onClick.
 * bind must run once the layout is in place so every lookup can find its view. unbind clears the
 * same fields so the activity stops holding references to them. The quoted strings only name the
 * field or method in error messages.
 */
package com.fenremex.broker.rong.function.business.earning.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.widget.DataEmptyView;
import com.fenremex.broker.rong.widget.HandyTextView;

/**
 * The type parameter lets the binder fill the package-visible fields of EarningsDetailAct or of
 * any subclass of it, without reflection.
 */
public class EarningsDetailAct$$ViewBinder<T extends EarningsDetailAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, because each view is stored on the target as soon as
    // it is found.
    View view;
    // findRequiredView fails instead of returning null when the id is absent from the source. This
    // is why every field here can be used without null checks once binding finishes.
    view = finder.findRequiredView(source, R.id.tool_bar_btn_back, "field 'toolBarBtnBack' and method 'onClick'");
    // castView converts the found view to the field's declared type, here RelativeLayout. If the
    // layout holds a different type, it fails with a message naming the field.
    target.toolBarBtnBack = finder.castView(view, R.id.tool_bar_btn_back, "field 'toolBarBtnBack'");
    // The debouncing listener drops rapid repeated taps, so one quick double tap on back does not
    // call finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Close shares the onClick handler with back. The activity tells them apart by view id.
    view = finder.findRequiredView(source, R.id.tool_bar_btn_close, "field 'toolBarBtnClose' and method 'onClick'");
    target.toolBarBtnClose = finder.castView(view, R.id.tool_bar_btn_close, "field 'toolBarBtnClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // vDivider is declared as a plain View, so it needs no cast.
    view = finder.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
    target.vDivider = view;
    view = finder.findRequiredView(source, R.id.text_amount, "field 'textAmount'");
    target.textAmount = finder.castView(view, R.id.text_amount, "field 'textAmount'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.text_settlement_no, "field 'textSettlementNo'");
    target.textSettlementNo = finder.castView(view, R.id.text_settlement_no, "field 'textSettlementNo'");
    view = finder.findRequiredView(source, R.id.text_order_id, "field 'textOrderId'");
    target.textOrderId = finder.castView(view, R.id.text_order_id, "field 'textOrderId'");
    view = finder.findRequiredView(source, R.id.text_des, "field 'textDes'");
    target.textDes = finder.castView(view, R.id.text_des, "field 'textDes'");
    // The three section containers bound below (normal, reward, elect) are the ones the activity
    // toggles according to the earnings type.
    view = finder.findRequiredView(source, R.id.ll_earn_normal, "field 'llEarnNormal'");
    target.llEarnNormal = finder.castView(view, R.id.ll_earn_normal, "field 'llEarnNormal'");
    view = finder.findRequiredView(source, R.id.tv_check_no, "field 'tvCheckNo'");
    target.tvCheckNo = finder.castView(view, R.id.tv_check_no, "field 'tvCheckNo'");
    view = finder.findRequiredView(source, R.id.tv_reward_name, "field 'tvRewardName'");
    target.tvRewardName = finder.castView(view, R.id.tv_reward_name, "field 'tvRewardName'");
    view = finder.findRequiredView(source, R.id.tv_reward_type, "field 'tvRewardType'");
    target.tvRewardType = finder.castView(view, R.id.tv_reward_type, "field 'tvRewardType'");
    view = finder.findRequiredView(source, R.id.ll_earn_reward, "field 'llEarnReward'");
    target.llEarnReward = finder.castView(view, R.id.ll_earn_reward, "field 'llEarnReward'");
    view = finder.findRequiredView(source, R.id.tv_elect_settle_no, "field 'tvElectSettleNo'");
    target.tvElectSettleNo = finder.castView(view, R.id.tv_elect_settle_no, "field 'tvElectSettleNo'");
    view = finder.findRequiredView(source, R.id.tv_elect_check_no, "field 'tvElectCheckNo'");
    target.tvElectCheckNo = finder.castView(view, R.id.tv_elect_check_no, "field 'tvElectCheckNo'");
    view = finder.findRequiredView(source, R.id.ll_earn_elect, "field 'llEarnElect'");
    target.llEarnElect = finder.castView(view, R.id.ll_earn_elect, "field 'llEarnElect'");
    view = finder.findRequiredView(source, R.id.text_channel, "field 'textChannel'");
    target.textChannel = finder.castView(view, R.id.text_channel, "field 'textChannel'");
    view = finder.findRequiredView(source, R.id.ll_channel, "field 'llChannel'");
    target.llChannel = finder.castView(view, R.id.ll_channel, "field 'llChannel'");
    view = finder.findRequiredView(source, R.id.text_product, "field 'textProduct'");
    target.textProduct = finder.castView(view, R.id.text_product, "field 'textProduct'");
    view = finder.findRequiredView(source, R.id.ll_product, "field 'llProduct'");
    target.llProduct = finder.castView(view, R.id.ll_product, "field 'llProduct'");
    view = finder.findRequiredView(source, R.id.text_agent, "field 'textAgent'");
    target.textAgent = finder.castView(view, R.id.text_agent, "field 'textAgent'");
    view = finder.findRequiredView(source, R.id.ll_agent, "field 'llAgent'");
    target.llAgent = finder.castView(view, R.id.ll_agent, "field 'llAgent'");
    view = finder.findRequiredView(source, R.id.text_time, "field 'textTime'");
    target.textTime = finder.castView(view, R.id.text_time, "field 'textTime'");
    view = finder.findRequiredView(source, R.id.tv_account_time, "field 'tvAccountTime'");
    target.tvAccountTime = finder.castView(view, R.id.tv_account_time, "field 'tvAccountTime'");
    view = finder.findRequiredView(source, R.id.text_type_str, "field 'textTypeStr'");
    target.textTypeStr = finder.castView(view, R.id.text_type_str, "field 'textTypeStr'");
    view = finder.findRequiredView(source, R.id.text_abstract, "field 'textAbstract'");
    target.textAbstract = finder.castView(view, R.id.text_abstract, "field 'textAbstract'");
    // The empty view is both a field and a click target. Tapping it retries the request.
    view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView' and method 'onClick'");
    target.emptyView = finder.castView(view, R.id.empty_view, "field 'emptyView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The refresh layout only needs a cast. The activity sets up its refresh and overscroll
    // behaviour itself.
    view = finder.findRequiredView(source, R.id.srl_earn_detail, "field 'srlEarnDetail'");
    target.srlEarnDetail = finder.castView(view, R.id.srl_earn_detail, "field 'srlEarnDetail'");
    // Title is the last view bound. If any earlier lookup failed, binding stops before reaching
    // it.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
  }

  /**
   * unbind nulls exactly the fields that bind set, in the same order. The order has no effect
   * because each assignment is independent. Click listeners stay attached to the views; only the
   * activity's references are cleared.
   */
  @Override
  public void unbind(T target) {
    target.toolBarBtnBack = null;
    target.toolBarBtnClose = null;
    target.vDivider = null;
    target.textAmount = null;
    target.tvStatus = null;
    target.textSettlementNo = null;
    target.textOrderId = null;
    target.textDes = null;
    target.llEarnNormal = null;
    target.tvCheckNo = null;
    target.tvRewardName = null;
    target.tvRewardType = null;
    target.llEarnReward = null;
    target.tvElectSettleNo = null;
    target.tvElectCheckNo = null;
    target.llEarnElect = null;
    target.textChannel = null;
    target.llChannel = null;
    target.textProduct = null;
    target.llProduct = null;
    target.textAgent = null;
    target.llAgent = null;
    target.textTime = null;
    target.tvAccountTime = null;
    target.textTypeStr = null;
    target.textAbstract = null;
    target.emptyView = null;
    target.srlEarnDetail = null;
    target.title = null;
  }
}
