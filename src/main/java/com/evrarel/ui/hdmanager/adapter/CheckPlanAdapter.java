/*
 * Binds checklist rows, each with a number, the check text, a yes/no radio group and a description
 * box, and writes what the user picks and types back into the list's item objects. The result is
 * stored as "1" for yes and "0" for no, and the description box is visible only for "0". Each bind
 * first detaches the listeners that a recycled row carries from its previous position. It then
 * sets this item's state and attaches new listeners tied to this position, so user edits land in
 * the right item.
 */
package com.evrarel.ui.hdmanager.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ruili.integration.R;
import com.evrarel.ui.hdmanager.bean.StartCheckModel;
import com.evrarel.util.ToastUtils;

import java.util.List;

public class CheckPlanAdapter extends BaseAdapter {
    List<StartCheckModel.ColValuesBean> datalist;
    LayoutInflater inflater;
    Context mContext;
    private Activity mActivity;

    public CheckPlanAdapter(Context context, Activity mActivity, List<StartCheckModel.ColValuesBean> list) {
        this.mActivity = mActivity;
        this.datalist = list;
        this.mContext = context;
        inflater = LayoutInflater.from(context);
    }


    @Override
    public int getCount() {

        return datalist.size();
    }

    @Override
    public Object getItem(int position) {

        return datalist.get(position);
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.check_write_item, null);
            holder.checkItem_text = convertView.findViewById(R.id.tv_content);
            holder.tv_number = convertView.findViewById(R.id.tv_number);
            holder.et_unsafedescrib = convertView.findViewById(R.id.edt_check_msg);
            holder.radioGroup = convertView.findViewById(R.id.check_radiogroup);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Rows are numbered from 1, so position 0 shows "1".
        holder.tv_number.setText(position + 1 + "");
        holder.checkItem_text.setText(datalist.get(position).getCOL_VALUE().toString());

        // The listeners below capture this final holder and the final position, so each one acts
        // on the row and item of this bind.
        final ViewHolder holder_ = holder;
        // A recycled row first drops the previous item's listener and watcher (kept in the text
        // box's tag), then shows this item's choice and text.
        holder.radioGroup.setOnCheckedChangeListener(null);
        holder.et_unsafedescrib.removeTextChangedListener((TextWatcher) holder.et_unsafedescrib.getTag());
        String result = datalist.get(position).getROW_RESULT();
        // Any result other than "1" or "0", including null, calls check(-1), which clears the
        // choice so a recycled row does not show the previous item's answer. The old listener was
        // removed above, so this check does not write into any item.
        holder.radioGroup.check("1".equals(result) ? R.id.radioButtonYes : "0".equals(result) ? R.id.radioButtonNo : -1);
        holder.et_unsafedescrib.setVisibility("0".equals(result) ? View.VISIBLE : View.INVISIBLE);
        // The old watcher was removed before this setText, so loading the stored text does not run
        // the previous position's watcher and copy this text into another item.
        holder.et_unsafedescrib.setText(datalist.get(position).getRequest());
        holder.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (radioGroup.getCheckedRadioButtonId() == R.id.radioButtonYes) {
                    // Choosing yes clears the box. That setText("") runs this row's watcher, so
                    // the item's request is also reset to "".
                    datalist.get(position).setROW_RESULT("1");
                    holder_.et_unsafedescrib.setVisibility(View.INVISIBLE);
                    holder_.et_unsafedescrib.setText("");
                }
                if (radioGroup.getCheckedRadioButtonId() == R.id.radioButtonNo) {
                    datalist.get(position).setROW_RESULT("0");
                    holder_.et_unsafedescrib.setVisibility(View.VISIBLE);
                }
            }
        });
        // One watcher per bind writes the description into this row's item.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Above 500 characters a toast is shown and the item is not updated, so it keeps
                // its last text of at most 500 characters. For example, typing a 501st character
                // leaves the stored request at the 500-character version.
                if (holder_.et_unsafedescrib.getText().length() > 500) {
                    ToastUtils.show(mContext, "不满足描述超出限制字数，请修改");
                    return;
                }
                datalist.get(position).setRequest(holder_.et_unsafedescrib.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        };
        holder.et_unsafedescrib.addTextChangedListener(watcher);
        // The watcher is kept in the text box's tag so the next bind of this view can find and
        // remove it. The row view's own tag holds the ViewHolder, so the two tags do not clash.
        holder.et_unsafedescrib.setTag(watcher);
        return convertView;
    }

    public final class ViewHolder {
        /**
         * 检查行内容
         */
        TextView checkItem_text;

        TextView tv_number;
        /**
         * 隐患描述
         */
        EditText et_unsafedescrib;

        RadioGroup radioGroup;
    }


}
