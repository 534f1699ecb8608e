// Stand-in for the app's server: web pages of the WebView screens, the QR images of the about screen and the transport licence report.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import javax.imageio.ImageIO;

class PageApi {

    static void register(final StandInServer server) {
        server.load("pages.json");

        // The H5 pages under /entweb/mobile, built from the data of the session's enterprise.
        server.page("/entweb/mobile/", (path, query, base) -> {
            String page = path.substring("/entweb/mobile".length());
            String title;
            switch (page) {
                case "/orgInfo/orgInfo.html": title = "企业信息"; break;
                case "/orgInfo/certificates.html": title = "企业资质"; break;
                case "/message-info.html": title = "信息查询"; break;
                case "/goodsManagementNew/index.html":
                case "/goodsManagement/goodsManagement.html": title = "物品管理"; break;
                case "/orgInfo/ncertificates.html": title = "仓库管理"; break;
                default: return null;
            }
            String session = query.get("session");
            if (session == null) {
                // A hash route (#/?session=…) does not reach the server: the page reloads itself
                // with the session in its query.
                return html(title, "<p>加载中...</p><script>var m=location.hash.match(/session=([^&]*)/);"
                        + "if(m){location.replace(location.pathname+'?session='+m[1]+location.hash);}</script>");
            }
            JsonObject account = server.sessionAccount(session);
            if (account == null) {
                return html(title, "<p>缓存过期，请重新登录</p>");
            }
            JsonObject enterprise = AccountApi.enterprise(server, account);
            StringBuilder body = new StringBuilder("<h3>" + esc(enterprise.get("enterpriseName").getAsString()) + "</h3>");
            switch (title) {
                case "企业信息":
                    JsonObject info = server.find("h5OrgInfos", "enterpriseId", enterprise.get("enterpriseId").getAsString());
                    body.append(rows(new String[][]{{"经营类型", "bizTypeName"}}, enterprise))
                            .append(rows(new String[][]{{"法定代表人", "legalPerson"}, {"统一社会信用代码", "creditCode"},
                                    {"地址", "address"}, {"联系电话", "telephone"}}, info))
                            .append("<p>当前位置：<span id=\"loc\"></span></p>"
                                    + "<script>document.getElementById('loc').textContent=wjj.getCityAddress();</script>");
                    break;
                case "企业资质":
                    body.append(table(server, "h5Certificates", account, new String[][]{{"证件名称", "certName"},
                            {"证件编号", "certNo"}, {"有效期至", "endDate"}}));
                    break;
                case "信息查询":
                    body.append(table(server, "h5Messages", account, new String[][]{{"标题", "title"},
                            {"内容", "content"}, {"日期", "date"}}));
                    break;
                case "物品管理":
                    body.append(table(server, "h5Goods", account, new String[][]{{"物品名称", "goodsName"},
                            {"台账类别", "ledgerSign"}, {"库存", "stock"}, {"单位", "unit"}}));
                    break;
                default:
                    body.append(table(server, "h5Warehouses", account, new String[][]{{"仓库名称", "warehouseName"},
                            {"地址", "address"}, {"容量", "capacity"}}));
                    break;
            }
            if (title.equals("信息查询") || title.equals("物品管理")) {
                body.append("<button onclick=\"NativeAndroid.toActivity('open xprinter')\">开始扫码</button>"
                        + "<button onclick=\"NativeAndroid.toActivity('close xprinter')\">结束扫码</button>"
                        + "<p>扫码结果：<span id=\"scan\"></span></p>"
                        + "<script>function AppCallBack(code){document.getElementById('scan').textContent=code;}</script>");
            }
            body.append("<button onclick=\"wjj.backFunction()\">返回</button>");
            return html(title, body.toString());
        });

        // The detail page of one transport licence (ReportedWebAct).
        server.page("/web/pages/tranSportDetail_new.jsp", (path, query, base) -> {
            JsonObject licence = server.find("transportLicenses", "transportationLicenseId", String.valueOf(query.get("id")));
            if (licence == null) {
                return null;
            }
            return html("民爆运输信息", "<h3>" + esc(licence.get("no").getAsString()) + "</h3>" + rows(new String[][]{
                    {"收货单位", "receivingUnitName"}, {"供货单位", "supplierEnterprise"}, {"数量", "goodsNum"},
                    {"承运单位", "carrierName"}, {"起运地", "startingLocation"}, {"到达地", "placeOfArrival"},
                    {"驾驶员", "driverName"}, {"押运员", "escortName"}}, licence));
        });

        // The three QR images of the about screen, encoding the app's download link and the texts of qrCodes.
        server.page("/entweb/login/img/downAppQrcode.png", (path, query, base) ->
                qrPng(base + "/entweb/download/" + server.data.getAsJsonObject("appVersion").get("apk").getAsString()));
        server.page("/entweb/img/code/", (path, query, base) -> {
            String name = path.substring("/entweb/img/code/".length()).replace(".png", "");
            JsonElement text = server.data.getAsJsonObject("qrCodes").get(name);
            return text == null ? null : qrPng(text.getAsString());
        });

        server.post("dzddInfo/getTransportLicenseList.do", call -> {
            JsonArray rows = new JsonArray();
            for (JsonElement licence : server.array("transportLicenses")) {
                if (AccountApi.ownedBy(licence, call.account)) {
                    rows.add(licence);
                }
            }
            int page = call.intParam("page", 1);
            JsonObject reply = new JsonObject();
            reply.addProperty("total", rows.size());
            reply.addProperty("page", page);
            reply.add("rows", StandInServer.page(rows, page, call.intParam("pagesize", 10)));
            return reply;
        });
    }

    private static Object[] html(String title, String body) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body>"
                + body + "</body></html>";
        return new Object[]{"text/html;charset=utf-8", page.getBytes(StandardCharsets.UTF_8)};
    }

    /** Label: value lines of the given fields of one object. */
    private static String rows(String[][] fields, JsonObject object) {
        StringBuilder out = new StringBuilder();
        for (String[] field : fields) {
            out.append("<p>").append(field[0]).append("：").append(esc(object.get(field[1]).getAsString())).append("</p>");
        }
        return out.toString();
    }

    /** A table of the account's enterprise's entries of the named array. */
    private static String table(StandInServer server, String array, JsonObject account, String[][] columns) {
        StringBuilder out = new StringBuilder("<table><tr>");
        for (String[] column : columns) {
            out.append("<th>").append(column[0]).append("</th>");
        }
        out.append("</tr>");
        for (JsonElement element : server.array(array)) {
            if (AccountApi.ownedBy(element, account)) {
                out.append("<tr>");
                for (String[] column : columns) {
                    out.append("<td>").append(esc(element.getAsJsonObject().get(column[1]).getAsString())).append("</td>");
                }
                out.append("</tr>");
            }
        }
        return out.append("</table>").toString();
    }

    private static String esc(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static Object[] qrPng(String text) {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200,
                    Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
            BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < matrix.getWidth(); x++) {
                for (int y = 0; y < matrix.getHeight(); y++) {
                    image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            return new Object[]{"image/png", png.toByteArray()};
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
