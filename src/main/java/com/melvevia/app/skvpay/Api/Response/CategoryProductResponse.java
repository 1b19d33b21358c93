/*
 * The shop home's sections, each a title with its products. The list stays null when the reply
 * omits it.
 */
package com.melvevia.app.skvpay.Api.Response;

import com.melvevia.app.skvpay.Api.Object.CategoryProductObject;

import java.util.List;

/* the sections of the shop home */
public class CategoryProductResponse extends BasicResponse {
    List<CategoryProductObject> categoryProducts;

    public List<CategoryProductObject> getCategoryProducts() {
        return categoryProducts;
    }
}
