/*
 * Form for the other company's details and its agent. Its labels depend on the warehousingType
 * intent extra: 1 shows stock-in wording about the source company, and 2 shows stock-out wording
 * about the buying side. initView reads the extra once and sets the texts, and onViewClicked acts
 * only on the back button.
 */
package com.evrarel.ui.itemtracesource.warehousing;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ruili.integration.R;
import com.evrarel.base.BaseActivity;

//来源企业信息
public class WarehousingAddSourceEnterAct extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_enter_type)
    TextView tvTitleEnterType;
    @BindView(R.id.tv_title_enter_name)
    TextView tvTitleEnterName;
    @BindView(R.id.tv_source_ent)
    TextView tvSourceEnt;
    @BindView(R.id.et_ent_address)
    EditText etEntAddress;
    @BindView(R.id.tv_licence_type)
    TextView tvLicenceType;
    @BindView(R.id.et_licence_num)
    EditText etLicenceNum;
    @BindView(R.id.tv_title_operator_name)
    TextView tvTitleOperatorName;
    @BindView(R.id.et_source_ent_operator)
    EditText etSourceEntOperator;
    @BindView(R.id.et_operator_phone)
    EditText etOperatorPhone;
    @BindView(R.id.tv_title_operator_card_type)
    TextView tvTitleOperatorCardType;
    @BindView(R.id.tv_operator_card_type)
    TextView tvOperatorCardType;
    @BindView(R.id.tv_title_operator_card_num)
    TextView tvTitleOperatorCardNum;
    @BindView(R.id.et_operator_id_card_num)
    EditText etOperatorIdCardNum;
    @BindView(R.id.et_bank_account)
    EditText etBankAccount;

    //warehousingType : 1 新增入库    2新增出库
    private int warehousingType;

    @Override
    protected int getLayoutId() {
        return R.layout.act_ts_add_source_ent_info;
    }

    /**
     * Left empty because the title depends on warehousingType, so initView sets it instead.
     */
    @Override
    protected void setTitle() {

    }

    @Override
    protected void initView() {
        //根据类型，判断界面顶部标题是新增入库还是 新增出库
        warehousingType = getIntent().getIntExtra("warehousingType", 1);

        // Any value other than 1 or 2 changes no text and leaves the layout's own labels.
        if (warehousingType == 1) {
            tvTitle.setText("新增入库");
            tvSourceEnt.setText("来源企业");
            tvTitleOperatorName.setText("来源企业经办人");
            tvTitleOperatorCardType.setText("来源企业经办人证件类型");
            tvTitleOperatorCardNum.setText("来源企业经办人证件号码");
        }else if (warehousingType == 2){
            tvTitle.setText("新增出库");
            tvSourceEnt.setText("购买企业");
            tvTitleOperatorName.setText("购买人");
            tvTitleOperatorCardType.setText("购买人证件类型");
            tvTitleOperatorCardNum.setText("购买人证件号码");
        }

    }

    @OnClick({R.id.btn_next_step, R.id.title_back, R.id.tv_licence_type, R.id.tv_operator_card_type})
    public void onViewClicked(View view) {
        // Clicks on next step and on the two type fields also arrive here. Only title_back has a
        // case, so those clicks do nothing.
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
        }
    }
}
