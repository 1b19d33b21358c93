/*
 * Wallet amounts as Gson fills them. Each is-flag says whether a wallet applies to the user, and
 * the matching double holds its amount. osBalance has no flag. Getter names follow the field
 * spelling, so getIdBalnace reads idBalnace. Gson maps the fields by name, so renaming one changes
 * which JSON key it reads.
 */
package com.melvevia.app.skvpay.Api.Object;

/* each wallet's amount and whether the user has it */
public class BalanceData {
    /**
     * A QR mapping flag; no amount is paired with it.
     */
    boolean isQRMappedToUser;
    boolean isBalance, isUBalance, isBBalance, isCBalance, isIDBalance, isAEPSBalance, isPacakgeBalance;
    /**
     * Any amount missing from the reply stays 0.0, which looks the same as an empty wallet.
     */
    double balance, uBalance, bBalance, cBalance, idBalnace, aepsBalnace, packageBalnace, osBalance;

    public boolean isQRMappedToUser() {
        return isQRMappedToUser;
    }

    public boolean getIsBalance() {
        return isBalance;
    }

    public double getBalance() {
        return balance;
    }

    public boolean getIsUBalance() {
        return isUBalance;
    }

    public double getuBalance() {
        return uBalance;
    }

    public boolean getIsBBalance() {
        return isBBalance;
    }

    public double getbBalance() {
        return bBalance;
    }

    public boolean getIsCBalance() {
        return isCBalance;
    }

    public double getcBalance() {
        return cBalance;
    }

    public boolean getIsIDBalance() {
        return isIDBalance;
    }

    public double getIdBalnace() {
        return idBalnace;
    }

    public boolean getIsAEPSBalance() {
        return isAEPSBalance;
    }

    public double getAepsBalnace() {
        return aepsBalnace;
    }

    public boolean getIsPacakgeBalance() {
        return isPacakgeBalance;
    }

    public double getPackageBalnace() {
        return packageBalnace;
    }

    public double getOsBalance() {
        return osBalance;
    }
}
