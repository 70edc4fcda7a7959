/*
 * Maps the tb_silence_group table, keeping the whole do-not-disturb list in one string column.
 */
package com.fenremex.broker.rong.function.external.easemob.cache.tablebean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 免打扰群组：每个手机号一行，groupIds 为逗号分隔的环信群组id
 */
@DatabaseTable(tableName = "tb_silence_group")
public class SilenceGroup {

    @DatabaseField(generatedId = true)
    private int id;
    /**
     * This column has no unique constraint, so keeping one row per mobile is up to callers.
     */
    @DatabaseField(columnName = "mobile")
    private String mobile;
    /**
     * Because the list is a single string, adding or removing one group means reading, editing and
     * rewriting the whole value.
     */
    @DatabaseField(columnName = "group_ids")
    private String groupIds;
    @DatabaseField(columnName = "timestamp")
    private long timestamp;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getGroupIds() {
        return groupIds;
    }

    public void setGroupIds(String groupIds) {
        this.groupIds = groupIds;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
