/*
 * Holds the previous week's order summary: completed, cancelled and total amounts and new,
 * completed, cancelled and total order counts, each a String with a getter and setter that pass
 * the value through unchanged.
 */
package com.valravel.models;

public class LastWeek {
    /**
     * No constructor exists, so each field is null until set and a getter called first returns
     * null.
     */
    private String last_week_complete_amount;
    private String last_week_complete_order;
    private String last_week_total_order;
    /**
     * Amounts are text such as "120.00" and must be parsed before comparing with LastMonth
     * figures; nothing here checks that totals match their parts.
     */
    private String last_week_total_amount;
    /**
     * new_order is kept separately and no method here adds it into total_order or any other field.
     */
    private String last_week_new_order;
    private String last_week_cancel_amount;
    private String last_week_cancel_order;

    public String getLast_week_complete_amount() {
        return last_week_complete_amount;
    }

    public void setLast_week_complete_amount(String last_week_complete_amount) {
        this.last_week_complete_amount = last_week_complete_amount;
    }

    public String getLast_week_complete_order() {
        return last_week_complete_order;
    }

    public void setLast_week_complete_order(String last_week_complete_order) {
        this.last_week_complete_order = last_week_complete_order;
    }

    public String getLast_week_total_order() {
        return last_week_total_order;
    }

    public void setLast_week_total_order(String last_week_total_order) {
        this.last_week_total_order = last_week_total_order;
    }

    public String getLast_week_total_amount() {
        return last_week_total_amount;
    }

    public void setLast_week_total_amount(String last_week_total_amount) {
        this.last_week_total_amount = last_week_total_amount;
    }

    public String getLast_week_new_order() {
        return last_week_new_order;
    }

    public void setLast_week_new_order(String last_week_new_order) {
        this.last_week_new_order = last_week_new_order;
    }

    public String getLast_week_cancel_amount() {
        return last_week_cancel_amount;
    }

    public void setLast_week_cancel_amount(String last_week_cancel_amount) {
        this.last_week_cancel_amount = last_week_cancel_amount;
    }

    public String getLast_week_cancel_order() {
        return last_week_cancel_order;
    }

    public void setLast_week_cancel_order(String last_week_cancel_order) {
        this.last_week_cancel_order = last_week_cancel_order;
    }
}
