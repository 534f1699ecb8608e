/*
 * Reassembles GNSS navigation messages per satellite into fixed slot sets and turns finished sets
 * into report text. Each message goes through a(message, receivetime) to a decoder held for its
 * key, such as "G5"; the decoder stores each submessage's bytes in a slot, and for Galileo I/NAV
 * it also parses page fields into a time. The decoder starts over after a gap, a change of type or
 * satellite, or once it has been reported. b() polls every decoder and returns
 * "key|seconds|slot,slot,..." for complete sets whose text changed since it was last returned for
 * that key.
 */
package com.baidu.location.b;

import android.annotation.TargetApi;
import android.location.GnssNavigationMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class q {
    /**
     * One decoder per key, created on the first message for that key and never removed.
     */
    private HashMap<String, c> decoders;
    /**
     * Last text returned by b() for each key; a set is returned again only when its text differs.
     */
    private HashMap<String, String> lastReported;
    // reference date 1999-08-22 00:00:00 from which week numbers are counted
    private static final double[] WEEK_EPOCH = {1999, 8, 22, 0, 0, 0};
    public q(){
        decoders = new HashMap<String, c>();
        lastReported = new HashMap<String, String>();

    }
    private static class a{
        /**
         * Built the first time the holder class is used, which is the first call to a(); the
         * public constructor still allows other instances.
         */
        private static q INSTANCE = new q();
    }
    public static q a(){
        return a.INSTANCE;
    }

    @TargetApi(24)
    public void a(GnssNavigationMessage message, long receivetime) {
        int sv = message.getSvid();
        String svID = "none";
        // The key is a system letter plus svid, e.g. GPS svid 5 gives "G5"; BeiDou D1 and D2 get
        // "CO" and "CT", so the same svid keeps a separate decoder for each.
        switch (message.getType()){
            case GnssNavigationMessage.TYPE_GPS_L1CA:
                svID = "G"+sv;
                break;
            case GnssNavigationMessage.TYPE_GAL_I:
                svID = "E"+sv;
                break;
            case GnssNavigationMessage.TYPE_GLO_L1CA:
                svID = "R"+sv;
                break;
            case GnssNavigationMessage.TYPE_BDS_D1:
                svID = "CO"+sv;
                break;
            case GnssNavigationMessage.TYPE_BDS_D2:
                svID = "CT"+sv;
                break;
        }
        // Any other message type leaves the key as "none" and is dropped.
        if(svID.contains("none")) return;
        if(decoders == null){
            return;
        }
        if (!decoders.containsKey(svID)) {
            c newSat = new c(sv, message.getType());
            decoders.put(svID, newSat);
        }
        decoders.get(svID).a(message, receivetime);
    }

    public ArrayList<String> b(){
        ArrayList<String> strlist = new ArrayList<String>();
        for(Map.Entry<String, c> entry : decoders.entrySet()){
            String svID = entry.getKey();
            c val = entry.getValue();
            // The report text is built before the type checks, so GPS and GLONASS decoders are
            // still marked reported and start over on their next message.
            String str = val.b();
            if(str == null || str.length() == 0) continue;
            if(val.type == GnssNavigationMessage.TYPE_GPS_L1CA) continue;
            if(val.type == GnssNavigationMessage.TYPE_GLO_L1CA) continue;
            // A key's text is reported only when it differs from the last one reported for it.
            if(str.equals(lastReported.get(svID))){
                continue;
            }
            lastReported.put(svID, str);
            strlist.add(svID+"|"+str);
        }
        return strlist;
    }

    private class c{
        /**
         * Receive time of the last stored submessage; a gap of more than 1200 from it resets the
         * decoder.
         */
        private long lastReceiveTime;
        /**
         * Stays at zero seconds unless c() runs, which happens only for Galileo, so other reports
         * begin with "0|".
         */
        private b time;
        /**
         * Set once a report is built; the next message then clears the slots.
         */
        private boolean reported;
        /**
         * One entry per submessage, holding "None" until that submessage's bytes arrive.
         */
        private ArrayList<String> slots;
        private boolean complete;
        private int svid;
        private int type;
        private int weekNumber;
        private double toe;
        private double toc;
        private double tow;
        private int gpsWeek;
        public c(int sv, int t){
            a(sv, t);
            weekNumber = 0;
            toe = 0;
            toc = 0;
            tow = 0;
            gpsWeek = 0;
            time = new b();
        }
        // week number and seconds of week to seconds counted from 1970
        private b a(int w, double tow){
            b t = a(WEEK_EPOCH);
            // Values beyond ±1e9 are treated as 0 so the int cast can't overflow.
            if(tow < -1e9 || 1e9 < tow) {
                tow = 0;
            }
            // Example: w = 1 and tow = 10.5 add 604800 + 10 to the epoch seconds and leave 0.5 in
            // b.
            t.a = t.a + w * 7 * 86400 + (int)tow;
            t.b = tow - (int)tow;
            return t;
        }
        // calendar date {year, month, day, hour, minute, second} to seconds counted from 1970
        private b a(double[] t){
            int[] doy = {1,32,60,91,121,152,182,213,244,274,305,335};
            b t_info = new b();
            int year = (int)t[0];
            int mon = (int)t[1];
            int day = (int)t[2];
            // Out-of-range input returns zero seconds.
            if(year < 1970 || 2099 < year || mon < 1 || 12 < mon) return t_info;
            // Example: 1972-03-01 gives 730 + 0 + 60 + 1 − 2 + 1 = 790 days; 1970-01-01 gives 0.
            int days = (year - 1970) * 365 + ((year - 1969) / 4) + doy[mon - 1] + day - 2 + ((year % 4 == 0 && mon >= 3) ? 1 : 0);
            int sec = (int)Math.floor(t[5]);
            t_info.a = days * 86400 + (int)t[3] * 3600 + (int)t[4] * 60 + sec;
            t_info.b = t[5] - sec;
            return t_info;
        }
        @TargetApi(24)
        private String a(GnssNavigationMessage message){
            StringBuilder sb = new StringBuilder();
            for(byte b: message.getData()){
                // The & 0xFF keeps negative bytes to 8 bits, so each byte adds exactly 8
                // characters, e.g. 5 becomes "00000101".
                sb.append(String.format("%8s", Integer.toBinaryString(b&0xFF)).replace(' ', '0'));
            }
            return sb.toString();
        }
        private void a(){
            boolean check = false;
            // A set counts as complete only when it has slots and none of them still holds "None".
            if(slots.size() != 0){
                check = true;
                for(int i = 0;i < slots.size();i++){
                    if(slots.get(i).contains("None")){
                        check = false;
                        break;
                    }
                }
            }
            if(check){
                complete = true;
            }else {
                complete = false;
            }
        }

        /**
         * Because type is read before being overwritten, a new decoder starts with type = 0 and so
         * gets no slots until a later reset after its type is set.
         */
        private void a(int sv, int t){
            // number of slots is taken from the type held before this reset
            int n_sub=0;
            switch (type) {
                case GnssNavigationMessage.TYPE_GPS_L1CA:
                case GnssNavigationMessage.TYPE_GLO_L1CA:
                case GnssNavigationMessage.TYPE_BDS_D2:
                    n_sub = 5;
                    break;
                case GnssNavigationMessage.TYPE_BDS_D1:
                    n_sub = 3;
                    break;
                case GnssNavigationMessage.TYPE_GAL_I:
                    n_sub = 6;
                    break;

            }
            if(slots != null){
                slots.clear();
            }else{
                slots = new ArrayList<String>();
            }
            for(int i = 0; i < n_sub; i++){
                slots.add("None");
            }
            svid = sv;
            type = t;
            reported = false;
            complete = false;
            lastReceiveTime = 0;
        }
        @TargetApi(24)
        private void a(GnssNavigationMessage message, long receivetime)
        {
            int tmp_type = message.getType();
            int tmp_sv = message.getSvid();
            int submsg_id = message.getSubmessageId();
            byte[] sub_msg = message.getData();
            // Starts over after a gap of more than 1200, after a report, when no slots exist yet,
            // or when the type or svid changes.
            if((receivetime - lastReceiveTime > 1200)
                    || reported || slots.size() == 0
                    || tmp_type != type
                    || tmp_sv != svid)
            {
                a(tmp_sv, tmp_type);
            }
            if(slots.size() == 0) return;
            int i = 0;
            if(type != GnssNavigationMessage.TYPE_GAL_I){
                i = 1;
            }
            // Non-Galileo submessage ids are counted from 1 and Galileo ids from 0, e.g. GPS id 1
            // fills slot 0 and Galileo id 2 fills slot 2.
            submsg_id = submsg_id - i;
            // Ids past the last slot are ignored, and the receive time is not updated for them.
            if(submsg_id >= slots.size()) return;
            StringBuilder sb = new StringBuilder();
            boolean isFirst = true;
            // Bytes are stored as signed decimals joined by commas, e.g. {5, -1} becomes "5,-1".
            for(byte b: sub_msg){
                if(isFirst){
                    isFirst = false;
                }else {
                    sb.append(',');
                }
                sb.append(b);
            }
            String str = sb.toString();
            slots.set(submsg_id, str);
            if(type == GnssNavigationMessage.TYPE_GAL_I){
                a(a(message));
            }
            // Completeness is checked again after every stored submessage.
            a();
            // Only stored submessages advance this time, so the gap check measures from the last
            // accepted one.
            lastReceiveTime = receivetime;
        }
        private void a(String bitstring) {
            // The data holds two 114-bit page halves (sync and tail bits excluded), told apart by
            // their even/odd bits at 0 and 114; any other combination is ignored.
            char header = bitstring.charAt(0);
            char tail = bitstring.charAt(114);
            String bits;
            if (header == '1' && tail == '0') {
                bits = bitstring.substring(2, 18) + bitstring.substring(116, 228);
            } else if (header == '0' && tail == '1') {
                bits = bitstring.substring(2, 114) + bitstring.substring(116, 132);
            } else {
                return;
            }
            // The first 6 of the 128 joined bits give the page type, e.g. "000001" is 1 and goes
            // to c(bits); types other than 0, 1 and 4 are ignored.
            int pnum = Integer.parseInt(bits.substring(0, 6), 2);
            if (pnum == 0) {
                b(bits);
            } else if (pnum == 1) {
                c(bits);
            } else if (pnum == 4) {
                d(bits);
            }
        }
        private String b(){
            StringBuilder builder = new StringBuilder();
            // Incomplete sets give an empty string, which the caller skips.
            if (!this.complete) { return builder.toString();}
            if (this.type == GnssNavigationMessage.TYPE_GAL_I) {
                this.c();
            }
            builder.append(this.time.a);
            builder.append('|');
            boolean isFirst = true;
            for(int i = 0; i < slots.size(); i++) {
                if(isFirst){ isFirst = false; }
                else {builder.append(',');}
                builder.append(slots.get(i));
            }
            // Marking the set reported makes the next message reset it, so every set is reported
            // at most once.
            reported = true;

            return builder.toString();
        }
        private void b(String input) {
            // Reads 12 bits for the week and the next 20 for toe.
            weekNumber =  Integer.parseInt(input.substring(96, 108), 2);
            toe = Long.parseLong(input.substring(108, 128), 2);
        }
        // takes the week shifted by one when the two times lie more than half a week apart; the
        // decoded weekNumber stays as it is, so every call gives the same time
        private void c() {
            int week = weekNumber;
            b toe_gps = a(weekNumber, toe);
            b toc_gps = a(weekNumber, toc);
            // Difference toc − toe in seconds; 302400 is half of 604800, e.g. 400000 moves the
            // week back by one.
            double toe_sow_prev = toc_gps.a - toe_gps.a + toc_gps.b - toe_gps.b;
            if (toe_sow_prev > 302400.0) {
                week--;
            }
            else if (toe_sow_prev < -302400.0) {
                week++;
            }
            time = a(week, tow);
            // gpsWeek stores the week plus 1024 and is not read elsewhere here.
            gpsWeek = week + 1024;
        }
        private void c(String input) {
            // Reads 14 bits and multiplies them by 60.
            toc = Long.parseLong(input.substring(16, 30), 2) * 60;
        }
        private void d(String str) {
            // Reads 14 bits and multiplies them by 60, giving the seconds used for the report
            // time.
            tow = Long.parseLong(str.substring(54, 68), 2) * 60;
        }
    }
    private class b {
        /**
         * a holds whole seconds counted from 1970, and b holds the fraction of a second.
         */
        int a;
        double b;
        public b() {
            a = 0;
            b = 0;
        }
    }
}
