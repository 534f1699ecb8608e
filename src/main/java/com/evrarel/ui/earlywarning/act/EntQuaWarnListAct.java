/*
 * Turns each page of JSON handed to doBusiness into rows of
 * EnterQualificationsWarnBean.DetailInfo. The first page creates the adapter and its click
 * handling, and later pages extend that same adapter's data list. Tapping a row opens
 * EntQuaWarnDetailAct with that row's record as the serializable extra "detailInfo". The page
 * counter, list view and empty-list hint come from BaseHdWarnListAct, and page 1 must be handled
 * before any later page, since only page 1 creates the adapter.
 */
package com.evrarel.ui.earlywarning.act;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ruili.integration.R;
import com.evrarel.ui.earlywarning.adapter.EnterQualificationsWarnApt;
import com.evrarel.ui.earlywarning.bean.EnterQualificationsWarnBean;
import com.evrarel.util.JsonUtils;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;

public class EntQuaWarnListAct extends BaseHdWarnListAct {
    /**
     * Assigned only while handling page 1, so it is null until then and later pages depend on it
     * being set.
     */
    EnterQualificationsWarnApt enterQualificationsWarnApt;

    @Override
    void doBusiness(String result) {
        // The size checks below call size() directly on this list, so the parsed bean has to
        // supply a list, even an empty one.
        List<EnterQualificationsWarnBean.DetailInfo> datas = JsonUtils.parseJson(result,EnterQualificationsWarnBean.class).getUndealWarnList();
        if (page == 1) {
            enterQualificationsWarnApt = new EnterQualificationsWarnApt(EntQuaWarnListAct.this, R.layout.item_warn_list_enter_qualifications, datas);
            dataListview.setAdapter(enterQualificationsWarnApt);
            enterQualificationsWarnApt.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int pos) {
                    Intent intent = new Intent(EntQuaWarnListAct.this, EntQuaWarnDetailAct.class);
                    Bundle bundle = new Bundle();
                    // The adapter position is shifted down by one before indexing, so position 1
                    // opens the first record in the adapter's data. The key "detailInfo" is the
                    // same one the detail screens in this package read.
                    bundle.putSerializable("detailInfo", enterQualificationsWarnApt.getDatas().get(pos-1));
                    intent.putExtras(bundle);
                    startActivity(intent);
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int pos) {
                    return false;
                }
            });
            // A page with fewer than 20 rows is treated as the last page. A first page of 7 rows
            // turns further loading off, while a full page of 20 leaves it on.
            if (datas.size() < 20) {
                dataListview.setNoMoreData(true);
            }
            // An empty first page hides the list and shows the hint view with this screen's
            // empty-list text in its place.
            if(datas.size() == 0){
                dataListview.setVisibility(View.GONE);
                tvNomoredataHint.setVisibility(View.VISIBLE);
                tvNomoredataHint.setText("暂无企业资质预警数据");
            }
        } else {
            // An empty later page leaves the adapter untouched, and the next check still turns
            // loading off.
            if (datas.size() > 0) {
                enterQualificationsWarnApt.getDatas().addAll(datas);
                enterQualificationsWarnApt.notifyDataSetChanged();
            }

            if (datas.size() < 20) {
                dataListview.setNoMoreData(true);
            }
        }
    }

    @Override
    int getWarnType() {
        // Returns 2, which differs from the 3 and 4 returned by the person and goods-flow lists in
        // this package.
        return 2;
    }
}
