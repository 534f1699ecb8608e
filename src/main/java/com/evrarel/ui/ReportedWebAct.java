/*
 * Web screen that shows the detail page for one transport record, built on BaseWebViewActivity
 * with its hooks filled in for a plain page view. The record id comes from the "id" extra set by
 * ReportedSearchResultAct, and initView adds the title text and the back button after the base
 * setup.
 */
package com.evrarel.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.ruili.integration.R;
import com.evrarel.base.BaseWebViewActivity;
import com.evrarel.http.ApiService;

public class ReportedWebAct extends BaseWebViewActivity {
    @Override
    protected int getBindWebView() {
        return R.id.webView;
    }

    @Override
    protected int getBindJsButton() {
        return 0;
    }

    @Override
    protected boolean doDealWithInfo(String s) {
        return false;
    }

    @Override
    protected BDLocation getLocation() {
        // Returns a new, unset location; this screen supplies no position of its own.
        return new BDLocation();
    }

    @Override
    protected void getInfoFromHtml(String s) {
    }

    @Override
    protected String getHtmlUrl() {
        Intent intent = getIntent();
        // A missing extra yields id 0, which is still placed in the URL.
        int id = intent.getIntExtra("id", 0);
        return ApiService.getBasicUrl(this) + "/web/pages/tranSportDetail_new.jsp?id=" + id;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.webview_act2;
    }

    @Override
    protected void setTitle() {

    }


    @Override
    protected Context getActivityContext() {
        return this;
    }

    @Override
    protected void initView() {
        // The base setup runs first, then the header views in the inflated layout are filled in.
        super.initView();
        TextView tv_title = findViewById(R.id.tv_title);
        tv_title.setText("民爆运输信息");
        ImageView title_back = findViewById(R.id.title_back);
        title_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
