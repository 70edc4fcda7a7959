/*
 * Keeps a per-phone-number, per-product-type history of agencies in a local ORMLite table. A phone
 * number, product type and agency id together identify one entry. save refreshes an existing
 * entry's update time or inserts a new one. getAll reads back the five newest entries, and delete
 * removes matching entries.
 */
package com.fenremex.broker.rong.function.external.easemob.cache.manager;

import android.text.TextUtils;

import com.j256.ormlite.dao.Dao;
import com.fenremex.broker.rong.function.external.easemob.cache.SqliteHelper;
import com.fenremex.broker.rong.function.external.easemob.cache.tablebean.AgencyHistory;

import java.sql.SQLException;
import java.util.List;

/**
 * 理财师历史相关操作
 */

public class AgencyHistoryManager {

    /**
     * 查询最近的5条历史理财师数据
     *
     * @return 历史数据集合
     */
    public static List<AgencyHistory> getAll(String mobile, int productType){
        // Stays null when the query throws, so callers get null rather than an empty list on a
        // database error.
        List<AgencyHistory> search = null;
        Dao<AgencyHistory, Integer> dao = SqliteHelper.getInstance().getAgencyHistoryDao();
        try{
            // Sorts by update_time descending before the limit, so the five rows returned are the
            // most recently saved; unlike save and delete there is no empty-mobile guard here.
            search = dao.queryBuilder().limit((long) 5)
                    .orderBy("update_time", false)
                    .where().eq("mobile", mobile)
                    .and().eq("product_type", productType).query();
        }catch (SQLException e){
            e.printStackTrace();
        }
        return search;
    }

    /**
     * Does nothing for an empty mobile; otherwise upserts the entry keyed by mobile, productType
     * and agencyId.
     */
    public static void save(String mobile, int productType, long agencyId, String logo, String name){
        if(!TextUtils.isEmpty(mobile)){
            Dao<AgencyHistory, Integer> dao = SqliteHelper.getInstance().getAgencyHistoryDao();
            try{
                List<AgencyHistory> search = dao.queryBuilder().where().eq("mobile", mobile)
                        .and().eq("product_type", productType)
                        .and().eq("agency_id", agencyId)
                        .query();
                // If duplicates exist only the first one found is touched, and only its time
                // changes; the stored logo and name are kept, not replaced by the new arguments.
                if(search != null && search.size() > 0){
                    AgencyHistory average = search.get(0);
                    average.setUpdateTime(System.currentTimeMillis());
                    dao.createOrUpdate(average);
                }else{
                    // A fresh object has no id yet, so createOrUpdate inserts it as a new row.
                    AgencyHistory average = new AgencyHistory();
                    average.setMobile(mobile);
                    average.setProductType(productType);
                    average.setAgencyId(agencyId);
                    average.setAgencyLogo(logo);
                    average.setAgencyName(name);
                    average.setUpdateTime(System.currentTimeMillis());

                    dao.createOrUpdate(average);
                }
            }catch (SQLException e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Removes every row matching all three keys, so duplicates go too; an empty mobile or no match
     * leaves the table unchanged.
     */
    public static void delete(String mobile, int productType, long agencyId){
        if(!TextUtils.isEmpty(mobile)){
            Dao<AgencyHistory, Integer> dao = SqliteHelper.getInstance().getAgencyHistoryDao();
            try{
                List<AgencyHistory> search = dao.queryBuilder().where().eq("mobile", mobile)
                        .and().eq("product_type", productType)
                        .and().eq("agency_id", agencyId)
                        .query();
                if(search != null && search.size() > 0){
                    dao.delete(search);
                }
            }catch (SQLException e){
                e.printStackTrace();
            }
        }
    }
}
