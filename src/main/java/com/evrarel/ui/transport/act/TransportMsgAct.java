package com.evrarel.ui.transport.act;

import com.ruili.integration.R;
import com.evrarel.base.BaseActivity;

public class TransportMsgAct extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.transport_msg_act;
    }

    @Override
    protected void setTitle() {
    }

    @Override
    protected void initView() {
    }
}
