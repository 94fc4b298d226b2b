package com.valravel.models;

/**
 * Date range request body; both dates are "yyyy-MM-dd".
 */
public class PayoutRequest {
    private String from_date;
    private String to_date;

    public PayoutRequest(String from_date, String to_date) {
        this.from_date = from_date;
        this.to_date = to_date;
    }
}
