package com.drabetro.cloud.entities;

/**
 * The one-time value the server gives for a checked SMS code, sent back with the new password.
 */
public class CheckCodeEntity {
    private String check;

    public String getCheck() {
        return check;
    }

    public void setCheck(String check) {
        this.check = check;
    }
}
