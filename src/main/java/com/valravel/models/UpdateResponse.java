package com.valravel.models;

/**
 * Generic status response. details carries the restaurant status ("2" = offline) where sent.
 */
public class UpdateResponse {
    public boolean status;
    private String message;
    private String details;

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getDetails() {
        return details;
    }
}
