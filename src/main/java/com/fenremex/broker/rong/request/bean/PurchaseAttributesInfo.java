/*
 * Holds the filter attributes for second-hand housing as a tree of nested static classes. A data
 * root holds one tag group, one area group, one year group and a list of other attribute groups.
 * Each group has a title plus its own list of entries: tags and attribute values carry an int id
 * and a name, while area and year scopes carry a name and a string value. The classes are
 * lowercase and several names repeat (scopes inside both areas and years, tags as both a field and
 * a class), so the enclosing class must be written out to tell them apart.
 */
package com.fenremex.broker.rong.request.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 二手房筛选属性: 标签, 面积, 年限, 其他属性
 */
public class PurchaseAttributesInfo extends BaseResutInfo {

    /**
     * The field shares its name with the nested type data. Java keeps type names and variable
     * names apart, so both resolve.
     */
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
         * This field holds a single tag group, and the individual tags sit inside it under
         * tag.tags. So reaching one tag takes getTags().getTags().get(i).
         */
        private tag tags; // 标签
        private areas areas; // 面积
        private years years; // 年限
        /**
         * A list of attribute groups, unlike the three single groups above; each group has its own
         * attrValues list.
         */
        private List<attributes> attributes; // 其他属性

        public tag getTags() {
            return tags;
        }

        public void setTags(tag tags) {
            this.tags = tags;
        }

        public areas getAreas() {
            return areas;
        }

        public void setAreas(areas areas) {
            this.areas = areas;
        }

        public years getYears() {
            return years;
        }

        public void setYears(years years) {
            this.years = years;
        }

        public List<attributes> getAttributes() {
            return attributes;
        }

        public void setAttributes(List<attributes> attributes) {
            this.attributes = attributes;
        }

        /**
         * A group of tags: a title and the list of tags that can be picked.
         */
        public static class tag {

            private String name; // 标题
            private List<tags> tags; // 标签

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public List<tags> getTags() {
                return tags;
            }

            public void setTags(List<tags> tags) {
                this.tags = tags;
            }

            public static class tags {

                /**
                 * An int id, so an id that is never set reads as 0.
                 */
                private int tagId; // 编号
                private String name; // 名称

                public int getTagId() {
                    return tagId;
                }

                public void setTagId(int tagId) {
                    this.tagId = tagId;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }
        }

        public static class areas {

            private String name; // 标题
            /**
             * areas.scopes and years.scopes are two separate classes with the same fields. A value
             * of one cannot be assigned where the other is expected, so refer to them as
             * data.areas.scopes or data.years.scopes.
             */
            private List<scopes> scopes; // 面积段

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public List<scopes> getScopes() {
                return scopes;
            }

            public void setScopes(List<scopes> scopes) {
                this.scopes = scopes;
            }

            public static class scopes {

                private String name; // 名称
                /**
                 * The value is text, not a number, so a caller must parse any range it describes.
                 */
                private String value; // 值

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }
            }
        }

        public static class years {

            private String name; // 标题
            private List<scopes> scopes; // 年限段

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public List<scopes> getScopes() {
                return scopes;
            }

            public void setScopes(List<scopes> scopes) {
                this.scopes = scopes;
            }

            public static class scopes {

                private String name; // 名称
                /**
                 * Text such as 5年 per the comment includes a unit character, so it cannot be
                 * parsed as a number directly.
                 */
                private String value; // 值, 如 5年

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }
            }
        }

        public static class attributes {

            private String name; // 标题
            /**
             * Declared as ArrayList rather than List, so the setter accepts only ArrayList
             * instances. The getter returns the stored list itself.
             */
            private ArrayList<attrValues> attrValues; // 属性值

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public ArrayList<attrValues> getAttrValues() {
                return attrValues;
            }

            public void setAttrValues(ArrayList<attrValues> attrValues) {
                this.attrValues = attrValues;
            }

            public static class attrValues {

                /**
                 * An int id that defaults to 0 when absent.
                 */
                private int attrValId; // 编号
                private String name; // 名称

                public int getAttrValId() {
                    return attrValId;
                }

                public void setAttrValId(int attrValId) {
                    this.attrValId = attrValId;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }
        }
    }
}
