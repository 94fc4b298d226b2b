/*
 * Serves as both the login reply and the greenDAO row kept for the signed-in restaurant, holding a
 * status flag, message, auth id and token, names and city. LoginResponseDao maps each field to a
 * column in a fixed order, so a new field here means changing that mapping too.
 */
package com.valravel.models;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * Login response, also stored as the signed-in restaurant by LoginResponseDao. The id key is
 * local only; the server does not send it.
 */
@Entity
public class LoginResponse {
    /**
     * A null id means the object is not stored yet; after an insert,
     * LoginResponseDao.updateKeyAfterInsert writes the new row id back here.
     */
    @Id
    private Long id;
    /**
     * Stored as 1 or 0 in a NOT NULL column.
     */
    private boolean status;
    private String message;
    private String authId;
    private String authToken;
    private String name;
    private String name_ar;
    private String name_kur;
    private String city;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Named getStatus rather than isStatus. LoginResponseDao calls it when binding and calls
     * setStatus when reading, so renaming either breaks that code.
     */
    public boolean getStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getAuthId() {
        return authId;
    }

    public void setAuthId(String authId) {
        this.authId = authId;
    }

    public String getAuthToken() {
        return authToken;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName_ar() {
        return name_ar;
    }

    public void setName_ar(String name_ar) {
        this.name_ar = name_ar;
    }

    public String getName_kur() {
        return name_kur;
    }

    public void setName_kur(String name_kur) {
        this.name_kur = name_kur;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
