/*
 * Keeps chat users' profiles in a local SQLite table and serves them to the chat UI. update
 * fetches profiles from the server, and save writes each one by looking up the existing row and
 * then calling createOrUpdate. getEaseUser builds the nickname and avatar the chat UI shows, and
 * falls back to the bare account name when nothing is cached. All table access goes through the
 * user DAO of the SqliteHelper singleton. Database errors are only printed, so callers see null or
 * no change rather than an exception.
 */
package com.fenremex.broker.rong.function.external.easemob.cache;

import android.text.TextUtils;

import com.hyphenate.easeui.domain.EaseUser;
import com.j256.ormlite.dao.Dao;
import com.fenremex.broker.rong.App;
import com.fenremex.broker.rong.function.external.easemob.bean.EUser;
import com.fenremex.broker.rong.function.external.easemob.bean.EUserInfo;
import com.fenremex.broker.rong.request.RequestParameter;
import com.fenremex.broker.rong.request.rxandroid.MySubscriber;

import java.util.List;

/**
 * 环信用户资料缓存管理：本地数据库保存环信账号对应的昵称、头像等，EaseUI 通过 getEaseUser 取用
 */
public class UserCacheManager {

    /**
     * 刷新缓存的回调，只在刷新成功后调用
     */
    public interface RefreshCallback {
        /**
         * This runs on whichever thread the subscriber delivers on, as chosen by applySchedulers.
         */
        void onSuccess();
    }

    /**
     * 取缓存的用户资料，没有时为 null
     */
    public static UserCacheInfo get(String userName) {
        // A null or empty name returns before the database is touched.
        if (TextUtils.isEmpty(userName)) {
            return null;
        }
        try {
            Dao<UserCacheInfo, Integer> dao = SqliteHelper.getInstance().getUserDao();
            // queryForEq matches the column exactly. Because userName is unique, at most one row
            // comes back, so taking the first is enough.
            List<UserCacheInfo> list = dao.queryForEq("userName", userName);
            if (list != null && list.size() > 0) {
                return list.get(0);
            }
        } catch (Exception e) {
            // After a database error the method falls through to return null, which callers cannot
            // tell apart from a cache miss.
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 保存（或覆盖）一个用户的资料
     */
    public static void save(String userName, String nickName, String avatarUrl, String agencyName,
                            boolean isChannel, boolean canChat) {
        if (TextUtils.isEmpty(userName)) {
            return;
        }
        try {
            Dao<UserCacheInfo, Integer> dao = SqliteHelper.getInstance().getUserDao();
            // Reusing the cached row keeps its id, so createOrUpdate updates it. A fresh object
            // for a cached name would attempt a second insert and hit the unique constraint.
            UserCacheInfo info = get(userName);
            if (info == null) {
                info = new UserCacheInfo();
                info.setUserName(userName);
            }
            // Every field is overwritten, even with null, so a partial profile clears values that
            // were cached before.
            info.setNickName(nickName);
            info.setAvatarUrl(avatarUrl);
            info.setAgencyName(agencyName);
            info.setChannel(isChannel);
            info.setCanChat(canChat);
            dao.createOrUpdate(info);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 向后台请求用户资料并更新缓存，成功后回调
     */
    public static void update(final String userName, final RefreshCallback callback) {
        if (TextUtils.isEmpty(userName)) {
            return;
        }
        // The request is for one account, but every entry in the returned list is saved under its
        // own account name.
        App.getInstance().getKuaiGeApi().getFriends(RequestParameter.getFriends(userName))
                .compose(App.getInstance().applySchedulers())
                .subscribe(new MySubscriber<EUserInfo>() {
                    @Override
                    protected void onMyNext(EUserInfo eUserInfo) {
                        // A null response or null list skips both saving and the callback. An
                        // empty list saves nothing but still calls back.
                        if (eUserInfo != null && eUserInfo.getData() != null) {
                            for (EUser eUser : eUserInfo.getData()) {
                                save(eUser.getEaseMobUserName(), eUser.getName(), eUser.getCover(),
                                        eUser.getAgencyName(), eUser.isChannel(), eUser.isCanChat());
                            }
                            if (callback != null) {
                                callback.onSuccess();
                            }
                        }
                    }
                });
    }

    /**
     * EaseUI 用的用户资料：昵称和头像取自缓存，没有缓存时昵称为环信账号
     */
    public static EaseUser getEaseUser(String userName) {
        if (TextUtils.isEmpty(userName)) {
            return null;
        }
        EaseUser easeUser = new EaseUser(userName);
        UserCacheInfo info = get(userName);
        if (info != null) {
            easeUser.setNickname(info.getNickName());
            easeUser.setAvatar(info.getAvatarUrl());
        } else {
            // With no cached row the account name is shown. A cached row whose nickname is null
            // passes that null through instead.
            easeUser.setNickname(userName);
        }
        return easeUser;
    }
}
