/*
 * Supplies warning type 1 and the handling of each reply page. page, platformType, dataListview
 * and tvNomoredataHint are inherited from BaseHdWarnListAct.
 */
package com.evrarel.ui.earlywarning.act;

import android.view.View;

import com.ruili.integration.R;
import com.evrarel.ui.earlywarning.adapter.EnterWarnApt;
import com.evrarel.ui.earlywarning.bean.EnterTypeWarnBean;
import com.evrarel.util.JsonUtils;

import java.util.List;

/**
 * List screen for warnings of type 1 (企业隐患预警), per platform from the selector bar, in pages
 * of 20 rows.
 */
public class EnterWarnListAct extends BaseHdWarnListAct {
    EnterWarnApt enterWarnApt;

    @Override
    void doBusiness(String result) {
        List<EnterTypeWarnBean.DetailInfo> datas = JsonUtils.parseJson(result, EnterTypeWarnBean.class).getUndealWarnList();
        // Page 1 builds a new adapter, which replaces any earlier rows; later pages append to the
        // existing one.
        if (page == 1) {
            enterWarnApt = new EnterWarnApt(EnterWarnListAct.this, R.layout.item_warn_list_enter_hd, datas, platformType);
            dataListview.setAdapter(enterWarnApt);
            // Fewer than 20 rows marks the last page; for example, 13 rows on page 1 stops further
            // loading.
            if (datas.size() < 20) {
                dataListview.setNoMoreData(true);
            }
            if (datas.size() == 0) {
                dataListview.setVisibility(View.GONE);
                tvNomoredataHint.setVisibility(View.VISIBLE);
                tvNomoredataHint.setText("暂无企业隐患预警数据");
            }
        } else {
            // Later pages add to the adapter's own list and then refresh it; an empty page adds
            // nothing.
            if (datas.size() > 0) {
                enterWarnApt.getDatas().addAll(datas);
                enterWarnApt.notifyDataSetChanged();
            }

            // A short page ends paging here too, e.g. 20 + 20 + 7 rows stops after page 3.
            if (datas.size() < 20) {
                dataListview.setNoMoreData(true);
            }
        }
    }

    @Override
    int getWarnType() {
        return 1;
    }
}
