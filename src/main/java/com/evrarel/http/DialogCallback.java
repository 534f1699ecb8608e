/*
 * Wraps a spinner ProgressDialog that is built in the constructor. onStart shows it and onFinish
 * dismisses it, each only when its current state needs the change, so repeated calls do nothing
 * extra.
 */
package com.evrarel.http;

import android.app.Activity;
import android.app.ProgressDialog;
import android.view.Window;

public class DialogCallback {
    private ProgressDialog dialog;

    private void initDialog(Activity activity, String title) {
        dialog = new ProgressDialog(activity);
        // This must run before the dialog is shown, because Android rejects feature requests once
        // content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE); //去除标题
        dialog.setCanceledOnTouchOutside(false);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setMessage(title);
    }

    public DialogCallback(Activity activity,String title) {
        initDialog(activity,title);
    }

    public void onStart() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }


    public void onFinish() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
