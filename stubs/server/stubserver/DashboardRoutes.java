package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/* the dashboard's display and account calls, each answered for the session's user */
class DashboardRoutes {

    DashboardRoutes(StubServer s) {
        s.route("GetPopupAfterLogin", (req, user) -> StubServer.ok(first(s.rows("popups", "roleID", role(user)), "message")));
        s.route("GetBalance", (req, user) -> {
            JsonObject row = s.rows("balances", "userID", id(user)).get(0).getAsJsonObject();
            JsonObject reply = StubServer.ok("");
            reply.add("balanceData", row);
            for (String key : new String[]{"isBulkQRGeneration", "isPasswordExpired", "pendingEKYCSteps"}) {
                reply.add(key, row.get(key));
            }
            return reply;
        });
        s.route("GetAppNews", (req, user) -> {
            JsonObject reply = StubServer.ok(""), news = new JsonObject();
            news.addProperty("newsDetail", first(s.rows("news", "roleID", role(user)), "newsDetail"));
            reply.add("newsContent", news);
            return reply;
        });
        s.route("GetAppBanner", (req, user) -> {
            JsonObject reply = list("banners", s.array("banners"));
            reply.add("appLogoUrl", s.data.get("appLogoUrl"));
            return reply;
        });
        s.route("GetNotifications", (req, user) -> list("notifications", s.rows("notifications", "userID", id(user))));
        s.route("ReadNotifications", (req, user) -> {
            for (JsonElement row : s.rows("notifications", "userID", id(user))) {
                row.getAsJsonObject().addProperty("isRead", true);
            }
            return StubServer.ok("Notifications read");
        });
        s.route("UserAchieveTarget", (req, user) -> list("targetAchieveds", s.rows("targets", "userID", id(user))));
        s.route("UserDayBook", (req, user) -> {
            /* a row's "day" is how many days before today it belongs to */
            JsonArray rows = new JsonArray();
            try {
                SimpleDateFormat format = new SimpleDateFormat("dd MMM yyyy", Locale.US);
                long today = format.parse(format.format(new java.util.Date())).getTime(), day = 86_400_000L;
                long from = format.parse(StubServer.str(req, "fromDate")).getTime(), to = format.parse(StubServer.str(req, "toDate")).getTime();
                for (JsonElement row : s.rows("dayBook", "userID", id(user))) {
                    long date = today - row.getAsJsonObject().get("day").getAsInt() * day;
                    if (date >= from && date <= to) {
                        rows.add(row);
                    }
                }
            } catch (ParseException e) {
                return StubServer.fail("Invalid date");
            }
            return list("userDaybookReport", rows);
        });
        s.route("GetCompanyProfile", (req, user) -> {
            JsonObject reply = StubServer.ok("");
            reply.add("companyProfile", s.data.get("companyProfile"));
            return reply;
        });
        s.route("GetUserDetail", (req, user) -> {
            JsonObject reply = StubServer.ok(""), data = user.deepCopy();
            data.remove("password");
            reply.add("data", data);
            return reply;
        });
        s.route("GetWalletType", (req, user) -> list("walletTypes", s.array("walletTypes")));
        s.route("GetNumberList", (req, user) -> list("numberSeries", s.array("numberSeries")));
        s.route("GetCircleZone", (req, user) -> list("circleZones", s.array("circleZones")));
        s.route("ChangePassword", (req, user) -> {
            if (!user.get("password").getAsString().equals(StubServer.str(req, "oldPassword"))) {
                return StubServer.fail("Old password is wrong");
            }
            user.addProperty("password", StubServer.str(req, "newPassword"));
            s.rows("balances", "userID", id(user)).get(0).getAsJsonObject().addProperty("isPasswordExpired", false);
            return StubServer.ok("Password changed");
        });
    }

    private static String id(JsonObject user) {
        return user.get("userID").getAsString();
    }

    private static String role(JsonObject user) {
        return user.get("roleID").getAsString();
    }

    private static String first(JsonArray rows, String field) {
        return rows.size() == 0 ? "" : rows.get(0).getAsJsonObject().get(field).getAsString();
    }

    private static JsonObject list(String key, JsonArray rows) {
        JsonObject reply = StubServer.ok("");
        reply.add(key, rows);
        return reply;
    }
}
