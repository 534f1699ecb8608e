/*
 * Drop-down PopupWindow that lists SimpleDataTypeModel choices as a single-select list and reports
 * the chosen item's code and name through TypeCodeGetter. The window and its RecyclerView are
 * built once in the constructor. Tapping a row marks it as the only checked one, stores its code
 * and name, reports them and closes the window. The commit button reports the last stored pair
 * again, and cancel only closes the window.
 */
package com.evrarel.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.PaintDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ruili.integration.R;
import com.evrarel.contract.TypeCodeGetter;
import com.evrarel.ui.dialog.adapter.HDSelectTaskTypeApapter;
import com.evrarel.ui.dialog.bean.SimpleDataTypeModel;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;

public class HDTaskTypePopWindow {
    private List<SimpleDataTypeModel> dataList;
    private Context context;
    private PopupWindow popupWindow;
    private LinearLayoutManager linearLayoutManager;
    private HDSelectTaskTypeApapter hdSelectTaskTypeApapter;
    private int selectPosition = -1;
    private int curSelectPositon = -1;
    private Activity activity;
    private TypeCodeGetter typeCodeGetter;
    /**
     * Holds the last picked code and name. Before any row is tapped these are 0 and null, and that
     * is what commit reports.
     */
    private int selectItemCode;
    private String selectItemName;

    public HDTaskTypePopWindow(Context context, List<SimpleDataTypeModel> dataList, TypeCodeGetter typeCodeGetter, Activity activity) {
        this.context = context;
        this.dataList = dataList;
        this.typeCodeGetter = typeCodeGetter;
        this.activity = activity;
        initPopupWindow();
    }

    private void initPopupWindow() {

        // initPopupWindow runs only from the constructor, so one window is reused every time the
        // popup is shown.
        if (popupWindow == null) {
            popupWindow = new PopupWindow(context);
        }
        View view = LayoutInflater.from(context).inflate(R.layout.popup_task_type_selector, null);

        RecyclerView recyclerView = view.findViewById(R.id.rv_datalist);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        TextView tv_commit = view.findViewById(R.id.tv_commit);

        popupWindow.setContentView(view);
        popupWindow.setBackgroundDrawable(new PaintDrawable());
        // Focusable, so the popup takes key and touch focus while it is shown.
        popupWindow.setFocusable(true);
        // 设置PopupWindow的宽度
        popupWindow.setWidth(activity.getWindow().getWindowManager().getDefaultDisplay().getWidth());

        linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        hdSelectTaskTypeApapter = new HDSelectTaskTypeApapter(context, R.layout.item_listdata_type1, dataList);
        recyclerView.setAdapter(hdSelectTaskTypeApapter);
        hdSelectTaskTypeApapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Checks the tapped row first, then clears every other row, so exactly one item
                // stays checked. For example, tapping position 2 in a list of 4 unchecks rows 0, 1
                // and 3.
                hdSelectTaskTypeApapter.getDatas().get(position).setCheck(true);
                for (int i = 0; i < hdSelectTaskTypeApapter.getDatas().size(); i++) {
                    if (i != position) {
                        hdSelectTaskTypeApapter.getDatas().get(i).setCheck(false);
                    }
                }
                hdSelectTaskTypeApapter.notifyDataSetChanged();
                selectItemCode = hdSelectTaskTypeApapter.getDatas().get(position).getItemCode();
                selectItemName = hdSelectTaskTypeApapter.getDatas().get(position).getItemName();
                // A row tap reports the choice at once, without waiting for commit.
                typeCodeGetter.getTypeCode(selectItemCode, selectItemName);
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {

                return false;
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });

        tv_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the stored selection again, which may come from an earlier tap.
                typeCodeGetter.getTypeCode(selectItemCode, selectItemName);
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });

    }


    /**
     * Redraws the rows from the adapter's current data, for use after that data has changed.
     */
    public void reFreshDataList() {
        if (hdSelectTaskTypeApapter != null) {
            hdSelectTaskTypeApapter.notifyDataSetChanged();
        }
    }

    public void showPopupWindow(View view) {

        if (popupWindow != null) {
            // Shown directly below the anchor view, at the full display width set during setup.
            popupWindow.showAsDropDown(view);
        }

    }

    public void dismissPopupWindow() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }


}
