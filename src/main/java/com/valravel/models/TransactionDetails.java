/*
 * Read-only model of one payout transaction; fields are set only by deserialization and returned
 * unchanged by the getters, so dates and the amount need parsing before any arithmetic or
 * comparison.
 */
package com.valravel.models;

/**
 * One payout transaction. Dates are "yyyy-MM-dd"; payout_amount is a numeric string.
 */
public class TransactionDetails {
    private String transaction_id;
    private String from_date;
    private String to_date;
    private String status;
    private String description;
    /**
     * A numeric string such as "150.00", or null when the key is absent.
     */
    private String payout_amount;

    public String getTransaction_id() {
        return transaction_id;
    }

    public String getFrom_date() {
        return from_date;
    }

    public String getTo_date() {
        return to_date;
    }

    public String getStatus() {
        return status;
    }

    public String getDescription() {
        return description;
    }

    public String getPayout_amount() {
        return payout_amount;
    }
}
