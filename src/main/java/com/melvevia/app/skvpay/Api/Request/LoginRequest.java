/*
 * The sign-in body that Login sends: the typed credentials plus the app id, the version name, and
 * the device id and serial, which Login also saves.
 */
package com.melvevia.app.skvpay.Api.Request;

public class LoginRequest {
    String userID;
    String password;
    String appid;
    String imei;
    String version;
    String serialNo;

    public LoginRequest(String userID, String password, String appid, String imei, String version, String serialNo) {
        this.userID = userID;
        this.password = password;
        this.appid = appid;
        this.imei = imei;
        this.version = version;
        this.serialNo = serialNo;
    }
}
