/*
 * Lists the hidden dangers of one task through BaseHDListAct. getExtraData reads the task id from
 * the intent, and getListParams sends it with a 20-row page size to
 * twHiddenDangerInfoController/queryHdList.do. The id must therefore be stored before the first
 * request is built. doBusiness installs a new HDListAdapter on page 1, appends on later pages, and
 * stops loading more after a page shorter than 20 rows.
 */
package com.evrarel.ui.hdmanager.act;

import android.content.Intent;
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
 * @Describe 任务隐患列表
 */
public class HDTaskTypeListAct extends BaseHDListAct {

    @Override
    String getRequestUrl() {
        return ApiService.getSharUrl(this);
    }

    @Override
    Map<String, Object> getListParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("pageSize", 20);
        params.put("pathVar", "twHiddenDangerInfoController/queryHdList.do@" + session);
        // The enterprise list posts to the same path without this parameter; here taskId narrows
        // the results to one task.
        params.put("taskId", taskId);
        return params;
    }

    /**
     * 隐患列表适配器
     */
    HDListAdapter hdListAdapter;

    /**
     * 0 when the intent has no "taskId" extra, and 0 is then sent as the filter.
     */
    private long taskId;

    @Override
    void getExtraData() {
        Intent intent = getIntent();
        taskId = intent.getLongExtra("taskId", 0);
    }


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
        // Page 1 swaps in a fresh adapter, and an empty result shows tvNoData in place of the
        // list.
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
            // Appends to the adapter built for page 1; a short page then ends paging.
            if (hdLists.size() > 0) {
                hdListAdapter.getDatas().addAll(hdLists);
                hdListAdapter.notifyDataSetChanged();
            }
            if (hdLists.size() < 20) {
                yrvDatalist.setNoMoreData(true);
            }
        }
    }

    @Override
    int getHDType() {
        return BasicParams.HIDDENDANGER_TYPE_TASK;
    }

}
