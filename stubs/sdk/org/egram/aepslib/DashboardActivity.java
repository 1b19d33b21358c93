/*
 * Stand-in for the AEPS device SDK's start screen (org.egram.aepslib), which no registry serves:
 * a plain screen so that the dashboard's AEPS path runs. The real SDK returns TransactionType and
 * Response (a JSON array of receipts) on RESULT_OK, or StatusCode and Message.
 */
package org.egram.aepslib;

import androidx.appcompat.app.AppCompatActivity;

public class DashboardActivity extends AppCompatActivity {
}
