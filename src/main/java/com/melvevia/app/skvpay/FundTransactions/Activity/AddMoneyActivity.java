/*
 * An activity that adds nothing to AppCompatActivity: no layout, views or handlers.
 */
package com.melvevia.app.skvpay.FundTransactions.Activity;

import androidx.appcompat.app.AppCompatActivity;

public class AddMoneyActivity extends AppCompatActivity {
}
