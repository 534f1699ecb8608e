package com.evrarel.ui.transport;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.DatePicker;

import com.evrarel.AppTest;
import com.evrarel.ui.HomeAct;
import com.evrarel.ui.transport.act.ElectronicWayAct;
import com.evrarel.ui.transport.act.TransportMsgAct;
import com.evrarel.ui.transport.act.TransportRouteAct;
import com.google.gson.JsonObject;
import com.ruili.integration.R;

import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;


/** The way into the transport screens from the app's start, and reading their lists. */
public abstract class TransportAppTest extends AppTest {

    /** Logs in as the transport account and opens the waybill list from the home screen. */
    protected ElectronicWayAct openWaybills() {
        HomeAct home = logIn();
        waitUntil("the transport section", () -> home.findViewById(R.id.ll_ysview).getVisibility() == View.VISIBLE);
        click(home, R.id.ll_yszs);
        return next(ElectronicWayAct.class);
    }

    /** Searches with the screen's filters and waits for the given number of rows. */
    protected void search(ElectronicWayAct list, int rows) {
        click(list, R.id.btn_next);
        RecyclerView view = list.findViewById(R.id.real_view);
        waitUntil(rows + " rows", () -> rowCount(view) == rows && !busy());
    }

    /** From the searched list: the first waybill's start button. */
    protected TransportMsgAct openStart(ElectronicWayAct list) {
        click(row(list.findViewById(R.id.real_view), 0), R.id.btn_start);
        return next(TransportMsgAct.class);
    }

    /** From the start screen: the route row, with the routes loaded. */
    protected TransportRouteAct openRoutes(TransportMsgAct msg) {
        click(msg, R.id.layout_route);
        TransportRouteAct routes = next(TransportRouteAct.class);
        waitUntil("the routes", () -> rowCount(routes.findViewById(R.id.real_view)) > 0 && !busy());
        return routes;
    }

    /** A progress dialog is showing: a request is under way. */
    protected static boolean busy() {
        for (Dialog dialog : showingDialogs()) {
            if (dialog instanceof ProgressDialog) {
                return true;
            }
        }
        return false;
    }

    /** The dialog shown last. */
    protected static View lastDialog() {
        return showingDialogs().get(showingDialogs().size() - 1).getWindow().getDecorView();
    }

    protected JsonObject waybill(int id) {
        return server.find("waybills", "electronicWaybillId", String.valueOf(id));
    }

    /** Rows of a list whose adapter puts a header row first. */
    protected static int rowCount(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount() - 1;
    }

    /** The view of a data row (after the header row), laid out. */
    protected static View row(RecyclerView list, int index) {
        layOut(list);
        list.scrollToPosition(index + 1);
        layOut(list);
        return list.findViewHolderForAdapterPosition(index + 1).itemView;
    }

    /** The view of a row of a list without a header row, laid out. */
    protected static View plainRow(RecyclerView list, int index) {
        layOut(list);
        return list.findViewHolderForAdapterPosition(index).itemView;
    }

    /** Lays the view out again in the place the window gave it. */
    protected static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(view.getHeight(), View.MeasureSpec.EXACTLY));
        view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
    }

    protected static void click(View parent, int id) {
        parent.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** A pull-down drag from the list's top. */
    protected void pullDown(RecyclerView list) {
        list.scrollToPosition(0);
        layOut(list);
        drag(list, 10, 500);
    }

    /** Scrolls the list to its last row and lets the scroll settle. */
    protected void scrollToEnd(RecyclerView list) {
        layOut(list);
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        idleFor(3000);
    }

    /** Picks a day in the date dialog that the view opens. */
    protected void pickDate(Activity activity, int id, Calendar day) {
        click(activity, id);
        Dialog dialog = showingDialogs().get(showingDialogs().size() - 1);
        DatePicker picker = find(dialog.getWindow().getDecorView(), DatePicker.class);
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }
}
