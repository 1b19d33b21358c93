/*
 * Shows the pending eKYC steps as a plain list on the activity given to the constructor; only the
 * activity is kept from the constructor arguments.
 */
package com.melvevia.app.skvpay.Util;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.melvevia.app.skvpay.Api.Response.LoginResponse;

import java.util.List;

/* tells the user which eKYC steps are still pending */
public class EKYCStepsDialog {

    private final Activity mContext;
    /**
     * Remembers the last dialog so show() can skip opening a second one while it is still visible.
     */
    private AlertDialog dialog;

    public EKYCStepsDialog(Activity context, LoginResponse login, String deviceId, String deviceSerialNum, AppPreferences mAppPreferences) {
        mContext = context;
    }

    public void show(List<String> steps) {
        // Nothing is shown on a finishing activity or while an earlier list is still open, so
        // repeated calls never stack dialogs.
        if (!mContext.isFinishing() && (dialog == null || !dialog.isShowing())) {
            dialog = new AlertDialog.Builder(mContext).setTitle("Complete your eKYC")
                    .setItems(steps.toArray(new String[0]), null)
                    .setPositiveButton("OK", null).show();
        }
    }
}
