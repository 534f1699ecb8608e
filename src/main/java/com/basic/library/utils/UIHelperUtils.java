/*
 * Static helpers for toasts and for one shared progress dialog. showProgressDialog dismisses any
 * earlier dialog first, so at most one dialog is held.
 */
package com.basic.library.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

public class UIHelperUtils {
    private static ProgressDialog progress;

    public static void ToastMessage(Context context,String info) {
        // With an Activity the toast is posted to its UI thread and shown long; any other context
        // shows a short toast straight away from the calling thread.
        if (context instanceof Activity) {
            final Activity activity = (Activity) context;
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(activity, info, Toast.LENGTH_LONG).show();
                }
            });
        } else {
            Toast.makeText(context,info,Toast.LENGTH_SHORT).show();
        }
    }

    public static void ToastMessage(Context context,int resId) {
        Toast.makeText(context, resId,Toast.LENGTH_SHORT).show();
    }

    public static void ToastMessage(Context context, int resId, int duration) {
        Toast.makeText(context, resId, duration).show();
    }

    public static void ToastImage(Context context, int resId, String info) {
        Toast toast = Toast.makeText(context, info, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        // Index 0 puts the image ahead of the message in the toast's default layout.
        LinearLayout view = (LinearLayout) toast.getView();
        ImageView imageView = new ImageView(context);
        imageView.setImageResource(resId);
        view.addView(imageView, 0);
        toast.show();
    }

    public static void showProgressDialog(Context context, String desc, boolean cancelable) {
        // Closes the earlier dialog before replacing it, so its reference isn't lost while it is
        // still showing.
        dismissProgressDialog();
        progress = new ProgressDialog(context);
        progress.setMessage(desc);
        progress.setCancelable(cancelable);
        progress.show();
    }

    public static void dismissProgressDialog() {
        if (progress != null)
            progress.dismiss();
        // Cleared every time, so a second dismiss does nothing.
        progress = null;
    }
}
