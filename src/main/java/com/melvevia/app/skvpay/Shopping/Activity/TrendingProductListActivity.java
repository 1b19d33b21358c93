/*
 * Declares a screen that adds nothing to AppCompatActivity's own behaviour.
 */
package com.melvevia.app.skvpay.Shopping.Activity;

import androidx.appcompat.app.AppCompatActivity;

public class TrendingProductListActivity extends AppCompatActivity {
}
