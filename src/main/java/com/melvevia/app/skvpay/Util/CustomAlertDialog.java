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

    /* ---- issue 5: serviceListDialog, dmtListDialog, showMessagePES, UPIListDialog, channelAreaListDialog, channelFosListDialog, sendReportDialog ---- */
}
