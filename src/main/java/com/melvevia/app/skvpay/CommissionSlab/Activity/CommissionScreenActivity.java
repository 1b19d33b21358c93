/*
 * Declares an activity with no members beyond what AppCompatActivity provides.
 */
package com.melvevia.app.skvpay.CommissionSlab.Activity;

import androidx.appcompat.app.AppCompatActivity;

public class CommissionScreenActivity extends AppCompatActivity {
}
