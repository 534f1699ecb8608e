/*
 * Shows an about screen that downloads three images on worker threads and hands each decoded
 * bitmap back to a Handler, whose message code picks the ImageView to fill. Eight quick taps on
 * the first image open a dialog for choosing one of five environment types and editing its
 * address. The dialog reads its starting values from, and saves its results to, the
 * SharedPreferences file named by IpInfo.ip_file_name. initView seeds strChooseType from that
 * file, so it must run before the dialog opens. The dialog's radio listeners and save button then
 * share strChooseType, choosedType, strIp, strReadyIp and strMbzsTemporaryIp.
 */
package com.evrarel.ui.usercenter;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ruili.integration.R;
import com.evrarel.base.BaseActivity;
import com.evrarel.entity.IpInfo;
import com.evrarel.http.ApiService;
import com.evrarel.http.AppConfig;
import com.evrarel.ui.dialog.CustomDialog;
import com.evrarel.ui.dialog.UIHelperUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class NewAboutActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.imageView)
    ImageView loadpic;
    @BindView(R.id.setting_appEnvironmentType)
    TextView tv_appEnvironmentType;
    @BindView(R.id.wx_imageView)
    ImageView wxPic;
    @BindView(R.id.czsc_imageView)
    ImageView czscPic;

    /**
     * TAG标记
     */
    private static final String TAG = NewAboutActivity.class.getSimpleName();
    /**
     * Codes 1 to 3 choose which ImageView the Handler fills, and setImageURL passes them through
     * as msg_what; codes 4 and 5 only show a toast.
     */
    public static final int GET_DATA_SUCCESS_1 = 1;
    public static final int GET_DATA_SUCCESS_2 = 2;
    public static final int GET_DATA_SUCCESS_3 = 3;
    public static final int NETWORK_ERROR = 4;
    public static final int SERVER_ERROR = 5;
    /**
     * State for the tap counter in showIpPage; a clickTime of 0 means no tap is pending.
     */
    private int clickCount = 0;
    private long clickTime = 0L;
    private String strIp = "";
    /**
     * strReadyIp starts from the saved choose_ready_ip and is replaced only when a radio button
     * becomes checked.
     */
    private String strReadyIp = "";
    /**
     * strChooseType is the committed environment type; choosedType is the type picked in the open
     * dialog, and it is copied into strChooseType only on save.
     */
    private String strChooseType = "", choosedType = "";
    //随所选环境保存的临时服务地址
    private String strMbzsTemporaryIp = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_new;
    }

    @Override
    protected void setTitle() {
        tvTitle.setText(R.string.text_about);
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // The base URL is shown only when ApiService.environmentType is not 2; otherwise the view
        // keeps its layout visibility.
        if (ApiService.environmentType != 2) {
            tv_appEnvironmentType.setVisibility(View.VISIBLE);
            tv_appEnvironmentType.setText(ApiService.getBasicUrl(this));
        }
        // The three downloads run at the same time on separate threads and may finish in any
        // order. Each message carries its own code, so each bitmap still reaches the right view.
        setImageURL(ApiService.getErweimaURL(this), GET_DATA_SUCCESS_1);
        setImageURL(ApiService.getWxCodeBarcodeURL(this), GET_DATA_SUCCESS_2);
        setImageURL(ApiService.getCzscCodeBarcodeURL(this), GET_DATA_SUCCESS_3);

        SharedPreferences spIp = getSharedPreferences(IpInfo.ip_file_name, MODE_PRIVATE);
        String str = spIp.getString(IpInfo.cur_ip_type, "");
        String strChoose = spIp.getString(IpInfo.choose_ip_type, "");
        // A saved choose_ip_type takes precedence over cur_ip_type; if both are empty,
        // strChooseType stays "" and no radio button is pre-checked in the dialog.
        if (!strChoose.equals("")) {
            strChooseType = strChoose;
        } else if (!str.equals("")) {
            strChooseType = str;
        }
    }

    @OnClick({R.id.imageView, R.id.title_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageView:
                showIpPage();
                break;
            case R.id.title_back:
                finish();
                break;
        }
    }

    /**
     * The Handler is created while the activity is being constructed, so handleMessage runs on
     * that thread's looper and may touch views; the worker threads only post messages to it.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GET_DATA_SUCCESS_1:
                    Bitmap bitmap = (Bitmap) msg.obj;
                    loadpic.setImageBitmap(bitmap);
                    break;
                case GET_DATA_SUCCESS_2:
                    Bitmap bitmap1 = (Bitmap) msg.obj;
                    wxPic.setImageBitmap(bitmap1);
                    break;
                case GET_DATA_SUCCESS_3:
                    Bitmap bitmap2 = (Bitmap) msg.obj;
                    czscPic.setImageBitmap(bitmap2);
                    break;
                case NETWORK_ERROR:
                    Toast.makeText(NewAboutActivity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
                    break;
                case SERVER_ERROR:
                    Toast.makeText(NewAboutActivity.this, "服务器发生错误", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    /**
     * Starts a new thread for each call, fetches path with GET, and posts the decoded bitmap with
     * msg_what, or an error code, to the handler.
     */
    public void setImageURL(final String path, final int msg_what) {
        new Thread() {
            public void run() {
                try {
                    URL url = new URL(path);
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    conn.setRequestMethod("GET");
                    conn.setConnectTimeout(10000);
                    // Only a 200 response is decoded; any other status, for example 404, posts
                    // SERVER_ERROR. Any IOException, including a malformed URL or a connect that
                    // exceeds 10 s, posts NETWORK_ERROR instead.
                    if (conn.getResponseCode() == 200) {
                        InputStream inputStream = conn.getInputStream();
                        Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                        Message msg = Message.obtain();
                        msg.obj = bitmap;
                        msg.what = msg_what;
                        handler.sendMessage(msg);
                        inputStream.close();
                    } else {
                        handler.sendEmptyMessage(SERVER_ERROR);
                    }
                    conn.disconnect();
                } catch (IOException e) {
                    e.printStackTrace();
                    handler.sendEmptyMessage(NETWORK_ERROR);
                }
            }
        }.start();
    }

    /**
     * The first tap sets clickTime and counts as 1, and each later tap within 500 ms of the
     * previous one adds 1. A gap over 500 ms resets the count to 0, so the dialog needs 8 taps in
     * a row, each no more than 500 ms apart.
     */
    private void showIpPage() {
        if (clickTime == 0){
            clickTime = System.currentTimeMillis();
        }
        long time =  System.currentTimeMillis() - clickTime;
        if (time > 500) {
            clickCount = 0;
        }else{
            clickCount++;
        }
        clickTime = System.currentTimeMillis();
        // Resetting both counters means the next dialog again needs a fresh run of 8 quick taps.
        if (clickCount > 7){
            clickCount = 0;
            clickTime = 0;
            dialogPage();
        }
    }

    private void dialogPage() {
        // Seeding choosedType with the committed type makes Save keep the current environment when
        // no radio button is touched.
        choosedType = strChooseType;
        final CustomDialog dialog = new CustomDialog(this, R.layout.dialog_ip_choose, R.style.myDialog);
        final SharedPreferences spIp = getSharedPreferences(IpInfo.ip_file_name, MODE_PRIVATE);
        final String scMajorIp = spIp.getString(IpInfo.sc_major_ip, "");
        final String scReadyIp = spIp.getString(IpInfo.sc_ready_ip, "");

        final String fzMajorIp = spIp.getString(IpInfo.fz_major_ip, "");
        final String fzReadyIp = spIp.getString(IpInfo.fz_ready_ip, "");

        final String csMajorIp = spIp.getString(IpInfo.cs_major_ip, "");
        final String csReadyIp = spIp.getString(IpInfo.cs_ready_ip, "");

        final String kfMajorIp = spIp.getString(IpInfo.kf_major_ip, "");
        final String kfReadyIp = spIp.getString(IpInfo.kf_ready_ip, "");

        final String ysMajorIp = spIp.getString(IpInfo.ys_major_ip, "");
        final String ysReadyIp = spIp.getString(IpInfo.ys_ready_ip, "");

        // These values are carried into the save unchanged unless a radio listener below replaces
        // them.
        strMbzsTemporaryIp = spIp.getString(IpInfo.mbzs_temporary_ip, "");
        strReadyIp = spIp.getString(IpInfo.choose_ready_ip, "");

        final EditText scEt = dialog.findViewById(R.id.dialog_ip_et1);
        // Each field shows the saved main address for its environment, or the ApiService default
        // when nothing is saved.
        if (!scMajorIp.equals("")) {
            scEt.setText(scMajorIp);
        } else {
            scEt.setText(ApiService.scIp);
        }

        final EditText fzEt = dialog.findViewById(R.id.dialog_ip_et2);
        if (!fzMajorIp.equals("")) {
            fzEt.setText(fzMajorIp);
        } else {
            fzEt.setText(ApiService.fzIp);
        }

        final EditText csEt = dialog.findViewById(R.id.dialog_ip_et3);
        if (!csMajorIp.equals("")) {
            csEt.setText(csMajorIp);
        } else {
            csEt.setText(ApiService.csIp);
        }

        final EditText kfEt = dialog.findViewById(R.id.dialog_ip_et4);
        if (!kfMajorIp.equals("")) {
            kfEt.setText(kfMajorIp);
        } else {
            kfEt.setText(ApiService.kfIp);
        }

        final EditText ysEt = dialog.findViewById(R.id.dialog_ip_et5);
        if (!ysMajorIp.equals("")) {
            ysEt.setText(ysMajorIp);
        } else {
            ysEt.setText(ApiService.ysIp);
        }

        RadioButton rbSc = dialog.findViewById(R.id.dialog_ip_rb1);
        RadioButton rbFz = dialog.findViewById(R.id.dialog_ip_rb2);
        RadioButton rbCs = dialog.findViewById(R.id.dialog_ip_rb3);
        RadioButton rbKf = dialog.findViewById(R.id.dialog_ip_rb4);
        RadioButton rbYs = dialog.findViewById(R.id.dialog_ip_rb5);
        // The buttons are checked here, before any listener is attached, so these calls do not run
        // the listeners and do not change strReadyIp or strMbzsTemporaryIp.
        if (!strChooseType.equals("")) {
            if (strChooseType.equals(ApiService.scType)) {
                rbSc.setChecked(true);
                strIp = scMajorIp;
            } else if (strChooseType.equals(ApiService.fzType)) {
                rbFz.setChecked(true);
                strIp = fzMajorIp;
            } else if (strChooseType.equals(ApiService.csType)) {
                rbCs.setChecked(true);
                strIp = csMajorIp;
            } else if (strChooseType.equals(ApiService.kfType)) {
                rbKf.setChecked(true);
                strIp = kfMajorIp;
            } else if (strChooseType.equals(ApiService.ysType)) {
                rbYs.setChecked(true);
                strIp = ysMajorIp;
            }
        }

        // Each of the five listeners acts only on becoming checked. It sets that environment's
        // ready address (the saved one, else the ApiService default), its AppConfig temporary
        // address and choosedType.
        rbSc.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // An empty saved ready address gives the environment's default address.
                    if (!scReadyIp.equals("")) {
                        strReadyIp = scReadyIp;
                    } else {
                        strReadyIp = ApiService.scIp;
                    }
                    strMbzsTemporaryIp = AppConfig.mbzsZsIp;
                    choosedType = ApiService.scType;
                }
            }
        });
        rbFz.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    if (!fzReadyIp.equals("")) {
                        strReadyIp = fzReadyIp;
                    } else {
                        strReadyIp = ApiService.fzIp;
                    }
                    strMbzsTemporaryIp = AppConfig.mbzsFzIp;
                    choosedType = ApiService.fzType;
                }
            }
        });
        rbCs.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    if (!csReadyIp.equals("")) {
                        strReadyIp = csReadyIp;
                    } else {
                        strReadyIp = ApiService.csIp;
                    }
                    strMbzsTemporaryIp = AppConfig.mbzsCsIp;
                    choosedType = ApiService.csType;
                }
            }
        });
        rbKf.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    if (!kfReadyIp.equals("")) {
                        strReadyIp = kfReadyIp;
                    } else {
                        strReadyIp = ApiService.kfIp;
                    }
                    strMbzsTemporaryIp = AppConfig.mbzsKfIp;
                    choosedType = ApiService.kfType;
                }
            }
        });
        rbYs.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    if (!ysReadyIp.equals("")) {
                        strReadyIp = ysReadyIp;
                    } else {
                        strReadyIp = ApiService.ysIp;
                    }
                    strMbzsTemporaryIp = AppConfig.mbzsYsIp;
                    choosedType = ApiService.ysType;
                }
            }
        });

        Button saveBtn = dialog.findViewById(R.id.dialog_save_btn);
        Button exitBtn = dialog.findViewById(R.id.dialog_exit_btn);

        saveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty choosedType means no type is saved and none was picked, so
                // strChooseType stays as it is.
                if (!choosedType.equals("")) {
                    strChooseType = choosedType;
                }
                // The address comes from the text field of the chosen type only. For example,
                // picking the second radio button and typing an address saves that text under
                // fz_major_ip, whatever the other four fields contain. If strChooseType matches
                // none of the five types, strIp keeps its earlier value.
                if (strChooseType.equals(ApiService.scType)) {
                    if (scEt.getText().toString() != null && !scEt.getText().toString().equals("")) {
                        strIp = scEt.getText().toString();
                    } else {
                        strIp = "";
                    }
                } else if (strChooseType.equals(ApiService.fzType)) {
                    if (fzEt.getText().toString() != null && !fzEt.getText().toString().equals("")) {
                        strIp = fzEt.getText().toString();
                    } else {
                        strIp = "";
                    }
                } else if (strChooseType.equals(ApiService.csType)) {
                    if (csEt.getText().toString() != null && !csEt.getText().toString().equals("")) {
                        strIp = csEt.getText().toString();
                    } else {
                        strIp = "";
                    }
                } else if (strChooseType.equals(ApiService.kfType)) {
                    if (kfEt.getText().toString() != null && !kfEt.getText().toString().equals("")) {
                        strIp = kfEt.getText().toString();
                    } else {
                        strIp = "";
                    }
                } else if (strChooseType.equals(ApiService.ysType)) {
                    if (ysEt.getText().toString() != null && !ysEt.getText().toString().equals("")) {
                        strIp = ysEt.getText().toString();
                    } else {
                        strIp = "";
                    }
                }

                // An empty address writes nothing and keeps the earlier configuration; the dialog
                // still closes below.
                if (strIp.equals("")){
                    UIHelperUtils.ToastMessage(NewAboutActivity.this, "所选环境地址不能为空");
                }else {
                    if (strChooseType.equals(ApiService.scType)) {
                        spIp.edit().putString(IpInfo.sc_major_ip, strIp).commit();
                    } else if (strChooseType.equals(ApiService.fzType)) {
                        spIp.edit().putString(IpInfo.fz_major_ip, strIp).commit();
                    } else if (strChooseType.equals(ApiService.csType)) {
                        spIp.edit().putString(IpInfo.cs_major_ip, strIp).commit();
                    } else if (strChooseType.equals(ApiService.kfType)) {
                        spIp.edit().putString(IpInfo.kf_major_ip, strIp).commit();
                    } else if (strChooseType.equals(ApiService.ysType)) {
                        spIp.edit().putString(IpInfo.ys_major_ip, strIp).commit();
                    }
                    // Besides the per-type main address, the current choice is stored as a set:
                    // type, main address, ready address and temporary address. Each commit writes
                    // synchronously. The toast says the change takes effect after leaving the app.
                    spIp.edit().putString(IpInfo.choose_ip_type, strChooseType).commit();
                    spIp.edit().putString(IpInfo.choose_major_ip, strIp).commit();
                    spIp.edit().putString(IpInfo.choose_ready_ip, strReadyIp).commit();
                    spIp.edit().putString(IpInfo.mbzs_temporary_ip, strMbzsTemporaryIp).commit();
                    UIHelperUtils.ToastMessage(NewAboutActivity.this, "环境配置已成功修改，退出应用后生效");
                }
                // The dialog closes after both outcomes, so an empty-address error requires
                // reopening it with another 8 taps.
                dialog.dismiss();
            }
        });
        exitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Back or an outside touch can close the dialog too; like the exit button, that discards
        // choosedType and the edits.
        dialog.setCancelable(true);
        dialog.show();
    }
}
