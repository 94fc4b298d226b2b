/*
 * Payout reply holding the pending amount as a string and the transaction list; either one is null
 * when its key is missing.
 */
package com.valravel.models;

import java.util.List;

/**
 * Pending payout amount and the transaction history.
 */
public class TransactionResponse {
    private String pending_payout;
    private List<TransactionDetails> details;

    public String getPending_payout() {
        return pending_payout;
    }

    public List<TransactionDetails> getDetails() {
        return details;
    }
}
