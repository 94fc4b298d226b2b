package com.valravel.models;

/**
 * One payout period: its total amount, order count, status and date range.
 */
public class PayDetails {
    private String total_amount;
    private String total_orders;
    private String status;
    private String from_date;
    private String to_date;

    public String getTotal_amount() {
        return total_amount;
    }

    public String getTotal_orders() {
        return total_orders;
    }

    public String getStatus() {
        return status;
    }

    public String getFrom_date() {
        return from_date;
    }

    public String getTo_date() {
        return to_date;
    }
}
