/*
 * Several dashboard calls read this type, and each one uses only the field it needs. NewsApi reads
 * newsContent and GetNotifications reads notifications. Any field a reply omits stays null, so the
 * fields a call does not use are usually null.
 */
package com.melvevia.app.skvpay.Api.Response;

import com.melvevia.app.skvpay.Api.Object.Banners;
import com.melvevia.app.skvpay.Api.Object.CompanyProfile;
import com.melvevia.app.skvpay.Api.Object.NewsContent;
import com.melvevia.app.skvpay.Api.Object.NotificationData;
import com.melvevia.app.skvpay.Api.Object.TargetAchieved;
import com.melvevia.app.skvpay.Api.Object.UserDaybookReport;

import java.util.ArrayList;
import java.util.List;

/* the reply of the dashboard's lists: news, banners, day book, targets, company profile, notifications */
public class AppUserListResponse extends BasicResponse {
    NewsContent newsContent;
    String appLogoUrl;
    ArrayList<Banners> banners;
    /**
     * The JSON key must match this spelling exactly, because Gson maps fields by name.
     */
    List<TargetAchieved> targetAchieveds;
    List<UserDaybookReport> userDaybookReport;
    CompanyProfile companyProfile;
    List<NotificationData> notifications;

    public NewsContent getNewsContent() {
        return newsContent;
    }

    public String getAppLogoUrl() {
        return appLogoUrl;
    }

    public ArrayList<Banners> getBanners() {
        return banners;
    }

    public List<TargetAchieved> getTargetAchieveds() {
        return targetAchieveds;
    }

    public List<UserDaybookReport> getUserDaybookReport() {
        return userDaybookReport;
    }

    public CompanyProfile getCompanyProfile() {
        return companyProfile;
    }

    public List<NotificationData> getNotifications() {
        return notifications;
    }
}
