package com.valravel.models;

/**
 * Result of saving a food item.
 */
public class SuccessResponse {
    private boolean status;

    public boolean isStatus() {
        return status;
    }
}
