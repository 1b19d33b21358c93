package com.melvevia.app.skvpay.Api.Object;

import java.io.Serializable;

/* an operator of a service type; header rows of the picker carry only a header */
public class OperatorList implements Serializable {
    int oid;
    String name;
    int opType;
    int stateID;
    String image;
    String header;

    public int getOid() {
        return oid;
    }

    public String getName() {
        return name;
    }

    public int getOpType() {
        return opType;
    }

    public int getStateID() {
        return stateID;
    }

    public String getImage() {
        return image;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }
}
