/*
 * Abstract base for the app's screens. onCreate sets the layout from getLayoutId() and, on
 * Lollipop and later, lets content draw under the status bar while tinting the bar with the
 * primary colour. It then binds views, calls setTitle() and initView() in that order, and
 * registers the activity with ActivityContainerUtil. showContacts() and
 * onRequestPermissionsResult() share request code 1111 for one batch of location, phone, storage,
 * install and camera permissions.
 */
package com.evrarel.base;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.github.jdsjlzx.R;
import com.evrarel.util.ActivityContainerUtil;
import com.evrarel.util.LogUtils;

public abstract class BaseActivity extends AppCompatActivity {


    @SuppressLint("ResourceAsColor")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //应用已启动时从桌面再次打开登录页,直接关闭当前页
        if (getLocalClassName().contains("LoginMessageAct") && isFirstOpen()) {
            return;
        }


        setContentView(getLayoutId());

        //设置沉浸效果
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimary));
        }

        // ButterKnife looks up views in the layout set above, so it cannot move before
        // setContentView. setTitle and initView come after it so they can use the bound fields.
        ButterKnife.bind(this);
        setTitle();
        initView();
        ActivityContainerUtil.getInstance().addActivity(this);

    }

    //申请权限
    public void showContacts() {
        // If any one of the six permissions is missing, the whole batch is requested again,
        // including the ones already granted.
        if (ActivityCompat.checkSelfPermission(BaseActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(this, Manifest.permission.REQUEST_INSTALL_PACKAGES) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {

            LogUtils.e("kkk", "BaseActivity 没有权限,请手动开启权限");
            // 申请一个（或多个）权限，并提供用于回调返回的获取码（用户定义）
            ActivityCompat.requestPermissions(BaseActivity.this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION
                    , Manifest.permission.ACCESS_FINE_LOCATION
                    , Manifest.permission.READ_PHONE_STATE
                    , Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.REQUEST_INSTALL_PACKAGES,
                    Manifest.permission.CAMERA
            }, 1111);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the 1111 batch from showContacts is handled. At most one toast appears because the
        // loop stops at the first denial, and an empty result array shows nothing.
        if (requestCode == 1111) {
            //处理返回结果
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    LogUtils.e("kkk", "BaseActivity 获取权限失败,请手动开启权限");
                    Toast.makeText(getApplicationContext(), "获取权限失败,请手动开启", Toast.LENGTH_SHORT).show();
                    break;
                }
            }
        }
    }

    protected abstract int getLayoutId();

    protected abstract void setTitle();

    protected abstract void initView();

    @Override
    protected void onResume() {
        super.onResume();
        LogUtils.e("___________activity______________", getLocalClassName());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 应用已在运行时又从桌面启动,则关闭当前页并返回true
     */
    private boolean isFirstOpen() {
        // A task-root activity has nothing beneath it in its task, so it is always kept.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            String action = intent.getAction();
            //说明已经启动过了
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action.equals(Intent.ACTION_MAIN)) {
                finish();
                return true;
            }
        }
        return false;
    }

}
