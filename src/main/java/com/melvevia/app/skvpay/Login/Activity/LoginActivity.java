/*
 * Skips to the dashboard when a stored login exists. Otherwise it shows the sign-in form, sends
 * the user id, password, ANDROID_ID and Build.SERIAL through ApiUtilMethods.Login, and opens the
 * dashboard from the success callback.
 */
package com.melvevia.app.skvpay.Login.Activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.melvevia.app.skvpay.Activities.ChangePasswordActivity;
import com.melvevia.app.skvpay.ApiHits.ApiUtilMethods;
import com.melvevia.app.skvpay.ApiHits.ApplicationConstant;
import com.melvevia.app.skvpay.Dashboard.Activity.HomeDashActivity;
import com.melvevia.app.skvpay.R;
import com.melvevia.app.skvpay.Util.AppPreferences;
import com.melvevia.app.skvpay.Util.CustomLoader;

/* the launcher: signs the user in and opens the dashboard; a signed-in user goes straight on */
public class LoginActivity extends AppCompatActivity {

    private AppPreferences mAppPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAppPreferences = new AppPreferences(this);
        // Any non-empty value under LoginPref counts as signed in, and returning early keeps the
        // login layout from being inflated for an activity that is already finishing.
        if (!mAppPreferences.getString(ApplicationConstant.INSTANCE.LoginPref).isEmpty()) {
            openDashboard(false);
            return;
        }
        setContentView(R.layout.activity_login);
        EditText userIdEt = findViewById(R.id.userIdEt), passwordEt = findViewById(R.id.passwordEt);
        CustomLoader loader = new CustomLoader(this, android.R.style.Theme_Translucent_NoTitleBar);
        findViewById(R.id.signInBtn).setOnClickListener(view -> {
            // A request is sent only when anyEmpty reports false for the two fields.
            if (!ChangePasswordActivity.anyEmpty(userIdEt, passwordEt)) {
                loader.show();
                // The user id is trimmed, but the password is sent as typed. Concatenating with an
                // empty string turns a null ANDROID_ID into the text "null".
                ApiUtilMethods.INSTANCE.Login(this, loader, userIdEt.getText().toString().trim(), passwordEt.getText().toString(),
                        "" + Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID), Build.SERIAL, mAppPreferences, object -> openDashboard(true));
            }
        });
    }

    void openDashboard(boolean fromLogin) {
        // FROM_LOGIN is true only after a fresh sign-in. finish() closes this screen, so Back from
        // the dashboard does not return here.
        startActivity(new Intent(this, HomeDashActivity.class).putExtra("FROM_LOGIN", fromLogin));
        finish();
    }
}
