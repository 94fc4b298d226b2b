/*
 * Carries the old and new password as a request body; both are fixed at construction, and there
 * are no setters or getters.
 */
package com.valravel.models;

/**
 * Change password request body.
 */
public class ChangePasswordRequest {
    private String old_password;
    private String new_password;

    public ChangePasswordRequest(String old_password, String new_password) {
        this.old_password = old_password;
        this.new_password = new_password;
    }
}
