/*
 * Holds the action strings a notification payload can name, each labelled after a page such as an
 * order detail, team, earnings or product screen, plus the names of the bottom navigation tabs.
 * The class holds only static constants and cannot be instantiated. getSystemMessageHooks returns
 * the subset of actions the system message list treats as able to jump to a page, and
 * SystemMessageAdapter uses that subset to decide whether to show its check-now area.
 */
package com.fenremex.broker.rong.function.business.notification.constant;

public class NotifyHookConstant {
    //全民经纪人相关
    public static final String PRODUCT_HOME = "homeProduct";//筛选贷款产品
    public static final String TEAM_HOME = "mineTeam";//我的团队首页
    public static final String ORDER_DETAIL = "order";//订单详情页面
    public static final String ORDER_PRETRIAL_DETAIL = "pretrialDetail";//初审订单详情页面
    public static final String ORDER_CHANNEL_ORDER_DETAIL = "channelOrderDetail";//渠道订单详情页面
    public static final String ORDER_CHANNEL_PRETRIAL_DETAIL = "channlePretrialDetail";//渠道初审订单详情页面
    public static final String ORDER_ORDER_DETAIL = "orderDetail";//直客订单详情页面
    public static final String LINK = "link";//h5页面
    public static final String TEAM_ORDER_STATUS_REPLYING = "orderTeamReplying";//团队处理中
    public static final String TEAM_ORDER_STATUS_APPOINT = "orderTeamAppoint";//团队预约

    public static final String TEAM_ORDER_PRETRIAL_DETAIL = "pretrialTeamDetail";//团队初审订单详情页面
    public static final String TEAM_ORDER_ORDER_DETAIL = "orderTeamDetail";//团队内部订单详情页面

    public static final String EARNING_INCOME_HOME = "mineEarningsDetails";//我的收益首页
    public static final String EARNING_MINE_COMMISSION = "mineCommission";//我的佣金
    public static final String EARNING_INCOME_DETAIL = "earnings";//收益明细列表
    public static final String EARNING_MINE_COMMISSION_DETAIL = "mineCommissionDetail";//我的佣金明细列表
    public static final String EARNING_EXTRACT_RECORD = "extract";//提现记录
    public static final String invite_letter_record = "inviteLetterRecord";//邀请函记录
    public static final String USER_LEVEL_UP_PAGE = "levelUpPage";//升级中页面
    public static final String USER_LEVEL_UP = "levelUp";//升级信息页面
    public static final String USER_GOLD_PRIVILEGE_PAGE = "goldPrivilegePage";//黄金特权页面
    public static final String TOOL_ARCHIVE_DETAIL = "agentArchiveDetail";//星级档案

    public static final String ORDER_STATUS_FAIL = "failOrders";//订单失败记录
    public static final String ORDER_STATUS_PROGRESS = "progressOrders";//订单进度记录
    public static final String ORDER_REPLENISH = "orderReplenish";//补件
    public static final String ORDER_REPUBLISH = "orderRepublish";//重新发布
    public static final String ORDER_STATUS_REPLYING = "orderMineReplying";//处理中
    public static final String ORDER_PROGRESS_NEW = "orderProgressNew";//订单进度
    public static final String ORDER_CHANGE_TIP = "orderChangeTip";//订单状态变更
    public static final String TEAM_INVITE_AGENT = "inviteAgent";//邀请中介加盟记录
    //底部导航
    public static final String HOME_PAGE = "home";
    public static final String MESSAGE_CENTER = "messageCenter";
    public static final String MINE_PAGE = "mine";
    public static final String PRODUCT_DETAIL = "productDetail";//产品详情
    public static final String PRODUCT_INFO_DETAIL = "productInfoDetail";

    /**
     * The private constructor prevents instances, since every member is static.
     */
    private NotifyHookConstant(){}

    /**
     * Builds a new array on each call, so a caller that changes the returned array does not affect
     * later callers. It lists 20 of the constants above. Other actions, such as "order" or
     * "orderReplenish", are not treated as jumpable by the system message list.
     */
    public static final String[] getSystemMessageHooks(){
        String[] hooks = {
                LINK,
                TEAM_HOME,
                PRODUCT_HOME,
                PRODUCT_DETAIL,
                PRODUCT_INFO_DETAIL,
                USER_LEVEL_UP,
                USER_LEVEL_UP_PAGE,
                USER_GOLD_PRIVILEGE_PAGE,
                EARNING_INCOME_DETAIL,
                EARNING_INCOME_HOME,
                EARNING_EXTRACT_RECORD,
                ORDER_ORDER_DETAIL,
                ORDER_PRETRIAL_DETAIL,
                ORDER_CHANNEL_ORDER_DETAIL,
                ORDER_CHANNEL_PRETRIAL_DETAIL,
                ORDER_STATUS_REPLYING,
                TEAM_ORDER_STATUS_REPLYING,
                TEAM_ORDER_STATUS_APPOINT,
                TEAM_ORDER_PRETRIAL_DETAIL,
                TEAM_ORDER_ORDER_DETAIL
        };
        return hooks;
    }
}
