package com.melvevia.app.skvpay.ApiHits;

import com.melvevia.app.skvpay.Api.Request.BasicRequest;
import com.melvevia.app.skvpay.Api.Request.LoginRequest;
import com.melvevia.app.skvpay.Api.Response.LoginResponse;
import com.melvevia.app.skvpay.Api.Response.OperatorListResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface EndPointInterface {

    @POST("App/Login")
    Call<LoginResponse> Login(@Body LoginRequest request);

    @POST("App/GetOperators")
    Call<OperatorListResponse> GetOperators(@Body BasicRequest request);

    /* shop */
    @POST("App/GetShoppingMenu")
    Call<com.melvevia.app.skvpay.Api.Response.ShoppingMenuResponse> GetShoppingMenu(@Body BasicRequest request);

    @POST("App/GetCategoryProducts")
    Call<com.melvevia.app.skvpay.Api.Response.CategoryProductResponse> GetCategoryProducts(@Body BasicRequest request);

    @POST("App/GetProductDetail")
    Call<com.melvevia.app.skvpay.Api.Response.ProductDetailResponse> GetProductDetail(@Body com.melvevia.app.skvpay.Api.Request.ProductRequest request);

    @POST("App/GetCart")
    Call<com.melvevia.app.skvpay.Api.Response.CartResponse> GetCart(@Body BasicRequest request);

    @POST("App/ChangeCartQuantity")
    Call<com.melvevia.app.skvpay.Api.Response.BasicResponse> ChangeCartQuantity(@Body com.melvevia.app.skvpay.Api.Request.CartRequest request);

    @POST("App/RemoveCartItem")
    Call<com.melvevia.app.skvpay.Api.Response.BasicResponse> RemoveCartItem(@Body com.melvevia.app.skvpay.Api.Request.CartRequest request);
}
