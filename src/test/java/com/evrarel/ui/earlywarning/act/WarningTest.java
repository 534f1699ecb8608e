/*
 * Walks the early-warning screens against the test server: the home badge or the log-in hint opens
 * an overview of four warning counts, each count opens a list, and list rows open detail screens.
 * The helpers at the bottom drive a RecyclerView the way a user would. loaded waits for a first
 * page, lastShown scrolls to the end and reports the last visible adapter position, and loadMore
 * drags at the end to fetch the next page. addWarnings clones warnings of one type into the
 * server's "warnings" array and has to run before the screens that count or list them load.
 */
package com.evrarel.ui.earlywarning.act;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evrarel.AppTest;
import com.evrarel.ui.HomeAct;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ruili.integration.R;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

public class WarningTest extends AppTest {

    @Test
    public void badgeOpensTheCountsPerTypeAndTheHiddenDangerListPerPlatform() {
        HomeAct home = logIn();
        click(home, R.id.layout_warn);
        EarlyWarningAct overview = next(EarlyWarningAct.class);
        // Once the first count reads "2", the other three are read without waiting, so all four
        // are expected to arrive together.
        waitUntil("the counts", () -> "2".equals(text(overview, R.id.tv_warn_num_1)));
        assertEquals("1", text(overview, R.id.tv_warn_num_2));
        assertEquals("1", text(overview, R.id.tv_warn_num_3));
        assertEquals("1", text(overview, R.id.tv_warn_num_4));

        click(overview, R.id.layout_warn_type_1);
        EnterWarnListAct list = next(EnterWarnListAct.class);
        assertEquals("企业隐患预警", text(list, R.id.tv_title));
        // Child 0 of the list has no tv_content, so shown skips it and the single warning is child
        // 1.
        RecyclerView rows = loaded(list);
        assertEquals(listOf("停车场消防器材过期"), shown(rows, R.id.tv_content));
        // Warnings of the first platform carry no check name, so their task-name line is hidden.
        assertEquals(View.GONE, rows.getChildAt(1).findViewById(R.id.layout_task_name).getVisibility());
        // The enterprise platform's warnings come with their check's name.
        click(list, R.id.qiyeyinhuan_warn_list_qy_btn);
        // Idling first lets the request started by the click go out; waitUntil then polls until
        // the rows switch to the second platform's one warning.
        idleFor(600);
        waitUntil("platform 2", () -> shown(rows, R.id.tv_content).equals(listOf("罐车静电接地带破损")));
        assertEquals(listOf("车辆月检"), shown(rows, R.id.tv_task_name));
        assertEquals(listOf("2026-12-28"), shown(rows, R.id.tv_timelimit));
    }

    @Test
    public void hintOpensTheOverviewAndEachListsRowOpensItsDetail() {
        HomeAct home = logIn();
        // Two dialogs show after log-in; the one at index 1 is the warning hint, and its commit
        // button opens the overview.
        waitUntil("the hint", () -> showingDialogs().size() == 2);
        showingDialogs().get(1).findViewById(R.id.tv_commit).performClick();
        EarlyWarningAct overview = next(EarlyWarningAct.class);

        click(overview, R.id.layout_warn_type_2);
        RecyclerView rows = loaded(next(EntQuaWarnListAct.class));
        assertEquals(listOf("闽交运管许可榕字350100000123号"), shown(rows, R.id.tv_licence_no));
        // Clicking the row view itself, not one of its children, opens the detail screen.
        rows.getChildAt(1).performClick();
        Activity detail = next(EntQuaWarnDetailAct.class);
        assertEquals("道路运输经营许可证", text(detail, R.id.qiyezizhi_warn_detail_imgtype));
        assertEquals("福州市交通运输局", text(detail, R.id.qiyezizhi_warn_detail_sendunit));
        assertEquals("2022-12-30", text(detail, R.id.qiyezizhi_warn_detail_starttime));
        assertEquals("2026-12-30", text(detail, R.id.qiyezizhi_warn_detail_endtime));

        click(overview, R.id.layout_warn_type_3);
        rows = loaded(next(PersonQuaWarnListAct.class));
        assertEquals(listOf("陈明"), shown(rows, R.id.tv_person_name));
        rows.getChildAt(1).performClick();
        detail = next(PersonQuaWarnDetailAct.class);
        assertEquals("350104199001013456", text(detail, R.id.renyuanzizhi_warn_detail_imgcode));
        assertEquals("2026-12-31", text(detail, R.id.renyuanzizhi_warn_detail_endtime));

        click(overview, R.id.layout_warn_type_4);
        rows = loaded(next(GoodFlowWarnListAct.class));
        assertEquals(listOf("硝酸铵"), shown(rows, R.id.tv_item_name));
        rows.getChildAt(1).performClick();
        detail = next(GoodFlowWarnDetailAct.class);
        assertEquals("1号危险品仓库", text(detail, R.id.wupin_warn_detail_warehousename));
        assertEquals("120千克", text(detail, R.id.wupin_warn_detail_syscount));
        assertEquals("115千克", text(detail, R.id.wupin_warn_detail_actualcount));
    }

    @Test
    public void anAccountWithoutWarningsSeesZerosAndTheEmptyHint() {
        // This account has no warnings on the server, so every count and list is empty.
        HomeAct home = logIn("ccgl", "123456");
        click(home, R.id.layout_warn);
        EarlyWarningAct overview = next(EarlyWarningAct.class);
        waitUntil("the counts", () -> "0".equals(text(overview, R.id.tv_warn_num_1)));
        for (int id : new int[]{R.id.tv_warn_num_1, R.id.tv_warn_num_2, R.id.tv_warn_num_3, R.id.tv_warn_num_4}) {
            assertEquals("0", text(overview, id));
        }
        click(overview, R.id.layout_warn_type_2);
        EntQuaWarnListAct list = next(EntQuaWarnListAct.class);
        idleFor(600);
        // An empty first page shows the hint and hides the RecyclerView instead of showing an
        // empty list.
        waitUntil("the empty hint", () -> list.findViewById(R.id.tv_nomoredata_hint).getVisibility() == View.VISIBLE);
        assertEquals("暂无企业资质预警数据", text(list, R.id.tv_nomoredata_hint));
        assertEquals(View.GONE, list.findViewById(R.id.rv_datalist).getVisibility());
    }

    /** Types 2, 3 and 4 with 25 warnings each: the second page shows after the first 20. */
    @Test
    public void aSecondPageShowsInEachList() {
        // Adding 24 copies to each type's existing warning makes 25: one full page of 20 and a
        // second page of 5.
        addWarnings(2, 24);
        addWarnings(3, 24);
        addWarnings(4, 24);
        HomeAct home = logIn();
        click(home, R.id.layout_warn);
        EarlyWarningAct overview = next(EarlyWarningAct.class);
        int[] types = {R.id.layout_warn_type_2, R.id.layout_warn_type_3, R.id.layout_warn_type_4};
        // Parallel to types: clicking types[i] opens an activity of class lists[i]. The raw Class
        // type makes next's result unchecked, hence the cast below.
        Class[] lists = {EntQuaWarnListAct.class, PersonQuaWarnListAct.class, GoodFlowWarnListAct.class};
        for (int i = 0; i < 3; i++) {
            click(overview, types[i]);
            RecyclerView rows = loaded((Activity) next(lists[i]));
            // The extra row at position 0 shifts each warning up by one, so the last of 20
            // warnings sits at adapter position 20 and, after the second page, the last of 25 at
            // position 25.
            assertEquals(20, lastShown(rows));
            loadMore(rows);
            assertEquals(25, lastShown(rows));
        }
    }

    /** After a short last page, a refresh must let the list page again. */
    @Test
    public void aRefreshAfterTheLastPageLetsTheListLoadMoreAgain() {
        addWarnings(4, 24);
        HomeAct home = logIn();
        click(home, R.id.layout_warn);
        click(next(EarlyWarningAct.class), R.id.layout_warn_type_4);
        RecyclerView rows = loaded(next(GoodFlowWarnListAct.class));
        loadMore(rows);
        assertEquals(25, lastShown(rows));
        // More warnings arrive; the user pulls down, then scrolls to the end.
        addWarnings(4, 10);
        // Starting from the top makes the downward drag a pull-to-refresh rather than a scroll.
        rows.scrollToPosition(0);
        idleFor(100);
        drag(rows, 100, 400);
        idleFor(600);
        // Idling, a real sleep and idling again give the refresh request time to answer and its
        // rows time to lay out.
        sleepAndIdle(500);
        idleFor(100);
        assertEquals(20, lastShown(rows));
        loadMore(rows);
        assertEquals(35, lastShown(rows));
    }

    private void addWarnings(int type, int count) {
        JsonArray warnings = server.array("warnings");
        JsonObject first = null;
        // The loop stops at the first warning of the given type. It has no upper bound, so a type
        // missing from the array runs past its end and JsonArray.get throws
        // IndexOutOfBoundsException.
        for (int i = 0; first == null; i++) {
            if (warnings.get(i).getAsJsonObject().get("warnType").getAsInt() == type) {
                first = warnings.get(i).getAsJsonObject();
            }
        }
        for (int i = 0; i < count; i++) {
            // deepCopy makes each clone its own object, equal to the original but not shared with
            // it.
            warnings.add(first.deepCopy());
        }
    }

    /** Waits for the first page and lays the list out. */
    private RecyclerView loaded(Activity list) {
        RecyclerView rows = list.findViewById(R.id.rv_datalist);
        idleFor(600);
        // More than one item, because position 0 holds no warning.
        waitUntil("the rows", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 1);
        idleFor(100);
        return rows;
    }

    /** Scrolls to the end as far as the list lets the user, and says which row is last shown. */
    private int lastShown(RecyclerView rows) {
        // A 1,000,000-pixel scroll is clamped at the end of the content, so this reaches the last
        // row however long the list is; the last child then holds the last shown position.
        rows.scrollBy(0, 1000000);
        return rows.getChildAdapterPosition(rows.getChildAt(rows.getChildCount() - 1));
    }

    /** A short drag at the end of the list: the list stops there and loads the next page. */
    private void loadMore(RecyclerView rows) {
        lastShown(rows);
        // The drag comes after the scroll to the end, so it pulls past the last row, which is what
        // asks for the next page.
        drag(rows, 400, 300);
        idleFor(600);
        sleepAndIdle(500);
        idleFor(100);
    }

    private static List<String> shown(RecyclerView rows, int id) {
        List<String> texts = new ArrayList<>();
        // Only laid-out children are visited, and those without the id, such as the row at
        // position 0, are skipped, so the result holds the visible data rows in order.
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView text = rows.getChildAt(i).findViewById(id);
            if (text != null) {
                texts.add(text.getText().toString());
            }
        }
        return texts;
    }

    /**
     * Builds a list that equals() compares element by element, in order, with the result of shown.
     */
    private static List<String> listOf(String... texts) {
        List<String> list = new ArrayList<>();
        for (String text : texts) {
            list.add(text);
        }
        return list;
    }
}
