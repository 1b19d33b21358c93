/*
 * Declares an activity with no members beyond what AppCompatActivity provides.
 */
package com.melvevia.app.skvpay.PSA.Activity;

import androidx.appcompat.app.AppCompatActivity;

public class PanApplicationActivity extends AppCompatActivity {
}
