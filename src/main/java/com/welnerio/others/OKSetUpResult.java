package com.welnerio.others;

/**
 * The answer of a successful setup: the driver id the server gave this user, and its message.
 */
public class OKSetUpResult {

    private String driverId;
    private String message;

    public OKSetUpResult() {
    }

    public OKSetUpResult(String driverId, String message) {
        this.driverId = driverId;
        this.message = message;
    }

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
