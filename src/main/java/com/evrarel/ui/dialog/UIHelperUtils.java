/*
 * Static helpers for showing toasts, a single progress dialog, and an upload-warning dialog with a
 * confirmation alert. The open dialogs are held in static fields, so at most one of each kind is
 * tracked at a time across the app. Each show method first dismisses the one it replaces, and each
 * dismiss method both closes the dialog and nulls its field. dismissUploadWarnInfoDialog also
 * closes the confirmation alert, so closing the warning dialog never leaves that alert tracked.
 */
package com.evrarel.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ruili.integration.R;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

public class UIHelperUtils {
    /**
     * Current upload-warning dialog; null when none is tracked or after
     * dismissUploadWarnInfoDialog has run.
     */
    private static Dialog dialog;
    private static ProgressDialog progress;
    /**
     * The confirmation alert opened from the warning dialog's retry row, and the builder that made
     * it; dismissWarnCancle clears both.
     */
    private static AlertDialog.Builder builder;
    private static AlertDialog alertDialog;

    /**
     * 弹出Toast消息
     *
     * @param msg
     */
    public static void ToastMessage(Context cont, String msg) {
        // For an Activity the toast is posted to its UI thread with long duration, so callers on
        // worker threads can use it; any other context gets a short toast shown directly on the
        // calling thread.
        if (cont instanceof Activity) {
            final Activity ac = (Activity) cont;
            ac.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(ac, msg, Toast.LENGTH_LONG).show();
                }
            });
        } else {
            Toast.makeText(cont, msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 弹出Toast消息
     *
     * @param msg
     */
    public static void ToastMessage(Context cont, int msg) {
        // msg is a string resource id, not literal text.
        Toast.makeText(cont, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 弹出Toast消息
     *
     * @param msg
     */
    public static void ToastMessage(Context cont, int msg, int time) {
        // time is passed straight through as the toast duration, e.g. Toast.LENGTH_LONG.
        Toast.makeText(cont, msg, time).show();

    }

    /**
     * 弹出带图片的Toast消息
     *
     * @param msg
     */
    public static void ToastImage(Context cont, int ivId, String msg) {
        Toast toast = Toast.makeText(cont, msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        // The image is inserted at index 0 of the toast's default view, which places it before the
        // message text; this needs that view to be a LinearLayout.
        LinearLayout toastLayout = (LinearLayout) toast.getView();
        ImageView image = new ImageView(cont);
        image.setImageResource(ivId);
        toastLayout.addView(image, 0);
        toast.show();

    }

    /**
     * 显示进度条加载框 progressBar
     *
     * @param context
     * @param text
     * @param isCancel
     */
    public static void showProgressDialog(Context context, String text, boolean isCancel) {
        // Dismissing first keeps a single tracked progress dialog; without it the old dialog would
        // stay on screen with no reference left to dismiss it.
        dismissProgressDialog();
        progress = new ProgressDialog(context);// 创建ProgressDialog对象
        progress.setMessage(text);
        progress.setCancelable(isCancel);
        progress.show();
    }

    /**
     * 取消加载框
     */
    public static void dismissProgressDialog() {
        if (progress != null) {
            progress.dismiss();
        }
        // Cleared even when already null, so a repeated dismiss does nothing.
        progress = null;
    }

    /**
     * 显示上传报警信息的Dialog
     *
     * @param context
     * @param errorInfoList
     * @param isUploadSuc
     */
    public static void showUploadWarnInfoDialog(final Context context, List<String> errorInfoList, boolean isUploadSuc, boolean isLoadLock) {
        // Closes any confirmation alert and any earlier warning dialog, so this one replaces them
        // rather than stacking on top.
        dismissWarnCancle();
        dismissUploadWarnInfoDialog();
        dialog = new CustomDialog(context, R.layout.dialog_upload_warn, R.style.myDialog);

        LinearLayout loadRetryLl = dialog.findViewById(R.id.dialog_upload_retry_ll);
        TextView loadRetryTv = dialog.findViewById(R.id.dialog_upload_retry);
        CursorListView listView = dialog.findViewById(R.id.dialog_upload_listview);
        UploadWarnLoadAdapter adapter = new UploadWarnLoadAdapter(context, errorInfoList);
        listView.setAdapter(adapter);

        // The retry row, which opens the cancel-or-continue confirmation, is shown only when
        // isLoadLock is true.
        if (isLoadLock) {
            loadRetryLl.setVisibility(View.VISIBLE);
        } else {
            loadRetryLl.setVisibility(View.GONE);
        }
        loadRetryLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                builder = new AlertDialog.Builder(context);
                builder.setTitle("温馨提示").setMessage("请确认本次操作,取消上传或继续上传")
                        .setPositiveButton("取消上传", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                // Cancelling closes the alert and then the warning dialog; the
                                // latter also clears the tracked alert.
                                dismissUploadWarnInfoDialog();
                                //若取消上传  则取消联网请求
                                OkHttpUtils.getInstance().cancelTag(context);
                            }
                        })
                        .setNegativeButton("继续上传", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Continuing only closes the alert; the warning dialog stays open.
                                dialogInterface.dismiss();

                            }
                        });
                alertDialog = builder.create();
                alertDialog.show();
            }
        });
        // Back presses and outside touches don't close the warning dialog; it has to be closed
        // from code, as dismissUploadWarnInfoDialog does.
        dialog.setCancelable(false);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {

            }
        });
        dialog.show();

    }

    /**
     * 取消上传报警信息的Dialog
     */
    public static void dismissUploadWarnInfoDialog() {
        dismissWarnCancle();
        if (dialog != null) {
            dialog.dismiss();
        }
        dialog = null;
    }

    /**
     * 取消弹出框
     */
    public static void dismissWarnCancle() {
        // Only the reference is dropped; a builder has nothing to dismiss.
        if (builder != null) {
            builder = null;
        }
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
        alertDialog = null;
    }
}
