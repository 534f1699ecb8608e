/*
 * Shows the app's version name on an about screen and, after a rapid run of taps on the version
 * view, opens a dialog for switching the server environment. initView picks the starting
 * environment type from shared preferences. onViewClicked sends version taps to showIpPage, which
 * counts them, and dialogPage builds the dialog from the same preferences file. The dialog's radio
 * listeners and save button share the fields strChooseType, choosedType, strIp, strReadyIp and
 * strMbzsTemporaryIp, and the save button writes the result back to that preferences file.
 */
package com.evrarel.ui.usercenter;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ruili.integration.R;
import com.evrarel.base.BaseActivity;
import com.evrarel.entity.IpInfo;
import com.evrarel.http.ApiService;
import com.evrarel.ui.dialog.CustomDialog;
import com.evrarel.ui.dialog.UIHelperUtils;
import com.evrarel.util.LogUtils;

/**
 * Description:关于我们
 */
public class AboutActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_verson_code)
    TextView tvVersonCode;
    @BindView(R.id.tv_version_img)
    TextView tvVersonImg;

    /**
     * Counts taps that come at most 500 ms after the previous one. A slow tap resets it to 0, and
     * so does opening the dialog.
     */
    private int clickCount = 0;// 计数

    /**
     * Time in milliseconds of the last tap. 0 means no run is in progress, so the next tap starts
     * a fresh one.
     */
    private long clickTime = 0;// 上一次的点击时间

    /**
     * Address of the chosen type. It is set by the preselection in dialogPage and overwritten from
     * the matching edit field on save, and an empty value blocks saving.
     */
    private String strIp = "";// 请求ip(弹窗点击保存时用到)

    /**
     * Ready address stored under choose_ready_ip. It is loaded when the dialog opens and replaced
     * only when a radio button becomes checked.
     */
    private String strReadyIp = "";// 生产准备环境地址

    /**
     * Environment type that the dialog preselects and the save button stores. It stays empty when
     * neither preference holds a type.
     */
    private String strChooseType = "";// 环境类型

    /**
     * Pending choice while the dialog is open. It is copied into strChooseType only on save, so
     * dismissing the dialog leaves strChooseType unchanged.
     */
    private String choosedType = "";// 点击选择框时赋值给这里，再赋值给strChooseType

    /**
     * Loaded from mbzs_temporary_ip when the dialog opens and replaced by the fixed address of
     * whichever environment's radio button becomes checked. It is saved along with the other
     * values.
     */
    private String strMbzsTemporaryIp = "";// 移动版本码商环境

    @Override
    protected void setTitle() {
        tvTitle.setText(R.string.text_about);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.about_act;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // A stored choose_ip_type wins over cur_ip_type. When both are empty, strChooseType keeps
        // its empty start value and the dialog preselects nothing.
        SharedPreferences spIp = getSharedPreferences(IpInfo.ip_file_name, MODE_PRIVATE);
        String curIpType = spIp.getString(IpInfo.cur_ip_type,"");
        String chooseIpType = spIp.getString(IpInfo.choose_ip_type, "");
        if (!chooseIpType.equals("")) {
            strChooseType = chooseIpType;
        } else if (!curIpType.equals("")) {
            strChooseType = curIpType;
        }
        // packageName yields an empty string when the package lookup fails. The concatenation
        // turns a null versionName into the text "null".
        tvVersonCode.setText(packageName(this) + "");
    }

    /**
     * Clicks on both ids reach this method through the binding class, which wraps each one in a
     * debouncing listener.
     */
    @OnClick({R.id.title_back,R.id.tv_version_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.tv_version_img:
                showIpPage();
                break;
        }
    }

    /**
     * 获取容器版本名称
     * */
    public static String packageName(Context context){
        // Looks up this app's own package with no extra flags and returns its versionName. A
        // NameNotFoundException is printed and gives an empty string.
        PackageManager manager = context.getPackageManager();
        String name = null;
        try {
            name = manager.getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            name = "";
        }
        return name;
    }

    /**
     * 快速连续点击超过7次后弹出环境切换窗口
     * */
    private void showIpPage() {
        // The very first tap has no earlier time, so it is stamped now. Its gap is 0, which counts
        // it as quick.
        if (clickTime == 0) {
            clickTime = System.currentTimeMillis();
        }
        // Example: taps at 0, 300, 600 ms and so on each add one, so the 8th quick tap brings
        // clickCount to 8 and opens the dialog. A tap 700 ms after the previous one resets the
        // count to 0, and the run starts over.
        if (System.currentTimeMillis() - clickTime > 500) {
            clickCount = 0;// 两次间隔时间在500毫秒以内才算进入执行代码
        } else {
            clickCount++;
        }
        // Every tap, counted or not, becomes the reference for the next gap.
        clickTime = System.currentTimeMillis();
        if (clickCount > 7) {
            // Clearing both makes the next tap start a new run instead of chaining onto this one.
            clickCount = 0;
            clickTime = 0;
            dialogPage();
            LogUtils.e("sysout", "dianjichengong");
        }
    }

    private void dialogPage() {
        // Without this reset, a choice left in a dismissed dialog would be saved on the next
        // opening even if no button is touched.
        choosedType = strChooseType;// 点击单选按钮设值前重置
        CustomDialog ipDialog = new CustomDialog(AboutActivity.this, R.layout.dialog_ip_choose, R.style.myDialog);
        // Each environment has a major address and a ready address in the preferences. The ready
        // ones are final because the radio listeners read them.
        SharedPreferences spIp = getSharedPreferences(IpInfo.ip_file_name, MODE_PRIVATE);
        String scMajorIp = spIp.getString(IpInfo.sc_major_ip, "");
        final String scReadyIp = spIp.getString(IpInfo.sc_ready_ip, "");
        String fzMajorIp = spIp.getString(IpInfo.fz_major_ip, "");
        final String fzReadyIp = spIp.getString(IpInfo.fz_ready_ip, "");
        String csMajorIp = spIp.getString(IpInfo.cs_major_ip, "");
        final String csReadyIp = spIp.getString(IpInfo.cs_ready_ip, "");
        String kfMajorIp = spIp.getString(IpInfo.kf_major_ip, "");
        final String kfReadyIp = spIp.getString(IpInfo.kf_ready_ip, "");
        String ysMajorIp = spIp.getString(IpInfo.ys_major_ip, "");
        final String ysReadyIp = spIp.getString(IpInfo.ys_ready_ip, "");
        // These two start from the last saved values, so a save without a new radio choice stores
        // them unchanged.
        strMbzsTemporaryIp = spIp.getString(IpInfo.mbzs_temporary_ip, "");
        strReadyIp = spIp.getString(IpInfo.choose_ready_ip, "");
        final EditText et1 = ipDialog.findViewById(R.id.dialog_ip_et1);
        // Each edit field shows the stored major address of its environment, or the ApiService
        // default when none is stored.
        if (!scMajorIp.equals("")) {
            et1.setText(scMajorIp);
        } else {
            et1.setText(ApiService.scIp);
        }
        final EditText et2 = ipDialog.findViewById(R.id.dialog_ip_et2);
        if (!fzMajorIp.equals("")) {
            et2.setText(fzMajorIp);
        } else {
            et2.setText(ApiService.fzIp);
        }
        final EditText et3 = ipDialog.findViewById(R.id.dialog_ip_et3);
        if (!csMajorIp.equals("")) {
            et3.setText(csMajorIp);
        } else {
            et3.setText(ApiService.csIp);
        }
        final EditText et4 = ipDialog.findViewById(R.id.dialog_ip_et4);
        if (!kfMajorIp.equals("")) {
            et4.setText(kfMajorIp);
        } else {
            et4.setText(ApiService.kfIp);
        }
        final EditText et5 = ipDialog.findViewById(R.id.dialog_ip_et5);
        if (!ysMajorIp.equals("")) {
            et5.setText(ysMajorIp);
        } else {
            et5.setText(ApiService.ysIp);
        }
        RadioButton rb1 = ipDialog.findViewById(R.id.dialog_ip_rb1);
        RadioButton rb2 = ipDialog.findViewById(R.id.dialog_ip_rb2);
        RadioButton rb3 = ipDialog.findViewById(R.id.dialog_ip_rb3);
        RadioButton rb4 = ipDialog.findViewById(R.id.dialog_ip_rb4);
        RadioButton rb5 = ipDialog.findViewById(R.id.dialog_ip_rb5);
        // Buttons are checked here before any listener is attached, so this preselection leaves
        // strReadyIp, strMbzsTemporaryIp and choosedType alone. An empty or unknown type checks no
        // button and leaves strIp as it was.
        if (!strChooseType.equals("")) {
            if (strChooseType.equals(ApiService.scType)) {
                rb1.setChecked(true);
                strIp = scMajorIp;
            } else if (strChooseType.equals(ApiService.fzType)) {
                rb2.setChecked(true);
                strIp = fzMajorIp;
            } else if (strChooseType.equals(ApiService.csType)) {
                rb3.setChecked(true);
                strIp = csMajorIp;
            } else if (strChooseType.equals(ApiService.kfType)) {
                rb4.setChecked(true);
                strIp = kfMajorIp;
            } else if (strChooseType.equals(ApiService.ysType)) {
                rb5.setChecked(true);
                strIp = ysMajorIp;
            }
        }
        // Each listener acts only on becoming checked. The ready address is the stored one of that
        // environment, or its default address when nothing is stored.
        rb1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    if (!scReadyIp.equals("")) {
                        strReadyIp = scReadyIp;
                    } else {
                        strReadyIp = ApiService.scIp;
                    }
                    // The temporary address is a fixed value for each environment, not read from
                    // preferences.
                    strMbzsTemporaryIp = "http://203.0.113.10/mb/mbweb";
                    choosedType = ApiService.scType;
                    LogUtils.e("sysout","rb1");
                }
            }
        });
        rb2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    if (!fzReadyIp.equals("")) {
                        strReadyIp = fzReadyIp;
                    } else {
                        strReadyIp = ApiService.fzIp;
                    }
                    strMbzsTemporaryIp = "http://192.168.1.209:8190/entweb";
                    choosedType = ApiService.fzType;
                    LogUtils.e("sysout","rb2");
                }
            }
        });
        rb3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    if (!csReadyIp.equals("")) {
                        strReadyIp = csReadyIp;
                    } else {
                        strReadyIp = ApiService.csIp;
                    }
                    strMbzsTemporaryIp = "http://203.0.113.20:21280/test/entweb";
                    choosedType = ApiService.csType;
                    LogUtils.e("sysout","rb3");
                }
            }
        });
        rb4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    if (!kfReadyIp.equals("")) {
                        strReadyIp = kfReadyIp;
                    } else {
                        strReadyIp = ApiService.kfIp;
                    }
                    strMbzsTemporaryIp = "http://192.168.1.205:8381/entweb";
                    choosedType = ApiService.kfType;
                    LogUtils.e("sysout","rb4");
                }
            }
        });
        rb5.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    if (!ysReadyIp.equals("")) {
                        strReadyIp = ysReadyIp;
                    } else {
                        strReadyIp = ApiService.ysIp;
                    }
                    strMbzsTemporaryIp = "http://192.168.1.214:8190/entweb";
                    choosedType = ApiService.ysType;
                    LogUtils.e("sysout","rb5");
                }
            }
        });
        Button dialog_save_btn = ipDialog.findViewById(R.id.dialog_save_btn);
        final Button dialog_exit_btn = ipDialog.findViewById(R.id.dialog_exit_btn);
        dialog_save_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty choosedType means no radio button became checked in this dialog, so the
                // preselected type stays. The type is adopted before the address check, so it
                // remains in strChooseType even when saving is refused.
                if (choosedType.equals("")) {
                } else {
                    strChooseType = choosedType;
                }
                // Only the field of the chosen type is read, and edits in the other fields are
                // dropped. When strChooseType matches no type, no branch runs and strIp keeps its
                // earlier value, which is empty on a first opening.
                if (strChooseType.equals(ApiService.scType)) {
                    if (et1.getText().toString() == null || et1.getText().toString().equals("")) {
                        strIp = "";
                    } else {
                        strIp = et1.getText().toString();
                    }
                } else if (strChooseType.equals(ApiService.fzType)) {
                    if (et2.getText().toString() == null || et2.getText().toString().equals("")) {
                        strIp = "";
                    } else {
                        strIp = et2.getText().toString();
                    }
                } else if (strChooseType.equals(ApiService.csType)) {
                    if (et3.getText().toString() == null || et3.getText().toString().equals("")) {
                        strIp = "";
                    } else {
                        strIp = et3.getText().toString();
                    }
                } else if (strChooseType.equals(ApiService.kfType)) {
                    if (et4.getText().toString() == null || et4.getText().toString().equals("")) {
                        strIp = "";
                    } else {
                        strIp = et4.getText().toString();
                    }
                } else if (strChooseType.equals(ApiService.ysType)) {
                    if (et5.getText().toString() == null || et5.getText().toString().equals("")) {
                        strIp = "";
                    } else {
                        strIp = et5.getText().toString();
                    }
                }
                // An empty address stores nothing, and the dialog is still dismissed below.
                if (strIp.equals("")) {
                    UIHelperUtils.ToastMessage(AboutActivity.this, "所选环境地址不能为空");
                } else {
                    // The per-environment key keeps the edited address for the next opening, while
                    // the choose_* keys hold the active selection. Each commit writes
                    // synchronously before the next edit starts.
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
                    spIp.edit().putString(IpInfo.choose_ip_type, strChooseType).commit();
                    spIp.edit().putString(IpInfo.choose_major_ip, strIp).commit();
                    spIp.edit().putString(IpInfo.choose_ready_ip, strReadyIp).commit();
                    spIp.edit().putString(IpInfo.mbzs_temporary_ip, strMbzsTemporaryIp).commit();
                    UIHelperUtils.ToastMessage(AboutActivity.this, "环境配置已成功修改，退出应用后生效");
                }
                // The dialog is dismissed on both paths, so retrying after a refused save needs
                // another run of quick taps.
                ipDialog.dismiss();
            }
        });
        dialog_exit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ipDialog.dismiss();
            }
        });
        // Because the dialog is cancelable, the back key closes it like the exit button, with
        // nothing saved.
        ipDialog.setCancelable(true);
        ipDialog.show();
    }
}
