package com.evrarel.ui;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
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

    private static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 720, 1200);
    }

    private static void drag(RecyclerView rows, float fromY, float toY) {
        layOut(rows);
        long now = SystemClock.uptimeMillis();
        rows.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            rows.dispatchTouchEvent(MotionEvent.obtain(now, now + 20 * i, MotionEvent.ACTION_MOVE, 100,
                    fromY + (toY - fromY) * i / 10, 0));
        }
        rows.dispatchTouchEvent(MotionEvent.obtain(now, now + 1000, MotionEvent.ACTION_UP, 100, toY, 0));
    }

    private static String rowText(RecyclerView rows, int position, int id) {
        rows.scrollToPosition(position);
        layOut(rows);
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
        drag(rows, 1100, 100);
        idleFor(1000);
        waitUntil("page 2", () -> rows.getAdapter().getItemCount() == 13);
        assertEquals("YS20260109", rowText(rows, 12, R.id.tv_waybill_No));

        rows.scrollToPosition(0);
        layOut(rows);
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
        JsonObject added = server.array("transportLicenses").get(0).getAsJsonObject().deepCopy();
        added.addProperty("transportationLicenseId", 399);
        added.addProperty("no", "YS20260121");
        JsonArray licences = new JsonArray();
        licences.add(added);
        licences.addAll(server.array("transportLicenses"));
        server.data.add("transportLicenses", licences);

        drag(rows, 100, 700);
        idleFor(600);
        waitUntil("the reload", () -> "YS20260121".equals(rowText(rows, 1, R.id.tv_waybill_No)));
        assertEquals(11, rows.getAdapter().getItemCount());
    }

    @Test
    public void emptyReportShowsTheNoneState() {
        server.data.add("transportLicenses", new JsonArray());
        ReportedSearchResultAct report = openReport();
        View none = report.findViewById(R.id.layout_none);
        waitUntil("the empty state", () -> none.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, report.findViewById(R.id.real_view).getVisibility());
    }
}
