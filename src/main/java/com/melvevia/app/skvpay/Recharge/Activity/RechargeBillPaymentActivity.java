/*
 * Shows the name of the operator passed in as SelectedOperator. A tap starts
 * RechargeProviderActivity for a result, and the shown name is replaced when a new operator comes
 * back.
 */
package com.melvevia.app.skvpay.Recharge.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.melvevia.app.skvpay.Api.Object.OperatorList;
import com.melvevia.app.skvpay.R;

/* shows the operator to pay; the operator field picks another one in RechargeProviderActivity */
public class RechargeBillPaymentActivity extends AppCompatActivity {
    /**
     * onActivityResult checks this request code to recognise the operator pick.
     */
    private static final int INTENT_SELECT_OPERATOR = 4521;

    TextView operator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_bill_payment);
        operator = findViewById(R.id.operator);
        showOperator((OperatorList) getIntent().getSerializableExtra("SelectedOperator"));
        operator.setOnClickListener(v -> {
            Intent in = new Intent(RechargeBillPaymentActivity.this, RechargeProviderActivity.class);
            in.putExtra("fromPhoneRecharge", true);
            // from and fromId are passed on unchanged, and a missing fromId goes on as 0.
            in.putExtra("from", getIntent().getStringExtra("from"));
            in.putExtra("fromId", getIntent().getIntExtra("fromId", 0));
            startActivityForResult(in, INTENT_SELECT_OPERATOR);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, another request or a result without data leaves the current operator
        // shown.
        if (requestCode == INTENT_SELECT_OPERATOR && resultCode == RESULT_OK && data != null) {
            showOperator((OperatorList) data.getSerializableExtra("SelectedOperator"));
        }
    }

    private void showOperator(OperatorList selectedOperator) {
        // A null operator keeps the current text rather than clearing it.
        if (selectedOperator != null) {
            operator.setText(selectedOperator.getName());
        }
    }
}
