/*
 * Shows a paged, filterable list of inspection plans. Every filter change, search,
 * pull-to-refresh, first load or return from the add screen sets page to 1 and, after a 500 ms
 * delay, calls getDataList, which builds the request from the search_* fields. The network
 * callbacks post messages to handler, which parses the rows and either replaces the adapter (page
 * 1) or appends to it (later pages); fewer than 20 rows marks the list as finished. The adapter
 * sends message 1 with a row position to open the delete dialog; confirming it calls removeTask,
 * and its success callback removes the row at deletePosition.
 */
package com.evrarel.ui.hdmanager.act;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ruili.integration.R;
import com.evrarel.base.BaseActivity;
import com.evrarel.contract.DateSetInterface;
import com.evrarel.contract.DeleteDialogInterface;
import com.evrarel.contract.MyDateSelectDialogInterface;
import com.evrarel.contract.TypeCodeGetter;
import com.evrarel.http.ApiService;
import com.evrarel.http.NetWorkInterface;
import com.evrarel.http.NetWorkPresenter;
import com.evrarel.ui.BasicParams;
import com.evrarel.ui.dialog.DeleteDialog;
import com.evrarel.ui.dialog.HDTaskTypePopWindow;
import com.evrarel.ui.dialog.MyDateSelectDialog;
import com.evrarel.ui.dialog.UIHelperUtils;
import com.evrarel.ui.dialog.bean.SimpleDataTypeModel;
import com.evrarel.ui.hdmanager.adapter.TaskListAdapter;
import com.evrarel.ui.hdmanager.bean.TaskInfoModel;
import com.evrarel.util.DateSelector;
import com.evrarel.util.DateUtil;
import com.evrarel.util.JsonUtils;
import com.evrarel.util.LogUtils;
import com.evrarel.util.SharedPreferencesUtil;
import com.evrarel.util.ToastUtils;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import yuan.kuo.yu.view.YRecyclerView;

/*
 * 检查任务管理
 * */
public class TaskManagerAct extends BaseActivity {

    /**
     * Views are injected by BaseActivity's ButterKnife.bind before setTitle runs; initView binds
     * them once more.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_titlebar_summit)
    TextView tvAddTask;//新增
    @BindView(R.id.et_search_text)
    EditText etSearchText;//搜索关键词
    @BindView(R.id.tv_selector_task_start_time)
    TextView tvSelectorTaskStartTime;//开始时间
    @BindView(R.id.tv_selector_task_end_time)
    TextView tvSelectorTaskEndTime;//结束时间
    @BindView(R.id.tv_selector_task_type)
    TextView tvSelectorTaskType;//检查状态
    @BindView(R.id.yrv_list)
    YRecyclerView yrlvList;
    @BindView(R.id.tv_nodata_hint)
    TextView tvNoDataHint;
    @BindView(R.id.layout_selectorbar)
    LinearLayout layoutSelectorbar;
    @BindView(R.id.ll_selector_task_type)
    RelativeLayout layoutSelectorTypeBar;
    /**
     * Read from shared preferences in initView; sent as the request session and also appended
     * after "@" in each pathVar.
     */
    String session;

    private TaskListAdapter taskListAdapter;
    /**
     * One-based page number read by getDataList; reset to 1 for every fresh load and raised by one
     * for load-more.
     */
    private int page;

    /**
     * 0 means no status filter, and getDataList then leaves "status" out of the request.
     */
    private int search_task_type;//搜索任务状态
    /**
     * 0 means unset: the bound is not sent, and the start-after-end check is skipped.
     */
    private long search_startDate;//搜索起始时间
    private long search_endDate;//搜索结束时间
    /**
     * Stays null until the search button is first tapped, so "taskTitle" is not sent; after that
     * it is at least an empty string and is always sent.
     */
    private String search_task_name;//搜索关键词

    @Override
    protected int getLayoutId() {
        return R.layout.act_hd_task_manager;
    }

    @Override
    protected void setTitle() {
        tvTitle.setText("检查计划管理");
        tvAddTask.setVisibility(View.VISIBLE);
        tvAddTask.setText("新增");
    }

    private LinearLayoutManager linearLayoutManager;
    private DateSelector dateSelector;

    Calendar calendar;
    DatePickerDialog datePickerDialog;
    /**
     * Set by the start or end selector click before the date dialog opens; the dialog callbacks
     * read it to decide which bound to update.
     */
    private int search_date_type;//搜索时间类型
    private MyDateSelectDialog myDateSelectDialog;
    private HDTaskTypePopWindow hdTaskTypePopWindow;
    private DeleteDialog deleteDialog;
    /**
     * Zero-based index into the adapter's list, set by handler when the adapter asks for a delete.
     */
    private int deletePosition;//当前待删除的位置

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // Vertical, not reversed.
        linearLayoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        yrlvList.setLayoutManager(linearLayoutManager);

        dateSelector = new DateSelector(this,dateSetInterface);

        session = (String)SharedPreferencesUtil.getData("key", "");

        calendar = Calendar.getInstance();

        myDateSelectDialog = new MyDateSelectDialog(this,getDateDataIF);

        List<SimpleDataTypeModel> hdTaskTypeList = BasicParams.getHDTaskTypeList();//获取任务状态类型
        // The pop window reports the chosen status through getTypeIF.
        hdTaskTypePopWindow = new HDTaskTypePopWindow(this,hdTaskTypeList,getTypeIF,this);

        deleteDialog = new DeleteDialog(this, "确认删除该条记录吗？", new DeleteDialogInterface() {
            @Override
            public void cancel(DialogInterface dialog) {
                dialog.dismiss();
            }
            @Override
            public void comfir(DialogInterface dialog) {
                //删除步骤
                long taskId = taskListAdapter.getDatas().get(deletePosition).getTaskId();
                // The dialog is only shown from handler's message 1, which sets deletePosition
                // first.
                removeTask(taskId);
            }
        });

        yrlvList.setRefreshAndLoadMoreListener(new YRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                // setReFreshComplete runs right after the request is sent, not when its response
                // arrives.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        getDataList();
                        yrlvList.setReFreshComplete();
                    }
                },500);
            }

            @Override
            public void onLoadMore() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // page is advanced before the request; a failed load-more rolls it back
                        // (message 1001), so the next attempt asks for the same page.
                        page = page+1;
                        getDataList();
                        yrlvList.setloadMoreComplete();
                    }
                },500);
            }
        });
        // First load: show progress, then fetch page 1 with no filters after the delay.
        UIHelperUtils.showProgressDialog(this,"加载数据中...",true);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                page = 1;
                getDataList();
            }
        },500);
    }

    /**
     * Receives a millisecond timestamp and stores it as the start or end bound according to
     * search_date_type; if the type matches neither, nothing changes and no search runs.
     */
    private DateSetInterface dateSetInterface = new DateSetInterface() {
        @Override
        public void getDateSet(long date) {
            if(search_date_type==BasicParams.DATE_SET_TYPE_STARTDATE){
                search_startDate = date;
                // The label shows only the day, formatted yyyy-MM-dd.
                String stringByDate = DateUtil.getDate("yyyy-MM-dd",date);
                tvSelectorTaskStartTime.setText(stringByDate);
                UIHelperUtils.showProgressDialog(TaskManagerAct.this,"搜索中...",true);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        getDataList();
                    }
                },500);
            }else if(search_date_type==BasicParams.DATE_SET_TYPE_ENDDATE){
                search_endDate = date;
                String stringByDate = DateUtil.getDate("yyyy-MM-dd",date);
                tvSelectorTaskEndTime.setText(stringByDate);
                UIHelperUtils.showProgressDialog(TaskManagerAct.this,"搜索中...",true);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        getDataList();
                    }
                },500);
            }
        }
    };

    /**
     * String-based variant used by myDateSelectDialog: the picked date text is shown as is and
     * converted to a timestamp for filtering.
     */
    MyDateSelectDialogInterface getDateDataIF = new MyDateSelectDialogInterface() {
        @Override
        public void onDateSet(String date) {
            if(search_date_type==BasicParams.DATE_SET_TYPE_STARTDATE){//检查开始时间
                search_startDate = DateUtil.getStringToDate(date);//把时间转换成时间戳
                tvSelectorTaskStartTime.setText(date);
                UIHelperUtils.showProgressDialog(TaskManagerAct.this,"搜索中...",true);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        getDataList();
                    }
                },500);
            }else if(search_date_type==BasicParams.DATE_SET_TYPE_ENDDATE){//检查结束时间
                search_endDate = DateUtil.getStringToDate(date);//把时间转换成时间戳
                tvSelectorTaskEndTime.setText(date);
                UIHelperUtils.showProgressDialog(TaskManagerAct.this,"搜索中...",true);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        getDataList();
                    }
                },500);
            }
        }

        // Clearing resets the chosen bound to 0, so the next request omits it.
        @Override
        public void onClear(DialogInterface dialog) {
            if(search_date_type==BasicParams.DATE_SET_TYPE_STARTDATE){//检查开始时间
                search_startDate = 0;
                tvSelectorTaskStartTime.setText("");
                UIHelperUtils.showProgressDialog(TaskManagerAct.this,"搜索中...",true);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        getDataList();
                    }
                },500);
            }else if(search_date_type==BasicParams.DATE_SET_TYPE_ENDDATE){//检查结束时间
                search_endDate = 0;
                tvSelectorTaskEndTime.setText("");
                UIHelperUtils.showProgressDialog(TaskManagerAct.this,"搜索中...",true);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        getDataList();
                    }
                },500);
            }
            // Dismissed for either bound, after the reload has been scheduled.
            dialog.dismiss();
        }
    };

    /**
     * Stores the chosen status code and label, then reloads page 1.
     */
    private TypeCodeGetter getTypeIF = new TypeCodeGetter() {
        @Override
        public void getTypeCode(int type,String typeName) {
            LogUtils.e("yzs","getTypeCode: "+type);
            search_task_type = type;
            tvSelectorTaskType.setText(typeName);
            UIHelperUtils.showProgressDialog(TaskManagerAct.this,"搜索中...",true);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    page = 1;
                    getDataList();
                }
            },500);
        }
    };

    /**
     * Dispatches the six bound clicks; the selector clicks only set search_date_type and open a
     * picker, because the reload happens in the picker callbacks.
     */
    @OnClick({R.id.title_back,R.id.tv_titlebar_summit,R.id.tv_search,R.id.tv_selector_task_start_time
            ,R.id.tv_selector_task_end_time,R.id.tv_selector_task_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.tv_titlebar_summit:
                // Uses CODE_REFRESH so onActivityResult reloads the list when the add screen
                // returns RESULT_OK.
                startActivityForResult(new Intent(this,AddCheckPlanAct.class),BasicParams.CODE_REFRESH);
                break;
            case R.id.tv_search:
                // The keyword is only read when search is tapped; typing alone does not change the
                // request.
                search_task_name = etSearchText.getText().toString();
                if(TextUtils.isEmpty(search_task_name)){
                    search_task_name = "";
                }
                UIHelperUtils.showProgressDialog(this,"搜索中...",true);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        getDataList();
                    }
                },500);
                break;
            case R.id.tv_selector_task_start_time:
                search_date_type = BasicParams.DATE_SET_TYPE_STARTDATE;
                myDateSelectDialog.showDatePickerDialog();
                break;
            case R.id.tv_selector_task_end_time:
                search_date_type = BasicParams.DATE_SET_TYPE_ENDDATE;
                myDateSelectDialog.showDatePickerDialog();
                break;
            case R.id.tv_selector_task_type:
                hdTaskTypePopWindow.showPopupWindow(layoutSelectorTypeBar);
                break;
        }
    }

    /**
     * Restores list visibility and the load-more state first, so a previous "no data" view is
     * undone even if validation then stops the request.
     */
    private void getDataList(){
        yrlvList.setNoMoreData(false);
        yrlvList.setVisibility(View.VISIBLE);
        tvNoDataHint.setVisibility(View.GONE);

        // Both bounds must be set; e.g. a start date one day after the end date shows a toast,
        // dismisses progress and sends nothing.
        if(search_startDate!=0&&search_endDate!=0){
            if(search_startDate>search_endDate){
                ToastUtils.show(this,"查询开始时间不得大于查询结束时间");
                UIHelperUtils.dismissProgressDialog();
                return;
            }
        }
        String url = ApiService.getSharUrl(this);
        Map<String,Object> param = new HashMap<>();

        param.put("page",page);
        // Must stay in step with the 20-row checks in handler that decide when there are no more
        // pages.
        param.put("pagesize",20);
        param.put("pathVar","/twCheckTaskAction/pageList.do@"+session);
        // Dates are sent as yyyy-MM-dd strings rather than timestamps.
        if(search_startDate!=0){
            param.put("startTime", DateUtil.getDate("yyyy-MM-dd",search_startDate));
        }
        if(search_endDate!=0){
            param.put("endTime",DateUtil.getDate("yyyy-MM-dd",search_endDate));
        }
        if(search_task_type!=0){
            param.put("status",search_task_type);
        }
        if(search_task_name!=null){
            param.put("taskTitle",search_task_name);
        }

        NetWorkPresenter.postUrl(this,url,param,session,getDataIF);
    }

    /**
     * Both callbacks dismiss progress and hand the outcome to handler: success carries the raw
     * response as obj, failure carries nothing.
     */
    private NetWorkInterface getDataIF = new NetWorkInterface() {
        @Override
        public void onSuccess(String response) {
            UIHelperUtils.dismissProgressDialog();
            Message message = new Message();
            message.what = BasicParams.TYPE_GETDATA_CODE;
            message.obj = response;
            handler.sendMessage(message);

        }

        @Override
        public void onFailure(String error) {
            UIHelperUtils.dismissProgressDialog();
            Message message = new Message();
            message.what = BasicParams.TYPE_GETDATA_ERROR_CODE;
            handler.sendMessage(message);
        }
    };

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler(){
        @SuppressLint("ClickableViewAccessibility")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case BasicParams.TYPE_GETDATA_CODE:
                    String response = (String)msg.obj;
                    LogUtils.e("yzs","handleMessage: "+response);
                    TaskInfoModel taskInfoModel = JsonUtils.parseJson(response,TaskInfoModel.class);
                    // A body without rows is handled as a failed request.
                    if(taskInfoModel==null||taskInfoModel.getRows()==null){
                        // Routes through the error branch so a failed load-more page is rolled
                        // back.
                        handler.sendEmptyMessage(BasicParams.TYPE_GETDATA_ERROR_CODE);
                        break;
                    }
                    List<TaskInfoModel.TaskListInfo> taskListInfoList = taskInfoModel.getRows();
                    if(page==1){
                        // Page 1 builds a new adapter over the returned list, dropping all earlier
                        // rows.
                        taskListAdapter = new TaskListAdapter(TaskManagerAct.this,R.layout.item_task_list,taskListInfoList,handler,TaskManagerAct.this);
                        yrlvList.setAdapter(taskListAdapter);
                        // An empty first page hides the list and shows the no-data hint instead.
                        if(taskListInfoList.size()==0){
                            tvNoDataHint.setVisibility(View.VISIBLE);
                            tvNoDataHint.setText("暂无检查计划");
                            yrlvList.setVisibility(View.GONE);
                        }
                        // A short page means the last one; e.g. 13 rows sets no-more-data, 20 rows
                        // leaves load-more enabled.
                        if(taskListInfoList.size()<20){
                            yrlvList.setNoMoreData(true);
                        }
                    }else{
                        if(taskListInfoList.size()>0){
                            // Later pages append to the adapter's existing list.
                            taskListAdapter.getDatas().addAll(taskListInfoList);
                            taskListAdapter.notifyDataSetChanged();
                        }
                        if(taskListInfoList.size()<20){
                            yrlvList.setNoMoreData(true);
                        }
                    }
                    break;
                case BasicParams.TYPE_GETDATA_ERROR_CODE:
                    LogUtils.e("yzs","请求失败！ ");
                    // Only pages after the first are rolled back, so page never drops below 1.
                    if(page>1){
                        page = page-1;
                    }
                    break;
                case 1: //删除
                    // The adapter sends a one-based position; e.g. 3 becomes deletePosition 2.
                    int position = (Integer)msg.obj;
                    LogUtils.e("delete","handleMessage: "+position);
                    deletePosition = position-1;
                    deleteDialog.showDialog();
                    break;
            }
        }
    };

    /**
     * Sends a single id as "taskIds".
     */
    private void removeTask(long taskId){
        String url = ApiService.getSharUrl(this);
        Map<String,Object> param = new HashMap<>();
        param.put("taskIds",taskId);
        param.put("pathVar","twCheckTaskAction/delete.do@"+session);
        NetWorkPresenter.postUrl(this,url,param,session,removeIF);
    }

    private NetWorkInterface removeIF = new NetWorkInterface() {
        @Override
        public void onSuccess(String response) {
            // The response is read as a JSON map: code "0000" removes the row, "0001" shows a
            // failure toast, and any other code or an unparsable body does nothing visible.
            Map map = JsonUtils.parseJson(response,Map.class);
            if(map!=null){
                // Only code "0000" removes the row. This relies on deletePosition still pointing
                // at the same item when the response comes back.
                if(((String)map.get("code")).equals("0000")){
                    ToastUtils.show(TaskManagerAct.this,"删除成功！");
                    taskListAdapter.getDatas().remove(deletePosition);
                    taskListAdapter.notifyDataSetChanged();
                }else if(((String)map.get("code")).equals("0001")){
                    ToastUtils.show(TaskManagerAct.this,"删除失败！");
                }
            }
        }

        @Override
        public void onFailure(String error) {
            LogUtils.e("yzs","deteleFailure!");
            ToastUtils.show(TaskManagerAct.this,"删除失败！");
        }
    };

    /**
     * Only the add screen's request code with RESULT_OK triggers a reload of page 1; cancelled
     * returns leave the list as it is.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode==BasicParams.CODE_REFRESH&&resultCode==RESULT_OK){
            UIHelperUtils.showProgressDialog(this,"加载数据中...",true);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    page = 1;
                    getDataList();
                }
            },500);
        }
    }
}
