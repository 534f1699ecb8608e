package com.evrarel.ui.usercenter;

import com.ruili.integration.R;
import com.evrarel.base.BaseActivity;

public class ModifyPasswordAct extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.act_modify_password;
    }

    @Override
    protected void setTitle() {
    }

    @Override
    protected void initView() {
    }
}
