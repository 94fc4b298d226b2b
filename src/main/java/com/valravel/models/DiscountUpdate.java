/*
 * Request body for changing the restaurant discount: a discount type plus offer and target
 * amounts, all strings, set one at a time through setters, with no getters.
 */
package com.valravel.models;

/**
 * Discount update request body.
 */
public class DiscountUpdate {
    private String discount_type;
    private String offer_amount;
    private String target_amount;

    public void setDiscount_type(String discount_type) {
        this.discount_type = discount_type;
    }

    public void setOffer_amount(String offer_amount) {
        this.offer_amount = offer_amount;
    }

    public void setTarget_amount(String target_amount) {
        this.target_amount = target_amount;
    }
}
