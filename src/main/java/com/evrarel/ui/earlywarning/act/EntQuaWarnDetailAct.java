/*
 * Fills five text views from a serialized licence record taken from the intent, each through show,
 * so an empty or null value reads 暂无. A missing extra is replaced by an empty record, so the
 * screen then shows 暂无 in every field instead of failing.
 */
package com.evrarel.ui.earlywarning.act;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ruili.integration.R;
import com.evrarel.base.BaseActivity;
import com.evrarel.ui.earlywarning.bean.EnterQualificationsWarnBean;

/**
 * Shows one enterprise-qualification warning read from the "detailInfo" extra.
 */
public class EntQuaWarnDetailAct extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.qiyezizhi_warn_detail_imgtype)
    TextView tvImgType;
    @BindView(R.id.qiyezizhi_warn_detail_imgcode)
    TextView tvImgCode;
    @BindView(R.id.qiyezizhi_warn_detail_imgcode_title)
    TextView tvImgCodeTitle;
    @BindView(R.id.qiyezizhi_warn_detail_unit_title)
    TextView tvUnitTitle;
    @BindView(R.id.qiyezizhi_warn_detail_sendunit)
    TextView tvSendUnit;
    @BindView(R.id.qiyezizhi_warn_detail_starttime)
    TextView tvStartTime;
    @BindView(R.id.qiyezizhi_warn_detail_endtime)
    TextView tvEndTime;
    private EnterQualificationsWarnBean.DetailInfo detailInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.act_qiyezizhi_warn_detail;
    }

    @Override
    protected void setTitle() {
        tvTitle.setText("企业资质预警");
    }

    @Override
    protected void initView() {
        // getSerializableExtra returns null when the intent carries no detailInfo, which the next
        // check handles.
        detailInfo = (EnterQualificationsWarnBean.DetailInfo) getIntent().getSerializableExtra("detailInfo");
        if (detailInfo == null) {
            // Every field of a new record is null, so each value below falls back to 暂无.
            detailInfo = new EnterQualificationsWarnBean.DetailInfo();
        }
        show(tvImgType, detailInfo.getLicenseType());
        // The number's label as in the list row (EnterQualificationsWarnApt).
        if ("工商营业执照".equals(detailInfo.getLicenseType())) {
            // Any other licence type keeps the label that the layout sets.
            tvImgCodeTitle.setText("统一社会信用代码");
        }
        show(tvImgCode, detailInfo.getLicenseNo());
        show(tvSendUnit, detailInfo.getIssueOffice());
        show(tvStartTime, detailInfo.getStartDate());
        show(tvEndTime, detailInfo.getEndDate());
    }

    // Shows the value, or "暂无" when it is empty, as PersonQuaWarnDetailAct does.
    private void show(TextView textView, String value) {
        // TextUtils.isEmpty is true for both null and "", so both cases show 暂无.
        textView.setText(TextUtils.isEmpty(value) ? "暂无" : value);
    }

    @OnClick(R.id.title_back)
    public void onViewClicked(View view) {
        // Only the back button is bound, so the switch has this single case.
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
        }
    }
}
