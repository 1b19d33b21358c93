package com.melvevia.app.skvpay.Api.Object;

/* an area of an area master, or one of the user's FOS users: an id and a name */
public class AreaMaster {
    int id;
    String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
