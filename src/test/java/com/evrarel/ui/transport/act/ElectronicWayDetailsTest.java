/*
 * Checks the waybill details screen reached from the list, and that its bean can be written with
 * Java serialization. The first test removes one field from the server's waybill 101, runs a
 * search and clicks the second row. It then waits for the form table and compares the cell names
 * with values built from the same server JSON, so the dates and the link follow the data rather
 * than fixed text. The second test passes as long as writeObject returns without throwing.
 */
package com.evrarel.ui.transport.act;

import com.bin.david.form.core.SmartTable;
import com.bin.david.form.data.CellInfo;
import com.bin.david.form.data.table.FormTableData;
import com.evrarel.ui.transport.Form;
import com.evrarel.ui.transport.TransportAppTest;
import com.evrarel.ui.transport.bean.ElectronicWayDetailsBean;
import com.evrarel.util.DateUtil;
import com.evrarel.util.JsonUtils;
import com.google.gson.JsonObject;
import com.ruili.integration.R;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ElectronicWayDetailsTest extends TransportAppTest {

    @Test
    public void aRowOpensTheWaybillFormWithItsFieldsGoodsAndCode() {
        // The server leaves out waybill 101's city-delivery flag.
        waybill(101).remove("citySend");
        ElectronicWayAct list = openWaybills();
        search(list, 10);
        // The second row is waybill 101: two goods, no trailer, not a city delivery.
        row(list.findViewById(R.id.real_view), 1).performClick();
        ElectronicWayDetailsAct details = next(ElectronicWayDetailsAct.class);
        SmartTable<Form> table = details.findViewById(R.id.table);
        // Both conditions are needed: the table data must exist and pending work must have ended,
        // so the cells read below are the final ones.
        waitUntil("the form", () -> table.getTableData() != null && !busy());
        List<String> cells = new ArrayList<>();
        for (CellInfo<Form> cell : ((FormTableData<Form>) table.getTableData()).getCells()) {
            cells.add(cell.data.getName());
        }
        JsonObject waybill = waybill(101);
        // The first cell joins the label and the waybill number with no separator between them.
        assertEquals("运单编号" + waybill.get("waybillNo").getAsString(), cells.get(0));
        assertTrue(cells.contains(DateUtil.getDate("yyyy-MM-dd", waybill.get("loadTime").getAsLong())));
        assertTrue(cells.contains("☑ 城市配送"));
        assertTrue(cells.contains("闽A12345(黄色)"));
        // Each good takes one line, numbered from 1 and ended by a newline, so two goods give two
        // lines plus a trailing newline.
        assertTrue(cells.contains("1,1202，柴油，3类，罐体，0号，20，吨\n2,1830，硫酸，8类，桶装，98%，40，桶(8吨)\n"));
        // The link cell carries a "url-" prefix and is built from the server's base URL, id 101
        // and the waybill number, the same link TransportCodeTest reads from the QR image.
        assertTrue(cells.contains("url-" + server.baseUrl() + "/entweb/mobile/dzyd.html?electronicWaybillId=101&waybillNo="
                + waybill.get("waybillNo").getAsString()));
        assertTrue(cells.contains(DateUtil.getDate("yyyy-MM-dd HH:mm", waybill.get("orderTime").getAsLong())));
    }

    @Test
    public void aWaybillWithGoodsCanBeSerialized() throws Exception {
        ElectronicWayDetailsBean bean = new ElectronicWayDetailsBean();
        bean.setGoodsData(JsonUtils.parseJson("{\"goods\":[{\"GOODS_NAME\":\"柴油\"}]}", ElectronicWayDetailsBean.GoodsData.class));
        // The stream is in memory and then dropped; a NotSerializableException from any object the
        // bean reaches, including the parsed goods, fails the test.
        new ObjectOutputStream(new ByteArrayOutputStream()).writeObject(bean);
    }
}
