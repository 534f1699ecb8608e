/*
 * Opens the code screen from the first row's code button and decodes the drawn image with the
 * ZXing QR reader. The decoded text is compared with the waybill link built from the server's base
 * URL, waybill id 102 and its number, so the check holds for whatever port the server got.
 */
package com.evrarel.ui.transport.act;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.evrarel.ui.transport.TransportAppTest;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.ruili.integration.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class TransportCodeTest extends TransportAppTest {

    @Test
    public void aRowsCodeButtonShowsTheWaybillsCodeAsAQrImage() throws Exception {
        ElectronicWayAct list = openWaybills();
        search(list, 10);
        click(row(list.findViewById(R.id.real_view), 0), R.id.btn_code);
        TransportCodeAct code = next(TransportCodeAct.class);
        String waybillNo = waybill(102).get("waybillNo").getAsString();
        assertEquals(waybillNo, text(code, R.id.tv_waybillNo));
        ImageView image = code.findViewById(R.id.iv_code);
        // The drawable is set asynchronously, so the test waits for it and for pending work to end
        // before reading pixels.
        waitUntil("the code", () -> image.getDrawable() != null && !busy());
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        // getPixels fills ARGB ints row by row with a stride equal to the width, which is the
        // layout RGBLuminanceSource expects. If no code is found, decode throws and the test
        // fails.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        String content = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
        assertEquals(server.baseUrl() + "/entweb/mobile/dzyd.html?electronicWaybillId=102&waybillNo=" + waybillNo, content);
    }
}
