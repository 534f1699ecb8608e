/*
 * Opens the reported-transport list from the home screen's ll_yszs2 entry and checks paging,
 * pull-to-refresh, the empty state and the detail page that a row opens. Rows are read only after
 * a forced layout at 720x1200, because the recycler binds view holders only for positions that are
 * laid out. Tests replace arrays in server.data, before opening the list or while it is open, to
 * change what the server returns.
 */
package com.evrarel.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evrarel.AppTest;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ruili.integration.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ReportedTest extends AppTest {

    private ReportedSearchResultAct openReport() {
        click(logIn(), R.id.ll_yszs2);
        return next(ReportedSearchResultAct.class);
    }

    /**
     * Scrolling and then laying out makes sure a holder is bound at the position. Otherwise
     * findViewHolderForAdapterPosition returns null and this line throws.
     */
    private static String rowText(RecyclerView rows, int position, int id) {
        rows.scrollToPosition(position);
        layOut(rows, 720, 1200);
        return ((TextView) rows.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void reportLoadsPagesOfTenAndARowOpensItsDetailPage() throws Exception {
        ReportedSearchResultAct report = openReport();
        assertEquals("民爆运输信息", ((TextView) report.findViewById(R.id.tv_title)).getText().toString());
        LRecyclerView rows = report.findViewById(R.id.real_view);
        // One header row, then the rows.
        waitUntil("page 1", () -> rows.getAdapter().getItemCount() == 11);
        assertEquals("YS20260120", rowText(rows, 1, R.id.tv_waybill_No));
        assertEquals("2026-12-15", rowText(rows, 1, R.id.tv_waybill_create_time));
        assertEquals("福州港务危险品码头", rowText(rows, 1, R.id.tv_waybill_receiver_company));

        // A drag up to the end of the list; load-more asks for page 2 when it stops there.
        layOut(rows, 720, 1200);
        drag(rows, 1100, 100);
        idleFor(1000);
        // 13 items: the header, 10 rows and 2 more from page 2, so 12 rows in all.
        waitUntil("page 2", () -> rows.getAdapter().getItemCount() == 13);
        // Position 12 is the last of the 12 rows.
        assertEquals("YS20260109", rowText(rows, 12, R.id.tv_waybill_No));

        rows.scrollToPosition(0);
        layOut(rows, 720, 1200);
        // Position 1 is the first row after the header. Its id, 301, shows up in the detail page's
        // URL.
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        ReportedWebAct detail = next(ReportedWebAct.class);
        String url = WebPagesTest.loaded(detail);
        assertEquals(server.baseUrl() + "/web/pages/tranSportDetail_new.jsp?id=301", url);
        String page = WebPagesTest.fetch(url);
        assertTrue(page.contains("YS20260120") && page.contains("福州港务危险品码头") && page.contains("陈明"));
    }

    @Test
    public void pullDownReloadsTheFirstPage() {
        ReportedSearchResultAct report = openReport();
        LRecyclerView rows = report.findViewById(R.id.real_view);
        waitUntil("page 1", () -> rows.getAdapter().getItemCount() == 11);
        // The new entry is a copy of the first with id 399 and its own number, put at the front,
        // so a reload shows it at row 1.
        JsonObject added = server.array("transportLicenses").get(0).getAsJsonObject().deepCopy();
        added.addProperty("transportationLicenseId", 399);
        added.addProperty("no", "YS20260121");
        JsonArray licences = new JsonArray();
        licences.add(added);
        licences.addAll(server.array("transportLicenses"));
        server.data.add("transportLicenses", licences);

        layOut(rows, 720, 1200);
        // A drag downward from the top of the list starts the pull-to-refresh.
        drag(rows, 100, 700);
        idleFor(600);
        waitUntil("the reload", () -> "YS20260121".equals(rowText(rows, 1, R.id.tv_waybill_No)));
        // Still 11 items: the reload replaces page 1 with ten rows instead of adding to it.
        assertEquals(11, rows.getAdapter().getItemCount());
    }

    @Test
    public void emptyReportShowsTheNoneState() {
        // The array is emptied before the list opens, so the very first page comes back with no
        // rows.
        server.data.add("transportLicenses", new JsonArray());
        ReportedSearchResultAct report = openReport();
        View none = report.findViewById(R.id.layout_none);
        waitUntil("the empty state", () -> none.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, report.findViewById(R.id.real_view).getVisibility());
    }
}
