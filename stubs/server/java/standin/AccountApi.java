// Stand-in for the app's server: update check, login, business type, account info, account changes, logout.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

class AccountApi {

    static void register(final StandInServer server) {
        server.postOpen("appProductVersion/appUpdate.do", call -> {
            JsonObject version = server.data.getAsJsonObject("appVersion");
            JsonObject row = new JsonObject();
            row.addProperty("appDownload", call.base + "/entweb/download/" + version.get("apk").getAsString());
            row.add("isUpgrade", version.get("isUpgrade"));
            row.add("dispatchValue", version.get("dispatchValue"));
            row.add("version", version.get("version"));
            JsonObject reply = new JsonObject();
            reply.add("row", row);
            return reply;
        });
        // The file named by appDownload: its bytes are made from its name, with a Content-Length.
        server.page("/entweb/download/", (path, query, base) -> {
            JsonObject version = server.data.getAsJsonObject("appVersion");
            if (!path.endsWith("/" + version.get("apk").getAsString())) {
                return null;
            }
            byte[] bytes = new byte[version.get("apkSize").getAsInt()];
            byte[] name = path.getBytes(StandardCharsets.UTF_8);
            for (int i = 0; i < bytes.length; i++) {
                bytes[i] = name[i % name.length];
            }
            return new Object[]{"application/vnd.android.package-archive", bytes};
        });

        server.postOpen("appPortInfo/accountLogin.do", call -> {
            JsonObject account = server.find("accounts", "accountName", call.param("userName"));
            if (account == null || !account.get("userPwd").getAsString().equals(call.param("userPwd"))) {
                throw new StandInServer.Refusal("用户名或密码错误");
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("key", server.openSession(account.get("accountName").getAsString()));
            reply.addProperty("desc", "登录成功");
            return reply;
        });

        server.post("appPortInfo/getBizTypeName.do", call -> {
            JsonObject enterprise = enterprise(server, call.account);
            JsonObject row = new JsonObject();
            row.add("bizType", enterprise.get("bizType"));
            row.add("bizTypeName", enterprise.get("bizTypeName"));
            JsonObject reply = new JsonObject();
            reply.add("row", row);
            return reply;
        });

        server.post("appEnterpriseInfo/selectAccountInfo.do", call -> {
            JsonObject row = new JsonObject();
            for (String field : new String[]{"accountName", "roleName", "userName", "idCardNo", "phoneNumber", "jobPosition"}) {
                row.add(field, call.account.get(field));
            }
            row.add("enterpriseName", enterprise(server, call.account).get("enterpriseName"));
            JsonObject reply = new JsonObject();
            reply.add("row", row);
            return reply;
        });

        // One of messengerName (the person's name), idCardNo or phoneNumber.
        server.post("appPortInfo/updateAccountInfo.do", call -> {
            String[][] fields = {{"messengerName", "userName"}, {"idCardNo", "idCardNo"}, {"phoneNumber", "phoneNumber"}};
            boolean changed = false;
            for (String[] field : fields) {
                if (call.form.containsKey(field[0])) {
                    call.account.addProperty(field[1], call.form.get(field[0]));
                    changed = true;
                }
            }
            if (!changed) {
                throw new StandInServer.Refusal("没有要修改的内容");
            }
            return message("修改成功");
        });

        // oldPwd and newPwd are MD5 hex, as at login.
        server.post("appPortInfo/updatePassword.do", call -> {
            if (!call.account.get("userPwd").getAsString().equals(call.param("oldPwd"))) {
                throw new StandInServer.Refusal("原密码错误");
            }
            if (call.param("newPwd").isEmpty()) {
                throw new StandInServer.Refusal("新密码不能为空");
            }
            call.account.addProperty("userPwd", call.param("newPwd"));
            return message("密码修改成功");
        });

        server.post("appPortInfo/accountLoginOut.do", call -> {
            server.closeSession(call.session);
            return message("退出成功");
        });
    }

    static JsonObject account(StandInServer server, String accountName) {
        return server.find("accounts", "accountName", accountName);
    }

    static JsonObject enterprise(StandInServer server, JsonObject account) {
        return server.find("enterprises", "enterpriseId", account.get("enterpriseId").getAsString());
    }

    static JsonObject message(String desc) {
        JsonObject reply = new JsonObject();
        reply.addProperty("desc", desc);
        return reply;
    }

    /** True when the element belongs to the account's enterprise. */
    static boolean ownedBy(JsonElement element, JsonObject account) {
        return element.getAsJsonObject().get("enterpriseId").getAsString()
                .equals(account.get("enterpriseId").getAsString());
    }
}
