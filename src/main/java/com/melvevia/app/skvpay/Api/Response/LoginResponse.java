/*
 * The sign-in reply. Login stores it whole as JSON in LoginPref and copies isTargetShow and
 * isDMTWithPipe into their own preferences. loginOf rebuilds it from that JSON for later calls.
 */
package com.melvevia.app.skvpay.Api.Response;

import com.melvevia.app.skvpay.Api.Object.LoginData;

public class LoginResponse extends BasicResponse {
    LoginData data;
    boolean isAccountStatement;
    boolean isAreaMaster;
    boolean isTargetShow;
    boolean isDMTWithPipe;

    public LoginData getData() {
        return data;
    }

    public boolean isAccountStatement() {
        return isAccountStatement;
    }

    public boolean isAreaMaster() {
        return isAreaMaster;
    }

    public boolean isTargetShow() {
        return isTargetShow;
    }

    public boolean isDMTWithPipe() {
        return isDMTWithPipe;
    }
}
