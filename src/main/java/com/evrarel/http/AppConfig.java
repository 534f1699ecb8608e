/*
 * Fixes a second server base address when the class initializes, from the environment code copied
 * out of ApiService, and classifies the running device from Build.MODEL and Build.BRAND. ip and
 * url are computed once, so assigning ipType later changes neither of them.
 */
package com.evrarel.http;

import android.content.Context;
import android.os.Build;

public class AppConfig {
    /**
     * 登录一天开关
     */
    public static final String TIME_DIFFERENCE = "timedifference";

    /**
     * These are the return values of getDevice; getDeviceCom turns only DEVICE_EXPLODER_SJ into
     * flag 1.
     */
    public static final int DEVICE_UNKNOWN = 0;         //未知
    public static final int DEVICE_PHONE = 1;           //手机
    public static final int DEVICE_EXPLODER = 2;        //爆通平板
    public static final int DEVICE_EXPLODER_SJ = 3;

    public static final String OPERATOR_CHINA_MOBILE = "China mobile"; //移动登录
    public static final String OPERATOR_CHINA_UNICOM = "china unicom"; //联通登录
    public static final String OPERATOR_CHINA_TELECOM = "china telecom"; //电信登录

    /**
     * 切换环境
     */
    //1 测试 2 生产 3 爆破1服务器地址  4自己电脑地址 5自己的电脑地址 6 开发
    public static int ipType = ApiService.environmentType;
    /**
     * Static initializers run in textual order, so ipType is already set here; the mbzs constants
     * declared below are compile-time constants and are therefore already available to getIP.
     */
    public static final String ip = getIP();


    // 仿真
    public static final String mbzsFzIp = "http://203.0.113.20:8290/entweb";

    // 测试
    public static final String mbzsCsIp =  "http://203.0.113.20:21280/test/entweb";

    // 掩月
    public static final String mbzsYsIp =  "http://203.0.113.20:38190/entweb";

    // 开发
    public static final String mbzsKfIp =  "http://203.0.113.20:8382/entweb";

    // 正式
    public static final String mbzsZsIp =  "http://203.0.113.10/mb/mbweb";
    public static final String dbMbzsZsIp =  "http://203.0.113.10:8081/mb/mbweb";
    // 局域网
    public static final String mbzsLZ =  "http://192.168.1.52:8180/entweb/";

    //环境编码说明：1-测试   2-生产   3-联调    4-本地   5-本地    6 开发
    //环境编码说明：1-测试   2-生产   9-仿真    10-掩月
    public static String getIP(){
        String ip;
        // The mapping differs from ApiService.getIp: codes 3, 4 and 5 have their own cases, and 11
        // picks dbMbzsZsIp instead of the code-2 address. For example, the default code 2 gives
        // mbzsZsIp.
        switch (ipType) {
            case 1:
                //测试
                ip = mbzsCsIp;
                break;
            case 2:
                //生产
                ip = mbzsZsIp;
                break;
            case 6:
                //开发
                ip =mbzsKfIp  ;
                break;
            case 3:
                //联调
                ip = "http://192.168.1.192:8180/entweb";
                break;
            case 4:
                //本地
                ip = "http://192.168.1.40:8081/entweb";
                break;
            case 5:
                //本地
                ip = "http://192.168.1.38:8180/entweb";
                break;
            case 9:
                //仿真
                ip = mbzsFzIp;
                break;
            case 10:
                //掩月
                ip = mbzsYsIp;
                break;
            case 11:
                //手机
                ip = dbMbzsZsIp;
                break;
            // Any other code, such as 7, lands on this literal.
            default:
                ip = "http://192.168.1.32:8080";
                break;
        }
        return ip;
    }

    /**
     * Built once from ip; for example, code 9 gives mbzsFzIp + "/baseAction.do".
     */
    public static final String url = ip + "/baseAction.do";


    //获取设备
    public static int getDevice() {
        int device = DEVICE_UNKNOWN;
        String model = getSystemModel();
        String brand = getDeviceBrand();
        // If either build value is missing, the device counts as unknown before any string
        // comparison can throw.
        if (model == null || brand == null) {
            device = DEVICE_UNKNOWN;
        } else {
            // The first matching branch wins, so model "V8" yields DEVICE_EXPLODER_SJ even with a
            // brand that the next branch would match. Only "KT50_B2" also requires a specific
            // brand.
            if ((model.equals("KT50_B2") && brand.equals("alps")) || model.equals("EH-V8") || model.equals("V8")|| model.equals("SD35")) {
                device = DEVICE_EXPLODER_SJ;
            }  else if(model.equals("PE900-4G")||brand.equals("Raindi")){
                device = DEVICE_EXPLODER;
            } else {
                // Any non-null model and brand outside the lists above counts as a phone.
                device = DEVICE_PHONE;
            }
        }
        return device;
    }

    //获取设备标识
    public static int getDeviceCom(Context context) {
        int flag = 0;
        int device = getDevice();
        if (device == AppConfig.DEVICE_EXPLODER_SJ) {
            // Every other device type, including unknown, leaves the flag at 0.
            flag = 1;
        }
        return flag;
    }

    //获取手机型号
    public static String getSystemModel() {
        String model = Build.MODEL;
        return model;
    }

    //获取设备品牌
    public static String getDeviceBrand() {
        String brand = Build.BRAND;
        return brand;
    }

}
