package com.melvevia.app.skvpay.Api.Response;

import com.melvevia.app.skvpay.Api.Object.AreaMaster;

import java.util.ArrayList;

/* the packages the user can upgrade to: an id and a name with its cost */
public class PackageListResponse extends BasicResponse {
    ArrayList<AreaMaster> packages;

    public ArrayList<AreaMaster> getPackages() {
        return packages;
    }
}
