/*
 * Binds each ItemModel row of an editable list: name, unit, purpose and number go into the views,
 * and edits in the two EditTexts are written straight back into the adapter's data list. Unit
 * selection and code scanning are not done here. The row index is posted to the caller's Handler
 * under TraceSourceContent.MESSAGECODE_SELECT_UNIT or MESSAGECODE_SELECT_SCAN. Deleting a row
 * edits the list in place and then rebinds all rows.
 */
package com.evrarel.ui.itemtracesource;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.ruili.integration.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ItemListAdapter extends CommonAdapter<ItemModel> {
    /**
     * Receives the unit and scan messages, which are delivered on the thread of the Handler's
     * Looper.
     */
    private Handler handler;

    public ItemListAdapter(Context context, int layoutId, List<ItemModel> datas, Handler handler) {
        super(context, layoutId, datas);
        this.handler = handler;
    }

    /**
     * Runs on every rebind: the previous bind's TextWatchers (kept in the EditTexts' tags) are
     * removed before the texts are set, and each watcher reads its row's position when it fires.
     */
    @Override
    protected void convert(ViewHolder holder, ItemModel itemModel, final int position) {
        // The delete button stays hidden while only one row exists, so it cannot empty the list;
        // the rebind after each deletion updates this for every row.
        if (getDatas().size() > 1) {
            holder.setVisible(R.id.ib_item_del, true);
        } else {
            holder.setVisible(R.id.ib_item_del, false);
        }
        EditText etNum = holder.getView(R.id.et_item_num);
        EditText etPurpose = holder.getView(R.id.et_item_purpose);
        // Without this removal, each rebind would add another watcher to the recycled EditText,
        // and the setText calls below would run all of them.
        etNum.removeTextChangedListener((TextWatcher) etNum.getTag());
        etPurpose.removeTextChangedListener((TextWatcher) etPurpose.getTag());
        holder.setText(R.id.tv_item_name, itemModel.getItemName());
        holder.setText(R.id.et_item_purpose, itemModel.getItemPurpose());
        holder.setText(R.id.tv_item_unit, itemModel.getItemUnit());
        // An item number of 0 is unset and shown as empty.
        holder.setText(R.id.et_item_num, itemModel.getItemNum() == 0 ? "" : itemModel.getItemNum() + "");
        //删除
        holder.setOnClickListener(R.id.ib_item_del, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the position at click time because earlier deletions shift the indices;
                // notifyDataSetChanged then rebinds every row, which refreshes the positions
                // captured by the unit and scan listeners.
                getDatas().remove(holder.getAdapterPosition());
                ItemListAdapter.this.notifyDataSetChanged();
            }
        });
        //选择单位
        holder.setOnClickListener(R.id.tv_item_unit, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Message msg = new Message();
                // Asks the handler to choose a unit; obj carries the row index as an Integer.
                msg.what = TraceSourceContent.MESSAGECODE_SELECT_UNIT;
                msg.obj = position;
                handler.sendMessage(msg);
            }
        });
        //扫码获取名称
        holder.setOnClickListener(R.id.ib_item_scan, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Message msg = new Message();
                // Asks the handler to scan a code for this row; obj carries the row index.
                msg.what = TraceSourceContent.MESSAGECODE_SELECT_SCAN;
                msg.obj = position;
                handler.sendMessage(msg);
            }
        });
        //获取数量
        TextWatcher numWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String text = editable.toString();
                // Empty text is stored as 0, which convert shows as empty; "12" is stored as 12.
                getDatas().get(holder.getAdapterPosition()).setItemNum(TextUtils.isEmpty(text) ? 0 : Integer.parseInt(text));
            }
        };
        etNum.addTextChangedListener(numWatcher);
        // The tag holds this watcher so that the next bind of this view can remove it.
        etNum.setTag(numWatcher);
        //获取用途
        TextWatcher purposeWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Stores the purpose text as typed, including an empty string.
                getDatas().get(holder.getAdapterPosition()).setItemPurpose(editable.toString());
            }
        };
        etPurpose.addTextChangedListener(purposeWatcher);
        etPurpose.setTag(purposeWatcher);

    }
}
