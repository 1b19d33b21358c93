package stubserver;

/* the operator list of every service */
class RechargeRoutes {

    RechargeRoutes(StubServer server) {
        server.route("GetOperators", (req, user) -> {
            com.google.gson.JsonObject reply = StubServer.ok("");
            reply.add("operators", server.array("operators"));
            return reply;
        });
    }
}
