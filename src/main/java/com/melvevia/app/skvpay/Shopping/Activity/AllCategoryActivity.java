/*
 * Shows a two-pane category browser built from a ShoppingMenuResponse passed in the intent under
 * "Data": one list of top-level menus and one list of the selected menu's MenuLevel1 entries. The
 * activity is the ClickView callback for both adapters. Picking a ShoppingMenu swaps the second
 * list's adapter in place. Picking a MenuLevel1 or MenuLevel2 opens ProductListActivity with that
 * item attached. Nothing is fetched here, and the second list starts on the first top-level menu.
 */
package com.melvevia.app.skvpay.Shopping.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.melvevia.app.skvpay.Api.Object.MenuLevel1;
import com.melvevia.app.skvpay.Api.Object.MenuLevel2;
import com.melvevia.app.skvpay.Api.Object.ShoppingMenu;
import com.melvevia.app.skvpay.Api.Response.LoginResponse;
import com.melvevia.app.skvpay.Api.Response.ShoppingMenuResponse;
import com.melvevia.app.skvpay.ApiHits.ApplicationConstant;
import com.melvevia.app.skvpay.R;
import com.melvevia.app.skvpay.Shopping.Adapter.AllCategoryAdapter;
import com.melvevia.app.skvpay.Shopping.Adapter.ShoppingMenuAdapter;
import com.melvevia.app.skvpay.Shopping.Interfaces.ClickView;
import com.melvevia.app.skvpay.Util.AppPreferences;
import com.melvevia.app.skvpay.Util.CustomLoader;

import java.util.ArrayList;

public class AllCategoryActivity extends AppCompatActivity implements ClickView {
    RecyclerView catRecyclerView, subCatRecyclerView;
    View noDataView, noNetworkView, retryBtn;
    TextView errorMsg;

    private AppPreferences mAppPreferences;
    private CustomLoader loader;
    private LoginResponse mLoginDataResponse;
    private String deviceId, deviceSerialNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_category);

        mAppPreferences = new AppPreferences(AllCategoryActivity.this);
        loader = new CustomLoader(this, android.R.style.Theme_Translucent_NoTitleBar);
        // Login data is kept in preferences as JSON under LoginPref and turned back into a
        // LoginResponse with Gson.
        mLoginDataResponse = new Gson().fromJson(mAppPreferences.getString(ApplicationConstant.INSTANCE.LoginPref), LoginResponse.class);
        deviceId = mAppPreferences.getNonRemovalString(ApplicationConstant.INSTANCE.DeviceIdPref);
        deviceSerialNum = mAppPreferences.getNonRemovalString(ApplicationConstant.INSTANCE.DeviceSerialNumberPref);

        /*  Init Toolbar  */
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        toolbar.setTitle("Categories");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_icon);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());

        noDataView = findViewById(R.id.noDataView);
        noNetworkView = findViewById(R.id.noNetworkView);
        retryBtn = findViewById(R.id.retryBtn);
        errorMsg = findViewById(R.id.errorMsg);
        // The text is fixed because noDataView is only shown when a menu has no first-level
        // entries.
        errorMsg.setText("Categories not found.");
        catRecyclerView = findViewById(R.id.catRecyclerView);
        catRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        subCatRecyclerView = findViewById(R.id.subCatRecyclerView);
        subCatRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The extra must have been put as a Serializable ShoppingMenuResponse. Any other type
        // makes this cast throw.
        ShoppingMenuResponse shoppingMenuResponse = (ShoppingMenuResponse) getIntent().getSerializableExtra("Data");
        // When the extra is missing or holds no menus, neither list gets an adapter, and
        // noDataView keeps its visibility from the layout.
        if (shoppingMenuResponse != null && shoppingMenuResponse.getGetShoppingMenu() != null && shoppingMenuResponse.getGetShoppingMenu().size() > 0) {
            catRecyclerView.setAdapter(new ShoppingMenuAdapter(shoppingMenuResponse.getGetShoppingMenu(), this, this));
            // The second list opens on index 0, so it matches the first row of the top-level list.
            if (shoppingMenuResponse.getGetShoppingMenu().get(0).getMenuLevel1() != null && shoppingMenuResponse.getGetShoppingMenu().get(0).getMenuLevel1().size() > 0) {
                noDataView.setVisibility(View.GONE);
                subCatRecyclerView.setAdapter(new AllCategoryAdapter(shoppingMenuResponse.getGetShoppingMenu().get(0).getMenuLevel1(), this, this));
            } else {
                noDataView.setVisibility(View.VISIBLE);
                // An empty adapter is still attached, so the list is drawn with no rows and
                // noDataView explains the blank area.
                subCatRecyclerView.setAdapter(new AllCategoryAdapter(new ArrayList<MenuLevel1>(), this, this));
            }
        }
    }

    @Override
    public void onClick(Object object) {
        // Checks run from the deepest level up. Each item type goes to its own extra key, so
        // ProductListActivity can tell which level was chosen.
        if (object instanceof MenuLevel1) {
            // FLAG_ACTIVITY_SINGLE_TOP reuses a ProductListActivity already at the top of the task
            // instead of stacking a second one.
            startActivity(new Intent(this, ProductListActivity.class).putExtra("DataMenuLevel1", (MenuLevel1) object).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
        } else if (object instanceof MenuLevel2) {
            startActivity(new Intent(this, ProductListActivity.class).putExtra("DataMenuLevel2", (MenuLevel2) object).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
        } else if (object instanceof ShoppingMenu) {
            ShoppingMenu sm = (ShoppingMenu) object;
            // A fresh adapter replaces the previous menu's entries on every tap, even when the
            // same menu is tapped again.
            if (sm != null && sm.getMenuLevel1() != null && sm.getMenuLevel1().size() > 0) {
                noDataView.setVisibility(View.GONE);
                subCatRecyclerView.setAdapter(new AllCategoryAdapter(sm.getMenuLevel1(), this, this));
            } else {
                noDataView.setVisibility(View.VISIBLE);
                // Without this empty adapter, the previous menu's entries would stay on screen
                // under noDataView.
                subCatRecyclerView.setAdapter(new AllCategoryAdapter(new ArrayList<MenuLevel1>(), this, this));
            }
        }
    }
}
