/*
 * Collects the HTTP endpoint addresses used by the broker client as compile-time string constants.
 * Two boolean flags choose one of three server roots, and every address built on that root follows
 * the choice. Most request paths sit under that root plus the "estate/" segment. Some go through
 * other prefixes such as "fin/broker/", "home/h5/" and "html/". A few entries are absolute
 * addresses or bare relative paths that ignore the flags. The class has no methods and no mutable
 * state, so callers only read the fields.
 */
package com.fenremex.broker.rong.request;

/**
 * The class has only public static final fields and no constructor of its own, so it is used
 * without ever being instantiated. Because every field is built from literals and other constants,
 * each one is a compile-time constant that the compiler copies into the classes that read it;
 * changing a flag or a path therefore needs those classes to be recompiled as well.
 */
public class RequestUrl {

    /*************************分割线，配置不同版本对应的地址******************************/

    public static final boolean IS_DEVELOP = false;//true:开发版 ,false:测试，线上版
    /**
     * Takes effect only while IS_DEVELOP is false, because the BASE_URL ternary tests IS_DEVELOP
     * first; with both flags true the development root still wins.
     */
    public static final boolean IS_BETA = false;

    /**
     * The development root uses plain HTTP with an explicit port, while the beta and online roots
     * use HTTPS on the default port. All three end in a slash, and the concatenations below rely
     * on that so they can append a path segment straight after the root.
     */
    public static final String SERVER_IP_DEVELOP = "http://192.168.1.254:8087/";       //开发版
    public static final String SERVER_IP_BETA = "https://beta.loanbroker.example/";              //测试版
    public static final String SERVER_IP_ONLINE = "https://api.loanbroker.example/";             //线上生产版

    /**
     * Chooses the root by testing IS_DEVELOP, then IS_BETA, then falling back to the online root.
     * With the shown values, false and false, the first test fails, the second fails, and BASE_URL
     * becomes SERVER_IP_ONLINE. Setting IS_BETA alone to true would give SERVER_IP_BETA. Since the
     * ternary over constants is itself a constant expression, the chosen string is fixed when the
     * class is compiled, not when the app starts.
     */
    public static final String BASE_URL = IS_DEVELOP ? SERVER_IP_DEVELOP : ((IS_BETA) ? SERVER_IP_BETA : SERVER_IP_ONLINE);

    /****************************************************************************************/

    public static final String JOIN_URL = BASE_URL + RequestUrl.TRANSFER_URL;
    /**
     * Together with JOIN_URL on the line above, this reads TRANSFER_URL_ before its declaration
     * further down. That still yields the full string, because a static final String initialised
     * from a literal is a constant and is inlined, not read in textual initialisation order.
     * JOIN_URL_ is BASE_URL plus "ds/", and in this class only PUSH_TOKEN builds on it.
     */
    public static final String JOIN_URL_ = BASE_URL + RequestUrl.TRANSFER_URL_;

    /**
     * The segment that JOIN_URL appends to BASE_URL. Editing it moves every JOIN_URL-based
     * endpoint at once. Entries that spell "estate/" inline after BASE_URL do not move with it.
     */
    public static final String TRANSFER_URL = "estate/";
    /**
     * The second prefix segment, feeding JOIN_URL_; it does not take part in JOIN_URL.
     */
    public static final String TRANSFER_URL_ = "ds/";

    /**
     * Holds a fixed address with no trailing slash and does not depend on IS_DEVELOP or IS_BETA.
     * It stays the same whichever server root is selected.
     */
    public static final String WECHAT_PAY_AUTHORIZED_DOMAIN_NAME = "http://api.loanbroker.example";               //微信支付授权域名

    /**
     * Static pages such as this one are addressed as BASE_URL plus an "html/" path. They skip the
     * "estate/" segment, unlike the API endpoints built on JOIN_URL.
     */
    public static final String USER_PROTOCOL_URL = BASE_URL + "html/loan_xieyi.html";                       //用户协议

    public static final String APPVERSION = JOIN_URL + "/system/app/getAppVersion";                //判断更新接口

    /**
     * Holds only a relative path with no host or prefix, unlike its neighbours. It becomes a full
     * address only if the code that uses it prepends a base.
     */
    public static final String Reg = "system/user/v/reg";                                    //注册接口

    public static final String SENDSMS = JOIN_URL + "/system/user/v/checksendsms";                       //检查发送短信

    public static final String TOUSERH5REG = JOIN_URL + "agent/v220/user/toUserH5Reg";

    /**
     * Like Reg, this is a bare relative path and carries no server root.
     */
    public static final String PERFECT = "system/user/v/perfectRegNew";                      //完善信息接口

    public static final String LOGIN = JOIN_URL + "agent/v/login";                                      //登陆接口

    /**
     * Differs from LOGIN only by the extra "420" path segment after "v/". Both are kept, so the
     * caller picks the endpoint by choosing the constant.
     */
    public static final String LOGIN_420 = JOIN_URL + "agent/v/420/login";                                      //登陆接口

    public static final String PHONELOGIN = JOIN_URL + "agent/v/phoneLogin";                            //手机登陆接口

    public static final String FORGET_PASS = JOIN_URL + "agent/v/resetpwd";                             //忘记密码

    public static final String HELPPHONECODE = JOIN_URL + "agent/user/phoneCode";                       //用户手机

    public static final String HELPREG = JOIN_URL + "agent/user/HelpReg";

    public static final String LOGINOUT = JOIN_URL + "agent/v/loginOut";                                //退出登录

    public static final String GETSTORES = JOIN_URL + "agent/plus/store/v/getStores";                   //获取相关门店

    public static final String GET_CITIES = JOIN_URL + "agent/plus/system/region/v/getCities";                   //获取城市

    public static final String RECORD_REGION = JOIN_URL + "agent/plus/system/region/v/recordRegion";

    public static final String GETDICTSBYTYPE = JOIN_URL + "agent/plus/order/dict/v/getDictsByType";    //获取信息列表

    public static final String GETAGENTUSERDETAIL = JOIN_URL + "agent/plus/user/v/getAgentUserDetail";  //获取个人信息

    public static final String GET_MINE_EARNINGS = JOIN_URL + "agent/finance/earning/v/getMineEarnings";//获取我的赚钱接口

    /**
     * The name and path differ from GET_MINE_EARNINGS_DETAIL below only by the trailing "s"
     * (getMineEarningsDetails against getMineEarningsDetail). They point to two distinct endpoints
     * and should not be swapped.
     */
    public static final String GET_MINE_EARNINGS_DETAILS = JOIN_URL + "agent/finance/earning/v/getMineEarningsDetails";//获取我的赚钱详情

    public static final String GET_MINE_EARNINGS_DETAIL = JOIN_URL + "agent/finance/earning/v/getMineEarningsDetail";//获取我的赚钱详情

    public static final String GET_MINE_INFORMATION= JOIN_URL + "agent/plus/system/agent/v/getMineInfo";//获取我信息

    public static final String GET_MINE_BROWSE_PRODUCT= JOIN_URL + "agent/plus/system/agent/v/getMineBrowseProducts";//获取我浏览过的产品

    public static final String GET_MINE_FAVORITE_PRODUCTS = JOIN_URL + "agent/plus/system/agent/v/getMineFavoriteProducts";//获取我的收藏产品列表

    public static final String GET_ORDER_DETAIL = JOIN_URL + "agent/plus/order/new/v/getOrderDetail";//获取订单详情

    public static final String BACKOUT_ORDER = JOIN_URL + "agent/plus/order/v/backoutOrder";//撤单

    /**
     * Unlike BACKOUT_ORDER just above, which sits under "agent/plus/order/v/", this path sits
     * under "agent/plus/order/new/v/" and ends in repealOrder. They are separate endpoints.
     */
    public static final String REPEAL_ORDER = JOIN_URL + "agent/plus/order/new/v/repealOrder";

    public static final String EVALUATE_ORDER = JOIN_URL + "agent/plus/order/new/v/evaluateOrder";//进件评价

    /**
     * Built on BASE_URL plus "fin/broker/", so it bypasses the "estate/" prefix.
     * GET_MINE_COURSES_H5 below reaches a similarly named path through JOIN_URL instead.
     */
    public static final String GET_MINE_COURSES = BASE_URL + "fin/broker/agent/course/v/getMineCourses";//获取课程列表

    public static final String GET_MINE_COURSES_H5 = JOIN_URL + "agent/h5/college/course/v/getMineCourse";//获取课程列表

    public static final String GET_MINE_PRETRIALS = JOIN_URL + "agent/plus/loan/pretrial/v/getMinePretrials";//获取预审列表

    public static final String GET_MINE_PRETRIAL_SUMMARIZES = JOIN_URL + "agent/plus/loan/pretrial/v/getMinePretrialSummarizes";//获取预审列表

    public static final String GET_MINE_PRETRIAL_DETAIL = JOIN_URL + "agent/plus/loan/pretrial/v/getMinePretrialDetail";//获取预审订单详情

    public static final String APPLY_PRETRIAL = JOIN_URL + "agent/plus/loan/pretrial/v/applyPretrial";//申请预审

    public static final String APPLY_PRETRIAL_AGAIN = JOIN_URL + "agent/plus/loan/pretrial/v/againApplyPretrial";//重新申请预审

    public static final String AGENT_DELETE_PRETIRAL_RECORD = JOIN_URL + "agent/plus/loan/pretrial/v/deletePretrial";

    public static final String APPLY_PRETRIAL_MSG = JOIN_URL + "agent/plus/pretrial/msg/v/applyPretrialMsg";

    public static final String GET_PRODUCT_POLICY = JOIN_URL + "agent/plus/loan/product/policy/v/getProductPolicy";//获取产品政策

    public static final String GET_PRODUCT_POLICY_RELEASES = JOIN_URL + "agent/plus/loan/product/policy/v/getHistoryProductPolicies";//获取产品政策发布

    /**
     * The path carries a numeric "333" segment after "v/", which callers must keep as written.
     * Other entries in this class embed different numbers (410, 420, 430, 440, 450, 460) at
     * comparable places.
     */
    public static final String GET_PRODUCT_ORDER_NODE = JOIN_URL + "agent/plus/loan/product/review/v/333/getProductOrderNode";//获取产品订单节点信息

    public static final String GET_SPLASH = JOIN_URL + "agent/advert/v/getSplashs";//启动页图片

    public static final String GET_ADVERT = JOIN_URL + "agent/advert/v/getAdverts";

    public static final String GET_CHANNEL_MANAGER_ADVERTS = JOIN_URL + "agent/advert/v/getChannelAdverts";//获取渠道经理轮播图

    /**
     * Unlike most agent paths here, this one has no "v" segment between "agent/" and the action
     * name; HELPPHONECODE and HELPREG above share that shape.
     */
    public static final String GET_REGISTER_SMS_CODE= JOIN_URL+ "agent/getRegisterSmsCode";

    public static final String GET_PIC_VERIFY_CODE= JOIN_URL+ "agent/v/getPicVerifyCode";

    /**
     * Registration is served from the "agent/v/440/" path, while the older Reg constant above is a
     * bare relative path under "system/user/v/".
     */
    public static final String REGISTER_AGENT= JOIN_URL+ "agent/v/440/registerAgent";

    public static final String SEND_FORGET_PWD_SMS= JOIN_URL+ "agent/v/phoneCode";

    public static final String SEND_FAST_LOGIN_SMS= JOIN_URL+ "agent/v/getPhoneLoginCode";

    public static final String CHECK_LOGIN_STATUS= JOIN_URL+ "agent/plus/system/agent/v/examineLoginStatus";

    public static final String CHANGE_PHONE = JOIN_URL+ "agent/plus/system/agent/v/changePhone";

    public static final String GET_CHANGE_PHONE_AUTHCODE= JOIN_URL+ "agent/plus/system/agent/v/getChangePhoneAuthCode";

    public static final String VERIFY_AUTH_CODE= JOIN_URL+ "agent/plus/system/agent/v/verifyAuthCode";

    /**
     * This and the next two entries share the "agent/plus/funder/minsheng/archive/v/" prefix and
     * differ only in the final action name.
     */
    public static final String GET_HOUSES = JOIN_URL + "agent/plus/funder/minsheng/archive/v/getHouses";

    public static final String GET_BUILDING = JOIN_URL + "agent/plus/funder/minsheng/archive/v/getBuilding";

    public static final String GET_PROPERTY_NAME = JOIN_URL + "agent/plus/funder/minsheng/archive/v/getPropertyname";

    public static final String GET_FREQ_WORDS = JOIN_URL + "agent/plus/freq/word/v/getFreqWords";

    public static final String ADD_FREQ_WORD = JOIN_URL + "agent/plus/freq/word/v/addFreqWord";

    public static final String DELETE_FREQWORD = JOIN_URL + "agent/plus/freq/word/v/deleteFreqWord";

    public static final String MINE_EARNING_SUMMARIZE = JOIN_URL + "agent/finance/earning/v/mineEarningSummarize";

    public static final String GETCAROUSELADVERT = JOIN_URL + "agent/plus/v/getCarouselAdvert";//获取轮播啊广告

    public static final String GETEVERYDAYBULLETIN = JOIN_URL + "agent/plus/v/getEverydayBulletin";
    
    public static final String GETAGENTHOUSEDETAIL = JOIN_URL + "agent/plus/house/v/getAgentHouseDetail";//经纪人房源
    
    public static final String GETAGENTHOUSES = JOIN_URL + "agent/plus/house/v/getAgentHouses";//经纪人房源列表

    /**
     * Unbinding, binding an invitation code and confirming an invitation all live under
     * "agent/plus/system/agent/v/". Only the bind path adds the "440" segment.
     */
    public static final String UNBIND_AGENCY = JOIN_URL + "agent/plus/system/agent/v/unbindAgency";//解绑员工之家

    public static final String BIND_AGENCY_CODE = JOIN_URL + "agent/plus/system/agent/v/440/bindInvitationCode";//绑定邀请码

    public static final String CONFIRM_INVITATION = JOIN_URL + "agent/plus/system/agent/v/confirmInvitationCode";

    public static final String GETAGENTCARD = JOIN_URL + "agent/plus/v/getAgentCard"; //获取代理商二维码 

    public static final String MODIFYAGENTINFO = JOIN_URL + "agent/plus/v/modifyAgentInfo";//修改用户信息
    
    public static final String GETUSERTRAILS = JOIN_URL + "agent/plus/user/v/getUserTrails";//获取客户轨迹 
    
    public static final String ADDAGENTUSERTRAIL = JOIN_URL + "agent/plus/user/v/addAgentUserTrail";//保存客户轨迹
    
    public static final String SETTINGSAGENTUSERNICKNAME = JOIN_URL + "agent/plus/user/v/settingsAgentUserNickName";//修改客户昵称
    
    /**
     * This and GETUSERPUBLISHHOUSEENTRUSTKINDCOUNT carry an extra "v300" segment after "v/".
     * PROCESSEDUSERHOUSEENTRUST below, under the same entrust prefix, does not.
     */
    public static final String GETUSERPUBLISHHOUSEENTRUST = JOIN_URL + "agent/plus/entrust/v/v300/getUserPublishHouseEntrust";//获取客户买卖租房源列表信息

    public static final String GETUSERPUBLISHHOUSEENTRUSTKINDCOUNT = JOIN_URL + "agent/plus/entrust/v/v300/getUserPublishHouseEntrustKindCount";
    
    public static final String PROCESSEDUSERHOUSEENTRUST = JOIN_URL + "agent/plus/entrust/v/processedUserHouseEntrust";//获取客户已处理的买卖租房源列表信息
    
    public static final String DISPOSEAGENTREDEEMHOUSEORDER = JOIN_URL + "agent/plus/redeem/v/disposeAgentRedeemHouseOrder";//代理商处理客户赎楼订单
    
    /**
     * Sits under JOIN_URL plus "h5/" rather than "agent/". It is a separate branch of the same
     * "estate/" prefix, also used by FINDRENTHOUSEINFOBYHOUSEID, AGENT_LEVEL_INTRO,
     * GET_CIRCLE_INFOMATION_DETAIL and AGENT_CIRCLE_SPEAKS_DETAIL.
     */
    public static final String FINDSELLHOUSEINFOBYHOUSEID = JOIN_URL + "h5/house/v/findSellHouseInfoByHouseId";//获取待售房源详情信息；
    
    public static final String FINDRENTHOUSEINFOBYHOUSEID = JOIN_URL + "h5/house/v/findRentHouseInfoByHouseId";//获取出租房源详情信息；
    
    public static final String GET_INVITE_LIST = JOIN_URL + "agent/plus/invite/letter/v/inviteList";

    public static final String GET_TEMPLATES = JOIN_URL + "agent/plus/invite/letter/v/getTemplates";

    public static final String COUNT_EXPAND_SHARE = JOIN_URL + "agent/plus/system/expand/v/calculateTransponds";

    public static final String LIST_TRAY_FILE = JOIN_URL + "agent/plus/system/tray/v/list";//托管箱列表

    public static final String LIST_REWARD_MISSION_ACHIEVED_RECORD = JOIN_URL + "agent/plus/task/reward/v/getFinishAgentTaskRewards";//奖励任务完成记录列表

    public static final String GET_TASK_REWARD_TEAM_CONTRIBUTIONS = JOIN_URL + "agent/plus/task/reward/v/getTaskRewardTeamContributes";//奖励任务团队贡献列表

    public static final String GET_TASK_REWARD_DETAIL = JOIN_URL + "agent/plus/task/reward/v/getTaskRewardDetail";//获取任务奖励详情

    public static final String GET_AGENT_TASK_REWARD = JOIN_URL + "agent/plus/task/reward/v/getAgentTaskRewards";//奖励任务列表

    public static final String CHECK_NEWEST_REWARD_TASK = JOIN_URL + "agent/plus/task/reward/v/getNewestTaskReward";//检查最新奖励任务接口

    /**
     * The tray operations split by target: folder actions use "tray/folder/v/" and file actions
     * use "tray/file/v/". Each delete, add, move and rename therefore has one folder constant and
     * one file constant. The listing, LIST_TRAY_FILE, uses "tray/v/list" with neither.
     */
    public static final String TRAY_DELETE_FOLDER = JOIN_URL + "agent/plus/system/tray/folder/v/deleteTrayFolder";//删除文件夹

    public static final String TRAY_DELETE_FILE = JOIN_URL + "agent/plus/system/tray/file/v/deleteTrayFile";//删除文件

    public static final String TRAY_ADD_FOLDER = JOIN_URL + "agent/plus/system/tray/folder/v/addTrayFolder";//新建文件夹

    public static final String TRAY_MOVE_FOLDER = JOIN_URL + "agent/plus/system/tray/folder/v/moveTrayFolder";//移动文件夹

    public static final String TRAY_MOVE_FILE = JOIN_URL + "agent/plus/system/tray/file/v/moveTrayFile";//移动文件

    public static final String TRAY_RENAME_FOLDER = JOIN_URL + "agent/plus/system/tray/folder/v/renameTrayFolder";//重命名文件夹

    public static final String TRAY_ADD_FILE = JOIN_URL + "agent/plus/system/tray/file/v/addTrayFile";//添加文件

    public static final String TRAY_RENAME_FILE = JOIN_URL + "agent/plus/system/tray/file/v/renameTrayFile";//重命名文件

    public static final String GET_MY_TEAM_SUMMARY = JOIN_URL + "agent/plus/deputy/v/getDeputySummarize";//获取我的团队概述

    public static final String GET_MY_TEAM_STATISTICS = JOIN_URL + "agent/plus/deputy/v/getStatisticsDatas";//获取我的团队统计数据

    public static final String LIST_MINE_TEAM = JOIN_URL + "agent/plus/member/deputy/v/getDeputyMembers";

    public static final String MODIFICATION_PASSWORD = JOIN_URL + "agent/plus/system/agent/v/modificationpwd";//修改密码

    public static final String LIST_MINE_FRIENDS = JOIN_URL + "agent/plus/system/commission/v/mineTearm";//获取我的好友列表
    //==========团队订单业务=======//
    public static final String GET_TEAM_ORDER_LIST = JOIN_URL + "agent/plus/order/deputy/v/getLoanOrderDeputySummarizes";//获取团队订单列表
    /**
     * Team order endpoints use "agent/plus/order/deputy/v/". They are distinct from the newer
     * "agent/plus/mine/team/..." family further down, which also returns team orders.
     */
    public static final String GET_TEAM_ORDER_DETAIL = JOIN_URL + "agent/plus/order/deputy/v/getLoanOrderDeputyDetail";//获取团队订单详情

    //=============团队预审业务=======//
    public static final String GET_TEAM_PRETRIAL_LIST = JOIN_URL + "agent/plus/pretrial/deputy/v/getLoanPretrialDeputySummarizes";
    /**
     * The history variant differs from GET_TEAM_PRETRIAL_LIST only by the "History" part of the
     * action name; both share the deputy prefix.
     */
    public static final String GET_TEAM_PRETRIAL_HISTORY = JOIN_URL + "agent/plus/pretrial/deputy/v/getHistoryLoanPretrialDeputySummarizes";

    public static final String LIST_MY_BANK_ACCOUNT = JOIN_URL + "agent/finance/bank/account/v/getMineBankAccounts";  //我的银行卡

    public static final String ADD_BANK_ACCOUNT = JOIN_URL + "agent/finance/bank/account/v/addBankAccount";        //添加银行卡

    public static final String DELETE_BANK_ACCOUNT = JOIN_URL + "agent/finance/bank/account/v/deleteBankAccount"; //删除我的银行账户

    public static final String GET_MY_WITHDRAWALS_AMOUNT = JOIN_URL + "agent/finance/with/draw/v/getMineWithDrawalAmount"; //获取可提现金额

    public static final String GET_WITHDRAW_RECORDS = JOIN_URL + "agent/finance/with/draw/v/getWithDrawRecords";//获取提现记录

    public static final String SUBMIT_WITHDRAW_APPLY = JOIN_URL + "agent/finance/with/draw/v/submitWithDrawApply";//提现申请
    
    /**
     * The order count and the order list both carry the "410" segment.
     * GET_AGENT_ORDERS_WITH_CHANNEL further down uses "440" for a related listing.
     */
    public static final String GETAGENTALLORDERCOUNT = JOIN_URL + "agent/plus/order/v/410/getAgentAllOrderCount";//获取代理商订单数量

    public static final String GET_AGENT_ORDERS = JOIN_URL + "agent/plus/order/v/410/getAgentOrders";
    
    public static final String GET_IM_EASE_MOB_ACCOUNTS = JOIN_URL + "agent/plus/im/msg/v/getIMEaseMobAccounts";//获取IM可用环信号
    
    public static final String GET_FRIENDS = JOIN_URL + "agent/plus/system/easemob/v/getFriends";//获取好友列表
    
    public static final String GET_MONTH_PRETRIALS = JOIN_URL + "agent/plus/loan/pretrial/freq/v/getMonthPretrials";//获取当月预审单
    
    public static final String AFFIRM_LOAN_PRETRIAL = JOIN_URL + "agent/plus/loan/pretrial/v/affirmLoanPretrial";//确认放款
    
    public static final String ADDAGENTLOANORDERMORTGAGEORDER = JOIN_URL + "agent/plus/mortgage/v/addAgentLoanOrderMortgageOrder";//经纪人代理商增加抵押贷款订单
    
    public static final String APPLYAGENTREDEEMHOUSEORDER = JOIN_URL + "agent/plus/redeem/v/applyAgentRedeemHouseOrder";//经纪人代理商申请赎楼订单
    
    public static final String MODIFICATIONAGENTREDEEMHOUSEORDER = JOIN_URL + "agent/plus/redeem/v/modificationAgentRedeemHouseOrder";//经纪人代理商修改赎楼订单
    
    public static final String DISPOSEAGENTMORTGAGEORDER = JOIN_URL + "agent/plus/mortgage/v/disposeAgentMortgageOrder";//经纪人代理商处理抵押数据
    

    /**
     * The comments on these two lines are the file's own labels. The paths show that
     * GET_LOAN_MATCH carries the "440" segment, while GET_PRODUCT_BASIC_INFO has none.
     */
    public static final String GET_LOAN_MATCH = JOIN_URL + "agent/plus/loan/match/v/440/getLoanMatchs";               //获取过滤条件
    public static final String GET_PRODUCT_BASIC_INFO = JOIN_URL + "agent/plus/order/v/getProdcutBasicInfo";                //获取产品信息

    public static final String GETATTRIBUTES = JOIN_URL + "agent/plus/attribute/v/getAttributes";

    public static final String RESERVE_INTERVIEW = JOIN_URL + "agent/plus/order/channel/v/reserveInterView";                //产品预约面谈

    public static final String CANCEL_ORDER = JOIN_URL + "agent/plus/order/channel/v/cancelOrder";                         //产品取消预约

    public static final String FAIL_ORDER_PROGRESS = JOIN_URL + "agent/plus/order/channel/v/failOrderProgress";             //产品流程失败

    public static final String COMPLETE_ORDER_PROGRESS = JOIN_URL + "agent/plus/order/channel/v/completeOrderProgress";     //完成流程

    /**
     * Shares its prefix with COMPLETE_ORDER_PROGRESS two lines up, but appends "V430" to the
     * action name itself instead of adding a path segment. FAIL_ORDER_PROGRESS_V430 and
     * GET_CHANNEL_ORDER_DETAIL_V430 follow the same naming.
     */
    public static final String COMPLETE_ORDER_PROGRESS_V430 = JOIN_URL + "agent/plus/order/channel/v/completeOrderProgressV430";     //完成流程

    public static final String GET_PRODUCT_MEDIA_BY_ID = JOIN_URL + "agent/plus/loan/product/new/media/v/getProductNewMedia";   //获取指定的产品图片

    public static final String GET_LOAN_ORDER_UNIFY_SUMMARIZES = JOIN_URL + "agent/plus/loan/order/unify/v/getLoanOrderUnifySummarizes";  //获取统一贷款订单列表

    public static final String GET_MINE_ORDER_SUMMARIZES = JOIN_URL + "agent/plus/order/new/v/getMineOrderSummarizes";                      //获取我的订单列表

    public static final String GET_MINE_ORDER_SUMMARIZES_COUNT = JOIN_URL + "agent/plus/order/new/v/getMineOrderSummarizesCount";     //获取我的订单数量

    public static final String GET_INTELLIGENT_MATCH_FILTER_LOAN_PRODUCTS = JOIN_URL + "agent/plus/loan/product/pledge/v/430/getIntelligentMatchFilterLoanProducts"; //智能推荐产品过滤

    public static final String SAVE_LOAN_MATCH_RECORD = JOIN_URL + "agent/plus/loan/product/new/match/v/saveLoanMatchRecord";        //保存一键匹配记录

    public static final String MATCH_LOAN_PRODUCTS = JOIN_URL + "agent/plus/loan/product/new/match/v/430/matchLoanProducts";         //智能匹配获取结果

    /**
     * The pledge and credit variants here differ in both the path branch ("pledge" or "credit")
     * and the action suffix. Both carry the "410" segment.
     */
    public static final String APPLY_NEW_NODE_LOAN_ORDER_NEW_PLEDGE = JOIN_URL+"agent/plus/loan/order/pledge/v/410/applyNewNodeLoanOrderNewPlege";

    public static final String APPLY_NEW_NODE_LOAN_ORDER_NEW_CREDIT = JOIN_URL+"agent/plus/loan/order/credit/v/410/applyNewNodeLoanOrderNewCredit";

    public static final String DELETE_LOAN_ORDER_UNIFY = JOIN_URL+"agent/plus/loan/order/unify/v/deleteLoanOrderUnify";

    public static final String APPLY_BATCH_PRETRIAL = JOIN_URL+"agent/plus/loan/pretrial/v/applyBatchPretrial";

    public static final String BIND_BANK_ACCOUNT = JOIN_URL+"agent/plus/system/agent/v/bindBankAccount";

    public static final String CAN_USE_INTELLIGENT_MATCH = JOIN_URL+"agent/plus/system/home/v/canUseIntelligentMatch";

    public static final String GET_AGENT_CIRCLE_SPEAKS = JOIN_URL+"agent/plus/system/home/v/getAgentCircleSpeaks";

    public static final String GET_LOAN_ORDER_UNIFY_CASE = JOIN_URL+"agent/plus/loan/order/unify/v/getLoanOrderUnifyCase";

    /**
     * Channel order endpoints here go through BASE_URL plus "fin/broker/channel/", not JOIN_URL.
     * Their action names match the agent-side ones built on JOIN_URL (getLoanOrderUnifySummarizes,
     * deleteLoanOrderUnify), but they resolve to different paths.
     */
    public static final String GET_CHANNEL_UNIFY_ORDER_LIST = BASE_URL+"fin/broker/channel/loan/order/unify/v/getLoanOrderUnifySummarizes";

    public static final String DELETE_CHANNEL_UNIFY_ORDER = BASE_URL+"fin/broker/channel/loan/order/unify/v/deleteLoanOrderUnify";

    public static final String GET_MANAGER_ORDER_CASE = BASE_URL+"fin/broker/channel/home/v/getMineOrderCase";

    public static final String GET_AGENT_ORDERS_WITH_CHANNEL = JOIN_URL+"agent/plus/order/v/440/getAgentOrdersWithChannel";

    public static final String GET_AGENT_ORDER_DETAIL_BY_ORDER_NO_AND_TYPE = JOIN_URL+"agent/plus/order/v/410/getAgentOrderDetailByOrderNoAndType";

    public static final String FAVORITE_PRODUCT = JOIN_URL+"agent/plus/system/favorite/product/v/favoriteProduct";

    public static final String CALC_CHANNEL_MANANGER_RESPONSE_TIME = JOIN_URL+"agent/plus/order/v/replyUnReadOrder";

    /**
     * This and AGENT_DELETE_ORDER write the "estate" segment inline after BASE_URL instead of
     * using JOIN_URL, so they do not follow a change to TRANSFER_URL.
     */
    public static final String CHANNEL_DELETE_ORDER = BASE_URL+"/estate/agent/plus/order/channel/v/deleteOrder";

    public static final String AGENT_DELETE_ORDER = BASE_URL+"/estate/agent/plus/order/new/v/deleteOrder";

    public static final String GET_AGENT_HISTORY_PRETRIAL_SUMMARIZES = JOIN_URL+"agent/plus/pretrial/channel/v/getAgentHistoryPretrialSummarizes";

    public static final String GET_AGENT_PRETRIAL_SUMMARIZES = JOIN_URL+"agent/plus/pretrial/channel/v/450/getAgentPretrialSummarizes";

    public static final String GET_AGENT_PRETRIAL_DETAIL = JOIN_URL+"agent/plus/pretrial/channel/v/getAgentPretrialDetail";

    public static final String SEARCH_PRODUCT_SUGGEST = JOIN_URL+"agent/plus/loan/product/pledge/v/searchProductSuggest";

    /**
     * This path sits directly under "channel/v/" after the estate prefix, outside the "agent/"
     * tree that most other entries use.
     */
    public static final String MODIFY_CHANNEL_REST_STATUS = JOIN_URL+"channel/v/adjustRestModel";

    public static final String GET_SEARCH_LOAN_AGENCY_CONDITIONS = JOIN_URL+"agent/plus/loan/agency/v/440/getSearchLoanAgencyConditions";

    /**
     * The loan agency list uses the "460" segment, while GET_SEARCH_LOAN_AGENCY_CONDITIONS just
     * above uses "440" under the same "agent/plus/loan/agency/v/" prefix.
     */
    public static final String GET_LOAN_AGENCIES = JOIN_URL+"agent/plus/loan/agency/v/460/getLoanAgencies";

    public static final String GET_COINCIDE_PRODUCTS_460 = JOIN_URL+"agent/plus/loan/product/pledge/v/460/getCoincideProducts";

    public static final String GET_SYSTEM_FAIL_REASON_LIST = JOIN_URL+"agent/plus/system/fail/reason/v/getSystemReasons";

    /**
     * The coincide-product count carries "450", while GET_COINCIDE_PRODUCTS_460 above carries
     * "460". The two are not guaranteed to be counterparts of the same endpoint family.
     */
    public static final String GET_COINCIDE_PRODUCT_COUNT = JOIN_URL+"agent/plus/loan/product/pledge/v/450/getCoincideProductCount";

    public static final String AGENT_LEVEL_INTRO = JOIN_URL+"h5/agent/level/v/agentLevelIntro";

    public static final String ADD_ERROR_LOG = JOIN_URL+"agent/error/log/v/addNew";

    public static final String ORDER_BILL_DETAIL = JOIN_URL+"agent/plus/system/partner/commission/v/orderBillDetail";

    public static final String GET_MINE_CUST_PRETRIALS = JOIN_URL+"agent/plus/loan/product/pretrial/v/getMineCustPretrials";

    public static final String GET_PRETRIAL = JOIN_URL+"agent/plus/loan/product/pretrial/v/getPretrials";

    public static final String GET_BATCH_PRETRIALS = JOIN_URL+"agent/plus/loan/product/pretrial/v/getBatchPretrials";

    public static final String GET_CHANNEL_MANAGER_BY_PRO_ID = JOIN_URL+"agent/plus/loan/product/pretrial/v/getProductChannels";

    public static final String GET_SHIELD_EASEMOB_GROUPS = JOIN_URL+"agent/plus/system/easemob/group/v/getShieldEaseMobGroups";

    public static final String GET_SYSTEM_COMPLAINS = JOIN_URL+"agent/plus/system/complain/v/getSystemComplains";

    public static final String APPLY_AGENT_COMPLAIN = JOIN_URL+"agent/plus/system/complain/v/applyAgentComplain";

    public static final String GET_CHANNEL_ORDER_DETAIL_V430 = JOIN_URL+"agent/plus/order/channel/v/getChannelOrderDetailV430";

    public static final String FAIL_ORDER_PROGRESS_V430 = JOIN_URL+"agent/plus/order/channel/v/failOrderProgressV430";

    /**
     * This and GET_FIN_COLLEGE_SHARE use the BASE_URL plus "fin/broker/agent/" prefix, the same
     * branch as GET_MINE_COURSES.
     */
    public static final String GET_FIN_COLLEGE_ELECT_SUM = BASE_URL+"fin/broker/agent/elect/v/getFinCollegeElectSummarizes";

    public static final String GET_FIN_COLLEGE_SHARE = BASE_URL+"fin/broker/agent/elect/v/getFinCollegeShare";

    public static final String GET_MINE_TEAM_MEMBER = JOIN_URL+"agent/plus/mine/team/v/getMineTeamMember";

    public static final String GET_MINE_TEAM_MEMBER_DETAIL = JOIN_URL+"agent/plus/mine/team/v/getMineTeamMemberDetail";

    public static final String GET_MINE_TEAM_MEMBER_NEW_COUNT = JOIN_URL+"agent/plus/mine/team/v/getMineTeamMemberNewCount";

    public static final String GET_MINE_TEAM_REPORT = JOIN_URL+"agent/plus/mine/team/v/getMineTeamReport";

    public static final String GET_MINE_TEAM_SUMMARIZE = JOIN_URL+"agent/plus/mine/team/v/getMineTeamSummarize";

    /**
     * The "mine/team/order/unify/v/" group covers the team order list, its count and the team
     * pretrial and loan order details. Member and report endpoints use the shorter "mine/team/v/"
     * prefix above.
     */
    public static final String GET_MINE_TEAM_ORDER_UNIFY = JOIN_URL+"agent/plus/mine/team/order/unify/v/getMineTeamLoanOrderUnifys";

    public static final String GET_MINE_TEAM_ORDER_UNIFY_COUNT = JOIN_URL+"agent/plus/mine/team/order/unify/v/getMineTeamLoanOrderUnifyCount";

    public static final String GET_MINE_TEAM_PRETRIAL_DETAIL = JOIN_URL+"agent/plus/mine/team/order/unify/v/getMineTeamLoanPretrialDetail";

    public static final String GET_MINE_TEAM_LOAN_ORDER_DETAIL = JOIN_URL+"agent/plus/mine/team/order/unify/v/getMineTeamLoanOrderDetail";

    public static final String GET_GROUP_AGENT_LIST_MOBS = JOIN_URL+"agent/plus/system/easemob/v/getGroupAgentEaseMobs";

    public static final String GET_MINE_BATCH_CUST_PRETRIALS = JOIN_URL+"agent/plus/loan/product/pretrial/v/getMineBatchCustPretrials";

    public static final String LIST_PRODUCT_INFORMATION = JOIN_URL+"agent/plus/info/circle/v/findMoreCircleInformations";

    public static final String GET_CIRCLE_INFOMATION_DETAIL = JOIN_URL+"h5/info/v/getCircleInfomationDetail";

    public static final String DELETE_MINE_CUSTOMER = JOIN_URL+"agent/plus/loan/pretrial/user/identity/v/deleteMineCustomer";

    public static final String REPEAL_MIN_PRETRIAL = JOIN_URL+"agent/plus/loan/pretrial/v/repealMinePretrial";

    public static final String DELETE_MINE_MATCH_RECODES = JOIN_URL+"agent/plus/system/match/v/deleteMineMatchRecodes";

    public static final String GET_MINE_CUSTOMERS = JOIN_URL + "agent/plus/loan/pretrial/user/identity/v/getMineCustomers";

    public static final String URGE_MINE_PRETRIAL_NOTIFY = JOIN_URL + "agent/plus/loan/pretrial/v/urgeMinePretrialNotify";

    public static final String GET_MINE_MATCH_RECORDS = JOIN_URL + "agent/plus/system/match/v/getMineMatchRecords";

    /**
     * An absolute image address that ignores IS_DEVELOP and IS_BETA, so it points to the same host
     * in every build.
     */
    public static final String GET_LOAN_SUCCESS_PROVE_DEMO = "http://images.loanbroker.example/images/app-images-loan-prove.png";

    public static final String EDIT_MINE_TEAM_MEMBER_MARK = JOIN_URL+ "agent/plus/mark/v/alterAgentMark";

    public static final String SEND_UNIFY_ORDER_UNREAD_NOTIFY = JOIN_URL+ "agent/plus/loan/order/unify/v/sendUnifyOrderUnReadNotify";

    public static final String GET_MINE_CHANNEL_ORDER_SUMMARIZES = JOIN_URL + "agent/plus/order/channel/v/450/getMineOrderSummarizes";

    public static final String GET_MY_LOAN_PRODUCT = JOIN_URL + "agent/plus/product/channel/v/getMineProducts";

    public static final String SUBMIT_AGENT_LOAN_PRODUCT_NEW_ISSUE = JOIN_URL + "agent/plus/loan/product/issure/v/submitAgentLoanProductNewIssue";

    public static final String GET_AGENT_LOAN_PRODUCT_NEW_PLEDGE_DETAIL = JOIN_URL + "agent/plus/loan/product/pledge/v/getAgentLoanProductNewPledgeDetail";

    public static final String GET_AGENT_LOAN_PRODUCT_NEW_ISSUE_LIST= JOIN_URL + "agent/plus/loan/product/issure/v/getAgentLoanProductNewIssue";

    public static final String SUBMIT_PRETRIAL_REPLY = JOIN_URL + "agent/plus/pretrial/channel/v/submitPretrialReply";

    public static final String QUERY_ENQUIRY = JOIN_URL + "agent/plus/tools/enquiry/v/queryEnquiry";//工具-查档

    public static final String TOOL_ENQUIRY_LIST = JOIN_URL + "agent/plus/tools/enquiry/v/enquiryList";//工具-查档"查档列表"

    public static final String QUERY_TRANSFER_PRICE_RECORD = JOIN_URL + "agent/plus/tools/transfer/price/v/getMineRecords";//工具-过户费"查询查档记录"

    public static final String UNBIND_WEICHAT = JOIN_URL + "agent/plus/system/wei/chat/v/unBindWeiChat";//解绑微信

    public static final String GET_WEICHAT_SERVICE_QRCODE = JOIN_URL + "agent/plus/system/wei/chat/v/getWeiChatServiceQrCode";//获取微信服务号二维码

    public static final String USER_FEEDBACK = JOIN_URL + "agent/plus/system/feedback/v/apply";

    /**
     * Resolves to getMoreConditions under the "450" segment. GET_MORE_CONDITIONS_460 further down,
     * despite the similar name, resolves to getSearchLoanAgencyConditions under "460".
     */
    public static final String GET_MORE_CONDITIONS = JOIN_URL + "agent/plus/loan/agency/v/450/getMoreConditions";

    public static final String GET_UNREAD_MSG = JOIN_URL + "agent/plus/system/agent/v/getUnReadMsgs";

    public static final String SHIELD_EASEMOB_GROUP = JOIN_URL + "agent/plus/system/easemob/group/v/shieldEaseMobGroup";

    public static final String HTML_INVITE_AGENT = JOIN_URL + "agent/h5/register/v/invite";

    public static final String H5_REGISTER_OAUTH2 = JOIN_URL + "agent/h5/register/v/oauth2";

    public static final String TRANSFER_PRICE_DETAIL = JOIN_URL + "agent/plus/tools/transfer/price/v/detail";

    public static final String QUERY_TRANSFER_PRICE_FROM_DETAIL = JOIN_URL + "agent/plus/tools/transfer/price/v/updateTax";

    public static final String QUERY_TRANSFER_PRICE = JOIN_URL + "agent/plus/tools/transfer/price/v/query";

    /**
     * Reaches the same action name as GET_SEARCH_LOAN_AGENCY_CONDITIONS but with the "460" segment
     * in place of "440". Which constant a caller reads decides which of the two is hit.
     */
    public static final String GET_MORE_CONDITIONS_460 = JOIN_URL + "agent/plus/loan/agency/v/460/getSearchLoanAgencyConditions";

    public static final String TRANSFER_PRICE_AUTH_URL = JOIN_URL + "agent/plus/tools/transfer/price/v/getAuthCode";

    /**
     * Help and activity pages from here down to HTML_GUIDE_CHANNEL_MANAGER_TO_BIND_WECHAT_ACCOUNT
     * are static files under BASE_URL plus "html/". They follow the server flags, but none goes
     * through the "estate/" prefix.
     */
    public static final String REWARD_RULE = BASE_URL + "html/help/task_reward_rule.html";//奖励任务规则

    public static final String INVITE_HOW_DEVELOP = BASE_URL + "html/activity/invite-how-develop.html";//邀请如何发展会员

    public static final String INVITE_ACTIVITY_RULE = BASE_URL + "html/activity/invite-activity-rule.html";//邀请活动规则

    public static final String WITHHOLD_PROTOCOL = BASE_URL + "html/protocol/withhold_protocol.html";//借款人代扣授权协议

    public static final String BANK_ACCOUNT_PROTOCOL = BASE_URL + "html/protocol/bankaccount_protocol.html";//银行账户委托收款协议授权书

    /**
     * These H5 pages spell "estate/agent/h5/" after BASE_URL. That gives the same text as JOIN_URL
     * plus "agent/h5/", but it is written out, so editing TRANSFER_URL leaves these unchanged.
     */
    public static final String HTML_PAY_TO_UPGRADE_VIP= BASE_URL + "estate/agent/h5/member/center/v/index";//升级vip

    public static final String HTML_VIP_PRIVILEGE= BASE_URL + "estate/agent/h5/member/ship/fee/v/memberPrivilegeView";//VIP特权详情

    public static final String HTML_PURCHASE_LOAN_COUNT = BASE_URL + "estate/agent/h5/loan/pretrial/res/v/index";//购买预审页面

    public static final String HTML_VERIFY_TO_BE_AGENT= BASE_URL + "estate/agent/h5/authentication/v/index";//认证

    public static final String HELP_HOW_TO_ELECT = BASE_URL + "html/help/elect_award_rule.html";//开户奖励规则

    /**
     * Credit card pages, and the channel manager and product pages below, use BASE_URL plus
     * "home/h5/". That is a third web prefix, beside "html/" and "estate/".
     */
    public static final String HTML_CREDIT_CAR_ORDER_LIST = BASE_URL + "home/h5/credit/card/record/v/orderListPage";//信用卡订单列表

    public static final String LIST_CREDIT_CARDS = BASE_URL + "home/h5/credit/card/v/listCreditCards";

    public static final String ABOUT_US = BASE_URL + "html/agent_about.html";//关于我们

    public static final String HTML_PURCHASE_LOAN_COUNT_FQA = BASE_URL + "html/help/buy_res_question.html";//购买预审常见问题

    public static final String HTML_HELP_MATCH_INTRO_ASSESS = BASE_URL + "html/help/match_intro_assess.html";//评估介绍

    public static final String HTML_HELP_MATCH_INTRO_GUIDE = BASE_URL + "html/help/match_intro_guide.html";//指引介绍

    public static final String HTML_HELP_MATCH_INTRO_PRETRIAL = BASE_URL + "html/help/match_intro_pretrial.html";//预估介绍

    public static final String HTML_WITHDRAW_INTRO_EXPLAIN = BASE_URL + "html/help/withdraw_intro_explain.html";//提现介绍

    public static final String HTML_GUIDE_CHANNEL_MANAGER_TO_BIND_WECHAT_ACCOUNT = BASE_URL + "html/help/how_to_bind_weichat.html";//如何绑定经纪人微信

    public static final String HTML_HOW_TO_GET_INVITATION_CODE = BASE_URL + "/html/activity/invite-how-get-code.html";//如何获取邀请码

    public static final String CHANNEL_MANAGER_PROFILE_H5 = BASE_URL + "home/h5/channel/manager/v/detail";//渠道经理主页

    public static final String WEB_LOAN_INDEX_H5 = BASE_URL + "home/h5/loan/product/web/v/index";//新上架产品

    /**
     * Built on JOIN_URL with an "h5/app/home/v/" path, unlike the other H5 pages that use
     * "estate/agent/h5/" or "home/h5/".
     */
    public static final String AGENT_CIRCLE_SPEAKS_DETAIL = JOIN_URL + "h5/app/home/v/circle/spark/detail";//首页婚贷圈详情

    public static final String LIST_SHARE_USER = JOIN_URL + "agent/plus/system/channel/manager/v/getProductChannelManager";//获取服务信息

    /**
     * Like GET_LOAN_SUCCESS_PROVE_DEMO, this is a fixed absolute image address on a separate host
     * that does not follow the server flags.
     */
    public static final String COMPANY_LOGO_720p = "http://resources.loanbroker.example/images/app/logo/estate_agent_720.png";

    /**
     * The only consumer of JOIN_URL_ in this class, so it resolves under the "ds/" prefix rather
     * than "estate/".
     */
    public static final String PUSH_TOKEN = JOIN_URL_+ "/token/getToken";

}
