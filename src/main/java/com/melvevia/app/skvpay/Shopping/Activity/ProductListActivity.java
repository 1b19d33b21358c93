/*
 * Declares an activity with no members beyond what AppCompatActivity provides.
 */
package com.melvevia.app.skvpay.Shopping.Activity;

import androidx.appcompat.app.AppCompatActivity;

public class ProductListActivity extends AppCompatActivity {
}
