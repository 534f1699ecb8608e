/*
 * Exercises the check-plan screens against the test server: the plan list with its filters, paging
 * and deletion, the form for a new plan, the screen that records a check, and the result screen of
 * a finished plan. Most tests open the list with openPlans, act on one screen, wait for its
 * asynchronous work with await, then come back with returnTo and check both the list and the
 * records in the server's "checkTasks" and "hazards" arrays. openRow and checkRows are
 * package-level static helpers: the first opens a plan by its title and the second lays out the
 * check list so each item row can be clicked.
 */
package com.evrarel.ui.hdmanager.act;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;

import com.evrarel.ui.hdmanager.bean.StartCheckModel;
import com.google.gson.JsonObject;
import com.ruili.integration.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

/** Check plans: list (J15), add (J16), record a check (J17), results (J18). */
public class CheckPlanTest extends HdTest {

    @Test
    public void plansOfTheEnterpriseShowAndANotStartedOneIsDeleted() {
        TaskManagerAct plans = openPlans();
        RecyclerView list = plans.findViewById(R.id.yrv_list);
        // Rows come in list order, and each row's action text depends on the plan's state.
        assertEquals(Arrays.asList("10月车辆日常检查", "11月车辆日常检查", "12月仓库月度安全检查"), texts(list, R.id.tv_task_name));
        assertEquals(Arrays.asList("查看任务", "整改隐患", "开始检查"), texts(list, R.id.tv_donext));
        assertEquals("2 / 1", texts(list, R.id.tv_task_hd_num).get(1));
        assertEquals("2026-12-01 至 2026-12-31", texts(list, R.id.tv_task_date).get(2));
        // The second plan, which has hazards, hides its delete icon; only the not-started third
        // plan shows one.
        assertEquals(View.GONE, rows(list).get(1).findViewById(R.id.iv_detele).getVisibility());

        // The third row is the not-started plan; the last assertion shows that its server id is
        // "1".
        rows(list).get(2).findViewById(R.id.iv_detele).performClick();
        idleFor(100);
        // The idle lets the confirm dialog show before it is looked up.
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确认删除该条记录吗？", shadowOf(confirm).getMessage().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await("the deletion", () -> "删除成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Arrays.asList("10月车辆日常检查", "11月车辆日常检查"), texts(list, R.id.tv_task_name));
        // The deletion reaches the server: the record with taskId "1" is gone.
        assertNull(server.find("checkTasks", "taskId", "1"));
    }

    @Test
    public void searchStatusAndDatesNarrowThePlans() {
        TaskManagerAct plans = openPlans();
        RecyclerView list = plans.findViewById(R.id.yrv_list);
        click(plans, R.id.tv_selector_task_type);
        // Choosing a status runs the query at once; only the plan awaiting rectification remains.
        chooseStatus("隐患待整改");
        await("status 5", () -> texts(list, R.id.tv_task_name).equals(Collections.singletonList("11月车辆日常检查")));
        assertEquals("隐患待整改", text(plans, R.id.tv_selector_task_type));

        click(plans, R.id.tv_selector_task_type);
        // Status goes back to all before the text search, so the search is checked on its own.
        chooseStatus("全部");
        type(plans, R.id.et_search_text, "车辆");
        click(plans, R.id.tv_search);
        await("the search", () -> texts(list, R.id.tv_task_name).equals(Arrays.asList("10月车辆日常检查", "11月车辆日常检查")));

        click(plans, R.id.tv_selector_task_start_time);
        // The month is 1-based: 2026, 11, 1 shows as "2026-11-01".
        chooseDate(2026, 11, 1);
        await("from November", () -> texts(list, R.id.tv_task_name).equals(Collections.singletonList("11月车辆日常检查")));
        assertEquals("2026-11-01", text(plans, R.id.tv_selector_task_start_time));

        click(plans, R.id.tv_selector_task_end_time);
        // An end of 2026-10-31 before the 2026-11-01 start is refused with a toast.
        chooseDate(2026, 10, 31);
        await("the refusal", () -> "查询开始时间不得大于查询结束时间".equals(ShadowToast.getTextOfLatestToast()));
        click(plans, R.id.tv_selector_task_end_time);
        // The window 2026-11-01 to 2026-11-15 matches no plan, so the empty hint shows.
        chooseDate(2026, 11, 15);
        await("nothing", () -> plans.findViewById(R.id.tv_nodata_hint).getVisibility() == View.VISIBLE);
        assertEquals("暂无检查计划", text(plans, R.id.tv_nodata_hint));

        click(plans, R.id.tv_selector_task_end_time);
        // A null year clears the end date; with only the start left, the November plan and the
        // list show again.
        chooseDate(null, 0, 0);
        await("the end cleared", () -> list.getVisibility() == View.VISIBLE
                && texts(list, R.id.tv_task_name).equals(Collections.singletonList("11月车辆日常检查")));
        assertEquals("", text(plans, R.id.tv_selector_task_end_time));
    }

    @Test
    public void loadMoreFetchesPagesUntilAShortOne() {
        // 3 plans plus 42 copies (ids 100 to 141) make 45. Pages of 20 load 20, 40 and 45 plans,
        // and the adapter holds one item more than the plans, hence 21, 41 and 46.
        for (int i = 0; i < 42; i++) {
            JsonObject copy = server.find("checkTasks", "taskId", "1").deepCopy();
            copy.addProperty("taskId", 100 + i);
            copy.addProperty("taskTitle", "计划" + (100 + i));
            server.array("checkTasks").add(copy);
        }
        TaskManagerAct plans = openPlans();
        RecyclerView list = plans.findViewById(R.id.yrv_list);
        assertEquals(21, list.getAdapter().getItemCount());
        loadMore(list);
        await("page 2", () -> list.getAdapter().getItemCount() == 41);
        loadMore(list);
        await("page 3", () -> list.getAdapter().getItemCount() == 46);
        // A page under 20 rows was the last: reaching the end again loads nothing.
        loadMore(list);
        // After idling and sleeping long enough for any request, the count is still 46.
        idleFor(1000);
        sleepAndIdle(300);
        assertEquals(46, list.getAdapter().getItemCount());
    }

    @Test
    public void aNewPlanIsSavedAndListedFirst() {
        TaskManagerAct plans = openPlans();
        AddCheckPlanAct add = newPlan(plans);
        // The default title is built from the current date in yyyy年M月 form plus a fixed suffix, so
        // the test computes it instead of hard-coding it.
        String title = new SimpleDateFormat("yyyy年M月").format(new Date()) + "安全检查(4)";
        assertEquals(title, text(add, R.id.add_check_plan_name));
        // This enterprise gets the check-type choice; the warehouse enterprise at the end of the
        // checklist test does not.
        assertEquals(View.VISIBLE, add.findViewById(R.id.add_check_plan_type_ll).getVisibility());
        click(add, R.id.add_check_plan_warehouse_relative);
        assertEquals(Arrays.asList("1号危险品仓库", "2号危险品仓库"), pickerEntries());
        pick("2号危险品仓库");
        click(add, R.id.add_check_plan_list_relative);
        // Template entries arrive from the server after the click, so they are awaited, unlike the
        // warehouse entries read right away.
        await("the templates", () -> pickerEntries() != null);
        assertEquals(Arrays.asList("危险品仓库安全检查表", "仓库防雷防静电检查表"), pickerEntries());
        pick("仓库防雷防静电检查表");
        type(add, R.id.add_check_plan_person, "张三");
        // The default dates are captured before saving so they can be compared with the new list
        // row.
        String dates = text(add, R.id.add_check_plan_start_time) + " 至 " + text(add, R.id.add_check_plan_end_time);
        click(add, R.id.add_check_plan_btn);
        await("the save", add::isFinishing);

        returnTo(plans, add);
        RecyclerView list = plans.findViewById(R.id.yrv_list);
        await("the new plan", () -> texts(list, R.id.tv_task_name).get(0).equals(title));
        assertEquals(dates, texts(list, R.id.tv_task_date).get(0));
        assertEquals("开始检查", texts(list, R.id.tv_donext).get(0));
        // The saved record keeps the chosen warehouse under enterpriseName and the person under
        // lawer; the chosen template gives it 2 items.
        JsonObject saved = server.find("checkTasks", "taskId", "5");
        assertEquals("2号危险品仓库", saved.get("enterpriseName").getAsString());
        assertEquals("张三", saved.get("lawer").getAsString());
        assertEquals(2, saved.getAsJsonArray("items").size());
    }

    @Test
    public void aSitePlanIsSavedListedAndChecked() {
        TaskManagerAct plans = openPlans();
        AddCheckPlanAct add = newPlan(plans);
        // type2 switches the form to a site check, which uses a site picker instead of the
        // warehouse.
        click(add, R.id.add_check_plan_type2);
        click(add, R.id.add_check_plan_site_relative);
        pick("福州绕城高速隧道爆破项目");
        click(add, R.id.add_check_plan_list_relative);
        // With one site checklist the field is filled in without a picker, so the test waits on
        // the field's text.
        await("the one site checklist", () -> "爆破工地安全检查表".equals(text(add, R.id.add_check_plan_list)));
        click(add, R.id.add_check_plan_btn);
        await("the save", add::isFinishing);

        returnTo(plans, add);
        RecyclerView list = plans.findViewById(R.id.yrv_list);
        // The title is read from the finished form, whose views still hold it.
        String title = text(add, R.id.add_check_plan_name);
        await("the new plan", () -> texts(list, R.id.tv_task_name).get(0).equals(title));
        openRow(list, title);
        StartCheckAct check = next(StartCheckAct.class);
        // The site checklist has three items, and every one is answered Yes below.
        await("the checklist", () -> checkRows(check).length == 3);
        assertEquals("工地检查", text(check, R.id.start_check_type));
        assertEquals("福州绕城高速隧道爆破项目", text(check, R.id.start_check_addr));
        for (View row : checkRows(check)) {
            row.findViewById(R.id.radioButtonYes).performClick();
        }
        click(check, R.id.start_check_btn);
        await("the record", check::isFinishing);
        returnTo(plans, check);
        // With every item passed the plan is done, and its action text changes accordingly.
        await("the plan done", () -> texts(list, R.id.tv_donext).get(0).equals("查看任务"));
    }

    @Test
    public void checklistsFollowTheCheckTypeAndTheBusinessType() {
        TaskManagerAct plans = openPlans();
        AddCheckPlanAct add = newPlan(plans);
        click(add, R.id.add_check_plan_list_relative);
        pick("危险品仓库安全检查表");
        click(add, R.id.add_check_plan_btn);
        // Saving without a warehouse is refused with a toast, and the form stays open.
        assertEquals("检查仓库不能为空", ShadowToast.getTextOfLatestToast());

        click(add, R.id.add_check_plan_type2);
        assertEquals(View.VISIBLE, add.findViewById(R.id.add_check_plan_site_linear).getVisibility());
        // Switching the check type clears the checklist picked for the previous type.
        assertEquals("", text(add, R.id.add_check_plan_list));

        click(add, R.id.add_check_plan_type3);
        click(add, R.id.add_check_plan_list_relative);
        await("the one daily checklist", () -> "日常安全检查表".equals(text(add, R.id.add_check_plan_list)));
        // The single daily checklist is filled in directly and no picker opens.
        assertNull(pickerEntries());

        // A warehouse enterprise (business type 1) gets no type choice: its plans are daily checks.
        click(logIn("ccgl", "123456"), R.id.tv_tmep_yhgl);
        click(next(HDMangerAct.class), R.id.tv_module_task_manager);
        click(next(TaskManagerAct.class), R.id.tv_titlebar_summit);
        AddCheckPlanAct other = next(AddCheckPlanAct.class);
        await("the lists", () -> !loading());
        assertEquals(View.GONE, other.findViewById(R.id.add_check_plan_type_ll).getVisibility());
        assertEquals(View.GONE, other.findViewById(R.id.add_check_plan_warehouse_linear).getVisibility());
        click(other, R.id.add_check_plan_list_relative);
        await("the daily checklist", () -> "日常安全检查表".equals(text(other, R.id.add_check_plan_list)));
        click(other, R.id.add_check_plan_btn);
        await("the save", other::isFinishing);
        // Without a type choice the plan is saved with taskType "3", the same type button that led
        // to the daily checklist above.
        assertEquals("3", server.find("checkTasks", "taskId", "5").get("taskType").getAsString());
    }

    /** Opens the form for a new plan, its lists loaded. */
    private AddCheckPlanAct newPlan(TaskManagerAct plans) {
        click(plans, R.id.tv_titlebar_summit);
        AddCheckPlanAct add = next(AddCheckPlanAct.class);
        // The form is returned only after loading() turns false.
        await("the title and the lists", () -> !loading());
        return add;
    }

    /** Opens the plan list's row of the given title through its action. */
    static void openRow(RecyclerView list, String title) {
        for (View row : rows(list)) {
            // Matches on the title text and clicks the row's action view, not the row; a title
            // that matches no row fails with an AssertionError naming it.
            if (title.equals(text(row, R.id.tv_task_name))) {
                row.findViewById(R.id.tv_donext).performClick();
                return;
            }
        }
        throw new AssertionError("no row " + title);
    }

    /** The check rows of StartCheckAct, laid out. */
    static View[] checkRows(StartCheckAct check) {
        ListView items = check.findViewById(R.id.start_check_listview);
        // A ListView makes children only when laid out; 5000 pixels of height fits every row, so
        // getChildAt reaches each item.
        layOut(items, 1080, 5000);
        // Returns views, not items: after a scroll a view may be bound to another item, as the
        // recycling test shows.
        View[] rows = new View[items.getChildCount()];
        for (int i = 0; i < rows.length; i++) {
            rows[i] = items.getChildAt(i);
        }
        return rows;
    }

    @Test
    public void aCheckWithAFailedItemLeavesAHazardToRectify() {
        TaskManagerAct plans = openPlans();
        RecyclerView list = plans.findViewById(R.id.yrv_list);
        openRow(list, "12月仓库月度安全检查");
        StartCheckAct check = next(StartCheckAct.class);
        // The count text is set once the checklist arrives, so after this wait the rows exist.
        await("the checklist", () -> text(check, R.id.start_check_count).equals("本次检查共3项"));
        assertEquals("仓库检查", text(check, R.id.start_check_type));
        assertEquals("1号危险品仓库", text(check, R.id.start_check_addr));
        View[] rows = checkRows(check);
        assertEquals("危险品分类分区存放", text(rows[1], R.id.tv_content));
        rows[0].findViewById(R.id.radioButtonYes).performClick();
        rows[1].findViewById(R.id.radioButtonNo).performClick();
        rows[2].findViewById(R.id.radioButtonYes).performClick();
        // Answering No reveals the item's requirement field, which must be filled in before
        // saving.
        assertEquals(View.VISIBLE, rows[1].findViewById(R.id.edt_check_msg).getVisibility());
        click(check, R.id.start_check_btn);
        // The refusal names the item by its 1-based number: index 1 is item 2.
        assertEquals("第2项未填写整改要求,请填写该项", ShadowToast.getTextOfLatestToast());

        ((EditText) rows[1].findViewById(R.id.edt_check_msg)).setText("氧化剂与还原剂分开存放");
        type(check, R.id.start_check_other_content, "通道畅通");
        click(check, R.id.start_check_btn);
        await("the record", check::isFinishing);
        returnTo(plans, check);
        await("the plan with a hazard", () -> texts(list, R.id.tv_donext).get(2).equals("整改隐患"));
        // One failed item leaves one hazard, shown as "1 / 0", and the plan's action moves to
        // rectification.
        assertEquals("1 / 0", texts(list, R.id.tv_task_hd_num).get(2));
        JsonObject hazard = server.find("hazards", "taskId", "1");
        assertEquals("危险品分类分区存放", hazard.get("existProblem").getAsString());
        // The hazard record takes the failed item's text as existProblem and the typed requirement
        // as rectityRequest.
        assertEquals("氧化剂与还原剂分开存放", hazard.get("rectityRequest").getAsString());
    }

    @Test
    public void aCheckRowScrolledOntoAnotherItemShowsAndWritesOnlyThatItem() {
        TaskManagerAct plans = openPlans();
        openRow(plans.findViewById(R.id.yrv_list), "12月仓库月度安全检查");
        StartCheckAct check = next(StartCheckAct.class);
        await("the checklist", () -> checkRows(check).length == 3);
        View first = checkRows(check)[0];
        first.findViewById(R.id.radioButtonNo).performClick();
        ((EditText) first.findViewById(R.id.edt_check_msg)).setText("补充灭火器");
        // A list one row high, scrolled down twice, binds the first row's view to the third item.
        ListView items = check.findViewById(R.id.start_check_listview);
        // A list one row high leaves room for a single child.
        layOut(items, 1080, first.getHeight());
        items.scrollListBy(first.getHeight());
        // Each scroll moves one row height, so after two the single slot shows item 2 in the view
        // that showed item 0.
        items.scrollListBy(first.getHeight());
        View third = items.getChildAt(items.getChildCount() - 1);
        // assertSame proves the view was recycled, which is the case under test.
        assertSame(first, third);
        assertEquals("出入库台账登记完整", text(third, R.id.tv_content));
        // The recycled view must show item 2's own blank state, not item 0's No answer and text.
        assertFalse(((RadioButton) third.findViewById(R.id.radioButtonNo)).isChecked());
        assertEquals("", text(third, R.id.edt_check_msg));
        third.findViewById(R.id.radioButtonNo).performClick();
        ((EditText) third.findViewById(R.id.edt_check_msg)).setText("补记台账");
        // Item 0 keeps its requirement and item 2 gets ROW_RESULT "0", so each answer is stored on
        // the item bound at that moment, not on the item the view first showed.
        assertEquals("补充灭火器", ((StartCheckModel.ColValuesBean) items.getAdapter().getItem(0)).getRequest());
        assertEquals("0", ((StartCheckModel.ColValuesBean) items.getAdapter().getItem(2)).getROW_RESULT());
    }

    @Test
    public void everyItemNeedsAnAnswerAndAllPassedFinishesThePlan() {
        TaskManagerAct plans = openPlans();
        RecyclerView list = plans.findViewById(R.id.yrv_list);
        openRow(list, "12月仓库月度安全检查");
        StartCheckAct check = next(StartCheckAct.class);
        await("the checklist", () -> checkRows(check).length == 3);
        View[] rows = checkRows(check);
        rows[0].findViewById(R.id.radioButtonYes).performClick();
        click(check, R.id.start_check_btn);
        // With only the first item answered, saving names the first unanswered one, number 2.
        assertEquals("第2项未选择，请选择该项", ShadowToast.getTextOfLatestToast());
        rows[1].findViewById(R.id.radioButtonYes).performClick();
        rows[2].findViewById(R.id.radioButtonYes).performClick();
        click(check, R.id.start_check_btn);
        await("the record", check::isFinishing);
        returnTo(plans, check);
        await("the plan done", () -> texts(list, R.id.tv_donext).get(2).equals("查看任务"));
        // No item failed, so there are no hazards: "0 / 0".
        assertEquals("0 / 0", texts(list, R.id.tv_task_hd_num).get(2));
    }

    @Test
    public void aDonePlanShowsItsCountsAndItsItemsFailedFirst() {
        TaskManagerAct plans = openPlans();
        openRow(plans.findViewById(R.id.yrv_list), "10月车辆日常检查");
        CheckResultAct result = next(CheckResultAct.class);
        await("the result", () -> text(result, R.id.tv_hd_result_taskName).equals("10月车辆日常检查"));
        assertEquals("日常检查", text(result, R.id.tv_hd_result_hdtype));
        assertEquals("陈明", text(result, R.id.tv_hd_person));
        assertEquals("整体情况良好", text(result, R.id.tv_hd_check_summary));
        // The rings show counts, not percentages: 2 passed and 1 failed, out of 3 items.
        assertEquals("2", text(result, R.id.satisfyRing_percent));
        assertEquals("1", text(result, R.id.unSatisfyRing_percent));

        click(result, R.id.unSatisfyRing);
        TaskListDetailAct detail = next(TaskListDetailAct.class);
        assertEquals("本次检查结果共3项，共1项未通过，如下：", text(detail, R.id.taskCount));
        RecyclerView items = detail.findViewById(R.id.task_list);
        // The failed item comes first as number 1 and the two passed items follow, numbered in
        // display order.
        layOut(items, 1080, 3000);
        assertEquals("1、罐体及阀门无渗漏", text(items.getChildAt(0), R.id.tv_content));
        assertEquals("2、车辆证照齐全有效", text(items.getChildAt(1), R.id.tv_content));
        assertEquals("3、应急器材配备齐全", text(items.getChildAt(2), R.id.tv_content));
    }
}
