/*
 * Wraps a one-level options picker over a list of strings. The constructor stores the context, the
 * callback and the list, then builds the picker at once. showDialog opens the picker, and a
 * confirmed choice sends the chosen string and its index back through getSelectedTextIF. The same
 * list reference fills the picker and is used to look up the chosen text.
 */
package com.evrarel.ui.itemtracesource;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.ruili.integration.R;

import java.util.List;

public class SelectTypeDialog {

    private Context context;
    private List<String> datas;

    public SelectTypeDialog(Context context, getSelectedTextIF getSelectedTextIF, List<String> datas) {
        this.context = context;
        this.getSelectedTextIF = getSelectedTextIF;
        this.datas = datas;
        // init must run last, because the picker's listener reads datas and getSelectedTextIF, and
        // setPicker needs datas.
        init();
    }

    private void init() {
        OptionsPickerBuilder optionsPickerBuilder = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Only the first-level index is used, since the picker has a single column;
                // options2 and options3 are ignored.
                String s = datas.get(options1);
                getSelectedTextIF.getSelectedText(s,options1);
            }
        });
        // The styling is set on the builder itself, so the separate build() call below also picks
        // it up.
        optionsPickerBuilder.setTitleText("危化品类型")
                .setTextColorCenter(context.getResources().getColor(R.color.balck1))
                .setTextColorOut(context.getResources().getColor(R.color.balck1))
                .setDividerColor(Color.GRAY)
                .setContentTextSize(15)
                .setOutSideCancelable(false)
                .build();

        optionsPickerView = optionsPickerBuilder.build();
        optionsPickerView.setPicker(datas);//一级选择器
    }

    public void showDialog() {
        if (optionsPickerView != null){
            optionsPickerView.show();
        }
    }

    OptionsPickerView optionsPickerView;

    getSelectedTextIF getSelectedTextIF;

    public interface getSelectedTextIF {
        void getSelectedText(String str, int position);
    }

}
