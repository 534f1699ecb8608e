/*
 * Lists department site hidden dangers by plugging into BaseHDListAct. It supplies the shared URL
 * and a request for 20 rows from twHiddenDangerInfoController/queryForPageList.do. doBusiness
 * turns each response into list rows: the first page builds a new HDDeptListAdapter, later pages
 * append to it, and a page shorter than 20 rows ends loading more.
 */
package com.evrarel.ui.hdmanager.act;

import android.view.View;

import com.ruili.integration.R;
import com.evrarel.http.ApiService;
import com.evrarel.ui.BasicParams;
import com.evrarel.ui.hdmanager.adapter.HDDeptListAdapter;
import com.evrarel.ui.hdmanager.bean.HDListInfoModel;
import com.evrarel.util.JsonUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Describe 部任务工地隐患列表
 */
public class HDDeptTypeListAct extends BaseHDListAct {

    @Override
    String getRequestUrl() {
        return ApiService.getSharUrl(this);
    }

    @Override
    Map<String, Object> getListParams() {
        Map<String, Object> params = new HashMap<>();
        // Page size 20 is also the threshold in doBusiness, where a shorter page means the last
        // one.
        params.put("pageSize", 20);
        params.put("pathVar", "twHiddenDangerInfoController/queryForPageList.do@" + session);
        return params;
    }

    /**
     * 隐患列表适配器
     */
    HDDeptListAdapter hdListAdapter;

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
        // Page 1 replaces the adapter, so a refresh drops earlier pages. An empty first page swaps
        // the list for the no-data view.
        if (page == 1) {
            hdListAdapter = new HDDeptListAdapter(this, R.layout.item_hd_dept_list_info, hdLists, this);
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
                // Later pages reuse the adapter built for page 1 and append to it in place.
                hdListAdapter.getDatas().addAll(hdLists);
                hdListAdapter.notifyDataSetChanged();
            }
            if (hdLists.size() < 20) {
                yrvDatalist.setNoMoreData(true);
            }
        }
    }

    /**
     * This list needs no intent extras.
     */
    @Override
    void getExtraData() {

    }

    @Override
    int getHDType() {
        return BasicParams.HIDDENDANGER_TYPE_DEPT;
    }

}
