/*
 * Builds the update prompt in two variants: show is optional and can be closed or muted, while
 * showForce has no close icon and cannot be cancelled. Both variants use one static Dialog, so a
 * new prompt is only built when none is showing. The hint text, from preferences or an argument,
 * is split on ";" into rows for UpdatePointAdapter under a fixed heading. Tapping update asks for
 * WRITE_EXTERNAL_STORAGE through RxPermissions and dismisses the dialog. Once permission is
 * granted, goToDownload starts DownloadService with the URL, the caller's class name and a
 * matching progress receiver.
 */
package com.evrarel.updateapk;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.provider.Settings;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ruili.integration.R;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.evrarel.app.WqzsApplication;
import com.evrarel.ui.HomeAct;
import com.evrarel.ui.login.LoginMessageAct;
import com.evrarel.util.LogUtils;
import com.evrarel.util.SharedPreferencesUtil;

import java.util.ArrayList;

/**
 * 更新提示的Dialog
 */
public class UpdateDialog {

    /**
     * Shared by both variants. The click handlers read this field when they run, so they dismiss
     * whichever dialog is stored at that moment.
     */
    static Dialog builder;
    static UpdatePointAdapter updatePointAdapter;

    public static void show(Context context, String url, String code) {
        // A dialog that is already showing is left alone, and the call does nothing.
        if (null == builder || !builder.isShowing()) {
            builder = new Dialog(context,R.style.CustomDialog);

            View view = View.inflate(context, R.layout.dialog_update, null);
            ImageView updateDialog_iv_close = view.findViewById(R.id.updateDialog_iv_close);
            TextView updateDialog_tv_findNewVersion = view.findViewById(R.id.updateDialog_tv_findNewVersion);
            TextView updateDialog_tv_updateRightNow = view.findViewById(R.id.updateDialog_tv_updateRightNow);
            RecyclerView recyclerView = view.findViewById(R.id.rlv_update_item);
            TextView tv_nomore_hint = view.findViewById(R.id.tv_nomore_hint);

            // Example: "fix A;fix B" yields the rows heading, "fix A;", "fix B;". An empty hint
            // splits into one empty string, which gives the single row ";". Trailing empty pieces
            // from a final ";" are dropped by split.
            String hint = (String) SharedPreferencesUtil.getData("updateHint", "");
            LogUtils.e("yzs", "show: " + hint);
            ArrayList<String> strings = new ArrayList<>();
            strings.add("更新内容：");
            String[] split = hint.split(";");
            for (int i = 0; i < split.length; i++) {
                strings.add( split[i] +";");
            }

            recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL,false));
            updatePointAdapter = new UpdatePointAdapter(context, R.layout.item_update_point, strings);
            recyclerView.setAdapter(updatePointAdapter);

            tv_nomore_hint.setVisibility(View.VISIBLE);
            tv_nomore_hint.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stores "1" under the preference key given as code, so other code can check
                    // that key, and then closes the dialog.
                    SharedPreferencesUtil.putData(code, "1");
                    builder.dismiss();
                }
            });
            updateDialog_tv_findNewVersion.setText("");
            updateDialog_iv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    builder.dismiss();
                }
            });
            updateDialog_tv_updateRightNow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The permission result arrives later. builder.dismiss below runs right away,
                    // so the subscriber works only with the captured context and url.
                    RxPermissions.getInstance(context).request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(granted -> {
                                if (granted) {
                                    Toast.makeText(context, "开始下载危企助手(运输版)APP.", Toast.LENGTH_SHORT).show();
                                    goToDownload(context, url);
                                } else {
                                    Toast.makeText(context, "SD卡下载权限被拒绝", Toast.LENGTH_SHORT).show();
                                }
                            });
                    builder.dismiss();
                }
            });
            builder.setContentView(view);
            // The back key cannot close this dialog, so the close icon and the no-more-hint text
            // are its only ways out besides updating.
            builder.setCancelable(false);
            builder.show();
        }
    }

    /**
     * 强制更新
     *
     * @param context
     * @param url
     * @param updateHint
     * @param versionType
     */
    public static void showForce(Context context, String url, String updateHint, int versionType) {
        if (null == builder || !builder.isShowing()) {
            builder = new Dialog(context,R.style.CustomDialog);

            View view = View.inflate(context, R.layout.dialog_update, null);
            ImageView updateDialog_iv_close = view.findViewById(R.id.updateDialog_iv_close);
            TextView updateDialog_tv_findNewVersion = view.findViewById(R.id.updateDialog_tv_findNewVersion);
            TextView updateDialog_tv_updateRightNow = view.findViewById(R.id.updateDialog_tv_updateRightNow);
            TextView tv_nomore_hint = view.findViewById(R.id.tv_nomore_hint);
            RecyclerView recyclerView = view.findViewById(R.id.rlv_update_item);

            String hint = "";
            // The passed hint wins unless it is null or empty, in which case the hint stored in
            // preferences is used.
            if (updateHint == null || updateHint.equals("")) {
                hint = (String) SharedPreferencesUtil.getData("updateHint", "");
            } else {
                hint = updateHint;
            }
            LogUtils.e("yzs", "show: " + hint);
            ArrayList<String> strings = new ArrayList<>();
            strings.add("更新内容：");
            String[] split = hint.split(";");
            for (int i = 0; i < split.length; i++) {
                strings.add( split[i] +";");
            }

            recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL,false));
            updatePointAdapter = new UpdatePointAdapter(context, R.layout.item_update_point, strings);
            recyclerView.setAdapter(updatePointAdapter);


            updateDialog_tv_findNewVersion.setVisibility(View.GONE);


            // With versionType 1 the skip text is hidden, so updating is the only way out. For any
            // other value, skipping closes the dialog without storing anything, unlike in show.
            if (versionType == 1) {
                tv_nomore_hint.setVisibility(View.GONE);
            } else {
                tv_nomore_hint.setVisibility(View.VISIBLE);
            }
            tv_nomore_hint.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    builder.dismiss();
                }
            });
            updateDialog_iv_close.setVisibility(View.GONE);
            updateDialog_tv_updateRightNow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Disabling the button stops a second tap from starting another permission
                    // request and download before the dialog goes away.
                    updateDialog_tv_updateRightNow.setClickable(false);
                    RxPermissions.getInstance(context).request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(granted -> {
                                if (granted) {
                                    goToDownload(context, url);
                                } else {
                                    Toast.makeText(context, "SD卡下载权限被拒绝,请前往设置页面开启权限!", Toast.LENGTH_LONG).show();
                                    Intent settings = new Intent(Settings.ACTION_SETTINGS);
                                    context.startActivity(settings);
                                    Intent intent = new Intent(WqzsApplication.getInstance(), HomeAct.class);
                                    intent.putExtra("exit", true);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    WqzsApplication.getInstance().startActivity(intent);
                                }
                            });

                    builder.dismiss();
                }
            });
            // Together with setCancelable(false), neither an outside touch nor the back key closes
            // the forced prompt.
            builder.setCanceledOnTouchOutside(false);

            builder.setCancelable(false);
            builder.setContentView(view);
            builder.show();
        }
    }

    /**
     * The context must be an Activity, because of the cast below. Its local class name is the
     * class name relative to the package. The "receiver" extra is set only for names containing
     * "Login" or "Home", checked in that order.
     */
    private static void goToDownload(Context context, String url) {
        Intent intent = new Intent(context, DownloadService.class);
        intent.putExtra("url", url);
        String name = ((Activity) context).getLocalClassName();
        intent.putExtra("name", name);
        if (name.contains("Login")) {
            // new Handler() binds to the looper of the calling thread, here the thread running the
            // permission callback, and progress results are delivered there.
            intent.putExtra("receiver", new LoginMessageAct.DownloadReceiver(new Handler()));
        } else if (name.contains("Home")) {
            intent.putExtra("receiver", new HomeAct.DownloadReceiver2(new Handler()));
        }
        context.startService(intent);
    }
}
