package com.melvevia.app.skvpay.Api.Response;

import com.melvevia.app.skvpay.Api.Object.AreaMaster;

import java.util.ArrayList;

/* the areas of an area master (GetArealist) or the user's FOS users (GetFosUsers) */
public class AppGetAMResponse extends BasicResponse {
    ArrayList<AreaMaster> areaMaster;

    public ArrayList<AreaMaster> getAreaMaster() {
        return areaMaster;
    }
}
