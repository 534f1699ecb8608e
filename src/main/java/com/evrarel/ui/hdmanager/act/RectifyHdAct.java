/*
 * Shows the details of one hidden-danger record and lets the user submit a rectification for it.
 * On setup, the record id from the launching intent drives a detail request whose fields fill the
 * read-only text views. Three tap targets form a cascade, each loading a list into a single-choice
 * dialog. The first loads top-level areas, the second loads children of the chosen first area, and
 * the third loads departments for the chosen second area. Each pick writes back into firstArea,
 * secondArea or view tags. Submission posts the entered text with the department id kept as a tag
 * on tvDepartment3, and on success returns RESULT_OK to the caller.
 */
package com.evrarel.ui.hdmanager.act;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ruili.integration.R;
import com.evrarel.base.BaseActivity;
import com.evrarel.http.ApiService;
import com.evrarel.http.NetWorkInterface;
import com.evrarel.http.NetWorkPresenter;
import com.evrarel.ui.dialog.CustomDialog;
import com.evrarel.ui.dialog.UIHelperUtils;
import com.evrarel.ui.hdmanager.adapter.AreaAdapter;
import com.evrarel.ui.hdmanager.adapter.DepartmentAdapter;
import com.evrarel.ui.hdmanager.bean.AreaModel;
import com.evrarel.ui.hdmanager.bean.DepartmentModel;
import com.evrarel.ui.hdmanager.bean.HiddenDangerModel;
import com.evrarel.util.JsonUtils;
import com.evrarel.util.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 整改信息
 */

public class RectifyHdAct extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rectify_hidden_danger_problem)
    TextView tvProblem;
    @BindView(R.id.rectify_hidden_danger_time)
    TextView tvTime;
    @BindView(R.id.rectify_hidden_danger_require)
    TextView tvRequire;
    @BindView(R.id.rectify_hidden_danger_department)
    TextView tvDepartment;
    @BindView(R.id.rectify_hidden_danger_content)
    EditText etContent;
    @BindView(R.id.rectify_hidden_danger_department1)
    TextView tvDepartment1;
    @BindView(R.id.rectify_hidden_danger_department2)
    TextView tvDepartment2;
    @BindView(R.id.rectify_hidden_danger_department3)
    TextView tvDepartment3;

    /**
     * Backing lists for the selection dialogs: each is cleared before its request and refilled
     * from the response, and the area dialog listeners index into them by the clicked position.
     */
    private List<AreaModel.AreaBean> firstAreaList = new ArrayList<>();
    private List<AreaModel.AreaBean> secondAreaList = new ArrayList<>();
    private List<DepartmentModel.DepartmentBean> departmentBeanList = new ArrayList<>();
    /**
     * Record id read from the launching intent's extras; it is sent with the detail, department
     * and save requests.
     */
    private String id;
    /**
     * Id of the chosen first-level area; it stays null until a pick in the first dialog, and it
     * gates the second-level tap.
     */
    private String firstArea;
    /**
     * Code of the chosen second-level area, sent as the area filter for departments. A first-level
     * pick clears it, unless that pick is the special id handled in dialogFirstData, which sets it
     * directly.
     */
    private String secondArea;

    @Override
    protected void setTitle() {
        tvTitle.setText("整改信息");
        /**
         * 接收传值
         */
        Bundle bundle = getIntent().getExtras();
        // The id must be read before getHiddenDangerInfo runs, because that request puts it in its
        // body.
        id = bundle.getString("id");
        getHiddenDangerInfo();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rectify_hidden_danger_act;
    }

    @Override
    protected void initView() {

    }

    @OnClick({R.id.title_back, R.id.rectify_hidden_danger_department_relative, R.id.rectify_hidden_danger_btn,
            R.id.rectify_hidden_danger_department1, R.id.rectify_hidden_danger_department2, R.id.rectify_hidden_danger_department3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.rectify_hidden_danger_btn:
                uploadData();
                break;
            // Restarting the cascade wipes the text and tags of levels two and three. uploadData
            // then rejects submission until a new department is picked. Top-level areas are
            // requested under the fixed parent id 1260.
            case R.id.rectify_hidden_danger_department1:
                tvDepartment2.setText("");
                tvDepartment2.setTag("");
                tvDepartment3.setText("");
                tvDepartment3.setTag("");
                getAreaInfo("1260");
                break;
            case R.id.rectify_hidden_danger_department2:
                // firstArea is set only by a pick in the first-level dialog, so this blocks the
                // second level until then.
                if (TextUtils.isEmpty(firstArea)) {
                    UIHelperUtils.ToastMessage(RectifyHdAct.this, "请先选择第一级地区");
                } else {
                    tvDepartment3.setText("");
                    tvDepartment3.setTag("");
                    getSecondAreaInfo(firstArea);
                }

                break;
            case R.id.rectify_hidden_danger_department3:
                // secondArea comes from the second-level dialog, or from the first-level dialog
                // when that pick skips level two.
                if (TextUtils.isEmpty(secondArea)) {
                    UIHelperUtils.ToastMessage(RectifyHdAct.this, "请先选择第二级地区");
                } else {
                    getDepartmentList();
                }
                break;

        }

    }

    /**
     * Posts the record id to the detail endpoint. The URL is the shared base plus a pathVar made
     * of the endpoint path, an @ separator and the session id stored under "key" in shared
     * preferences; the other requests build their URLs the same way. Each field is written only
     * when non-empty, so the layout's default text stays for missing values.
     */
    private void getHiddenDangerInfo() {
        UIHelperUtils.showProgressDialog(RectifyHdAct.this, "数据加载中...", false);
        String path = "/twHiddenDangerInfoController/queryById.do" + "@";//--获取隐患详情
        String sessionId = (String) SharedPreferencesUtil.getData("key", "");
        String urlOne = ApiService.getSharUrl(RectifyHdAct.this) + "?pathVar=" + path
                + sessionId;
        Map<String, Object> mapOne = new HashMap<>();
        mapOne.put("id", id);

        NetWorkPresenter.postUrl(RectifyHdAct.this, urlOne, mapOne, null, new NetWorkInterface() {

            @Override
            public void onSuccess(String data) {
                HiddenDangerModel hiddenDangerModel = JsonUtils.parseJson(data, HiddenDangerModel.class);
                if (hiddenDangerModel != null && hiddenDangerModel.getRes() != null) {
                    if (!TextUtils.isEmpty(hiddenDangerModel.getRes().getLIMIT_TIME())) {
                        tvTime.setText(hiddenDangerModel.getRes().getLIMIT_TIME());
                    }
                    if (!TextUtils.isEmpty(hiddenDangerModel.getRes().getEXIST_PROBLEM())) {
                        tvProblem.setText(hiddenDangerModel.getRes().getEXIST_PROBLEM());
                    }
                    if (!TextUtils.isEmpty(hiddenDangerModel.getRes().getRECTITY_REQUEST())) {
                        tvRequire.setText(hiddenDangerModel.getRes().getRECTITY_REQUEST());
                    }
                }
                // The progress dialog is dismissed on both success and failure, so a failed load
                // leaves the screen usable with empty details.
                UIHelperUtils.dismissProgressDialog();
            }

            @Override
            public void onFailure(String message) {
                UIHelperUtils.dismissProgressDialog();
            }
        });
    }

    /**
     * Loads the areas under the given parent id into firstAreaList and opens the first-level
     * dialog. An empty or unparsable response opens nothing and only dismisses the progress
     * dialog. The parameter shadows the id field, so the record id is not sent here.
     */
    private void getAreaInfo(String id) {
        firstAreaList.clear();
        UIHelperUtils.showProgressDialog(RectifyHdAct.this, "数据加载中...", false);
        String path = "/mgtRegion/selectByPid.do" + "@";//--根据父Id获取地区
        String sessionId = (String) SharedPreferencesUtil.getData("key", "");
        String urlOne = ApiService.getSharUrl(RectifyHdAct.this) + "?pathVar=" + path
                + sessionId;
        Map<String, Object> mapOne = new HashMap<>();
        mapOne.put("pid", id);

        NetWorkPresenter.postUrl(RectifyHdAct.this, urlOne, mapOne, null, new NetWorkInterface() {

            @Override
            public void onSuccess(String data) {
                AreaModel areaModel = JsonUtils.parseJson(data, AreaModel.class);
                if (areaModel != null && areaModel.getRows() != null
                        && areaModel.getRows().size() > 0) {
                    firstAreaList.addAll(areaModel.getRows());
                    dialogFirstData(firstAreaList);
                }
                UIHelperUtils.dismissProgressDialog();
            }

            @Override
            public void onFailure(String message) {
                UIHelperUtils.dismissProgressDialog();
            }
        });
    }

    /**
     * Same request as getAreaInfo, but it fills secondAreaList and opens the second-level dialog;
     * it is called with firstArea as the parent id.
     */
    private void getSecondAreaInfo(String id) {
        secondAreaList.clear();
        UIHelperUtils.showProgressDialog(RectifyHdAct.this, "数据加载中...", false);
        String path = "/mgtRegion/selectByPid.do" + "@";//--根据父Id获取地区
        String sessionId = (String) SharedPreferencesUtil.getData("key", "");
        String urlOne = ApiService.getSharUrl(RectifyHdAct.this) + "?pathVar=" + path
                + sessionId;
        Map<String, Object> mapOne = new HashMap<>();
        mapOne.put("pid", id);

        NetWorkPresenter.postUrl(RectifyHdAct.this, urlOne, mapOne, null, new NetWorkInterface() {

            @Override
            public void onSuccess(String data) {
                AreaModel areaModel = JsonUtils.parseJson(data, AreaModel.class);
                if (areaModel != null && areaModel.getRows() != null
                        && areaModel.getRows().size() > 0) {
                    secondAreaList.addAll(areaModel.getRows());
                    dialogSecondData(secondAreaList);
                }
                UIHelperUtils.dismissProgressDialog();
            }

            @Override
            public void onFailure(String message) {
                UIHelperUtils.dismissProgressDialog();
            }
        });
    }


    /**
     * 获取上报部门名称
     */
    private void getDepartmentList() {
        // Clearing first means a repeated tap shows only the new results rather than appending
        // duplicates. The request sends the chosen secondArea together with the record id, and the
        // response list is read through getRow.
        departmentBeanList.clear();
        UIHelperUtils.showProgressDialog(RectifyHdAct.this, "数据加载中...", false);
        String path = "/twHiddenDangerInfoController/queryReportDept.do" + "@";//--获取隐患上报部门
        String sessionId = (String) SharedPreferencesUtil.getData("key", "");
        String urlOne = ApiService.getSharUrl(RectifyHdAct.this) + "?pathVar=" + path
                + sessionId;
        Map<String, Object> mapOne = new HashMap<>();
        mapOne.put("area", secondArea);
        mapOne.put("id", id);
        NetWorkPresenter.postUrl(RectifyHdAct.this, urlOne, mapOne, null, new NetWorkInterface() {

            @Override
            public void onSuccess(String data) {
                DepartmentModel departmentModel = JsonUtils.parseJson(data, DepartmentModel.class);
                if (departmentModel != null && departmentModel.getRow() != null
                        && departmentModel.getRow().size() > 0) {
                    departmentBeanList.addAll(departmentModel.getRow());
                    dialogDepartmentData(departmentBeanList);
                }
                UIHelperUtils.dismissProgressDialog();
            }

            @Override
            public void onFailure(String message) {
                UIHelperUtils.dismissProgressDialog();
            }
        });
    }

    /**
     * 提交上传数据
     */
    private void uploadData() {
        // Validation runs in order: empty rectification text is reported first, then a missing
        // department. The department check uses the tag on tvDepartment3, not its text, because
        // the tag holds the id that is sent and is reset to empty whenever level one or two is
        // re-chosen.
        if (TextUtils.isEmpty(etContent.getText())) {
            UIHelperUtils.ToastMessage(RectifyHdAct.this, "整改情况不能为空");
        } else if (tvDepartment3.getTag() == null || TextUtils.isEmpty(tvDepartment3.getTag().toString())) {
            UIHelperUtils.ToastMessage(RectifyHdAct.this, "上报部门不能为空");
        } else {
            UIHelperUtils.showProgressDialog(RectifyHdAct.this, "数据上传中...", false);
            String path = "/hiddenDangerReform/save.do" + "@";//--添加隐患整改数据上传
            String sessionId = (String) SharedPreferencesUtil.getData("key", "");
            String urlOne = ApiService.getSharUrl(RectifyHdAct.this) + "?pathVar=" + path
                    + sessionId;
            Map<String, Object> mapOne = new HashMap<>();
            // The save request carries the record id, the department id taken from the tag (not
            // the displayed name), and the typed rectification text.
            mapOne.put("hiddenDnagerId", id);
            mapOne.put("leadDeptid", tvDepartment3.getTag().toString());
            mapOne.put("reformInfo", etContent.getText().toString());

            NetWorkPresenter.postUrl(RectifyHdAct.this, urlOne, mapOne, null, new NetWorkInterface() {

                @Override
                public void onSuccess(String data) {
                    // The empty intent carries no data; the caller only learns RESULT_OK, then the
                    // screen closes.
                    UIHelperUtils.dismissProgressDialog();
                    Intent intent = new Intent();
                    setResult( RESULT_OK, intent);
                    finish();
                }

                @Override
                public void onFailure(String message) {
                    UIHelperUtils.dismissProgressDialog();
                    // On failure the screen stays open with its inputs so the user can retry; a
                    // toast appears only when a message is provided.
                    if (!TextUtils.isEmpty(message)) {
                        UIHelperUtils.ToastMessage(RectifyHdAct.this, message);
                    }
                }
            });
        }
    }

    private void dialogFirstData(List<AreaModel.AreaBean> list) {
        final CustomDialog dialog = new CustomDialog(RectifyHdAct.this, R.layout.dialog_data_select_one, R.style.myDialog);
        ListView listView = dialog.findViewById(R.id.dialog_data_select_one_listview);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picking the area whose id is 1273 hides the second-level field and stores that
                // area's own code as secondArea, so the department tap can proceed without a
                // second-level pick. Any other pick shows the field again and clears secondArea,
                // forcing a second-level choice.
                if (firstAreaList.get(position).getId().equals("1273")) {
                    tvDepartment2.setVisibility(View.GONE);
                    secondArea = firstAreaList.get(position).getCode();
                    firstArea = firstAreaList.get(position).getId();
                } else {
                    tvDepartment2.setVisibility(View.VISIBLE);
                    firstArea = firstAreaList.get(position).getId();
                    secondArea = "";
                }
                // Only the first-level text is set here; the lower fields were already cleared
                // when this cascade was started.
                tvDepartment1.setText(firstAreaList.get(position).getName());
                dialog.dismiss();
            }
        });
        AreaAdapter areaAdapter = new AreaAdapter(RectifyHdAct.this, list);
        listView.setAdapter(areaAdapter);
        dialog.setCancelable(true);
        dialog.show();
    }

    private void dialogSecondData(List<AreaModel.AreaBean> list) {
        final CustomDialog dialog = new CustomDialog(RectifyHdAct.this, R.layout.dialog_data_select_one, R.style.myDialog);
        ListView listView = dialog.findViewById(R.id.dialog_data_select_one_listview);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Stores the area's code rather than its id; this value is sent as the area
                // parameter of the department request.
                secondArea = secondAreaList.get(position).getCode();
                tvDepartment2.setText(secondAreaList.get(position).getName());
                dialog.dismiss();
            }
        });
        AreaAdapter areaAdapter = new AreaAdapter(RectifyHdAct.this, list);
        listView.setAdapter(areaAdapter);
        dialog.setCancelable(true);
        dialog.show();
    }

    /**
     * Unlike the area dialogs, the listener reads from the list parameter, which getDepartmentList
     * fills from departmentBeanList.
     */
    private void dialogDepartmentData(final List<DepartmentModel.DepartmentBean> list) {
        final CustomDialog dialog = new CustomDialog(RectifyHdAct.this, R.layout.dialog_data_select_one, R.style.myDialog);
        ListView listView = dialog.findViewById(R.id.dialog_data_select_one_listview);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The pick is mirrored onto both tvDepartment3 and tvDepartment, with the name as
                // text and the id as tag. uploadData reads only tvDepartment3's tag.
                tvDepartment3.setText(list.get(position).getNAME());
                tvDepartment3.setTag(list.get(position).getID());
                tvDepartment.setText(list.get(position).getNAME());
                tvDepartment.setTag(list.get(position).getID());
                dialog.dismiss();
            }
        });
        DepartmentAdapter departmentAdapter = new DepartmentAdapter(RectifyHdAct.this, list);
        listView.setAdapter(departmentAdapter);
        dialog.setCancelable(true);
        dialog.show();
    }
}
