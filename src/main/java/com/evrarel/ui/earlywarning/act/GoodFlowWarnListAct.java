/*
 * Turns each page of JSON handed to doBusiness into rows of GoodsFlowWarnBean.DetailInfo. Page 1
 * builds the adapter and row-click handling, and later pages add to that adapter's list. A row tap
 * opens GoodFlowWarnDetailAct with the row's record as the serializable extra "detailInfo", which
 * that activity reads in initView. The page counter, list view and empty hint belong to
 * BaseHdWarnListAct, and a later page must not arrive before page 1, since the adapter only exists
 * after it.
 */
package com.evrarel.ui.earlywarning.act;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ruili.integration.R;
import com.evrarel.ui.earlywarning.adapter.GoodsFlowWarnApt;
import com.evrarel.ui.earlywarning.bean.GoodsFlowWarnBean;
import com.evrarel.util.JsonUtils;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;

public class GoodFlowWarnListAct extends BaseHdWarnListAct {
    /**
     * Created while handling page 1 and reused by every later page.
     */
    private GoodsFlowWarnApt goodsFlowWarnApt;

    @Override
    void doBusiness(String result) {
        // Both branches below call size() on this list without a null check, so the parsed bean
        // must return a list.
        List<GoodsFlowWarnBean.DetailInfo> datas = JsonUtils.parseJson(result,GoodsFlowWarnBean.class).getUndealWarnList();
        if (page == 1) {
            goodsFlowWarnApt = new GoodsFlowWarnApt(GoodFlowWarnListAct.this, R.layout.item_warn_list_item_flow, datas);
            dataListview.setAdapter(goodsFlowWarnApt);
            goodsFlowWarnApt.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int pos) {
                    Intent intent = new Intent(GoodFlowWarnListAct.this, GoodFlowWarnDetailAct.class);
                    Bundle bundle = new Bundle();
                    // Adapter positions are one higher than data indices here, so position 3 opens
                    // the third record, at index 2.
                    bundle.putSerializable("detailInfo", goodsFlowWarnApt.getDatas().get(pos-1));
                    intent.putExtras(bundle);
                    startActivity(intent);
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int pos) {
                    return false;
                }
            });
            // Fewer than 20 rows marks the end of the data. A first page of 12 stops further
            // loading, while 20 keeps it enabled.
            if (datas.size() < 20) {
                dataListview.setNoMoreData(true);
            }
            // With an empty first page, the list is hidden and the hint shows this screen's
            // empty-list text.
            if(datas.size() == 0){
                dataListview.setVisibility(View.GONE);
                tvNomoredataHint.setVisibility(View.VISIBLE);
                tvNomoredataHint.setText("暂无物品流向预警数据");
            }
        } else {
            // Later pages are appended only when non-empty.
            if (datas.size() > 0) {
                goodsFlowWarnApt.getDatas().addAll(datas);
                goodsFlowWarnApt.notifyDataSetChanged();
            }

            // An empty second page adds nothing, but it still reaches this check and ends further
            // loading.
            if (datas.size() < 20) {
                dataListview.setNoMoreData(true);
            }
        }
    }

    @Override
    int getWarnType() {
        // Returns 4, unlike the 2 and 3 returned by the enterprise and person qualification lists.
        return 4;
    }

}
