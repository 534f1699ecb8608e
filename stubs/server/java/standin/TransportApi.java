// Stand-in for the app's server: electronic waybills, transport status and routes.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Waybills and routes belong to an enterprise (enterpriseId) and are seen only by its accounts.
 * A waybill's orderTime and loadTime (epoch ms) are set at load from orderDaysAgo and loadDaysAgo
 * (days before today, at 09:00 plus one minute per id), so the seed stays in the app's default
 * range of the last 7 days. Status: 5 not started, 3 in transit, 4 done, other voided.
 */
class TransportApi {
    private static final long DAY = 24L * 60 * 60 * 1000;

    static void register(final StandInServer server) {
        server.load("transport.json");
        for (JsonElement element : server.array("waybills")) {
            JsonObject waybill = element.getAsJsonObject();
            long minutes = waybill.get("electronicWaybillId").getAsLong();
            waybill.addProperty("orderTime", daysAgo(waybill.remove("orderDaysAgo").getAsInt(), minutes));
            waybill.addProperty("loadTime", daysAgo(waybill.remove("loadDaysAgo").getAsInt(), minutes));
        }

        // Order dates from orderBegTime to orderEndTime (yyyy-MM-dd, both days included; empty:
        // open), waybillStatus "" for all; newest order first.
        server.post("dzElectronicWaybillInfo/queryDzYdPageList.do", call -> {
            long from = day(call.param("orderBegTime"), Long.MIN_VALUE);
            long to = day(call.param("orderEndTime"), Long.MAX_VALUE - DAY) + DAY;
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement element : server.array("waybills")) {
                JsonObject waybill = element.getAsJsonObject();
                long orderTime = waybill.get("orderTime").getAsLong();
                if (AccountApi.ownedBy(waybill, call.account) && orderTime >= from && orderTime < to
                        && (call.param("waybillStatus").isEmpty()
                        || waybill.get("waybillStatus").getAsString().equals(call.param("waybillStatus")))) {
                    found.add(waybill);
                }
            }
            found.sort((a, b) -> Long.compare(b.get("orderTime").getAsLong(), a.get("orderTime").getAsLong()));
            JsonArray rows = new JsonArray();
            for (JsonObject waybill : found) {
                rows.add(waybill);
            }
            int page = call.intParam("page", 1);
            JsonObject reply = new JsonObject();
            reply.addProperty("page", page);
            reply.addProperty("total", rows.size());
            reply.add("rows", StandInServer.page(rows, page, call.intParam("pagesize", 10)));
            return reply;
        });

        // The waybill's fields at the top level, with the scheduling date (its order time).
        server.post("dzElectronicWaybillInfo/getObjectByKey.do", call -> {
            JsonObject reply = waybill(server, call).deepCopy();
            reply.addProperty("schedulerDate",
                    new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(reply.get("orderTime").getAsLong())));
            return reply;
        });

        server.post("dzElectronicWaybillInfo/getGoodsData.do", call -> {
            JsonObject waybill = waybill(server, call);
            JsonArray goods = new JsonArray();
            for (JsonElement element : server.array("waybillGoods")) {
                if (element.getAsJsonObject().get("ELECTRONIC_WAYBILL_ID").equals(waybill.get("electronicWaybillId"))) {
                    goods.add(element);
                }
            }
            JsonObject reply = new JsonObject();
            reply.add("goods", goods);
            return reply;
        });

        // The content of the waybill's code: the address of its page for whoever scans it.
        server.post("dzElectronicWaybillInfo/createDzQRcode.do", call -> {
            JsonObject waybill = waybill(server, call);
            JsonObject reply = new JsonObject();
            reply.addProperty("encoderContent", call.base + "/entweb/mobile/dzyd.html?electronicWaybillId="
                    + waybill.get("electronicWaybillId").getAsString() + "&waybillNo=" + waybill.get("waybillNo").getAsString());
            return reply;
        });

        // waybillStatus is the new status: 3 starts a waybill at 5 on the route routeId (one of the
        // enterprise's), 4 finishes one at 3.
        server.post("dzElectronicWaybillInfo/updateWaybillStatus.do", call -> {
            JsonObject waybill = waybill(server, call);
            int status = waybill.get("waybillStatus").getAsInt();
            int next = call.intParam("waybillStatus", 0);
            if (!(status == 5 && next == 3) && !(status == 3 && next == 4)) {
                throw new StandInServer.Refusal("运单状态已变更，请刷新后重试");
            }
            if (next == 3) {
                JsonObject route = server.find("routes", "id", call.param("routeId"));
                if (route == null || !AccountApi.ownedBy(route, call.account)) {
                    throw new StandInServer.Refusal("请选择运输路线");
                }
                waybill.add("routeId", route.get("id"));
            }
            waybill.addProperty("waybillStatus", next);
            return AccountApi.message(next == 3 ? "运输已开始" : "运输已完成");
        });

        // The enterprise's routes, the newest first.
        server.post("blastRoute/query.do", call -> {
            JsonArray rows = new JsonArray();
            JsonArray routes = server.array("routes");
            for (int i = routes.size() - 1; i >= 0; i--) {
                if (AccountApi.ownedBy(routes.get(i), call.account)) {
                    rows.add(routes.get(i));
                }
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("total", rows.size());
            reply.add("rows", StandInServer.page(rows, call.intParam("page", 1), call.intParam("pagesize", 10)));
            return reply;
        });

        // ids: one id or several, comma-separated.
        server.post("blastRoute/delete.do", call -> {
            List<String> ids = Arrays.asList(call.param("ids").split(","));
            JsonArray routes = server.array("routes");
            int before = routes.size();
            for (int i = routes.size() - 1; i >= 0; i--) {
                JsonObject route = routes.get(i).getAsJsonObject();
                if (AccountApi.ownedBy(route, call.account) && ids.contains(route.get("id").getAsString())) {
                    routes.remove(i);
                }
            }
            if (routes.size() == before) {
                throw new StandInServer.Refusal("路线不存在");
            }
            return AccountApi.message("删除成功");
        });

        // router: the drawn line's points; position: the planned nodes (JSON arrays); distance in
        // metres and routeTakes in seconds. The reply is the new route's row.
        server.post("blastRoute/insert.do", call -> {
            if (call.param("startPoint").isEmpty() || call.param("finishPoint").isEmpty()) {
                throw new StandInServer.Refusal("起点和终点不能为空");
            }
            JsonObject route = new JsonObject();
            route.addProperty("id", server.nextId("routes", "id"));
            route.add("enterpriseId", call.account.get("enterpriseId"));
            for (String field : new String[]{"startPoint", "finishPoint", "distance", "routeTakes"}) {
                route.addProperty(field, call.param(field));
            }
            route.add("router", JsonParser.parseString(call.param("router")));
            route.add("position", JsonParser.parseString(call.param("position")));
            server.array("routes").add(route);
            JsonObject reply = new JsonObject();
            for (String field : new String[]{"id", "startPoint", "finishPoint"}) {
                reply.add(field, route.get(field));
            }
            reply.addProperty("desc", "保存成功");
            return reply;
        });
    }

    /** The account's waybill named by electronicWaybillId. */
    private static JsonObject waybill(StandInServer server, StandInServer.Call call) throws StandInServer.Refusal {
        JsonObject waybill = server.find("waybills", "electronicWaybillId", call.param("electronicWaybillId"));
        if (waybill == null || !AccountApi.ownedBy(waybill, call.account)) {
            throw new StandInServer.Refusal("运单不存在");
        }
        return waybill;
    }

    private static long daysAgo(int days, long minutes) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -days);
        calendar.set(Calendar.HOUR_OF_DAY, 9);
        calendar.set(Calendar.MINUTE, (int) minutes % 60);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /** The start of a yyyy-MM-dd day, or the default for an empty or unreadable text. */
    private static long day(String text, long otherwise) {
        try {
            return text.isEmpty() ? otherwise : new SimpleDateFormat("yyyy-MM-dd").parse(text).getTime();
        } catch (ParseException e) {
            return otherwise;
        }
    }
}
