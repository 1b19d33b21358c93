/*
 * An immutable wallet entry, a name and an amount. It is Serializable, so it can be put in an
 * Intent extra.
 */
package com.melvevia.app.skvpay.Api.Object;

import java.io.Serializable;

/* one wallet: its name and amount */
public class BalanceType implements Serializable {
    private final String name;
    private final double amount;

    public BalanceType(String name, double amount) {
        this.name = name;
        this.amount = amount;
    }

    public String getName() {
        return name;
    }

    public double getAmount() {
        return amount;
    }
}
