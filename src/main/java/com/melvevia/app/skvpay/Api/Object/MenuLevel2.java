/*
 * A leaf subcategory. It is Serializable, so the menu tree can travel as an Intent extra.
 */
package com.melvevia.app.skvpay.Api.Object;

import java.io.Serializable;

/* a subcategory tile */
public class MenuLevel2 implements Serializable {
    int subCategoryID;
    String subCategoryName;

    public int getSubCategoryID() {
        return subCategoryID;
    }

    public String getSubCategoryName() {
        return subCategoryName;
    }
}
