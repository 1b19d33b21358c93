package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The dashboard's services: each user's options by role ("serviceGroups") and package
 * ("packages", "activeService"), package upgrades, areas, FOS users, onboarding per service and
 * user, and call-back requests.
 */
class ServiceRoutes {

    private final StubServer server;

    ServiceRoutes(StubServer server) {
        this.server = server;
        server.route("GetActiveService", (req, user) -> {
            JsonObject flags = settings(user);
            JsonArray excludes = pack(flags.get("packageID").getAsInt()).getAsJsonArray("excludes");
            JsonObject reply = StubServer.ok("");
            for (String flag : new String[]{"upi", "eCollectEnable", "addMoneyEnable"}) {
                reply.add(flag, flags.get(flag));
            }
            reply.add("dmtWithPipe", user.get("isDMTWithPipe"));
            for (JsonElement group : server.array("serviceGroups")) {
                if (group.getAsJsonObject().getAsJsonArray("roles").contains(user.get("roleID"))) {
                    reply.add(group.getAsJsonObject().get("group").getAsString(), options(group.getAsJsonObject().getAsJsonArray("ids"), 0, excludes));
                }
            }
            return reply;
        });
        server.route("GetArealist", (req, user) -> list("areas", user));
        server.route("GetFosUsers", (req, user) -> list("fosUsers", user));
        server.route("GetPackages", (req, user) -> {
            JsonArray packages = new JsonArray();
            for (JsonElement element : server.array("packages")) {
                JsonObject p = element.getAsJsonObject();
                if (!p.get("packageID").equals(settings(user).get("packageID"))) {
                    JsonObject item = new JsonObject();
                    item.add("id", p.get("packageID"));
                    item.addProperty("name", p.get("name").getAsString() + " - Rs " + p.get("cost").getAsString());
                    packages.add(item);
                }
            }
            JsonObject reply = StubServer.ok("");
            reply.add("packages", packages);
            return reply;
        });
        server.route("UpgradePackage", (req, user) -> {
            JsonObject p = pack(Integer.parseInt(StubServer.str(req, "packageID")));
            if (p == null) {
                return StubServer.fail("No such package");
            }
            settings(user).add("packageID", p.get("packageID"));
            return StubServer.ok("Upgraded to " + p.get("name").getAsString());
        });
        server.route("CallOnboarding", (req, user) -> {
            String serviceId = StubServer.str(req, "serviceID");
            JsonElement entry = section("onboarding", user).get(serviceId);
            if (entry == null) {
                return StubServer.fail("This service is not activated for you");
            }
            if ((serviceId.equals("22") || serviceId.equals("44")) && Double.parseDouble(StubServer.str(req, "latitude")) == 0) {
                return StubServer.fail("Your location is required for this service");
            }
            JsonObject reply = entry.getAsJsonObject().deepCopy();
            reply.addProperty("statuscode", 1);
            return reply;
        });
        server.route("GetCallMeUserReq", (req, user) -> {
            String mobileNo = StubServer.str(req, "mobileNo");
            if (!mobileNo.matches("\\d{10}")) {
                return StubServer.fail("Enter a valid 10 digit number");
            }
            JsonObject request = new JsonObject();
            request.add("userID", user.get("userID"));
            request.addProperty("mobileNo", mobileNo);
            server.array("callBackRequests").add(request);
            return StubServer.ok("We will call you back on " + mobileNo);
        });
    }

    private JsonObject section(String key, JsonObject user) {
        JsonObject byUser = server.data.getAsJsonObject(key).getAsJsonObject(user.get("userID").getAsString());
        return byUser == null ? new JsonObject() : byUser;
    }

    private JsonObject settings(JsonObject user) {
        return section("activeService", user);
    }

    private JsonObject pack(int packageId) {
        JsonArray found = server.rows("packages", "packageID", "" + packageId);
        return found.size() == 0 ? null : found.get(0).getAsJsonObject();
    }

    /* the user's rows of a per-user list of ids and names */
    private JsonObject list(String key, JsonObject user) {
        JsonElement rows = server.data.getAsJsonObject(key).get(user.get("userID").getAsString());
        JsonObject reply = StubServer.ok("");
        reply.add("areaMaster", rows == null ? new JsonArray() : rows);
        return reply;
    }

    /* the options of the ids with their sub-options, each marked as in the package or not */
    private JsonArray options(JsonArray ids, int parentId, JsonArray excludes) {
        JsonArray options = new JsonArray();
        for (JsonElement id : ids) {
            JsonObject option = new JsonObject();
            option.add("serviceID", id);
            option.addProperty("parentID", parentId);
            option.add("name", server.data.getAsJsonObject("services").get(id.getAsString()));
            option.addProperty("isInPackage", !excludes.contains(id));
            JsonArray subs = server.data.getAsJsonObject("subServices").getAsJsonArray(id.getAsString());
            option.add("subOpTypeList", options(subs == null ? new JsonArray() : subs, id.getAsInt(), excludes));
            options.add(option);
        }
        return options;
    }
}
