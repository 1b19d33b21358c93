/*
 * An activity that adds nothing to AppCompatActivity: no layout, views or handlers.
 */
package com.melvevia.app.skvpay.MicroAtm.Activity;

import androidx.appcompat.app.AppCompatActivity;

public class MicroATMStatusRPActivity extends AppCompatActivity {
}
