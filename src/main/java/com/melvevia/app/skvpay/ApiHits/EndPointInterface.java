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

    /* ---- dashboard display and account (issue 4) ---- */

    /* ---- dashboard services, onboarding and routing (issue 5) ---- */
}
