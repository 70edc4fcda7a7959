/*
 * Holds team figures: three whole-number counts as longs, loans and pretrials as doubles, an order
 * count, two flags for new members and new orders, and two unread counts. It has getters and
 * setters only, with no derived values or checks.
 */
package com.fenremex.broker.rong.request.bean;

public class TeamSummary {

    /**
     * Stored as long rather than int, so values above Integer.MAX_VALUE fit.
     */
    private long golds;
    private long officials;
    private long practices;
    /**
     * Doubles, unlike the long counts around them, so fractional values are kept.
     */
    private double loans;
    private double pretrials;
    private long orders;
    /**
     * Boolean flags read through isNewMember and isNewOrder. Both are false until set.
     */
    private boolean newMember;
    private boolean newOrder;

    /**
     * Plain ints that are independent of the newMember and newOrder flags. No code keeps a flag
     * and its count consistent.
     */
    private int unReadOrders;
    private int unReadMembers;


    public long getGolds() {
        return golds;
    }

    public void setGolds(long golds) {
        this.golds = golds;
    }

    public long getOfficials() {
        return officials;
    }

    public void setOfficials(long officials) {
        this.officials = officials;
    }

    public long getPractices() {
        return practices;
    }

    public void setPractices(long practices) {
        this.practices = practices;
    }

    public double getLoans() {
        return loans;
    }

    public void setLoans(double loans) {
        this.loans = loans;
    }

    public double getPretrials() {
        return pretrials;
    }

    public void setPretrials(double pretrials) {
        this.pretrials = pretrials;
    }

    public long getOrders() {
        return orders;
    }

    public void setOrders(long orders) {
        this.orders = orders;
    }

    public boolean isNewMember() {
        return newMember;
    }

    public void setNewMember(boolean newMember) {
        this.newMember = newMember;
    }

    public boolean isNewOrder() {
        return newOrder;
    }

    public void setNewOrder(boolean newOrder) {
        this.newOrder = newOrder;
    }

    public int getUnReadOrders() {
        return unReadOrders;
    }

    public void setUnReadOrders(int unReadOrders) {
        this.unReadOrders = unReadOrders;
    }

    public int getUnReadMembers() {
        return unReadMembers;
    }

    public void setUnReadMembers(int unReadMembers) {
        this.unReadMembers = unReadMembers;
    }
}
