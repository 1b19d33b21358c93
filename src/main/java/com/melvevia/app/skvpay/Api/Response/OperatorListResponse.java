/*
 * OperatorList stores this reply whole and also copies out the entries whose opType is 14.
 */
package com.melvevia.app.skvpay.Api.Response;

import com.melvevia.app.skvpay.Api.Object.OperatorList;

import java.util.ArrayList;

public class OperatorListResponse extends BasicResponse {
    ArrayList<OperatorList> operators;

    public ArrayList<OperatorList> getOperators() {
        return operators;
    }
}
