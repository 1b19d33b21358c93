/*
 * Reads the session and device identifiers once and reuses them for every request. On start it
 * loads the category products into the list. The categories button fetches the shop menu anew on
 * each tap and hands the response to AllCategoryActivity as the Data extra, while the cart button
 * opens CartDetailActivity without a request.
 */
package com.melvevia.app.skvpay.Shopping.Activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melvevia.app.skvpay.Api.Response.CategoryProductResponse;
import com.melvevia.app.skvpay.Api.Response.LoginResponse;
import com.melvevia.app.skvpay.Api.Response.ShoppingMenuResponse;
import com.melvevia.app.skvpay.ApiHits.ApiUtilMethods;
import com.melvevia.app.skvpay.ApiHits.ApplicationConstant;
import com.melvevia.app.skvpay.R;
import com.melvevia.app.skvpay.Shopping.Adapter.CategoryProductListAdapter;
import com.melvevia.app.skvpay.Util.AppPreferences;
import com.melvevia.app.skvpay.Util.CustomLoader;

/**
 * The shop home: the user's category sections from the server, a "Categories" control that loads
 * the shop menu and opens the category screen with it, and a control that opens the cart.
 */
public class ShopDashboardActivity extends AppCompatActivity {
    RecyclerView recyclerView;

    private CustomLoader loader;
    private LoginResponse mLoginDataResponse;
    private String deviceId, deviceSerialNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_dashboard);

        AppPreferences mAppPreferences = new AppPreferences(this);
        loader = new CustomLoader(this, android.R.style.Theme_Translucent_NoTitleBar);
        mLoginDataResponse = ApiUtilMethods.INSTANCE.loginOf(mAppPreferences);
        deviceId = mAppPreferences.getNonRemovalString(ApplicationConstant.INSTANCE.DeviceIdPref);
        deviceSerialNum = mAppPreferences.getNonRemovalString(ApplicationConstant.INSTANCE.DeviceSerialNumberPref);

        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.categoriesBtn).setOnClickListener(view -> {
            loader.show();
            // ShoppingMenuResponse travels as an intent extra, so it must be Serializable or
            // Parcelable. With FLAG_ACTIVITY_SINGLE_TOP, a target already at the top of the task
            // gets the intent instead of a new instance.
            ApiUtilMethods.INSTANCE.GetShoppingMenu(this, loader, mLoginDataResponse, deviceId, deviceSerialNum, object ->
                    startActivity(new Intent(this, AllCategoryActivity.class)
                            .putExtra("Data", (ShoppingMenuResponse) object)
                            .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)));
        });
        // The cart screen fetches its own data in onCreate, so nothing is requested here.
        findViewById(R.id.cartBtn).setOnClickListener(view ->
                startActivity(new Intent(this, CartDetailActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)));

        // Until this request succeeds the list has no adapter, so it shows nothing.
        loader.show();
        ApiUtilMethods.INSTANCE.GetCategoryProducts(this, loader, mLoginDataResponse, deviceId, deviceSerialNum, object ->
                recyclerView.setAdapter(new CategoryProductListAdapter(((CategoryProductResponse) object).getCategoryProducts(), this)));
    }
}
