/*
 * A password-change screen. The button first checks both fields through anyEmpty, then posts the
 * stored session body with oldPassword and newPassword added, and closes only on a reply whose
 * statuscode is 1.
 */
package com.melvevia.app.skvpay.Activities;

import android.os.Bundle;
import android.widget.EditText;


import androidx.appcompat.app.AppCompatActivity;

import com.melvevia.app.skvpay.ApiHits.ApiUtilMethods;
import com.melvevia.app.skvpay.R;
import com.melvevia.app.skvpay.Util.AppPreferences;

/* sends the old and the new password; once accepted, finishes with the request code as its result */
public class ChangePasswordActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        EditText oldPasswordEt = findViewById(R.id.oldPasswordEt), newPasswordEt = findViewById(R.id.newPasswordEt);
        findViewById(R.id.changeBtn).setOnClickListener(view -> {
            // anyEmpty stops at the first empty field, so only that field gets the error and the
            // focus.
            if (anyEmpty(oldPasswordEt, newPasswordEt)) {
                return;
            }
            // No loader and no failure callback are passed, so a refusal or a failed call is shown
            // through Error and the screen stays open. The text is sent untrimmed.
            ApiUtilMethods.INSTANCE.enqueue(this, null, ApiUtilMethods.INSTANCE.api().ChangePassword(ApiUtilMethods.INSTANCE.request(new AppPreferences(this), "oldPassword", oldPasswordEt.getText().toString(), "newPassword", newPasswordEt.getText().toString())), body -> {
                // BalancecheckNew passes its own request code as this extra, so that caller gets
                // the code back as the result. Without the extra the result is RESULT_OK.
                setResult(getIntent().getIntExtra("requestCode", RESULT_OK));
                finish();
            }, null);
        });
    }

    /* shows an error on the first empty field */
    public static boolean anyEmpty(EditText... fields) {
        for (EditText field : fields) {
            // Because of the trim, a field holding only spaces counts as empty.
            if (field.getText().toString().trim().isEmpty()) {
                field.setError("This field is required");
                field.requestFocus();
                return true;
            }
        }
        return false;
    }
}
