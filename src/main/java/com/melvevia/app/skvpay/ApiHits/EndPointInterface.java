/*
 * Declares the app's server calls as a Retrofit interface. Each method is one POST whose relative
 * path under "App/" is resolved against the base URL of the Retrofit instance that creates it. The
 * argument is sent as the request body, and the reply is parsed into the declared response type by
 * that instance's converter. Nothing is sent until the caller executes or enqueues the returned
 * Call.
 */
package com.melvevia.app.skvpay.ApiHits;

import com.google.gson.JsonObject;
import com.melvevia.app.skvpay.Api.Object.DashBoardServiceReportOptions;
import com.melvevia.app.skvpay.Api.Request.BasicRequest;
import com.melvevia.app.skvpay.Api.Request.CartRequest;
import com.melvevia.app.skvpay.Api.Request.LoginRequest;
import com.melvevia.app.skvpay.Api.Request.ProductRequest;
import com.melvevia.app.skvpay.Api.Response.AppGetAMResponse;
import com.melvevia.app.skvpay.Api.Response.AppUserListResponse;
import com.melvevia.app.skvpay.Api.Response.BalanceResponse;
import com.melvevia.app.skvpay.Api.Response.BasicResponse;
import com.melvevia.app.skvpay.Api.Response.CartResponse;
import com.melvevia.app.skvpay.Api.Response.CategoryProductResponse;
import com.melvevia.app.skvpay.Api.Response.LoginResponse;
import com.melvevia.app.skvpay.Api.Response.OnboardingResponse;
import com.melvevia.app.skvpay.Api.Response.OperatorListResponse;
import com.melvevia.app.skvpay.Api.Response.PackageListResponse;
import com.melvevia.app.skvpay.Api.Response.ProductDetailResponse;
import com.melvevia.app.skvpay.Api.Response.ShoppingMenuResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit builds the implementation at run time. Each returned Call can run only once, so a retry
 * needs clone().
 */
public interface EndPointInterface {

    /**
     * Login shares LoginResponse with GetUserDetail, so both replies are parsed into the same
     * type.
     */
    @POST("App/Login")
    Call<LoginResponse> Login(@Body LoginRequest request);

    @POST("App/GetOperators")
    Call<OperatorListResponse> GetOperators(@Body BasicRequest request);

    /* shop */
    @POST("App/GetShoppingMenu")
    Call<ShoppingMenuResponse> GetShoppingMenu(@Body BasicRequest request);

    @POST("App/GetCategoryProducts")
    Call<CategoryProductResponse> GetCategoryProducts(@Body BasicRequest request);

    @POST("App/GetProductDetail")
    Call<ProductDetailResponse> GetProductDetail(@Body ProductRequest request);

    @POST("App/GetCart")
    Call<CartResponse> GetCart(@Body BasicRequest request);

    /**
     * Both cart edits send a CartRequest and reply with BasicResponse rather than CartResponse.
     */
    @POST("App/ChangeCartQuantity")
    Call<BasicResponse> ChangeCartQuantity(@Body CartRequest request);

    @POST("App/RemoveCartItem")
    Call<BasicResponse> RemoveCartItem(@Body CartRequest request);

    /* dashboard */
    @POST("App/GetAppBanner")
    Call<AppUserListResponse> GetAppBanner(@Body BasicRequest request);

    @POST("App/GetPopupAfterLogin")
    Call<BasicResponse> GetPopupAfterLogin(@Body BasicRequest request);

    @POST("App/GetBalance")
    Call<BalanceResponse> GetBalance(@Body BasicRequest request);

    /**
     * News, banners, notifications, targets, day book and company profile all parse into
     * AppUserListResponse, and any field a given reply lacks is left unset.
     */
    @POST("App/GetAppNews")
    Call<AppUserListResponse> GetAppNews(@Body BasicRequest request);

    @POST("App/GetNotifications")
    Call<AppUserListResponse> GetNotifications(@Body BasicRequest request);

    @POST("App/ReadNotifications")
    Call<BasicResponse> ReadNotifications(@Body BasicRequest request);

    @POST("App/UserAchieveTarget")
    Call<AppUserListResponse> UserAchieveTarget(@Body BasicRequest request);

    /**
     * This call takes a raw JsonObject instead of BasicRequest, so the caller must add every field
     * the server expects, and the compiler checks none of them.
     */
    @POST("App/UserDayBook")
    Call<AppUserListResponse> UserDayBook(@Body JsonObject request);

    @POST("App/GetCompanyProfile")
    Call<AppUserListResponse> GetCompanyProfile(@Body BasicRequest request);

    @POST("App/GetUserDetail")
    Call<LoginResponse> GetUserDetail(@Body BasicRequest request);

    @POST("App/GetWalletType")
    Call<BasicResponse> GetWalletType(@Body BasicRequest request);

    @POST("App/GetNumberList")
    Call<BasicResponse> GetNumberList(@Body BasicRequest request);

    @POST("App/GetCircleZone")
    Call<BasicResponse> GetCircleZone(@Body BasicRequest request);

    @POST("App/Logout")
    Call<BasicResponse> Logout(@Body BasicRequest request);

    /**
     * Like UserDayBook, the body here is a free-form JsonObject built by the caller.
     */
    @POST("App/ChangePassword")
    Call<BasicResponse> ChangePassword(@Body JsonObject request);

    /* dashboard services and onboarding */
    @POST("App/GetActiveService")
    Call<DashBoardServiceReportOptions> GetActiveService(@Body BasicRequest request);

    /**
     * The area list and FOS user calls share AppGetAMResponse as their reply type.
     */
    @POST("App/GetArealist")
    Call<AppGetAMResponse> GetArealist(@Body BasicRequest request);

    @POST("App/GetFosUsers")
    Call<AppGetAMResponse> GetFosUsers(@Body BasicRequest request);

    /**
     * CallOnboarding, GetCallMeUserReq and UpgradePackage also take free-form JsonObject bodies
     * assembled by the caller.
     */
    @POST("App/CallOnboarding")
    Call<OnboardingResponse> CallOnboarding(@Body JsonObject request);

    @POST("App/GetCallMeUserReq")
    Call<BasicResponse> GetCallMeUserReq(@Body JsonObject request);

    @POST("App/GetPackages")
    Call<PackageListResponse> GetPackages(@Body BasicRequest request);

    @POST("App/UpgradePackage")
    Call<BasicResponse> UpgradePackage(@Body JsonObject request);
}
