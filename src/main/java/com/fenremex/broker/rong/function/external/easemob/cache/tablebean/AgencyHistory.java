/*
 * Maps the ORMLite table of agencies a user chose recently. Each row ties a mobile number and a
 * product type to an agency's id, logo and name, plus the time it was last chosen. The generated
 * id has no getter or setter, so code outside this class reads and matches rows only by their
 * columns.
 */
package com.fenremex.broker.rong.function.external.easemob.cache.tablebean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 最近选择过的机构（按手机号和产品类型记录）
 */
@DatabaseTable(tableName = "tb_agency_history")
public class AgencyHistory {

    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField(columnName = "mobile")
    private String mobile;
    /**
     * No column here is unique or indexed, so the same agency can be stored more than once for one
     * mobile and product type unless callers check first.
     */
    @DatabaseField(columnName = "product_type")
    private int productType;
    @DatabaseField(columnName = "agency_id")
    private long agencyId;
    @DatabaseField(columnName = "agency_logo")
    private String agencyLogo;
    @DatabaseField(columnName = "agency_name")
    private String agencyName;
    /**
     * Stored as a plain long; its unit is whatever callers write.
     */
    @DatabaseField(columnName = "update_time")
    private long updateTime;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getProductType() {
        return productType;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    public long getAgencyId() {
        return agencyId;
    }

    public void setAgencyId(long agencyId) {
        this.agencyId = agencyId;
    }

    public String getAgencyLogo() {
        return agencyLogo;
    }

    public void setAgencyLogo(String agencyLogo) {
        this.agencyLogo = agencyLogo;
    }

    public String getAgencyName() {
        return agencyName;
    }

    public void setAgencyName(String agencyName) {
        this.agencyName = agencyName;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
