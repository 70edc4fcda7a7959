/*
 * Records browsed text per phone number in a local ORMLite table, with one timestamp per text.
 * save either bumps the timestamp of an existing (mobile, text) row or inserts a new one. getAll
 * then lists that number's entries newest first, so re-saving a text moves it to the top. delete
 * clears all entries for a number.
 */
package com.fenremex.broker.rong.function.external.easemob.cache.manager;

import android.text.TextUtils;

import com.j256.ormlite.dao.Dao;
import com.fenremex.broker.rong.function.external.easemob.cache.SqliteHelper;
import com.fenremex.broker.rong.function.external.easemob.cache.tablebean.BrowseHistory;

import java.sql.SQLException;
import java.util.List;

/**
 * 浏览相关操作
 */

public class BrowseHistoryManager {

    /**
     * 查询所有的浏览数据
     *
     * @return 浏览数据集合
     */
    public static List<BrowseHistory> getAll(String mobile){
        // Returns null, not an empty list, if the query throws.
        List<BrowseHistory> search = null;
        Dao<BrowseHistory, Integer> dao = SqliteHelper.getInstance().getBrowseHistoryDao();
        try{
            // Descending timestamp order puts the most recently saved or re-saved text first; no
            // limit is applied.
            search = dao.queryBuilder().orderBy("timestamp", false)
                    .where().eq("mobile", mobile).query();
        }catch (SQLException e){
            e.printStackTrace();
        }
        return search;
    }

    /**
     * Skips the write when either text or mobile is empty.
     */
    public static void save(String text, String mobile){
        if(!TextUtils.isEmpty(text) && !TextUtils.isEmpty(mobile)){
            Dao<BrowseHistory, Integer> dao = SqliteHelper.getInstance().getBrowseHistoryDao();
            try{
                //判断当前浏览记录是否在数据库中
                List<BrowseHistory> search = dao.queryBuilder().where()
                        .eq("mobile", mobile)
                        .and().eq("text", text).query();
                // Only the first match is refreshed, so an existing duplicate for the same text
                // stays in the table.
                if(search != null && search.size() > 0){
                    //已在数据库中，修改时间字段
                    BrowseHistory average = search.get(0);
                    average.setTimestamp(System.currentTimeMillis());
                    dao.createOrUpdate(average);
                }else{
                    //不在数据库中，插入数据
                    BrowseHistory average = new BrowseHistory();
                    average.setText(text);
                    average.setMobile(mobile);
                    average.setTimestamp(System.currentTimeMillis());

                    // The new object has no id, so createOrUpdate performs an insert.
                    dao.createOrUpdate(average);
                }
            }catch (SQLException e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Deletes every row for the given mobile; unlike save there is no empty-mobile check, and the
     * sort order does not affect which rows go.
     */
    public static void delete(String mobile){
        Dao<BrowseHistory, Integer> dao = SqliteHelper.getInstance().getBrowseHistoryDao();
        try{
            List<BrowseHistory> searchList = dao.queryBuilder().orderBy("timestamp", false)
                    .where().eq("mobile", mobile).query();
            if(searchList != null){
                dao.delete(searchList);
            }
        }catch (SQLException e){
            e.printStackTrace();
        }
    }

}
