/*
 * Pairs a status flag with the SummaryDetails entries that list the orders of one payout period.
 */
package com.valravel.models;

import java.util.List;

/**
 * Orders of one payout period.
 */
public class PayoutSummaryResponse {
    private boolean status;
    private List<SummaryDetails> details;

    public boolean isStatus() {
        return status;
    }

    public List<SummaryDetails> getDetails() {
        return details;
    }
}
