/*
 * BC sign-in details for the AEPS and micro-ATM SDKs. SDKDetail and OnboardingResponse each carry
 * a list of these. It is Serializable, so those lists can move between screens as extras.
 */
package com.melvevia.app.skvpay.Api.Response;

import java.io.Serializable;

/* the BC (business correspondent) details the AEPS and micro-ATM SDKs sign in with */
public class BcResponse implements Serializable {
    /**
     * Kept exactly as the server sends it; nothing here interprets it.
     */
    int errorCode;
    /**
     * Every field is a plain string, keys and password included. Each stays null when the reply
     * omits it.
     */
    String mobileno, saltKey, secretKey, bcid, userId, cpid, emailId, aepsOutletId, password, merchantId;

    public int getErrorCode() {
        return errorCode;
    }

    public String getMobileno() {
        return mobileno;
    }

    public String getSaltKey() {
        return saltKey;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public String getBcid() {
        return bcid;
    }

    public String getUserId() {
        return userId;
    }

    public String getCpid() {
        return cpid;
    }

    public String getEmailId() {
        return emailId;
    }

    public String getAepsOutletId() {
        return aepsOutletId;
    }

    public String getPassword() {
        return password;
    }

    public String getMerchantId() {
        return merchantId;
    }
}
