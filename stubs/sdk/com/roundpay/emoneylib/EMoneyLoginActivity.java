/*
 * Stand-in for the EMoney AEPS / micro-ATM device SDK's login screen (com.roundpay.emoneylib),
 * which no registry serves: a plain screen so that the dashboard's AEPS and micro-ATM paths run.
 * The real SDK returns TRANS_STATUS, TYPE, MESSAGE and the transaction details, or ERROR_CODE and
 * ERROR_MSG.
 */
package com.roundpay.emoneylib;

import androidx.appcompat.app.AppCompatActivity;

public class EMoneyLoginActivity extends AppCompatActivity {
}
