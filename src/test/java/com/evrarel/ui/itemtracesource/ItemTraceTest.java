/*
 * Exercises the inbound-item screens one activity at a time, each built directly with Robolectric
 * rather than reached through login. The first test carries the basic form into the item-list
 * screen, adds and deletes rows, and checks that every row's fields and its model in the adapter's
 * list stay in step. The other tests cover the purchase form, the QR code screen and the back
 * buttons. The private helpers pick an option or a date in the newest showing AlertDialog and
 * fetch a bound row view by adapter position.
 */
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
    public void inboundBasicsPickTypeAndDateThenEachItemRowKeepsItsOwnValues() {
        WarehousingAddBasicAct basic = Robolectric.buildActivity(WarehousingAddBasicAct.class).setup().get();
        click(basic, R.id.tv_wh_type);
        // Index 2 of the type list; the label it shows is checked right after.
        pick(2);
        assertEquals("易制爆危险化学品", text(basic, R.id.tv_wh_type));
        click(basic, R.id.tv_date);
        // The month goes to DatePicker unchanged, and DatePicker counts from 0, so month 2 appears
        // as the third month on the form.
        pickDate(2026, 2, 5);
        assertEquals("2026-03-05", text(basic, R.id.tv_date));
        click(basic, R.id.btn_next_step);

        WarehousingAddItemsAct items = next(WarehousingAddItemsAct.class);
        RecyclerView rows = items.findViewById(R.id.mrv_item_list);
        List<ItemModel> models = ((ItemListAdapter) rows.getAdapter()).getDatas();
        // The delete button stays hidden while only one row exists, so the list can never be
        // emptied, and shows once a second row is added.
        assertEquals(View.GONE, row(rows, 0).findViewById(R.id.ib_item_del).getVisibility());
        click(items, R.id.tv_add_items);
        idleFor(100);
        assertEquals(2, rows.getChildCount());
        assertEquals(View.VISIBLE, row(rows, 0).findViewById(R.id.ib_item_del).getVisibility());

        click(items, R.id.tv_add_items);
        idleFor(100);
        String[][] typed = {{"5", "甲", "千克"}, {"6", "乙", "吨"}, {"7", "丙", "升"}};
        // Indexes into the unit picker, one for each of the three rows.
        int[] units = {1, 2, 4};
        for (int i = 0; i < 3; i++) {
            typeInto(row(rows, i), R.id.et_item_num, typed[i][0]);
            typeInto(row(rows, i), R.id.et_item_purpose, typed[i][1]);
            idleFor(100);
        }
        // Each unit pick rebinds every row.
        for (int i = 0; i < 3; i++) {
            row(rows, i).findViewById(R.id.tv_item_unit).performClick();
            idleFor(100);
            pick(units[i]);
        }
        // Checks both the visible fields and the models, so a row that shows one value while its
        // model holds another fails.
        assertRows(rows, models, typed);

        // Deleting the middle row leaves the other two with their own values.
        row(rows, 1).findViewById(R.id.ib_item_del).performClick();
        idleFor(100);
        // After the middle row is deleted, rows 0 and 1 must show the first and third typed
        // values.
        assertRows(rows, models, new String[][] {typed[0], typed[2]});
        typeInto(row(rows, 1), R.id.et_item_num, "8");
        // Typing into the new row 1 must change the third row's old model and leave row 0's at 5,
        // which shows that row views still point at the right models after the shift.
        assertEquals(8, models.get(1).getItemNum());
        assertEquals(5, models.get(0).getItemNum());

        click(items, R.id.title_back);
        assertTrue(items.isFinishing());
    }

    /** Types as a user does: the field takes the focus first. */
    private static void typeInto(View row, int id, String text) {
        EditText field = row.findViewById(id);
        field.requestFocus();
        field.setText(text);
    }

    private static void assertRows(RecyclerView rows, List<ItemModel> models, String[][] expected) {
        // Checking the size first means a model left over by a deletion fails here rather than
        // going unchecked.
        assertEquals(expected.length, models.size());
        for (int i = 0; i < expected.length; i++) {
            View row = row(rows, i);
            assertEquals(expected[i][0], ((TextView) row.findViewById(R.id.et_item_num)).getText().toString());
            assertEquals(expected[i][1], ((TextView) row.findViewById(R.id.et_item_purpose)).getText().toString());
            assertEquals(expected[i][2], ((TextView) row.findViewById(R.id.tv_item_unit)).getText().toString());
            assertEquals(Integer.parseInt(expected[i][0]), models.get(i).getItemNum());
            assertEquals(expected[i][1], models.get(i).getItemPurpose());
            assertEquals(expected[i][2], models.get(i).getItemUnit());
        }
    }

    @Test
    public void buyInFormPicksTypeAndDateAndBackCloses() {
        BuyInAddBasicAct buyIn = Robolectric.buildActivity(BuyInAddBasicAct.class).setup().get();
        assertEquals("购买入库", text(buyIn, R.id.tv_warehousing_type_name));
        assertEquals("购买日期", text(buyIn, R.id.tv_title_date));
        click(buyIn, R.id.tv_wh_type);
        pick(0);
        assertEquals("普通化学品", text(buyIn, R.id.tv_wh_type));
        click(buyIn, R.id.tv_date);
        // Month 11 is the twelfth month on the form, since the picker counts months from 0.
        pickDate(2025, 11, 31);
        assertEquals("2025-12-31", text(buyIn, R.id.tv_date));
        click(buyIn, R.id.title_back);
        assertTrue(buyIn.isFinishing());
    }

    @Test
    public void qrCodeButtonShowsTheCodeAndBackClosesTheOtherScreens() {
        QRCodeCreateAct qr = Robolectric.buildActivity(QRCodeCreateAct.class).setup().get();
        click(qr, R.id.tv_create_qr_code);
        // The code is read back from the bitmap the ImageView shows.
        Bitmap code = ((BitmapDrawable) ((ImageView) qr.findViewById(R.id.iv_qr_code)).getDrawable()).getBitmap();
        assertEquals(800, code.getWidth());
        // One pixel near the corner is expected white and one further in black, which shows the
        // code was actually drawn.
        assertEquals(Color.BLACK, code.getPixel(40, 40));
        assertEquals(Color.WHITE, code.getPixel(2, 2));

        Activity menu = Robolectric.buildActivity(ItemTraceSourceMenuAct.class).setup().get();
        click(menu, R.id.title_back);
        assertTrue(menu.isFinishing());
        Activity source = Robolectric.buildActivity(WarehousingAddSourceEnterAct.class).setup().get();
        assertEquals("新增入库", text(source, R.id.tv_title));
        click(source, R.id.title_back);
        assertTrue(source.isFinishing());
    }

    /** Chooses an option of the showing list picker and confirms. */
    private void pick(int index) {
        // The dialog shown last is the picker the click just opened.
        AlertDialog picker = (AlertDialog) showingDialogs().get(showingDialogs().size() - 1);
        ListView list = find(picker.getWindow().getDecorView(), ListView.class);
        // A null view is enough for the list to record the choice, which the positive button then
        // confirms.
        list.performItemClick(null, index, index);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleFor(100);
    }

    private void pickDate(int year, int month, int day) {
        // Idles first so the date dialog opened by the click is showing before it is read.
        idleFor(100);
        AlertDialog picker = (AlertDialog) showingDialogs().get(showingDialogs().size() - 1);
        find(picker.getWindow().getDecorView(), DatePicker.class).updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleFor(100);
    }

    private static View row(RecyclerView rows, int position) {
        // Only bound rows have a view holder, so a position that is not laid out returns null and
        // this throws.
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }
}
