package com.melvevia.app.skvpay.Api.Object;

/* an id and a name: an area of an area master, one of the user's FOS users, or a package */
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
