/*
 * Connects QRCodeCreateAct to its layout. The constructor looks up nine views by id and assigns
 * them to the activity's fields, then attaches click listeners to the back, create and print views
 * that forward to onViewClicked. It keeps those three views so that unbind can detach their
 * listeners and null every injected field. The constructor must run after the activity's content
 * view exists, and unbind may be called only once, since a second call throws.
 */
package com.evrarel.ui.itemtracesource;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ruili.integration.R;
import com.evrarel.ui.view.MaxRecyclerView;

public class QRCodeCreateAct_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; a null value marks the binding as released.
     */
    private QRCodeCreateAct target;

    /**
     * Keeps each clicked view so unbind can clear its listener.
     */
    private View titleBackView;
    private View tvCreateQrCodeView;
    private View tvCreatePrintCodeView;

    @UiThread
    public QRCodeCreateAct_ViewBinding(QRCodeCreateAct target) {
        // Uses the window's decor view as the search root, so every required id must be in the
        // activity's current content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QRCodeCreateAct_ViewBinding(final QRCodeCreateAct target, View source) {
        this.target = target;

        View view;
        // The description string names the field in the error thrown when the id is missing or the
        // view has a different type.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvItemType = Utils.findRequiredViewAsType(source, R.id.tv_item_type, "field 'tvItemType'", TextView.class);
        target.tvItemName = Utils.findRequiredViewAsType(source, R.id.tv_item_name, "field 'tvItemName'", TextView.class);
        target.tvItemNum = Utils.findRequiredViewAsType(source, R.id.tv_item_num, "field 'tvItemNum'", TextView.class);
        target.tvItemUnit = Utils.findRequiredViewAsType(source, R.id.tv_item_unit, "field 'tvItemUnit'", TextView.class);
        target.tvItemSaveWarehouse = Utils.findRequiredViewAsType(source, R.id.tv_item_save_warehouse, "field 'tvItemSaveWarehouse'", TextView.class);
        target.tvItemQrCodeNum = Utils.findRequiredViewAsType(source, R.id.tv_item_qr_code_num, "field 'tvItemQrCodeNum'", TextView.class);
        target.mrvListQrCode = Utils.findRequiredViewAsType(source, R.id.mrv_list_qr_code, "field 'mrvListQrCode'", MaxRecyclerView.class);
        target.ivQRCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQRCode'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
        titleBackView = view;
        // DebouncingOnClickListener ignores a repeat click that arrives before its posted reset
        // runs, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_create_qr_code, "method 'onViewClicked'");
        tvCreateQrCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_create_print_code, "method 'onViewClicked'");
        tvCreatePrintCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        QRCodeCreateAct target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the field loop makes any later unbind fail at the check above.
        this.target = null;

        target.tvTitle = null;
        target.tvItemType = null;
        target.tvItemName = null;
        target.tvItemNum = null;
        target.tvItemUnit = null;
        target.tvItemSaveWarehouse = null;
        target.tvItemQrCodeNum = null;
        target.mrvListQrCode = null;
        target.ivQRCode = null;

        // Detaching the listeners means the views no longer hold the activity through the
        // anonymous listener classes.
        titleBackView.setOnClickListener(null);
        titleBackView = null;
        tvCreateQrCodeView.setOnClickListener(null);
        tvCreateQrCodeView = null;
        tvCreatePrintCodeView.setOnClickListener(null);
        tvCreatePrintCodeView = null;
    }
}
