/*
 * Day-book totals for one service. Amounts and hit counts come in three states: success, failed
 * and pending.
 */
package com.melvevia.app.skvpay.Api.Object;

/* one service's totals of the day */
public class UserDaybookReport {
    /**
     * commission and selfCommission are separate amounts; neither is derived from the other here.
     */
    double successAmount, failedAmount, pendingAmount, commission, selfCommission;
    /**
     * totalHits is read as sent, not summed from the other three counts.
     */
    int successHits, failedHits, pendingHits, totalHits;

    public double getSuccessAmount() {
        return successAmount;
    }

    public double getFailedAmount() {
        return failedAmount;
    }

    public double getPendingAmount() {
        return pendingAmount;
    }

    public double getCommission() {
        return commission;
    }

    public double getSelfCommission() {
        return selfCommission;
    }

    public int getSuccessHits() {
        return successHits;
    }

    public int getFailedHits() {
        return failedHits;
    }

    public int getPendingHits() {
        return pendingHits;
    }

    public int getTotalHits() {
        return totalHits;
    }
}
