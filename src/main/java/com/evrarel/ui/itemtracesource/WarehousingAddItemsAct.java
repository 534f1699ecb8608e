/*
 * Screen for entering a list of products. It starts with one blank ItemModel row, and each
 * add-items click appends another blank row. The row adapter reports events to listHandler. A
 * unit-select message records the row position and opens the unit picker, and the picked unit
 * string is then written into that row before the list is redrawn. selectPosition is the state
 * shared between the handler message and the picker callback, so it must be set before the
 * picker's choice arrives.
 */
package com.evrarel.ui.itemtracesource;

import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ruili.integration.R;
import com.evrarel.base.BaseActivity;
import com.evrarel.ui.view.MaxRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class WarehousingAddItemsAct extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.mrv_item_list)
    MaxRecyclerView mrvItemList;

    private List<ItemModel> itemsList;
    private ItemListAdapter itemListAdapter;
    private SelectTypeDialog selectTypeDialog;
    private int selectPosition;

    @Override
    protected int getLayoutId() {
        return R.layout.act_ts_add_items;
    }

    @Override
    protected void setTitle() {
        tvTitle.setText("生产产品信息");
    }

    @Override
    protected void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mrvItemList.setLayoutManager(manager);
        itemsList = new ArrayList<>();
        // One blank row is added at start so the list is never empty when first shown.
        ItemModel itemModel = new ItemModel("", 0, "", "");
        itemsList.add(itemModel);
        // listHandler is a field initializer, so it is already set when initView passes it to the
        // adapter.
        itemListAdapter = new ItemListAdapter(this, R.layout.item_ts_add_item_info, itemsList,listHandler);
        mrvItemList.setAdapter(itemListAdapter);
        initUnitDialog();

    }

    @OnClick({R.id.title_back, R.id.tv_add_items, R.id.btn_next_step})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.tv_add_items:
                ItemModel itemModel = new ItemModel("", 0, "", "");
                itemsList.add(itemModel);
                // Redraws every row, so the new blank row appears at the end.
                itemListAdapter.notifyDataSetChanged();
                break;
        }
    }

    /** 初始化单位dialog*/
    private void initUnitDialog() {
        List<String> dataList = new ArrayList<>();
        dataList.add("克");
        dataList.add("千克");
        dataList.add("吨");
        dataList.add("毫升");
        dataList.add("升");
        dataList.add("立方米");

        selectTypeDialog = new SelectTypeDialog(this, new SelectTypeDialog.getSelectedTextIF() {
            @Override
            public void getSelectedText(String str, int position) {
                // Uses the position from the last SELECT_ENT or SELECT_UNIT message; the picker's
                // own index is not needed because only the unit string is stored.
                ItemModel itemModel = itemListAdapter.getDatas().get(selectPosition);
                itemModel.setItemUnit(str);
                itemListAdapter.notifyDataSetChanged();
            }
        }, dataList);
    }

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the activity, so
     * handleMessage runs on that thread.
     */
    Handler listHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case TraceSourceContent.MESSAGECODE_SELECT_ENT://选择危化品
                    // msg.obj must be a boxed Integer, or the cast throws ClassCastException; this
                    // case only records the row and opens nothing.
                    selectPosition = (int) msg.obj;
                    break;
                case TraceSourceContent.MESSAGECODE_SELECT_UNIT://选择单位
                    selectPosition = (int) msg.obj;
                    selectTypeDialog.showDialog();
                    break;

            }
        }
    };
}
