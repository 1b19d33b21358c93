package com.melvevia.app.skvpay.Api.Request;

/* the session plus a cart line and its new quantity */
public class CartRequest extends BasicRequest {
    int cartID;
    int quantity;

    public CartRequest(BasicRequest b, int cartID, int quantity) {
        super(b.userID, b.loginTypeID, b.appid, b.imei, b.regKey, b.version, b.serialNo, b.sessionID, b.session);
        this.cartID = cartID;
        this.quantity = quantity;
    }
}
