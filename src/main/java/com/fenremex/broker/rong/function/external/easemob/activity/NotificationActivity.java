/*
 * Routes a tap on a push notification to the screen its payload names, then closes itself.
 * onCreate reads the payload string from the launching intent. Reviewer accounts go to
 * FakeMainActivity and empty payloads go to MainActivity. Anything else goes to handleHook, which
 * reads an action name from the payload with EMExtParser and, for most actions, a typed detail
 * object that supplies the ids the target screen needs. The mShowingVipPrompt flag is the only
 * state that handleHook, onCreate and onWindowFocusChanged share: it decides whether onCreate
 * finishes at once or the finish waits for focus to return.
 */
package com.fenremex.broker.rong.function.external.easemob.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.widget.Toast;

import com.fenremex.broker.rong.function.addition.RoleHelper;
import com.fenremex.broker.rong.function.business.MainActivity;
import com.fenremex.broker.rong.function.business.earning.activity.EarningsDetailAct;
import com.fenremex.broker.rong.function.business.earning.activity.EarningsListAct;
import com.fenremex.broker.rong.function.business.earning.activity.WithdrawRecordAct;
import com.fenremex.broker.rong.function.business.home.estatetools.activity.FreeQueryDetailActivity;
import com.fenremex.broker.rong.function.business.mainfake.activity.FakeMainActivity;
import com.fenremex.broker.rong.function.business.order.activity.AgentUnifyOrderListActivity460;
import com.fenremex.broker.rong.function.business.order.activity.OrderDetailAct;
import com.fenremex.broker.rong.function.business.partner.activity.MemberListActivity;
import com.fenremex.broker.rong.function.business.partner.activity.TeamOrderAct465;
import com.fenremex.broker.rong.function.business.partner.activity.TeamOrderDetailAct465;
import com.fenremex.broker.rong.function.business.personal.activity.QrCodeInviteAct;
import com.fenremex.broker.rong.function.business.pretrial.activity.PretrialDetailActivity;
import com.fenremex.broker.rong.function.business.pretrial.activity.PretrialDetailCMActivity;
import com.fenremex.broker.rong.function.business.pretrial.activity.TeamPretrialDetailAct;
import com.fenremex.broker.rong.function.business.product.activity.ProductDetailAct463;
import com.fenremex.broker.rong.function.business.web.WebActivity;
import com.fenremex.broker.rong.function.external.easemob.bean.NotifyArchiveDetail;
import com.fenremex.broker.rong.function.external.easemob.bean.NotifyIncomeDetail;
import com.fenremex.broker.rong.function.external.easemob.bean.NotifyOrderDetail;
import com.fenremex.broker.rong.function.external.easemob.bean.NotifyPretrialDetail;
import com.fenremex.broker.rong.function.external.easemob.bean.NotifyProductDetail;
import com.fenremex.broker.rong.function.external.easemob.bean.NotifyProductInfoDetail;
import com.fenremex.broker.rong.function.external.easemob.bean.NotifyTeamOrderAppoint;
import com.fenremex.broker.rong.function.external.easemob.util.EMExtParser;
import com.fenremex.broker.rong.request.RequestParameter;

/**
 * 环信消息推送点击时的dispatch页
 */

public class NotificationActivity extends AppCompatActivity {

    /**
     * Set when the VIP prompt is shown on this screen, which then stays open as its host.
     */
    private boolean mShowingVipPrompt;

    /**
     * A routing screen with no UI of its own. Every path starts at most one screen and then
     * reaches finish(), so this activity never stays in the back stack. The one exception is the
     * VIP prompt: the screen stays open under it and closes once it is gone.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 推送点击事件
        Intent from = getIntent();
        // The payload arrives as one string extra. A missing extra gives null, which
        // TextUtils.isEmpty treats the same as an empty string, so both cases land on position 0
        // of MainActivity.
        String emApns = from.getStringExtra("em_apns_ext");
        // The reviewer check comes first, so for a reviewer the payload is never parsed and
        // FakeMainActivity opens whatever the notification said.
        if (RoleHelper.isReviewer()) {
            FakeMainActivity.startAct(NotificationActivity.this);
        } else {
            if (TextUtils.isEmpty(emApns)) {
                MainActivity.goToHome(NotificationActivity.this, 0);
            } else {
                handleHook(emApns);
            }
        }
        // This runs after handleHook returns, including its early returns, so the screen is closed
        // on every path but the VIP prompt, whose dialog would go with it.
        if (!mShowingVipPrompt) {
            finish();
        }
    }

    /**
     * The VIP prompt takes the focus while it is open; getting it back means the prompt is gone.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Only the levelUpPage path sets the flag, so this finish applies to that case alone.
        if (hasFocus && mShowingVipPrompt) {
            finish();
        }
    }

    /**
     * Each case starts at most one screen. Cases that need ids parse a typed object from the same
     * ext string. When that parse gives null, the case falls back to MainActivity.goToHome and
     * returns early, which still reaches finish() in onCreate. An action with no matching case
     * starts nothing, so the tap just closes this screen.
     */
    private void handleHook(String ext) {
        String action = EMExtParser.getNotifyAction(ext);
        // Action names are matched exactly, case included, so for example "Home" would match no
        // case.
        switch (action) {
            // 首页 _action : "home"
            case "home":
                // The second argument picks the starting position in MainActivity: home passes 0,
                // messageCenter passes 2 and levelUp passes 3. The fallbacks after a failed parse
                // use the one-argument form instead.
                MainActivity.goToHome(NotificationActivity.this, 0);
                break;
            // 消息中心 _action : "messageCenter"
            case "messageCenter":
                MainActivity.goToHome(NotificationActivity.this, 2);
                break;
            // 我的团队 _action : "mineTeam"
            case "mineTeam":
                // mineTeam checks partner privilege before opening anything. Without it the user
                // gets a toast and position 0. The team detail cases below fall back through the
                // one-argument goToHome instead.
                if (RoleHelper.hasPartnerPrivilege()) {
                    MemberListActivity.startAct(NotificationActivity.this);
                } else {
                    Toast.makeText(this, "暂无权限访问~", Toast.LENGTH_SHORT).show();
                    MainActivity.goToHome(NotificationActivity.this, 0);
                }
                break;
            case "inviteAgent":
                QrCodeInviteAct.startAct(NotificationActivity.this);
                break;
            //产品政策  action : "productInfoDetail"
            case "productInfoDetail":
                // The page title is fixed, and the link opened in WebActivity comes from the
                // payload. A payload that does not parse sends the user home instead.
                NotifyProductInfoDetail productInfoDetail = EMExtParser.getNotifyData(ext, NotifyProductInfoDetail.class);
                if (productInfoDetail == null) {
                    MainActivity.goToHome(NotificationActivity.this);
                    return;
                }
                WebActivity.startNormal(NotificationActivity.this, "产品政策", productInfoDetail.getLink());
                break;
            //产品详情  action : "productDetail"
            case "productDetail":
                NotifyProductDetail productDetail = EMExtParser.getNotifyData(ext, NotifyProductDetail.class);
                if (productDetail == null) {
                    MainActivity.goToHome(NotificationActivity.this);
                    return;
                }
                ProductDetailAct463.startAct(NotificationActivity.this, productDetail.getProductId());
                break;
            //我的订单详情  action : "orderDetail"
            case "orderDetail":
                NotifyOrderDetail orderDetail = EMExtParser.getNotifyData(ext, NotifyOrderDetail.class);
                if (orderDetail == null) {
                    MainActivity.goToHome(NotificationActivity.this);
                    return;
                }
                // The last argument is the only difference from channelOrderDetail below: false
                // here, true there, with the same NotifyOrderDetail payload type.
                OrderDetailAct.startAct(NotificationActivity.this, orderDetail.getOrderNo(), orderDetail.getOrderType(), false);
                break;
            //通讯录订单详情  action : "channelOrderDetail"
            case "channelOrderDetail":
                NotifyOrderDetail channelOrderData = EMExtParser.getNotifyData(ext, NotifyOrderDetail.class);
                if (channelOrderData == null) {
                    MainActivity.goToHome(NotificationActivity.this);
                    return;
                }
                OrderDetailAct.startAct(NotificationActivity.this, channelOrderData.getOrderNo(), channelOrderData.getOrderType(), true);
                break;
            //我的报勘详情  action : "pretrialDetail"
            case "pretrialDetail":
                NotifyPretrialDetail pretrialDetail = EMExtParser.getNotifyData(ext, NotifyPretrialDetail.class);
                if (pretrialDetail == null) {
                    MainActivity.goToHome(NotificationActivity.this);
                    return;
                }
                PretrialDetailActivity.startAct(NotificationActivity.this, pretrialDetail.getPretrialNo());
                break;
            //通讯录报勘详情  action : "channlePretrialDetail"
            case "channlePretrialDetail":
                // This case shares NotifyPretrialDetail with pretrialDetail but opens
                // PretrialDetailCMActivity, and the action name matches only with this exact
                // spelling.
                NotifyPretrialDetail cmPretrialDetail = EMExtParser.getNotifyData(ext, NotifyPretrialDetail.class);
                if (cmPretrialDetail == null) {
                    MainActivity.goToHome(NotificationActivity.this);
                    return;
                }
                PretrialDetailCMActivity.startAct(NotificationActivity.this, cmPretrialDetail.getPretrialNo());
                break;
            //升级赚更多  action : "levelUp"
            case "levelUp":
                MainActivity.goToHome(NotificationActivity.this, 3);
                break;
            //支付升级  action : "goldPrivilegePage"
            case "goldPrivilegePage":
                // Unlike levelUpPage below, this action opens the pay page with no VIP check.
                String payTitle = "融经纪人";
                String payUrl = RequestParameter.getPayToUpgradeUrl();
                WebActivity.startToPay(this, payTitle, payUrl);
                break;
            //支付升级  action : "levelUpPage"
            case "levelUpPage":
                // The pay page opens only when isVipWithDialog(this) returns true. Otherwise
                // the VIP prompt is shown on this screen, which stays open until it is gone.
                if (RoleHelper.isVipWithDialog(this)){
                    String title = "融经纪人";
                    String url = RequestParameter.getPayToUpgradeUrl();
                    WebActivity.startToPay(this,title,url);
                } else {
                    mShowingVipPrompt = true;
                }
                break;
            //合伙人 - 我的收益详情
            // action : "earnings"
            case "earnings":
                // Only the settlement number from the payload is passed on. The list and withdraw
                // cases that follow need no payload at all.
                NotifyIncomeDetail income = EMExtParser.getNotifyData(ext, NotifyIncomeDetail.class);
                if (income == null) {
                    MainActivity.goToHome(NotificationActivity.this);
                    return;
                }
                EarningsDetailAct.startActHideClose(NotificationActivity.this, income.getSettlementNo());
                break;
            //合伙人 - 进入收益列表
            // action : "mineEarningsDetails"
            case "mineEarningsDetails":
                EarningsListAct.startAct(this);
                break;
                //提现记录
            case "extract":
                WithdrawRecordAct.startAct(this);
                break;
            //抢单进度   "orderMineReplying"
            case "orderMineReplying": // 直接进入抢单列表
                AgentUnifyOrderListActivity460.startAct(this, 0);
                break;
            //团队报勘详情
            case "pretrialTeamDetail":
                if (RoleHelper.hasPartnerPrivilege()) {
                    // Privilege is checked before parsing, so a user without it gets the toast
                    // even when the payload is malformed.
                    NotifyPretrialDetail data = EMExtParser.getNotifyData(ext, NotifyPretrialDetail.class);
                    if (data == null) {
                        MainActivity.goToHome(NotificationActivity.this);
                        return;
                    }
                    TeamPretrialDetailAct.startAct(this, data.getPretrialNo());
                } else {
                    Toast.makeText(this, "暂无权限访问~", Toast.LENGTH_SHORT).show();
                    MainActivity.goToHome(NotificationActivity.this);
                }
                break;
            //团队订单详情  : action : "orderTeamDetail"
            case "orderTeamDetail":
                if (RoleHelper.hasPartnerPrivilege()) {
                    // As with pretrialTeamDetail, the privilege check comes first. The order
                    // number and type from the payload are both forwarded.
                    NotifyOrderDetail teamOrderDetail = EMExtParser.getNotifyData(ext, NotifyOrderDetail.class);
                    if (teamOrderDetail == null) {
                        MainActivity.goToHome(NotificationActivity.this);
                        return;
                    }
                    TeamOrderDetailAct465.startAct(NotificationActivity.this, teamOrderDetail.getOrderNo(), teamOrderDetail.getOrderType());
                } else {
                    Toast.makeText(this, "暂无权限访问~", Toast.LENGTH_SHORT).show();
                    MainActivity.goToHome(NotificationActivity.this);
                }
                break;
            //团队抢单列表 : action : "orderTeamReplying"
            case "orderTeamReplying":
                NotifyTeamOrderAppoint replying = EMExtParser.getNotifyData(ext, NotifyTeamOrderAppoint.class);
                if (replying == null) {
                    MainActivity.goToHome(NotificationActivity.this);
                    return;
                }
                // orderTeamReplying and orderTeamAppoint share NotifyTeamOrderAppoint and
                // TeamOrderAct465. They differ only in the first argument: 0 here and 1 for
                // orderTeamAppoint.
                TeamOrderAct465.startAct(NotificationActivity.this, 0, replying.getAgentName());
                break;
            //团队待指派列表  : action : "orderTeamAppoint"
            case "orderTeamAppoint":
                NotifyTeamOrderAppoint appoint = EMExtParser.getNotifyData(ext, NotifyTeamOrderAppoint.class);
                if (appoint == null) {
                    MainActivity.goToHome(NotificationActivity.this);
                    return;
                }
                TeamOrderAct465.startAct(NotificationActivity.this, 1, appoint.getAgentName());
                break;
            //经纪人档案详情
            case "agentArchiveDetail":
                NotifyArchiveDetail archiveDetail = EMExtParser.getNotifyData(ext, NotifyArchiveDetail.class);
                if (archiveDetail == null) {
                    MainActivity.goToHome(NotificationActivity.this);
                    return;
                }
                // No startAct helper is used here. The archive id and a type of 1 go in as plain
                // extras named "id" and "type".
                Intent archiveIntent = new Intent(NotificationActivity.this, FreeQueryDetailActivity.class);
                archiveIntent.putExtra("id", archiveDetail.getArchiveId());
                archiveIntent.putExtra("type", 1);
                startActivity(archiveIntent);
                break;
        }
    }

}
