/*
 * Response bean for a list of areas, each a code and name pair, returned through a typed getData
 * override.
 */
package com.fenremex.broker.rong.function.business.home.bank.request;

import com.fenremex.broker.rong.request.bean.BaseResutInfo;

import java.util.List;

/**
 * 区域列表
 */
public class UsedHouseInfo extends BaseResutInfo {

    private List<DataEntity> data;

    @Override
    public List<DataEntity> getData() {
        return data;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public static class DataEntity {

        /**
         * The code is kept as a string, so a value like "0101" keeps its leading zero.
         */
        private String code; // 编码
        private String name; // 名称

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
