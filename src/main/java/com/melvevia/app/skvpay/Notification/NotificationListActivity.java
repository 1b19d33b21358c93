/*
 * Fetches the notifications with the stored session and lists each as text in a plain ListView,
 * with unread ones marked. Only after that does it ask the server to mark them read, and it
 * returns the unread count as the result.
 */
package com.melvevia.app.skvpay.Notification;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.melvevia.app.skvpay.Api.Object.NotificationData;
import com.melvevia.app.skvpay.Api.Request.BasicRequest;
import com.melvevia.app.skvpay.ApiHits.ApiUtilMethods;
import com.melvevia.app.skvpay.Util.AppPreferences;

import java.util.ArrayList;

/* the user's notifications; opening the list marks them read, and the result tells how many */
public class NotificationListActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView listView = new ListView(this);
        setContentView(listView);
        BasicRequest request = ApiUtilMethods.INSTANCE.sessionOf(new AppPreferences(this));
        ApiUtilMethods.INSTANCE.enqueue(this, null, ApiUtilMethods.INSTANCE.api().GetNotifications(request), body -> {
            ArrayList<String> rows = new ArrayList<>();
            int unread = 0;
            for (NotificationData item : body.getNotifications()) {
                // An unread row starts with a bullet and a space. For example, an unread title
                // "Paid" with message "Done" shows as "• Paid", with "Done" on the next line.
                rows.add((item.isRead() ? "" : "\u2022 ") + item.getTitle() + "\n" + item.getMessage());
                unread += item.isRead() ? 0 : 1;
            }
            listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
            // unread changes inside the loop, so a final copy is taken for the lambda below.
            final int count = unread;
            // The result is set only when marking read succeeds; otherwise the caller sees the
            // default RESULT_CANCELED with no count.
            ApiUtilMethods.INSTANCE.enqueue(this, null, ApiUtilMethods.INSTANCE.api().ReadNotifications(request),
                    read -> setResult(RESULT_OK, new Intent().putExtra("Notification_Count", count)), null);
        }, null);
    }
}
