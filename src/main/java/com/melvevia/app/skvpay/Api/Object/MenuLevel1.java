package com.melvevia.app.skvpay.Api.Object;

import java.io.Serializable;
import java.util.ArrayList;

/* a subcategory of a top menu, with its own subcategory tiles */
public class MenuLevel1 implements Serializable {
    int subCategoryID;
    String subCategoryName;
    ArrayList<MenuLevel2> menuLevel2;

    public int getSubCategoryID() {
        return subCategoryID;
    }

    public String getSubCategoryName() {
        return subCategoryName;
    }

    public ArrayList<MenuLevel2> getMenuLevel2() {
        return menuLevel2;
    }
}
