package com.melvevia.app.skvpay.ApiHits;

/**
 * Preference keys and server addresses. The API base URL is a setting read at run time: the
 * system property "api.url", else this machine's loopback; the image URLs derive from it.
 */
public enum ApplicationConstant {
    INSTANCE;

    public String baseUrl = System.getProperty("api.url", "http://127.0.0.1:8089/");
    public String baseProfilePicUrl = baseUrl + "Image/Profile/";
    public String baseProductImageUrl = baseUrl + "Image/Products/";
    public String baseSubCategoryLevelIconUrl = baseUrl + "Image/SubCategory/";
    public String APP_ID = "SKVPAYANDROID";

    /* removable store: cleared at logout */
    public String LoginPref = "LoginPref";
    public String StateIdPref = "StateIdPref";
    public String statePref = "statePref";
    public String voiceEnablePref = "voiceEnablePref";
    public String newsDataPref = "newsDataPref";
    public String bannerDataPref = "bannerDataPref";
    public String isDMTWithPipePref = "isDMTWithPipePref";
    public String activeServicePref = "activeServicePref";
    public String dayBookDataPref = "dayBookDataPref";
    public String totalTargetDataPref = "totalTargetDataPref";
    public String balancePref = "balancePref";
    public String isWalletTypeSet = "isWalletTypeSet";
    public String appLogoUrlPref = "appLogoUrlPref";
    public String isTargetShowPref = "isTargetShowPref";
    public String areaListPref = "areaListPref";
    public String contactUsPref = "contactUsPref";

    /* non-removal store: survives logout */
    public String DeviceIdPref = "DeviceIdPref";
    public String DeviceSerialNumberPref = "DeviceSerialNumberPref";
    public String operatorListPref = "operatorListPref";
    public String DMTOperatorListPref = "DMTOperatorListPref";
    public String isNumberSeriesListPref = "isNumberSeriesListPref";
    public String isOperatorListPref = "isOperatorListPref";
    public String isCircleZoneListPref = "isCircleZoneListPref";
}
