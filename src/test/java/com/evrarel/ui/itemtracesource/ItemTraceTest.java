package com.evrarel.ui.itemtracesource;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.evrarel.AppTest;
import com.evrarel.ui.itemtracesource.menu.ItemTraceSourceMenuAct;
import com.evrarel.ui.itemtracesource.warehousing.BuyInAddBasicAct;
import com.evrarel.ui.itemtracesource.warehousing.WarehousingAddBasicAct;
import com.evrarel.ui.itemtracesource.warehousing.WarehousingAddSourceEnterAct;
import com.ruili.integration.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ItemTraceTest extends AppTest {

    @Test
    public void inboundBasicsPickTypeAndDateThenTheItemRowsTakeUnitsQuantitiesAndPurposes() {
        WarehousingAddBasicAct basic = Robolectric.buildActivity(WarehousingAddBasicAct.class).setup().get();
        click(basic, R.id.tv_wh_type);
        pick(2);
        assertEquals("易制爆危险化学品", text(basic, R.id.tv_wh_type));
        click(basic, R.id.tv_date);
        pickDate(2026, 2, 5);
        assertEquals("2026-03-05", text(basic, R.id.tv_date));
        click(basic, R.id.btn_next_step);

        WarehousingAddItemsAct items = next(WarehousingAddItemsAct.class);
        RecyclerView rows = items.findViewById(R.id.mrv_item_list);
        List<ItemModel> models = ((ItemListAdapter) rows.getAdapter()).getDatas();
        assertEquals(View.GONE, row(rows, 0).findViewById(R.id.ib_item_del).getVisibility());
        click(items, R.id.tv_add_items);
        idleFor(100);
        assertEquals(2, rows.getChildCount());
        assertEquals(View.VISIBLE, row(rows, 0).findViewById(R.id.ib_item_del).getVisibility());

        row(rows, 1).findViewById(R.id.tv_item_unit).performClick();
        idleFor(100);
        pick(1);
        idleFor(100);
        assertEquals("千克", ((TextView) row(rows, 1).findViewById(R.id.tv_item_unit)).getText().toString());
        ((EditText) row(rows, 0).findViewById(R.id.et_item_num)).setText("12");
        idleFor(100);
        ((EditText) row(rows, 0).findViewById(R.id.et_item_purpose)).setText("生产原料");
        idleFor(100);
        ((EditText) row(rows, 1).findViewById(R.id.et_item_num)).setText("3");
        idleFor(100);
        assertEquals(12, models.get(0).getItemNum());
        assertEquals("生产原料", models.get(0).getItemPurpose());
        assertEquals(3, models.get(1).getItemNum());
        assertEquals("千克", models.get(1).getItemUnit());

        // Deleting the first row leaves the second, which can no longer be deleted.
        row(rows, 0).findViewById(R.id.ib_item_del).performClick();
        idleFor(100);
        assertEquals(1, models.size());
        assertEquals("3", ((EditText) row(rows, 0).findViewById(R.id.et_item_num)).getText().toString());
        assertEquals(View.GONE, row(rows, 0).findViewById(R.id.ib_item_del).getVisibility());
    }

    @Test
    public void buyInFormPicksTypeAndDate() {
        BuyInAddBasicAct buyIn = Robolectric.buildActivity(BuyInAddBasicAct.class).setup().get();
        assertEquals("购买入库", text(buyIn, R.id.tv_warehousing_type_name));
        assertEquals("购买日期", text(buyIn, R.id.tv_title_date));
        click(buyIn, R.id.tv_wh_type);
        pick(0);
        assertEquals("普通化学品", text(buyIn, R.id.tv_wh_type));
        click(buyIn, R.id.tv_date);
        pickDate(2025, 11, 31);
        assertEquals("2025-12-31", text(buyIn, R.id.tv_date));
    }

    @Test
    public void qrCodeButtonShowsTheCodeAndTheOtherScreensOpen() {
        QRCodeCreateAct qr = Robolectric.buildActivity(QRCodeCreateAct.class).setup().get();
        click(qr, R.id.tv_create_qr_code);
        Bitmap code = ((BitmapDrawable) ((ImageView) qr.findViewById(R.id.iv_qr_code)).getDrawable()).getBitmap();
        assertEquals(800, code.getWidth());
        assertEquals(Color.BLACK, code.getPixel(40, 40));
        assertEquals(Color.WHITE, code.getPixel(2, 2));

        Robolectric.buildActivity(ItemTraceSourceMenuAct.class).setup().get();
        Activity source = Robolectric.buildActivity(WarehousingAddSourceEnterAct.class).setup().get();
        click(source, R.id.title_back);
        assertTrue(source.isFinishing());
    }

    /** Chooses an option of the showing list picker and confirms. */
    private void pick(int index) {
        AlertDialog picker = (AlertDialog) showingDialogs().get(showingDialogs().size() - 1);
        ListView list = find(picker.getWindow().getDecorView(), ListView.class);
        list.performItemClick(null, index, index);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleFor(100);
    }

    private void pickDate(int year, int month, int day) {
        idleFor(100);
        AlertDialog picker = (AlertDialog) showingDialogs().get(showingDialogs().size() - 1);
        find(picker.getWindow().getDecorView(), DatePicker.class).updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleFor(100);
    }

    private static View row(RecyclerView rows, int position) {
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }
}
