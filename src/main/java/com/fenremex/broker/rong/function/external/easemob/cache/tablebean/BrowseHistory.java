/*
 * Maps the ORMLite table of browse records, with one text entry per row, the mobile number it
 * belongs to and a timestamp.
 */
package com.fenremex.broker.rong.function.external.easemob.cache.tablebean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 浏览记录（按手机号记录）
 */
@DatabaseTable(tableName = "tb_browse_history")
public class BrowseHistory {

    /**
     * Generated on insert. There is no accessor, so rows are told apart only by their columns.
     */
    @DatabaseField(generatedId = true)
    private int id;
    /**
     * This column is not unique, so one mobile can hold the same text many times.
     */
    @DatabaseField(columnName = "text")
    private String text;
    @DatabaseField(columnName = "mobile")
    private String mobile;
    @DatabaseField(columnName = "timestamp")
    private long timestamp;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
