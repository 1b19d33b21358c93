package com.melvevia.app.skvpay.Api.Response;

import com.melvevia.app.skvpay.Api.Object.ShoppingMenu;

import java.io.Serializable;
import java.util.ArrayList;

/* the shop's top menus; travels to the category screen as the "Data" extra */
public class ShoppingMenuResponse extends BasicResponse implements Serializable {
    ArrayList<ShoppingMenu> getShoppingMenu;

    public ArrayList<ShoppingMenu> getGetShoppingMenu() {
        return getShoppingMenu;
    }
}
