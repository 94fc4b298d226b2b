/*
 * Bundles a summary of order counts and money amounts: cancelled, completed and total amounts, and
 * new, completed, cancelled and total order counts. All seven are Strings set together by the
 * constructor and changeable later through setters, with no check that parts add up to totals.
 */
package com.valravel.models;

public class FinalData {

    private String cancel_amount;
    /**
     * Held as given; nothing ties it to complete_amount and cancel_amount, so do not assume it
     * equals their sum.
     */
    private String total_amount;
    private String complete_amount;
    private String new_order;
    private String complete_order;
    private String cancel_order;
    private String total_order;

    /**
     * Seven String parameters in a fixed order: swapping two, e.g. passing total_order where
     * new_order goes, compiles and silently stores the wrong figure.
     */
    public FinalData(String cancel_amount, String total_amount, String complete_amount, String new_order, String complete_order, String cancel_order, String total_order) {
        this.cancel_amount = cancel_amount;
        this.total_amount = total_amount;
        this.complete_amount = complete_amount;
        this.new_order = new_order;
        this.complete_order = complete_order;
        this.cancel_order = cancel_order;
        this.total_order = total_order;
    }

    public String getCancel_amount() {
        return cancel_amount;
    }

    public void setCancel_amount(String cancel_amount) {
        this.cancel_amount = cancel_amount;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    public String getComplete_amount() {
        return complete_amount;
    }

    public void setComplete_amount(String complete_amount) {
        this.complete_amount = complete_amount;
    }

    public String getNew_order() {
        return new_order;
    }

    public void setNew_order(String new_order) {
        this.new_order = new_order;
    }

    public String getComplete_order() {
        return complete_order;
    }

    public void setComplete_order(String complete_order) {
        this.complete_order = complete_order;
    }

    public String getCancel_order() {
        return cancel_order;
    }

    public void setCancel_order(String cancel_order) {
        this.cancel_order = cancel_order;
    }

    public String getTotal_order() {
        return total_order;
    }

    public void setTotal_order(String total_order) {
        this.total_order = total_order;
    }
}
