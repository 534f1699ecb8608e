/*
 * Shows one goods-flow warning record received as the serializable extra "detailInfo" from
 * GoodFlowWarnListAct. It fills five text views: warehouse, product, system count with unit,
 * actual count with unit, and warning date. initView reads the extra and then calls showData,
 * which writes to the bound views, so binding must happen before initView. A field that is null or
 * empty shows the placeholder text, and every field shows it when no record arrived. The back
 * button finishes the activity.
 */
package com.evrarel.ui.earlywarning.act;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ruili.integration.R;
import com.evrarel.base.BaseActivity;
import com.evrarel.ui.earlywarning.bean.GoodsFlowWarnBean;

public class GoodFlowWarnDetailAct extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.wupin_warn_detail_warehousename)
    TextView tvWarehouseName;
    @BindView(R.id.wupin_warn_detail_goodname)
    TextView tvGoodName;
    @BindView(R.id.wupin_warn_detail_syscount)
    TextView tvSysCount;
    @BindView(R.id.wupin_warn_detail_actualcount)
    TextView tvActualCount;
    @BindView(R.id.wupin_warn_detail_time)
    TextView tvTime;
    /**
     * This is null when the activity starts without the extra, and showData has a branch for that
     * case.
     */
    private GoodsFlowWarnBean.DetailInfo detailInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.act_wupin_warn_detail;
    }

    @Override
    protected void setTitle() {
        tvTitle.setText("物品流向预警");
    }

    @Override
    protected void initView() {
        // The cast expects a GoodsFlowWarnBean.DetailInfo. Any other Serializable stored under
        // this key throws ClassCastException here.
        detailInfo = (GoodsFlowWarnBean.DetailInfo)getIntent().getSerializableExtra("detailInfo");

        showData();
    }


    @OnClick(R.id.title_back)
    public void onViewClicked(View view) {
        // The back button is the only view bound to this handler, so the switch has a single case.
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
        }
    }

    private void showData() {
        if (detailInfo != null) {
            if (!TextUtils.isEmpty(detailInfo.getWarehouseName())) {
                tvWarehouseName.setText(detailInfo.getWarehouseName());
            } else {
                tvWarehouseName.setText("暂无");
            }

            if (!TextUtils.isEmpty(detailInfo.getProductName())) {
                tvGoodName.setText(detailInfo.getProductName());
            } else {
                tvGoodName.setText("暂无");
            }

            // The number and its unit are concatenated, so "12" with unit "kg" displays "12kg".
            // Only the number decides whether the placeholder is used instead.
            if (!TextUtils.isEmpty(detailInfo.getAutoChkNum())) {
                tvSysCount.setText(detailInfo.getAutoChkNum() + detailInfo.getAutoChkUnit());
            } else {
                tvSysCount.setText("暂无");
            }

            // The same rule applies as for the system count: the actual number alone chooses
            // between number-plus-unit and the placeholder.
            if (!TextUtils.isEmpty(detailInfo.getActualChkNum())) {
                tvActualCount.setText(detailInfo.getActualChkNum()+ detailInfo.getActualChkUnit());
            } else {
                tvActualCount.setText("暂无");
            }

            if (!TextUtils.isEmpty(detailInfo.getWarnDate())) {
                tvTime.setText(detailInfo.getWarnDate());
            } else {
                tvTime.setText("暂无");
            }
        } else {
            // With no record, every field gets the placeholder, so no view keeps its layout's
            // default text.
            tvWarehouseName.setText("暂无");
            tvGoodName.setText("暂无");
            tvSysCount.setText("暂无");
            tvActualCount.setText("暂无");
            tvTime.setText("暂无");
        }
    }
}
