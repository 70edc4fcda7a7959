/*
 * Data holder for a titled group of tags, each tag with an id and a name; the class has getters
 * only, no setters.
 */
package com.fenremex.broker.rong.function.business.house.addition.titlelist;

import java.util.List;

/**
 * 一个标题及其下的标签
 */
public class ZPTitle {
    private String name;
    private List<Tag> tags;

    public String getName() {
        return name;
    }

    public List<Tag> getTags() {
        return tags;
    }

    public static class Tag {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
