/*
 * Turns each page of JSON handed to doBusiness into rows of
 * PersonQualificationsWarnBean.DetailInfo. The first page creates the adapter and its item-click
 * listener, and subsequent pages append to that adapter's data. Tapping a row launches
 * PersonQuaWarnDetailAct with the record under the serializable key "detailInfo", which that
 * activity reads in initView. page, the list view and the hint view come from BaseHdWarnListAct,
 * and page 1 must be handled first because later pages use the adapter it creates.
 */
package com.evrarel.ui.earlywarning.act;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ruili.integration.R;
import com.evrarel.ui.earlywarning.adapter.PersonQualificationsWarnApt;
import com.evrarel.ui.earlywarning.bean.PersonQualificationsWarnBean;
import com.evrarel.util.JsonUtils;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;

public class PersonQuaWarnListAct extends BaseHdWarnListAct {
    /**
     * Null until page 1 is handled, and reused afterwards for appending later pages.
     */
    PersonQualificationsWarnApt personQualificationsWarnApt;

    @Override
    void doBusiness(String result) {
        // size() is called on this list in both branches, so the parsed bean must supply a list
        // rather than null.
        List<PersonQualificationsWarnBean.DetailInfo> datas = JsonUtils.parseJson(result,PersonQualificationsWarnBean.class).getUndealWarnList();
        if (page == 1) {
            personQualificationsWarnApt = new PersonQualificationsWarnApt(PersonQuaWarnListAct.this, R.layout.item_warn_list_person_qualifications, datas);
            dataListview.setAdapter(personQualificationsWarnApt);
            personQualificationsWarnApt.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int pos) {
                    Intent intent = new Intent(PersonQuaWarnListAct.this, PersonQuaWarnDetailAct.class);
                    Bundle bundle = new Bundle();
                    // pos is one higher than the data index, so tapping position 1 sends the
                    // record at index 0.
                    bundle.putSerializable("detailInfo",personQualificationsWarnApt.getDatas().get(pos-1));
                    intent.putExtras(bundle);
                    startActivity(intent);
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int pos) {
                    return false;
                }
            });
            // Any page under 20 rows ends paging. A first page of 5 disables more loading, while
            // 20 rows keeps it on.
            if (datas.size() < 20) {
                dataListview.setNoMoreData(true);
            }
            // An empty first page swaps the list for the hint view with this screen's empty-list
            // text.
            if(datas.size() == 0){
                dataListview.setVisibility(View.GONE);
                tvNomoredataHint.setVisibility(View.VISIBLE);
                tvNomoredataHint.setText("暂无人员资质预警数据");
            }
        } else {
            // Only a non-empty later page is appended, and it is followed by a refresh of the
            // whole adapter.
            if (datas.size() > 0) {
                personQualificationsWarnApt.getDatas().addAll(datas);
                personQualificationsWarnApt.notifyDataSetChanged();
            }

            // Even a later page with 0 rows passes through this check and ends further loading.
            if (datas.size() < 20) {
                dataListview.setNoMoreData(true);
            }
        }
    }

    @Override
    int getWarnType() {
        // Returns 3, differing from the 2 and 4 returned by the enterprise and goods-flow lists.
        return 3;
    }
}
