// Stand-in for the app's server: hidden dangers (lists, details, rectification, regions and departments).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Hazards carry platformType "1" (found by the enterprise's own checks, with their taskId) or "2"
 * (raised by a regulator), and status 1/2 (to rectify) or 3/4 (rectified). A rectification moves
 * a hazard to 3, and a plan whose hazards are all rectified to "6".
 */
class HazardApi {

    static void register(final StandInServer server) {
        server.load("hazards.json");

        // The enterprise's own hazards; taskId narrows them to one plan.
        server.post("twHiddenDangerInfoController/queryHdList.do", call -> list(server, call, "1"));

        // Hazards raised by regulators.
        server.post("twHiddenDangerInfoController/queryForPageList.do", call -> list(server, call, "2"));

        server.post("twHiddenDangerInfoController/queryById.do", call -> {
            JsonObject hazard = hazard(server, call, call.param("id"));
            JsonObject res = new JsonObject();
            res.addProperty("EXIST_PROBLEM", CheckApi.text(hazard, "existProblem"));
            res.addProperty("LIMIT_TIME", CheckApi.text(hazard, "limitTime"));
            res.addProperty("RECTITY_REQUEST", CheckApi.text(hazard, "rectityRequest"));
            res.addProperty("REFORM_INFO", CheckApi.text(hazard, "reformInfo"));
            res.addProperty("LEAD_DEPT_NAME", CheckApi.text(hazard, "leadDeptName"));
            res.addProperty("SENT_DEPT_NAME", CheckApi.text(hazard, "sentDeptName"));
            res.addProperty("URGE_DEPT_NAME", CheckApi.text(hazard, "urgeRectityDeptName"));
            res.addProperty("PLAN_NAME", planName(server, hazard));
            res.addProperty("PLATFORM_TYPE", CheckApi.text(hazard, "platformType"));
            JsonObject reply = new JsonObject();
            reply.add("res", res);
            return reply;
        });

        server.post("mgtRegion/selectByPid.do", call -> {
            JsonArray rows = new JsonArray();
            for (JsonElement element : server.array("regions")) {
                if (CheckApi.text(element.getAsJsonObject(), "pid").equals(call.param("pid"))) {
                    rows.add(element);
                }
            }
            JsonObject reply = new JsonObject();
            reply.add("rows", rows);
            return reply;
        });

        // area: a region code; id: the hazard to report.
        server.post("twHiddenDangerInfoController/queryReportDept.do", call -> {
            hazard(server, call, call.param("id"));
            JsonArray row = new JsonArray();
            for (JsonElement element : server.array("reportDepts")) {
                JsonObject dept = element.getAsJsonObject();
                if (CheckApi.text(dept, "area").equals(call.param("area"))) {
                    JsonObject entry = new JsonObject();
                    entry.add("ID", dept.get("id"));
                    entry.add("NAME", dept.get("name"));
                    row.add(entry);
                }
            }
            JsonObject reply = new JsonObject();
            reply.add("row", row);
            return reply;
        });

        // hiddenDnagerId, reformInfo, and leadDeptid (the department reported to) from the enterprise side.
        server.post("hiddenDangerReform/save.do", call -> {
            JsonObject hazard = hazard(server, call, call.param("hiddenDnagerId"));
            if (hazard.get("status").getAsInt() > 2) {
                throw new StandInServer.Refusal("该隐患已整改");
            }
            if (call.param("reformInfo").trim().isEmpty()) {
                throw new StandInServer.Refusal("整改情况不能为空");
            }
            hazard.addProperty("reformInfo", call.param("reformInfo"));
            if (!call.param("leadDeptid").isEmpty()) {
                JsonObject dept = server.find("reportDepts", "id", call.param("leadDeptid"));
                if (dept == null) {
                    throw new StandInServer.Refusal("上报部门不存在");
                }
                hazard.add("leadDeptId", dept.get("id"));
                hazard.add("leadDeptName", dept.get("name"));
            }
            hazard.addProperty("status", 3);
            if (hazard.has("taskId")) {
                JsonObject task = server.find("checkTasks", "taskId", hazard.get("taskId").getAsString());
                boolean open = false;
                for (JsonElement element : server.array("hazards")) {
                    JsonObject other = element.getAsJsonObject();
                    open |= hazard.get("taskId").equals(other.get("taskId")) && other.get("status").getAsInt() <= 2;
                }
                if (task != null && !open) {
                    task.addProperty("status", "6");
                }
            }
            return AccountApi.message("整改信息提交成功");
        });
    }

    /**
     * page, pageSize; taskId; status 5 (not rectified: rows 1/2) or 6 (rectified: rows 3/4);
     * limitTime and limitTimeEnd bound the deadline (yyyy-MM-dd).
     */
    private static JsonObject list(StandInServer server, StandInServer.Call call, String platformType) {
        JsonArray rows = new JsonArray();
        JsonArray hazards = server.array("hazards");
        for (int i = hazards.size() - 1; i >= 0; i--) {
            JsonObject hazard = hazards.get(i).getAsJsonObject();
            int status = hazard.get("status").getAsInt();
            String limit = CheckApi.text(hazard, "limitTime");
            if (AccountApi.ownedBy(hazard, call.account)
                    && platformType.equals(CheckApi.text(hazard, "platformType"))
                    && (call.param("taskId").isEmpty() || call.param("taskId").equals(CheckApi.text(hazard, "taskId")))
                    && (!"5".equals(call.param("status")) || status <= 2)
                    && (!"6".equals(call.param("status")) || status >= 3)
                    && (call.param("limitTime").isEmpty() || limit.compareTo(call.param("limitTime")) >= 0)
                    && (call.param("limitTimeEnd").isEmpty() || limit.compareTo(call.param("limitTimeEnd")) <= 0)) {
                JsonObject row = new JsonObject();
                for (String field : new String[]{"existProblem", "limitTime", "leadDeptName", "urgeRectityDeptName"}) {
                    row.addProperty(field, CheckApi.text(hazard, field));
                }
                row.add("id", hazard.get("id"));
                row.add("status", hazard.get("status"));
                row.addProperty("taskTitle", planName(server, hazard));
                rows.add(row);
            }
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("total", rows.size());
        reply.add("rows", StandInServer.page(rows, call.intParam("page", 1), call.intParam("pageSize", 20)));
        return reply;
    }

    /** The regulator's plan, or the title of the enterprise's own check plan. */
    private static String planName(StandInServer server, JsonObject hazard) {
        if (hazard.has("planName")) {
            return hazard.get("planName").getAsString();
        }
        JsonObject task = hazard.has("taskId") ? server.find("checkTasks", "taskId", hazard.get("taskId").getAsString()) : null;
        return task == null ? "" : CheckApi.text(task, "taskTitle");
    }

    /** The account's hazard of the given id, or a refusal. */
    private static JsonObject hazard(StandInServer server, StandInServer.Call call, String id) throws StandInServer.Refusal {
        JsonObject hazard = server.find("hazards", "id", id);
        if (hazard == null || !AccountApi.ownedBy(hazard, call.account)) {
            throw new StandInServer.Refusal("隐患不存在");
        }
        return hazard;
    }
}
