/*
 * An empty screen that sets no layout and adds nothing to AppCompatActivity.
 */
package com.melvevia.app.skvpay.AEPS.Activity;

import androidx.appcompat.app.AppCompatActivity;

public class AEPSDashboardActivity extends AppCompatActivity {
}
