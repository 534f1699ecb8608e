/*
 * Drives route creation from end to end. It starts at the route list with location providers off
 * and then on. The map screen then fills the start from the device location and the end from
 * suggestions for the waybill's destination. The test edits via points, picks one via point by
 * keyword search, chooses the second of three driving plans and saves it. The saved route is
 * checked in the server's routes array as id 4 and then handed back up each screen to the start
 * screen. A second test runs the suggestion adapter alone in a one-row-high list. leaveAtOnce
 * checks that a screen destroyed at once shows no late toast, and overlays reads BaiduMap's
 * private overlay list by reflection.
 */
package com.evrarel.ui.transport.map;

import android.app.Activity;
import android.content.Context;
import android.location.LocationManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.evrarel.ui.transport.TransportAppTest;
import com.evrarel.ui.transport.act.ElectronicWayAct;
import com.evrarel.ui.transport.act.TransportMsgAct;
import com.evrarel.ui.transport.act.TransportRouteAct;
import com.evrarel.ui.transport.adapter.MapAdderssAdapter;
import com.google.gson.JsonObject;
import com.ruili.integration.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NewRouteTest extends TransportAppTest {

    @Test
    public void aNewRouteIsBuiltFromTheFixAndTheDestinationPlannedSavedAndPicked() {
        ElectronicWayAct list = openWaybills();
        search(list, 10);
        TransportMsgAct msg = openStart(list);
        TransportRouteAct routes = openRoutes(msg);
        LocationManager location = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // With both providers off, the add button only gives a toast; enabling the network
        // provider alone is enough to open the map.
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(location).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        click(routes, R.id.tv_titlebar_summit);
        assertEquals("请开启GPS!", ShadowToast.getTextOfLatestToast());
        shadowOf(location).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        // A map screen left at once takes no fix afterwards.
        click(routes, R.id.tv_titlebar_summit);
        // leaveAtOnce takes the intent just started, so the next click starts a new map screen for
        // the test to use.
        leaveAtOnce(NewRoutMapAct.class);
        click(routes, R.id.tv_titlebar_summit);

        // The start from the fix, the end from the suggestions for the waybill's destination.
        NewRoutMapAct map = next(NewRoutMapAct.class);
        RecyclerView nodes = map.findViewById(R.id.location_position);
        // The idle lets the location and suggestion lookups answer before the node count is
        // polled.
        idleFor(1500);
        waitUntil("start and end", () -> nodes.getAdapter().getItemCount() == 2);
        assertEquals("福建省福州市鼓楼区五四路88号", text(plainRow(nodes, 0), R.id.et_location_address));
        assertEquals("福州市鼓楼区闽侯县青口镇西门", text(plainRow(nodes, 1), R.id.et_location_address));
        // The end's add icon puts a via point before it, a via point's close icon takes it out.
        click(plainRow(nodes, 1), R.id.iv_location_add);
        click(plainRow(nodes, 2), R.id.iv_location_add);
        assertEquals(4, nodes.getAdapter().getItemCount());
        click(plainRow(nodes, 2), R.id.iv_location_add);
        assertEquals(3, nodes.getAdapter().getItemCount());

        // The via point picked by a keyword search.
        click(plainRow(nodes, 1), R.id.et_location_address);
        leaveAtOnce(AddPositionAct.class);
        click(plainRow(nodes, 1), R.id.et_location_address);
        AddPositionAct pick = next(AddPositionAct.class);
        idleFor(1500);
        // The pick screen first fills edt_address from the device location; the search text is
        // typed only after that.
        waitUntil("the fix", () -> !text(pick, R.id.edt_address).isEmpty());
        ((EditText) pick.findViewById(R.id.edt_address)).setText("福州火车站");
        click(pick, R.id.tv_search);
        waitUntil("the suggestions", () -> !showingDialogs().isEmpty() && lastDialog().findViewById(R.id.recycle) != null);
        plainRow(lastDialog().findViewById(R.id.recycle), 0).performClick();
        // The text containing "距定位点" marks that the picked suggestion has been applied to the
        // field.
        waitUntil("the picked address", () -> text(pick, R.id.edt_address).contains("距定位点"));
        String via = text(pick, R.id.edt_address);
        click(pick, R.id.tv_titlebar_summit);
        returnTo(map, pick);
        // The whole address text is carried back into via row 1.
        assertEquals(via, text(plainRow(nodes, 1), R.id.et_location_address));

        // Three plans; the second is chosen and saved.
        click(map, R.id.btn_route);
        MapPlanNodeAct plan = next(MapPlanNodeAct.class);
        RecyclerView lines = plan.findViewById(R.id.rv_route);
        waitUntil("the plans", () -> lines.getAdapter() != null && lines.getAdapter().getItemCount() == 3);
        plainRow(lines, 1).performClick();
        // A short idle lets the click apply its highlight before the colour is read.
        idleFor(100);
        DrivingRouteLine chosen = ((AddressListAdapter) lines.getAdapter()).getDatas().get(1);
        TextView number = plainRow(lines, 1).findViewById(R.id.tv_number);
        assertEquals("路线2", number.getText().toString());
        assertEquals(plan.getResources().getColor(R.color.blue1), number.getCurrentTextColor());
        String distance = text(plainRow(lines, 1), R.id.tv_distance);
        // The distance is shown in kilometres with a "公里" suffix. Multiplied by 1000 it must lie
        // within one metre of getDistance, which is in metres; for example "12.35" gives 12350.
        assertTrue(distance, Math.abs(Float.parseFloat(distance.replace("公里", "")) * 1000 - chosen.getDistance()) < 1);
        // Scrolled a row at a time to the last plan and back, the chosen route stays drawn.
        BaiduMap planMap = ((MapView) plan.findViewById(R.id.mTexturemap)).getMap();
        // With no view cache and a list one pixel high, each scroll rebinds a recycled row. The
        // chosen route must still be drawn after rows 2 and 0 are bound again.
        lines.setItemViewCacheSize(0);
        layOut(lines, 480, 1);
        lines.scrollToPosition(2);
        layOut(lines, 480, 1);
        lines.scrollToPosition(0);
        layOut(lines, 480, 1);
        assertFalse(overlays(planMap).isEmpty());
        click(plan, R.id.tv_titlebar_summit);
        waitUntil("the saved route", plan::isFinishing);
        // The new route gets id 4, after the existing ids 1 to 3.
        JsonObject saved = server.find("routes", "id", "4");
        assertEquals("福建省福州市鼓楼区五四路88号", saved.get("startPoint").getAsString());
        assertEquals("福州市鼓楼区闽侯县青口镇西门", saved.get("finishPoint").getAsString());
        // The distance is saved as the string form of the plan's distance in metres.
        assertEquals(String.valueOf(chosen.getDistance()), saved.get("distance").getAsString());
        // The three positions are the start, the via point and the end.
        assertEquals(3, saved.getAsJsonArray("position").size());

        // The new route goes back up as the picked one.
        returnTo(map, plan);
        returnTo(routes, map);
        returnTo(msg, routes);
        assertEquals("福建省福州市鼓楼区五四路88号 - 福州市鼓楼区闽侯县青口镇西门", text(msg, R.id.tv_route));
        assertEquals(View.VISIBLE, msg.findViewById(R.id.layout_route).getVisibility());
    }

    @Test
    public void aSuggestionRowShowsOnlyItsOwnPlace() {
        SuggestionResult.SuggestionInfo placed = new SuggestionResult.SuggestionInfo();
        placed.key = "福州火车站";
        placed.pt = new LatLng(26.11, 119.32);
        SuggestionResult.SuggestionInfo unplaced = new SuggestionResult.SuggestionInfo();
        unplaced.key = "福州南站";
        RecyclerView rows = new RecyclerView(app);
        rows.setLayoutManager(new LinearLayoutManager(app));
        rows.setItemViewCacheSize(0);
        // The list holds three rows: one suggestion with a point and the same suggestion without a
        // point, used twice.
        rows.setAdapter(new MapAdderssAdapter(app, 0, Arrays.asList(placed, unplaced, unplaced)));
        // One row high: the first row's view is taken for the third before its lookup answers.
        layOut(rows, 480, 1);
        rows.scrollToPosition(1);
        layOut(rows, 480, 1);
        rows.scrollToPosition(2);
        layOut(rows, 480, 1);
        idleFor(100);
        // Row 2's suggestion has no point, so its address_con must stay empty even though its view
        // was reused from row 0.
        assertEquals("", text(rows.findViewHolderForAdapterPosition(2).itemView, R.id.address_con));
    }

    /** Opens the screen just started and destroys it at once; no location fix comes after. */
    private void leaveAtOnce(Class<? extends Activity> type) {
        int toasts = ShadowToast.shownToastCount();
        // Builds the activity from the next started intent and runs it through setup, pause, stop
        // and destroy. The three-second idle gives any late location callback time to arrive, and
        // an unchanged toast count shows that none reached the screen.
        Robolectric.buildActivity(type, shadowOf(app).getNextStartedActivity()).setup().pause().stop().destroy();
        idleFor(3000);
        assertEquals(toasts, ShadowToast.shownToastCount());
    }

    private static List<?> overlays(BaiduMap map) {
        try {
            // A missing or inaccessible field throws IllegalStateException, so the test errors out
            // instead of passing on an empty list.
            Field overlays = BaiduMap.class.getDeclaredField("overlays");
            overlays.setAccessible(true);
            return (List<?>) overlays.get(map);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
