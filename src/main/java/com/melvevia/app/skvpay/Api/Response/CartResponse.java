package com.melvevia.app.skvpay.Api.Response;

import com.melvevia.app.skvpay.Api.Object.CartDetail;

import java.util.List;

/* the lines of the user's cart */
public class CartResponse extends BasicResponse {
    List<CartDetail> cartDetail;

    public List<CartDetail> getCartDetail() {
        return cartDetail;
    }
}
