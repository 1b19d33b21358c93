package com.melvevia.app.skvpay.Api.Response;

import com.melvevia.app.skvpay.Api.Object.SDKDetail;

import java.util.ArrayList;
import java.util.List;

/* the onboarding state of a service for the user: PAN details, or which SDK to start and how */
public class OnboardingResponse extends BasicResponse {
    String panid, emailID, mobileNo;
    int sdkType;
    int oId;
    SDKDetail sdkDetail;
    ArrayList<BcResponse> bcResponse;

    public String getPanid() {
        return panid;
    }

    public String getEmailID() {
        return emailID;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public int getSdkType() {
        return sdkType;
    }

    public int getoId() {
        return oId;
    }

    public SDKDetail getSdkDetail() {
        return sdkDetail;
    }

    public List<BcResponse> getBcResponse() {
        return bcResponse;
    }
}
