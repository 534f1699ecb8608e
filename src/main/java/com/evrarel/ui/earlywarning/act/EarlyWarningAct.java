package com.evrarel.ui.earlywarning.act;

import com.ruili.integration.R;
import com.evrarel.base.BaseActivity;

public class EarlyWarningAct extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.act_early_warning;
    }

    @Override
    protected void setTitle() {
    }

    @Override
    protected void initView() {
    }
}
