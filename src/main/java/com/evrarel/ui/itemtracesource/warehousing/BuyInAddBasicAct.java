/*
 * Form for the basic details of a stock record. initView relabels the title and field captions for
 * purchase-in (type 1) or sales-out (type 2). A date picker writes the chosen day as yyyy-MM-dd
 * into tvDate. A three-item picker sets both the chemical-type text and whType. Both pickers are
 * built in initView, so the click handlers depend on it having run first.
 */
package com.evrarel.ui.itemtracesource.warehousing;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ruili.integration.R;
import com.evrarel.base.BaseActivity;
import com.evrarel.contract.DateSetInterface;
import com.evrarel.ui.itemtracesource.SelectTypeDialog;
import com.evrarel.util.DateSelector;
import com.evrarel.util.DateUtil;

import java.util.ArrayList;

public class BuyInAddBasicAct extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_warehousing_type_name)
    TextView tvWarehousingTypeName;
    @BindView(R.id.tv_wh_type)
    TextView tvWhType;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.et_bank_account)
    EditText etBankAccount;
    @BindView(R.id.et_operator)
    EditText etOperator;
    @BindView(R.id.tv_buyer_card_type)
    TextView tvBuyerCardType;
    @BindView(R.id.et_buyer_id_card_num)
    EditText etBuyerIdCardNum;
    @BindView(R.id.et_buyer_phone)
    EditText etBuyerPhone;
    @BindView(R.id.tv_licence_type)
    TextView tvLicenceType;
    @BindView(R.id.et_licence_num)
    EditText etLicenceNum;
    @BindView(R.id.tv_police)
    TextView tvPolice;
    @BindView(R.id.tv_title_operator_name)
    TextView tvTitleOperatorName;
    @BindView(R.id.tv_title_operator_card_type)
    TextView tvTitleOperatorCardType;
    @BindView(R.id.tv_title_operator_card_num)
    TextView tvTitleOperatorCardNum;
    @BindView(R.id.tv_title_operator_phone)
    TextView tvTitleOperatorPhone;
    @BindView(R.id.tv_title_date)
    TextView tvTitleDate;

    /**
     * Built in initView with dateSetInterface, which is a field initializer and so is already
     * non-null at that point.
     */
    private DateSelector dateSelector;
    // 1-购买入库 2-销售出库
    private int warehousingType;
    private int whType;//1-普通化学品 2-剧毒化学品 3-易制爆危险化学品
    /**
     * Built by initWHTypeDialog and opened only from the tv_wh_type click.
     */
    private SelectTypeDialog selectTypeDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.act_ts_buy_add_basic;
    }

    @Override
    protected void setTitle() {
    }

    @Override
    protected void initView() {
        // Both pickers must be created here, because onViewClicked calls showDialog on them
        // without a null check.
        dateSelector = new DateSelector(this, dateSetInterface);
        initWHTypeDialog();
        // The value is set to 1 just before the test, so only the purchase-in labels are applied
        // here.
        warehousingType = 1;
        if (warehousingType == 1) {
            tvTitle.setText("新增入库");
            tvWarehousingTypeName.setText("购买入库");
            tvTitleDate.setText("购买日期");
            tvTitleOperatorName.setText("购买人");
            tvTitleOperatorCardType.setText("购买人证件类型");
            tvTitleOperatorCardNum.setText("购买人证件号码");
            tvTitleOperatorPhone.setText("购买人联系电话");
        } else if (warehousingType == 2) {
            tvTitle.setText("新增出库");
            tvWarehousingTypeName.setText("销售出库");
            tvTitleDate.setText("出库日期");
            tvTitleOperatorName.setText("销售人");
            tvTitleOperatorCardType.setText("经办人证件类型");
            tvTitleOperatorCardNum.setText("经办人证件号码");
            tvTitleOperatorPhone.setText("经办人联系电话");
        }
    }

    /**
     * Only back and the date and chemical type ids have cases; the other bound ids do nothing on
     * click.
     */
    @OnClick({R.id.title_back, R.id.tv_date, R.id.tv_wh_type, R.id.tv_buyer_card_type, R.id.tv_licence_type, R.id.tv_police, R.id.btn_next_step})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.tv_date:
                dateSelector.showDialog(getSupportFragmentManager());
                break;
            case R.id.tv_wh_type:
                selectTypeDialog.showDialog();
                break;
        }
    }

    private DateSetInterface dateSetInterface = new DateSetInterface() {
        @Override
        public void getDateSet(long date) {
            // Formats the picked value as year-month-day before showing it in the date field.
            String s = DateUtil.getDate("yyyy-MM-dd", date);
            tvDate.setText(s);
        }
    };

    /**
     * 初始化危化品类型dialog
     */
    private void initWHTypeDialog() {
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add("普通化学品");
        arrayList.add("剧毒化学品");
        arrayList.add("易制爆危险化学品");
        // The callback both shows the chosen text and maps it to whType.
        selectTypeDialog = new SelectTypeDialog(this, new SelectTypeDialog.getSelectedTextIF() {
            @Override
            public void getSelectedText(String str, int position) {
                tvWhType.setText(str);
                // The three strings match the list above in order, so whType ends up as index plus
                // one: picking the second entry, index 1, gives whType 2. A string outside the
                // list would leave whType unchanged.
                if (str.equals("普通化学品")) {
                    whType = 1;
                } else if (str.equals("剧毒化学品")) {
                    whType = 2;
                } else if (str.equals("易制爆危险化学品")) {
                    whType = 3;
                }
            }
        }, arrayList);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // BaseActivity.onCreate has already bound the views before initView ran; this binds them
        // a second time.
        ButterKnife.bind(this);
    }
}
