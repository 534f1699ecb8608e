/*
 * Resolves server base addresses: an address stored in the ip_info preferences wins, and otherwise
 * the address chosen by environmentType is used. Fixed path suffixes and pathVar query fragments
 * are then appended. getSharUrl, getSharUrl2 and the H5 and major/ready helpers go through
 * storedOrIp, while getBasicUrl and the QR code helpers read the stored value with no fallback.
 * Environment type codes and printer command strings are also kept here as static strings.
 */
package com.evrarel.http;

import android.content.Context;
import android.content.SharedPreferences;

import com.evrarel.entity.IpInfo;
import com.evrarel.util.LogUtils;

public class ApiService {

    private static final String TAG = "yzs_" + ApiService.class.getSimpleName();

    //环境编码说明：1-测试   2-生产   6-开发服务器   9-仿真  10-掩月  11-生产  102-本地
    public static int environmentType = 2;


    public static String scIp = "http://203.0.113.10:80";

    // 仿真
    public static String fzIp = "http://203.0.113.20:8891";
    // 测试
    public static String csIp = "http://203.0.113.20:8181";

    //开发
    public static String kfIp =  "http://203.0.113.20:8081";

    // 掩月
    public static String ysIp = "http://203.0.113.20:38081";
    // 本地
    public static String lhIp = "http://192.168.1.167:8081";

    /**
     * String forms of the environment codes, matching the numbers used by getIp; for example
     * scType "2" pairs with code 2.
     */
    public static String scType = "2";
    public static String fzType = "9";
    public static String csType = "1";
    public static String kfType = "6";
    public static String ysType = "10";


    public static String JS_OPEN_XPRINTER = "open xprinter";
    public static String JS_CLOSE_XPRINTER = "close xprinter";
    public static String JS_START_XPRINTER = "startXprinter";

    public static String JS_START_XPRINTER_TEST1 = "start xprinter=id=TZQUERY:1,content=111";
    public static String JS_START_XPRINTER_TEST2 = "start xprinter=id=TZQUERY:1,content=111;id=TZQUERY:2,content=222;id=TZQUERY:3,content=333;";

    public static String getIp() {
        // Codes with no case keep this literal; for example 3, 4 or 5 return it unchanged.
        String ip = "http://192.168.0.104:8080";
        switch (environmentType) {
            case 1:
                //测试
                ip = csIp;
                break;
            case 2:
            // Codes 2 and 11 fall through to the same address.
            case 11:
                //生产
                ip = scIp;
                break;
            case 6:
                //开发
                ip = kfIp;
                break;
            case 9:
                //仿真
                ip = fzIp;
                break;
            case 10:
                //掩月
                ip = ysIp;
                break;
            case 102:
                //本地
                ip = lhIp;
                break;
        }
        return ip;
    }

    public static String getBasicUrl(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(IpInfo.ip_file_name, Context.MODE_PRIVATE);
        // There is no fallback here: if nothing is stored, this returns "", and callers such as
        // the QR helpers then yield paths starting with "/entweb/".
        String cur_request_ip = preferences.getString(IpInfo.cur_request_ip, "");
        return cur_request_ip;
    }
    public static String getSharUrl(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(IpInfo.ip_file_name, Context.MODE_PRIVATE);
        // For example, with nothing stored and environmentType 2 this builds scIp +
        // "/entweb/baseAction.do", which HttpRequestUtil uses as the base of every request URL.
        String ip = storedOrIp(preferences.getString(IpInfo.cur_request_ip, ""));
        String url = ip + "/entweb/baseAction.do";
        LogUtils.e("sysout", "url:" + url);
        return url;
    }

    public static String getSharUrl2(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(IpInfo.ip_file_name, Context.MODE_PRIVATE);
        String ip = storedOrIp(preferences.getString(IpInfo.cur_request_ip, ""));
        // Same resolution as getSharUrl, but it stops at the "/entweb/" directory with a trailing
        // slash.
        String url = ip + "/entweb/";
        LogUtils.e("sysout", "url:" + url);
        return url;
    }


    public static String getMajorSharIp(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(IpInfo.ip_file_name, Context.MODE_PRIVATE);
        return storedOrIp(preferences.getString(IpInfo.cur_major_ip, ""));
    }

    public static String getReadySharIp(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(IpInfo.ip_file_name, Context.MODE_PRIVATE);
        return storedOrIp(preferences.getString(IpInfo.cur_ready_ip, ""));
    }

    // A stored server address wins; without one the environment's address is used.
    private static String storedOrIp(String ip) {
        // Only the empty string triggers the fallback, and getString returns "" when the key is
        // absent because that is the default passed in.
        return ip.equals("") ? getIp() : ip;
    }

    public static String getShaH5Url(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(IpInfo.ip_file_name, Context.MODE_PRIVATE);
        // For example, a stored value "X" yields "X/entweb/mobile"; getShaH5Url2 below gives
        // "X/entweb" with no trailing slash.
        String ip = storedOrIp(preferences.getString(IpInfo.cur_request_ip, ""));
        String url = ip + "/entweb/mobile";
        return url;
    }

    public static String getShaH5Url2(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(IpInfo.ip_file_name, Context.MODE_PRIVATE);
        String ip = storedOrIp(preferences.getString(IpInfo.cur_request_ip, ""));
        String url = ip + "/entweb";
        return url;
    }

    //二维码地址
    public static String getErweimaURL(Context context) {
        // These URLs are built on getBasicUrl, so an unstored request address leaves them without
        // a host.
        String url = getBasicUrl(context)+"/entweb/img/code/wqzsAppBarcode.png";
        LogUtils.msgStartTime(TAG, "二维码地址:"+ url);
        return getBasicUrl(context)+"/entweb/login/img/downAppQrcode.png";
    }

    //微信客服二维码
    public static String getWxCodeBarcodeURL(Context context) {
        String url = getBasicUrl(context)+"/entweb/img/code/customerServiceBarcode.png";
        LogUtils.msgStartTime(TAG, "微信客服二维码地址:"+ url);
        return getBasicUrl(context)+"/entweb/img/code/customerServiceBarcode.png";
    }

    //爆破助手操作指导二维码
    public static String getCzscCodeBarcodeURL(Context context) {
        String url = getBasicUrl(context)+"/entweb/img/code/operatorManualBarcode.png";
        LogUtils.msgStartTime(TAG, "爆破助手操作指导二维码:"+ url);
        return getBasicUrl(context)+"/entweb/img/code/operatorManualBarcode.png";
    }

    public static String getUrl(String model) {
        String setailUrl = "";
        // Switching on a String throws NullPointerException when model is null.
        switch (model) {
            case "query.do":
                // Each fragment has the form "?pathVar=" + service path + "@";
                // HttpRequestUtil.getUrl appends the session value directly after the "@".
                setailUrl = "?pathVar=/blastRoute/query.do@";
                break;
            case "delete.do":
                setailUrl = "?pathVar=/blastRoute/delete.do@";
                break;
            case "queryForPageList2.do":
                setailUrl = "?pathVar=/dzElectronicWaybillInfo/queryForPageList2.do@";
                break;
            case "getObjectByKey.do":
                setailUrl = "?pathVar=/dzElectronicWaybillInfo/getObjectByKey.do@";
                break;
            case "getGoodsData.do":
                setailUrl = "?pathVar=/dzElectronicWaybillInfo/getGoodsData.do@";
                break;
            case "createDzQRcode.do":
                setailUrl = "?pathVar=/dzElectronicWaybillInfo/createDzQRcode.do@";
                break;
            case "insert.do":
                setailUrl = "?pathVar=/blastRoute/insert.do@";
                break;
            case "getTransportLicenseList.do":
                setailUrl = "?pathVar=/dzddInfo/getTransportLicenseList.do@";
                break;
            case "queryDzYdPageList.do":
                setailUrl = "?pathVar=/dzElectronicWaybillInfo/queryDzYdPageList.do@";
                break;
            case "updateWaybillStatus.do":
                setailUrl = "?pathVar=/dzElectronicWaybillInfo/updateWaybillStatus.do@";
                break;
        }
        // An unrecognized model name returns "", leaving the caller's URL without a pathVar.
        return setailUrl;
    }
}
