/*
 * Keeps the signed-in user for the whole app as one shared instance, backed by three stores: the
 * in-memory mUserInfo, SPUtil preference keys (login flag, user JSON, channel view version), and a
 * CacheManager serialized copy under KEY_LAST_LOGIN_ACCOUNT. doSaveLoginInfo and refreshData write
 * these stores, doLogoutAndClearUserInfoCache clears them, and getUserInfo reloads the memory copy
 * from the serialized one when it is empty. The getters built on getData return "" or 0 instead of
 * null when no user is loaded. init preloads the saved user when the login flag is set.
 */
package com.fenremex.broker.rong.function.addition;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.hyphenate.helpdesk.easeui.UIProvider;
import com.fenremex.broker.rong.request.bean.BaseResutInfo;
import com.fenremex.broker.rong.request.bean.UserInfo;
import com.fenremex.broker.rong.utils.SPUtil;

public class UserAccountManager {

    private static UserAccountManager instance = new UserAccountManager();
    public static final String KEY_IS_LOGIN = "KEY_IS_LOGIN";//是否登陆


    public static final String KEY_LAST_LOGIN_ACCOUNT = "KEY_LAST_LOGIN_ACCOUNT";//登陆的数据
    public static final String KEY_IS_CHANNEL_VIEW = "KEY_IS_CHANNEL_VIEW";


    public static final String LAST_NUMBER = "LAST_NUMBER";//最后一次用户登陆的账号

    private UserInfo mUserInfo;
    /**
     * Flag callers set while a login is in flight; doSaveLoginInfo clears it once the result is
     * stored.
     */
    private boolean isLoginng = false;

    private Context mContext;


    private boolean isHelpToRegiester = false;

    public boolean isHelpToRegiester() {
        return isHelpToRegiester;
    }

    public void setHelpToRegiester(boolean helpToRegiester) {
        isHelpToRegiester = helpToRegiester;
    }

    public static UserAccountManager getInstance() {
        return instance;
    }

    private UserAccountManager() {

    }

    public void init(Context context) {
        mContext = context;
        if (isLogined()) {
            mUserInfo = getUserInfo();
        }
    }


    public BaseResutInfo doLoginOut() {
        return null;
    }

    public boolean isLoginng() {
        return isLoginng;
    }

    public void setLoginng(boolean loginng) {
        isLoginng = loginng;
    }


    /**
     * 保存登录信息到本地
     */
    public void doSaveLoginInfo(UserInfo user) {
        setLoginng(false);
        mUserInfo = user;
        SPUtil.put("userInfo", JSON.toJSONString(user));
        SPUtil.put(KEY_IS_LOGIN, true);
        // The serialized copy is what getUserInfo falls back to when mUserInfo is null, for
        // example after the process restarts.
        CacheManager.getInstance().saveSerializableInternal(KEY_LAST_LOGIN_ACCOUNT, mUserInfo);
    }

    /**
     * 当前角色为 2 或 3 时，将渠道视图版本重置为 0
     *
     * @param resData
     */
    public void doSaveChannelViewVersion(UserInfo resData) {
        // resData and its data must be non-null here; other roles leave the stored channel view
        // version untouched.
        int role = resData.getData().getRole();
        if (AppConstant.USER.ROLE_CHANNEL == role || AppConstant.USER.ROLE_CHANNEL_PARTNER == role) {
            saveChannelViewVersion(AppConstant.USER.CHANNEL_VIEW_CHANNEL);
        }
    }


    /**
     * 退出登录并清除内存缓存数据
     */
    public void doLogoutAndClearUserInfoCache() {
        // Afterwards isLogined is false and getChannelViewVersion falls back to 0, since the key
        // is removed rather than overwritten.
        SPUtil.put(KEY_IS_LOGIN, false);
        SPUtil.put("userInfo", "");
        SPUtil.remove(KEY_IS_CHANNEL_VIEW);
        CacheManager.getInstance().romoveSerializableInternal(KEY_LAST_LOGIN_ACCOUNT);
        mUserInfo = null;
    }

    public void refreshData(UserInfo userInfo) {
        if (userInfo != null && userInfo.getData() != null) {
            // The new data is also set on the previously cached object before doSaveLoginInfo
            // replaces mUserInfo with userInfo.
            if (getUserInfo() != null) getUserInfo().setData(userInfo.getData());
            doSaveLoginInfo(userInfo);

            // The mobile is stored under the literal key "LAST_USER".
            SPUtil.put("LAST_USER", userInfo.getData().getMobile());

            UIProvider.setUserAvatar(userInfo.getData().getCover());
        }
    }

    /**
     * 检测用户是否登录
     *
     * @return
     */
    public boolean isLogined() {
        // Only the preference flag is checked, so this can be true while getUserInfo still returns
        // null.
        return (boolean) SPUtil.get(KEY_IS_LOGIN, false);
    }

    /**
     * 得到用户的缓存数据
     *
     * @return
     */
    public UserInfo getUserInfo() {
        // Memory copy wins; the cache is read only when it is null, and a null read is returned
        // without clearing the login flag.
        if (mUserInfo != null)
            return mUserInfo;
        try {
            mUserInfo = (UserInfo) CacheManager.getInstance().getSerializableInternal(KEY_LAST_LOGIN_ACCOUNT);
            if (mUserInfo == null) {
                Log.v("852", "没有缓存数据");
            } else {
                Log.v("852", "有缓存数据");
            }
            return mUserInfo;
        } catch (Exception e) {
            Log.v("852", "没有缓存数据");
            // A failed read, such as an incompatible serialized object, marks the user as logged
            // out so isLogined stops reporting true.
            SPUtil.put(KEY_IS_LOGIN, false);
        }
        return null;
    }

    public UserInfo.Data getData() {
        return getUserInfo() == null ? null : getUserInfo().getData();
    }

    /**
     * 获取手机号
     *
     * @return
     */
    public String getMobile() {
        // Both a missing user and an empty mobile give "", so callers never receive null.
        return getData() == null ? "" : (TextUtils.isEmpty(getData().getMobile()) ? "" : getData().getMobile());
    }

    /**
     * 获取用户的邀请码
     * @return
     */
    public String getInvitationCode() {
        return getData() != null && !TextUtils.isEmpty(getData().getInvitationCode()) ? getData().getInvitationCode() : "";
    }


    public void saveChannelViewVersion(int data) {
        SPUtil.put(KEY_IS_CHANNEL_VIEW, data);
    }

    public int getChannelViewVersion() {
        return (int) SPUtil.get(KEY_IS_CHANNEL_VIEW, 0);
    }

    /**
     * 用户身份
     *
     * @return
     */
    public int getRole() {
        return getData() != null ? getData().getRole() : 0;
    }


    /**
     * 获取特许经纪人 或 经纪人的等级
     *
     * @return
     */
    public int getAgentGrade() {

        int grade = 0;
        if (getData() != null) {
            grade = getData().getGrade();
        }

        return grade;
    }

}
