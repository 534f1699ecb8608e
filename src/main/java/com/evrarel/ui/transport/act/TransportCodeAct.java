package com.evrarel.ui.transport.act;

import com.ruili.integration.R;
import com.evrarel.base.BaseActivity;

public class TransportCodeAct extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.transport_code_act;
    }

    @Override
    protected void setTitle() {
    }

    @Override
    protected void initView() {
    }
}
