/*
 * One notification. GetNotifications counts those whose isRead is false as unread.
 */
package com.melvevia.app.skvpay.Api.Object;

public class NotificationData {
    String title, message;
    boolean isRead;

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public boolean isRead() {
        return isRead;
    }
}
