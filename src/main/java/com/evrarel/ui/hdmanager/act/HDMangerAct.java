/*
 * Entry screen for hidden-danger management. It takes its title from the home_yhgl string and,
 * depending on which module is tapped, opens the task manager, the enterprise hidden-danger list
 * or the department site list. The back button finishes it.
 */
package com.evrarel.ui.hdmanager.act;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ruili.integration.R;
import com.evrarel.base.BaseActivity;

/**
 * @Describe 任务管理、企业隐患、工地隐患
 */

public class HDMangerAct extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hd_manager;
    }

    @Override
    protected void setTitle() {
        // Unlike CheckResultAct, this screen takes its title from a string resource.
        tvTitle.setText(getResources().getText(R.string.home_yhgl));
    }

    /**
     * BaseActivity has already bound the views before setTitle; this binds them a second time.
     */
    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    /**
     * Each module starts a new activity and leaves this screen on the back stack.
     */
    @OnClick({R.id.title_back, R.id.tv_module_task_manager, R.id.tv_module_enter_hd_manager, R.id.tv_module_dept_hd_manager})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.tv_module_task_manager:
                startActivity(new Intent(this, TaskManagerAct.class));
                break;
            //企业隐患
            case R.id.tv_module_enter_hd_manager:
                startActivity(new Intent(this, HDEnterTypeListAct.class));
                break;
            //部工地
            case R.id.tv_module_dept_hd_manager:
                startActivity(new Intent(this, HDDeptTypeListAct.class));
                break;
        }
    }
}
