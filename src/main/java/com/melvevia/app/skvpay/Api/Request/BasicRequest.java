/*
 * The session body most calls send, serialized by Gson from its fields. basicRequest fills it from
 * the stored login, or with empty strings and 0 when nobody is signed in. request turns it into a
 * JsonObject so extra fields can be added.
 */
package com.melvevia.app.skvpay.Api.Request;

/* the body most calls send: who asks, from which device and session */
public class BasicRequest {
    String userID;
    int loginTypeID;
    String appid;
    String imei;
    /**
     * basicRequest always passes an empty string here.
     */
    String regKey;
    String version;
    String serialNo;
    String sessionID;
    String session;

    public BasicRequest(String userID, int loginTypeID, String appid, String imei, String regKey, String version, String serialNo, String sessionID, String session) {
        this.userID = userID;
        this.loginTypeID = loginTypeID;
        this.appid = appid;
        this.imei = imei;
        this.regKey = regKey;
        this.version = version;
        this.serialNo = serialNo;
        this.sessionID = sessionID;
        this.session = session;
    }
}
