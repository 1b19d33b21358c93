package com.melvevia.app.skvpay.Api.Object;

/* an option of a filter; it names the variant (product detail) that has it */
public class FilterOption {
    String optionName;
    int productDetailID;

    public String getOptionName() {
        return optionName;
    }

    public int getProductDetailID() {
        return productDetailID;
    }
}
