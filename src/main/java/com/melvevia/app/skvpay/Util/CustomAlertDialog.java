/*
 * Builds the dashboard's AlertDialogs on the activity given at construction and reports each
 * choice either through one of the nested callback interfaces or by starting an activity. Logout
 * and the FOS list show the CustomLoader before calling ApiUtilMethods, which receives the loader
 * too. The list dialogs turn a tapped index back into an element of the same list they were built
 * from, so that list must not change while a dialog is open.
 */
package com.melvevia.app.skvpay.Util;

import android.app.Activity;
import android.content.Intent;
import android.text.InputType;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melvevia.app.skvpay.Api.Object.AreaMaster;
import com.melvevia.app.skvpay.Api.Object.AssignedOpType;
import com.melvevia.app.skvpay.Api.Object.OperatorList;
import com.melvevia.app.skvpay.Api.Response.BalanceResponse;
import com.melvevia.app.skvpay.Api.Response.LoginResponse;
import com.melvevia.app.skvpay.ApiHits.ApiUtilMethods;
import com.melvevia.app.skvpay.AppUser.Activity.ChannelReportActivity;
import com.melvevia.app.skvpay.Dashboard.Activity.QRCodePaymentActivity;
import com.melvevia.app.skvpay.Dashboard.Activity.VirtualAccountActivity;
import com.melvevia.app.skvpay.Dashboard.Adapter.HomeOptionListAdapter;
import com.melvevia.app.skvpay.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/* the dashboard's dialogs */
public class CustomAlertDialog {

    /**
     * An Activity rather than a plain Context, because the dialogs need an activity window and the
     * list handlers call startActivity on it.
     */
    private final Activity mContext;

    public CustomAlertDialog(Activity context) {
        mContext = context;
    }

    /**
     * Reports which of the two buttons of WarningWithCallBack was pressed.
     */
    public interface DialogCallBack {
        void onPositiveClick();

        void onNegativeClick();
    }

    /**
     * Used by serviceListDialog: onIconClick gets the tapped option's id, and onUpgradePackage
     * fires when the tapped option is outside the user's package.
     */
    public interface DialogServiceListCallBack {
        void onIconClick(int id);

        void onUpgradePackage();
    }

    public interface DialogDMTListCallBack {
        void onSelect(OperatorList data);
    }

    /* asks to confirm, then ends the session on the server and opens the login screen */
    public void Successfullogout(final CustomLoader loader, String message, final Activity context, final LoginResponse login, final AppPreferences mAppPreferences) {
        // Builds on the context passed in, not on mContext. The loader is shown before Logout is
        // called and is handed to it along with the login and preferences; "No" has no listener,
        // so it only closes the dialog.
        new AlertDialog.Builder(context).setTitle("Logout").setMessage(message)
                .setPositiveButton("Yes", (dialog, which) -> {
                    loader.show();
                    ApiUtilMethods.INSTANCE.Logout(context, loader, login, mAppPreferences);
                })
                .setNegativeButton("No", null).show();
    }

    public void WarningWithCallBack(String message, String title, String positiveLabel, boolean isCancelable, final DialogCallBack callBack) {
        // With isCancelable false only the two buttons close the dialog; with true, back or an
        // outside tap closes it without calling either callback.
        new AlertDialog.Builder(mContext).setTitle(title).setMessage(message).setCancelable(isCancelable)
                .setPositiveButton(positiveLabel, (dialog, which) -> callBack.onPositiveClick())
                .setNegativeButton("Cancel", (dialog, which) -> callBack.onNegativeClick()).show();
    }

    /**
     * Receives the number typed in sendReportDialog as name and the formatted time of the tap as
     * callTime.
     */
    public interface DialogReportCallBack {
        void onSubmit(String name, String callTime);
    }

    /* the sub-options of an option in a grid; a tap opens one, or, outside the package, asks to upgrade */
    public void serviceListDialog(int parentId, String serviceName, ArrayList<AssignedOpType> subOptions, int type, final DialogServiceListCallBack callBack) {
        // A RecyclerView made in code serves as the dialog body, laid out as a grid of three
        // columns.
        RecyclerView recyclerView = new RecyclerView(mContext);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        // The dialog is shown before the adapter is attached so the click handlers below can
        // capture it and dismiss it.
        final AlertDialog dialog = new AlertDialog.Builder(mContext).setTitle(serviceName).setView(recyclerView).show();
        // Only the tapped id reaches the callback; the parent id, name and sub-list that the
        // adapter passes are dropped, and in both cases the dialog is closed first.
        recyclerView.setAdapter(new HomeOptionListAdapter(subOptions, mContext, new HomeOptionListAdapter.ClickView() {
            @Override
            public void onClick(int id, int parentId, String serviceName, ArrayList<AssignedOpType> subOpTypeList) {
                dialog.dismiss();
                callBack.onIconClick(id);
            }

            @Override
            public void onPackageUpgradeClick() {
                dialog.dismiss();
                callBack.onUpgradePackage();
            }
        }, R.layout.adapter_dashboard_option_grid, type));
    }

    /* the money-transfer operators; a tap hands the operator on */
    public void dmtListDialog(String title, final ArrayList<OperatorList> operators, final DialogDMTListCallBack callBack) {
        // Names are copied in list order so the index `which` of a tap picks the matching
        // operator; an empty list gives a dialog with just the title.
        String[] names = new String[operators.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = operators.get(i).getName();
        }
        new AlertDialog.Builder(mContext).setTitle(title).setItems(names, (dialog, which) -> callBack.onSelect(operators.get(which))).show();
    }

    public void showMessagePES(String title, String message) {
        new AlertDialog.Builder(mContext).setTitle(title).setMessage(message).setPositiveButton("OK", null).show();
    }

    /* the two payment ways, each opened with the QR flags of the balance reply */
    public void UPIListDialog(String title, final BalanceResponse balance) {
        // Without balance data the flags below cannot be read, so an error is shown instead and no
        // dialog opens.
        if (balance == null || balance.getBalanceData() == null) {
            ApiUtilMethods.INSTANCE.Error(mContext, "The balance is not loaded yet, please try again.");
            return;
        }
        // Order must match the labels below: index 0 "UPI QR" opens QRCodePaymentActivity and
        // index 1 "Virtual Account" opens VirtualAccountActivity; both get the same two extras.
        final Class<?>[] screens = {QRCodePaymentActivity.class, VirtualAccountActivity.class};
        new AlertDialog.Builder(mContext).setTitle(title).setItems(new String[]{"UPI QR", "Virtual Account"}, (dialog, which) ->
                mContext.startActivity(new Intent(mContext, screens[which])
                        .putExtra("isQRMappedToUser", balance.getBalanceData().isQRMappedToUser())
                        .putExtra("isBulkQRGeneration", balance.isBulkQRGeneration())
                        .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP))).show();
    }

    /* the areas of an area master; a tap opens the channel report of that area */
    public void channelAreaListDialog(ArrayList<AreaMaster> areas) {
        // Each area's id reaches ChannelReportActivity under the extra key "AreaID".
        channelListDialog("Select Area", "AreaID", areas);
    }

    /* loads the user's FOS users; a tap opens the channel report of that user */
    public void channelFosListDialog(CustomLoader loader, LoginResponse login, String deviceId, String deviceSerialNum) {
        // The loader is shown before the request. On success the reply's area master list is used
        // as the FOS list, and each chosen id is passed under the key "FosID".
        loader.show();
        ApiUtilMethods.INSTANCE.enqueue(mContext, loader, ApiUtilMethods.INSTANCE.api().GetFosUsers(ApiUtilMethods.INSTANCE.basicRequest(login, deviceId, deviceSerialNum)),
                body -> channelListDialog("Select FOS", "FosID", body.getAreaMaster()), null);
    }

    /**
     * Shared by the area and FOS dialogs; key decides which extra ChannelReportActivity receives,
     * and FLAG_ACTIVITY_SINGLE_TOP reuses that screen if it is already on top.
     */
    private void channelListDialog(String title, final String key, final ArrayList<AreaMaster> items) {
        String[] names = new String[items.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = items.get(i).getName();
        }
        new AlertDialog.Builder(mContext).setTitle(title).setItems(names, (dialog, which) ->
                mContext.startActivity(new Intent(mContext, ChannelReportActivity.class)
                        .putExtra(key, items.get(which).getId())
                        .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP))).show();
    }

    /* a field prefilled with the number; submit hands on its text and the time asked, empty marks the field */
    public void sendReportDialog(int type, String mobileNo, final DialogReportCallBack callBack) {
        // A phone-type field made in code serves as the dialog body; the given number is filled in
        // and can be edited.
        final EditText field = new EditText(mContext);
        field.setInputType(InputType.TYPE_CLASS_PHONE);
        field.setText(mobileNo);
        // The Submit listener is null here and replaced after show(), because getButton returns
        // the button only once the dialog is shown and the default handler would close the dialog
        // even on empty input.
        final AlertDialog dialog = new AlertDialog.Builder(mContext).setTitle("Request a Call Back").setView(field)
                .setPositiveButton("Submit", null).setNegativeButton("Cancel", null).show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(view -> {
            String number = field.getText().toString().trim();
            // Whitespace is trimmed first, so a field of spaces counts as empty and keeps the
            // dialog open with an error.
            if (number.isEmpty()) {
                field.setError("Please enter the number to call");
            } else {
                dialog.dismiss();
                // The time is taken at the tap in a 12-hour pattern with an AM/PM marker;
                // Locale.US keeps month names and marker in English whatever the device language.
                callBack.onSubmit(number, new SimpleDateFormat("dd MMM yyyy hh:mm a", Locale.US).format(new Date()));
            }
        });
    }
}
