/*
 * A single-instance enum holding helpers that format amounts as text and check whether a package
 * is installed.
 */
package com.melvevia.app.skvpay.Util;

import android.content.pm.PackageManager;

import java.util.Locale;

public enum Utility {
    INSTANCE;

    /* the amount with two decimals; a value that is no number is shown as it is */
    public String formatedAmountWithOutRupees(String amount) {
        try {
            // Example: " 12.5 " becomes "12.50"; "abc" comes back as "abc", and null comes back as
            // null because the NullPointerException is caught.
            return String.format(Locale.US, "%.2f", Double.parseDouble(amount.trim()));
        } catch (NumberFormatException | NullPointerException e) {
            return amount;
        }
    }

    public String formatedAmountWithRupees(String amount) {
        // Prefixes the rupee sign and a space, so "12.5" gives "₹ 12.50".
        return "\u20B9 " + formatedAmountWithOutRupees(amount);
    }

    public boolean isPackageInstalled(String packageName, PackageManager packageManager) {
        try {
            // NameNotFoundException is the only outcome treated as not installed; with flags 0 no
            // extra package details are requested.
            packageManager.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
