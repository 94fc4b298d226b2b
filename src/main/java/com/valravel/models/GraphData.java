/*
 * One chart point: a day label with that day's total amount and order count, all kept as unparsed
 * strings.
 */
package com.valravel.models;

public class GraphData {
    private String total_amount;
    private String total_orders;
    /**
     * day is free text; no format is checked here.
     */
    private String day;

    public String getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    public String getTotal_orders() {
        return total_orders;
    }

    public void setTotal_orders(String total_orders) {
        this.total_orders = total_orders;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }
}
