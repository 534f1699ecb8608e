/*
 * Maps the SIM operator code from TelephonyManager to one of three AppConfig operator constants.
 */
package com.evrarel.util;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.evrarel.http.AppConfig;

/**
 * Device helpers.
 */
public class CommonUtil {

    /**
     * The SIM operator as "China mobile", "china unicom" or "china telecom"; "" when unknown.
     */
    public static String getOperator(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String code = tm == null ? null : tm.getSimOperator();
        if (code == null) {
            return "";
        }
        // Only exact matches count against the five-digit MCC+MNC string, e.g. "46001" gives
        // OPERATOR_CHINA_UNICOM; any other code, including an empty one, falls to default.
        switch (code) {
            case "46000":
            case "46002":
            case "46004":
            case "46007":
            case "46008":
                return AppConfig.OPERATOR_CHINA_MOBILE;
            case "46001":
            case "46006":
            case "46009":
                return AppConfig.OPERATOR_CHINA_UNICOM;
            case "46003":
            case "46005":
            case "46011":
                return AppConfig.OPERATOR_CHINA_TELECOM;
            default:
                return "";
        }
    }
}
