/*
 * An empty activity with no layout and no behaviour beyond AppCompatActivity.
 */
package com.melvevia.app.skvpay.Activities;

import androidx.appcompat.app.AppCompatActivity;

public class AchievedTargetActivity extends AppCompatActivity {
}
