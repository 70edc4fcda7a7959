/*
 * Carries an award amount together with nested Share content made of a title, description, icon
 * and link. All are plain fields with accessors and no validation.
 */
package com.fenremex.broker.rong.request.bean;

/**
 * 金融学院分享
 */
public class FinCollegeShare {

    /**
     * Stored as a double, so fractional amounts keep binary floating-point rounding; round before
     * showing money.
     */
    private double award; // 奖励
    private Share share; // 分享内容

    public double getAward() {
        return award;
    }

    public void setAward(double award) {
        this.award = award;
    }

    public Share getShare() {
        return share;
    }

    public void setShare(Share share) {
        this.share = share;
    }

    /**
     * Static nested class, so Share instances exist independently of any FinCollegeShare and can
     * be created on their own.
     */
    public static class Share {

        private String title; // 标题
        private String desc; // 描述
        private String icon; // 图标
        private String link; // 链接

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }
    }
}
