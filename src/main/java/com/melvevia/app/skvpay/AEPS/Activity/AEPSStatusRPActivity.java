/*
 * An empty activity that sets no layout and adds no code of its own.
 */
package com.melvevia.app.skvpay.AEPS.Activity;

import androidx.appcompat.app.AppCompatActivity;

public class AEPSStatusRPActivity extends AppCompatActivity {
}
