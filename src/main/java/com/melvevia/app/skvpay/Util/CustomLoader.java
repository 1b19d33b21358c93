package com.melvevia.app.skvpay.Util;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/* a progress dialog shown while a request runs */
public class CustomLoader extends Dialog {

    public CustomLoader(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(new ProgressBar(context));
        setCancelable(false);
    }
}
