/*
 * Registers itself as a LocationListener on the best enabled provider, shows the loader, and on
 * the first fix stops listening, hides the loader and passes latitude and longitude to the stored
 * callback. startLocationUpdates starts the flow; when it leaves for the permission prompt or the
 * settings screen, the activity must forward onActivityResult to resume after settings and call
 * startLocationUpdates again after a permission grant. onPause ends any wait.
 */
package com.melvevia.app.skvpay.Util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;

/**
 * Takes one location fix from the device for a service that needs it. Asks for the permission
 * when it is missing and opens the location settings when location is off; the screen's
 * onActivityResult resumes from there.
 */
public class GetLocation implements LocationListener {

    /**
     * One request code serves both the permission request and the settings screen, so the
     * activity's handlers see the same value for both.
     */
    public static final int REQUEST_LOCATION = 1001;

    private final Activity mContext;
    private final CustomLoader mLoader;
    private final LocationManager mLocationManager;
    private LocationCallBack mCallBack;
    /**
     * True only between registering and the first fix or onPause; fixes arriving outside that
     * window are ignored.
     */
    private boolean isWaiting;

    public interface LocationCallBack {
        void onLocation(double lat, double lng);
    }

    public GetLocation(Activity context, CustomLoader loader) {
        mContext = context;
        mLoader = loader;
        mLocationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /* waits for one fix and hands it to the callback */
    @SuppressLint("MissingPermission")
    public void startLocationUpdates(LocationCallBack callBack) {
        // Stored before any early return so onActivityResult can resume with the same callback.
        mCallBack = callBack;
        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(mContext, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_LOCATION);
            return;
        }
        // With enabledOnly true, null means no provider is switched on, which sends the user to
        // the location settings.
        String provider = mLocationManager.getBestProvider(new Criteria(), true);
        if (provider == null) {
            mContext.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), REQUEST_LOCATION);
            return;
        }
        mLoader.show();
        isWaiting = true;
        // Zero minimum time and distance ask for fixes as often as the provider gives them; only
        // the first is used. Without a Looper argument, callbacks arrive on the calling thread's
        // looper.
        mLocationManager.requestLocationUpdates(provider, 0, 0, this);
    }

    @Override
    public void onLocationChanged(Location location) {
        if (!isWaiting) {
            return;
        }
        // Unregistering and hiding the loader before the callback means no second fix is delivered
        // while the callback runs.
        onPause();
        mCallBack.onLocation(location.getLatitude(), location.getLongitude());
    }

    /* back from the location settings: go on when location is now on */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The settings screen's result code is not relied on; checking for an enabled provider
        // decides. A null callback means updates were never requested, so nothing resumes.
        if (requestCode == REQUEST_LOCATION && mCallBack != null && mLocationManager.getBestProvider(new Criteria(), true) != null) {
            startLocationUpdates(mCallBack);
        }
    }

    /**
     * Ends a wait: clears the flag, unregisters the listener and hides the loader if it is
     * showing; also the step that runs after every fix.
     */
    public void onPause() {
        isWaiting = false;
        mLocationManager.removeUpdates(this);
        if (mLoader.isShowing()) {
            mLoader.dismiss();
        }
    }

    /**
     * These three callbacks are required by LocationListener and need no action here.
     */
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
