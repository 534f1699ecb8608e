/*
 * Shows the details of one inspection task. It reads the task id from the intent and the session
 * from shared preferences, shows a progress dialog, and 500 ms later posts the request to the
 * server. The network callbacks close the dialog and send either the response or a failure code to
 * the handler field. The handler parses the JSON and fills the labels, the type-specific row and
 * the two percentage rings from the first task record. The parsed model is kept, and is passed
 * with the task id to TaskListDetailAct when either ring or the ring layout is tapped.
 */
package com.evrarel.ui.hdmanager.act;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ruili.integration.R;
import com.evrarel.base.BaseActivity;
import com.evrarel.http.ApiService;
import com.evrarel.http.NetWorkInterface;
import com.evrarel.http.NetWorkPresenter;
import com.evrarel.ui.BasicParams;
import com.evrarel.ui.dialog.UIHelperUtils;
import com.evrarel.ui.hdmanager.bean.TaskDetailInfoModel;
import com.evrarel.ui.view.PercentageRing;
import com.evrarel.util.JsonUtils;
import com.evrarel.util.LogUtils;
import com.evrarel.util.SharedPreferencesUtil;
import com.evrarel.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * @Describe 检查计划信息详情
 */
public class CheckResultAct extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_hd_result_taskName)
    TextView tvHdResultTaskName;
    @BindView(R.id.tv_hd_result_hdtype)
    TextView tvHdResultHdtype;
    @BindView(R.id.tv_hd_check_object_title)
    TextView tvHdCheckObjectTitle;
    @BindView(R.id.tv_hd_check_oject_name)
    TextView tvHdCheckOjectName;
    @BindView(R.id.tv_hd_check_date)
    TextView tvHdCheckDate;
    @BindView(R.id.tv_hd_person)
    TextView tvHdPerson;
    @BindView(R.id.satisfyRing)
    PercentageRing satisfyRing;
    @BindView(R.id.satisfyRing_percent)
    TextView satisfyRingPercent;
    @BindView(R.id.unSatisfyRing)
    PercentageRing unSatisfyRing;
    @BindView(R.id.unSatisfyRing_percent)
    TextView unSatisfyRingPercent;
    @BindView(R.id.tv_hd_check_summary)
    TextView tvHdCheckSummary;
    @BindView(R.id.layout_hd_check_object)
    LinearLayout layoutHdCheckObject;
    /**
     * Defaults to 0. It stays 0 when the intent carries no "taskId" extra, and 0 is then sent to
     * the server and to TaskListDetailAct.
     */
    private long taskId;
    /**
     * Read from the shared preference "key", with "" as the default. It is appended after "@" to
     * the request's pathVar and is also passed to NetWorkPresenter.postUrl.
     */
    private String session;
    /**
     * Null until a response parses. A ring tapped before then passes null to TaskListDetailAct.
     */
    private TaskDetailInfoModel taskDetailInfoModel;

    /**
     * @describe 获取intent传过来的数据
     */
    private void getExtraData() {
        // The field itself is the fallback, and it is still 0 here because nothing assigns it
        // before initView calls this.
        this.taskId = getIntent().getLongExtra("taskId", taskId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_check_result;
    }

    @Override
    protected void setTitle() {
        tvTitle.setText("检查计划信息详情");
    }

    @Override
    protected void initView() {
        // Must run before the fetch is scheduled, because getTaskInfo sends taskId.
        getExtraData();
        session = (String) SharedPreferencesUtil.getData("key", "");
        UIHelperUtils.showProgressDialog(this, "加载数据中...", true);
        // The fetch is deferred by 500 ms on the main looper, so the views bound above are
        // populated only after this delay; onDestroy drops it and any queued message.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getTaskInfo();
            }
        }, 500);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


    /**
     * All three ring targets open the same detail screen with the same arguments; only the back
     * button does something else.
     */
    @OnClick({R.id.title_back, R.id.satisfyRing, R.id.unSatisfyRing, R.id.ll_cicyleLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.satisfyRing:
                TaskListDetailAct.startTaskListDetailActivity(this, taskId, taskDetailInfoModel);
                break;
            case R.id.unSatisfyRing:
                TaskListDetailAct.startTaskListDetailActivity(this, taskId, taskDetailInfoModel);
                break;
            case R.id.ll_cicyleLayout:
                TaskListDetailAct.startTaskListDetailActivity(this, taskId, taskDetailInfoModel);
                break;
        }
    }


    /**
     * @describe 获取检查任务详情
     */
    public void getTaskInfo() {
        // Neither callback touches the views. Both close the progress dialog and pass their
        // outcome to the handler as a Message, so parsing and view updates run on the handler's
        // looper.
        String url = ApiService.getSharUrl(this);
        Map<String, Object> params = new HashMap<>();
        params.put("taskId", taskId);
        // The server path and the session travel together in one parameter, joined by "@".
        params.put("pathVar", "twTaskTodoController/queryBytaskId.do@" + session);
        NetWorkPresenter.postUrl(this, url, params, session, new NetWorkInterface() {
            @Override
            public void onSuccess(String response) {
                UIHelperUtils.dismissProgressDialog();
                Message message = new Message();
                message.what = BasicParams.TYPE_GETDATA_CODE;
                message.obj = response;
                handler.sendMessage(message);
            }

            @Override
            public void onFailure(String message) {
                UIHelperUtils.dismissProgressDialog();
                ToastUtils.show(CheckResultAct.this, message);
                Message message1 = new Message();
                message1.what = BasicParams.TYPE_GETDATA_ERROR_CODE;
                handler.sendMessage(message1);
            }
        });
    }


    /**
     * Built with the no-argument constructor while the activity is constructed, so it uses the
     * main thread's looper. As an anonymous inner class it reaches the activity's views directly.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                //任务详情返回数据
                case BasicParams.TYPE_GETDATA_CODE:
                    String response = (String) msg.obj;
                    LogUtils.e("yzs", "handleMessage: " + response);
                    if (taskDetailInfoModel != null) {
                        taskDetailInfoModel = null;
                    }
                    // Only the first element of getTaskInfo() is ever read; a body without one
                    // leaves the screen as it is.
                    taskDetailInfoModel = JsonUtils.parseJson(response, TaskDetailInfoModel.class);
                    if (taskDetailInfoModel == null || taskDetailInfoModel.getTaskInfo() == null || taskDetailInfoModel.getTaskInfo().isEmpty()) {
                        break;
                    }
                    tvHdResultTaskName.setText(taskDetailInfoModel.getTaskInfo().get(0).getTASK_TITLE());
                    int taskType = taskDetailInfoModel.getTaskInfo().get(0).getTASK_TYPE();
                    // Types 1 and 2 show the check-object row with the enterprise name under a
                    // warehouse or site label, and type 3 sets only the type label. Any other
                    // value leaves the type label and the object row as the layout set them.
                    switch (taskType) {
                        case 1:
                            tvHdResultHdtype.setText("仓库检查");
                            tvHdCheckObjectTitle.setText("检查仓库：");
                            layoutHdCheckObject.setVisibility(View.VISIBLE);
                            tvHdCheckOjectName.setText(taskDetailInfoModel.getTaskInfo().get(0).getENTERPRISE_NAME());
                            break;
                        case 2:
                            tvHdResultHdtype.setText("工地检查");
                            tvHdCheckObjectTitle.setText("检查工地：");
                            layoutHdCheckObject.setVisibility(View.VISIBLE);
                            tvHdCheckOjectName.setText(taskDetailInfoModel.getTaskInfo().get(0).getENTERPRISE_NAME());
                            break;
                        case 3:
                            tvHdResultHdtype.setText("日常检查");
                            break;
                    }
                    tvHdCheckDate.setText(taskDetailInfoModel.getTaskInfo().get(0).getTASK_END_TIME());
                    // A null or empty LAWER shows "无". The summary line below applies the same
                    // fallback to OTHER_CHECK_CONTENT.
                    tvHdPerson.setText(TextUtils.isEmpty(taskDetailInfoModel.getTaskInfo().get(0).getLAWER()) ? "无" : taskDetailInfoModel.getTaskInfo().get(0).getLAWER());
                    tvHdCheckSummary.setText(!TextUtils.isEmpty(taskDetailInfoModel.getTaskInfo().get(0).getOTHER_CHECK_CONTENT()) ? taskDetailInfoModel.getTaskInfo().get(0).getOTHER_CHECK_CONTENT() : "无");
                    int rightNum = taskDetailInfoModel.getTaskInfo().get(0).getRIGHT_NUM();
                    int errorNum = taskDetailInfoModel.getTaskInfo().get(0).getERROR_NUM();
                    initCircle(rightNum, errorNum);
                    break;
                // A failure is only logged here, because onFailure has already shown the toast.
                case BasicParams.TYPE_GETDATA_ERROR_CODE:
                    LogUtils.e("yzs", "请求失败！ ");
            }
        }
    };

    /**
     * @describe 圆环图占比
     */
    public void initCircle(int right, int error) {
        // The sum is a float so the divisions below are not integer divisions. For example, right
        // 3 and error 1 give a total of 4, so 75 and 25.
        float total = right + error;
        float rightPercent = 0;
        float errorPercent = 0;
        // A share is computed only for a non-zero count, so right 0 and error 0 leave both shares
        // at 0 instead of dividing 0 by 0 into NaN.
        if (right != 0) {
            rightPercent = right / total * 100;
        }
        if (error != 0) {
            errorPercent = error / total * 100;
        }
        // The cast truncates: right 2 and error 1 give 66.67 and 33.33, drawn as 66 and 33, so the
        // two rings can sum to less than 100. The text beside each ring shows the raw count, not
        // the percent.
        satisfyRing.setTargetPercent((int) rightPercent);
        satisfyRingPercent.setText(right + "");

        unSatisfyRing.setTargetPercent((int) errorPercent);
        unSatisfyRingPercent.setText(error + "");
    }
}
