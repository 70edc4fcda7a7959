/*
 * Plain holder for one invitation record's counters and fee, with setters that store values
 * unchecked.
 */
package com.fenremex.broker.rong.request.bean;

public class InvitationRecord {

    /**
     * Primitive fields default to 0 or 0.0, so a record whose values were never set reads the same
     * as one with zero scans, agents, pays and fee.
     */
    private long letterId;
    private int scans;
    /**
     * Kept as an already formatted string; nothing here parses or validates it.
     */
    private String createTimeStr;
    private int agents;
    private int pays;
    private double totalFee;

    public long getLetterId() {
        return letterId;
    }

    public void setLetterId(long letterId) {
        this.letterId = letterId;
    }

    public int getScans() {
        return scans;
    }

    public void setScans(int scans) {
        this.scans = scans;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    public int getAgents() {
        return agents;
    }

    public void setAgents(int agents) {
        this.agents = agents;
    }

    public int getPays() {
        return pays;
    }

    public void setPays(int pays) {
        this.pays = pays;
    }

    public double getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(double totalFee) {
        this.totalFee = totalFee;
    }
}
