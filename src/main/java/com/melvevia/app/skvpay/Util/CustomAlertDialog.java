package com.melvevia.app.skvpay.Util;

import android.app.Activity;

/* the dashboard's dialogs */
public class CustomAlertDialog {

    private final Activity mContext;

    public CustomAlertDialog(Activity context) {
        mContext = context;
    }

    public interface DialogCallBack {
        void onPositiveClick();

        void onNegativeClick();
    }

    public interface DialogServiceListCallBack {
        void onIconClick(int id);

        void onUpgradePackage();
    }

    public interface DialogDMTListCallBack {
        void onSelect(com.melvevia.app.skvpay.Api.Object.OperatorList data);
    }

    /* ---- issue 4: Successfullogout, WarningWithCallBack ---- */

    /* asks to confirm, then ends the session on the server and opens the login screen */
    public void Successfullogout(final CustomLoader loader, String message, final Activity context, final com.melvevia.app.skvpay.Api.Response.LoginResponse login, final AppPreferences mAppPreferences) {
        new androidx.appcompat.app.AlertDialog.Builder(context).setTitle("Logout").setMessage(message)
                .setPositiveButton("Yes", (dialog, which) -> {
                    loader.show();
                    com.melvevia.app.skvpay.ApiHits.ApiUtilMethods.INSTANCE.Logout(context, loader, login, mAppPreferences);
                })
                .setNegativeButton("No", null).show();
    }

    public void WarningWithCallBack(String message, String title, String positiveLabel, boolean isCancelable, final DialogCallBack callBack) {
        new androidx.appcompat.app.AlertDialog.Builder(mContext).setTitle(title).setMessage(message).setCancelable(isCancelable)
                .setPositiveButton(positiveLabel, (dialog, which) -> callBack.onPositiveClick())
                .setNegativeButton("Cancel", (dialog, which) -> callBack.onNegativeClick()).show();
    }

    /* ---- issue 5: serviceListDialog, dmtListDialog, showMessagePES, UPIListDialog, channelAreaListDialog, channelFosListDialog, sendReportDialog ---- */
}
