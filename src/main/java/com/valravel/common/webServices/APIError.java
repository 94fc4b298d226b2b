/*
 * Wraps one error message string, which is empty until something fills it.
 */
package com.valravel.common.webServices;

public class APIError {

    private String error = "";

    public String getError() {
       return error;
    }
}
