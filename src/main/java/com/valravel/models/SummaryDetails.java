/*
 * Read-only model of one order row in a payout summary, filled by deserialization because it has
 * no setters; every value, including amounts and the order date, stays a string for display.
 */
package com.valravel.models;

/**
 * One order row of a payout summary; all values are display strings.
 */
public class SummaryDetails {
    private String order_id;
    private String ordered_on;
    private String item_total;
    private String tax;
    private String restaurant_packaging_charge;
    /**
     * Spelled "commision" to match the incoming key exactly.
     */
    private String restaurant_commision;

    public String getOrder_id() {
        return order_id;
    }

    public String getOrdered_on() {
        return ordered_on;
    }

    public String getItem_total() {
        return item_total;
    }

    public String getTax() {
        return tax;
    }

    public String getRestaurant_packaging_charge() {
        return restaurant_packaging_charge;
    }

    public String getRestaurant_commision() {
        return restaurant_commision;
    }
}
