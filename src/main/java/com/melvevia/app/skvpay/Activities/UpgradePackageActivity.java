/*
 * Lists the packages and upgrades to one on tap. onCreate fetches GetPackages with the session
 * body and shows the names in a plain ListView. A tap passes that package's id to upgrade, which
 * closes with RESULT_OK once the server accepts.
 */
package com.melvevia.app.skvpay.Activities;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.melvevia.app.skvpay.Api.Object.AreaMaster;
import com.melvevia.app.skvpay.ApiHits.ApiUtilMethods;
import com.melvevia.app.skvpay.Util.AppPreferences;
import com.melvevia.app.skvpay.Util.CustomLoader;

import java.util.ArrayList;

/* lists the packages the server offers the user; a tap upgrades to it and returns RESULT_OK */
public class UpgradePackageActivity extends AppCompatActivity {

    /**
     * These are fields because upgrade runs later from the item listener and needs both the store
     * and the loader.
     */
    private AppPreferences mAppPreferences;
    private CustomLoader loader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ListView listView = new ListView(this);
        setContentView(listView);
        mAppPreferences = new AppPreferences(this);
        loader = new CustomLoader(this, android.R.style.Theme_Translucent_NoTitleBar);
        // enqueue dismisses the loader when the call ends, whether it succeeds or fails.
        loader.show();
        ApiUtilMethods.INSTANCE.enqueue(this, loader, ApiUtilMethods.INSTANCE.api().GetPackages(ApiUtilMethods.INSTANCE.sessionOf(mAppPreferences)), body -> {
            ArrayList<String> names = new ArrayList<>();
            // Names are added in reply order, so list position i matches
            // body.getPackages().get(i), which the click listener depends on.
            for (AreaMaster item : body.getPackages()) {
                names.add(item.getName());
            }
            listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
            listView.setOnItemClickListener((parent, view, position, id) -> upgrade(body.getPackages().get(position).getId()));
        }, null);
    }

    /* asks the server for the package; the dashboard then reloads its services */
    void upgrade(int packageId) {
        // Shown again because the first reply already dismissed it.
        loader.show();
        // The id is sent as a string field, so package 12 goes as "12". A refusal is shown through
        // Error and the screen stays open.
        ApiUtilMethods.INSTANCE.enqueue(this, loader, ApiUtilMethods.INSTANCE.api().UpgradePackage(ApiUtilMethods.INSTANCE.request(mAppPreferences, "packageID", "" + packageId)), body -> {
            setResult(RESULT_OK);
            finish();
        }, null);
    }
}
