/*
 * Wraps the latest-version response. Its nested lowercase-named type holds a version string, app
 * name, force flag, download link, notes and a re-prompt interval, with no logic of its own.
 */
package com.fenremex.broker.rong.request.bean;

/**
 * 最新版本信息
 */
public class GetAppVersionInfo extends BaseResutInfo {

    private data data;

    @Override
    public data getData() {
        return data;
    }

    public void setData(data data) {
        this.data = data;
    }

    public static class data {

        /**
         * Kept as a string rather than a number, so any version comparison must parse it; this
         * class does no parsing.
         */
        private String version; // 版本号(数字串)
        private String appName; // 应用名
        private boolean force; // 强制更新
        private String link; // 下载链接
        private String remark; // 更新说明
        /**
         * Stored as a plain int with no lower bound, so zero or negative values pass through
         * unchanged.
         */
        private int expire; // 再次提示间隔(天)

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getAppName() {
            return appName;
        }

        public void setAppName(String appName) {
            this.appName = appName;
        }

        public boolean isForce() {
            return force;
        }

        public void setForce(boolean force) {
            this.force = force;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public int getExpire() {
            return expire;
        }

        public void setExpire(int expire) {
            this.expire = expire;
        }
    }
}
