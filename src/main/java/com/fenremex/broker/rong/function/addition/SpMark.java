/*
 * Holds SharedPreferences key names as string constants for profile, login, device and version
 * data. These keys are distinct from the ones SpManager keeps privately: INVITATIONCODE here and
 * sp_invitation_code there name two different entries.
 */
package com.fenremex.broker.rong.function.addition;

/**
 * SharedPreferences 保存数据使用的键
 */

public class SpMark {
    public static final String AGENCYID = "AGENCYID";//合作方ID
    public static final String STOREID = "STOREID";//店铺ID
    public static final String IDENTITY = "IDENTITY";//身份ID
    public static final String TRUENAME = "TRUENAME";//真实姓名
    public static final String COVER = "COVER";//头像地址


    public static final String USERNAME = "USERNAME";//用户名
    public static final String STATUS = "STATUS";//审核状态


    public static final String INTRO = "INTRO";//介绍
    public static final String UID = "UID";
    public static final String KEY_IS_LOGIN = "KEY_IS_LOGIN";
    /**
     * The three version keys end in an underscore, unlike the others, so each reads as the start
     * of a longer key.
     */
    public static final String VERSION_IGNORE_PREFIX = "version_ignore_";
    public static final String VERSION_DATE_PREFIX = "version_date_";
    public static final String VERSION_LAST_CHECK_TIME_PREFIX = "version_last_check_time_";

    public static final String DEVICEID = "DEVICEID";

    public static final String LAST_USER_AVATAR = "LAST_USER_AVATAR";
    public static final String LAST_USER = "LAST_USER";
    public static final String INVITATIONCODE = "INVITATIONCODE";
}
