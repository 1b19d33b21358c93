/*
 * Declares an activity with no members beyond what AppCompatActivity provides.
 */
package com.melvevia.app.skvpay.Reports.Activity;

import androidx.appcompat.app.AppCompatActivity;

public class DthSubscriptionReportActivity extends AppCompatActivity {
}
