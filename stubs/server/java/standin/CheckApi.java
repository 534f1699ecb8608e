// Stand-in for the app's server: check plans (list, add, delete, record a check, results).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Plans (checkTasks) carry status "3" not started, "5" hazards to rectify, "6" done, and their
 * checklist items; recording a check fills the items' results, makes a hazard of each failed item
 * and moves the plan to "5" (any failed) or "6".
 */
class CheckApi {

    static void register(final StandInServer server) {
        server.load("checks.json");

        // page, pagesize; taskTitle (part of the title), startTime/endTime (yyyy-MM-dd), status.
        server.post("twCheckTaskAction/pageList.do", call -> {
            JsonArray rows = new JsonArray();
            JsonArray tasks = server.array("checkTasks");
            for (int i = tasks.size() - 1; i >= 0; i--) {
                JsonObject task = tasks.get(i).getAsJsonObject();
                if (AccountApi.ownedBy(task, call.account)
                        && text(task, "taskTitle").contains(call.param("taskTitle"))
                        && (call.param("startTime").isEmpty() || text(task, "taskStartTime").compareTo(call.param("startTime")) >= 0)
                        && (call.param("endTime").isEmpty() || text(task, "taskEndTime").compareTo(call.param("endTime")) <= 0)
                        && (call.param("status").isEmpty() || text(task, "status").equals(call.param("status")))) {
                    rows.add(row(server, task));
                }
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("total", rows.size());
            reply.add("rows", StandInServer.page(rows, call.intParam("page", 1), call.intParam("pagesize", 20)));
            return reply;
        });

        // taskIds: one or more ids, comma separated; only plans not started can go.
        server.post("twCheckTaskAction/delete.do", call -> {
            JsonArray tasks = server.array("checkTasks");
            for (String id : call.param("taskIds").split(",")) {
                JsonObject task = task(server, call, id.trim());
                if (!"3".equals(text(task, "status"))) {
                    throw new StandInServer.Refusal("只能删除未开始的检查计划");
                }
                tasks.remove(task);
            }
            return AccountApi.message("删除成功");
        });

        server.post("twCheckTaskAction/getTaskTitle.do", call -> {
            int count = 0;
            for (JsonElement task : server.array("checkTasks")) {
                if (AccountApi.ownedBy(task, call.account)) {
                    count++;
                }
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("res", new SimpleDateFormat("yyyy年M月").format(new Date()) + "安全检查(" + (count + 1) + ")");
            return reply;
        });

        server.post("warehouseInfo/queryWarehouseByEnterpriseId.do", call -> {
            JsonObject reply = new JsonObject();
            reply.add("res", owned(server, "warehouses", call.account));
            return reply;
        });

        server.post("mb4BurstPoint/getBurstPointByEnterpriseId.do", call -> {
            JsonObject reply = new JsonObject();
            reply.add("res", owned(server, "burstPoints", call.account));
            return reply;
        });

        // inspectType 1 warehouse, 2 site, 3 daily.
        server.post("twCklistTplController/queryTpls.do", call -> {
            JsonArray res = new JsonArray();
            for (JsonElement tpl : server.array("checklistTpls")) {
                if (text(tpl.getAsJsonObject(), "inspectType").equals(call.param("inspectType"))) {
                    JsonObject entry = new JsonObject();
                    entry.add("tplId", tpl.getAsJsonObject().get("tplId"));
                    entry.add("tplName", tpl.getAsJsonObject().get("tplName"));
                    res.add(entry);
                }
            }
            JsonObject reply = new JsonObject();
            reply.add("res", res);
            return reply;
        });

        // taskTitle, taskType, enterpriseName (the warehouse or site), bill (template id),
        // taskStartTime, taskEndTime, lawer; the plan takes the template's items.
        server.post("twCheckTaskAction/save.do", call -> {
            JsonObject tpl = server.find("checklistTpls", "tplId", call.param("bill"));
            if (tpl == null) {
                throw new StandInServer.Refusal("检查清单不存在");
            }
            JsonObject task = new JsonObject();
            task.addProperty("taskId", server.nextId("checkTasks", "taskId"));
            task.add("enterpriseId", call.account.get("enterpriseId"));
            for (String field : new String[]{"taskTitle", "taskType", "enterpriseName", "repertoryId", "gdId",
                    "taskStartTime", "taskEndTime", "lawer"}) {
                task.addProperty(field, call.param(field));
            }
            task.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
            task.add("messengerName", call.account.get("userName"));
            task.addProperty("status", "3");
            task.add("tplId", tpl.get("tplId"));
            task.add("items", tpl.get("items").deepCopy());
            server.array("checkTasks").add(task);
            return AccountApi.message("保存成功");
        });

        // The plan and its items; ROW_RESULT only once the check is recorded.
        server.post("twTaskTodoController/queryBytaskId.do", call -> {
            JsonObject task = task(server, call, call.param("taskId"));
            int right = 0;
            int error = 0;
            JsonArray colValues = new JsonArray();
            for (JsonElement element : task.getAsJsonArray("items")) {
                JsonObject item = element.getAsJsonObject();
                JsonObject col = new JsonObject();
                col.add("RI_ID", item.get("riId"));
                col.add("COL_VALUE", item.get("colValue"));
                if (item.has("rowResult")) {
                    col.add("ROW_RESULT", item.get("rowResult"));
                    if ("1".equals(text(item, "rowResult"))) {
                        right++;
                    } else {
                        error++;
                    }
                }
                colValues.add(col);
            }
            JsonObject info = new JsonObject();
            info.add("TASK_ID", task.get("taskId"));
            info.addProperty("TASK_TITLE", text(task, "taskTitle"));
            info.addProperty("TASK_TYPE", Integer.parseInt(text(task, "taskType")));
            info.addProperty("ENTERPRISE_NAME", text(task, "enterpriseName"));
            info.addProperty("TASK_START_TIME", text(task, "taskStartTime"));
            info.addProperty("TASK_END_TIME", text(task, "taskEndTime"));
            info.addProperty("LIMIT_TIME", text(task, "taskEndTime"));
            info.addProperty("LAWER", text(task, "lawer"));
            info.addProperty("MESSENGER_NAME", text(task, "messengerName"));
            info.addProperty("OTHER_CHECK_CONTENT", text(task, "otherCheckContent"));
            info.addProperty("RIGHT_NUM", right);
            info.addProperty("ERROR_NUM", error);
            JsonArray taskInfo = new JsonArray();
            taskInfo.add(info);
            JsonObject reply = new JsonObject();
            reply.add("taskInfo", taskInfo);
            reply.add("colValues", colValues);
            return reply;
        });

        // taskId, otherCheckContent, bill = [{"riId","rowResult" ("1" or "0"),"request"}, ...].
        server.post("twTaskTodoController/save.do", call -> {
            JsonObject task = task(server, call, call.param("taskId"));
            if (!"3".equals(text(task, "status"))) {
                throw new StandInServer.Refusal("该任务已检查");
            }
            JsonArray bill = JsonParser.parseString(call.param("bill")).getAsJsonArray();
            JsonArray items = task.getAsJsonArray("items");
            if (bill.size() != items.size()) {
                throw new StandInServer.Refusal("检查项未全部填写");
            }
            boolean failed = false;
            for (JsonElement element : items) {
                JsonObject item = element.getAsJsonObject();
                for (JsonElement answer : bill) {
                    JsonObject row = answer.getAsJsonObject();
                    if (text(row, "riId").equals(text(item, "riId"))) {
                        item.addProperty("rowResult", text(row, "rowResult"));
                        item.addProperty("request", text(row, "request"));
                    }
                }
                if ("0".equals(text(item, "rowResult"))) {
                    failed = true;
                    JsonObject hazard = new JsonObject();
                    hazard.addProperty("id", server.nextId("hazards", "id"));
                    hazard.add("enterpriseId", task.get("enterpriseId"));
                    hazard.addProperty("platformType", "1");
                    hazard.add("taskId", task.get("taskId"));
                    hazard.add("riId", item.get("riId"));
                    hazard.add("existProblem", item.get("colValue"));
                    hazard.add("rectityRequest", item.get("request"));
                    hazard.add("limitTime", task.get("taskEndTime"));
                    hazard.addProperty("status", 1);
                    server.array("hazards").add(hazard);
                }
            }
            task.addProperty("otherCheckContent", call.param("otherCheckContent"));
            task.addProperty("status", failed ? "5" : "6");
            return AccountApi.message("保存成功");
        });
    }

    /** A list row of a plan, with its hazards counted: all, and those rectified (status 3 or 4). */
    private static JsonObject row(StandInServer server, JsonObject task) {
        int all = 0;
        int rectified = 0;
        for (JsonElement element : server.array("hazards")) {
            JsonObject hazard = element.getAsJsonObject();
            if (hazard.has("taskId") && hazard.get("taskId").getAsLong() == task.get("taskId").getAsLong()) {
                all++;
                if (hazard.get("status").getAsInt() >= 3) {
                    rectified++;
                }
            }
        }
        JsonObject row = new JsonObject();
        for (String field : new String[]{"taskId", "taskTitle", "taskStartTime", "taskEndTime", "createTime", "status"}) {
            row.add(field, task.get(field));
        }
        row.addProperty("hiddenAll", all);
        row.addProperty("hiddenUpdate", rectified);
        return row;
    }

    /** The account's plan of the given id, or a refusal. */
    private static JsonObject task(StandInServer server, StandInServer.Call call, String id) throws StandInServer.Refusal {
        JsonObject task = server.find("checkTasks", "taskId", id);
        if (task == null || !AccountApi.ownedBy(task, call.account)) {
            throw new StandInServer.Refusal("检查计划不存在");
        }
        return task;
    }

    private static JsonArray owned(StandInServer server, String array, JsonObject account) {
        JsonArray res = new JsonArray();
        for (JsonElement element : server.array(array)) {
            if (AccountApi.ownedBy(element, account)) {
                res.add(element);
            }
        }
        return res;
    }

    static String text(JsonObject object, String field) {
        return object.has(field) && !object.get(field).isJsonNull() ? object.get(field).getAsString() : "";
    }
}
