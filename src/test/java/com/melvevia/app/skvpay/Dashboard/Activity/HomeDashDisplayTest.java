/*
 * Robolectric tests of what HomeDashActivity shows and of the account flows around it: sign-in,
 * balances, banners, news, day book, notifications, refresh, the contact list, logout, the profile
 * screen and an expired password. Each test signs in through TestApp and builds the app's screens.
 * It then polls with TestApp.waitFor until the server's replies have been drawn, and checks views,
 * dialogs, started intents and stored prefs. The server's list of requested paths is read before
 * each test and counted per path, so tests compare call counts before and after an action rather
 * than relying on absolute numbers. Server rows are live JSON that tests edit in place, so an edit
 * shows up in the next reply that reads that row.
 */
package com.melvevia.app.skvpay.Dashboard.Activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melvevia.app.skvpay.Activities.ChangePasswordActivity;
import com.melvevia.app.skvpay.Activities.UserProfileActivity;
import com.melvevia.app.skvpay.Api.Response.LoginResponse;
import com.melvevia.app.skvpay.ApiHits.ApiUtilMethods;
import com.melvevia.app.skvpay.ApiHits.ApplicationConstant;
import com.melvevia.app.skvpay.Login.Activity.LoginActivity;
import com.melvevia.app.skvpay.Notification.NotificationListActivity;
import com.melvevia.app.skvpay.R;
import com.melvevia.app.skvpay.TestApp;
import com.melvevia.app.skvpay.Util.TooltipPopup.BubbleDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;
import java.util.function.Predicate;

/* the dashboard's display and account jobs, through the real screens and the stand-in */
@RunWith(RobolectricTestRunner.class)
public class HomeDashDisplayTest {

    /**
     * signIn runs before the build, and setup() takes the activity through create, start, resume
     * and visible before returning it.
     */
    static HomeDashActivity open(String mobile, String password) throws Exception {
        TestApp.signIn(mobile, password);
        return Robolectric.buildActivity(HomeDashActivity.class).setup().get();
    }

    /**
     * The cast to TextView means an id of another view type throws ClassCastException, and an id
     * that is not found throws NullPointerException.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Searches under the given view, which lets the tests read rows they bound by hand outside any
     * RecyclerView layout pass.
     */
    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Requested paths as the server records them; hits(String) counts matches in it.
     */
    List<String> hits;

    @Before
    public void startServer() throws Exception {
        // Read again before every test from TestApp.server(), so counts always refer to the
        // current server.
        hits = TestApp.server().hits;
    }

    /**
     * Counts exact matches only: "/App/GetBalance" recorded twice gives 2, while a path with a
     * query string or another prefix does not count. The stream runs while the list's lock is
     * held.
     */
    int hits(String path) {
        synchronized (hits) {
            return (int) hits.stream().filter(path::equals).count();
        }
    }

    /**
     * Polls until some showing dialog's standard message view contains the text. If several match,
     * the last one in shown order is returned. Dialogs with a custom layout that lack
     * android.R.id.message are skipped. The one-element array carries the match out of the lambda,
     * because the lambda cannot assign a local.
     */
    static Dialog dialogWith(String text) throws Exception {
        Dialog[] found = new Dialog[1];
        TestApp.waitFor(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                TextView message = d.findViewById(android.R.id.message);
                if (d.isShowing() && message != null && message.getText().toString().contains(text)) {
                    found[0] = d;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /**
     * Arguments alternate between an id name and a value, so ("passwordEt", "x") puts x into the
     * field whose id is passwordEt. Names are resolved at runtime with getIdentifier, so an
     * unknown name gives id 0 and then a NullPointerException, and an odd count fails on the last
     * name.
     */
    static void type(Activity a, String... idsAndValues) {
        for (int i = 0; i < idsAndValues.length; i += 2) {
            ((EditText) a.findViewById(a.getResources().getIdentifier(idsAndValues[i], "id", a.getPackageName()))).setText(idsAndValues[i + 1]);
        }
    }

    /* a tap, which a dialog over the screen takes instead */
    static void tap(View view) {
        // Checks every shown dialog, not just the latest. The sign-in test relies on this, so a
        // second tap made while a dialog is still up does nothing.
        if (ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing)) {
            view.performClick();
        }
    }

    @Test
    public void signInOpensTheDashboard() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Submitting with empty fields must put an error on the user id field.
        login.findViewById(R.id.signInBtn).performClick();
        assertNotNull(((EditText) login.findViewById(R.id.userIdEt)).getError());
        type(login, "userIdEt", "9000000001", "passwordEt", "wrong");
        login.findViewById(R.id.signInBtn).performClick();
        // A wrong password ends in a message dialog. It is dismissed so that tap() below is not
        // held back by it.
        dialogWith("Invalid user id or password").dismiss();
        type(login, "passwordEt", "retailer@1");
        // Two taps in a row; if the first sign-in has a dialog up, the second is dropped, and the
        // later null check confirms that only one screen was started.
        tap(login.findViewById(R.id.signInBtn));
        tap(login.findViewById(R.id.signInBtn));
        // Waits for both the finish and for no call in flight, so the started intent and the
        // stored prefs checked below are final.
        TestApp.waitFor(() -> login.isFinishing() && TestApp.noCallRunning());
        Intent next = shadowOf(login).getNextStartedActivity();
        assertTrue(next.getBooleanExtra("FROM_LOGIN", false));
        assertNull(shadowOf(login).getNextStartedActivity());
        // Sign-in must leave a device id in the prefs read with getNonRemovalString.
        assertFalse(TestApp.prefs().getNonRemovalString(ApplicationConstant.INSTANCE.DeviceIdPref).isEmpty());

        // Builds the dashboard from the exact intent the login screen started, so FROM_LOGIN is
        // set on it.
        HomeDashActivity a = Robolectric.buildActivity(HomeDashActivity.class, next).setup().get();
        assertEquals("Asha Verma - Retailer", a.userNameTv.getText().toString());
        assertEquals("Retailer", a.roleTv.getText().toString());
        assertEquals("9000000001", a.mobileNumTv.getText().toString());
        assertEquals("asha@example.com", a.emailTv.getText().toString());
        // Opening the dashboard from login shows the offer dialog.
        dialogWith("Festive offer");
        // The profile picture is fetched from the retailer's image path.
        TestApp.waitFor(() -> hits("/Image/Profile/1001.png") > 0);

        // A second LoginActivity, with the session still stored, finishes at once and starts the
        // next screen. Because getBooleanExtra is given a default of true, the check passes only
        // if FROM_LOGIN is present and false.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertTrue(again.isFinishing());
        assertFalse(shadowOf(again).getNextStartedActivity().getBooleanExtra("FROM_LOGIN", true));
    }

    @Test
    public void balanceAndWallets() throws Exception {
        HomeDashActivity a = open("9000000001", "retailer@1");
        TestApp.waitFor(() -> a.prepaidBalTV.getText().length() > 0);
        // The prepaid balance shows as the rupee sign, a space and the amount with two decimals.
        assertEquals("\u20B9 12500.50", a.prepaidBalTV.getText().toString());
        RecyclerView.Adapter<?> wallets = a.walletRecyclerView.getAdapter();
        assertEquals(3, wallets.getItemCount());
        // A holder of view type 0 is bound to position 1 by hand, reading the second wallet
        // without a layout pass.
        RecyclerView.ViewHolder row = wallets.createViewHolder(a.walletRecyclerView, 0);
        ((RecyclerView.Adapter) wallets).bindViewHolder(row, 1);
        assertEquals("Aeps Wallet", text(row.itemView, R.id.walletName));
        assertEquals("\u20B9 1500.25", text(row.itemView, R.id.walletAmount));
        // The first click on walletView expands the list and turns the arrow 180 degrees; the
        // second click collapses it.
        a.findViewById(R.id.walletView).performClick();
        assertEquals(View.VISIBLE, a.walletRecyclerView.getVisibility());
        assertEquals(180f, a.arrowBalanceDown.getRotation(), 0);
        a.findViewById(R.id.walletView).performClick();
        assertEquals(View.GONE, a.walletRecyclerView.getVisibility());
        assertEquals(View.VISIBLE, a.sendMoneyBtnView.getVisibility());
        // The separator line is visible exactly when the add-money button is visible.
        assertEquals(a.addMoneyBtnView.getVisibility() == View.VISIBLE, a.btnLine.getVisibility() == View.VISIBLE);

        // The distributor's balance row is live server JSON, so adding a step here changes the
        // next balance reply.
        JsonArray steps = TestApp.server().rows("balances", "userID", "1002").get(0).getAsJsonObject().getAsJsonArray("pendingEKYCSteps");
        steps.add("PAN verification");
        // Clearing prefs makes the distributor's dashboard open without the retailer's cached
        // data.
        TestApp.prefs().clear();
        // Baseline count of balance calls before the distributor's dashboard opens.
        int balanceCalls = hits("/App/GetBalance");
        HomeDashActivity b = open("9000000002", "distributor@1");
        Predicate<Dialog> ekyc = d -> d instanceof AlertDialog && d.isShowing()
                && ((AlertDialog) d).getListView() != null && "PAN verification".equals(((AlertDialog) d).getListView().getAdapter().getItem(0));
        // Waits for at least two more balance calls, so the check below sees whether a repeated
        // reply would show the list a second time.
        TestApp.waitFor(() -> hits("/App/GetBalance") >= balanceCalls + 2 && TestApp.noCallRunning());
        // Exactly one eKYC list dialog, with the pending step as its first item, across both
        // replies.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(ekyc).count());
        // Removes the step from the server row again, so later balance replies come without it.
        steps.remove(0);
        // For this account, walletView does not expand, and the arrow, the send-money button and
        // the line stay hidden.
        b.findViewById(R.id.walletView).performClick();
        assertEquals(View.GONE, b.walletRecyclerView.getVisibility());
        assertEquals(View.GONE, b.arrowBalanceDown.getVisibility());
        assertEquals(View.GONE, b.sendMoneyBtnView.getVisibility());
        assertEquals(View.GONE, b.btnLine.getVisibility());
    }

    @Test
    public void bannersFromCacheThenServer() throws Exception {
        TestApp.signIn("9000000001", "retailer@1");
        // Two banners are stored in the cache pref before the dashboard exists.
        TestApp.prefs().set(ApplicationConstant.INSTANCE.bannerDataPref, "{\"banners\":[{\"resourceUrl\":\"Image/Banner/1.png\"},{\"resourceUrl\":\"Image/Banner/2.png\"}]}");
        // create() only: the cached banners, with one dot each, must already show before start.
        ActivityController<HomeDashActivity> c = Robolectric.buildActivity(HomeDashActivity.class).create();
        HomeDashActivity a = c.get();
        assertEquals(View.VISIBLE, a.pagerContainer.getVisibility());
        assertEquals(2, a.dotsLayout.getChildCount());
        // After start, the server's three banners replace the two cached ones, and the dots
        // follow.
        c.start().resume().visible();
        TestApp.waitFor(() -> a.mViewPager.getAdapter().getCount() == 3);
        assertEquals(3, a.dotsLayout.getChildCount());
        assertEquals(0, a.mViewPager.getCurrentItem());
        // Every 2500 ms the pager moves one page, wrapping from the last page back to 0.
        for (int page : new int[]{1, 2, 0}) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
            assertEquals(page, a.mViewPager.getCurrentItem());
        }
        // After destroy, another 2500 ms leaves the pager at 0 instead of moving it to 1, so the
        // auto-scroll stops with the activity.
        c.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertEquals(0, a.mViewPager.getCurrentItem());
    }

    @Test
    public void newsCard() throws Exception {
        HomeDashActivity a = open("9000000001", "retailer@1");
        TestApp.waitFor(() -> a.newsCard.getVisibility() == View.VISIBLE);
        // The retailer's news card shows the server's news text.
        assertTrue(a.newsTv.getText().toString().startsWith("Maintenance of the bank partner"));
        HomeDashActivity b = open("9000000002", "distributor@1");
        // Waits until the news pref is filled, so the distributor's reply has been handled before
        // the hidden card is checked.
        TestApp.waitFor(() -> !TestApp.prefs().getString(ApplicationConstant.INSTANCE.newsDataPref).isEmpty());
        assertEquals(View.GONE, b.newsCard.getVisibility());
    }

    @Test
    public void dayBookAndTarget() throws Exception {
        HomeDashActivity a = open("9000000001", "retailer@1");
        // Waits for both the day-book amounts and the target view, since they fill in
        // independently.
        TestApp.waitFor(() -> text(a, R.id.successAmountTv).length() > 0 && a.tragetView.getVisibility() == View.VISIBLE);
        // Each day-book figure shows as the rupee amount with two decimals, followed by the
        // transaction count in brackets.
        assertEquals("\u20B9 2000.50 (5)", text(a, R.id.successAmountTv));
        assertEquals("\u20B9 200.00 (1)", text(a, R.id.failedAmountTv));
        assertEquals("\u20B9 100.00 (1)", text(a, R.id.pendingAmountTv));
        assertEquals("\u20B9 17.50 (7)", text(a, R.id.commissionAmountTv));
        // Target figures have no decimals, and a negative remaining amount is drawn in dark green.
        assertEquals("\u20B9 -250", text(a, R.id.remainTargetAmountTv));
        assertEquals(a.getColor(R.color.darkGreen), ((TextView) a.findViewById(R.id.remainTargetAmountTv)).getCurrentTextColor());
        assertEquals("\u20B9 5000", text(a, R.id.saleTargetAmountTv));
        assertEquals("\u20B9 800", text(a, R.id.todaySalesAmountTv));

        // For the fos account only commission is filled in; the failed and target views stay
        // hidden.
        HomeDashActivity b = open("9000000003", "fos@1");
        TestApp.waitFor(() -> text(b, R.id.commissionAmountTv).length() > 0);
        assertEquals("\u20B9 7.25 (1)", text(b, R.id.commissionAmountTv));
        assertEquals(View.GONE, b.failedView.getVisibility());
        assertEquals(View.GONE, b.tragetView.getVisibility());
    }

    @Test
    public void notificationBadge() throws Exception {
        HomeDashActivity a = open("9000000001", "retailer@1");
        TestApp.waitFor(() -> a.badges_Notification.getVisibility() == View.VISIBLE);
        assertEquals("3", a.badges_Notification.getText().toString());
        // Adding 97 rows for user 1001 raises that user's notification count from 3 to 100.
        for (int i = 0; i < 97; i++) {
            JsonObject row = new JsonObject();
            row.addProperty("userID", "1001");
            row.addProperty("title", "Offer " + i);
            row.addProperty("message", "Cashback");
            TestApp.server().array("notifications").add(row);
        }
        // The New_Notification_Detect local broadcast makes the dashboard fetch the count again.
        LocalBroadcastManager.getInstance(a).sendBroadcast(new Intent("New_Notification_Detect"));
        // Counts above 99 show as "99+".
        TestApp.waitFor(() -> a.badges_Notification.getText().toString().equals("99+"));

        a.findViewById(R.id.notificationView).performClick();
        // The list is opened for a result, so the badge can be updated from what the list returns.
        Intent next = shadowOf(a).getNextStartedActivityForResult().intent;
        NotificationListActivity list = Robolectric.buildActivity(NotificationListActivity.class, next).setup().get();
        TestApp.waitFor(() -> shadowOf(list).getResultCode() == Activity.RESULT_OK);
        assertEquals(101, ((ListView) ((ViewGroup) list.findViewById(android.R.id.content)).getChildAt(0)).getAdapter().getCount());
        Intent result = shadowOf(list).getResultIntent();
        // The list's RESULT_OK intent reports 100 as Notification_Count.
        assertEquals(100, result.getIntExtra("Notification_Count", 0));
        shadowOf(a).receiveResult(next, Activity.RESULT_OK, result);
        // Delivering that result hides the badge.
        assertEquals(View.GONE, a.badges_Notification.getVisibility());
    }

    @Test
    public void refreshRefetches() throws Exception {
        HomeDashActivity a = open("9000000001", "retailer@1");
        // The login as stored before the refresh, kept so session fields can be compared
        // afterwards.
        LoginResponse login = ApiUtilMethods.INSTANCE.loginOf(TestApp.prefs());
        // A deep copy keeps the original name and email so they can be put back.
        JsonObject user = TestApp.server().rows("users", "userID", "1001").get(0).getAsJsonObject(), was = user.deepCopy();
        user.addProperty("name", "Asha Rao");
        user.addProperty("emailID", "asha.rao@example.com");
        // Waits until the opening fetches have set their flags, so the baseline counts below do
        // not move on their own.
        TestApp.waitFor(() -> TestApp.prefs().getNonRemovalBoolean(ApplicationConstant.INSTANCE.isCircleZoneListPref)
                && TestApp.prefs().getBoolean(ApplicationConstant.INSTANCE.isWalletTypeSet));
        // Every call a refresh must repeat; indexes 5 and 6 are the two awaited below.
        String[] calls = {"GetNumberList", "GetOperators", "GetCircleZone", "GetWalletType", "GetCompanyProfile", "GetUserDetail", "GetActiveService"};
        int[] before = new int[calls.length];
        for (int i = 0; i < calls.length; i++) {
            before[i] = hits("/App/" + calls[i]);
        }
        a.refresh.performClick();
        // The refresh view animates while the refresh runs and has its animation cleared when it
        // is done.
        assertNotNull(a.refresh.getAnimation());
        TestApp.waitFor(() -> a.refresh.getAnimation() == null);
        // The finally block puts the row back even if the wait fails, so later tests see the
        // original name and email.
        try {
            TestApp.waitFor(() -> hits("/App/GetActiveService") > before[6] && hits("/App/GetUserDetail") > before[5] && TestApp.noCallRunning());
        } finally {
            user.add("name", was.get("name"));
            user.add("emailID", was.get("emailID"));
        }
        // The refreshed login takes the new name and email but keeps the same session id and
        // session.
        LoginResponse stored = ApiUtilMethods.INSTANCE.loginOf(TestApp.prefs());
        assertEquals("Asha Rao", stored.getData().getName());
        assertEquals("asha.rao@example.com", stored.getData().getEmailID());
        assertEquals(login.getData().getSessionID(), stored.getData().getSessionID());
        assertEquals(login.getData().getSession(), stored.getData().getSession());
        assertTrue(stored.isTargetShow());
        for (int i = 0; i < calls.length; i++) {
            assertTrue(calls[i], hits("/App/" + calls[i]) > before[i]);
        }
        // The refresh also caches the contact details in prefs.
        assertFalse(TestApp.prefs().getString(ApplicationConstant.INSTANCE.contactUsPref).isEmpty());
    }

    @Test
    public void contactUs() throws Exception {
        HomeDashActivity a = open("9000000001", "retailer@1");
        a.findViewById(R.id.ll_contactus).performClick();
        // The contact list opens in a BubbleDialog.
        TestApp.waitFor(() -> ShadowDialog.getLatestDialog() instanceof BubbleDialog);
        RecyclerView rows = ShadowDialog.getLatestDialog().findViewById(R.id.customerCareRecyclerView);
        assertEquals(5, rows.getAdapter().getItemCount());
        // Binds the fourth contact by hand and clicks it; this starts an intent whose data string
        // is that contact's link.
        RecyclerView.ViewHolder row = rows.getAdapter().createViewHolder(rows, 0);
        ((RecyclerView.Adapter) rows.getAdapter()).bindViewHolder(row, 3);
        row.itemView.performClick();
        assertEquals("https://wa.me/9333333333", shadowOf(a).getNextStartedActivity().getDataString());

        // With no active network, the dialog still lists all five contacts, taken from the cached
        // contact pref.
        shadowOf((ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        a.findViewById(R.id.ll_contactus).performClick();
        rows = ShadowDialog.getLatestDialog().findViewById(R.id.customerCareRecyclerView);
        assertEquals(5, rows.getAdapter().getItemCount());
        // Emptying that cache while offline leaves the dialog showing only its error message.
        TestApp.prefs().set(ApplicationConstant.INSTANCE.contactUsPref, "");
        a.findViewById(R.id.ll_contactus).performClick();
        assertEquals(View.VISIBLE, ShadowDialog.getLatestDialog().findViewById(R.id.errorMsg).getVisibility());
    }

    @Test
    public void logout() throws Exception {
        HomeDashActivity a = open("9000000001", "retailer@1");
        LoginResponse login = ApiUtilMethods.INSTANCE.loginOf(TestApp.prefs());
        // Confirms in the logout dialog through its positive button.
        a.findViewById(R.id.ll_logout).performClick();
        ((AlertDialog) dialogWith("Do you really want to Logout?")).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.waitFor(a::isFinishing);
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // Logout empties the stored login.
        assertTrue(TestApp.prefs().getString(ApplicationConstant.INSTANCE.LoginPref).isEmpty());
        // A balance call made with the login from before logout now returns status code 0.
        assertEquals(0, ApiUtilMethods.INSTANCE.api().GetBalance(ApiUtilMethods.INSTANCE.basicRequest(login, "d", "s")).execute().body().getStatuscode());
    }

    @Test
    public void profileResult() throws Exception {
        HomeDashActivity a = open("9000000001", "retailer@1");
        TestApp.waitFor(() -> hits("/Image/Profile/1001.png") > 0);
        // A text-to-speech object exists once the dashboard is open.
        assertNotNull(a.tts);
        a.userIcon.performClick();
        // The user icon starts a screen without asking for a result; Robolectric records request
        // code -1 for a plain startActivity.
        assertEquals(-1, shadowOf(a).getNextStartedActivityForResult().requestCode);
        a.findViewById(R.id.userDetailView).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        // The user detail view starts the profile screen for a result with request code 362.
        assertEquals(362, started.requestCode);
        UserProfileActivity profile = Robolectric.buildActivity(UserProfileActivity.class, started.intent).setup().get();
        TestApp.waitFor(() -> text(profile, R.id.detailTv).contains("Asha Verma"));
        // Toggling the voice switch and then leaving makes the profile screen return RESULT_OK.
        profile.findViewById(R.id.voiceSwitch).performClick();
        profile.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(profile).getResultCode());
        int photos = hits("/Image/Profile/1001.png");
        // Delivering that result sets tts to null and fetches the profile photo again.
        shadowOf(a).receiveResult(started.intent, Activity.RESULT_OK, null);
        assertNull(a.tts);
        TestApp.waitFor(() -> hits("/Image/Profile/1001.png") > photos);
    }

    @Test
    public void expiredPassword() throws Exception {
        // Marks the distributor's balance reply as carrying an expired password.
        TestApp.server().rows("balances", "userID", "1002").get(0).getAsJsonObject().addProperty("isPasswordExpired", true);
        HomeDashActivity a = open("9000000002", "distributor@1");
        ((AlertDialog) dialogWith("Your password has expired")).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles the main looper so work posted by the button click runs before the started
        // activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(820, started.requestCode);
        ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class, started.intent).setup().get();
        // The old and new passwords are equal, yet the change screen still finishes with 820 as
        // its result code.
        type(change, "oldPasswordEt", "distributor@1", "newPasswordEt", "distributor@1");
        change.findViewById(R.id.changeBtn).performClick();
        TestApp.waitFor(change::isFinishing);
        assertEquals(820, shadowOf(change).getResultCode());
        int balances = hits("/App/GetBalance");
        // Returning that code to the dashboard makes it request the balance again.
        shadowOf(a).receiveResult(started.intent, 820, null);
        TestApp.waitFor(() -> hits("/App/GetBalance") > balances);
    }
}
