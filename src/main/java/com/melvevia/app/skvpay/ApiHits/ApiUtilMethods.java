package com.melvevia.app.skvpay.ApiHits;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.Html;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.melvevia.app.skvpay.Api.Object.OperatorList;
import com.melvevia.app.skvpay.Api.Request.BasicRequest;
import com.melvevia.app.skvpay.Api.Request.LoginRequest;
import com.melvevia.app.skvpay.Api.Response.BasicResponse;
import com.melvevia.app.skvpay.Api.Response.LoginResponse;
import com.melvevia.app.skvpay.Api.Response.OperatorListResponse;
import com.melvevia.app.skvpay.Util.AppPreferences;

import java.util.ArrayList;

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
            return new BasicRequest("", 0, ApplicationConstant.INSTANCE.APP_ID, deviceId, "", "2.6", deviceSerialNum, "", "");
        }
        return new BasicRequest(login.getData().getUserID(), login.getData().getLoginTypeID(), ApplicationConstant.INSTANCE.APP_ID,
                deviceId, "", "2.6", deviceSerialNum, login.getData().getSessionID(), login.getData().getSession());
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
    public void Login(final Activity context, String userId, String password, final String deviceId, final String deviceSerialNum, final AppPreferences mAppPreferences, final ApiCallBack mApiCallBack) {
        mAppPreferences.setNonRemoval(ApplicationConstant.INSTANCE.DeviceIdPref, deviceId);
        mAppPreferences.setNonRemoval(ApplicationConstant.INSTANCE.DeviceSerialNumberPref, deviceSerialNum);
        enqueue(context, null, api().Login(new LoginRequest(userId, password, ApplicationConstant.INSTANCE.APP_ID, deviceId, "2.6", deviceSerialNum)), body -> {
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

    /* ---- dashboard display and account (issue 4) ---- */

    /* ---- dashboard services, onboarding and routing (issue 5) ---- */
}
