/*
 * Holds a response whose data is a list of CreditInfo.Data nodes. Each node can hold its own list
 * of child nodes, so together they form a tree. The overridden getData returns that list typed, or
 * null before setData is called. Besides the children list, each node also carries creditPid and
 * ppid as plain ints. Nothing here links these ints to the children list or checks that they
 * match.
 */
package com.fenremex.broker.rong.request.bean;

import java.util.List;

public class CreditInfo extends BaseResutInfo {

    private List<Data> data;

    @Override
    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    /**
     * A recursive node type: children holds nodes of this same class. Code walking the tree must
     * recurse and must check children for null before descending, since it stays null until
     * setChildren is called.
     */
    public static class Data{
        private int creditId;
        private int creditPid;
        private String creditName;
        private String creditType;
        private String creditUnit;
        /**
         * A primitive boolean, so it is false until set.
         */
        private boolean creditIsEable;
        private int creditScope;
        private int creditSort;
        private String creditValue;
        private List<Data> children;/**当前节点选中后的子节点*/
        /**
         * Stored independently of creditValue; neither setter touches the other field.
         */
        private String userInput;
        private int ppid;

        public int getCreditId() {
            return creditId;
        }

        public void setCreditId(int creditId) {
            this.creditId = creditId;
        }

        public int getCreditPid() {
            return creditPid;
        }

        public void setCreditPid(int creditPid) {
            this.creditPid = creditPid;
        }

        public String getCreditName() {
            return creditName;
        }

        public void setCreditName(String creditName) {
            this.creditName = creditName;
        }

        public String getCreditType() {
            return creditType;
        }

        public void setCreditType(String creditType) {
            this.creditType = creditType;
        }

        public String getCreditUnit() {
            return creditUnit;
        }

        public void setCreditUnit(String creditUnit) {
            this.creditUnit = creditUnit;
        }

        public boolean isCreditIsEable() {
            return creditIsEable;
        }

        public void setCreditIsEable(boolean creditIsEable) {
            this.creditIsEable = creditIsEable;
        }

        public int getCreditScope() {
            return creditScope;
        }

        public void setCreditScope(int creditScope) {
            this.creditScope = creditScope;
        }

        public int getCreditSort() {
            return creditSort;
        }

        public void setCreditSort(int creditSort) {
            this.creditSort = creditSort;
        }

        public String getCreditValue() {
            return creditValue;
        }

        public void setCreditValue(String creditValue) {
            this.creditValue = creditValue;
        }

        public List<Data> getChildren() {
            return children;
        }

        public void setChildren(List<Data> children) {
            this.children = children;
        }

        public String getUserInput() {
            return userInput;
        }

        public void setUserInput(String userInput) {
            this.userInput = userInput;
        }

        public int getPpid() {
            return ppid;
        }

        public void setPpid(int ppid) {
            this.ppid = ppid;
        }
    }
}
