package com.melvevia.app.skvpay.Api.Request;

/* the session plus a product and the variant asked for */
public class ProductRequest extends BasicRequest {
    int productID;
    int productDetailID;

    public ProductRequest(BasicRequest b, int productID, int productDetailID) {
        super(b.userID, b.loginTypeID, b.appid, b.imei, b.regKey, b.version, b.serialNo, b.sessionID, b.session);
        this.productID = productID;
        this.productDetailID = productDetailID;
    }
}
