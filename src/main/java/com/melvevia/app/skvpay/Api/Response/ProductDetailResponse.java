package com.melvevia.app.skvpay.Api.Response;

import com.melvevia.app.skvpay.Api.Object.FilterDetail;
import com.melvevia.app.skvpay.Api.Object.Product;

import java.util.List;

/* a product variant with the filters that lead to its other variants */
public class ProductDetailResponse extends BasicResponse {
    Product productDetail;
    List<FilterDetail> filterDetail;

    public Product getProductDetail() {
        return productDetail;
    }

    public List<FilterDetail> getFilterDetail() {
        return filterDetail;
    }
}
