package com.melvevia.app.skvpay;

import static org.junit.Assert.*;

import com.melvevia.app.skvpay.Api.Response.LoginResponse;
import com.melvevia.app.skvpay.ApiHits.ApiUtilMethods;
import com.melvevia.app.skvpay.ApiHits.ApplicationConstant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void signInAndOperators() throws Exception {
        LoginResponse login = TestApp.signIn("9000000001", "retailer@1");
        assertEquals("Asha Verma", login.getData().getName());
        AtomicReference<Object> r = new AtomicReference<>();
        ApiUtilMethods.INSTANCE.OperatorList(null, "d", "s", TestApp.prefs(), r::set);
        TestApp.waitFor(() -> r.get() != null);
        assertTrue(TestApp.prefs().getNonRemovalString(ApplicationConstant.INSTANCE.DMTOperatorListPref).contains("Pipe 2"));
    }
}
