/*
 * Shows a searchable list of operators of one type, split into sections, and passes on the
 * operator the user picks. onCreate loads the stored login, device and state values and the Glide
 * image options, then calls getId. getId wires the views, reads the intent extras and hands the
 * operator list to getOperator. getOperator filters that list by type, groups it by the user's
 * saved state, inserts header rows and installs the adapter. A pick either returns the operator to
 * the calling screen or opens RechargeBillPaymentActivity.
 */
package com.melvevia.app.skvpay.Recharge.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.melvevia.app.skvpay.Api.Object.OperatorList;
import com.melvevia.app.skvpay.Api.Response.LoginResponse;
import com.melvevia.app.skvpay.Api.Response.OperatorListResponse;
import com.melvevia.app.skvpay.ApiHits.ApiUtilMethods;
import com.melvevia.app.skvpay.ApiHits.ApplicationConstant;
import com.melvevia.app.skvpay.R;
import com.melvevia.app.skvpay.Recharge.Adapter.RechargeProviderHeaderAdapter;
import com.melvevia.app.skvpay.Util.AppPreferences;
import com.melvevia.app.skvpay.Util.CustomLoader;
import com.melvevia.app.skvpay.Util.RecyclerViewStickyHeader.HeaderItemDecoration;

import java.util.ArrayList;

public class RechargeProviderActivity extends AppCompatActivity {
    private static String LOG_TAG = "EXAMPLE";

    RecyclerView header_recyclerview;
    RechargeProviderHeaderAdapter mHeaderProviderAdapter;
    View searchViewLayout, noDataView;
    TextView errorMsg;
    /**
     * The "dth" default is overwritten in getId by the "from" extra. It is used in the header text
     * and sent on with the chosen operator.
     */
    String from = "dth", deviceId, deviceSerialNum;
    private int fromId;
    private boolean fromPhoneRecharge;
    private String forWhat = "BBPS";
    private LoginResponse mLoginDataResponse;
    private Gson gson;
    private RequestOptions requestOptionsAdapter;
    private OperatorListResponse operatorListResponse;
    private AppPreferences mAppPreferences;
    EditText search_all;
    CustomLoader loader;
    /**
     * Zero means no saved state, so getOperator puts every operator in one section.
     */
    private int stateId;
    private String state;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_provider);
        loader = new CustomLoader(this, android.R.style.Theme_Translucent_NoTitleBar);

        mAppPreferences = new AppPreferences(this);

        gson = new Gson();

        // The login response is rebuilt from JSON stored in preferences.
        mLoginDataResponse = gson.fromJson(mAppPreferences.getString(ApplicationConstant.INSTANCE.LoginPref), LoginResponse.class);
        deviceId = mAppPreferences.getNonRemovalString(ApplicationConstant.INSTANCE.DeviceIdPref);
        deviceSerialNum = mAppPreferences.getNonRemovalString(ApplicationConstant.INSTANCE.DeviceSerialNumberPref);
        stateId = mAppPreferences.getInt(ApplicationConstant.INSTANCE.StateIdPref);
        state = mAppPreferences.getString(ApplicationConstant.INSTANCE.statePref);

        // These options go to the adapter: the app logo is shown while an image loads and when it
        // fails, and DiskCacheStrategy.ALL caches both the source and the transformed image.
        requestOptionsAdapter = new RequestOptions();
        requestOptionsAdapter.placeholder(R.drawable.app_logo);
        requestOptionsAdapter.error(R.drawable.app_logo);
        requestOptionsAdapter.diskCacheStrategy(DiskCacheStrategy.ALL);

        // This has to run after setContentView, because getId looks up views in that layout.
        getId();
    }

    private void getId() {
        header_recyclerview = findViewById(R.id.header_recyclerView);
        header_recyclerview.setLayoutManager(new LinearLayoutManager(RechargeProviderActivity.this));
        searchViewLayout = findViewById(R.id.searchViewLayout);
        search_all = findViewById(R.id.search_all);

        noDataView = findViewById(R.id.noDataView);
        errorMsg = findViewById(R.id.errorMsg);
        // This text shows only when no operator of the requested type is found.
        errorMsg.setText("Operators not available, try after some time");

        Toolbar mToolbar = findViewById(R.id.toolbar);
        mToolbar.setTitle("Select Provider");
        mToolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationIcon(R.drawable.ic_arrow_back_icon);
        mToolbar.setNavigationOnClickListener(v -> onBackPressed());


        // This flag picks the exit path in openRechargeScreen: return a result to the caller, or
        // start the bill payment screen.
        fromPhoneRecharge = getIntent().getBooleanExtra("fromPhoneRecharge", false);
        from = getIntent().getExtras().getString("from");
        fromId = getIntent().getExtras().getInt("fromId", 0);

        // The list may be null or empty; getOperator then falls back to the cached list or a
        // network fetch.
        ArrayList<OperatorList> mOperatorList = (ArrayList<OperatorList>) getIntent().getSerializableExtra("OperatorList");

        getOperator(fromId, mOperatorList);

        // Clearing the field fires afterTextChanged, so the adapter is filtered again with an
        // empty string.
        findViewById(R.id.clearIcon).setOnClickListener(view -> search_all.setText(""));

        search_all.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The adapter is null until getOperator has built a non-empty list, for example
                // while the network fetch is still pending.
                if (mHeaderProviderAdapter != null)
                    mHeaderProviderAdapter.filter(s.toString());
            }
        });
    }

    /**
     * Builds the rows from a list that has items; if there are none, it finds a list and calls
     * itself again with it.
     */
    private void getOperator(int op_Type, ArrayList<OperatorList> mOperatorList) {

        if (mOperatorList != null && mOperatorList.size() > 0) {
            ArrayList<OperatorList> operatorStateList = new ArrayList<>();
            ArrayList<OperatorList> operatorListNew = new ArrayList<>();
            ArrayList<OperatorList> mainOperatorList = new ArrayList<>();
            // Split operators of this type into the user's state and all others
            for (OperatorList item : mOperatorList) {
                // Items whose type differs from op_Type are dropped.
                if (item.getOpType() == op_Type) {
                    if (stateId != 0) {
                        if (item.getStateID() == stateId) {
                            operatorStateList.add(item);
                        } else {
                            operatorListNew.add(item);
                        }
                    } else {
                        operatorListNew.add(item);
                    }
                }
            }

            boolean stateHeader = false;
            // Two sections are built only when both groups have items. Example: stateId 5 and
            // three matching operators, one of them in state 5, give [state header, A, "Other
            // State" header, B, C], with stateHeader true.
            if (operatorStateList.size() > 0 && operatorListNew.size() > 0) {
                stateHeader = true;
                OperatorList mItem = new OperatorList();
                mItem.setHeader(state + " " + this.from + " Provider");
                operatorStateList.add(0, mItem);
                mainOperatorList.addAll(operatorStateList);

                mItem = new OperatorList();
                mItem.setHeader("Other State " + this.from + " Provider");
                operatorListNew.add(0, mItem);
                mainOperatorList.addAll(operatorListNew);
            } else if (operatorListNew.size() > 0 || operatorStateList.size() > 0) {
                operatorListNew.addAll(operatorStateList);
                OperatorList mItem = new OperatorList();
                mItem.setHeader(this.from + " Provider");
                operatorListNew.add(0, mItem);
                mainOperatorList.addAll(operatorListNew);
            }

            // The list is empty here when the input had operators but none of the requested type,
            // and the no-data view is shown.
            if (mainOperatorList.size() > 0) {
                noDataView.setVisibility(View.GONE);

                searchViewLayout.setVisibility(View.VISIBLE);
                // stateHeader tells the adapter whether the two-section layout was built.
                mHeaderProviderAdapter = new RechargeProviderHeaderAdapter(mainOperatorList, RechargeProviderActivity.this, requestOptionsAdapter, stateId, from, stateHeader);
                header_recyclerview.setAdapter(mHeaderProviderAdapter);

                header_recyclerview.setVisibility(View.VISIBLE);
                // The decoration is built from the same adapter that holds the header rows.
                HeaderItemDecoration mDecoration = new HeaderItemDecoration(mHeaderProviderAdapter);
                header_recyclerview.addItemDecoration(mDecoration);
            } else {
                searchViewLayout.setVisibility(View.GONE);
                header_recyclerview.setVisibility(View.GONE);
                noDataView.setVisibility(View.VISIBLE);
            }
        } else {

            // Fallback: the operator list cached in preferences that are not cleared on logout,
            // parsed from JSON.
            operatorListResponse = new Gson().fromJson(mAppPreferences.getNonRemovalString(ApplicationConstant.INSTANCE.operatorListPref), OperatorListResponse.class);

            if (operatorListResponse != null && operatorListResponse.getOperators() != null && operatorListResponse.getOperators().size() > 0) {
                // This call passes a non-empty list, so it takes the first branch and does not
                // recurse again.
                getOperator(op_Type, operatorListResponse.getOperators());
            } else {
                // Last resort: fetch from the server. The callback calls getOperator again only if
                // the response has operators; otherwise the screen stays as laid out.
                ApiUtilMethods.INSTANCE.OperatorList(RechargeProviderActivity.this, deviceId, deviceSerialNum, mAppPreferences, object -> {
                    operatorListResponse = (OperatorListResponse) object;
                    if (operatorListResponse != null && operatorListResponse.getOperators() != null && operatorListResponse.getOperators().size() > 0) {
                        getOperator(op_Type, operatorListResponse.getOperators());
                    }
                });
            }
        }
    }

    /**
     * Passes the picked operator straight to openRechargeScreen.
     */
    public void ItemClick(OperatorList dsOperator) {
        openRechargeScreen(dsOperator);
    }

    void openRechargeScreen(OperatorList spinnerSelectedItem) {
        // When opened from phone recharge, the pick is returned to the caller with RESULT_OK, and
        // this screen finishes.
        if (fromPhoneRecharge) {
            Intent intent = new Intent();
            intent.putExtra("SelectedOperator", spinnerSelectedItem);
            intent.putExtra("from", from);
            intent.putExtra("fromId", fromId);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            // Otherwise the bill payment screen receives the same three extras, and this screen
            // stays on the back stack.
            Intent in = new Intent(RechargeProviderActivity.this, RechargeBillPaymentActivity.class);
            in.putExtra("SelectedOperator", spinnerSelectedItem);
            in.putExtra("from", from);
            in.putExtra("fromId", fromId);
            // If RechargeBillPaymentActivity is already on top of the task,
            // FLAG_ACTIVITY_SINGLE_TOP reuses it instead of starting a new instance.
            in.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(in);
        }
    }
}
