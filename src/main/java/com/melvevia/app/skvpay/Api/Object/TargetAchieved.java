/*
 * The target figures read from the server reply; each one stays 0 when omitted.
 */
package com.melvevia.app.skvpay.Api.Object;

public class TargetAchieved {
    double target, targetTillDate, todaySale;

    public double getTarget() {
        return target;
    }

    public double getTargetTillDate() {
        return targetTillDate;
    }

    public double getTodaySale() {
        return todaySale;
    }
}
