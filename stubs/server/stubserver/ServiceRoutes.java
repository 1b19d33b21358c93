package stubserver;

class ServiceRoutes {

    ServiceRoutes(StubServer server) {
    }
}
