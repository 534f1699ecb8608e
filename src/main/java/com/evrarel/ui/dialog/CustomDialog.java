package com.evrarel.ui.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * Themed dialog whose layout is set at construction, so views can be looked up before show().
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context, int layoutResId, int themeResId) {
        super(context, themeResId);
        setContentView(layoutResId);
    }
}
