/*
 * Covers the waybill list screen: its default date range, row contents, status icons and start
 * buttons, paging by ten, pull-to-refresh, the status filter with its empty view, and the refusal
 * of inverted date ranges. Each test opens the screen through TransportAppTest helpers. Expected
 * texts are read from the server's waybill JSON, so they match whatever data the screen received.
 * Editing that JSON after a page is shown, as before the pull, shows whether the screen fetches
 * again.
 */
package com.evrarel.ui.transport.act;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.evrarel.ui.transport.TransportAppTest;
import com.evrarel.util.DateUtil;
import com.google.gson.JsonObject;
import com.ruili.integration.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class ElectronicWayTest extends TransportAppTest {

    @Test
    public void searchListsTheLastSevenDaysNewestFirstAndPagesByTen() {
        ElectronicWayAct list = openWaybills();
        // The default range runs from seven days back (offset -7) to today (offset 0).
        assertEquals(DateUtil.getOldDate(-7), text(list, R.id.tv_start));
        assertEquals(DateUtil.getOldDate(0), text(list, R.id.tv_end));
        search(list, 10);
        RecyclerView rows = list.findViewById(R.id.real_view);
        // 12 waybills of the account's enterprise fall in the range; 102 is the newest order.
        View first = row(rows, 0);
        JsonObject waybill = waybill(102);
        assertEquals(waybill.get("waybillNo").getAsString(), text(first, R.id.tv_waybillNo));
        assertEquals(DateUtil.getDate("yyyy-MM-dd", waybill.get("orderTime").getAsLong()), text(first, R.id.tv_data));
        assertEquals(DateUtil.getDate("yyyy-MM-dd", waybill.get("loadTime").getAsLong()), text(first, R.id.tv_data_2));
        assertEquals(waybill.get("deliveryEnterprise").getAsString(), text(first, R.id.tv_deliveryEnterprise));
        assertEquals(waybill.get("shipperEnterprise").getAsString(), text(first, R.id.tv_shipperEnterprise));
        assertEquals(waybill.get("goodRecord").getAsString(), text(first, R.id.tv_goodRecord));
        // Rows 0, 3, 5 and 8 each stand for one status icon. Only the first two statuses keep
        // btn_start, each with its own label, and assertStatus checks that the button is gone for
        // the other two.
        assertStatus(first, R.mipmap.weikaishi, "开始运输");
        assertStatus(row(rows, 3), R.mipmap.yunshuzhong, "完成运输");
        assertStatus(row(rows, 5), R.mipmap.yiwancheng, null);
        assertStatus(row(rows, 8), R.mipmap.yizuofei, null);

        // Twelve waybills match and a page holds ten, so scrolling to the end loads the other two:
        // 10 + 2 = 12 rows, the last being waybill 111.
        scrollToEnd(rows);
        waitUntil("the second page", () -> rowCount(rows) == 12 && !busy());
        assertEquals(waybill(111).get("waybillNo").getAsString(), text(row(rows, 11), R.id.tv_waybillNo));

        // A pull from the top reloads page 1 in place of the list.
        waybill.addProperty("waybillStatus", 3);
        pullDown(rows);
        idleFor(500);
        // Ten rows rather than 12 shows that the refresh replaces the list instead of appending to
        // it.
        waitUntil("page 1 again", () -> rowCount(rows) == 10 && !busy());
        assertStatus(row(rows, 0), R.mipmap.yunshuzhong, "完成运输");
    }

    @Test
    public void statusFilterSearchesOneStatusAndAnEmptyResultShowsTheEmptyView() {
        ElectronicWayAct list = openWaybills();
        click(list, R.id.tv_type);
        click(lastDialog(), R.id.tv_type_3);
        assertEquals("已完成", text(list, R.id.tv_type));
        // Three waybills of this status fall in the default range, and all of them must show the
        // finished icon with no start button.
        search(list, 3);
        RecyclerView rows = list.findViewById(R.id.real_view);
        for (int i = 0; i < 3; i++) {
            assertStatus(row(rows, i), R.mipmap.yiwancheng, null);
        }
        // No waybill was finished from today's orders.
        pickDate(list, R.id.tv_start, Calendar.getInstance());
        assertEquals(DateUtil.getOldDate(0), text(list, R.id.tv_start));
        click(list, R.id.btn_next);
        waitUntil("the empty view", () -> list.findViewById(R.id.layout_none).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, rows.getVisibility());
    }

    @Test
    public void anInvertedRangeIsRefusedAndTheDatesStay() {
        ElectronicWayAct list = openWaybills();
        Calendar beforeStart = Calendar.getInstance();
        // Eight days back lies before the default start at seven days back, so the end pick is
        // refused and the end text stays today.
        beforeStart.add(Calendar.DAY_OF_MONTH, -8);
        pickDate(list, R.id.tv_end, beforeStart);
        assertEquals("结束时间不能小于开始时间", ShadowToast.getTextOfLatestToast());
        assertEquals(DateUtil.getOldDate(0), text(list, R.id.tv_end));
        Calendar afterEnd = Calendar.getInstance();
        // Tomorrow lies after the default end of today, so the start pick is refused and the start
        // stays seven days back.
        afterEnd.add(Calendar.DAY_OF_MONTH, 1);
        pickDate(list, R.id.tv_start, afterEnd);
        assertEquals("开始时间不能大于结束时间", ShadowToast.getTextOfLatestToast());
        assertEquals(DateUtil.getOldDate(-7), text(list, R.id.tv_start));
    }

    /**
     * Compares the resource id the status icon's drawable was created from, as recorded by the
     * Robolectric shadow. A null button means btn_start must be GONE; otherwise it must be VISIBLE
     * and show that text.
     */
    private static void assertStatus(View row, int icon, String button) {
        assertEquals(icon, shadowOf(((ImageView) row.findViewById(R.id.iv_waybillStatus)).getDrawable()).getCreatedFromResId());
        View start = row.findViewById(R.id.btn_start);
        assertEquals(button == null ? View.GONE : View.VISIBLE, start.getVisibility());
        if (button != null) {
            assertEquals(button, text(row, R.id.btn_start));
        }
    }
}
