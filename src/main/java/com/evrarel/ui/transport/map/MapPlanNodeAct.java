package com.evrarel.ui.transport.map;

import com.ruili.integration.R;
import com.evrarel.base.BaseActivity;

public class MapPlanNodeAct extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.map_plan_node_act;
    }

    @Override
    protected void setTitle() {
    }

    @Override
    protected void initView() {
    }
}
