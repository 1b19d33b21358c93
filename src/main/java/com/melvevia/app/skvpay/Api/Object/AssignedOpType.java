package com.melvevia.app.skvpay.Api.Object;

import java.util.ArrayList;

/* a dashboard option: its service id, its parent, whether the user's package holds it, its sub-options */
public class AssignedOpType {
    int serviceID;
    int parentID;
    String name;
    boolean isInPackage;
    ArrayList<AssignedOpType> subOpTypeList;

    public int getServiceID() {
        return serviceID;
    }

    public int getParentID() {
        return parentID;
    }

    public String getName() {
        return name;
    }

    public boolean isInPackage() {
        return isInPackage;
    }

    public ArrayList<AssignedOpType> getSubOpTypeList() {
        return subOpTypeList;
    }
}
