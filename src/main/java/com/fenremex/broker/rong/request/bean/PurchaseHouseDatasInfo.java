/*
 * Carries one house listing as text fields plus a list of coloured tags. The getters and setters
 * only store and return values. Every field is a String, including price, area and the room and
 * hall counts, so values come and go as display text and nothing here parses or checks them.
 */
package com.fenremex.broker.rong.request.bean;

import java.util.List;

/**
 * 房源
 */
public class PurchaseHouseDatasInfo {

    private String cover; // 封面
    private String intro; // 标题
    private String uptownName; // 小区
    private String room; // 室
    private String hall; // 厅
    private String area; // 面积
    private String orientation; // 朝向
    /**
     * Held as text, so code that needs arithmetic must parse it, and Double.parseDouble throws
     * NumberFormatException on text that is not a number.
     */
    private String price; // 售价(万)
    private String averagePrice; // 均价
    private String rental; // 租金
    private String rentalType; // 租金单位
    /**
     * The type tags names the nested class below and the name tags names this field. Java keeps
     * type names and field names apart, so both resolve. The list stays null until it is set.
     */
    private List<tags> tags; // 标签

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getUptownName() {
        return uptownName;
    }

    public void setUptownName(String uptownName) {
        this.uptownName = uptownName;
    }

    public String getRoom() {
        return room;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public String getHall() {
        return hall;
    }

    public void setHall(String hall) {
        this.hall = hall;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getOrientation() {
        return orientation;
    }

    public void setOrientation(String orientation) {
        this.orientation = orientation;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getAveragePrice() {
        return averagePrice;
    }

    public void setAveragePrice(String averagePrice) {
        this.averagePrice = averagePrice;
    }

    public String getRental() {
        return rental;
    }

    public void setRental(String rental) {
        this.rental = rental;
    }

    public String getRentalType() {
        return rentalType;
    }

    public void setRentalType(String rentalType) {
        this.rentalType = rentalType;
    }

    public List<tags> getTags() {
        return tags;
    }

    public void setTags(List<tags> tags) {
        this.tags = tags;
    }

    /**
     * Static, so entries can be created without a house instance. Each entry holds only strings,
     * and nothing checks that the colours are well formed.
     */
    public static class tags {

        private String name; // 名称
        private String color; // 背景色
        private String titleColor; // 文字色

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getTitleColor() {
            return titleColor;
        }

        public void setTitleColor(String titleColor) {
            this.titleColor = titleColor;
        }
    }
}
