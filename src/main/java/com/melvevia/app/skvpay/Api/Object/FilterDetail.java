package com.melvevia.app.skvpay.Api.Object;

import java.util.List;

/* a filter of a product (e.g. colour) with its options */
public class FilterDetail {
    String filterName;
    List<FilterOption> filterOption;

    public String getFilterName() {
        return filterName;
    }

    public List<FilterOption> getFilterOption() {
        return filterOption;
    }
}
