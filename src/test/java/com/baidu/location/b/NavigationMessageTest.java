package com.baidu.location.b;

import android.location.GnssNavigationMessage;

import com.evrarel.AppTest;

import org.junit.Test;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class NavigationMessageTest extends AppTest {

    @Test
    public void completeSetsAreReportedOncePerSatelliteWithTheGalileoTime() {
        q collector = q.a();
        // BeiDou D1: three subframes (ids 1-3) make a set; GPS L1CA sets are never reported.
        for (int id = 1; id <= 3; id++) {
            collector.a(message(GnssNavigationMessage.TYPE_BDS_D1, 7, id, new byte[]{(byte) id, -1}), 1000 + id);
            collector.a(message(GnssNavigationMessage.TYPE_GPS_L1CA, 3, id, new byte[]{1}), 1000 + id);
        }
        List<String> lines = new ArrayList<>(collector.b());
        assertEquals(Arrays.asList("CO7|0|1,-1,2,-1,3,-1"), lines);
        assertTrue(collector.b().isEmpty());

        // Galileo I/NAV: six pages (ids 0-5); word 0 gives the week, words 1 and 4 the times.
        byte[][] pages = galileoPages(100000, 1000);
        for (int id = 0; id < 6; id++) {
            collector.a(message(GnssNavigationMessage.TYPE_GAL_I, 11, id, pages[id]), 5000);
        }
        long seconds = LocalDate.of(1999, 8, 22).toEpochDay() * 86400 + 1200L * 7 * 86400 + 1000 * 60;
        lines = collector.b();
        assertEquals(1, lines.size());
        assertTrue(lines.get(0), lines.get(0).startsWith("E11|" + seconds + "|" + join(pages[0]) + ","));

        // A set that took longer than 1200 to arrive starts over.
        collector.a(message(GnssNavigationMessage.TYPE_BDS_D1, 8, 1, new byte[]{1}), 10000);
        collector.a(message(GnssNavigationMessage.TYPE_BDS_D1, 8, 2, new byte[]{2}), 10001);
        collector.a(message(GnssNavigationMessage.TYPE_BDS_D1, 8, 3, new byte[]{3}), 12000);
        assertTrue(collector.b().isEmpty());
    }

    @Test
    public void repeatedPollsReportNothingNewAndAChangedTextOnce() {
        q collector = new q();
        // toc lies 6000 minutes after toe, more than half a week: the time is taken in week 1199.
        byte[][] pages = galileoPages(0, 6000);
        for (int id = 0; id < 6; id++) {
            collector.a(message(GnssNavigationMessage.TYPE_GAL_I, 12, id, pages[id]), 5000);
        }
        long seconds = LocalDate.of(1999, 8, 22).toEpochDay() * 86400 + 1199L * 7 * 86400 + 1000 * 60;
        List<String> lines = collector.b();
        assertEquals(1, lines.size());
        assertTrue(lines.get(0), lines.get(0).startsWith("E12|" + seconds + "|"));
        assertTrue(collector.b().isEmpty());
        assertTrue(collector.b().isEmpty());

        // The next set differs in its last page: it is reported once.
        pages[5] = page(word(2, 6, 8, 99, 0, 0, 0));
        for (int id = 0; id < 6; id++) {
            collector.a(message(GnssNavigationMessage.TYPE_GAL_I, 12, id, pages[id]), 6000);
        }
        lines = collector.b();
        assertEquals(1, lines.size());
        assertTrue(lines.get(0), lines.get(0).startsWith("E12|" + seconds + "|") && lines.get(0).endsWith(join(pages[5])));
        assertTrue(collector.b().isEmpty());
    }

    /** Galileo I/NAV pages 0-5: word 0 gives week 1200 and toe, word 1 toc (minutes), word 4 the time (minutes). */
    private static byte[][] galileoPages(long toe, long tocMinutes) {
        return new byte[][]{page(word(0, 96, 12, 1200, 108, 20, toe)), page(word(1, 16, 14, tocMinutes, 0, 0, 0)),
                page(word(4, 54, 14, 1000, 0, 0, 0)), page(word(2, 0, 0, 0, 0, 0, 0)),
                page(word(2, 0, 0, 0, 0, 0, 0)), page(word(2, 0, 0, 0, 0, 0, 0))};
    }

    private static GnssNavigationMessage message(int type, int svid, int submessageId, byte[] data) {
        GnssNavigationMessage message = new GnssNavigationMessage();
        message.setType(type);
        message.setSvid(svid);
        message.setSubmessageId(submessageId);
        message.setData(data);
        return message;
    }

    /** A 128-bit word: its type in the first 6 bits and two fields (start, length, value). */
    private static String word(int type, int at1, int len1, long value1, int at2, int len2, long value2) {
        char[] bits = new char[128];
        Arrays.fill(bits, '0');
        put(bits, 0, 6, type);
        put(bits, at1, len1, value1);
        put(bits, at2, len2, value2);
        return new String(bits);
    }

    private static void put(char[] bits, int at, int length, long value) {
        for (int i = 0; i < length; i++) {
            bits[at + i] = ((value >> (length - 1 - i)) & 1) == 1 ? '1' : '0';
        }
    }

    /**
     * 29 bytes as a receiver gives them, with no sync or tail bits: an even page half (bit 0 = 0)
     * holding bits 0-111 and an odd one (bit 114 = 1) holding 112-127.
     */
    private static byte[] page(String word) {
        char[] bits = new char[232];
        Arrays.fill(bits, '0');
        word.getChars(0, 112, bits, 2);
        bits[114] = '1';
        word.getChars(112, 128, bits, 116);
        byte[] data = new byte[29];
        for (int i = 0; i < 29; i++) {
            data[i] = (byte) Integer.parseInt(new String(bits, i * 8, 8), 2);
        }
        return data;
    }

    private static String join(byte[] data) {
        StringBuilder text = new StringBuilder();
        for (byte b : data) {
            text.append(text.length() == 0 ? "" : ",").append(b);
        }
        return text.toString();
    }
}
