/*
 * Robolectric tests for the operator picker, RechargeProviderActivity, run against the local
 * server's data. The helpers work together: operators signs in and fetches the operator list, open
 * builds the picker from an Intent with from, fromId and OperatorList extras, and rows forces a
 * layout so the RecyclerView's rows can be read. The tests cover several cases: state and
 * other-state sections, a single section, an empty type, and falling back to the stored list and
 * then to the server. They also cover the name search and the two ways a pick reaches
 * RechargeBillPaymentActivity, by starting it directly or by returning a result to it.
 */
package com.melvevia.app.skvpay.Recharge;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melvevia.app.skvpay.Api.Object.OperatorList;
import com.melvevia.app.skvpay.Api.Response.OperatorListResponse;
import com.melvevia.app.skvpay.ApiHits.ApiUtilMethods;
import com.melvevia.app.skvpay.ApiHits.ApplicationConstant;
import com.melvevia.app.skvpay.R;
import com.melvevia.app.skvpay.Recharge.Activity.RechargeBillPaymentActivity;
import com.melvevia.app.skvpay.Recharge.Activity.RechargeProviderActivity;
import com.melvevia.app.skvpay.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class RechargeProviderTest {

    /* signs the Delhi retailer in and returns the server's operators */
    static ArrayList<OperatorList> operators() throws Exception {
        TestApp.signIn("9000000001", "retailer@1");
        AtomicReference<Object> r = new AtomicReference<>();
        // The reply comes through the r::set callback on the main looper, so waitFor must idle the
        // looper until r is set.
        ApiUtilMethods.INSTANCE.OperatorList(null, "d", "s", TestApp.prefs(), r::set);
        TestApp.waitFor(() -> r.get() != null);
        // The cast assumes the call succeeded; any other reply type makes it throw
        // ClassCastException.
        return ((OperatorListResponse) r.get()).getOperators();
    }

    static RechargeProviderActivity open(String from, int fromId, ArrayList<OperatorList> ops) {
        // A null ops leaves the activity to find its list elsewhere, as the two withoutList tests
        // rely on.
        Intent in = new Intent().putExtra("from", from).putExtra("fromId", fromId).putExtra("OperatorList", ops);
        // setup() takes the activity through create, start and resume, so the list is bound before
        // it is returned.
        return Robolectric.buildActivity(RechargeProviderActivity.class, in).setup().get();
    }

    static List<String> rows(Activity a) {
        RecyclerView rv = a.findViewById(R.id.header_recyclerView);
        // A RecyclerView binds no children until it is measured and laid out; only rows that fit
        // the 1080x1920 frame become children, so this returns the visible rows, with section
        // headers included.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            // Header rows and operator rows are both read through R.id.name, so every row type
            // must contain that view.
            texts.add(((TextView) rv.getChildAt(i).findViewById(R.id.name)).getText().toString());
        }
        return texts;
    }

    @Test
    public void stateAndOtherStateSectionsWithStickyHeader() throws Exception {
        RechargeProviderActivity a = open("Electricity", 5, operators());
        // The rows are laid out as header, operators, header, operators; header text joins the
        // section, the from extra and "Provider", for example "Other State" + "Electricity" +
        // "Provider".
        assertEquals(Arrays.asList("Delhi Electricity Provider", "Delhi Power Grid", "Capital Electric Supply",
                "Other State Electricity Provider", "Western Power Board", "Southern Electricity Co"), rows(a));
        RecyclerView rv = a.findViewById(R.id.header_recyclerView);
        // Child 0 is a header, so child 1 is the first operator row, whose logo must have been
        // loaded.
        assertNotNull(((ImageView) rv.getChildAt(1).findViewById(R.id.logo)).getDrawable());
        // The one decoration is the sticky header; drawing into a bitmap next runs its drawing
        // code, and the test fails only if that throws.
        assertEquals(1, rv.getItemDecorationCount());
        rv.draw(new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void oneSectionWhenTheOperatorsAreOfOneGroup() throws Exception {
        ArrayList<OperatorList> ops = operators();
        // Here every operator falls in one group, so a single header without a state prefix leads
        // each list.
        assertEquals(Arrays.asList("Gas Provider", "City Gas Network", "Metro Piped Gas"), rows(open("Gas", 6, ops)));
        assertEquals(Arrays.asList("Water Provider", "Capital Water Board", "Metro Water Supply"), rows(open("Water", 17, ops)));
    }

    @Test
    public void noDataViewWhenNoOperatorOfTheType() throws Exception {
        // fromId 99 matches no operator in the list, so the empty view replaces the list.
        RechargeProviderActivity a = open("Loan", 99, operators());
        assertEquals(View.VISIBLE, a.findViewById(R.id.noDataView).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.header_recyclerView).getVisibility());
        assertEquals("Operators not available, try after some time", ((TextView) a.findViewById(R.id.errorMsg)).getText().toString());
    }

    @Test
    public void withoutListTakesTheStoredOne() {
        // The stored operator has stateID 0, so it lands in the single section headed "Electricity
        // Provider".
        TestApp.prefs().setNonRemoval(ApplicationConstant.INSTANCE.operatorListPref,
                "{\"operators\":[{\"oid\":9,\"name\":\"Stored Power\",\"opType\":5,\"stateID\":0}]}");
        assertEquals(Arrays.asList("Electricity Provider", "Stored Power"), rows(open("Electricity", 5, null)));
    }

    @Test
    public void withoutListOrStoredOneAsksTheServer() throws Exception {
        // Robolectric resets preferences for each test, so no stored list exists and the picker
        // has to call the server.
        TestApp.signIn("9000000001", "retailer@1");
        RechargeProviderActivity a = open("DTH", 3, null);
        RecyclerView rv = a.findViewById(R.id.header_recyclerView);
        // The adapter is set only when the server's reply arrives, so the test polls for it.
        TestApp.waitFor(() -> rv.getAdapter() != null);
        assertEquals(Arrays.asList("DTH Provider", "SkyView DTH", "StarDish TV"), rows(a));
        // The server's reply is cached under operatorListPref for later pickers.
        assertTrue(TestApp.prefs().getNonRemovalString(ApplicationConstant.INSTANCE.operatorListPref).contains("StarDish TV"));
    }

    @Test
    public void searchFiltersByNameAndClearIconEmptiesIt() throws Exception {
        RechargeProviderActivity a = open("Electricity", 5, operators());
        EditText search = a.findViewById(R.id.search_all);
        // Matching ignores case, so "POWER" keeps Delhi Power Grid and Western Power Board and
        // drops the other two operators; each header stays because its section still has a match.
        search.setText("POWER");
        assertEquals(Arrays.asList("Delhi Electricity Provider", "Delhi Power Grid",
                "Other State Electricity Provider", "Western Power Board"), rows(a));
        // The clear icon empties the search and brings back all 6 rows.
        a.findViewById(R.id.clearIcon).performClick();
        assertEquals("", search.getText().toString());
        assertEquals(6, rows(a).size());
    }

    @Test
    public void pickOpensBillPaymentWithTheOperator() throws Exception {
        RechargeProviderActivity a = open("Prepaid", 1, operators());
        // Called only to lay out the list, so getChildAt has children.
        rows(a);
        ((RecyclerView) a.findViewById(R.id.header_recyclerView)).getChildAt(2).performClick();
        // Child 2 is the second operator under the first header; outside result mode, the click
        // starts the bill screen.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(RechargeBillPaymentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("fromId", 0));
        // The bill screen built from that Intent shows the picked operator's name.
        Activity bill = Robolectric.buildActivity(RechargeBillPaymentActivity.class, next).setup().get();
        assertEquals("Jupiter Mobile", ((TextView) bill.findViewById(R.id.operator)).getText().toString());
    }

    @Test
    public void billPaymentPicksTheOperatorThroughThePicker() throws Exception {
        // Called only to sign in; its returned list is ignored.
        operators();
        Intent in = new Intent().putExtra("from", "DTH").putExtra("fromId", 3);
        RechargeBillPaymentActivity bill = Robolectric.buildActivity(RechargeBillPaymentActivity.class, in).setup().get();
        bill.findViewById(R.id.operator).performClick();
        // Clicking the operator field starts the picker for a result, marked by fromPhoneRecharge.
        Intent pick = shadowOf(bill).getNextStartedActivityForResult().intent;
        assertTrue(pick.getBooleanExtra("fromPhoneRecharge", false));
        RechargeProviderActivity a = Robolectric.buildActivity(RechargeProviderActivity.class, pick).setup().get();
        rows(a);
        ((RecyclerView) a.findViewById(R.id.header_recyclerView)).getChildAt(1).performClick();
        // In result mode a pick finishes the picker with RESULT_OK instead of starting a new
        // screen.
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // Robolectric does not pass results between activities, so the picker's result Intent is
        // handed to the bill screen by hand.
        shadowOf(bill).receiveResult(pick, Activity.RESULT_OK, shadowOf(a).getResultIntent());
        assertEquals("SkyView DTH", ((TextView) bill.findViewById(R.id.operator)).getText().toString());
    }
}
