/*
 * The user and session part of the login reply. basicRequest copies userID, loginTypeID, sessionID
 * and session into each call body. getUserDetail merges fresh fields into the stored copy.
 */
package com.melvevia.app.skvpay.Api.Object;

/* the signed-in user and session, as the login reply carries it */
public class LoginData {
    String userID;
    int loginTypeID;
    /**
     * sessionID and session are the only fields getUserDetail never overwrites in the stored
     * login.
     */
    String sessionID;
    String session;
    int roleID;
    String name;
    String roleName;
    String mobileNo;
    String emailID;
    String outletID;
    /**
     * Login copies stateID into StateIdPref and state into statePref.
     */
    int stateID;
    String state;

    public String getUserID() {
        return userID;
    }

    public int getLoginTypeID() {
        return loginTypeID;
    }

    public String getSessionID() {
        return sessionID;
    }

    public String getSession() {
        return session;
    }

    public int getRoleID() {
        return roleID;
    }

    public String getName() {
        return name;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getEmailID() {
        return emailID;
    }

    public String getOutletID() {
        return outletID;
    }

    public int getStateID() {
        return stateID;
    }

    public String getState() {
        return state;
    }
}
