package com.evrarel.ui.hdmanager.act;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.evrarel.AppTest;
import com.ruili.integration.R;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** Ways through the hazard-management screens shared by the check-plan and hazard tests. */
abstract class HdTest extends AppTest {

    /** Like waitUntil, and lets the screens' delayed requests (postDelayed 500 ms) run. */
    void await(String what, BooleanSupplier condition) {
        waitUntil(what, () -> {
            idleFor(100);
            return condition.getAsBoolean();
        });
    }

    HDMangerAct openMenu() {
        click(logIn(), R.id.tv_tmep_yhgl);
        return next(HDMangerAct.class);
    }

    TaskManagerAct openPlans() {
        click(openMenu(), R.id.tv_module_task_manager);
        TaskManagerAct plans = next(TaskManagerAct.class);
        await("the plans", () -> rows(plans.findViewById(R.id.yrv_list)).size() > 0);
        return plans;
    }

    /** The rows a list shows (after its header row), laid out tall enough for all of them. */
    static List<View> rows(RecyclerView list) {
        layOut(list, 1080, 20000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAdapterPosition(list.getChildAt(i)) > 0) {
                rows.add(list.getChildAt(i));
            }
        }
        return rows;
    }

    static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (View row : rows(list)) {
            texts.add(text(row, id));
        }
        return texts;
    }

    /** A finger drag on a list from y0 to y1. */
    /** Scrolls a list to its last row as laid out in its window and lets it stop there. */
    void loadMore(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idleFor(100);
        drag(list, 600, 300);
        idleFor(100);
    }

    /** Pulls a list down from its top. */
    void pullDown(RecyclerView list) {
        list.scrollToPosition(0);
        idleFor(100);
        drag(list, 100, 800);
        idleFor(100);
    }

    /** Picks an entry of the one-column picker dialog (CustomDialog) showing now. */
    void pick(String entry) {
        await("the picker with " + entry, () -> picker() != null);
        ListView list = picker().findViewById(R.id.dialog_data_select_one_listview);
        for (int i = 0; i < list.getCount(); i++) {
            View item = list.getAdapter().getView(i, null, list);
            if (entry.equals(text(item, R.id.one_data_tv))) {
                list.performItemClick(item, i, i);
                idleFor(100);
                return;
            }
        }
        throw new AssertionError("no " + entry + " in the picker");
    }

    /** True while a progress dialog shows. */
    static boolean loading() {
        for (Dialog dialog : showingDialogs()) {
            if (dialog instanceof android.app.ProgressDialog) {
                return true;
            }
        }
        return false;
    }

    /** Entries of the picker dialog showing now, or null. */
    static List<String> pickerEntries() {
        Dialog picker = picker();
        if (picker == null) {
            return null;
        }
        ListView list = picker.findViewById(R.id.dialog_data_select_one_listview);
        List<String> entries = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            entries.add(text(list.getAdapter().getView(i, null, list), R.id.one_data_tv));
        }
        return entries;
    }

    private static Dialog picker() {
        for (Dialog dialog : showingDialogs()) {
            if (dialog.findViewById(R.id.dialog_data_select_one_listview) != null) {
                return dialog;
            }
        }
        return null;
    }

    /** Picks a status in the filter popup showing now. */
    void chooseStatus(String name) {
        RecyclerView list = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.rv_datalist);
        layOut(list, 1080, 2000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (name.equals(text(list.getChildAt(i), R.id.tv_item_name))) {
                list.getChildAt(i).performClick();
                idleFor(100);
                return;
            }
        }
        throw new AssertionError("no " + name + " in the popup");
    }

    /** Sets the date picker dialog showing now to a day (month from 1), or clears it with a null year. */
    void chooseDate(Integer year, int month, int day) {
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        if (year == null) {
            picker.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        } else {
            picker.updateDate(year, month - 1, day);
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        idleFor(100);
    }
}
