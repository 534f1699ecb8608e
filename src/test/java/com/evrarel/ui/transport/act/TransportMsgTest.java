/*
 * Tests the screen that starts and finishes a transport, and the route list it opens. The first
 * test takes waybill 102 from a start on a picked route to its finish, checking the server's
 * waybillStatus (3, then 4) and that the list reloads after each return. The others cover a start
 * without a route, a start refused because the server status changed meanwhile, deleting routes
 * down to an empty list, and paging routes after a delete. Routes are read from and changed in the
 * server's "routes" array, so each test prepares that array before opening the screens.
 */
package com.evrarel.ui.transport.act;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evrarel.ui.transport.TransportAppTest;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ruili.integration.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class TransportMsgTest extends TransportAppTest {

    @Test
    public void aWaybillStartsOnAPickedRouteThenFinishesAndTheListFollows() {
        ElectronicWayAct list = openWaybills();
        search(list, 10);
        RecyclerView rows = list.findViewById(R.id.real_view);
        TransportMsgAct msg = openStart(list);
        // The destination shown is the waybill's endLocation from the server.
        assertEquals(waybill(102).get("endLocation").getAsString(), text(msg, R.id.tv_address));
        assertEquals("开始运输", text(msg, R.id.btn_commit));
        TransportRouteAct routes = openRoutes(msg);
        RecyclerView routeRows = routes.findViewById(R.id.real_view);
        // Two routes belong to this account's enterprise, and row 0 is the newest one, route 2.
        assertEquals(2, rowCount(routeRows));
        // The newest route first: 2, to 闽侯县青口镇.
        row(routeRows, 0).performClick();
        // returnTo hands the picked route back to the start screen, which shows it as "start -
        // end".
        returnTo(msg, routes);
        assertEquals("福州市马尾区快安大道 - 闽侯县青口镇", text(msg, R.id.tv_route));
        click(msg, R.id.btn_commit);
        waitUntil("the start", msg::isFinishing);
        // The start records both the new status 3 and routeId 2 on the server copy.
        assertEquals(3, waybill(102).get("waybillStatus").getAsInt());
        assertEquals(2, waybill(102).get("routeId").getAsInt());
        returnTo(list, msg);
        waitUntil("the reloaded list", () -> "完成运输".equals(text(row(rows, 0), R.id.btn_start)) && !busy());

        click(row(rows, 0), R.id.btn_start);
        TransportMsgAct finish = next(TransportMsgAct.class);
        // The finish screen hides the route layout, since only a start takes a route.
        assertEquals(View.GONE, finish.findViewById(R.id.layout_route).getVisibility());
        assertEquals("完成运输", text(finish, R.id.btn_commit));
        click(finish, R.id.btn_commit);
        waitUntil("the finish", finish::isFinishing);
        assertEquals("运输已完成", ShadowToast.getTextOfLatestToast());
        returnTo(list, finish);
        waitUntil("the reloaded list", () -> row(rows, 0).findViewById(R.id.btn_start).getVisibility() == View.GONE && !busy());
        assertEquals(4, waybill(102).get("waybillStatus").getAsInt());
    }

    @Test
    public void aStartNeedsARouteAndAStatusChangedMeanwhileIsRefused() {
        ElectronicWayAct list = openWaybills();
        search(list, 10);
        TransportMsgAct msg = openStart(list);
        click(msg, R.id.btn_commit);
        // Committing with no route picked only raises a toast; nothing is sent.
        assertEquals("请选择运输路线", ShadowToast.getTextOfLatestToast());
        TransportRouteAct routes = openRoutes(msg);
        row(routes.findViewById(R.id.real_view), 1).performClick();
        returnTo(msg, routes);
        // The status is changed on the server after the route is picked but before the commit. The
        // server refuses, the toast asks for a refresh and the screen stays open.
        waybill(102).addProperty("waybillStatus", 3);
        click(msg, R.id.btn_commit);
        waitUntil("the refusal", () -> "运单状态已变更，请刷新后重试".equals(ShadowToast.getTextOfLatestToast()) && !busy());
        assertFalse(msg.isFinishing());
    }

    @Test
    public void deletingTheLastRouteLeavesTheEmptyList() {
        // Every route is moved to enterprise 2 and then the first one back to 1, so exactly one
        // route is listed for this account.
        for (JsonElement route : server.array("routes")) {
            route.getAsJsonObject().addProperty("enterpriseId", 2);
        }
        server.array("routes").get(0).getAsJsonObject().addProperty("enterpriseId", 1);
        ElectronicWayAct list = openWaybills();
        search(list, 10);
        TransportRouteAct routes = openRoutes(openStart(list));
        RecyclerView routeRows = routes.findViewById(R.id.real_view);
        assertEquals(1, rowCount(routeRows));
        click(row(routeRows, 0), R.id.tv_delete);
        click(lastDialog(), R.id.trans_prompt_sure);
        waitUntil("the empty list", () -> routes.findViewById(R.id.layout_none).getVisibility() == View.VISIBLE && !busy());
        assertEquals(View.GONE, routeRows.getVisibility());
        assertEquals(0, rowCount(routeRows));
        // The delete removes the route from the server array, which drops from three routes to
        // two.
        assertEquals(2, server.array("routes").size());
    }

    @Test
    public void loadMoreAfterADeleteGoesOnFromPageTwo() {
        // Ten copies of route 2, with ids 4 to 13, are added. With the two routes listed before,
        // that makes 12 rows: a page of 10, then a page of 2.
        for (int id = 4; id <= 13; id++) {
            JsonObject route = server.find("routes", "id", "2").deepCopy();
            route.addProperty("id", id);
            server.array("routes").add(route);
        }
        ElectronicWayAct list = openWaybills();
        search(list, 10);
        TransportRouteAct routes = openRoutes(openStart(list));
        RecyclerView routeRows = routes.findViewById(R.id.real_view);
        waitUntil("page 1", () -> rowCount(routeRows) == 10 && !busy());
        dragToEnd(routeRows);
        waitUntil("page 2", () -> rowCount(routeRows) == 12 && !busy());
        // After a delete the list reloads page 1 (10 rows). The following load-more then gives 11,
        // which is 12 minus the deleted route, so it continued from page two of the shortened
        // list.
        click(row(routeRows, 0), R.id.tv_delete);
        click(lastDialog(), R.id.trans_prompt_sure);
        waitUntil("page 1 again", () -> rowCount(routeRows) == 10 && !busy());
        dragToEnd(routeRows);
        waitUntil("page 2 again", () -> rowCount(routeRows) == 11 && !busy());
    }

    /** Drags the list up to its last row as a finger does; the load-more starts half a second later. */
    private void dragToEnd(RecyclerView list) {
        // The list must be laid out before the drags can move its rows.
        layOut(list);
        drag(list, 400, 0);
        drag(list, 400, 0);
        idleFor(1000);
    }
}
