/*
 * Shows the user's details and a switch for the spoken balance. The switch is the inverse of
 * voiceEnablePref, both when it is read and when it is written. The detail text is filled once
 * getUserDetail replies, after that call has merged the fresh details into the stored login.
 */
package com.melvevia.app.skvpay.Activities;

import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.melvevia.app.skvpay.Api.Object.LoginData;
import com.melvevia.app.skvpay.Api.Response.LoginResponse;
import com.melvevia.app.skvpay.ApiHits.ApiUtilMethods;
import com.melvevia.app.skvpay.ApiHits.ApplicationConstant;
import com.melvevia.app.skvpay.R;
import com.melvevia.app.skvpay.Util.AppPreferences;

/* the user's details and the voice switch; back returns RESULT_OK */
public class UserProfileActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_profile);
        AppPreferences mAppPreferences = new AppPreferences(this);
        // Set up front, so every way of leaving the screen reports RESULT_OK.
        setResult(RESULT_OK);
        CompoundButton voiceSwitch = findViewById(R.id.voiceSwitch);
        /* voiceEnablePref true means the balance is not spoken */
        voiceSwitch.setChecked(!mAppPreferences.getBoolean(ApplicationConstant.INSTANCE.voiceEnablePref));
        // Switching on stores false and switching off stores true.
        voiceSwitch.setOnCheckedChangeListener((button, isChecked) -> mAppPreferences.set(ApplicationConstant.INSTANCE.voiceEnablePref, !isChecked));
        LoginResponse login = ApiUtilMethods.INSTANCE.loginOf(mAppPreferences);
        // Uses the device id and serial that Login saved in the non-removable store. Because a
        // callback is given, a refusal is shown through Error.
        ApiUtilMethods.INSTANCE.getUserDetail(this, null, login, mAppPreferences.getNonRemovalString(ApplicationConstant.INSTANCE.DeviceIdPref),
                mAppPreferences.getNonRemovalString(ApplicationConstant.INSTANCE.DeviceSerialNumberPref), mAppPreferences, object -> {
                    // Any null field prints as the text "null" in the detail view.
                    LoginData data = ((LoginResponse) object).getData();
                    ((TextView) findViewById(R.id.detailTv)).setText(data.getName() + "\n" + data.getRoleName() + "\n" + data.getMobileNo() + "\n" + data.getEmailID()
                            + "\nOutlet " + data.getOutletID() + "\n" + data.getState());
                });
    }
}
