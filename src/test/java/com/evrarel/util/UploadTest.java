/*
 * Tests two parts of the upload flow. In the first, ImageHttpUitl.upload_image2 sends a photo to
 * the attachment endpoint of the test server, and the listener hands back the batch id. The
 * server's stored attachment record is then compared with the file. In the second,
 * UIHelperUtils.showUploadWarnInfoDialog lists failure lines, and its cancel row opens a confirm
 * dialog. The confirm's negative button leaves only the warning open; its positive button closes
 * both.
 */
package com.evrarel.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.evrarel.AppTest;
import com.evrarel.http.ApiService;
import com.evrarel.ui.HomeAct;
import com.evrarel.ui.dialog.UIHelperUtils;
import com.google.gson.JsonObject;
import com.ruili.integration.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import okhttp3.Call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UploadTest extends AppTest {

    @Test
    public void aPhotoUploadsAsMultipartAndReturnsItsBatchId() throws Exception {
        HomeAct home = logIn();
        File photo = new File(home.getCacheDir(), "hazard.jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3, 4, 5});
        // The endpoint goes into the pathVar parameter, followed by the key stored in
        // SharedPreferencesUtil.
        String url = ApiService.getSharUrl(home) + "?pathVar=/attachment/uploadFile.do@"
                + SharedPreferencesUtil.getData("key", "");
        // Whichever callback fires first fills this slot: the text "code", the exception, or the
        // batch id. A failing assertion therefore shows which callback ran.
        Object[] result = new Object[1];
        ImageHttpUitl.upload_image2(home, url, photo.getPath(), new ImageHttpUitl.OnUploadImageUitlListener2() {
            @Override
            public void onCode(String reTurnValue) {
                result[0] = "code";
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                result[0] = e;
            }

            @Override
            public void onSucceed(Object attachBatchId) {
                result[0] = attachBatchId;
            }
        });
        waitUntil("the upload", () -> result[0] != null);
        // The server's batch id for this upload is expected to be "1".
        assertEquals("1", result[0]);
        JsonObject attachment = server.array("attachments").get(0).getAsJsonObject();
        assertEquals("hazard.jpg", attachment.get("fileName").getAsString());
        // The name and the 5-byte size match the file written above.
        assertEquals(5, attachment.get("size").getAsInt());
    }

    @Test
    public void theUploadWarningListsItsLinesAndCancelsAfterConfirming() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UIHelperUtils.showUploadWarnInfoDialog(activity, Arrays.asList("图片1上传失败", "图片2上传失败"), false, true);
        Dialog warning = showingDialogs().get(0);
        ListView lines = warning.findViewById(R.id.dialog_upload_listview);
        assertEquals(2, lines.getAdapter().getCount());
        // getView builds row 1 straight from the adapter, so the list needs no layout.
        assertEquals("图片2上传失败", ((TextView) lines.getAdapter().getView(1, null, lines)).getText().toString());
        View cancel = warning.findViewById(R.id.dialog_upload_retry_ll);
        assertEquals(View.VISIBLE, cancel.getVisibility());

        // "继续上传" keeps the warning; "取消上传" closes both.
        cancel.performClick();
        // The confirm dialog opens on top of the warning, as the second showing dialog.
        AlertDialog confirm = (AlertDialog) showingDialogs().get(1);
        assertEquals("请确认本次操作,取消上传或继续上传", shadowOf(confirm).getMessage().toString());
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idleFor(10);
        // Only the warning is still showing.
        assertEquals(Arrays.asList(warning), showingDialogs());
        cancel.performClick();
        ((AlertDialog) showingDialogs().get(1)).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleFor(10);
        // After the positive button, no dialog is showing.
        assertTrue(showingDialogs().isEmpty());
    }
}
