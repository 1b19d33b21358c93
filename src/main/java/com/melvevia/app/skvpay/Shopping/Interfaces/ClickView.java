package com.melvevia.app.skvpay.Shopping.Interfaces;

/* a tap on a shop list item; the item is passed as it is */
public interface ClickView {
    void onClick(Object object);
}
