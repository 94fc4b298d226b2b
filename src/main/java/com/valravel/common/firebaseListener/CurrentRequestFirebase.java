/*
 * Plain holder for one request ID, with a getter and setter for its long value.
 */
package com.valravel.common.firebaseListener;

public class CurrentRequestFirebase {
    private long request_id;

    public long getRequest_id() {
        return request_id;
    }

    public void setRequest_id(long request_id) {
        this.request_id = request_id;
    }
}
