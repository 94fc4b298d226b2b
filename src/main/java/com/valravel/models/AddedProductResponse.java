package com.valravel.models;

/**
 * Saved details of one food item, for editing.
 */
public class AddedProductResponse {
    private boolean status;
    private AddedDetails details;

    public boolean isStatus() {
        return status;
    }

    public AddedDetails getDetails() {
        return details;
    }
}
