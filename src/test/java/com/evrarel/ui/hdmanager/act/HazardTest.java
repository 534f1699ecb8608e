/*
 * Drives the hazard screens end to end against the test server: the enterprise and regulator
 * hazard lists, a plan's own hazards, the details screens and the two rectification forms. Each
 * test logs in through the hazard menu, opens a list with openList, picks a row's action button
 * with openRow, and checks both what the screens show and what the server's stored records hold
 * afterwards. Some tests edit the server's data before acting, to add pages of hazards, change a
 * hazard between loads, or stop the server.
 */
package com.evrarel.ui.hdmanager.act;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.ruili.integration.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Hazards: lists (J19), details (J20), rectification (J21). */
public class HazardTest extends HdTest {

    <T extends BaseHDListAct> T openList(int menuItem, Class<T> type) {
        // Waits until the list has at least one data row, so callers can read rows right away; a
        // list that stays empty makes await fail here.
        click(openMenu(), menuItem);
        T hazards = next(type);
        await("the hazards", () -> rows(list(hazards)).size() > 0);
        return hazards;
    }

    /**
     * Both hazard list screens use this one list id, so the helper serves either of them.
     */
    static RecyclerView list(Activity hazards) {
        return hazards.findViewById(R.id.yrv_datalist);
    }

    static void openRow(Activity hazards, int index) {
        // The row's action button opens the details screen for a rectified hazard and the
        // rectification form for one still open, as the tests below rely on.
        rows(list(hazards)).get(index).findViewById(R.id.tv_donext).performClick();
    }

    @Test
    public void enterpriseAndRegulatorHazardsListWithTheRegulatorFilters() {
        HDEnterTypeListAct own = openList(R.id.tv_module_enter_hd_manager, HDEnterTypeListAct.class);
        // Only the regulator list uses the filter bar; the enterprise list keeps it hidden.
        assertEquals(View.GONE, own.findViewById(R.id.layout_selectorbar).getVisibility());
        assertEquals(Arrays.asList("罐体及阀门无渗漏", "应急器材配备齐全", "罐体及阀门无渗漏"), texts(list(own), R.id.tv_hd_describe));
        assertEquals(Arrays.asList("10月车辆日常检查", "11月车辆日常检查", "11月车辆日常检查"), texts(list(own), R.id.tv_task_name));
        assertEquals(Arrays.asList("查看隐患", "查看隐患", "整改隐患"), texts(list(own), R.id.tv_donext));

        HDDeptTypeListAct regulator = openList(R.id.tv_module_dept_hd_manager, HDDeptTypeListAct.class);
        RecyclerView list = list(regulator);
        assertEquals("监管部门隐患管理", text(regulator, R.id.tv_title));
        assertEquals(Arrays.asList("GPS监控平台值班记录缺失", "驾驶员安全培训记录不全", "停车场未设置危险品车辆专用区域"),
                texts(list, R.id.tv_hd_describe));
        assertEquals("福州市应急管理局", texts(list, R.id.tv_send_dept).get(1));
        assertEquals("鼓楼区应急管理局", texts(list, R.id.tv_get_dept).get(1));
        click(regulator, R.id.tv_selector_task_type);
        chooseStatus("未整改");
        // Comparing the whole list checks the row count and the labels together, so a filter that
        // leaves an extra row fails.
        await("not rectified", () -> texts(list, R.id.tv_donext).equals(Arrays.asList("整改隐患", "整改隐患")));
        click(regulator, R.id.tv_selector_task_type);
        chooseStatus("已整改");
        await("rectified", () -> texts(list, R.id.tv_hd_describe).equals(Collections.singletonList("GPS监控平台值班记录缺失")));

        click(regulator, R.id.tv_selector_task_type);
        chooseStatus("全部");
        click(regulator, R.id.tv_selector_task_start_time);
        // chooseDate counts months from 1 and shifts to the picker's zero-based month itself.
        chooseDate(2026, 12, 1);
        click(regulator, R.id.tv_selector_task_end_time);
        chooseDate(2026, 12, 20);
        // The start and end dates bound the deadline column, leaving a single row inside the
        // range.
        await("deadlines from 12-01 to 12-20", () -> texts(list, R.id.tv_task_timelimit).equals(Collections.singletonList("2026-12-10")));
    }

    @Test
    public void aPlanWithHazardsListsItsOwn() {
        click(openMenu(), R.id.tv_module_task_manager);
        TaskManagerAct plans = next(TaskManagerAct.class);
        // The plan list is expected to hold exactly three plans before one of them is opened by
        // name.
        await("the plans", () -> rows(plans.findViewById(R.id.yrv_list)).size() == 3);
        CheckPlanTest.openRow(plans.findViewById(R.id.yrv_list), "11月车辆日常检查");
        HDTaskTypeListAct hazards = next(HDTaskTypeListAct.class);
        await("the plan's hazards", () -> rows(list(hazards)).size() == 2);
        assertEquals(Arrays.asList("应急器材配备齐全", "罐体及阀门无渗漏"), texts(list(hazards), R.id.tv_hd_describe));
    }

    @Test
    public void hazardListsPageRefreshAndShowAnEmptyState() {
        RecyclerView list = list(regulatorListWith25More());
        // The adapter counts a header as item 0, so 21 means a first page of 20 hazards.
        assertEquals(21, list.getAdapter().getItemCount());
        loadMore(list);
        // The seed's 3 regulator hazards plus the 25 copies make 28, so the second page adds 8 and
        // the count reaches 29.
        await("page 2", () -> list.getAdapter().getItemCount() == 29);
        loadMore(list);
        // A third load-more has nothing left to fetch, so the test waits a fixed time rather than
        // for a condition and then checks that the count stayed at 29.
        idleFor(1000);
        sleepAndIdle(300);
        assertEquals(29, list.getAdapter().getItemCount());

        // Hazard 124 is the last copy added; the refresh is expected to reload only the first
        // page, with this edited hazard at its top.
        server.find("hazards", "id", "124").addProperty("existProblem", "危险品车辆夜间停放无人看管");
        pullDown(list);
        await("the refresh", () -> list.getAdapter().getItemCount() == 21
                && texts(list, R.id.tv_hd_describe).get(0).equals("危险品车辆夜间停放无人看管"));

        // The second account has no enterprise hazards, so its list should give way to the
        // empty-state hint.
        click(logIn("ccgl", "123456"), R.id.tv_tmep_yhgl);
        click(next(HDMangerAct.class), R.id.tv_module_enter_hd_manager);
        HDEnterTypeListAct none = next(HDEnterTypeListAct.class);
        await("the empty state", () -> none.findViewById(R.id.tv_nodata_hint).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list(none).getVisibility());
    }

    /** The regulator's hazard list, with 25 more hazards than the seed data on the server. */
    private HDDeptTypeListAct regulatorListWith25More() {
        for (int i = 0; i < 25; i++) {
            // deepCopy keeps each added hazard separate, so giving one the next id (100 to 124)
            // leaves hazard 4 and the other copies unchanged.
            JsonObject copy = server.find("hazards", "id", "4").deepCopy();
            copy.addProperty("id", 100 + i);
            server.array("hazards").add(copy);
        }
        return openList(R.id.tv_module_dept_hd_manager, HDDeptTypeListAct.class);
    }

    @Test
    public void aLoadMoreThatFailedLoadsTheSamePageNextTime() throws Exception {
        RecyclerView list = list(regulatorListWith25More());
        // Keeps only what follows the last colon of the base URL, for example 5678 from one ending
        // in :5678, so the server can be restarted on the same port the app already calls.
        int port = Integer.parseInt(server.baseUrl().replaceAll(".*:", ""));
        server.stop();
        loadMore(list);
        // The failed load leaves nothing to wait for, so the test idles for a fixed time before
        // bringing the server back.
        idleFor(1000);
        sleepAndIdle(500);
        server.start(port);
        loadMore(list);
        // Reaching 29 shows the retry asked for page 2 again and did not skip past it.
        await("page 2", () -> list.getAdapter().getItemCount() == 29);
    }

    @Test
    public void rectifiedHazardsShowTheirDetails() {
        HDEnterTypeListAct own = openList(R.id.tv_module_enter_hd_manager, HDEnterTypeListAct.class);
        openRow(own, 0);
        HiddenDangerInfoAct info = next(HiddenDangerInfoAct.class);
        await("the hazard", () -> text(info, R.id.hidden_danger_info_problem).equals("罐体及阀门无渗漏"));
        assertEquals("2026-10-31", text(info, R.id.hidden_danger_info_time));
        assertEquals("更换闽A12347罐车排气阀", text(info, R.id.hidden_danger_info_require));
        assertEquals("排气阀已更换并检测合格", text(info, R.id.hidden_danger_info_content));
        assertEquals("鼓楼区应急管理局", text(info, R.id.hidden_danger_info_department));

        HDDeptTypeListAct regulator = openList(R.id.tv_module_dept_hd_manager, HDDeptTypeListAct.class);
        openRow(regulator, 0);
        HdInfoFromRegulatorAct fromRegulator = next(HdInfoFromRegulatorAct.class);
        await("the regulator's hazard", () -> text(fromRegulator, R.id.hd_info_from_regulator_problem).equals("GPS监控平台值班记录缺失"));
        assertEquals("危险货物运输企业专项检查", text(fromRegulator, R.id.hd_info_from_regulator_name));
        assertEquals("福州市交通运输局", text(fromRegulator, R.id.hd_info_from_regulator_unit));
        assertEquals("鼓楼区交通运输局", text(fromRegulator, R.id.hd_info_from_regulator_supervisor));
        assertEquals("建立24小时值班记录制度", text(fromRegulator, R.id.hd_info_from_regulator_require));
        assertEquals("已建立值班制度并落实", text(fromRegulator, R.id.hd_info_from_regulator_content));
    }

    @Test
    public void anEnterpriseHazardIsRectifiedToTheDepartmentPickedByRegion() {
        HDEnterTypeListAct own = openList(R.id.tv_module_enter_hd_manager, HDEnterTypeListAct.class);
        openRow(own, 2);
        RectifyHdAct rectify = next(RectifyHdAct.class);
        await("the hazard", () -> text(rectify, R.id.rectify_hidden_danger_require).equals("更换闽A12345罐车阀门密封圈"));
        click(rectify, R.id.rectify_hidden_danger_department1);
        // The region entries arrive from a request, so the test waits for the picker before
        // reading it.
        await("the regions", () -> pickerEntries() != null);
        assertEquals(Arrays.asList("福州市", "三明市", "平潭综合实验区"), pickerEntries());
        pick("福州市");
        click(rectify, R.id.rectify_hidden_danger_department2);
        pick("鼓楼区");
        click(rectify, R.id.rectify_hidden_danger_department3);
        await("the departments", () -> pickerEntries() != null);
        assertEquals(Arrays.asList("鼓楼区应急管理局", "鼓楼区交通运输局"), pickerEntries());
        pick("鼓楼区交通运输局");
        type(rectify, R.id.rectify_hidden_danger_content, "阀门密封圈已更换");
        click(rectify, R.id.rectify_hidden_danger_btn);
        // The form closes itself once the server accepts the rectification.
        await("the rectification", rectify::isFinishing);

        returnTo(own, rectify);
        await("the hazard rectified", () -> texts(list(own), R.id.tv_donext).equals(Arrays.asList("查看隐患", "查看隐患", "查看隐患")));
        // The server records the department picked in the third picker, and the hazard's check
        // task is expected to get status 6.
        assertEquals("鼓楼区交通运输局", server.find("hazards", "id", "1").get("leadDeptName").getAsString());
        assertEquals("6", server.find("checkTasks", "taskId", "2").get("status").getAsString());
    }

    @Test
    public void aRegulatorHazardIsRectifiedWithItsText() {
        HDDeptTypeListAct regulator = openList(R.id.tv_module_dept_hd_manager, HDDeptTypeListAct.class);
        openRow(regulator, 2);
        RectifyHdFromRegulatorAct rectify = next(RectifyHdFromRegulatorAct.class);
        await("the hazard", () -> text(rectify, R.id.rectify_hd_from_regulator_problem).equals("停车场未设置危险品车辆专用区域"));
        assertEquals("危险货物运输企业专项检查", text(rectify, R.id.rectify_hd_from_regulator_name));
        click(rectify, R.id.rectify_hd_from_regulator_btn);
        // The toast is read at once, without waiting, because an empty text is refused before any
        // request.
        assertEquals("整改情况不能为空", ShadowToast.getTextOfLatestToast());
        type(rectify, R.id.rectify_hd_from_regulator_content, "已划定专用停车区");
        click(rectify, R.id.rectify_hd_from_regulator_btn);
        await("the rectification", rectify::isFinishing);

        returnTo(regulator, rectify);
        await("the hazard rectified", () -> texts(list(regulator), R.id.tv_donext).get(2).equals("查看隐患"));
        assertEquals("已划定专用停车区", server.find("hazards", "id", "4").get("reformInfo").getAsString());
    }

    @Test
    public void aRegionWithoutDistrictsGoesStraightToDepartmentsAndARectifiedHazardIsRefused() {
        HDEnterTypeListAct own = openList(R.id.tv_module_enter_hd_manager, HDEnterTypeListAct.class);
        openRow(own, 2);
        RectifyHdAct rectify = next(RectifyHdAct.class);
        // Waiting for the progress dialog to close makes sure the form has finished loading before
        // it is filled in.
        await("the hazard", () -> !loading());
        type(rectify, R.id.rectify_hidden_danger_content, "阀门密封圈已更换");
        click(rectify, R.id.rectify_hidden_danger_btn);
        assertEquals("上报部门不能为空", ShadowToast.getTextOfLatestToast());
        click(rectify, R.id.rectify_hidden_danger_department1);
        pick("平潭综合实验区");
        // A region without districts hides the second picker, so the department picker comes
        // straight after the region.
        assertEquals(View.GONE, rectify.findViewById(R.id.rectify_hidden_danger_department2).getVisibility());
        click(rectify, R.id.rectify_hidden_danger_department3);
        pick("平潭综合实验区应急管理局");

        // The hazard is marked with status 3 on the server after the form loaded, so the submit is
        // expected to be refused while the form stays open.
        server.find("hazards", "id", "1").addProperty("status", 3);
        click(rectify, R.id.rectify_hidden_danger_btn);
        await("the refusal", () -> "该隐患已整改".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(rectify.isFinishing());
    }
}
