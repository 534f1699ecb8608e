/*
 * Builds and submits a new check plan. setTitle fills default dates, picks the check type from the
 * stored biz type, and starts three lookups whose replies supply a suggested task name and the
 * warehouse and site lists. Taps open picker dialogs that write the chosen display name into a
 * TextView's text and its id into the same view's tag, so these views hold the form state.
 * Choosing a check type clears the fields of the other types, and the checklist is fetched on
 * demand for the current type. saveData checks the fields in order, posts them, and on success
 * returns RESULT_OK and closes.
 */
package com.evrarel.ui.hdmanager.act;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ruili.integration.R;
import com.evrarel.base.BaseActivity;
import com.evrarel.contract.DateSetInterface;
import com.evrarel.http.ApiService;
import com.evrarel.http.NetWorkInterface;
import com.evrarel.http.NetWorkPresenter;
import com.evrarel.ui.BasicParams;
import com.evrarel.ui.dialog.CustomDialog;
import com.evrarel.ui.dialog.UIHelperUtils;
import com.evrarel.ui.hdmanager.adapter.DialogDataAdapter;
import com.evrarel.ui.hdmanager.bean.BlastingPointModel;
import com.evrarel.ui.hdmanager.bean.CheckListModel;
import com.evrarel.ui.hdmanager.bean.TaskNameModel;
import com.evrarel.ui.hdmanager.bean.WarehouseModel;
import com.evrarel.util.DateSelector;
import com.evrarel.util.DateUtil;
import com.evrarel.util.JsonUtils;
import com.evrarel.util.SharedPreferencesUtil;
import com.evrarel.util.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements the radio listener itself, so onCheckedChanged, registered in initView, switches the
 * form between warehouse, site and neither.
 */
public class AddCheckPlanAct extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.add_check_plan_warehouse)
    TextView tvWarehouse;
    @BindView(R.id.add_check_plan_site)
    TextView tvSite;
    @BindView(R.id.add_check_plan_list)
    TextView tvList;
    @BindView(R.id.add_check_plan_start_time)
    TextView tvStartTime;
    @BindView(R.id.add_check_plan_end_time)
    TextView tvEndTime;
    @BindView(R.id.add_check_plan_name)
    EditText etName;
    @BindView(R.id.add_check_plan_person)
    EditText etPerson;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.add_check_plan_type)
    RadioGroup rgType;
    @BindView(R.id.add_check_plan_type1)
    RadioButton rbType1;
    @BindView(R.id.add_check_plan_type_ll)
    LinearLayout llType;
    @BindView(R.id.add_check_plan_warehouse_linear)
    LinearLayout llWarehouse;
    @BindView(R.id.add_check_plan_site_linear)
    LinearLayout llSite;

    /**
     * Starts at -1 for no type; setTitle sets it to 1 or 3 in both of its branches, and the radio
     * group later sets 1, 2 or 3. It is sent as inspectType when fetching templates and as
     * taskType and group on save.
     */
    private int checkType = -1;//1:仓库2:工地3:空
    /**
     * Filled only by getWarehouseInfo, with one map per entry that has both a warehouseId and a
     * warehouseName; it is appended to and never cleared.
     */
    private List<HashMap<String, Object>> wareHouseList = new ArrayList<>();
    /**
     * Filled only by getSiteInfo with blastingPointId and projectName maps, appended to and never
     * cleared.
     */
    private List<HashMap<String, Object>> siteList = new ArrayList<>();
    /**
     * Rebuilt by each getListInfo call, which clears it before its request; entries hold tplId and
     * tplName.
     */
    private List<HashMap<String, Object>> checkList = new ArrayList<>();//检查清单集合
    /**
     * Read once in setTitle from preferences; it decides whether the type choice is shown, and it
     * is sent as dangerType when not empty.
     */
    private String dangerType;
    private DateSelector dateSelector;
    /**
     * Set by the start or end time tap just before the picker opens, so the shared
     * dateSetInterface callback knows which TextView to update.
     */
    private int search_date_type;

    /**
     * Raised once by each startup callback and never reset, so the check in handler dismisses the
     * dialog only on the reply that brings it to 3.
     */
    private int finishedRequests = 0;//已经完成接口的个数
    private static final int MSG_REQUEST_DATA_COMPLETE = 100;
    /**
     * Startup callbacks post an empty message here instead of closing the dialog themselves, so
     * the count is checked in one place.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_REQUEST_DATA_COMPLETE) {
                // Three startup requests (task name, warehouses, sites) each increment
                // finishedRequests once, on success or failure, so the loading dialog closes only
                // after the third reply. A fourth request added to setTitle would need this count
                // raised, or the dialog would close early.
                if (finishedRequests == 3) {
                    UIHelperUtils.dismissProgressDialog();
                }
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.add_check_plan_act;
    }

    @Override
    protected void setTitle() {
        tvTitle.setText("新增检查计划");
        // Start defaults to TimeUtils.getCurrentTime, and end defaults to index 1 of
        // getThisMonthStartAndEndTime, the last day of this month.
        tvStartTime.setText(TimeUtils.getCurrentTime());
        tvEndTime.setText(getThisMonthStartAndEndTime()[1]);
        dangerType= (String) SharedPreferencesUtil.getData("UserBizType","");
        // One selector serves both date fields; dateSetInterface sends its result to the right
        // field by search_date_type.
        dateSelector=new DateSelector(this,dateSetInterface);
        // An empty biz type, or one containing the character 3, shows the type radios with the
        // warehouse row preselected as type 1. Any other value hides all three rows and fixes type
        // 3, so save sends neither a warehouse nor a site.
        if(TextUtils.isEmpty(dangerType)||dangerType.contains("3")){
            llType.setVisibility(View.VISIBLE);
            llWarehouse.setVisibility(View.VISIBLE);
            llSite.setVisibility(View.GONE);
            rbType1.setChecked(true);
            checkType=1;
        }else {
            llType.setVisibility(View.GONE);
            llWarehouse.setVisibility(View.GONE);
            llSite.setVisibility(View.GONE);
            checkType=3;
        }

        // Opened before the three requests start, so that the handler can close it after the last
        // reply.
        UIHelperUtils.showProgressDialog(this, "数据加载中...", true);
        getTaskName();
        getWarehouseInfo();
        getSiteInfo();
    }

    @Override
    protected void initView() {
        rgType.setOnCheckedChangeListener(this);
    }

    @OnClick({R.id.add_check_plan_warehouse_relative, R.id.add_check_plan_list_relative, R.id.title_back,
            R.id.add_check_plan_start_time_relative, R.id.add_check_plan_end_time_relative, R.id.add_check_plan_btn
            , R.id.add_check_plan_site_relative})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                // Back finishes without setting a result.
                finish();
                break;
            case R.id.add_check_plan_warehouse_relative:
                // The list stays empty until getWarehouseInfo succeeds; tapping before that, or
                // after a failure, shows the "no warehouse" text with an empty tag, which saveData
                // then rejects.
                if (wareHouseList != null && wareHouseList.size() > 0) {
                    dialogData(1, wareHouseList);
                } else {
                    tvWarehouse.setText("暂无仓库，请先新增仓库");
                    tvWarehouse.setTag("");
                }
                break;
            case R.id.add_check_plan_site_relative:
                if (siteList != null && siteList.size() > 0) {
                    dialogData(2, siteList);
                } else {
                    tvSite.setText("暂无爆破项目，请先新增爆破项目");
                    tvSite.setTag("");
                }
                break;
            case R.id.add_check_plan_list_relative:
                // The checklist depends on the type, so it is fetched fresh on every tap and not
                // cached.
                if (checkType == -1) {
                    UIHelperUtils.ToastMessage(AddCheckPlanAct.this,"请先选择检查类型");
                } else {
                    getListInfo();
                }
                break;
            case R.id.add_check_plan_start_time_relative:
                // The picker opens on today's date each time, not on the date already shown in the
                // field.
                search_date_type = BasicParams.DATE_SET_TYPE_STARTDATE;
                dateSelector.setCurShowTime(TimeUtils.stringToLong(TimeUtils.getCurrentTime(),"yyyy-MM-dd"));
                dateSelector.initTimePickerDialog();
                dateSelector.showDialog(getSupportFragmentManager());
                break;
            case R.id.add_check_plan_end_time_relative:
                search_date_type = BasicParams.DATE_SET_TYPE_ENDDATE;
                // The end picker likewise opens on this month's last day, whatever end date was
                // chosen before.
                dateSelector.setCurShowTime(TimeUtils.stringToLong(getThisMonthStartAndEndTime()[1],"yyyy-MM-dd"));
                dateSelector.initTimePickerDialog();
                dateSelector.showDialog(getSupportFragmentManager());
                break;
            case R.id.add_check_plan_btn:
                saveData();
                break;
        }
    }
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        switch (radioGroup.getCheckedRadioButtonId()) {
            case R.id.add_check_plan_type1:
                tvSite.setText("");
                tvSite.setTag("");
                tvList.setText("");
                tvList.setTag("");
                llWarehouse.setVisibility(View.VISIBLE);
                llSite.setVisibility(View.GONE);
                checkType=1;
                break;
            case R.id.add_check_plan_type2:
                tvWarehouse.setText("");
                tvWarehouse.setTag("");
                tvList.setText("");
                tvList.setTag("");
                llWarehouse.setVisibility(View.GONE);
                llSite.setVisibility(View.VISIBLE);
                checkType=2;
                break;
            case R.id.add_check_plan_type3:
                tvWarehouse.setText("");
                tvWarehouse.setTag("");
                tvSite.setText("");
                tvSite.setTag("");
                tvList.setText("");
                tvList.setTag("");
                llWarehouse.setVisibility(View.GONE);
                llSite.setVisibility(View.GONE);
                checkType=3;
                break;
        }
    }

    /**
     * 弹框选择数据
     * selectBtn=1:仓库2:工地3:清单
     */
    private void dialogData(int selectBtn,List<HashMap<String, Object>> dataList) {
        CustomDialog dialog  = new CustomDialog(AddCheckPlanAct.this, R.layout.dialog_data_select_one, R.style.myDialog);
        ListView listView = dialog.findViewById(R.id.dialog_data_select_one_listview);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (selectBtn==1) {
                    tvWarehouse.setText(dataList.get(position).get("warehouseName").toString());
                    tvWarehouse.setTag(dataList.get(position).get("warehouseId").toString());
                } else if(selectBtn==2){
                    tvSite.setText(dataList.get(position).get("projectName").toString());
                    // The tag carries the id that saveData sends, while the text carries the
                    // display name.
                    tvSite.setTag(dataList.get(position).get("blastingPointId").toString());
                } else if(selectBtn==3){
                    tvList.setText(dataList.get(position).get("tplName").toString());
                    tvList.setTag(dataList.get(position).get("tplId").toString());
                }
                dialog.dismiss();
            }
        });
        // The adapter receives the same selectBtn; the if chain passes only 1, 2 or 3 and leaves
        // the adapter unset for any other value.
        DialogDataAdapter adapter = new DialogDataAdapter(AddCheckPlanAct.this, dataList);
        if (selectBtn==1) {
            adapter.setSelectBtn(1);
        } else if(selectBtn==2){
            adapter.setSelectBtn(2);
        }else if(selectBtn==3){
            adapter.setSelectBtn(3);
        }

        listView.setAdapter(adapter);

        // Cancelable, so backing out leaves the previous text and tag unchanged; only an item
        // click writes them.
        dialog.setCancelable(true);
        dialog.show();
    }

    /**
     * 获取推荐任务名称
     */
    private void getTaskName() {
        String key = (String) SharedPreferencesUtil.getData("key", "");
        // The endpoint path goes in pathVar with the stored key appended after @, the same pattern
        // every request in this class uses.
        String url = ApiService.getSharUrl( AddCheckPlanAct.this) + "?pathVar=/twCheckTaskAction/getTaskTitle.do" + "@" + key;
        Map<String, Object> params = new HashMap<>();
        NetWorkPresenter.postUrl(AddCheckPlanAct.this, url, params, null, new NetWorkInterface() {
            @Override
            public void onSuccess(String data) {
                TaskNameModel model = JsonUtils.parseJson(data, TaskNameModel.class);
                // Only a non-empty suggestion overwrites the name field; otherwise the field keeps
                // its existing content.
                if (model != null && !TextUtils.isEmpty(model.getRes())) {
                    etName.setText(model.getRes());
                }
                // Success and failure both count, so a failed lookup never keeps the startup
                // dialog open.
                finishedRequests++;
                handler.sendEmptyMessage(MSG_REQUEST_DATA_COMPLETE);
            }

            @Override
            public void onFailure(String msg) {
                finishedRequests++;
                handler.sendEmptyMessage(MSG_REQUEST_DATA_COMPLETE);
            }
        });
    }

    /**
     * 获取仓库
     */
    private void getWarehouseInfo() {
        String key = (String) SharedPreferencesUtil.getData("key", "");
        String url = ApiService.getSharUrl( AddCheckPlanAct.this) + "?pathVar=/warehouseInfo/queryWarehouseByEnterpriseId.do" + "@" + key;
        Map<String, Object> params = new HashMap<>();
        NetWorkPresenter.postUrl(AddCheckPlanAct.this, url, params, null, new NetWorkInterface() {
            @Override
            public void onSuccess(String data) {
                WarehouseModel model = JsonUtils.parseJson(data, WarehouseModel.class);
                // Entries lacking an id or a name are skipped, so the picker never offers a row
                // whose tag would be empty.
                if (model != null && model.getRes() != null && model.getRes().size() > 0) {
                    for (int i = 0; i < model.getRes().size(); i++) {
                        if (!TextUtils.isEmpty(model.getRes().get(i).getWarehouseId())
                                && !TextUtils.isEmpty(model.getRes().get(i).getWarehouseName())) {
                            HashMap<String, Object> wareHouse = new HashMap<>();
                            wareHouse.put("warehouseId", model.getRes().get(i).getWarehouseId());
                            wareHouse.put("warehouseName", model.getRes().get(i).getWarehouseName());
                            wareHouseList.add(wareHouse);
                        }
                    }
                }
                finishedRequests++;
                handler.sendEmptyMessage(MSG_REQUEST_DATA_COMPLETE);
            }

            @Override
            public void onFailure(String msg) {
                finishedRequests++;
                handler.sendEmptyMessage(MSG_REQUEST_DATA_COMPLETE);
            }
        });
    }

    /**
     * 获取爆破项目
     */
    private void getSiteInfo() {
        String key = (String) SharedPreferencesUtil.getData("key", "");
        String url = ApiService.getSharUrl( AddCheckPlanAct.this) + "?pathVar=/mb4BurstPoint/getBurstPointByEnterpriseId.do" + "@" + key;
        Map<String, Object> params = new HashMap<>();
        NetWorkPresenter.postUrl(AddCheckPlanAct.this, url, params, null, new NetWorkInterface() {
            @Override
            public void onSuccess(String data) {
                BlastingPointModel model = JsonUtils.parseJson(data, BlastingPointModel.class);
                // Same filter as for warehouses: both blastingPointId and projectName must be
                // non-empty.
                if (model != null && model.getRes() != null && model.getRes().size() > 0) {
                    for (int i = 0; i < model.getRes().size(); i++) {
                        if (!TextUtils.isEmpty(model.getRes().get(i).getBlastingPointId())
                                && !TextUtils.isEmpty(model.getRes().get(i).getProjectName())) {
                            HashMap<String, Object> site = new HashMap<>();
                            site.put("blastingPointId", model.getRes().get(i).getBlastingPointId());
                            site.put("projectName", model.getRes().get(i).getProjectName());
                            siteList.add(site);
                        }
                    }
                }
                finishedRequests++;
                handler.sendEmptyMessage(MSG_REQUEST_DATA_COMPLETE);
            }

            @Override
            public void onFailure(String msg) {
                finishedRequests++;
                handler.sendEmptyMessage(MSG_REQUEST_DATA_COMPLETE);
            }
        });
    }

    /**
     * 获取检查清单
     */
    private void getListInfo() {
        // Opened here and closed by both callbacks.
        UIHelperUtils.showProgressDialog(this, "数据加载中...", false);
        // Cleared before the request so the reply fills the list from scratch; the earlier result
        // is gone even if this request fails.
        checkList.clear();
        String key = (String) SharedPreferencesUtil.getData("key", "");
        String url = ApiService.getSharUrl( AddCheckPlanAct.this) + "?pathVar=/twCklistTplController/queryTpls.do" + "@" + key;
        Map<String, Object> params = new HashMap<>();
        // The current checkType is sent as text, for example 2 becomes "2".
        params.put("inspectType", checkType + "");//清单类型(仓库1或工地2)
        NetWorkPresenter.postUrl(AddCheckPlanAct.this, url, params, null, new NetWorkInterface() {
            @Override
            public void onSuccess(String data) {
                CheckListModel model = JsonUtils.parseJson(data, CheckListModel.class);
                if (model != null && model.getRes() != null && model.getRes().size() > 0) {
                    for (int i = 0; i < model.getRes().size(); i++) {
                        if (!TextUtils.isEmpty(model.getRes().get(i).getTplId())
                                && !TextUtils.isEmpty(model.getRes().get(i).getTplName())) {
                            HashMap<String, Object> template = new HashMap<>();
                            template.put("tplId", model.getRes().get(i).getTplId());
                            template.put("tplName", model.getRes().get(i).getTplName());
                            checkList.add(template);
                        }
                    }
                }

                // More than one template opens the picker, exactly one is filled in directly, and
                // none shows a toast. For example, a reply with two valid entries and one lacking
                // tplName gives size 2 and opens the dialog.
                if (checkList != null && checkList.size() > 1) {
                    dialogData(3, checkList);
                } else if (checkList != null && checkList.size() == 1) {
                    tvList.setText(checkList.get(0).get("tplName").toString());
                    tvList.setTag(checkList.get(0).get("tplId").toString());
                } else if (checkList == null || checkList.size()==0) {
                    UIHelperUtils.ToastMessage(AddCheckPlanAct.this, "检查清单为空");
                }
                UIHelperUtils.dismissProgressDialog();
            }

            @Override
            public void onFailure(String msg) {
                // Failure only closes the dialog; the checklist field keeps its previous value
                // while checkList is already empty.
                UIHelperUtils.dismissProgressDialog();
            }
        });
    }

    /**
     * 选择时间后的回调接口
     */
    private DateSetInterface dateSetInterface = new DateSetInterface() {
        @Override
        public void getDateSet(long timeInLong) {
            // Both branches format the picked millis as yyyy-MM-dd, the pattern saveData uses to
            // compare the two dates.
            if (search_date_type == BasicParams.DATE_SET_TYPE_STARTDATE) {
                String time = DateUtil.getDate("yyyy-MM-dd", timeInLong);
                tvStartTime.setText(time);
            } else if (search_date_type == BasicParams.DATE_SET_TYPE_ENDDATE) {
                String time = DateUtil.getDate("yyyy-MM-dd", timeInLong);
                tvEndTime.setText(time);
            }
        }
    };

    /**
     * 保存数据
     */
    private void saveData() {
        // Checks run in a fixed order and stop at the first failure, so a tap shows at most one
        // toast.
        if (TextUtils.isEmpty(etName.getText())) {
            UIHelperUtils.ToastMessage(AddCheckPlanAct.this, "任务名称不能为空");
            return;
        }
        if (checkType == -1) {
            UIHelperUtils.ToastMessage(AddCheckPlanAct.this, "检查类型不能为空");
            return;
        }
        // Warehouse and site are checked by tag (the id) and not by text, because the empty-list
        // branches in onViewClicked put a message in the text with an empty tag.
        if (checkType == 1 && (tvWarehouse.getTag() == null || TextUtils.isEmpty(tvWarehouse.getTag().toString()))) {
            UIHelperUtils.ToastMessage(AddCheckPlanAct.this, "检查仓库不能为空");
            return;
        }
        if (checkType == 2 && (tvSite.getTag() == null || TextUtils.isEmpty(tvSite.getTag().toString()))) {
            UIHelperUtils.ToastMessage(AddCheckPlanAct.this, "检查工地不能为空");
            return;
        }
        // The checklist is checked by text. Every path that writes this text also writes the tag
        // sent as bill and billId, and onCheckedChanged clears both together.
        if (TextUtils.isEmpty(tvList.getText())) {
            UIHelperUtils.ToastMessage(AddCheckPlanAct.this, "检查清单不能为空");
            return;
        }
        if (TextUtils.isEmpty(tvStartTime.getText())) {
            UIHelperUtils.ToastMessage(AddCheckPlanAct.this, "检查开始时间不能为空");
            return;
        }
        if (TextUtils.isEmpty(tvEndTime.getText())) {
            UIHelperUtils.ToastMessage(AddCheckPlanAct.this, "检查结束时间不能为空");
            return;
        }
        //结束时间小于开始时间
        if (tipEndTimeInvalid(AddCheckPlanAct.this, tvStartTime.getText().toString(),
                tvEndTime.getText().toString(), "yyyy-MM-dd", "结束时间应大于等于开始时间")){
            return;
        }
        // Built only after every check passes. For type 3, neither repertoryId nor gdId nor
        // enterpriseName is added.
        String key = (String) SharedPreferencesUtil.getData("key", "");
        String url = ApiService.getSharUrl( AddCheckPlanAct.this) + "?pathVar=/twCheckTaskAction/save.do" + "@" + key;
        Map<String, Object> params = new HashMap<>();
        params.put("taskTitle", etName.getText().toString());
        // taskType and group both carry the same checkType value.
        params.put("taskType", checkType + "");
        params.put("group", checkType + "");//检查类型：1、仓库 2、工地
        if (checkType == 1) {
            params.put("repertoryId", tvWarehouse.getTag().toString());
            // enterpriseName takes the warehouse name shown in the field; for sites it takes the
            // shown projectName.
            params.put("enterpriseName", tvWarehouse.getText().toString());
        }
        if (checkType == 2) {
            params.put("gdId", tvSite.getTag().toString());
            params.put("enterpriseName", tvSite.getText().toString());
        }
        // dangerType is sent only when the preference held a value.
        if(!TextUtils.isEmpty(dangerType)){
            params.put("dangerType", dangerType);
        }
        params.put("status", "3");
        params.put("bill", tvList.getTag().toString());
        params.put("billId", tvList.getTag().toString());
        params.put("taskStartTime", tvStartTime.getText().toString());
        params.put("taskEndTime", tvEndTime.getText().toString());
        // The person field is optional and is left out of the request when blank.
        if (!TextUtils.isEmpty(etPerson.getText())) {
            params.put("lawer", etPerson.getText().toString());
        }
        // Shown only after every check passes, so an early return never leaves a dialog open.
        UIHelperUtils.showProgressDialog(this, "数据上传中...", false);
        NetWorkPresenter.postUrl(AddCheckPlanAct.this, url, params, null, new NetWorkInterface() {
            @Override
            public void onSuccess(String data) {
                UIHelperUtils.dismissProgressDialog();
                Intent intent = new Intent();
                // RESULT_OK with an empty intent tells the caller a plan was saved; no data is
                // returned.
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onFailure(String msg) {
                UIHelperUtils.dismissProgressDialog();
                // On failure the form stays filled so the user can retry; the server message is
                // shown only when it is not empty.
                if(!TextUtils.isEmpty(msg)){
                    UIHelperUtils.ToastMessage(AddCheckPlanAct.this, msg);
                }
            }
        });
    }

    /**
     * 结束时间早于开始时间时提示并返回true
     */
    private static boolean tipEndTimeInvalid(Context context, String startTime, String endTime, String pattern, String tip) {
        // Both strings are parsed with the same pattern and compared as longs, and only a start
        // strictly later than the end is rejected. For example, start and end on the same day give
        // equal values, so the method returns false and saving goes on.
        if (TimeUtils.stringToLong(startTime, pattern) > TimeUtils.stringToLong(endTime, pattern)) {
            UIHelperUtils.ToastMessage(context, tip);
            return true;
        }
        return false;
    }

    /**
     * 获取当前月的第一天与最后一天
     *
     * @return String[]   0:当前月第一天;1:当前月最后一天
     */
    public static String[] getThisMonthStartAndEndTime() {
        // A new formatter per call, and the Calendar takes the device's default time zone and
        // locale.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        String[] time = new String[2];
        //当前月第一天
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), 1, 0, 0, 0);
        // Day 1 at 00:00:00 gives index 0. Milliseconds keep their current value, but the
        // yyyy-MM-dd format drops them.
        time[0] = sdf.format(calendar.getTime());
        //当前月最后一天
        calendar.set(Calendar.DATE, calendar.getActualMaximum(Calendar.DATE));
        // The day is first moved to getActualMaximum for the month, for example 28 or 29 in
        // February and 31 in a 31-day month, and then the time is set to 23:59:59. Only the date
        // part reaches the string.
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE), 23, 59, 59);
        time[1] = sdf.format(calendar.getTime());
        return time;
    }
}
