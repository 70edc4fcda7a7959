/*
 * Holds string constants for analytics event labels, grouped into nested classes by event kind;
 * Purchase, Browse and Calculate declare none.
 */
package com.fenremex.broker.rong.function.external.janalytics;

public class JAnalyticsConstant {


    public class Purchase {


    }

    /**
     * 登录
     */
    public class Login {
        /**
         * 短信验证码登录
         */
        public static final String LOGIN_METHOD_SMS = "短信登录";
        /**
         * 密码登录
         */
        public static final String LOGIN_METHOD_PASSWORD = "密码登录";
    }



    public class Register {
        public static final String REGISTER_METHOD_MOBILE = "手机注册";
    }


    public class Browse {
    }


    /**
     * Names and values differ here, for example REWARD_MISSION_LIST holds "BountyClick" and
     * TEAM_RECOMMEND_GOLD holds "FinCollege".
     */
    public class Count {

        public static final String SMART_MATCH = "SmartMatch";
        public static final String TEAM_RECOMMEND_GOLD = "FinCollege";
        public static final String LOAN_ORDER = "LoanOrder";
        public static final String REWARD_MISSION_LIST = "BountyClick";
    }

    public class Calculate {
    }

    /**
     * Unlike the English Count values, these are Chinese text labels, as in Login and Register.
     */
    public class Extra {
        public static final String NETWORK_ERR = "没有网络";
        public static final String JUMP_OUT = "跳出";
    }
}
