/*
 * Loads one check task by its task id, shows its check items and task details, and uploads the
 * user's results. setTitle stores the taskId extra. initView hides the address row, creates the
 * item list shared with CheckPlanAdapter, and calls getData, which appends the server's items to
 * that list and fills the task fields. When submit is clicked, two checks run: every row needs a
 * ROW_RESULT, and every row whose result is "0" also needs a request. Only after both pass does
 * uploadData turn each row into a BillModel and post them as JSON. Both requests take the session
 * token from SharedPreferences "key" and append it after "@" in the URL.
 */
package com.evrarel.ui.hdmanager.act;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ruili.integration.R;
import com.evrarel.base.BaseActivity;
import com.evrarel.http.ApiService;
import com.evrarel.http.NetWorkInterface;
import com.evrarel.http.NetWorkPresenter;
import com.evrarel.ui.dialog.CursorListView;
import com.evrarel.ui.dialog.UIHelperUtils;
import com.evrarel.ui.hdmanager.adapter.CheckPlanAdapter;
import com.evrarel.ui.hdmanager.bean.BillModel;
import com.evrarel.ui.hdmanager.bean.StartCheckModel;
import com.evrarel.util.JsonUtils;
import com.evrarel.util.LogUtils;
import com.evrarel.util.SharedPreferencesUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StartCheckAct extends BaseActivity
{
    private String taskId;
    /**
     * This list instance is handed to the adapter and is only appended to, never replaced. The
     * adapter therefore sees new rows after notifyDataSetChanged. Validation and upload read each
     * row's ROW_RESULT and request from the beans in this list.
     */
    private List<StartCheckModel.ColValuesBean> colValuesBeanList;
    private CheckPlanAdapter checkPlanAdapter;

    @BindView(R.id.tv_title)
    TextView tvTitle;//标题

    //计划信息
    @BindView(R.id.start_check_count)
    TextView tvCount;

    @BindView(R.id.start_check_listview)
    CursorListView cursorListView;

    //任务信息
    @BindView(R.id.start_check_name)
    TextView tvName;

    @BindView(R.id.start_check_type)
    TextView tvType;

    @BindView(R.id.start_check_addr_linear)
    LinearLayout llAddr;

    @BindView(R.id.start_check_addr_title)
    TextView tvAddrTitle;

    @BindView(R.id.start_check_addr)
    TextView tvAddr;

    @BindView(R.id.start_check_time)
    TextView tvTime;

    @BindView(R.id.start_check_person)
    TextView tvPerson;

    //其他信息
    @BindView(R.id.start_check_other_content)
    EditText etOtherContent;

    @Override
    protected int getLayoutId()
    {
        return R.layout.start_check_act;
    }

    @Override
    protected void initView()
    {
        // Keeps the soft keyboard closed when the screen opens, even though it contains an
        // EditText.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // The address row stays hidden unless the task type turns out to be "1" or "2".
        llAddr.setVisibility(View.GONE);

        colValuesBeanList = new ArrayList<>();
        checkPlanAdapter = new CheckPlanAdapter(StartCheckAct.this, StartCheckAct.this, colValuesBeanList);
        cursorListView.setAdapter(checkPlanAdapter);

        // The request sends taskId, which setTitle assigns, so setTitle must already have run when
        // this is called.
        getData();
    }

    @Override
    protected void setTitle()
    {
        tvTitle.setText("检查结果登记");

        Bundle bundle = getIntent().getExtras();
        taskId = bundle.getString("taskId");
    }

    @OnClick({R.id.title_back, R.id.start_check_btn})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.title_back:
                finish();
                break;
            case R.id.start_check_btn:
                // Index of the first row with no result. It stays 0 when every row is answered, so
                // it only has meaning when unansweredCount > 0.
                int firstUnanswered = 0;
                for (int i = 0; i < colValuesBeanList.size(); i++)
                {
                    if (TextUtils.isEmpty(colValuesBeanList.get(i).getROW_RESULT()))
                    {
                        firstUnanswered = i;
                        break;
                    }
                }

                // The count tells "row 0 unanswered" apart from "all rows answered", since
                // firstUnanswered is 0 in both cases.
                int unansweredCount = 0;
                for (int j = 0; j < colValuesBeanList.size(); j++)
                {
                    if (TextUtils.isEmpty(colValuesBeanList.get(j).getROW_RESULT()))
                        unansweredCount = unansweredCount + 1;
                }

                // Trace: with five rows where rows 2 and 4 have no result, firstUnanswered is 2
                // and unansweredCount is 2. The toast then names item 3, since the message counts
                // from 1.
                LogUtils.e("sysout", firstUnanswered + "");
                if (unansweredCount > 0)
                {
                    UIHelperUtils.ToastMessage(StartCheckAct.this, "第" + (firstUnanswered + 1) + "项未选择，请选择该项");
                    return;
                }

                // This loop is reached only when every row has a result. It stops at the first row
                // marked "0" with an empty request. For example, if row 1 is "0" with no request,
                // the toast names item 2.
                boolean missingRequest = false;
                int missingRequestIndex = 0;
                for (int i = 0; i < colValuesBeanList.size(); i++)
                {
                    if (!TextUtils.isEmpty(colValuesBeanList.get(i).getROW_RESULT()))
                    {
                        if (colValuesBeanList.get(i).getROW_RESULT().equals("0"))
                        {
                            if (TextUtils.isEmpty(colValuesBeanList.get(i).getRequest()))
                            {
                                missingRequest = true;
                                missingRequestIndex = i;
                                break;
                            }
                        }
                    }
                }

                if (missingRequest)
                {
                    UIHelperUtils.ToastMessage(StartCheckAct.this, "第" + (missingRequestIndex + 1) + "项未填写整改要求,请填写该项");
                    return;
                }

                // Reached only after both checks pass, so every uploaded row has a result, and
                // each "0" row has a request.
                uploadData();

                break;
        }
    }

    /**
     * 获取数据
     */
    private void getData()
    {
        // The dialog is closed at the end of onSuccess, including when parsing fails or no fields
        // are shown, and in onFailure.
        UIHelperUtils.showProgressDialog(StartCheckAct.this, "数据加载中...", true);
        String session = (String) SharedPreferencesUtil.getData("key", "");
        String url = ApiService.getSharUrl(this) + "?pathVar=/twTaskTodoController/queryBytaskId.do@" + session;
        Map<String, Object> map = new HashMap<>();
        map.put("taskId", taskId);

        NetWorkPresenter.postUrl(this, url, map, null, new NetWorkInterface()
        {
            @Override
            public void onSuccess(String result)
            {
                LogUtils.e("sysout", "queryBytaskId:" + result);

                StartCheckModel startCheckModel = JsonUtils.parseJson(result, StartCheckModel.class);

                if (startCheckModel != null)
                {
                    // A null or empty colValues leaves the list empty and shows a count of 0.
                    if (startCheckModel.getColValues() != null && startCheckModel.getColValues().size() > 0)
                    {
                        colValuesBeanList.addAll(startCheckModel.getColValues());
                        checkPlanAdapter.notifyDataSetChanged();

                        tvCount.setText("本次检查共" + startCheckModel.getColValues().size() + "项");
                    } else
                    {
                        tvCount.setText("本次检查共0项");
                    }

                    if (startCheckModel.getTaskInfo() != null && startCheckModel.getTaskInfo().size() > 0)
                    {
                        // Only the first taskInfo entry is shown; any further entries are ignored.
                        if (!TextUtils.isEmpty(startCheckModel.getTaskInfo().get(0).getTASK_TITLE()))
                            tvName.setText(startCheckModel.getTaskInfo().get(0).getTASK_TITLE());

                        //任务类型 1-仓库检查，2-工地检查，3-日常检查
                        if (!TextUtils.isEmpty(startCheckModel.getTaskInfo().get(0).getTASK_TYPE()))
                        {
                            // Types "1" and "2" both reveal the address row with the enterprise
                            // name and differ only in their labels. Type "3" sets only the type
                            // text and keeps the address hidden. Any other value leaves tvType at
                            // its layout text.
                            if (startCheckModel.getTaskInfo().get(0).getTASK_TYPE().equals("1"))
                            {
                                llAddr.setVisibility(View.VISIBLE);

                                tvAddrTitle.setText("检查仓库：");
                                tvType.setText("仓库检查");

                                if (!TextUtils.isEmpty(startCheckModel.getTaskInfo().get(0).getENTERPRISE_NAME()))
                                    tvAddr.setText(startCheckModel.getTaskInfo().get(0).getENTERPRISE_NAME());
                            }

                            if (startCheckModel.getTaskInfo().get(0).getTASK_TYPE().equals("2"))
                            {
                                llAddr.setVisibility(View.VISIBLE);
                                tvAddrTitle.setText("检查工地：");
                                tvType.setText("工地检查");

                                if (!TextUtils.isEmpty(startCheckModel.getTaskInfo().get(0).getENTERPRISE_NAME()))
                                    tvAddr.setText(startCheckModel.getTaskInfo().get(0).getENTERPRISE_NAME());
                            }

                            if (startCheckModel.getTaskInfo().get(0).getTASK_TYPE().equals("3"))
                                tvType.setText("日常检查");
                        }

                        // With start S and end E, the text is "S 至 E". With only a start, it is "S
                        // 至 ". With only an end, it is just "E". With neither, it is empty.
                        String timeStart = "";
                        String timeEnd = "";
                        String time = "";

                        if (!TextUtils.isEmpty(startCheckModel.getTaskInfo().get(0).getTASK_START_TIME()))
                            timeStart = startCheckModel.getTaskInfo().get(0).getTASK_START_TIME() + " 至 ";

                        if (!TextUtils.isEmpty(startCheckModel.getTaskInfo().get(0).getTASK_END_TIME()))
                            timeEnd = startCheckModel.getTaskInfo().get(0).getTASK_END_TIME();

                        time = timeStart + timeEnd;
                        tvTime.setText(time);

                        // Four leading spaces indent the person name; "暂无" is shown when LAWER is
                        // empty.
                        if (!TextUtils.isEmpty(startCheckModel.getTaskInfo().get(0).getLAWER()))
                            tvPerson.setText("    " + startCheckModel.getTaskInfo().get(0).getLAWER());
                        else
                            tvPerson.setText("    " + "暂无");
                    }
                }

                UIHelperUtils.dismissProgressDialog();
            }

            @Override
            public void onFailure(String error)
            {
                // A failed load only closes the dialog, leaving the list empty and the task fields
                // unfilled.
                UIHelperUtils.dismissProgressDialog();
            }
        });
    }

    private void uploadData()
    {
        UIHelperUtils.showProgressDialog(StartCheckAct.this, "数据上传中...", true);

        LogUtils.e("sysout", JsonUtils.toJson(colValuesBeanList));

        String session = (String) SharedPreferencesUtil.getData("key", "");
        String url = ApiService.getSharUrl(this) + "?pathVar=/twTaskTodoController/save.do@" + session;
        Map<String, Object> map = new HashMap<>();
        map.put("taskId", taskId);

        // otherCheckContent is left out of the request entirely when the box is empty, rather than
        // sent as "".
        if (!TextUtils.isEmpty(etOtherContent.getText()))
            map.put("otherCheckContent", etOtherContent.getText().toString());

        List<BillModel> billModelList = new ArrayList<>();

        // Each row becomes one BillModel carrying its RI_ID and ROW_RESULT. Its request is set
        // only when non-empty, so rows not marked "0" usually carry none.
        if (colValuesBeanList != null && colValuesBeanList.size() > 0)
        {
            for (StartCheckModel.ColValuesBean colValuesBean : colValuesBeanList)
            {
                BillModel billModel = new BillModel();
                billModel.setRiId(colValuesBean.getRI_ID());
                billModel.setRowResult(colValuesBean.getROW_RESULT());

                if (!TextUtils.isEmpty(colValuesBean.getRequest()))
                    billModel.setRequest(colValuesBean.getRequest());

                billModelList.add(billModel);
            }
        }

        // The bill list travels as a single JSON string inside the form map, not as separate form
        // fields.
        map.put("bill", JsonUtils.toJson(billModelList));
        LogUtils.e("sysout", "billModelList：" + JsonUtils.toJson(billModelList));

        NetWorkPresenter.postUrl(this, url, map, null, new NetWorkInterface()
        {
            @Override
            public void onSuccess(String result)
            {
                LogUtils.e("sysout", "queryBytaskId:" + result);
                UIHelperUtils.dismissProgressDialog();

                // RESULT_OK with an empty intent tells the caller the results were saved.
                Intent intent = new Intent();
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onFailure(String error)
            {
                UIHelperUtils.dismissProgressDialog();
                if (!TextUtils.isEmpty(error))
                    UIHelperUtils.ToastMessage(StartCheckAct.this, error);
            }
        });
    }

    /**
     * Returns the date that lies `past` days from today, as yyyy-MM-dd in the default time zone.
     * Calendar is lenient by default, so a day-of-year past the year's end rolls into the next
     * year. For example, day 364 plus 3 becomes an early day of the following year. A negative
     * `past` gives an earlier date.
     */
    public static String getFutureDate(int past)
    {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) + past);
        Date today = calendar.getTime();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(today);
    }
}
