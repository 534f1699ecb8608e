// Stand-in for the app's server: unhandled warnings of the account's enterprise, counted and listed by type.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class WarnApi {

    static void register(final StandInServer server) {
        // total and isShow are JSON numbers (the app casts them with (int)(double)).
        server.post("getWarnInfoController/countUndealWarn.do", call -> {
            int[] counts = new int[5];
            for (JsonElement warning : server.array("warnings")) {
                if (AccountApi.ownedBy(warning, call.account)) {
                    counts[warning.getAsJsonObject().get("warnType").getAsInt()]++;
                }
            }
            JsonArray perType = new JsonArray();
            for (int type = 1; type <= 4; type++) {
                JsonObject entry = new JsonObject();
                entry.addProperty("WARNTYPE", String.valueOf(type));
                entry.addProperty("WARNNUM", String.valueOf(counts[type]));
                perType.add(entry);
            }
            JsonObject enterprise = AccountApi.enterprise(server, call.account);
            JsonObject reply = new JsonObject();
            reply.addProperty("total", counts[1] + counts[2] + counts[3] + counts[4]);
            reply.add("undealWarnNum", perType);
            reply.add("isShow", enterprise.get("isShow"));
            reply.add("desc", enterprise.get("notice"));
            return reply;
        });

        // warnType, page, pageSize; platformType 1 or 2 narrows type 1.
        server.post("getWarnInfoController/getWarnList.do", call -> {
            JsonArray rows = new JsonArray();
            for (JsonElement warning : server.array("warnings")) {
                JsonObject object = warning.getAsJsonObject();
                if (AccountApi.ownedBy(warning, call.account)
                        && object.get("warnType").getAsString().equals(call.param("warnType"))
                        && (!call.form.containsKey("platformType") || !object.has("platformType")
                        || object.get("platformType").getAsString().equals(call.param("platformType")))) {
                    rows.add(object);
                }
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("total", rows.size());
            reply.add("rows", StandInServer.page(rows, call.intParam("page", 1), call.intParam("pageSize", 20)));
            return reply;
        });
    }
}
