package com.melvevia.app.skvpay.Api.Object;

import java.io.Serializable;
import java.util.ArrayList;

/* a top menu of the shop with its subcategories */
public class ShoppingMenu implements Serializable {
    String mainCategoryName;
    ArrayList<MenuLevel1> menuLevel1;

    public String getMainCategoryName() {
        return mainCategoryName;
    }

    public ArrayList<MenuLevel1> getMenuLevel1() {
        return menuLevel1;
    }
}
