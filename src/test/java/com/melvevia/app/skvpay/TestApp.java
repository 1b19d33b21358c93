package com.melvevia.app.skvpay;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.melvevia.app.skvpay.Api.Response.LoginResponse;
import com.melvevia.app.skvpay.ApiHits.ApiClient;
import com.melvevia.app.skvpay.ApiHits.ApiUtilMethods;
import com.melvevia.app.skvpay.Util.AppPreferences;

import org.robolectric.RuntimeEnvironment;

import okhttp3.OkHttpClient;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/* starts the stand-in server and signs a user of its data in, as the login screen does */
public final class TestApp {

    public static AppPreferences prefs() {
        return new AppPreferences(RuntimeEnvironment.getApplication());
    }

    public static StubServer server() throws Exception {
        return StubServer.start();
    }

    public static LoginResponse signIn(String mobile, String password) throws Exception {
        server();
        AtomicReference<Object> reply = new AtomicReference<>();
        ApiUtilMethods.INSTANCE.Login(null, null, mobile, password, "test-device", "test-serial", prefs(), reply::set);
        waitFor(() -> reply.get() != null);
        return (LoginResponse) reply.get();
    }

    /* no call to the server is running: every reply so far has been handed to the main looper */
    public static boolean noCallRunning() {
        return ((OkHttpClient) ApiClient.getClient().callFactory()).dispatcher().runningCallsCount() == 0;
    }

    /* idles the main looper until the server's reply has been handled */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out waiting for the server", done.getAsBoolean());
    }
}
