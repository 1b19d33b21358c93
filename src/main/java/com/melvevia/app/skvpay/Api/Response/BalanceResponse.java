package com.melvevia.app.skvpay.Api.Response;

import com.melvevia.app.skvpay.Api.Object.BalanceData;

import java.util.ArrayList;

/* the wallets of the user, and what the user still has to do: change an expired password, finish eKYC */
public class BalanceResponse extends BasicResponse {
    BalanceData balanceData;
    boolean isBulkQRGeneration;
    boolean isPasswordExpired;
    ArrayList<String> pendingEKYCSteps;

    public BalanceData getBalanceData() {
        return balanceData;
    }

    public boolean isBulkQRGeneration() {
        return isBulkQRGeneration;
    }

    public boolean isPasswordExpired() {
        return isPasswordExpired;
    }

    public ArrayList<String> getPendingEKYCSteps() {
        return pendingEKYCSteps;
    }
}
