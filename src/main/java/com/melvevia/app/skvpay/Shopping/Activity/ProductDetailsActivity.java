/*
 * Reads the session and device identifiers once, then loads product variants through
 * GetProductDetail; each success replaces the name, the formatted price and the filter list. The
 * filter adapter gets this activity as its ClickView, so a tapped FilterOption calls onClick,
 * which reloads with that option's detail id while productId stays as received.
 */
package com.melvevia.app.skvpay.Shopping.Activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melvevia.app.skvpay.Api.Object.FilterOption;
import com.melvevia.app.skvpay.Api.Response.LoginResponse;
import com.melvevia.app.skvpay.Api.Response.ProductDetailResponse;
import com.melvevia.app.skvpay.ApiHits.ApiUtilMethods;
import com.melvevia.app.skvpay.ApiHits.ApplicationConstant;
import com.melvevia.app.skvpay.R;
import com.melvevia.app.skvpay.Shopping.Adapter.DescriptionFilterAdapter;
import com.melvevia.app.skvpay.Shopping.Interfaces.ClickView;
import com.melvevia.app.skvpay.Util.AppPreferences;
import com.melvevia.app.skvpay.Util.CustomLoader;
import com.melvevia.app.skvpay.Util.Utility;

/**
 * A product variant ("ProductId", "ProductDetailId") from the server: its name, price and filters.
 * A tap on a filter option loads the variant that option names.
 */
public class ProductDetailsActivity extends AppCompatActivity implements ClickView {
    TextView name, price;
    RecyclerView filterRecyclerView;

    private CustomLoader loader;
    private LoginResponse mLoginDataResponse;
    private String deviceId, deviceSerialNum;
    /**
     * Set once from the intent and sent with every variant request; only the detail id changes
     * between loads.
     */
    private int productId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_details);

        AppPreferences mAppPreferences = new AppPreferences(this);
        loader = new CustomLoader(this, android.R.style.Theme_Translucent_NoTitleBar);
        mLoginDataResponse = ApiUtilMethods.INSTANCE.loginOf(mAppPreferences);
        deviceId = mAppPreferences.getNonRemovalString(ApplicationConstant.INSTANCE.DeviceIdPref);
        deviceSerialNum = mAppPreferences.getNonRemovalString(ApplicationConstant.INSTANCE.DeviceSerialNumberPref);

        name = findViewById(R.id.name);
        price = findViewById(R.id.price);
        filterRecyclerView = findViewById(R.id.filterRecyclerView);
        filterRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Both extras fall back to 0 when missing. productId must be stored before the first load
        // reads it.
        productId = getIntent().getIntExtra("ProductId", 0);
        getProductDetail(getIntent().getIntExtra("ProductDetailId", 0));
    }

    /* loads a variant of the product and shows its name, price and filters */
    private void getProductDetail(int productDetailId) {
        loader.show();
        ApiUtilMethods.INSTANCE.GetProductDetail(this, loader, mLoginDataResponse, deviceId, deviceSerialNum, productId, productDetailId, object -> {
            ProductDetailResponse response = (ProductDetailResponse) object;
            // Concatenation with an empty string shows a null name as the text "null".
            name.setText("" + response.getProductDetail().getProductName());
            price.setText(Utility.INSTANCE.formatedAmountWithRupees("" + response.getProductDetail().getSellingPrice()));
            // A new adapter on each load makes the filter list follow the variant just loaded,
            // with this activity passed as both the context and the click target.
            filterRecyclerView.setAdapter(new DescriptionFilterAdapter(response.getFilterDetail(), this, this));
        });
    }

    /* a filter option: show the variant it names */
    @Override
    public void onClick(Object object) {
        // The clicked object must be a FilterOption, or the cast throws.
        getProductDetail(((FilterOption) object).getProductDetailID());
    }
}
