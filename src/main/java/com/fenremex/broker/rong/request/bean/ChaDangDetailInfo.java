/*
 * Subclass of BaseResutInfo that narrows getData to a DataBean describing one archive lookup: a
 * certificate number, an identity number, integer flags for type, query state and hidden state,
 * and a list of flow entries, each with a status, message and preformatted time. The flags are
 * primitives, so absent values read as 0. The flow list is null until set.
 */
package com.fenremex.broker.rong.request.bean;

import java.util.List;

/**
 * 查档详情
 */
public class ChaDangDetailInfo extends BaseResutInfo {

    private DataBean data;

    @Override
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * An unset value defaults to 0, which falls in the non-1 group.
         */
        private int type; // 1 分户, 其他 分栋
        private String estateNo; // 房产证号
        private String identityNo; // 身份证/权利人
        /**
         * An unset field also reads 0, so a missing flag looks the same as not queried.
         */
        private int isQuery; // 0 未查询
        /**
         * Defaults to 0 when unset, so a missing flag does not count as hidden.
         */
        private int isHidden; // 1 隐藏
        private List<ArchiveFlowListBean> archiveFlowList; // 查档流程

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getEstateNo() {
            return estateNo;
        }

        public void setEstateNo(String estateNo) {
            this.estateNo = estateNo;
        }

        public String getIdentityNo() {
            return identityNo;
        }

        public void setIdentityNo(String identityNo) {
            this.identityNo = identityNo;
        }

        public int getIsQuery() {
            return isQuery;
        }

        public void setIsQuery(int isQuery) {
            this.isQuery = isQuery;
        }

        public int getIsHidden() {
            return isHidden;
        }

        public void setIsHidden(int isHidden) {
            this.isHidden = isHidden;
        }

        public List<ArchiveFlowListBean> getArchiveFlowList() {
            return archiveFlowList;
        }

        public void setArchiveFlowList(List<ArchiveFlowListBean> archiveFlowList) {
            this.archiveFlowList = archiveFlowList;
        }

        /**
         * One entry of the lookup flow; status is a primitive int that reads 0 when absent, and
         * both strings stay null until set.
         */
        public static class ArchiveFlowListBean {

            private int status; // 状态
            private String message; // 结果
            private String createTimeStr; // 查档时间

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getMessage() {
                return message;
            }

            public void setMessage(String message) {
                this.message = message;
            }

            public String getCreateTimeStr() {
                return createTimeStr;
            }

            public void setCreateTimeStr(String createTimeStr) {
                this.createTimeStr = createTimeStr;
            }
        }
    }
}
