package com.melvevia.app.skvpay.Api.Object;

public class Banners {
    String resourceUrl;

    /* the image path under the base URL */
    public String getResourceUrl() {
        return resourceUrl;
    }
}
