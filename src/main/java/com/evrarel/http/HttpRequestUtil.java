/*
 * Builds one POST request per server operation. Each method fills a parameter map and passes it,
 * the composed URL and the session value to NetWorkPresenter.postUrl, and the supplied
 * NetWorkInterface receives the outcome. The URL is the base action URL plus ApiService's pathVar
 * fragment for the model name plus the session; the session is re-read from SharedPreferencesUtil
 * under "key" on each call.
 */
package com.evrarel.http;

import android.app.Activity;

import com.evrarel.app.WqzsApplication;
import com.evrarel.ui.transport.bean.Position;
import com.evrarel.util.JsonUtils;
import com.evrarel.util.SharedPreferencesUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HttpRequestUtil {
    /**
     * Despite its name, this returns the full ".../entweb/baseAction.do" URL, resolved through the
     * application instance rather than a caller's context.
     */
    public static String getIp() {
        return ApiService.getSharUrl(WqzsApplication.getInstance());
    }


    public static String getUrl(String model) {
        // For example, getUrl("query.do") with session "abc" gives base +
        // "?pathVar=/blastRoute/query.do@abc"; an unknown model adds nothing, leaving base +
        // session.
        String url = getIp() + ApiService.getUrl(model) + getSession();
        return url;
    }

    public static String getSession() {
        // Defaults to "" when nothing is stored; the cast throws ClassCastException if a
        // non-String was saved under "key".
        return (String) SharedPreferencesUtil.getData("key", "");
    }

    /**
     * 爆破路线-查询
     *
     * @param activity
     * @param page
     * @param nwi
     */
    public static void blastRouteQueryList(Activity activity, int page, NetWorkInterface nwi) {
        Map<String, Object> map = new HashMap<>();
        // The page is sent as an Integer here, whereas queryForPageList2 sends strings; the page
        // size is fixed at 10.
        map.put("page", page);
        map.put("pagesize", 10);

        NetWorkPresenter.postUrl(activity, getUrl("query.do"), map, getSession(), nwi);
    }

    /**
     * 爆破路线-删除
     *
     * @param activity
     * @param transportLicenseMainIds
     * @param nwi
     */
    public static void blastRouteDelete(Activity activity, String transportLicenseMainIds, NetWorkInterface nwi) {
        Map<String, Object> map = new HashMap<>();
        // The ids string is sent exactly as the caller formats it.
        map.put("ids", transportLicenseMainIds);
        NetWorkPresenter.postUrl(activity, getUrl("delete.do"), map, getSession(), nwi);
    }

    /**
     * 电子路单-查询
     *
     * @param activity
     * @param nwi
     */
    public static void queryForPageList2(Activity activity, String page, NetWorkInterface nwi) {
        Map map = new HashMap();
        // Blank strings are sent for every filter, and flag is fixed at "2".
        map.put("driver", "");
        map.put("driverIdCard", "");
        map.put("flag", "2");
        map.put("orderBegTime", "");
        map.put("orderEndTime", "");
        // The page is already a String, so this only turns null into "null".
        map.put("page", page + "");
        map.put("pagesize", "10");
        map.put("waybillStatus", "");

        NetWorkPresenter.postUrl(activity, getUrl("queryForPageList2.do"), map, getSession(), nwi);
    }

    /**
     * 电子路单-查询
     *
     * @param activity
     * @param nwi
     */
    public static void queryDzYdPageList(Activity activity, String page, String orderBegTime, String orderEndTime, String waybillStatus, NetWorkInterface nwi) {
        Map map = new HashMap();
        map.put("orderBegTime", orderBegTime);
        map.put("flag", "2");
        map.put("orderEndTime", orderEndTime);
        map.put("page", page + "");
        map.put("pagesize", "10");
        map.put("waybillStatus", waybillStatus);
        // pathVar is also placed in the body, without a leading slash, in addition to the URL
        // fragment.
        map.put("pathVar", "dzElectronicWaybillInfo/queryDzYdPageList.do");

        NetWorkPresenter.postUrl(activity, getUrl("queryDzYdPageList.do"), map, getSession(), nwi);
    }

    /**
     * 运输许可-查询
     *
     * @param activity
     * @param nwi
     */
    public static void queryForPageList3(Activity activity, String page, NetWorkInterface nwi) {
        Map map = new HashMap();
        map.put("page", page + "");
        map.put("pagesize", "10");
        // The model name differs from the method name: this posts to getTransportLicenseList.do.
        NetWorkPresenter.postUrl(activity, getUrl("getTransportLicenseList.do"), map, getSession(), nwi);
    }

    /**
     * 电子路单-编辑显示
     *
     * @param activity
     * @param electronicWaybillId
     * @param nwi
     */
    public static void getObjectByKey(Activity activity, String electronicWaybillId, NetWorkInterface nwi) {
        Map<String, Object> map = new HashMap<>();
        map.put("electronicWaybillId", electronicWaybillId);

        // Only the waybill ID is sent; the response is delivered to nwi.
        NetWorkPresenter.postUrl(activity, getUrl("getObjectByKey.do"), map, getSession(), nwi);
    }

    /**
     * 电子路单-回显
     * @param activity
     * @param electronicWaybillId
     * @param nwi
     */
    public static void getGoodsData(Activity activity, String electronicWaybillId,String waybillNo, NetWorkInterface nwi) {
       Map<String, Object> map = new HashMap<>();
        map.put("electronicWaybillId", electronicWaybillId);
        map.put("waybillNo", waybillNo);
        // This sends the same two fields as createDzQRcode below; only the model name chooses the
        // endpoint.
        NetWorkPresenter.postUrl(activity, getUrl("getGoodsData.do"), map, getSession(), nwi);
    }
    /**
     * 电子路单-生成二维码
     * @param activity
     * @param electronicWaybillId
     * @param nwi
     */
    public static void createDzQRcode(Activity activity, String electronicWaybillId,String waybillNo, NetWorkInterface nwi) {
       Map<String, Object> map = new HashMap<>();
        map.put("electronicWaybillId", electronicWaybillId);
        map.put("waybillNo", waybillNo);
        NetWorkPresenter.postUrl(activity, getUrl("createDzQRcode.do"), map, getSession(), nwi);
    }

    /**
     * 电子路单-开始运输(5→3,需路线)/完成运输(3→4)
     *
     * @param activity
     * @param electronicWaybillId
     * @param waybillStatus       新状态
     * @param routeId             运输路线
     * @param nwi
     */
    public static void updateWaybillStatus(Activity activity, String electronicWaybillId, int waybillStatus, String routeId, NetWorkInterface nwi) {
        Map<String, Object> map = new HashMap<>();
        map.put("electronicWaybillId", electronicWaybillId);
        // The status is sent as an int. HashMap accepts a null routeId, which is stored as a null
        // value.
        map.put("waybillStatus", waybillStatus);
        map.put("routeId", routeId);
        NetWorkPresenter.postUrl(activity, getUrl("updateWaybillStatus.do"), map, getSession(), nwi);
    }

    /**
     * 爆破路线-添加
     *
     * @param activity
     * @param router
     * @param positions
     * @param distance
     * @param routeTakes
     * @param finishPoint
     * @param startPoint
     * @param nwi
     */
    public static void blastRouteInsert(Activity activity, String router, List<Position> positions, String distance, String routeTakes, String finishPoint, String startPoint, NetWorkInterface nwi) {
        Map<String, Object> map = new HashMap<>();
        map.put("router", router);
        // The positions are serialized by JsonUtils, so the server receives them as one JSON
        // string parameter.
        map.put("position", JsonUtils.toJson(positions));
        map.put("distance", distance);
        map.put("routeTakes", routeTakes);
        map.put("finishPoint", finishPoint);
        map.put("startPoint", startPoint);
        NetWorkPresenter.postUrl(activity, getUrl("insert.do"), map, getSession(), nwi);
    }

}
