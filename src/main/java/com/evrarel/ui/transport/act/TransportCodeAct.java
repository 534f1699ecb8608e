/*
 * initView reads the waybill id and number from the intent, shows the number, and requests the
 * code content. On success the content is drawn as an 800 by 800 QR bitmap into ivCode. A wait
 * dialog opens before the request and is closed on both success and failure.
 */
package com.evrarel.ui.transport.act;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.ruili.integration.R;
import com.evrarel.base.BaseActivity;
import com.evrarel.http.DialogCallback;
import com.evrarel.http.HttpRequestUtil;
import com.evrarel.http.NetWorkInterface;
import com.evrarel.ui.itemtracesource.QRCodeUtils;
import com.evrarel.ui.transport.bean.ElectronicWayDetailsBean;
import com.evrarel.util.JsonUtils;
import com.evrarel.util.ToastUtils;

/**
 * 运单二维码: the waybill's code content from createDzQRcode, shown as a QR image.
 */
public class TransportCodeAct extends BaseActivity {

    private ImageView ivCode;

    @Override
    protected int getLayoutId() {
        return R.layout.transport_code_act;
    }

    @Override
    protected void setTitle() {
        ((TextView) findViewById(R.id.tv_title)).setText("运单二维码");
    }

    @Override
    protected void initView() {
        // Either extra is null if the caller omitted it, and both are passed on to the request
        // unchanged.
        String electronicWaybillId = getIntent().getStringExtra("electronicWaybillId");
        String waybillNo = getIntent().getStringExtra("waybillNo");
        ((TextView) findViewById(R.id.tv_waybillNo)).setText(waybillNo);
        // Kept in a field because the network callback sets its image later.
        ivCode = findViewById(R.id.iv_code);
        findViewById(R.id.title_back).setOnClickListener(v -> finish());
        getCode(electronicWaybillId, waybillNo);
    }

    private void getCode(String electronicWaybillId, String waybillNo) {
        final DialogCallback dialogCallback = new DialogCallback(this, "请稍后...");
        // onStart opens the wait dialog, and each callback branch calls onFinish to close it.
        dialogCallback.onStart();
        HttpRequestUtil.createDzQRcode(this, electronicWaybillId, waybillNo, new NetWorkInterface() {
            @Override
            public void onSuccess(String response) {
                ElectronicWayDetailsBean.DzQRcode dzQRcode = JsonUtils.parseJson(response, ElectronicWayDetailsBean.DzQRcode.class);
                // A reply that does not parse leaves the image empty, but the dialog is still
                // closed.
                if (dzQRcode != null) {
                    // Encodes the content as UTF-8 text into an 800 by 800 bitmap, using
                    // Color.BLACK and Color.WHITE as its two colours.
                    ivCode.setImageBitmap(QRCodeUtils.createQRCodeBitmap(dzQRcode.getEncoderContent(), 800, 800, "UTF-8",
                            "H", "1", Color.BLACK, Color.WHITE));
                }
                dialogCallback.onFinish();
            }

            @Override
            public void onFailure(String msg) {
                // The dialog closes before the message shows, and the screen stays open with no
                // code image.
                dialogCallback.onFinish();
                ToastUtils.show(getApplicationContext(), msg);
            }
        });
    }
}
