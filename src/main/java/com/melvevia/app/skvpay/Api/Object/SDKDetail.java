/*
 * The SDK sign-in details an onboarding reply carries. It is Serializable, so it can be passed
 * between screens as an extra.
 */
package com.melvevia.app.skvpay.Api.Object;

import com.melvevia.app.skvpay.Api.Response.BcResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/* the AEPS / micro-ATM SDK login of an onboarded outlet */
public class SDKDetail implements Serializable {
    String apiPartnerID;
    String apiOutletID;
    String apiOutletPassword;
    ArrayList<BcResponse> bcResponse;

    public String getApiPartnerID() {
        return apiPartnerID;
    }

    public String getApiOutletID() {
        return apiOutletID;
    }

    public String getApiOutletPassword() {
        return apiOutletPassword;
    }

    /**
     * Returns the ArrayList typed as a List; it is null when the reply omits it.
     */
    public List<BcResponse> getBcResponse() {
        return bcResponse;
    }
}
