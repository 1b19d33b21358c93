/*
 * Declares an activity that inherits all its behaviour from AppCompatActivity unchanged.
 */
package com.melvevia.app.skvpay.AppUser.Activity;

import androidx.appcompat.app.AppCompatActivity;

public class AccountStatementReportActivity extends AppCompatActivity {
}
