/*
 * Holds the news text that NewsApi renders as HTML.
 */
package com.melvevia.app.skvpay.Api.Object;

public class NewsContent {
    String newsDetail;

    public String getNewsDetail() {
        return newsDetail;
    }
}
