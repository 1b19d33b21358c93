/*
 * Runs the app under Robolectric on the JVM and treats the login screen finishing as a successful
 * sign-in; otherwise it prints the message of the latest dialog. The dashboard is built from the
 * intent the login screen started, so it receives the same extras. Readiness is judged by three
 * stored preferences becoming non-empty.
 */
package com.melvevia.app.skvpay;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.melvevia.app.skvpay.ApiHits.ApplicationConstant;
import com.melvevia.app.skvpay.Dashboard.Activity.HomeDashActivity;
import com.melvevia.app.skvpay.Login.Activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The README's start command (not part of the test run): starts the stand-in server, opens the
 * launcher, signs in with -Duser and -Dpassword, waits for the dashboard and prints its visible
 * texts, then those of any dialog it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        TestApp.server();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.userIdEt)).setText(System.getProperty("user", ""));
        ((EditText) login.findViewById(R.id.passwordEt)).setText(System.getProperty("password", ""));
        login.findViewById(R.id.signInBtn).performClick();
        // Done when the login screen finishes or the latest dialog has a message view, whichever
        // comes first.
        TestApp.waitFor(() -> login.isFinishing() || ShadowDialog.getLatestDialog().findViewById(android.R.id.message) != null);
        if (!login.isFinishing()) {
            System.out.println("Sign-in refused: " + ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText());
            return;
        }
        // getNextStartedActivity returns the intent the login screen fired, so the dashboard
        // starts with whatever extras the login passed.
        Activity dashboard = Robolectric.buildActivity(HomeDashActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        // The preference getter returns "" for a missing key, so an empty value means balance, day
        // book or news has not been stored yet.
        TestApp.waitFor(() -> !TestApp.prefs().getString(ApplicationConstant.INSTANCE.balancePref).isEmpty()
                && !TestApp.prefs().getString(ApplicationConstant.INSTANCE.dayBookDataPref).isEmpty()
                && !TestApp.prefs().getString(ApplicationConstant.INSTANCE.newsDataPref).isEmpty());
        // The real-time sleep lets background work finish; idleFor then advances the main looper
        // clock by 500 ms so posted and delayed UI tasks run before printing.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        System.out.println("---- dashboard (" + System.getProperty("user") + ") ----");
        print(dashboard.getWindow().getDecorView());
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // getShownDialogs lists every dialog ever shown, including dismissed ones, so only
            // those still showing with a window are printed.
            if (dialog.isShowing() && dialog.getWindow() != null) {
                System.out.println("---- dialog ----");
                print(dialog.getWindow().getDecorView());
            }
        }
    }

    static void print(View view) {
        // EditText and Button are TextView subclasses, so their text is printed too; isShown also
        // checks that every ancestor is visible.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Depth-first in child order, so texts come out in layout order.
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
