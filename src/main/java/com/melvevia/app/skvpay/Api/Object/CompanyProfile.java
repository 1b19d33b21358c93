/*
 * Support contacts as Gson reads them. Any field missing from the reply stays null, so each getter
 * can return null.
 */
package com.melvevia.app.skvpay.Api.Object;

/* the support contacts, each a comma-separated list */
public class CompanyProfile {
    String customerCareMobileNos, customerPhoneNos, customerWhatsAppNos, customerCareEmailIds;

    public String getCustomerCareMobileNos() {
        return customerCareMobileNos;
    }

    public String getCustomerPhoneNos() {
        return customerPhoneNos;
    }

    public String getCustomerWhatsAppNos() {
        return customerWhatsAppNos;
    }

    public String getCustomerCareEmailIds() {
        return customerCareEmailIds;
    }
}
