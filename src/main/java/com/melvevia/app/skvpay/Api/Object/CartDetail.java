/*
 * One cart line as the server sends it. Every field except quantity is read-only here.
 */
package com.melvevia.app.skvpay.Api.Object;

/* a cart line; discountType true means the discount is in percent, else in rupees */
public class CartDetail {
    /**
     * The line's own id, separate from productID and productDetailID.
     */
    int id;
    int productID;
    int productDetailID;
    String productName;
    String imgUrl;
    double sellingPrice;
    double mrp;
    boolean discountType;
    double discount;
    int quantity;

    public int getId() {
        return id;
    }

    public int getProductID() {
        return productID;
    }

    public int getProductDetailID() {
        return productDetailID;
    }

    public String getProductName() {
        return productName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public double getSellingPrice() {
        return sellingPrice;
    }

    public double getMrp() {
        return mrp;
    }

    public boolean isDiscountType() {
        return discountType;
    }

    public double getDiscount() {
        return discount;
    }

    public int getQuantity() {
        return quantity;
    }

    /**
     * Changes only this object; nothing here sends the new count to the server.
     */
    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }
}
