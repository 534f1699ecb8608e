/*
 * Shows a short toast on the main thread, either directly or by posting it to the main looper.
 */
package com.evrarel.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Short toasts; calls from other threads are posted to the main looper.
 */
public class ToastUtils {

    public static void show(final Context context, final String msg) {
        // Off the main thread the toast is posted and appears only after the work already queued
        // on the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
