/*
 * Declares an activity with no members beyond what AppCompatActivity provides.
 */
package com.melvevia.app.skvpay.Paynear.Activity;

import androidx.appcompat.app.AppCompatActivity;

public class PaynearActivationActivity extends AppCompatActivity {
}
