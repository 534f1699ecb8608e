/*
 * Exercises three groups of library helpers: the rotating file logger driven through LogMannger,
 * the scheduler driven through ExecMannger, and the click, bitmap, toast and progress-dialog
 * helpers run under Robolectric. The logger test relies on the call order init, open, write,
 * close, and on a metadata file that is written on close and read on init. The scheduler test
 * reads ExecService's static mService field by reflection, so it depends on that field name. The
 * helpers line and read rebuild the expected file text and find a log file by its name suffix.
 */
package com.basic.library;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.basic.library.service.scheduler.ExecConfig;
import com.basic.library.service.scheduler.ExecMannger;
import com.basic.library.service.scheduler.ExecService;
import com.basic.library.utils.BitmapUtils;
import com.basic.library.utils.UIHelperUtils;
import com.basic.library.utils.ViewClick;
import com.basic.library.utils.logger.FileUtils;
import com.basic.library.utils.logger.LogConfig;
import com.basic.library.utils.logger.LogMannger;
import com.evrarel.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class LibraryTest extends AppTest {
    /**
     * Thirty-six characters, so each logged line is 40 characters: the tag "T", these 36, one
     * digit and "\r\n". Two lines make 80 and fit a 100-character file, but a third would make
     * 120, so it moves on to the next file.
     */
    private static final String A36 = "aaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaa";

    /** Two files of 100 chars: lines fill a file, go on to the next, and start over at the first. */
    @Test
    public void theLoggerRotatesAcrossItsFilesAndReloadsItsMetadata() throws Exception {
        File dir = new File(LogConfig.LOG_PATH + "/ysgl");
        // Clears earlier runs first, so leftover files and metadata cannot shift where the
        // rotation starts.
        FileUtils.delFilesDir(dir);
        LogConfig config = new LogConfig();
        config.setTag("T");
        config.setAccount("ysgl");
        config.setFileCnt(2);
        config.setMaxSize(100);
        assertTrue(LogMannger.init(config));
        LogMannger.open();
        for (int i = 1; i <= 5; i++) {
            LogMannger.write2File(A36 + i);
        }
        assertEquals(line(5), read(dir, "_0.log"));
        assertEquals(line(3) + line(4), read(dir, "_1.log"));
        List<String> metadata = Files.readAllLines(new File(dir, LogConfig.METADATA_FILE_NAME).toPath());
        // The first line is a start marker ending in ":1". After it comes one line per file,
        // giving its idx, curSize, maxSize, status and name. Here file 0 is expected at curSize 40
        // with status 1, and file 1 at status 0.
        assertTrue(metadata.get(0), metadata.get(0).startsWith("Enter into system：[Started：") && metadata.get(0).endsWith("]:1"));
        assertTrue(metadata.get(1), metadata.get(1).startsWith("idx:0, curSize:40, maxSize:100, status:1, name:" + dir));
        assertTrue(metadata.get(2), metadata.get(2).startsWith("idx:1, curSize:0, maxSize:100, status:0, name:" + dir));

        // An appended line is saved to the metadata on close; a new start goes on from there.
        LogMannger.write2File(A36 + 6);
        LogMannger.close();
        assertTrue(LogMannger.init(config));
        LogMannger.open();
        LogMannger.write2File(A36 + 7);
        assertEquals(line(5) + line(6), read(dir, "_0.log"));
        assertEquals(line(7), read(dir, "_1.log"));
        assertEquals(2, LogMannger.uploadFiles().size());

        // Without its metadata the files are rebuilt on the next start, and logging goes on.
        LogMannger.close();
        assertTrue(new File(dir, LogConfig.METADATA_FILE_NAME).delete());
        assertTrue(LogMannger.init(config));
        LogMannger.open();
        LogMannger.write2File(A36 + 8);
        assertEquals(line(8), read(dir, "_0.log"));
        assertEquals(3, dir.listFiles().length);
    }

    /** Pool sizes 1-4 are taken, others give 5; the command repeats every interval seconds. */
    @Test
    public void theSchedulerKeepsItsPoolSettings() throws Exception {
        AtomicInteger runs = new AtomicInteger();
        // Pool size 3 lies in the accepted range 1-4 and is kept. With 0 and an interval of 1
        // second, the command is expected to have run twice within the deadline.
        ExecMannger.init(new ExecConfig(3, 0, 1, runs::incrementAndGet));
        assertEquals(3, pool().getCorePoolSize());
        // The same deadline also bounds the wait at the second schedule below.
        long deadline = System.currentTimeMillis() + 5000;
        while (runs.get() < 2 && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
        }
        assertEquals(2, runs.get());
        ScheduledThreadPoolExecutor first = pool();
        // close is handed whatever open returns. The old executor must be shut down, and the next
        // init creates a new one.
        ExecMannger.close(ExecMannger.open());
        assertTrue(first.isShutdown());

        // Size 9 lies outside 1-4, so the pool falls back to 5. The interval is 600 seconds. The
        // wait for a third run sees the new schedule's first run.
        ExecMannger.init(new ExecConfig(9, -5, 600, runs::incrementAndGet));
        assertEquals(5, pool().getCorePoolSize());
        while (runs.get() < 3 && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
        }
        // The head of the executor's queue is the pending repeat, and its delay is read in
        // seconds. An empty queue gives 0, which fails the assertion. Just after a run the delay
        // should lie just under 600.
        long next = pool().getQueue().peek() == null ? 0
                : ((java.util.concurrent.Delayed) pool().getQueue().peek()).getDelay(TimeUnit.SECONDS);
        assertTrue("next run in " + next, next > 590 && next <= 600);
        ExecMannger.close(ExecMannger.open());
    }

    @Test
    public void theHelpersWork() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        int[] clicks = new int[2];
        View view = new View(activity);
        // Within the 60000 window, the first click goes to onIntervalClick and the immediate
        // second click to onFastClick.
        view.setOnClickListener(new ViewClick(60000) {
            @Override
            protected void onFastClick(View v) {
                clicks[1]++;
            }

            @Override
            protected void onIntervalClick(View v) {
                clicks[0]++;
            }
        });
        view.performClick();
        view.performClick();
        assertEquals(1, clicks[0]);
        assertEquals(1, clicks[1]);

        File jpeg = new File(activity.getCacheDir(), "photo.jpg");
        // A 40x30 bitmap is compressed to a file. Decoding with inJustDecodeBounds reads only its
        // size, which is enough to check the width survived.
        BitmapUtils.qualityCompress(Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888), jpeg);
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(jpeg.getPath(), bounds);
        assertEquals(40, bounds.outWidth);

        UIHelperUtils.ToastMessage(activity, "已保存");
        // The toast is posted to the main looper, so it has to run before its text can be read.
        idleFor(10);
        assertEquals("已保存", ShadowToast.getTextOfLatestToast());
        UIHelperUtils.showProgressDialog(activity, "加载中...", false);
        assertEquals(1, showingDialogs().size());
        UIHelperUtils.dismissProgressDialog();
        assertTrue(showingDialogs().isEmpty());
    }

    /**
     * The expected file text of one logged line: the tag, the message and CRLF.
     */
    private static String line(int i) {
        return "T" + A36 + i + "\r\n";
    }

    /**
     * Returns the first file whose name ends with the suffix, and fails the test if there is none.
     */
    private static String read(File dir, String suffix) throws Exception {
        for (File file : dir.listFiles()) {
            if (file.getName().endsWith(suffix)) {
                return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            }
        }
        throw new AssertionError("no file *" + suffix);
    }

    /**
     * Reads the static executor field. A null value means no init has run yet.
     */
    private static ScheduledThreadPoolExecutor pool() throws Exception {
        Field service = ExecService.class.getDeclaredField("mService");
        service.setAccessible(true);
        ScheduledThreadPoolExecutor pool = (ScheduledThreadPoolExecutor) service.get(null);
        assertNotNull(pool);
        return pool;
    }
}
