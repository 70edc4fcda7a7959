/*
 * Groups the app's fixed codes into nested static holder classes: user levels and roles, reward
 * tasks, earning types, product and rebate kinds, and the status and type codes of pretrials,
 * orders and team orders. Every member is a compile-time constant, so callers such as RoleHelper
 * compare stored or server values against them directly. The same number often means different
 * things in different groups (credit is 0 under Product but 7 under ORDER), so a value must always
 * be read together with the group it came from.
 */
package com.fenremex.broker.rong.function.addition;

/**
 * 保存常量的位置
 */

public class AppConstant
{
    /**
     * A compile-time false, so code guarded by it can be left out by the compiler; changing it
     * needs a rebuild.
     */
    public static final boolean IS_DEBUG = false;//是否为debug模式

    /**
     * Level and role codes come in two forms, zero-padded strings and plain ints, and the two
     * forms are not interchangeable.
     */
    public static class USER {
        public static final String USER_LEVEL_NO_000 = "000";
        public static final String USER_LEVEL_NO_001 = "001";
        public static final String USER_LEVEL_NO_002 = "002";
        public static final String USER_LEVEL_NO_003 = "003";
        /**
         * The string codes run 000 to 005, with VIP at 004 and partner at 005, the reverse of the
         * field order.
         */
        public static final String USER_ROLE_PARTNER = "005";
        public static final String USER_ROLE_VIP = "004";

        //账户角色
        public static final int ROLE_AGENT = 0; //经纪人
        public static final int ROLE_PARTNER = 1; //合伙人
        public static final int ROLE_CHANNEL = 2; //客户经理
        /**
         * Role 3 combines partner and channel manager; RoleHelper grants both partner and channel
         * privileges to it.
         */
        public static final int ROLE_CHANNEL_PARTNER = 3; //合伙人及客户经理




        //普通会员，VIP会员
        public static final int GRADE_ROLE_NORMAL=0;
        /**
         * RoleHelper.isVip compares the agent grade with the literal 1, which matches this value.
         */
        public static final int GRADE_ROLE_VIP=1;

        //渠道经理视角,渠道合伙人视角
        public static final int CHANNEL_VIEW_CHANNEL=0;//经理版
        /**
         * RoleHelper.isChannelManagerEnableAgentVersion returns true only when the saved view
         * version equals this value.
         */
        public static final int CHANNEL_VIEW_NORMAL=1;//经纪版

        //未认证，个人认证，公司认证
        public static final int VERIFY_STATUS_NONE=0;
        public static final int VERIFY_STATUS_PERSONAL=1;
        public static final int VERIFY_STATUS_ENTERPRISE=2;
    }

    /**
     * Target types (what is measured) and reward types (how it is rewarded) both start at 0, so
     * the two fields must be kept apart.
     */
    public static class RewardTask {
        public static final int REWARD_TARGET_TYPE_AMOUNT = 0; //放款额
        public static final int REWARD_TARGET_TYPE_ORDER = 1; //成交单数
        public static final int REWARD_TARGET_TYPE_ELECT_GOLD = 2;
        public static final int REWARD_TYPE_TARGET = 0; //目标完成
        public static final int REWARD_TYPE_RANK = 1; //我的排名
        public static final int REWARD_TYPE_LADDER = 2; //梯度奖励

    }

    /**
     * Earning type codes run 0 to 12 with no gaps, so the next free code is 13.
     */
    public static class Earn {
        public static final int EARN_TYPE_SUBSIDY = 0; //津贴
        public static final int EARN_TYPE_TEAM = 1; //团队绩效
        public static final int EARN_TYPE_LOAN = 2; //产品贷款
        public static final int EARN_TYPE_SERVICE = 3; //服务奖励
        public static final int EARN_TYPE_RC = 4; //RC补贴
        public static final int EARN_TYPE_NC = 5; //NC补贴
        public static final int EANR_TYPE_FIRST = 6; //建站奖励
        public static final int EARN_TYPE_ELECT_GOLD_AGENT = 7; //电签代理人奖励
        public static final int EARN_TYPE_REWARD_TASK = 8; //任务奖励
        public static final int EARN_TYPE_INVITE_OFFICIAL = 9; //渠道邀请代理人获得奖励
        public static final int EARN_TYPE_INVITE_GOLD = 10; //渠道邀请代理人获得奖励
        public static final int EARN_TYPE_ALLOWANCE = 11; //渠道补贴
        public static final int EARN_TYPE_LEVEL = 12; //给下级代理人专区产品激活


    }

    /**
     * Loan type, rebate mode and rebate type each restart at 0, so 1 can mean house pledge, red
     * packet or VIP-only, depending on the field.
     */
    public static class Product {
        //放款类型
        public static final int TYPE_CREDIT= 0;//信用贷
        public static final int TYPE_PLEDGE_HOUSE = 1;//房产抵押贷
        public static final int TYPE_PLEDGE_CAR = 2;//汽车抵押贷
        //返利类型
        public static final int REBATE_MODE_DIRECT = 0;//直接返还
        public static final int REBATE_MODE_RED_PACKET = 1;//生成红包
        public static final int REBATE_MODE_NONE = 2;//没有返利

        public static final  int REBATE_TYPE_NORMAL=0;//普通产品
        public static final  int REBATE_TYPE_ONLY_FOR_VIP=1;//VIP专属产品
        public static final  int REBATE_TYPE_HIGHER_FOR_VIP=2;//VIP提高产品


    }

    /**
     * A unified record is either a pretrial or a loan order; its status runs 0 to 8 through apply,
     * first review, payment and completion.
     */
    public static class OrderUnify {
        //单据类型
        public static final int UNIFY_TYPE_PRETRIAL = 0; //预审
        public static final int UNIFY_TYPE_ORDER = 1; //贷款单

        //单据状态
        public static final int ORDER_STATUS_APPLY = 0; //申请中
        public static final int ORDER_STATUS_PRIMARY_APPROVE_SUCCESS = 1; //初审通过
        public static final int ORDER_STATUS_PRIMARY_APPROVE_FAILED = 2; //初审拒绝
        public static final int ORDER_STATUS_REVOKE = 3; //撤销
        public static final int ORDER_STATUS_WAIT_POINT = 4; //待收款
        public static final int ORDER_STATUS_COMPLETE_POINT = 5; //已收款
        public static final int ORDER_STATUS_FAILED_POINT = 6; //未收款
        public static final int ORDER_STATUS_COMPLETE = 7; //贷款完成
        public static final int ORDER_STATUS_EVALUATE = 8; //评价
    }

    /**
     * Status codes 0 to 9 describe the pretrial's state, while the reply codes below use their own
     * numbering: a pass is 1 as a status but 0 as a reply.
     */
    public static class Pretrial {
        public static final int STATUS_PENDING = 0;//0待受理
        public static final int STATUS_PASSED = 1;//1审核通过
        public static final int STATUS_REFUSE = 2;//2审核拒绝
        public static final int STATUS_AFFIRM = 3;//3初审确认
        public static final int STATUS_EXPIRED = 4;//4预审时效已过期
        public static final int STATUS_REPEAL = 5;//5审核撤销
        public static final int STATUS_TIMEOUT_SOON = 6;//时效将要过期
        public static final int STATUS_TIMEOUT=7;//审核超时
        public static final int STATUS_REPEAL_BY_CUSTOMER = 8;//8客户经理撤销预审
        public static final int STATUS_PENDING_CM = 9;//9待客户经理处理

        public static final int REPLY_PASSED = 0;
        public static final int REPLY_REFUSE = 1;
    }


    /**
     * Order types count down from 10 to 7, so credit here is 7, not the 0 used in Product.
     */
    public static class ORDER {
        @Deprecated
        public static final int TYPE_REDEEM = 10; //还款
        public static final int TYPE_PLEDGE_CAR = 9; //车贷
        public static final int TYPE_PLEDGE = 8; //抵押
        public static final int TYPE_CREDIT = 7; //信用

        // 订单的实际状态
        public static final int REAL_STATUS_PENDING = 1; //初审
        /**
         * The real status values skip 2: pending is 1 and handling is 3.
         */
        public static final int REAL_STATUS_HANDING = 3; //处理中
        public static final int REAL_STATUS_COMPLETED = 4;//订单已完成
        public static final int REAL_STATUS_FAILED = 5; //拒绝
        public static final int REAL_STATUS_REPEALED = 6; //撤销
        public static final int REAL_STATUS_FINISHED = 7; //结束

        // Api状态，区别原始的status
        public static final int PARAM_STATUS_ALL = 0; //全部
        /**
         * These query-parameter states are separate from the real statuses above; 0 selects every
         * order rather than a single state.
         */
        public static final int PARAM_STATUS_WAIT_SIGN = 1; //待面签
        public static final int PARAM_STATUS_WAIT_LEND = 2; //待放款
        public static final int PARAM_STATUS_WAIT_RATE = 3; //待返点
        public static final int PARAM_STATUS_FINISHED = 4; //已完成
    }
    /**
     * Team order statuses run 0 to 9 and order kinds 0 to 4; the two sets overlap in value, so
     * each must be compared only with its own field.
     */
    public static  class TeamOrder{
         public static final int ORDER_STATUS_WATING = 0;
         public static final int ORDER_STATUS_APPROVE_SUCCESS = 1;
         public static final int ORDER_STATUS_APPROVE_FAILED = 2;
         public static final int ORDER_STATUS_PRETRIAL_REPEALED = 3;
         public static final int ORDER_STATUS_OVERTIME = 4;
         public static final int ORDER_STATUS_LOANING = 5;
         public static final int ORDER_STATUS_LOANED = 6;
         public static final int ORDER_STATUS_FAILED = 7;
         public static final int ORDER_STATUS_ORDER_REPEALED = 8;//放款撤销
         public static final int ORDER_STATUS_END = 9;//客户撤销

        public static final int ORDER_KIND_REPLAY=0;//受理
        public static final int ORDER_KIND_APPOINT=1;//初审
        public static final int ORDER_KIND_LOANING=2;//审核
        public static final int ORDER_KIND_LOANED=3;//返点
        public static final int ORDER_KIND_OTHER=4;//其他

    }
}
