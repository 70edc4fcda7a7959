/*
 * Typed response holder whose payload carries four int counters, order, entrust, house and user,
 * each reading 0 when unset.
 */
package com.fenremex.broker.rong.request.bean;

public class UnreadMessageCountInfo extends BaseResutInfo {

    /**
     * The accessors sit above the data field, but field order does not matter in Java, so getData
     * returns whatever setData stored.
     */
    @Override
    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    private Data data;

    public static class Data {
        private int order;

        public int getOrder() {
            return order;
        }

        public void setOrder(int order) {
            this.order = order;
        }

        public int getEntrust() {
            return entrust;
        }

        public void setEntrust(int entrust) {
            this.entrust = entrust;
        }

        public int getHouse() {
            return house;
        }

        public void setHouse(int house) {
            this.house = house;
        }

        public int getUser() {
            return user;
        }

        public void setUser(int user) {
            this.user = user;
        }

        private int entrust;
        private int house;
        private int user;
    }
}
