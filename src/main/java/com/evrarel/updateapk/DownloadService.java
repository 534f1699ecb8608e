/*
 * Downloads an APK with an HTTP GET on the IntentService worker thread and saves it in the cache
 * directory under the last path segment of the URL. Each change in whole percent goes to a
 * notification and to the ResultReceiver passed in the intent. At end of stream it launches the
 * package installer. The intent extras "url", "receiver" and "name" drive the run, and "name"
 * decides whether the login screen is opened afterwards. mNotifyManager and mBuilder are set at
 * the start of onHandleIntent, and updateProgress relies on them, so it may only run after that
 * setup.
 */
package com.evrarel.updateapk;

import android.app.IntentService;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.FileProvider;
import android.widget.Toast;

import com.ruili.integration.R;
import com.evrarel.app.WqzsApplication;
import com.evrarel.ui.login.LoginMessageAct;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 后台开启的升级APK任务
 */
public class DownloadService extends IntentService {
    private static final String TAG = "DownloadService";

    /**
     * Each read fills at most 10,240 bytes of the buffer.
     */
    private static final int BUFFER_SIZE = 10 * 1024; // 8k ~ 32K

    private NotificationManager mNotifyManager;
    private NotificationCompat.Builder mBuilder;

    /**
     * The same id is used by notify and cancel, so each progress update replaces the previous
     * notification and the final cancel removes it.
     */
    private static final int NOTIFICATION_ID = 0;

    public DownloadService() {
        super("DownloadService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // onHandleIntent runs on a worker thread, and a Toast must be shown from the main thread,
        // so it is posted to a Handler on the main looper.
        Handler mainHandler = new Handler(getMainLooper());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getApplicationContext(), "开始下载", Toast.LENGTH_SHORT).show();
            }
        });

        mNotifyManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        mBuilder = new NotificationCompat.Builder(this);

        // The notification title comes from the application's label resource and its icon from the
        // application info.
        final String appName = getString(getApplicationInfo().labelRes);
        final int icon = getApplicationInfo().icon;

        mBuilder.setContentTitle(appName).setSmallIcon(icon);
        String urlStr = intent.getStringExtra("url");
        final ResultReceiver receiver = intent.getParcelableExtra("receiver");
        InputStream in = null;
        FileOutputStream out = null;

        try {
            URL url = new URL(urlStr);
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestMethod("GET");
            urlConnection.setDoOutput(false);
            urlConnection.setConnectTimeout(10 * 1000);
            urlConnection.setReadTimeout(10 * 1000);
            urlConnection.setRequestProperty("Connection", "Keep-Alive");
            urlConnection.setRequestProperty("Charset", "UTF-8");
            // Asking for the identity encoding keeps the body uncompressed, so the content length
            // matches the bytes actually read and the percentage can reach 100.
            urlConnection.setRequestProperty("Accept-Encoding", "identity");
            urlConnection.connect();
            // getContentLength gives -1 when the server sends no length; the progress formula then
            // keeps every value at 0.
            final long bytetotal = urlConnection.getContentLength();
            long bytesum = 0;
            int byteread = 0;
            in = urlConnection.getInputStream();

            File dir = StorageUtils.getCacheDirectory(this);
            // Takes everything after the last slash, so a URL ending in "/dl/app.apk" saves the
            // file as "app.apk" in the cache directory.
            String apkName = urlStr.substring(urlStr.lastIndexOf("/") + 1, urlStr.length());
            File apkFile = new File(dir, apkName);
            out = new FileOutputStream(apkFile);
            byte[] buffer = new byte[BUFFER_SIZE];

            // Starts at 0, so a computed progress of 0 is never reported and only changes are
            // sent.
            int oldProgress = 0;

            while ((byteread = in.read(buffer)) != -1) {
                bytesum += byteread;
                out.write(buffer, 0, byteread);
                // Multiplies by 100L before dividing, so the math stays in long and is not
                // truncated early. Example: 5,120 bytes read of 40,960 gives 512,000 / 40,960 = 12
                // percent after integer division.
                int progress = bytetotal > 0 ? (int) (bytesum * 100L / bytetotal) : 0;
                // 如果进度与之前进度相等，则不更新
                if (progress != oldProgress) {
                    updateProgress(progress);
                    Bundle resultData = new Bundle();
                    resultData.putInt("progress", progress);
                    // Progress is sent with result code 1000 under the key "progress". The
                    // receiver is whatever object the caller stored under "receiver".
                    receiver.send(1000, resultData);
                }
                oldProgress = progress;
            }

            // Runs only after read returns -1, that is, once the whole body has been written to
            // the file.
            installApk(apkFile);
            mNotifyManager.cancel(NOTIFICATION_ID);
            // A caller whose class name contains "Home" stays where it is. Any other caller gets
            // LoginMessageAct with exit=true, started as a new task because a service has no
            // activity task of its own.
            if (!intent.getStringExtra("name").contains("Home")) {
                Intent i = new Intent(WqzsApplication.getInstance(), LoginMessageAct.class);
                i.putExtra("exit", true);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                WqzsApplication.getInstance().startActivity(i);
            }
        } catch (Exception e) {
            Handler handler = new Handler(getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(getApplicationContext(), "APK下载失败", Toast.LENGTH_SHORT).show();
                }
            });
        } finally {
            // Both streams are closed whether the run succeeded or failed; errors on close are
            // ignored.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }

            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }

    }

    /**
     * Formats the progress into the string resource and sets a determinate bar with a maximum of
     * 100. It then reissues the notification under the shared id, so only one entry is ever shown.
     */
    private void updateProgress(int progress) {
        // Sets the progress indicator to a max value, the
        // current completion percentage, and "determinate"
        // state
        mBuilder.setContentText(getString(R.string.android_auto_update_download_progress, progress))
                .setProgress(100, progress, false);

        Intent intent = new Intent();
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, Intent.FLAG_ACTIVITY_NEW_TASK);

        mBuilder.setContentIntent(pendingIntent);
        // Issues the notification
        mNotifyManager.notify(NOTIFICATION_ID, mBuilder.build());
    }

    /**
     * Hands the saved file to the system installer. From Android N on, a file URI may not be
     * exposed to another app, so a FileProvider content URI with a read grant is used. Older
     * versions take the plain file URI.
     */
    private void installApk(File apkFile) {
        Intent install = new Intent(Intent.ACTION_VIEW);
        Uri contentUri;
        try {
            // chmod 644 makes the file readable by other users, so the installer can open it
            // through a plain file URI. The process is not awaited, and an IOException from
            // starting it is swallowed.
            ProcessBuilder builder = new ProcessBuilder("chmod", "644", apkFile.toString());
            builder.start();
        } catch (IOException e) {
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The authority string must match a provider declared for this app, or getUriForFile
            // cannot resolve the file.
            contentUri = FileProvider.getUriForFile(getApplicationContext(),
                    "com.ruili.integration_YZ.provider", apkFile);
            install.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            install.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
            install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        startActivity(install);
    }
}
