/*
 * Groups rent filter options as static nested classes under data: tags, areas with scopes, orders,
 * and attributes with attrValues. Each innermost class holds only a name string, and the grouping
 * classes declare no fields of their own.
 */
package com.fenremex.broker.rong.request.bean;

/**
 * 租房筛选属性
 */
public class RentAttributesInfo extends BaseResutInfo {

    /**
     * Static, so it and the classes inside it can be built without an outer RentAttributesInfo.
     */
    public static class data {

        public static class tags {

            public static class tag {

                private String name; // 名称

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }
        }

        public static class areas {

            public static class scopes {

                private String name; // 名称

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }
        }

        public static class orders {

            public static class order {

                private String name; // 名称

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }
        }

        public static class attributes {

            /**
             * Like tag, scopes and order, this leaf stores a single name and nothing else, so any
             * selection logic lies with its callers.
             */
            public static class attrValues {

                private String name; // 名称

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
