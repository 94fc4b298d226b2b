/*
 * Holds a password change's success flag and server message, both read-only once created.
 */
package com.valravel.models;

/**
 * Change password result.
 */
public class ChangePasswordResponse {
    private boolean status;
    private String message;

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
