/*
 * Reply of GetActiveService: the status fields from BasicResponse, four feature flags and seven
 * AssignedOpType lists. GetActiveService stores the whole reply as JSON in activeServicePref. The
 * field names are therefore both the wire keys and the stored keys.
 */
package com.melvevia.app.skvpay.Api.Object;

import com.melvevia.app.skvpay.Api.Response.BasicResponse;

import java.util.ArrayList;

/* the reply of GetActiveService: the dashboard's flags and its option lists per role */
public class DashBoardServiceReportOptions extends BasicResponse {
    /**
     * Flags missing from the reply stay false.
     */
    boolean upi, eCollectEnable, dmtWithPipe, addMoneyEnable;
    /**
     * A list missing from the reply stays null rather than empty, so each one needs a check before
     * it is iterated.
     */
    ArrayList<AssignedOpType> utilityFosOption, utilityOtherOption, otherReportOption, retailerSericeOption,
            utilityRetailerOption, retailerReportOption, bankingOption;

    public boolean isUpi() {
        return upi;
    }

    public boolean isECollectEnable() {
        return eCollectEnable;
    }

    public boolean isDmtWithPipe() {
        return dmtWithPipe;
    }

    public boolean isAddMoneyEnable() {
        return addMoneyEnable;
    }

    public ArrayList<AssignedOpType> getUtilityFosOption() {
        return utilityFosOption;
    }

    public ArrayList<AssignedOpType> getUtilityOtherOption() {
        return utilityOtherOption;
    }

    public ArrayList<AssignedOpType> getOtherReportOption() {
        return otherReportOption;
    }

    public ArrayList<AssignedOpType> getRetailerSericeOption() {
        return retailerSericeOption;
    }

    public ArrayList<AssignedOpType> getUtilityRetailerOption() {
        return utilityRetailerOption;
    }

    public ArrayList<AssignedOpType> getRetailerReportOption() {
        return retailerReportOption;
    }

    public ArrayList<AssignedOpType> getBankingOption() {
        return bankingOption;
    }
}
