/*
 * Holds the previous month's order summary as seven String fields, each with a getter and setter
 * that pass the value through unchanged. The fields mirror FinalData's set, cancelled, completed
 * and total amounts plus new, completed, cancelled and total orders, under names prefixed
 * last_month_.
 */
package com.valravel.models;

public class LastMonth {
    /**
     * Unlike FinalData there is no constructor, so every field starts null until its setter runs.
     */
    private String last_month_cancel_amount;
    private String last_month_new_order;
    private String last_month_complete_order;
    /**
     * No relation between the total and the complete and cancel fields is kept; each is stored
     * exactly as given.
     */
    private String last_month_total_amount;
    private String last_month_cancel_order;
    /**
     * Counts are text too, so "5" must be parsed before comparing it with another period's figure.
     */
    private String last_month_total_order;
    private String last_month_complete_amount;

    public String getLast_month_cancel_amount() {
        return last_month_cancel_amount;
    }

    public void setLast_month_cancel_amount(String last_month_cancel_amount) {
        this.last_month_cancel_amount = last_month_cancel_amount;
    }

    public String getLast_month_new_order() {
        return last_month_new_order;
    }

    public void setLast_month_new_order(String last_month_new_order) {
        this.last_month_new_order = last_month_new_order;
    }

    public String getLast_month_complete_order() {
        return last_month_complete_order;
    }

    public void setLast_month_complete_order(String last_month_complete_order) {
        this.last_month_complete_order = last_month_complete_order;
    }

    public String getLast_month_total_amount() {
        return last_month_total_amount;
    }

    public void setLast_month_total_amount(String last_month_total_amount) {
        this.last_month_total_amount = last_month_total_amount;
    }

    public String getLast_month_cancel_order() {
        return last_month_cancel_order;
    }

    public void setLast_month_cancel_order(String last_month_cancel_order) {
        this.last_month_cancel_order = last_month_cancel_order;
    }

    public String getLast_month_total_order() {
        return last_month_total_order;
    }

    public void setLast_month_total_order(String last_month_total_order) {
        this.last_month_total_order = last_month_total_order;
    }

    public String getLast_month_complete_amount() {
        return last_month_complete_amount;
    }

    public void setLast_month_complete_amount(String last_month_complete_amount) {
        this.last_month_complete_amount = last_month_complete_amount;
    }
}
