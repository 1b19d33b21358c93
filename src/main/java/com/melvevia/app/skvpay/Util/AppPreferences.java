/*
 * Wraps two private SharedPreferences files behind typed getters and setters, one set for each
 * file. Missing keys read as "", 0 or false, and every setter commits its own edit with apply, so
 * writes reach memory at once and disk in the background.
 */
package com.melvevia.app.skvpay.Util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Two stores: the removable one is cleared at logout, the non-removal one (device ids, lists)
 * survives it.
 */
public class AppPreferences {

    /**
     * Backing store for getString, getInt, getBoolean and the set overloads; clear() empties it.
     */
    private final SharedPreferences mPreferences;
    /**
     * Backing store for the NonRemoval methods; clear() leaves it untouched.
     */
    private final SharedPreferences mNonRemovalPreferences;

    public AppPreferences(Context context) {
        mPreferences = context.getSharedPreferences("skvpay_pref", Context.MODE_PRIVATE);
        mNonRemovalPreferences = context.getSharedPreferences("skvpay_non_removal_pref", Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        // A missing key and a stored empty string both return "", so callers cannot tell them
        // apart.
        return mPreferences.getString(key, "");
    }

    public int getInt(String key) {
        // Returns 0 both when the key is missing and when 0 was stored.
        return mPreferences.getInt(key, 0);
    }

    public boolean getBoolean(String key) {
        return mPreferences.getBoolean(key, false);
    }

    public void set(String key, String value) {
        // Each call opens and applies its own edit, so several set calls are separate writes
        // rather than one atomic change.
        mPreferences.edit().putString(key, value).apply();
    }

    public void set(String key, int value) {
        mPreferences.edit().putInt(key, value).apply();
    }

    public void set(String key, boolean value) {
        mPreferences.edit().putBoolean(key, value).apply();
    }

    public String getNonRemovalString(String key) {
        return mNonRemovalPreferences.getString(key, "");
    }

    public boolean getNonRemovalBoolean(String key) {
        return mNonRemovalPreferences.getBoolean(key, false);
    }

    public void setNonRemoval(String key, String value) {
        mNonRemovalPreferences.edit().putString(key, value).apply();
    }

    public void setNonRemoval(String key, boolean value) {
        mNonRemovalPreferences.edit().putBoolean(key, value).apply();
    }

    /* logout: only the removable store is cleared */
    public void clear() {
        // Removes every key of the removable store in one applied edit; getters then return their
        // defaults.
        mPreferences.edit().clear().apply();
    }
}
