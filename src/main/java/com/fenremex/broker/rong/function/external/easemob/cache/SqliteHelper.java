/*
 * Manages one SQLite database file through ORMLite, creating six tables on first open and altering
 * or adding tables when the schema version rises. getInstance hands out a lazily built shared
 * helper bound to the application object, and each getter caches the Dao for its table after the
 * first lookup. onUpgrade reuses these getters to run raw ALTER statements, so those Dao lookups
 * happen while the database is still being opened. Failures in table creation, upgrade or Dao
 * lookup are logged or printed rather than thrown to callers.
 */
package com.fenremex.broker.rong.function.external.easemob.cache;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.fenremex.broker.rong.App;
import com.fenremex.broker.rong.function.external.easemob.cache.tablebean.AgencyHistory;
import com.fenremex.broker.rong.function.external.easemob.cache.tablebean.BrowseHistory;
import com.fenremex.broker.rong.function.external.easemob.cache.tablebean.SearchHistory;
import com.fenremex.broker.rong.function.external.easemob.cache.tablebean.SilenceGroup;
import com.fenremex.broker.rong.request.bean.SystemNotify;

public class SqliteHelper extends OrmLiteSqliteOpenHelper {

    private final String LOG_TAG = getClass().getSimpleName();

    // 数据库名称
    private static final String DATABASE_NAME = "agent_im_user_cache.db";

    // 数据库版本
    private static final int DATABASE_VERSION = 6;

    /**
     * Each Dao field stays null until its getter first succeeds and is then reused; a failed
     * lookup leaves it null, so the next call tries again.
     */
    private Dao<UserCacheInfo, Integer> mUserInfoDao = null;
    private Dao<SearchHistory, Integer> mSearchHistoryDao = null;
    private Dao<BrowseHistory, Integer> mBrowseHistoryDao = null;
    private Dao<SystemNotify, Integer> mSystemNotifyDao = null;
    private Dao<AgencyHistory, Integer> mAgencyHistoryDao = null;
    private Dao<SilenceGroup, Integer> mSilenceGroupDao = null;

    /**
     * Built on the first getInstance call; the constructor is public, so other helpers over the
     * same file can also be created directly.
     */
    private static SqliteHelper mInstance = null;

    public SqliteHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Synchronized so that concurrent first calls build only one helper, which uses the App
     * instance as its context.
     */
    public synchronized static SqliteHelper getInstance() {

        if (mInstance == null) {
            mInstance = new SqliteHelper(App.getInstance());
        }
        return mInstance;
    }

    /**
     * Runs when the database file is first created; an exception from any createTable call skips
     * the tables after it and is only logged or printed.
     */
    @Override
    public void onCreate(SQLiteDatabase sqliteDatabase,
                         ConnectionSource connectionSource) {
        try {
            TableUtils.createTable(connectionSource, UserCacheInfo.class);
            TableUtils.createTable(connectionSource, SearchHistory.class);
            TableUtils.createTable(connectionSource, BrowseHistory.class);
            TableUtils.createTable(connectionSource, SystemNotify.class);
            TableUtils.createTable(connectionSource, AgencyHistory.class);
            TableUtils.createTable(connectionSource, SilenceGroup.class);
        } catch (SQLException e) {
            Log.e(LOG_TAG, "Unable to create datbases", e);
        } catch (java.sql.SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqliteDatabase,
                          ConnectionSource connectionSource, int oldVer, int newVer) {
        try {
            // The steps add up: an upgrade from version 2 to 6 runs both ALTERs on UserCacheInfo,
            // adds the cover column to tb_system_notify, and creates the SilenceGroup table.
            if (oldVer < 3) {
                getUserDao().executeRawNoArgs("ALTER TABLE UserCacheInfo ADD COLUMN channel VARCHAR(2)");
                getUserDao().executeRawNoArgs("ALTER TABLE UserCacheInfo ADD COLUMN canChat VARCHAR(2)");
            }
            if (oldVer < 4) {
                getSystemNotifyDao().executeRaw("ALTER TABLE `tb_system_notify` ADD COLUMN cover VARCHAR(1000);");
            }

            // This tests the new version rather than the old one, so it runs on any upgrade that
            // ends at version 6 or later.
            if (newVer >= 6) {
                TableUtils.createTable(connectionSource, SilenceGroup.class);
            }
        } catch (SQLException e) {
            Log.e(LOG_TAG, "Unable to upgrade database from version " + oldVer
                    + " to new " + newVer, e);
        } catch (java.sql.SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches and caches the UserCacheInfo Dao on first use; any lookup exception is printed and
     * the field is returned as it stands, null on failure.
     */
    public Dao<UserCacheInfo, Integer> getUserDao() throws SQLException {
        if (mUserInfoDao == null) {
            try {
                mUserInfoDao = getDao(UserCacheInfo.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return mUserInfoDao;
    }

    /**
     * Same lazy caching as getUserDao, for the SearchHistory table.
     */
    public Dao<SearchHistory, Integer> getSearchHistoryDao() throws SQLException {
        if (mSearchHistoryDao == null) {
            try {
                mSearchHistoryDao = getDao(SearchHistory.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return mSearchHistoryDao;
    }

    /**
     * Same lazy caching as getUserDao, for the BrowseHistory table.
     */
    public Dao<BrowseHistory, Integer> getBrowseHistoryDao() throws SQLException {
        if (mBrowseHistoryDao == null) {
            try {
                mBrowseHistoryDao = getDao(BrowseHistory.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return mBrowseHistoryDao;
    }

    /**
     * Same lazy caching as getUserDao; onUpgrade also calls it to run the raw ALTER on
     * tb_system_notify.
     */
    public Dao<SystemNotify, Integer> getSystemNotifyDao() throws SQLException {
        if (mSystemNotifyDao == null) {
            try {
                mSystemNotifyDao = getDao(SystemNotify.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return mSystemNotifyDao;
    }

    /**
     * Same lazy caching as getUserDao, for the AgencyHistory table.
     */
    public Dao<AgencyHistory, Integer> getAgencyHistoryDao() throws SQLException {
        if (mAgencyHistoryDao == null) {
            try {
                mAgencyHistoryDao = getDao(AgencyHistory.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return mAgencyHistoryDao;
    }

    /**
     * Unlike the other getters it declares no exception; a failed lookup is printed and returns
     * null.
     */
    public Dao<SilenceGroup, Integer> getSilenceGroupDao() {
        if (mSilenceGroupDao == null) {
            try {
                mSilenceGroupDao = getDao(SilenceGroup.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return mSilenceGroupDao;
    }
}
