/*
 * Collects login credentials and device details for a request body through setters only. Every
 * field is a string and stays null until its setter is called.
 */
package com.valravel.models;

/**
 * Login request body.
 */
public class LoginRequest {
    private String email;
    private String password;
    private String device_token;
    private String lang;
    private String device_type;

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setDevice_token(String device_token) {
        this.device_token = device_token;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setDevice_type(String device_type) {
        this.device_type = device_type;
    }
}
