// Stand-in for the app's server: file upload.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;

class UploadApi {

    static void register(final StandInServer server) {
        server.load("upload.json");

        // Multipart with the file in the field uploadFile (ImageHttpUitl); each file becomes an
        // attachment, and the reply names its batch id.
        server.post("attachment/uploadFile.do", call -> {
            JsonArray fileList = new JsonArray();
            for (Map.Entry<String, byte[]> file : call.files.entrySet()) {
                if (!file.getKey().startsWith("uploadFile:")) {
                    continue;
                }
                JsonObject attachment = new JsonObject();
                attachment.addProperty("attachBatchId", String.valueOf(server.nextId("attachments", "attachBatchId")));
                attachment.addProperty("fileName", file.getKey().substring("uploadFile:".length()));
                attachment.addProperty("size", file.getValue().length);
                attachment.addProperty("accountName", call.account.get("accountName").getAsString());
                server.array("attachments").add(attachment);
                JsonObject entry = new JsonObject();
                entry.add("attachBatchId", attachment.get("attachBatchId"));
                fileList.add(entry);
            }
            if (fileList.size() == 0) {
                throw new StandInServer.Refusal("上传文件不能为空");
            }
            JsonObject reply = new JsonObject();
            reply.add("fileList", fileList);
            return reply;
        });
    }
}
