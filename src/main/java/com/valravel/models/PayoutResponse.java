package com.valravel.models;

import java.util.List;

/**
 * Payout totals for a date range with one entry per payout period. Counts and amounts are strings.
 */
public class PayoutResponse {
    private String total_orders;
    private String total_earnings;
    private String accept_orders;
    private String denied_orders;
    private List<PayDetails> details;

    public String getTotal_orders() {
        return total_orders;
    }

    public String getTotal_earnings() {
        return total_earnings;
    }

    public String getAccept_orders() {
        return accept_orders;
    }

    public String getDenied_orders() {
        return denied_orders;
    }

    public List<PayDetails> getDetails() {
        return details;
    }
}
