package com.melvevia.app.skvpay.ApiHits;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melvevia.app.skvpay.Activities.ChangePasswordActivity;
import com.melvevia.app.skvpay.Api.Object.NotificationData;
import com.melvevia.app.skvpay.Api.Object.OperatorList;
import com.melvevia.app.skvpay.Api.Request.BasicRequest;
import com.melvevia.app.skvpay.Api.Request.CartRequest;
import com.melvevia.app.skvpay.Api.Request.LoginRequest;
import com.melvevia.app.skvpay.Api.Request.ProductRequest;
import com.melvevia.app.skvpay.Api.Response.BasicResponse;
import com.melvevia.app.skvpay.Api.Response.LoginResponse;
import com.melvevia.app.skvpay.Api.Response.OperatorListResponse;
import com.melvevia.app.skvpay.BuildConfig;
import com.melvevia.app.skvpay.Login.Activity.LoginActivity;
import com.melvevia.app.skvpay.Util.AppPreferences;
import com.melvevia.app.skvpay.Util.CustomAlertDialog;
import com.melvevia.app.skvpay.Util.CustomLoader;
import com.melvevia.app.skvpay.Util.EKYCStepsDialog;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The app's server calls. Each one sends the session of the signed-in user, stores what the
 * screens read back from the preferences, and hands the reply to the caller's callback. A failed
 * call or a reply with a status other than 1 is shown through Error.
 */
public enum ApiUtilMethods {
    INSTANCE;

    /* set from the location fixes of the AEPS and micro-ATM services; sent with onboarding */
    public static double getLattitude, getLongitude;

    public static final int MONEY_TRANSFER_OP_TYPE = 14;

    public interface ApiCallBack {
        void onSucess(Object object);
    }

    public interface ApiResponseCallBack {
        void onSucess(Object object);

        void onError(int code);
    }

    public interface ApiCallBackTwoMethod {
        void onSucess(Object object);

        void onError(Object object);
    }

    public boolean isNetworkAvialable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public void NetworkError(Activity context) {
        Error(context, "No internet connection. Please check your network and try again.");
    }

    public void Error(Activity context, String message) {
        if (context == null || context.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle("Error")
                .setMessage(Html.fromHtml(message == null ? "" : message.replace("\n", "<br/>")))
                .setPositiveButton("OK", null)
                .show();
    }

    /* the request body of the signed-in user's session */
    public BasicRequest basicRequest(LoginResponse login, String deviceId, String deviceSerialNum) {
        if (login == null || login.getData() == null) {
            return new BasicRequest("", 0, ApplicationConstant.INSTANCE.APP_ID, deviceId, "", BuildConfig.VERSION_NAME, deviceSerialNum, "", "");
        }
        return new BasicRequest(login.getData().getUserID(), login.getData().getLoginTypeID(), ApplicationConstant.INSTANCE.APP_ID,
                deviceId, "", BuildConfig.VERSION_NAME, deviceSerialNum, login.getData().getSessionID(), login.getData().getSession());
    }

    public LoginResponse loginOf(AppPreferences prefs) {
        return new Gson().fromJson(prefs.getString(ApplicationConstant.INSTANCE.LoginPref), LoginResponse.class);
    }

    public EndPointInterface api() {
        return ApiClient.getClient().create(EndPointInterface.class);
    }

    void dismiss(Dialog loader) {
        if (loader != null && loader.isShowing()) {
            loader.dismiss();
        }
    }

    public interface Reply<T> {
        void on(T body);
    }

    /**
     * Sends the call and dismisses the loader when it ends. A reply with statuscode 1 goes to
     * onSuccess; a refusal or a failed call goes to onFailure with its message, or, when that is
     * null, is shown through Error.
     */
    public <T extends BasicResponse> void enqueue(final Activity context, final Dialog loader, Call<T> call, final Reply<T> onSuccess, final Reply<String> onFailure) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                dismiss(loader);
                T body = response.body();
                if (response.isSuccessful() && body != null && body.getStatuscode() == 1) {
                    onSuccess.on(body);
                } else {
                    fail(body != null && body.getMsg() != null ? body.getMsg() : "Something went wrong, try after some time (" + response.code() + ")");
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                dismiss(loader);
                fail(t.getMessage());
            }

            void fail(String message) {
                if (onFailure != null) {
                    onFailure.on(message);
                } else {
                    Error(context, message);
                }
            }
        });
    }

    /* signs in, storing the device, the reply and the flags the screens read from it */
    public void Login(final Activity context, CustomLoader loader, String userId, String password, final String deviceId, final String deviceSerialNum, final AppPreferences mAppPreferences, final ApiCallBack mApiCallBack) {
        mAppPreferences.setNonRemoval(ApplicationConstant.INSTANCE.DeviceIdPref, deviceId);
        mAppPreferences.setNonRemoval(ApplicationConstant.INSTANCE.DeviceSerialNumberPref, deviceSerialNum);
        enqueue(context, loader, api().Login(new LoginRequest(userId, password, ApplicationConstant.INSTANCE.APP_ID, deviceId, BuildConfig.VERSION_NAME, deviceSerialNum)), body -> {
            mAppPreferences.set(ApplicationConstant.INSTANCE.LoginPref, new Gson().toJson(body));
            mAppPreferences.set(ApplicationConstant.INSTANCE.StateIdPref, body.getData().getStateID());
            mAppPreferences.set(ApplicationConstant.INSTANCE.statePref, body.getData().getState());
            mAppPreferences.set(ApplicationConstant.INSTANCE.isTargetShowPref, body.isTargetShow());
            mAppPreferences.set(ApplicationConstant.INSTANCE.isDMTWithPipePref, body.isDMTWithPipe());
            mApiCallBack.onSucess(body);
        }, null);
    }

    /* operators of every service; the money-transfer ones are stored apart for the DMT chooser */
    public void OperatorList(final Activity context, String deviceId, String deviceSerialNum, final AppPreferences mAppPreferences, final ApiCallBack mApiCallBack) {
        enqueue(context, null, api().GetOperators(basicRequest(loginOf(mAppPreferences), deviceId, deviceSerialNum)), body -> {
            ArrayList<OperatorList> dmtOperators = new ArrayList<>();
            if (body.getOperators() != null) {
                for (OperatorList item : body.getOperators()) {
                    if (item.getOpType() == MONEY_TRANSFER_OP_TYPE) {
                        dmtOperators.add(item);
                    }
                }
            }
            mAppPreferences.setNonRemoval(ApplicationConstant.INSTANCE.operatorListPref, new Gson().toJson(body));
            mAppPreferences.setNonRemoval(ApplicationConstant.INSTANCE.DMTOperatorListPref, new Gson().toJson(dmtOperators));
            mAppPreferences.setNonRemoval(ApplicationConstant.INSTANCE.isOperatorListPref, true);
            if (mApiCallBack != null) {
                mApiCallBack.onSucess(body);
            }
        }, null);
    }

    /* shop */
    /* the shop's top menus with their subcategories */
    public void GetShoppingMenu(Activity context, Dialog loader, LoginResponse login, String deviceId, String deviceSerialNum, ApiCallBack mApiCallBack) {
        enqueue(context, loader, api().GetShoppingMenu(basicRequest(login, deviceId, deviceSerialNum)), mApiCallBack::onSucess, null);
    }

    /* the sections of the shop home */
    public void GetCategoryProducts(Activity context, Dialog loader, LoginResponse login, String deviceId, String deviceSerialNum, ApiCallBack mApiCallBack) {
        enqueue(context, loader, api().GetCategoryProducts(basicRequest(login, deviceId, deviceSerialNum)), mApiCallBack::onSucess, null);
    }

    /* a product variant with its filters */
    public void GetProductDetail(Activity context, Dialog loader, LoginResponse login, String deviceId, String deviceSerialNum, int productId, int productDetailId, ApiCallBack mApiCallBack) {
        enqueue(context, loader, api().GetProductDetail(new ProductRequest(basicRequest(login, deviceId, deviceSerialNum), productId, productDetailId)), mApiCallBack::onSucess, null);
    }

    /* the user's cart */
    public void GetCart(Activity context, Dialog loader, LoginResponse login, String deviceId, String deviceSerialNum, ApiCallBack mApiCallBack) {
        enqueue(context, loader, api().GetCart(basicRequest(login, deviceId, deviceSerialNum)), mApiCallBack::onSucess, null);
    }

    /* sets the quantity of a cart line */
    public void ChangeCartQuantity(Activity context, Dialog loader, LoginResponse login, String deviceId, String deviceSerialNum, int cartId, int quantity, ApiCallBack mApiCallBack) {
        enqueue(context, loader, api().ChangeCartQuantity(new CartRequest(basicRequest(login, deviceId, deviceSerialNum), cartId, quantity)), mApiCallBack::onSucess, null);
    }

    /* drops a cart line */
    public void RemoveCartItem(Activity context, Dialog loader, LoginResponse login, String deviceId, String deviceSerialNum, int cartId, ApiCallBack mApiCallBack) {
        enqueue(context, loader, api().RemoveCartItem(new CartRequest(basicRequest(login, deviceId, deviceSerialNum), cartId, 0)), mApiCallBack::onSucess, null);
    }

    /* dashboard */
    /* drops a refusal of a call the user did not ask for */
    static final Reply<String> QUIET = message -> {
    };

    /* the stored session's body */
    public BasicRequest sessionOf(AppPreferences mAppPreferences) {
        return basicRequest(loginOf(mAppPreferences), mAppPreferences.getNonRemovalString(ApplicationConstant.INSTANCE.DeviceIdPref),
                mAppPreferences.getNonRemovalString(ApplicationConstant.INSTANCE.DeviceSerialNumberPref));
    }

    /* the stored session's body with extra fields: name, value, name, value... */
    public JsonObject request(AppPreferences mAppPreferences, String... fields) {
        JsonObject body = new Gson().toJsonTree(sessionOf(mAppPreferences)).getAsJsonObject();
        for (int i = 0; i < fields.length; i += 2) {
            body.addProperty(fields[i], fields[i + 1]);
        }
        return body;
    }

    /* shows the server's message for the user after sign-in, if it has one */
    public void GetPopupAfterLogin(final Activity context, String deviceId, String deviceSerialNum, LoginResponse login) {
        enqueue(context, null, api().GetPopupAfterLogin(basicRequest(login, deviceId, deviceSerialNum)), body -> {
            if (body.getMsg() != null && !body.getMsg().isEmpty()) {
                Message(context, body.getMsg());
            }
        }, QUIET);
    }

    public void Balancecheck(Activity context, CustomLoader loader, LoginResponse login, String deviceId, String deviceSerialNum, AppPreferences mAppPreferences, EKYCStepsDialog mEKYCStepsDialog, ApiCallBack mApiCallBack) {
        BalancecheckNew(context, loader, null, 0, deviceId, deviceSerialNum, mAppPreferences, login, null, mEKYCStepsDialog, mApiCallBack);
    }

    /**
     * The wallets, stored in balancePref. Speaks the balance when given a speech engine, shows the
     * pending eKYC steps, and, given a dialog, offers to change an expired password: the change
     * screen is opened for a result with requestCode.
     */
    public void BalancecheckNew(final Activity context, CustomLoader loader, final CustomAlertDialog dialog, final int requestCode, String deviceId, String deviceSerialNum, final AppPreferences mAppPreferences, LoginResponse login, final TextToSpeech tts, final EKYCStepsDialog mEKYCStepsDialog, final ApiCallBack mApiCallBack) {
        enqueue(context, loader, api().GetBalance(basicRequest(login, deviceId, deviceSerialNum)), body -> {
            mAppPreferences.set(ApplicationConstant.INSTANCE.balancePref, new Gson().toJson(body));
            if (tts != null && body.getBalanceData() != null) {
                tts.speak("Your balance is " + body.getBalanceData().getBalance() + " rupees", TextToSpeech.QUEUE_FLUSH, null, "balance");
            }
            if (body.getPendingEKYCSteps() != null && !body.getPendingEKYCSteps().isEmpty()) {
                mEKYCStepsDialog.show(body.getPendingEKYCSteps());
            }
            if (dialog != null && body.isPasswordExpired()) {
                dialog.WarningWithCallBack("Your password has expired. Please change it to go on.", "Password Expired", "Change", false, new CustomAlertDialog.DialogCallBack() {
                    @Override
                    public void onPositiveClick() {
                        context.startActivityForResult(new Intent(context, ChangePasswordActivity.class).putExtra("requestCode", requestCode), requestCode);
                    }

                    @Override
                    public void onNegativeClick() {
                    }
                });
            }
            mApiCallBack.onSucess(body);
        }, null);
    }

    /* fills the news text and shows its card, or hides the card when there is no news */
    public void NewsApi(Activity context, boolean isLoader, final TextView newsTv, final View newsCard, LoginResponse login, String deviceId, String deviceSerialNum, final AppPreferences mAppPreferences) {
        enqueue(context, null, api().GetAppNews(basicRequest(login, deviceId, deviceSerialNum)), body -> {
            mAppPreferences.set(ApplicationConstant.INSTANCE.newsDataPref, new Gson().toJson(body));
            String news = body.getNewsContent() == null ? null : body.getNewsContent().getNewsDetail();
            if (news != null && !news.isEmpty()) {
                newsTv.setText(Html.fromHtml(news));
                newsCard.setVisibility(View.VISIBLE);
            } else {
                newsCard.setVisibility(View.GONE);
            }
        }, QUIET);
    }

    /* calls back with the number of unread notifications, an Integer */
    public void GetNotifications(Activity context, LoginResponse login, AppPreferences mAppPreferences, String deviceId, String deviceSerialNum, final ApiCallBack mApiCallBack) {
        enqueue(context, null, api().GetNotifications(basicRequest(login, deviceId, deviceSerialNum)), body -> {
            int unread = 0;
            for (NotificationData item : body.getNotifications()) {
                unread += item.isRead() ? 0 : 1;
            }
            mApiCallBack.onSucess(unread);
        }, QUIET);
    }

    /* the user's targets, stored in totalTargetDataPref */
    public void UserAchieveTarget(Activity context, boolean isLoader, CustomLoader loader, LoginResponse login, final AppPreferences mAppPreferences, String deviceId, String deviceSerialNum, final ApiResponseCallBack mApiCallBack) {
        enqueue(context, loader, api().UserAchieveTarget(basicRequest(login, deviceId, deviceSerialNum)), body -> {
            mAppPreferences.set(ApplicationConstant.INSTANCE.totalTargetDataPref, new Gson().toJson(body));
            mApiCallBack.onSucess(body);
        }, message -> mApiCallBack.onError(0));
    }

    /* the user's day book rows between the two dates ("dd MMM yyyy"), stored in dayBookDataPref */
    public void UserDayBook(Activity context, String mobileNo, String fromDate, String toDate, CustomLoader loader, LoginResponse login, final AppPreferences mAppPreferences, String deviceId, String deviceSerialNum, final ApiResponseCallBack mApiCallBack) {
        enqueue(context, loader, api().UserDayBook(request(mAppPreferences, "mobileNo", mobileNo, "fromDate", fromDate, "toDate", toDate)), body -> {
            mAppPreferences.set(ApplicationConstant.INSTANCE.dayBookDataPref, new Gson().toJson(body));
            mApiCallBack.onSucess(body);
        }, message -> mApiCallBack.onError(0));
    }

    /* the support contacts, stored in contactUsPref */
    public void GetCompanyProfile(Activity context, CustomLoader loader, LoginResponse login, String deviceId, String deviceSerialNum, final AppPreferences mAppPreferences, final ApiCallBack mApiCallBack) {
        enqueue(context, loader, api().GetCompanyProfile(basicRequest(login, deviceId, deviceSerialNum)), body -> {
            mAppPreferences.set(ApplicationConstant.INSTANCE.contactUsPref, new Gson().toJson(body));
            if (mApiCallBack != null) {
                mApiCallBack.onSucess(body);
            }
        }, mApiCallBack == null ? QUIET : null);
    }

    /* the user's details, as a LoginResponse without the session; kept in the stored login, whose session stays */
    public void getUserDetail(Activity context, CustomLoader loader, LoginResponse login, String deviceId, String deviceSerialNum, AppPreferences mAppPreferences, final ApiCallBack mApiCallBack) {
        enqueue(context, loader, api().GetUserDetail(basicRequest(login, deviceId, deviceSerialNum)), body -> {
            JsonObject stored = JsonParser.parseString(mAppPreferences.getString(ApplicationConstant.INSTANCE.LoginPref)).getAsJsonObject();
            JsonObject data = stored.getAsJsonObject("data");
            for (Map.Entry<String, JsonElement> field : new Gson().toJsonTree(body.getData()).getAsJsonObject().entrySet()) {
                if (!field.getKey().equals("sessionID") && !field.getKey().equals("session")) {
                    data.add(field.getKey(), field.getValue());
                }
            }
            mAppPreferences.set(ApplicationConstant.INSTANCE.LoginPref, stored.toString());
            if (mApiCallBack != null) {
                mApiCallBack.onSucess(body);
            }
        }, mApiCallBack == null ? QUIET : null);
    }

    public void WalletType(Activity context, LoginResponse login, AppPreferences mAppPreferences, ApiCallBack mApiCallBack) {
        listCall(context, api().GetWalletType(sessionOf(mAppPreferences)), () -> mAppPreferences.set(ApplicationConstant.INSTANCE.isWalletTypeSet, true), mApiCallBack);
    }

    /* the number series; stops the spin of the refresh icon it is handed, whatever the reply */
    public void NumberSeriesList(Activity context, final ImageView refresh, String deviceId, String deviceSerialNum, final AppPreferences mAppPreferences, final ApiCallBack mApiCallBack) {
        Runnable stop = () -> {
            if (refresh != null) {
                refresh.clearAnimation();
            }
        };
        enqueue(context, null, api().GetNumberList(sessionOf(mAppPreferences)), body -> {
            mAppPreferences.setNonRemoval(ApplicationConstant.INSTANCE.isNumberSeriesListPref, true);
            stop.run();
            if (mApiCallBack != null) {
                mApiCallBack.onSucess(body);
            }
        }, message -> stop.run());
    }

    public void CircleZoneList(Activity context, String deviceId, String deviceSerialNum, AppPreferences mAppPreferences, ApiCallBack mApiCallBack) {
        listCall(context, api().GetCircleZone(sessionOf(mAppPreferences)), () -> mAppPreferences.setNonRemoval(ApplicationConstant.INSTANCE.isCircleZoneListPref, true), mApiCallBack);
    }

    /* a list call whose reply only marks the list as fetched */
    private void listCall(Activity context, Call<BasicResponse> call, Runnable onReply, ApiCallBack mApiCallBack) {
        enqueue(context, null, call, body -> {
            onReply.run();
            if (mApiCallBack != null) {
                mApiCallBack.onSucess(body);
            }
        }, QUIET);
    }

    /* this version is no longer served: the user has to update the app */
    public void versionOldDialog(final Activity context) {
        new AlertDialog.Builder(context).setTitle("Update Required").setMessage("This version is no longer supported. Please update the app.")
                .setCancelable(false)
                .setPositiveButton("Update", (d, w) -> {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
                    context.finish();
                }).show();
    }

    /* ends the session on the server, clears the removable store and opens the login screen */
    public void Logout(final Activity context, CustomLoader loader, LoginResponse login, final AppPreferences mAppPreferences) {
        Runnable signOut = () -> {
            mAppPreferences.clear();
            context.startActivity(new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            context.finish();
        };
        enqueue(context, loader, api().Logout(sessionOf(mAppPreferences)), body -> signOut.run(), message -> signOut.run());
    }

    /* dashboard services and onboarding */
    /* the user's service options; stored for the next start and handed back as they are */
    public void GetActiveService(final Activity context, LoginResponse login, String deviceId, String deviceSerialNum, final AppPreferences mAppPreferences, final ApiCallBack mApiCallBack) {
        enqueue(context, null, api().GetActiveService(basicRequest(login, deviceId, deviceSerialNum)), body -> {
            mAppPreferences.set(ApplicationConstant.INSTANCE.activeServicePref, new Gson().toJson(body));
            mApiCallBack.onSucess(body);
        }, null);
    }

    /* the areas of an area master */
    public void GetArealist(final Activity context, CustomLoader loader, LoginResponse login, String deviceId, String deviceSerialNum, final AppPreferences mAppPreferences, final ApiResponseCallBack mApiCallBack) {
        enqueue(context, loader, api().GetArealist(basicRequest(login, deviceId, deviceSerialNum)), body -> {
            mAppPreferences.set(ApplicationConstant.INSTANCE.areaListPref, new Gson().toJson(body));
            mApiCallBack.onSucess(body);
        }, msg -> {
            Error(context, msg);
            mApiCallBack.onError(0);
        });
    }

    /**
     * Asks the onboarding state of a service, sending the stored location. The reply goes to the
     * callback, or, with none, its message is shown; a refusal is shown and goes to onError. Of
     * the other arguments the server needs none.
     */
    public void CallOnboarding(final Activity context, boolean isBioAuth, FragmentManager fragmentManager, int serviceId, String aadhar, String otp,
                               String pidData, boolean isPan, boolean isOTPRequired, boolean isShowMsg, int otpType, Object ref1, Object ref2, Object ref3,
                               CustomLoader loader, LoginResponse login, AppPreferences mAppPreferences, String deviceId, String deviceSerialNum,
                               final ApiCallBackTwoMethod mApiCallBack) {
        enqueue(context, loader, api().CallOnboarding(request(mAppPreferences, "serviceID", "" + serviceId, "latitude", "" + getLattitude, "longitude", "" + getLongitude)), body -> {
            if (mApiCallBack != null) {
                mApiCallBack.onSucess(body);
            } else {
                Message(context, body.getMsg());
            }
        }, msg -> {
            Error(context, msg);
            if (mApiCallBack != null) {
                mApiCallBack.onError(msg);
            }
        });
    }

    /* asks the server to call the user back on the given number */
    public void GetCallMeUserReq(final Activity context, String mobileNo, CustomLoader loader, String deviceId, String deviceSerialNum, LoginResponse login) {
        loader.show();
        enqueue(context, loader, api().GetCallMeUserReq(request(new AppPreferences(context), "mobileNo", mobileNo)), body -> Message(context, body.getMsg()), null);
    }

    /* shows a message of the server that is no error */
    public void Message(Activity context, String message) {
        if (!context.isFinishing()) {
            new AlertDialog.Builder(context).setMessage(message).setPositiveButton("OK", null).show();
        }
    }
}
