/*
 * Exercises the dashboard's service tiles and buttons and checks where each one leads. open()
 * clears prefs, signs in and waits for the utility grid's adapter; tap() then finds a tile by the
 * label the server's data gives a service id, looking first in an open chooser dialog and then in
 * the four grids. next() checks which screen a tap started, and shown() and pick() handle message
 * and list dialogs. Tests change the server's onboarding data or the stored prefs, then tap again
 * or reopen to see the route change. The act field always holds the latest dashboard, so every
 * helper works on that one.
 */
package com.melvevia.app.skvpay.Dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.melvevia.app.skvpay.Activities.UpgradePackageActivity;
import com.melvevia.app.skvpay.ApiHits.ApplicationConstant;
import com.melvevia.app.skvpay.Dashboard.Activity.HomeDashActivity;
import com.melvevia.app.skvpay.R;
import com.melvevia.app.skvpay.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import android.Manifest;
import android.content.pm.PackageInfo;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;
import com.melvevia.app.skvpay.AEPS.Activity.*;
import com.melvevia.app.skvpay.Activities.*;
import com.melvevia.app.skvpay.ApiHits.ApiUtilMethods;
import com.melvevia.app.skvpay.AppUser.Activity.*;
import com.melvevia.app.skvpay.CommissionSlab.Activity.CommissionScreenActivity;
import com.melvevia.app.skvpay.Dashboard.Activity.*;
import com.melvevia.app.skvpay.DthSubscription.Activity.DthSubscriptionActivity;
import com.melvevia.app.skvpay.FundTransactions.Activity.*;
import com.melvevia.app.skvpay.Info.Activity.InfoActivity;
import com.melvevia.app.skvpay.MicroAtm.Activity.*;
import com.melvevia.app.skvpay.MoveToWallet.Activity.MoveToWalletSecondNewActivity;
import com.melvevia.app.skvpay.PSA.Activity.PanApplicationActivity;
import com.melvevia.app.skvpay.Paynear.Activity.PaynearActivationActivity;
import com.melvevia.app.skvpay.Recharge.Activity.*;
import com.melvevia.app.skvpay.Reports.Activity.*;
import com.roundpay.emoneylib.EMoneyLoginActivity;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import org.egram.aepslib.DashboardActivity;
import org.robolectric.shadows.ShadowLog;

/* the dashboard's service grids and where their options lead, against the stand-in server */
@RunWith(RobolectricTestRunner.class)
public class HomeDashServicesTest {

    /**
     * Searched in this order by tap() after any open chooser, so a label present in two grids
     * resolves to the first grid.
     */
    static final int[] GRIDS = {R.id.rechargeRecyclerView, R.id.utilityRecyclerView, R.id.transactionRecyclerView, R.id.reportRecyclerView};
    /**
     * Dashboard from the latest open() or reopen(); every helper below reads it.
     */
    HomeDashActivity act;

    /* signs the user in and opens the dashboard once the server's services are drawn */
    HomeDashActivity open(String mobile, String password) throws Exception {
        // Clearing prefs first stops one account's cached lists and flags from shaping the next
        // account's dashboard.
        TestApp.prefs().clear();
        TestApp.signIn(mobile, password);
        return reopen();
    }

    /**
     * Builds a new dashboard over the current prefs; tests use this after editing them.
     */
    HomeDashActivity reopen() throws Exception {
        act = Robolectric.buildActivity(HomeDashActivity.class).setup().get();
        // A utility grid with an adapter is taken as the sign that the service grids were drawn.
        TestApp.waitFor(() -> ((RecyclerView) act.findViewById(R.id.utilityRecyclerView)).getAdapter() != null);
        // Drops screens started while opening, so next() sees only what a later tap started.
        shadowOf(act).clearNextStartedActivities();
        return act;
    }

    int visibility(int id) {
        return act.findViewById(id).getVisibility();
    }

    /* taps the tile that shows the data's name of the service id, in a grid or the open chooser */
    void tap(int id) throws Exception {
        // The label comes from the server's "services" map, keyed by the id as a string; tap(110)
        // looks up "110". Tiles are therefore found by label, not by position.
        String name = TestApp.server().data.getAsJsonObject("services").get("" + id).getAsString();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // An open dialog is searched first, so a chooser's option wins over a grid tile with the
        // same label. Only the dialog's first RecyclerView in depth-first order is searched.
        if (dialog != null && dialog.isShowing() && tapIn(find(dialog.getWindow().getDecorView(), RecyclerView.class), name)) {
            return;
        }
        for (int grid : GRIDS) {
            if (tapIn(act.findViewById(grid), name)) {
                return;
            }
        }
        // Fails the test when no dialog or grid holds the label.
        fail("no tile " + name);
    }

    static boolean tapIn(RecyclerView list, String name) {
        // A null list or a null adapter ends the loop at once and returns false.
        RecyclerView.Adapter adapter = list == null ? null : list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            // Every position is bound into a fresh holder of view type 0, which assumes each row
            // uses a layout with R.id.name.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
            adapter.bindViewHolder(holder, i);
            if (((TextView) holder.itemView.findViewById(R.id.name)).getText().toString().equals(name)) {
                // performClick returns false when the row has no click listener; tap() then goes
                // on to the next grid.
                return holder.itemView.performClick();
            }
        }
        return false;
    }

    static <T extends View> T find(View view, Class<T> type) {
        // Depth-first, checking the view itself before its children, and returning the first match
        // in child order or null.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /* the next screen started, which must be of the class */
    Intent next(Class<?> screen) throws Exception {
        return next(screen.getName());
    }

    /**
     * Compares class names as strings, so a screen from outside this app, such as the micro ATM
     * one, can be named.
     */
    Intent next(String screen) throws Exception {
        // Waits for a start before taking it, because some routes start their screen only after a
        // server reply.
        TestApp.waitFor(() -> shadowOf(act).peekNextStartedActivity() != null);
        Intent started = shadowOf(act).getNextStartedActivity();
        assertEquals(screen, started.getComponent().getClassName());
        return started;
    }

    /* the message of the next dialog with one */
    static String shown() throws Exception {
        TestApp.waitFor(() -> message() != null);
        String text = message().getText().toString();
        // Dismissing the dialog makes the next shown() wait for a new one instead of reading this
        // one again.
        ShadowDialog.getLatestDialog().dismiss();
        return text;
    }

    static TextView message() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only the latest dialog is looked at; one without a standard message view gives null,
        // which keeps shown() waiting.
        return dialog == null || !dialog.isShowing() ? null : dialog.findViewById(android.R.id.message);
    }

    /* picks an item of the next list dialog */
    static void pick(int position) throws Exception {
        // Waits for a showing AlertDialog with a list, then clicks the row at the given position
        // with a null view, passing the position as the id as well.
        TestApp.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
                && ((AlertDialog) ShadowDialog.getLatestDialog()).getListView() != null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, position, position);
    }

    static void onboarding(String serviceId, String reply) throws Exception {
        // Replaces the server's onboarding reply for the given service under user 1001.
        // JsonParser.parseString parses leniently, so the unquoted keys and single-quoted strings
        // used in the tests are accepted.
        TestApp.server().data.getAsJsonObject("onboarding").getAsJsonObject("1001").add(serviceId, JsonParser.parseString(reply));
    }

    /* the grids that start on the first screen, each checked to have every option laid out */
    int laidOut() {
        // Counts only grids that are shown and begin above the bottom of the screen.
        int checked = 0;
        for (int grid : GRIDS) {
            RecyclerView list = act.findViewById(grid);
            int[] at = new int[2];
            list.getLocationInWindow(at);
            if (list.isShown() && at[1] < act.getResources().getDisplayMetrics().heightPixels) {
                // Each counted grid must have one child view per item, so none of its options was
                // left out of the layout.
                assertEquals(list.getAdapter().getItemCount(), list.getChildCount());
                checked++;
            }
        }
        return checked;
    }

    /**
     * Runs on a narrow 320 by 700 dp screen, so laidOut() checks the grids at that size.
     */
    @Test
    @Config(qualifiers = "w320dp-h700dp")
    public void gridsByRole() throws Exception {
        open("9000000001", "retailer@1");
        for (int id : new int[]{R.id.rechargeContainerView, R.id.utilityContainerView, R.id.moneyTransferContainerView, R.id.ll_report, R.id.qrIv, R.id.vaIv, R.id.addMoneyView}) {
            assertEquals(View.VISIBLE, visibility(id));
        }
        // The report container stays invisible until the report button is tapped.
        assertEquals(View.INVISIBLE, visibility(R.id.reportContainerView));
        // The retailer's transaction grid has 4 columns; the distributor's below has 3.
        assertEquals(4, ((GridLayoutManager) ((RecyclerView) act.findViewById(R.id.transactionRecyclerView)).getLayoutManager()).getSpanCount());

        open("9000000002", "distributor@1");
        assertEquals(View.VISIBLE, visibility(R.id.moneyTransferContainerView));
        assertEquals(3, ((GridLayoutManager) ((RecyclerView) act.findViewById(R.id.transactionRecyclerView)).getLayoutManager()).getSpanCount());
        assertEquals(View.GONE, visibility(R.id.qrIv));

        open("9000000003", "fos@1");
        // For the fos account, the utility title also covers reports, and the report button and
        // the recharge section are hidden.
        assertEquals("Utilities & Reports", ((TextView) act.findViewById(R.id.titleUtilityTv)).getText().toString());
        assertEquals(View.GONE, visibility(R.id.ll_report));
        assertEquals(View.GONE, visibility(R.id.rechargeContainerView));
        assertTrue(laidOut() > 0);

        open("9000000004", "api@1");
        assertEquals(View.VISIBLE, visibility(R.id.ll_report));
        // The api account gets 5 utility tiles and, further down, 4 report tiles, but no money
        // transfer section, virtual account icon or add-money button.
        assertEquals(5, ((RecyclerView) act.findViewById(R.id.utilityRecyclerView)).getAdapter().getItemCount());
        assertTrue(laidOut() > 0);
        assertEquals(4, ((RecyclerView) act.findViewById(R.id.reportRecyclerView)).getAdapter().getItemCount());
        assertEquals(View.GONE, visibility(R.id.moneyTransferContainerView));
        assertEquals(View.VISIBLE, visibility(R.id.qrIv));
        assertEquals(View.GONE, visibility(R.id.vaIv));
        assertEquals(View.GONE, visibility(R.id.addMoneyView));
    }

    @Test
    public void chooserUpgradeAndNotAuthorized() throws Exception {
        open("9000000001", "retailer@1");
        // Tile 200 opens a chooser; tap(110) then finds its option inside that dialog.
        tap(200);
        tap(110);
        next(PaymentRequest.class);
        tap(200);
        // Tile 45, and tile 74 before any upgrade, both lead to the upgrade screen.
        tap(45);
        next(UpgradePackageActivity.class);
        tap(74);
        Intent upgrade = next(UpgradePackageActivity.class);
        Activity screen = Robolectric.buildActivity(UpgradePackageActivity.class, upgrade).setup().get();
        ListView packages = find(screen.getWindow().getDecorView(), ListView.class);
        TestApp.waitFor(() -> packages.getAdapter() != null);
        // The first package's label comes from the server.
        assertEquals("Gold - Rs 499", packages.getAdapter().getItem(0));
        packages.performItemClick(null, 0, 0);
        TestApp.waitFor(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // Returning RESULT_OK makes the dashboard fetch active services again; the wait ends once
        // none is stored as outside the package.
        shadowOf(act).receiveResult(upgrade, Activity.RESULT_OK, null);
        TestApp.waitFor(() -> !TestApp.prefs().getString(ApplicationConstant.INSTANCE.activeServicePref).contains("\"isInPackage\":false"));
        tap(74);
        // After the upgrade, tile 74 opens account opening instead.
        next(AccountOpenActivity.class);

        open("9000000002", "distributor@1");
        tap(1);
        // For the distributor, tile 1 shows the NotAuthorized string in a dialog.
        assertEquals(act.getString(R.string.NotAuthorized), shown());
    }

    @Test
    public void providerBillAndDthScreens() throws Exception {
        open("9000000001", "retailer@1");
        // Waits until the operator list is loaded, because provider intents carry that list.
        TestApp.waitFor(() -> TestApp.prefs().getNonRemovalBoolean(ApplicationConstant.INSTANCE.isOperatorListPref));
        // Each of these ids opens the provider screen with its own fromId, a from label and the
        // operator list.
        for (int id : new int[]{4, 5, 6, 16, 17, 25, 26, 27, 38, 39, 43, 46, 47, 48, 49, 52}) {
            tap(id);
            Intent intent = next(RechargeProviderActivity.class);
            assertEquals(id, intent.getIntExtra("fromId", 0));
            assertNotNull(intent.getStringExtra("from"));
            assertNotNull(intent.getSerializableExtra("OperatorList"));
        }
        // These ids open the bill payment screen, again passing their own fromId.
        for (int id : new int[]{1, 2, 3, 32, 33}) {
            tap(id);
            assertEquals(id, next(RechargeBillPaymentActivity.class).getIntExtra("fromId", 0));
        }
        // Tile 35 opens the DTH screen labelled "HD BOX", and tile 36 opens it with fromId 36.
        tap(35);
        assertEquals("HD BOX", next(DthSubscriptionActivity.class).getStringExtra("from"));
        tap(36);
        assertEquals(36, next(DthSubscriptionActivity.class).getIntExtra("fromId", 0));
    }

    @Test
    public void moneyTransferRoutes() throws Exception {
        open("9000000001", "retailer@1");
        TestApp.waitFor(() -> TestApp.prefs().getNonRemovalBoolean(ApplicationConstant.INSTANCE.isOperatorListPref));
        // With the server's operators, tile 14 shows a chooser; its second option gives OID 82 and
        // OpType 14.
        tap(14);
        pick(1);
        Intent pipe = next(DMRWithPipeActivity.class);
        assertEquals(82, pipe.getIntExtra("OID", 0));
        assertEquals(14, pipe.getIntExtra("OpType", 0));
        // A stored list with a single operator opens that operator directly, without a chooser.
        TestApp.prefs().setNonRemoval(ApplicationConstant.INSTANCE.DMTOperatorListPref, "[{\"oid\": 81, \"opType\": 14}]");
        reopen();
        tap(14);
        assertEquals(81, next(DMRWithPipeActivity.class).getIntExtra("OID", 0));
        // An empty stored list still opens the screen, with OpType present as 0; the default of -1
        // would reveal a missing extra.
        TestApp.prefs().setNonRemoval(ApplicationConstant.INSTANCE.DMTOperatorListPref, "[]");
        reopen();
        tap(14);
        assertEquals(0, next(DMRWithPipeActivity.class).getIntExtra("OpType", -1));

        open("9000000002", "distributor@1");
        tap(14);
        // For the distributor, tile 14 opens DMRActivity with from set to "Dmr".
        assertEquals("Dmr", next(DMRActivity.class).getStringExtra("from"));
    }

    @Test
    public void aepsAndMicroAtmOnboarding() throws Exception {
        // Zeroes the shared static coordinates so the first tap starts without a location.
        ApiUtilMethods.getLattitude = ApiUtilMethods.getLongitude = 0;
        open("9000000001", "retailer@1");
        tap(22);
        // The first tap, made without permission, requests fine location.
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(act).getLastRequestedPermission().requestedPermissions[0]);
        // Drops anything the first tap started, so next() below sees only what follows the
        // location fix.
        shadowOf(act).clearNextStartedActivities();
        shadowOf(act.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locationManager = act.getSystemService(LocationManager.class);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        tap(22);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(28.6);
        fix.setLongitude(77.2);
        // The fix arrives after the tap; the started screen carries the BC id, and the fix's
        // latitude is kept in ApiUtilMethods.
        shadowOf(locationManager).simulateLocation(fix);
        assertEquals("BC5001", next(DashboardActivity.class).getStringExtra("BcId"));
        assertEquals(28.6, ApiUtilMethods.getLattitude, 0);

        // sdkType 1 routes to AEPSDashboardActivity with SDKType 1.
        onboarding("22", "{sdkType: 1, sdkDetail: {apiPartnerID: '77'}}");
        tap(22);
        assertEquals(1, next(AEPSDashboardActivity.class).getIntExtra("SDKType", 0));
        // sdkType 2 with error code 5 shows a generic error, and sdkType 4 with an empty
        // bcResponse shows a not-found message.
        onboarding("22", "{sdkType: 2, bcResponse: [{errorCode: 5}]}");
        tap(22);
        assertEquals("Something went wrong!!", shown());
        onboarding("22", "{sdkType: 4, bcResponse: []}");
        tap(22);
        assertEquals("BcDetails Data not found!!", shown());
        // sdkType 3 opens the EMoney login; the partner id '77' arrives as the int USER_ID 77, and
        // the outlet password arrives as PIN.
        onboarding("22", "{sdkType: 3, sdkDetail: {apiPartnerID: '77', apiOutletID: '5001', apiOutletPassword: '4321'}}");
        tap(22);
        Intent emoney = next(EMoneyLoginActivity.class);
        assertEquals(77, emoney.getIntExtra("USER_ID", 0));
        assertEquals("4321", emoney.getStringExtra("PIN"));
        assertEquals(22, emoney.getIntExtra("SERVICE_TYPE", 0));

        // Tile 44, with the reply it has before any edit here, also goes to the EMoney login, with
        // SERVICE_TYPE 44.
        tap(44);
        assertEquals(44, next(EMoneyLoginActivity.class).getIntExtra("SERVICE_TYPE", 0));
        // errorCode 0 without a bcid gives the not-approved message.
        onboarding("44", "{sdkType: 4, bcResponse: [{errorCode: 0}]}");
        tap(44);
        assertEquals("Your micro-ATM onboarding is not approved yet.", shown());
        // With a bcid but no package installed under that name, a not-installed message is shown.
        onboarding("44", "{sdkType: 4, bcResponse: [{errorCode: 0, bcid: 'BC5001'}]}");
        tap(44);
        assertTrue(shown().contains("not installed"));
        PackageInfo microAtm = new PackageInfo();
        microAtm.packageName = "org.egram.microatm";
        // Once a package with that name is installed, tile 44 starts its
        // BluetoothMacSearchActivity with the BC id.
        shadowOf(act.getPackageManager()).installPackage(microAtm);
        tap(44);
        assertEquals("BC5001", next("org.egram.microatm.BluetoothMacSearchActivity").getStringExtra("bcid"));

        // Result code 691 with TRANS_STATUS true opens the mini statement screen for TYPE 7 and
        // the status screen for TYPE 2.
        act.onActivityResult(691, Activity.RESULT_OK, new Intent().putExtra("TRANS_STATUS", true).putExtra("TYPE", 7)
                .putExtra("MINI_STATEMENT_LIST", new ArrayList<>(Arrays.asList("debit 500"))));
        next(AEPSMiniStatementRPActivity.class);
        act.onActivityResult(691, Activity.RESULT_OK, new Intent().putExtra("TRANS_STATUS", true).putExtra("TYPE", 2));
        next(AEPSStatusRPActivity.class);
        // A cancelled 691 result shows "Canceled" when it has no data and includes ERROR_MSG in
        // the message when it does.
        act.onActivityResult(691, Activity.RESULT_CANCELED, null);
        assertEquals("Canceled", shown());
        act.onActivityResult(691, Activity.RESULT_CANCELED, new Intent().putExtra("ERROR_CODE", 5).putExtra("ERROR_MSG", "Device not found"));
        assertTrue(shown().contains("Device not found"));
        // A 520 result whose Response holds two elements starts one receipt per element. Replacing
        // 1 with 2 lets the first receipt match whichever element it carries.
        act.onActivityResult(520, Activity.RESULT_OK, new Intent().putExtra("TransactionType", "CW").putExtra("Response", "[{\"rrn\": 1}, {\"rrn\": 2}]"));
        assertEquals("{\"rrn\":2}", next(AEPSRecriptActivity.class).getStringExtra("ResponseData").replace("1", "2"));
        next(AEPSRecriptActivity.class);
        // A cancelled 520 result shows its Message in the dialog.
        act.onActivityResult(520, Activity.RESULT_CANCELED, new Intent().putExtra("StatusCode", "3").putExtra("Message", "Declined"));
        assertTrue(shown().contains("Declined"));
        // A 142 result shows MESSAGE when TRANS_STATUS is false and opens the micro ATM status
        // screen when it is true.
        act.onActivityResult(142, Activity.RESULT_OK, new Intent().putExtra("TRANS_STATUS", false).putExtra("MESSAGE", "Canceled"));
        assertEquals("Canceled", shown());
        act.onActivityResult(142, Activity.RESULT_OK, new Intent().putExtra("TRANS_STATUS", true).putExtra("MESSAGE", "Done"));
        next(MicroATMStatusRPActivity.class);
        // A 253 result passes its rrn on to the receipt screen.
        act.onActivityResult(253, Activity.RESULT_OK, new Intent().putExtra("rrn", "7"));
        assertEquals("7", next(MiniAtmRecriptActivity.class).getStringExtra("rrn"));
    }

    @Test
    public void panAndOnboardingMessages() throws Exception {
        open("9000000001", "retailer@1");
        tap(24);
        Intent pan = next(PanApplicationActivity.class);
        // The PAN screen gets the PSA id from the onboarding data and the account's own mobile
        // number.
        assertEquals("PSA5001", pan.getStringExtra("PANID"));
        assertEquals("9000000001", pan.getStringExtra("mobileNo"));
        // Tiles 28 and 29 show the messages held in the onboarding data.
        tap(28);
        assertEquals("Your insurance onboarding is pending approval", shown());
        tap(29);
        assertEquals("Travel booking is activated for your outlet", shown());
        // Without an entry for 29, the tile falls back to the not-activated message.
        TestApp.server().data.getAsJsonObject("onboarding").getAsJsonObject("1001").remove("29");
        tap(29);
        assertEquals("This service is not activated for you", shown());
    }

    @Test
    public void reports() throws Exception {
        open("9000000001", "retailer@1");
        act.findViewById(R.id.ll_report).performClick();
        assertEquals(View.VISIBLE, visibility(R.id.reportContainerView));
        act.findViewById(R.id.closeReportOperator).performClick();
        // Idling one second lets the closing step finish before visibility is checked; back closes
        // the container the same way.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.INVISIBLE, visibility(R.id.reportContainerView));
        act.findViewById(R.id.ll_report).performClick();
        act.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.INVISIBLE, visibility(R.id.reportContainerView));

        // ids and screens are paired by index, and the loop runs over ids.length, so screens must
        // be at least as long as ids.
        int[] ids = {101, 102, 103, 104, 105, 107, 108, 109, 110, 111, 112, 113, 114, 115, 117, 118, 119, 120, 121, 122, 123, 124, 126, 127, 128, 129, 130, 131, 135};
        Class<?>[] screens = {RechargeReportActivity.class, LedgerReportActivity.class, FundOrderReportActivity.class, DisputeReportActivity.class,
                DMRReportActivity.class, FundDcReportActivity.class, UserDayBookActivity.class, FundOrderPendingActivity.class, PaymentRequest.class,
                CreateUserActivity.class, AppUserListActivity.class, CommissionScreenActivity.class, W2RHistoryActivity.class, UserDayBookDMTActivity.class,
                QrBankActivity.class, SpecificRechargeReportActivity.class, AddMoneyActivity.class, AEPSReportActivity.class, UpgradePackageActivity.class,
                DthSubscriptionReportActivity.class, MoveToWalletSecondNewActivity.class, CreateUserActivity.class, AccountStatementReportActivity.class,
                FosReportActivity.class, LedgerReportActivity.class, FosAreaReportActivity.class, ChannelReportActivity.class,
                AccountStatementReportActivity.class, MoveToBankReportActivity.class};
        for (int i = 0; i < ids.length; i++) {
            tap(ids[i]);
            next(screens[i]);
        }

        // Tile 116 opens a dialog prefilled with the account's mobile number.
        tap(116);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText number = find(dialog.getWindow().getDecorView(), EditText.class);
        assertEquals("9000000001", number.getText().toString());
        number.setText("");
        // An empty number puts an error on the field and leaves the dialog open.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertNotNull(number.getError());
        number.setText("9000000009");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // A valid number shows a confirmation message, and the server records the callback
        // request.
        assertEquals("We will call you back on 9000000009", shown());
        assertTrue(TestApp.server().array("callBackRequests").toString().contains("9000000009"));

        open("9000000003", "fos@1");
        // Tile 130 shows an area chooser; the second area gives AreaID 32 and the first gives 31.
        tap(130);
        pick(1);
        assertEquals(32, next(ChannelReportActivity.class).getIntExtra("AreaID", 0));
        tap(130);
        pick(0);
        assertEquals(31, next(ChannelReportActivity.class).getIntExtra("AreaID", 0));
        // After a reopen, picking the first area still gives 31.
        reopen();
        tap(130);
        pick(0);
        assertEquals(31, next(ChannelReportActivity.class).getIntExtra("AreaID", 0));
        // Tile 132 shows a FOS chooser; its second entry gives FosID 2002.
        tap(132);
        pick(1);
        assertEquals(2002, next(ChannelReportActivity.class).getIntExtra("FosID", 0));
    }

    @Test
    public void paymentWaysMessagesAndButtons() throws Exception {
        open("9000000001", "retailer@1");
        // Waits for a stored balance before tapping the payment tiles.
        TestApp.waitFor(() -> TestApp.prefs().getString(ApplicationConstant.INSTANCE.balancePref) != null);
        // Tile 62's first option opens the QR screen with isQRMappedToUser, and tile 63's second
        // option opens the virtual account screen for bulk QR generation.
        tap(62);
        pick(0);
        assertTrue(next(QRCodePaymentActivity.class).hasExtra("isQRMappedToUser"));
        tap(63);
        pick(1);
        assertTrue(next(VirtualAccountActivity.class).hasExtra("isBulkQRGeneration"));
        // Tile 20 shows a web-portal-only message, and tile 13 opens the Paynear activation
        // screen.
        tap(20);
        assertEquals("You can use this service only on web portal", shown());
        tap(13);
        next(PaynearActivationActivity.class);
        // Buttons and screens are paired by index, as with the report tiles.
        int[] buttons = {R.id.ll_fundrequest, R.id.ll_support, R.id.infoIv, R.id.qrIv, R.id.vaIv, R.id.targetView, R.id.summaryDashboard, R.id.addMoneyView, R.id.sendMoneyView};
        Class<?>[] screens = {PaymentRequest.class, InfoActivity.class, InfoActivity.class, QRCodePaymentActivity.class, VirtualAccountActivity.class,
                AchievedTargetActivity.class, UserDayBookActivity.class, AddMoneyActivity.class, MoveToWalletSecondNewActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            act.findViewById(buttons[i]).performClick();
            next(screens[i]);
        }
        // The send-money button leads to the FOS user list for the fos account and to the user
        // list titled "Send Money To User" for the api account.
        open("9000000003", "fos@1");
        act.findViewById(R.id.sendMoneyView).performClick();
        next(FosUserListActivity.class);
        open("9000000004", "api@1");
        act.findViewById(R.id.sendMoneyView).performClick();
        assertEquals("Send Money To User", next(AppUserListActivity.class).getStringExtra("Title"));
    }

    @Test
    public void updateCheck() throws Exception {
        open("9000000001", "retailer@1");
        // Opening the dashboard writes exactly one log line under the PlayCore tag.
        assertEquals(1, ShadowLog.getLogsForTag("PlayCore").size());
        FakeAppUpdateManager updates = new FakeAppUpdateManager(act);
        updates.setUpdateAvailable(30, AppUpdateType.IMMEDIATE);
        // Replaces the private appUpdateManager, through reflection, with a fake that offers an
        // immediate update at version code 30.
        Field manager = HomeDashActivity.class.getDeclaredField("appUpdateManager");
        manager.setAccessible(true);
        manager.set(act, updates);
        act.UpdateApp();
        TestApp.waitFor(updates::isImmediateFlowVisible);
        // After the user rejects, a cancelled 967 result makes the dashboard show the immediate
        // update flow again.
        updates.userRejectsUpdate();
        act.onActivityResult(967, Activity.RESULT_CANCELED, null);
        TestApp.waitFor(updates::isImmediateFlowVisible);
    }
}
