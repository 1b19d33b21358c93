/*
 * Declares an activity with no members beyond what AppCompatActivity provides.
 */
package com.melvevia.app.skvpay.Dashboard.Activity;

import androidx.appcompat.app.AppCompatActivity;

public class AEPSRecriptActivity extends AppCompatActivity {
}
