/*
 * Lists enterprise hidden dangers through BaseHDListAct. It asks
 * twHiddenDangerInfoController/queryHdList.do for 20 rows per page, with no task filter.
 * doBusiness parses each response: page 1 installs a fresh HDListAdapter, later pages append to
 * it, and any page shorter than 20 rows stops further loading.
 */
package com.evrarel.ui.hdmanager.act;

import android.view.View;

import com.ruili.integration.R;
import com.evrarel.http.ApiService;
import com.evrarel.ui.BasicParams;
import com.evrarel.ui.hdmanager.adapter.HDListAdapter;
import com.evrarel.ui.hdmanager.bean.HDListInfoModel;
import com.evrarel.util.JsonUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Describe 企业隐患列表
 */
public class HDEnterTypeListAct extends BaseHDListAct {

    @Override
    String getRequestUrl() {
        return ApiService.getSharUrl(this);
    }

    @Override
    Map<String, Object> getListParams() {
        Map<String, Object> params = new HashMap<>();
        // Must stay in step with the 20 that doBusiness uses to detect the last page.
        params.put("pageSize", 20);
        params.put("pathVar", "twHiddenDangerInfoController/queryHdList.do@" + session);
        return params;
    }

    /**
     * 隐患列表适配器
     */
    HDListAdapter hdListAdapter;

    @Override
    void doBusiness(String result) {
        HDListInfoModel hdListInfoModel = JsonUtils.parseJson(result, HDListInfoModel.class);
        // A body without rows counts as a failed request: nothing changes, and a load-more gives
        // its page back.
        if (hdListInfoModel == null || hdListInfoModel.getRows() == null) {
            givePageBack();
            return;
        }
        List<HDListInfoModel.HDListInfo> hdLists = hdListInfoModel.getRows();
        // A new adapter on page 1 discards rows from earlier loads. If page 1 is empty, the list
        // is hidden and tvNoData is shown.
        if (page == 1) {
            hdListAdapter = new HDListAdapter(this, R.layout.item_hd_list_info, hdLists, this);
            yrvDatalist.setAdapter(hdListAdapter);
            if (hdLists.size() == 0) {
                tvNoData.setVisibility(View.VISIBLE);
                yrvDatalist.setVisibility(View.GONE);
            }
            if (hdLists.size() < 20) {
                yrvDatalist.setNoMoreData(true);
            }
        } else {
            if (hdLists.size() > 0) {
                // An empty later page adds nothing, but the check below still marks the end.
                hdListAdapter.getDatas().addAll(hdLists);
                hdListAdapter.notifyDataSetChanged();
            }
            if (hdLists.size() < 20) {
                yrvDatalist.setNoMoreData(true);
            }
        }
    }

    @Override
    void getExtraData() {

    }

    @Override
    int getHDType() {
        // Tells the shared base class which kind of hidden danger this screen holds.
        return BasicParams.HIDDENDANGER_TYPE_ENTER;
    }

}
