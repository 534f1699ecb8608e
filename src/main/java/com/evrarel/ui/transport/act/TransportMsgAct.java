/*
 * The intent supplies the address, waybill id and status; status 5 shows the route row and a start
 * button, and any other status shows a finish button. Tapping the route row opens
 * TransportRouteAct with request code 100, and its result fills routeId and the route text.
 * Committing sends the next status with routeId; on success the screen sets its result and closes,
 * and on failure it shows the message and stays open.
 */
package com.evrarel.ui.transport.act;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ruili.integration.R;
import com.evrarel.base.BaseActivity;
import com.evrarel.http.DialogCallback;
import com.evrarel.http.HttpRequestUtil;
import com.evrarel.http.NetWorkInterface;
import com.evrarel.util.ToastUtils;

/**
 * 开始运输 / 完成运输: a waybill at status 5 is started on a route picked in TransportRouteAct, one at
 * status 3 is finished. Either change returns 1001, which makes ElectronicWayAct reload.
 */
public class TransportMsgAct extends BaseActivity implements View.OnClickListener {

    private TextView tvRoute;
    /**
     * Shown on this screen and forwarded to TransportRouteAct.
     */
    private String address;
    private String electronicWaybillId;
    private int waybillStatus;
    /**
     * The route picked in TransportRouteAct; a start needs one.
     */
    private String routeId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.transport_msg_act;
    }

    @Override
    protected void setTitle() {
        ((TextView) findViewById(R.id.tv_title)).setText("运输信息");
    }

    @Override
    protected void initView() {
        address = getIntent().getStringExtra("address");
        electronicWaybillId = getIntent().getStringExtra("electronicWaybillId");
        // Defaults to 0 when the extra is missing; the button then reads 完成运输, and a commit asks
        // for status 4.
        waybillStatus = getIntent().getIntExtra("waybillStatus", 0);
        ((TextView) findViewById(R.id.tv_address)).setText(address);
        tvRoute = findViewById(R.id.tv_route);
        Button btnCommit = findViewById(R.id.btn_commit);
        // Only a start picks a route.
        findViewById(R.id.layout_route).setVisibility(waybillStatus == 5 ? View.VISIBLE : View.GONE);
        btnCommit.setText(waybillStatus == 5 ? "开始运输" : "完成运输");
        findViewById(R.id.title_back).setOnClickListener(this);
        findViewById(R.id.layout_route).setOnClickListener(this);
        btnCommit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.layout_route:
                Intent intent = new Intent(this, TransportRouteAct.class);
                intent.putExtra("address", address);
                // The choice comes back through onActivityResult.
                startActivityForResult(intent, 100);
                break;
            case R.id.btn_commit:
                // A start needs a route; a finish needs none, so an empty routeId is sent as it
                // is.
                if (waybillStatus == 5 && routeId.isEmpty()) {
                    ToastUtils.show(getApplicationContext(), "请选择运输路线");
                    return;
                }
                updateWaybillStatus();
                break;
        }
    }

    /**
     * 5 (not started) goes to 3 (in transit), 3 goes to 4 (done).
     */
    private void updateWaybillStatus() {
        final DialogCallback dialogCallback = new DialogCallback(this, "请稍后...");
        dialogCallback.onStart();
        // Status 5 sends 3, and any other status sends 4; for a finish, routeId stays "" because
        // the route row is hidden.
        HttpRequestUtil.updateWaybillStatus(this, electronicWaybillId, waybillStatus == 5 ? 3 : 4, routeId, new NetWorkInterface() {
            @Override
            public void onSuccess(String response) {
                dialogCallback.onFinish();
                // Uses the same status test as the request, so the message matches the change that
                // was sent.
                ToastUtils.show(getApplicationContext(), waybillStatus == 5 ? "运输已开始" : "运输已完成");
                // Set before finish so the result reaches the caller.
                setResult(1001);
                finish();
            }

            @Override
            public void onFailure(String msg) {
                dialogCallback.onFinish();
                ToastUtils.show(getApplicationContext(), msg);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // TransportRouteAct returns 1001 with the route's id and "start - finish", for a listed
        // route and for a newly planned one alike.
        if (resultCode == 1001 && data != null) {
            // The request code is not compared, so any 1001 result that carries data replaces the
            // chosen route.
            routeId = data.getStringExtra("id");
            tvRoute.setText(data.getStringExtra("Point"));
        }
    }
}
