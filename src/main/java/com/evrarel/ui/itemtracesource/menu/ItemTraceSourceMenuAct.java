/*
 * Activity that loads act_ts_wh_menu, gives its list a vertical LinearLayoutManager and closes on
 * back. The warehouse-name text view is bound, but no code in this class writes to it.
 */
package com.evrarel.ui.itemtracesource.menu;

import android.support.v7.widget.LinearLayoutManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ruili.integration.R;
import com.evrarel.base.BaseActivity;
import com.evrarel.ui.view.MaxRecyclerView;

/**
 * Menu screen that only sets up a vertical list; back closes it.
 */
public class ItemTraceSourceMenuAct extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_select_warehouse_name)
    TextView tvSelectWarehouseName;
    @BindView(R.id.mrv_list)
    MaxRecyclerView mrvList;

    @Override
    protected int getLayoutId() {
        return R.layout.act_ts_wh_menu;
    }

    /**
     * Left empty, so the title text keeps whatever the layout sets.
     */
    @Override
    protected void setTitle() {
    }

    @Override
    protected void initView() {
        // false keeps the items laid out top to bottom, not reversed.
        mrvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false));

    }

    @OnClick(R.id.title_back)
    public void onViewClicked() {
        finish();
    }
}
