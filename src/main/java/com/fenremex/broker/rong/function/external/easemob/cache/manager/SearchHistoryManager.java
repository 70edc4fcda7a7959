/*
 * Records search text per phone number in a local ORMLite table, each entry stamped with the time
 * it was last saved. save updates the timestamp when the same (mobile, text) pair already exists
 * and inserts a row otherwise. getAll returns a number's searches newest first, so a repeated
 * search moves to the top. delete wipes a number's whole history.
 */
package com.fenremex.broker.rong.function.external.easemob.cache.manager;

import android.text.TextUtils;

import com.j256.ormlite.dao.Dao;
import com.fenremex.broker.rong.function.external.easemob.cache.SqliteHelper;
import com.fenremex.broker.rong.function.external.easemob.cache.tablebean.SearchHistory;

import java.sql.SQLException;
import java.util.List;

/**
 * 搜索相关操作
 */

public class SearchHistoryManager {

    /**
     * 查询所有的搜索数据
     *
     * @return 搜索数据集合
     */
    public static List<SearchHistory> getAll(String mobile){
        // Left null when the query throws, so callers must handle null as well as an empty list.
        List<SearchHistory> search = null;
        Dao<SearchHistory, Integer> dao = SqliteHelper.getInstance().getSearchHistoryDao();
        try{
            // Sorted by timestamp descending with no limit, giving the full history newest first.
            search = dao.queryBuilder().orderBy("timestamp", false)
                    .where().eq("mobile", mobile).query();
        }catch (SQLException e){
            e.printStackTrace();
        }
        return search;
    }

    /**
     * Writes nothing unless both text and mobile are non-empty.
     */
    public static void save(String text, String mobile){
        if(!TextUtils.isEmpty(text) && !TextUtils.isEmpty(mobile)){
            Dao<SearchHistory, Integer> dao = SqliteHelper.getInstance().getSearchHistoryDao();
            try{
                //判断当前搜索是否在数据库中
                List<SearchHistory> search = dao.queryBuilder().where()
                        .eq("mobile", mobile)
                        .and().eq("text", text).query();
                // With duplicates present, only the first row found gets the new timestamp.
                if(search != null && search.size() > 0){
                    //搜索已在数据库中，修改时间字段
                    SearchHistory average = search.get(0);
                    average.setTimestamp(System.currentTimeMillis());
                    dao.createOrUpdate(average);
                }else{
                    //不在数据库中，插入数据
                    SearchHistory average = new SearchHistory();
                    average.setText(text);
                    average.setMobile(mobile);
                    average.setTimestamp(System.currentTimeMillis());

                    // No id is set on the new object, so createOrUpdate inserts it.
                    dao.createOrUpdate(average);
                }
            }catch (SQLException e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Removes all rows for the mobile in one call, with no empty-mobile check; the ordering has no
     * bearing on what is deleted.
     */
    public static void delete(String mobile){
        Dao<SearchHistory, Integer> dao = SqliteHelper.getInstance().getSearchHistoryDao();
        try{
            List<SearchHistory> searchList = dao.queryBuilder().orderBy("timestamp", false)
                    .where().eq("mobile", mobile).query();
            if(searchList != null){
                dao.delete(searchList);
            }
        }catch (SQLException e){
            e.printStackTrace();
        }
    }

}
