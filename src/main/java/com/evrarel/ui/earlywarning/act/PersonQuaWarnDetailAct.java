/*
 * Shows one person-qualification warning record received as the serializable extra "detailInfo"
 * from PersonQuaWarnListAct. It fills five text views with licence type, licence number, issuing
 * office, start date and end date. initView casts the extra and then calls showData, which writes
 * to the bound views, so binding must precede initView. Each field is checked on its own, so a
 * null or empty value shows the placeholder text in just that view. When no record arrived, all
 * five show it. The back button finishes the activity.
 */
package com.evrarel.ui.earlywarning.act;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ruili.integration.R;
import com.evrarel.base.BaseActivity;
import com.evrarel.ui.earlywarning.bean.PersonQualificationsWarnBean;

public class PersonQuaWarnDetailAct extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.renyuanzizhi_warn_detail_imgtype)
    TextView tvImgType;
    @BindView(R.id.renyuanzizhi_warn_detail_imgcode)
    TextView tvImgCode;
    @BindView(R.id.renyuanzizhi_warn_detail_sendunit)
    TextView tvSendUnit;
    @BindView(R.id.renyuanzizhi_warn_detail_starttime)
    TextView tvStartTime;
    @BindView(R.id.renyuanzizhi_warn_detail_endtime)
    TextView tvEndTime;
    /**
     * Remains null if the extra was absent, which selects the all-placeholder branch in showData.
     */
    private PersonQualificationsWarnBean.DetailInfo detailInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.act_renyuanzizhi_warn_detail;
    }

    @Override
    protected void setTitle() {
        tvTitle.setText("人员资质预警");
    }

    @Override
    protected void initView() {
        // The extra must be a PersonQualificationsWarnBean.DetailInfo, or the cast throws
        // ClassCastException.
        detailInfo = (PersonQualificationsWarnBean.DetailInfo) getIntent().getSerializableExtra("detailInfo");

        showData();
    }


    @OnClick(R.id.title_back)
    public void onViewClicked(View view) {
        // The switch has one case because onViewClicked is bound only to the back button.
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
        }
    }

    private void showData() {
        // Because each field is tested separately, a record with a licence number but no dates
        // shows the number next to two placeholders.
        if (detailInfo != null) {
            if (!TextUtils.isEmpty(detailInfo.getLicenseType())) {
                tvImgType.setText(detailInfo.getLicenseType());
            } else {
                tvImgType.setText("暂无");
            }

            if (!TextUtils.isEmpty(detailInfo.getLicenseNo())) {
                tvImgCode.setText(detailInfo.getLicenseNo());
            } else {
                tvImgCode.setText("暂无");
            }

            if (!TextUtils.isEmpty(detailInfo.getIssueOffice())) {
                tvSendUnit.setText(detailInfo.getIssueOffice());
            } else {
                tvSendUnit.setText("暂无");
            }

            if (!TextUtils.isEmpty(detailInfo.getStartDate())) {
                tvStartTime.setText(detailInfo.getStartDate());
            } else {
                tvStartTime.setText("暂无");
            }

            if (!TextUtils.isEmpty(detailInfo.getEnddate())) {
                tvEndTime.setText(detailInfo.getEnddate());
            } else {
                tvEndTime.setText("暂无");
            }
        } else {
            // Without a record, every field is set explicitly, so layout default text never
            // remains visible.
            tvImgType.setText("暂无");
            tvImgCode.setText("暂无");
            tvSendUnit.setText("暂无");
            tvStartTime.setText("暂无");
            tvEndTime.setText("暂无");
        }
    }
}
