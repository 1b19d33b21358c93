package com.melvevia.app.skvpay.Api.Object;

import java.util.List;

/* a section of the shop home: a title and its products */
public class CategoryProductObject {
    String name;
    List<Product> productList;

    public String getName() {
        return name;
    }

    public List<Product> getProductList() {
        return productList;
    }
}
