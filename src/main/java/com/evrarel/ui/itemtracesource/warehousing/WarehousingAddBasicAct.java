/*
 * Screen for the basic details of a new warehousing entry. It lets the user pick a warehouse type
 * from a dialog and a date from a date picker, shows both choices in text views, and opens the
 * item-adding screen on next step. initView creates both dialogs and onViewClicked later shows
 * them, so clicks depend on initView having run. The chosen type is kept as a number in whType.
 */
package com.evrarel.ui.itemtracesource.warehousing;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ruili.integration.R;
import com.evrarel.base.BaseActivity;
import com.evrarel.contract.DateSetInterface;
import com.evrarel.ui.itemtracesource.SelectTypeDialog;
import com.evrarel.ui.itemtracesource.WarehousingAddItemsAct;
import com.evrarel.util.DateSelector;
import com.evrarel.util.DateUtil;

import java.util.ArrayList;

public class WarehousingAddBasicAct extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_wh_type)
    TextView tvWhType;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.et_operator)
    EditText etOperator;


    private SelectTypeDialog selectTypeDialog;//选择类型对话框
    private DateSelector dateSelector;//选择日期对话框
    //仓库类型 1 普通化学品    2 剧毒化学品 3 易制爆危险化学品
    private int whType;

    @Override
    protected int getLayoutId() {
        return R.layout.act_ts_create_add_basic;
    }

    @Override
    protected void setTitle() {
        // Uses tvTitle, so the view binding must have filled it before this runs.
        tvTitle.setText("新增入库");
    }

    @Override
    protected void initView() {
        //初始化选择时间对话框
        dateSelector = new DateSelector(WarehousingAddBasicAct.this,dateSetInterface);

        //选择仓库类型
        initWHTypeDialog();
    }

    @OnClick({R.id.btn_next_step, R.id.title_back, R.id.tv_date,R.id.tv_wh_type})
    public void onViewClicked(View view) {
        // Dispatches by id because every bound click arrives at this one method.
        switch (view.getId()) {
            case R.id.btn_next_step:
                // Starts the next screen with no extras, so whType and the date are not passed
                // along.
                startActivity(new Intent(WarehousingAddBasicAct.this,WarehousingAddItemsAct.class));
                break;
            case R.id.title_back:
                finish();
                break;
            case R.id.tv_date://选择日期
                dateSelector.showDialog(getSupportFragmentManager());
                break;
            case R.id.tv_wh_type://仓库类型
                selectTypeDialog.showDialog();
                break;
        }
    }

    //初始化选择仓库类型的对话框
    private void initWHTypeDialog(){
        ArrayList<String> typeList = new ArrayList<>();
        typeList.add("普通化学品");
        typeList.add("剧毒化学品");
        typeList.add("易制爆危险化学品");
        // The callback receives the chosen text and its index. Only the text is used.
        selectTypeDialog = new SelectTypeDialog(WarehousingAddBasicAct.this,new SelectTypeDialog.getSelectedTextIF(){

            @Override
            public void getSelectedText(String text, int index) {
                tvWhType.setText(text);
                // The type number comes from matching the text: choosing the second entry sets 2.
                // Text that matches none leaves whType unchanged, which is 0 if nothing has been
                // picked yet.
                if (text.equals("普通化学品")){
                    whType = 1;
                }else if (text.equals("剧毒化学品")){
                    whType = 2;
                }else if (text.equals("易制爆危险化学品")){
                    whType = 3;
                }
            }
        },typeList);
    }

    /**
     * Created as a field initializer, so it already exists when initView hands it to DateSelector.
     */
    private DateSetInterface dateSetInterface = new DateSetInterface() {
        @Override
        public void getDateSet(long millisecond) {
            // Turns the picked time in milliseconds into a year-month-day string for display.
            String dateString = DateUtil.getDate("yyyy-MM-dd", millisecond);
            tvDate.setText(dateString);
        }
    };

}
