package com.melvevia.app.skvpay.Api.Response;

/* what every reply carries: statuscode 1 is success, else msg tells why */
public class BasicResponse {
    int statuscode;
    String msg;

    public int getStatuscode() {
        return statuscode;
    }

    public String getMsg() {
        return msg;
    }
}
