/*
 * Stores system notifications per signed-in account in a local ORMLite table and answers queries
 * over them. Every method except deleteNotify first calls getAccount, which refreshes the static
 * account field. Each of those methods stops early when no account is found, and the query that
 * follows reads the field just set. Notifications are grouped by notify_id: the channel list shows
 * the newest message per notify_id, and per-channel methods list, count, mark read or delete that
 * channel's rows. Rows with timestamp 0 are left out of the channel list and the overall unread
 * count.
 */
package com.fenremex.broker.rong.function.external.easemob.cache.manager;

import android.text.TextUtils;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.GenericRawResults;
import com.j256.ormlite.dao.RawRowMapper;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.fenremex.broker.rong.function.addition.UserAccountManager;
import com.fenremex.broker.rong.function.external.easemob.cache.SqliteHelper;
import com.fenremex.broker.rong.request.bean.SystemNotify;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * 本地保存通知信息数据管理器
 *
 */
public class SystemNotifyManager {

    /**
     * Only current right after a getAccount call; methods that query with it call getAccount just
     * before.
     */
    private static String account = "";

    /**
     * Empty string means no logged-in account or no user name, which callers treat as "skip the
     * database".
     */
    public static String getAccount() {
        if(UserAccountManager.getInstance().getData() != null && !TextUtils.isEmpty(UserAccountManager.getInstance().getData().getEaseMobUserName())){
            account = UserAccountManager.getInstance().getData().getEaseMobUserName();
        }else{
            account = "";
        }
        return account;
    }

    /**
     * Returns null when there is no account or anything fails; otherwise a possibly empty list of
     * one row per notify_id.
     */
    public static List<SystemNotify> getSystemNotifyList(){
        List<SystemNotify> result = null;
        if(TextUtils.isEmpty(getAccount())){
            return result;
        }
        Dao<SystemNotify, Integer> dao = SqliteHelper.getInstance().getSystemNotifyDao();
        try{
            // 每个notify_id只取时间最新的一条
            GenericRawResults<SystemNotify> results = dao.queryRaw("select " +
                            " A.account, A.content, A.cover, A.ext, A.id, A.link, A.notify_id, A.notify_logo," +
                            " A.notify_title, A.read, A.timestamp, A.title" +
                            " from tb_system_notify A," +
                            " (select notify_id, max(timestamp) last_time from tb_system_notify where account = ? group by notify_id) B" +
                            " where A.notify_id = B.notify_id and A.timestamp = B.last_time and timestamp != 0 and A.account = ?" +
                            " order by A.timestamp desc",
                    new RawRowMapper<SystemNotify>() {
                        @Override
                        public SystemNotify mapRow(String[] columnNames, String[] resultColumns)
                                throws SQLException {

                            // Indices 0 to 11 follow the select list's column order, so the two
                            // must change together; empty columns leave the object's defaults.
                            SystemNotify item = new SystemNotify();
                            if(!TextUtils.isEmpty(resultColumns[0]))item.setAccount(resultColumns[0]);
                            if(!TextUtils.isEmpty(resultColumns[1]))item.setContent(resultColumns[1]);
                            if(!TextUtils.isEmpty(resultColumns[2]))item.setCover(resultColumns[2]);
                            if(!TextUtils.isEmpty(resultColumns[3]))item.setExt(resultColumns[3]);
                            // A non-numeric id, notify_id, read or timestamp throws and is caught
                            // below, making the whole result null.
                            if(!TextUtils.isEmpty(resultColumns[4]))item.setId(Integer.parseInt(resultColumns[4]));
                            if(!TextUtils.isEmpty(resultColumns[5]))item.setLink(resultColumns[5]);
                            if(!TextUtils.isEmpty(resultColumns[6]))item.setNotifyId(Integer.parseInt(resultColumns[6]));
                            if(!TextUtils.isEmpty(resultColumns[7]))item.setNotifyLogo(resultColumns[7]);
                            if(!TextUtils.isEmpty(resultColumns[8]))item.setNotifyTitle(resultColumns[8]);
                            if(!TextUtils.isEmpty(resultColumns[9]))item.setRead(Integer.parseInt(resultColumns[9]));
                            if(!TextUtils.isEmpty(resultColumns[10]))item.setTimeStamp(Long.parseLong(resultColumns[10]));
                            if(!TextUtils.isEmpty(resultColumns[11]))item.setTitle(resultColumns[11]);

                            return item;
                        }
                    }, account, account);
            result = new ArrayList<>();
            for (SystemNotify item : results) {
                // Repeats the SQL's timestamp != 0 condition on each mapped object before adding
                // it.
                if(item.getTimeStamp() != 0 ){
                    result.add(item);
                }
            }
        }catch (Exception e){
            result = null;
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Newest row of one notify_id; an empty result makes get(0) throw, which is caught, giving
     * null.
     */
    public static SystemNotify getLastItemByNotifyId(int notifyId){
        SystemNotify lastItem = null;
        if(TextUtils.isEmpty(getAccount()))return lastItem;

        Dao<SystemNotify, Integer> dao = SqliteHelper.getInstance().getSystemNotifyDao();
        try{
            List<SystemNotify> searchList = dao.queryBuilder().orderBy("timestamp", false)
                    .where().eq("notify_id", notifyId).and().eq("account", account).query();
            lastItem = searchList.get(0);
        }catch (Exception e){
            lastItem = null;
            e.printStackTrace();
        }

        return lastItem;
    }

    public static SystemNotify getLastItem(){
        SystemNotify lastItem = null;
        if(TextUtils.isEmpty(getAccount()))return lastItem;

        // This local shadows the static field and holds the same user name getAccount just stored.
        String account = UserAccountManager.getInstance().getData().getEaseMobUserName();
        Dao<SystemNotify, Integer> dao = SqliteHelper.getInstance().getSystemNotifyDao();
        try{
            List<SystemNotify> searchList = dao.queryBuilder().orderBy("timestamp", false)
                    .where().eq("account", account).query();
            if(searchList != null && searchList.size() > 0){
                lastItem = searchList.get(0);
            }
        }catch (Exception e){
            lastItem = null;
            e.printStackTrace();
        }

        return lastItem;
    }

    /**
     * Ignores null input or no account; stamps the current account onto the object, and stores it
     * only if notifyId or timestamp is non-zero.
     */
    public static void save(SystemNotify systemNotify){
        if(systemNotify == null || TextUtils.isEmpty(getAccount()))return;

        systemNotify.setAccount(getAccount());
        if(systemNotify.getNotifyId() != 0 || systemNotify.getTimeStamp() != 0){
            Dao<SystemNotify, Integer> dao = SqliteHelper.getInstance().getSystemNotifyDao();
            try{
                // createIfNotExists leaves an existing row with the same id untouched, including
                // its read flag.
                dao.createIfNotExists(systemNotify);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Counts unread rows of one notify_id by loading them; unlike getUnreadCount it also counts
     * timestamp-0 rows; 0 on no account or error.
     */
    public static int getUnreadCountByNotifyId(int notifyId){
        int result = 0;
        if(TextUtils.isEmpty(getAccount())){
            return result;
        }

        Dao<SystemNotify, Integer> dao = SqliteHelper.getInstance().getSystemNotifyDao();
        try{
            List<SystemNotify> searchList = dao.queryBuilder().where()
                    .eq("account", account).and()
                    .eq("notify_id", notifyId).and()
                    .eq("read", 0).query();// 0未读 1已读
            result = searchList == null ? 0 : searchList.size();
        }catch (Exception e){
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Total unread rows for the account, excluding timestamp-0 rows; any failure yields 0.
     */
    public static int getUnreadCount(){
        int result = 0;
        if(TextUtils.isEmpty(getAccount()))return result;

        Dao<SystemNotify, Integer> dao = SqliteHelper.getInstance().getSystemNotifyDao();
        try{
            List<SystemNotify> searchList = dao.queryBuilder().where()
                    .eq("account", account).and()
                    .eq("read", 0).and().ne("timestamp", 0).query();// 0未读 1已读
            result = searchList == null ? 0 : searchList.size();
        }catch (Exception e){
            result = 0;
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Every row of one notify_id for the account, newest first; null on no account or error.
     */
    public static List<SystemNotify> getListByNotifyId(int notifyId){
        List<SystemNotify> result = null;
        if(TextUtils.isEmpty(getAccount()))return result;

        Dao<SystemNotify, Integer> dao = SqliteHelper.getInstance().getSystemNotifyDao();
        try{
            result = dao.queryBuilder().orderBy("timestamp", false)
                    .where().eq("notify_id", notifyId).and().eq("account", account).query();
        }catch (Exception e){
            result = null;
            e.printStackTrace();
        }

        return result;
    }

    public static void setReadWithNotifyId(int notifyId){
        if(TextUtils.isEmpty(getAccount()))return;

        Dao<SystemNotify, Integer> dao = SqliteHelper.getInstance().getSystemNotifyDao();
        try{
            // Sets read to 1 on the account's unread rows of this notify_id; the account is bound
            // as a parameter and notifyId is appended to the SQL text.
            dao.updateRaw("update tb_system_notify set read = 1 where read = 0 and account = ?"
                + " and notify_id = " + notifyId, account);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Removes every row of the notify_id for the current account only.
     */
    public static void deleteByNotifyId(int notifyId){
        if(TextUtils.isEmpty(getAccount()))return;

        Dao<SystemNotify, Integer> dao = SqliteHelper.getInstance().getSystemNotifyDao();
        try{
            DeleteBuilder<SystemNotify, Integer> deleteBuilder = dao.deleteBuilder();
            deleteBuilder.where().eq("account", account).and().eq("notify_id", notifyId);
            deleteBuilder.delete();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * No account check: ORMLite deletes by the object's id, whichever account the row belongs to.
     */
    public static void deleteNotify(SystemNotify notify){
        Dao<SystemNotify, Integer> dao = SqliteHelper.getInstance().getSystemNotifyDao();
        try{
            dao.delete(notify);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
