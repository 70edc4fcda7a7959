/*
 * Holds five order counts, each paired with an unread count for the same category: applying,
 * appoint, loan, loaned and other. All ten fields are plain ints with getters and setters. Nothing
 * here derives one value from another or checks that an unread count stays at or below its total.
 */
package com.fenremex.broker.rong.request.bean;

public class TeamOrderUnifyCount {
    /**
     * Totals for each category. They read as 0 when unset.
     */
    private int applyings;
    private int appoints;
    private int loans;
    private int loaneds;
    private int others;

    /**
     * Unread counterparts, one per total above, matched by name. For example, loanUnReads goes
     * with loans.
     */
    private int applyingUnReads;
    private int appointUnReads;
    private int loanUnReads;
    private int loanedUnReads;
    private int otherUnReads;

    public int getLoans() {
        return loans;
    }

    public void setLoans(int loans) {
        this.loans = loans;
    }

    public int getOthers() {
        return others;
    }

    public void setOthers(int others) {
        this.others = others;
    }

    public int getLoaneds() {
        return loaneds;
    }

    public void setLoaneds(int loaneds) {
        this.loaneds = loaneds;
    }

    public int getApplyings() {
        return applyings;
    }

    public void setApplyings(int applyings) {
        this.applyings = applyings;
    }

    public int getAppoints() {
        return appoints;
    }

    public void setAppoints(int appoints) {
        this.appoints = appoints;
    }

    public int getLoanUnReads() {
        return loanUnReads;
    }

    public void setLoanUnReads(int loanUnReads) {
        this.loanUnReads = loanUnReads;
    }

    public int getLoanedUnReads() {
        return loanedUnReads;
    }

    public void setLoanedUnReads(int loanedUnReads) {
        this.loanedUnReads = loanedUnReads;
    }

    public int getOtherUnReads() {
        return otherUnReads;
    }

    public void setOtherUnReads(int otherUnReads) {
        this.otherUnReads = otherUnReads;
    }

    public int getApplyingUnReads() {
        return applyingUnReads;
    }

    public void setApplyingUnReads(int applyingUnReads) {
        this.applyingUnReads = applyingUnReads;
    }

    public int getAppointUnReads() {
        return appointUnReads;
    }

    public void setAppointUnReads(int appointUnReads) {
        this.appointUnReads = appointUnReads;
    }
}
