package stubserver;

class DashboardRoutes {

    DashboardRoutes(StubServer server) {
    }
}
