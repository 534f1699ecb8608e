/*
 * Screen whose layout and title come from BaseActivity hooks and whose views are injected by
 * ButterKnife. The back button finishes it. The create button fills the name view and renders that
 * text as an 800 by 800 QR bitmap in the image view.
 */
package com.evrarel.ui.itemtracesource;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ruili.integration.R;
import com.evrarel.base.BaseActivity;
import com.evrarel.ui.view.MaxRecyclerView;

public class QRCodeCreateAct extends BaseActivity {
    /**
     * The bound fields are package-visible so that QRCodeCreateAct_ViewBinding, in the same
     * package, can assign and clear them.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_item_type)
    TextView tvItemType;
    @BindView(R.id.tv_item_name)
    TextView tvItemName;
    @BindView(R.id.tv_item_num)
    TextView tvItemNum;
    @BindView(R.id.tv_item_unit)
    TextView tvItemUnit;
    @BindView(R.id.tv_item_save_warehouse)
    TextView tvItemSaveWarehouse;
    @BindView(R.id.tv_item_qr_code_num)
    TextView tvItemQrCodeNum;
    @BindView(R.id.mrv_list_qr_code)
    MaxRecyclerView mrvListQrCode;
    @BindView(R.id.iv_qr_code)
    ImageView ivQRCode;


    @Override
    protected int getLayoutId() {
        return R.layout.act_qr_code_create;
    }

    @Override
    protected void setTitle() {
        tvTitle.setText("生成物品二维码");
    }

    @Override
    protected void initView() {

    }

    @OnClick({R.id.title_back, R.id.tv_create_qr_code, R.id.tv_create_print_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.tv_create_qr_code:
                tvItemName.setText("efneufnenqfeehfbrfhfrjfjffr");
                // UTF-8, error correction H and margin "1" are passed as hints, and the code is
                // drawn black on white; the call returns null for empty text or a failed encode.
                Bitmap qrCodeBitmap = QRCodeUtils.createQRCodeBitmap(tvItemName.getText().toString(), 800, 800, "UTF-8",
                        "H", "1", Color.BLACK, Color.WHITE);//生成
                ivQRCode.setImageBitmap(qrCodeBitmap);
                break;
            case R.id.tv_create_print_code:
                break;
        }
    }
}
