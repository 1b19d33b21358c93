package com.melvevia.app.skvpay.Shopping.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melvevia.app.skvpay.Api.Object.CartDetail;
import com.melvevia.app.skvpay.Api.Response.CartResponse;
import com.melvevia.app.skvpay.Api.Response.LoginResponse;
import com.melvevia.app.skvpay.ApiHits.ApiUtilMethods;
import com.melvevia.app.skvpay.ApiHits.ApplicationConstant;
import com.melvevia.app.skvpay.R;
import com.melvevia.app.skvpay.Shopping.Adapter.CartListAdapter;
import com.melvevia.app.skvpay.Util.AppPreferences;
import com.melvevia.app.skvpay.Util.CustomLoader;

import java.util.List;

/**
 * The user's cart from the server. CartListAdapter calls back here to change a line's quantity or
 * remove it; each change is made on the server first and shown when it succeeds.
 */
public class CartDetailActivity extends AppCompatActivity {
    RecyclerView recyclerView;
    View noDataView;

    private CustomLoader loader;
    private LoginResponse mLoginDataResponse;
    private String deviceId, deviceSerialNum;
    private List<CartDetail> mCartList;
    private CartListAdapter mCartListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart_detail);

        AppPreferences mAppPreferences = new AppPreferences(this);
        loader = new CustomLoader(this, android.R.style.Theme_Translucent_NoTitleBar);
        mLoginDataResponse = ApiUtilMethods.INSTANCE.loginOf(mAppPreferences);
        deviceId = mAppPreferences.getNonRemovalString(ApplicationConstant.INSTANCE.DeviceIdPref);
        deviceSerialNum = mAppPreferences.getNonRemovalString(ApplicationConstant.INSTANCE.DeviceSerialNumberPref);

        noDataView = findViewById(R.id.noDataView);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        loader.show();
        ApiUtilMethods.INSTANCE.GetCart(this, loader, mLoginDataResponse, deviceId, deviceSerialNum, object -> {
            mCartList = ((CartResponse) object).getCartDetail();
            mCartListAdapter = new CartListAdapter(mCartList, this);
            recyclerView.setAdapter(mCartListAdapter);
            noDataView.setVisibility(mCartList.isEmpty() ? View.VISIBLE : View.GONE);
        });
    }

    /* sets the line's quantity on the server; on success the line is bound again, so its quantity
       and its minus control follow */
    public void changeQuantity(int newQuantity, int cartId, int position, TextView clickedView, TextView quantityView) {
        loader.show();
        ApiUtilMethods.INSTANCE.ChangeCartQuantity(this, loader, mLoginDataResponse, deviceId, deviceSerialNum, cartId, newQuantity, object -> {
            mCartList.get(position).setQuantity(newQuantity);
            mCartListAdapter.notifyItemChanged(position);
        });
    }

    /* drops the line on the server; on success it leaves the list and every row is bound again,
       so each row's callbacks carry its new position */
    public void remove(int cartId, int position) {
        loader.show();
        ApiUtilMethods.INSTANCE.RemoveCartItem(this, loader, mLoginDataResponse, deviceId, deviceSerialNum, cartId, object -> {
            mCartList.remove(position);
            mCartListAdapter.notifyDataSetChanged();
            noDataView.setVisibility(mCartList.isEmpty() ? View.VISIBLE : View.GONE);
        });
    }
}
