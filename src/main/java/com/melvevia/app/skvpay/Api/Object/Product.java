package com.melvevia.app.skvpay.Api.Object;

import java.io.Serializable;

/* a product variant: the product and which of its variants (product detail) */
public class Product implements Serializable {
    int productID;
    int productDetailID;
    String productName;
    double sellingPrice;
    String imgUrl;

    public int getProductID() {
        return productID;
    }

    public int getProductDetailID() {
        return productDetailID;
    }

    public String getProductName() {
        return productName;
    }

    public double getSellingPrice() {
        return sellingPrice;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
