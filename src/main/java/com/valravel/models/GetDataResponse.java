/*
 * Wraps the restaurant's current discount: a status flag plus a nested Data that holds the
 * discount type and the target and offer amounts, all as strings.
 */
package com.valravel.models;

/**
 * The restaurant's current discount.
 */
public class GetDataResponse {
    private boolean status;
    private Data data;

    public boolean isStatus() {
        return status;
    }

    public Data getData() {
        return data;
    }

    /**
     * discount_type is "1" flat or "2" percentage; amounts are strings.
     */
    public static class Data {
        /**
         * Compare with "1" or "2" as strings; comparing against the numbers 1 or 2 needs a parse
         * first.
         */
        private String discount_type;
        private String target_amount;
        private String offer_amount;

        public String getDiscount_type() {
            return discount_type;
        }

        public String getTarget_amount() {
            return target_amount;
        }

        public String getOffer_amount() {
            return offer_amount;
        }
    }
}
