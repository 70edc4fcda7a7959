package com.fenremex.broker.rong.function.addition;

/**
 * 保存第三方SDK常量的地方
 *
 */

public class SDKConstants
{
    /**
     * 环信客服AppKey
     */
    public static final String EASEMOB_KEFU_APPKEY = "YOUR_EASEMOB_KEFU_APPKEY";
    /**
     * 环信客服租户ID
     */
    public static final String EASEMOB_KEFU_TENANTID = "YOUR_EASEMOB_KEFU_TENANTID";


}
