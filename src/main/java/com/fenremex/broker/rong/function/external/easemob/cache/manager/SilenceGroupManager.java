/*
 * Stores one row per phone number holding a string of do-not-disturb group ids plus a save time,
 * in a local ORMLite table. save overwrites that string when a row exists and inserts one
 * otherwise. After the write it calls SilenceGroupHelper.getAllSilenceGroupIds, as delete does
 * after removing rows. getAll returns the stored rows for a number.
 */
package com.fenremex.broker.rong.function.external.easemob.cache.manager;

import android.text.TextUtils;

import com.j256.ormlite.dao.Dao;
import com.fenremex.broker.rong.function.external.easemob.cache.SqliteHelper;
import com.fenremex.broker.rong.function.external.easemob.cache.tablebean.SilenceGroup;
import com.fenremex.broker.rong.function.external.easemob.util.SilenceGroupHelper;

import java.sql.SQLException;
import java.util.List;

/**
 * 本地保存免打扰群组数据管理器
 *
 */
public class SilenceGroupManager {

    /**
     * Returns null for an empty mobile or a failed query; otherwise the rows for that mobile,
     * normally at most one.
     */
    public static List<SilenceGroup> getAll(String mobile){
        List<SilenceGroup> result = null;
        if(!TextUtils.isEmpty(mobile)){
            Dao<SilenceGroup, Integer> dao = SqliteHelper.getInstance().getSilenceGroupDao();
            try{
                result = dao.queryForEq("mobile", mobile);
            }catch (SQLException e){
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * groupIds is stored as given with no check, so null or empty replaces the previous value.
     */
    public static void save(String mobile, String groupIds){
        if(!TextUtils.isEmpty(mobile)){
            Dao<SilenceGroup, Integer> dao = SqliteHelper.getInstance().getSilenceGroupDao();
            try{
                List<SilenceGroup> groups = dao.queryForEq("mobile", mobile);
                if(groups != null && groups.size() > 0){
                    // Only the first row is rewritten; later duplicates for the same mobile keep
                    // their old groupIds.
                    SilenceGroup silenceGroup = groups.get(0);
                    silenceGroup.setGroupIds(groupIds);
                    silenceGroup.setTimestamp(System.currentTimeMillis());
                    dao.createOrUpdate(silenceGroup);
                }else{
                    SilenceGroup group = new SilenceGroup();
                    group.setMobile(mobile);
                    group.setGroupIds(groupIds);
                    group.setTimestamp(System.currentTimeMillis());
                    dao.createOrUpdate(group);
                }
                //当存储成功之后，立即更新内存中的数据
                SilenceGroupHelper.getAllSilenceGroupIds();
            }catch (SQLException e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Deletes every row for the mobile; the helper refresh runs only when the query returned a
     * list, and an exception skips it.
     */
    public static void delete(String mobile){
        Dao<SilenceGroup, Integer> dao = SqliteHelper.getInstance().getSilenceGroupDao();
        try{
            List<SilenceGroup> groups = dao.queryForEq("mobile", mobile);
            if(groups != null){
                dao.delete(groups);

                // Same refresh call as after save, so the deletion is picked up straight away.
                SilenceGroupHelper.getAllSilenceGroupIds();
            }
        }catch (SQLException e){
            e.printStackTrace();
        }
    }
}
