/*
 * Holds shared integer codes for warning, platform, data-load, date-picker and hazard categories,
 * and builds the option lists used to filter hazard tasks by state. Each list builder pairs a
 * label array with a code array by index and returns fresh SimpleDataTypeModel entries with the
 * flag set to false. getLinName turns a blasting-stage code into its label.
 */
package com.evrarel.ui;

import com.evrarel.ui.dialog.bean.SimpleDataTypeModel;

import java.util.ArrayList;
import java.util.List;

public class BasicParams {
    public static final int CODE_WARNTYPE_ENTER = 1;//重点监管单位隐患上报
    public static final int CODE_WARNTYPE_ENTER_QUALIFICATIONS = 2;//企业证照预警上报
    public static final int CODE_WARNTYPE_PERSON_QUALIFICATIONS = 3;//个人证照预警上报
    public static final int CODE_WARNTYPE_GOODS_FLOW = 4;//危险化学品流动监管上报

    public static final int CODE_PLATFORMTYPE_SEND = 1;//派单
    public static final int CODE_PLATFORMTYPE_ENTER = 2;//入驻

    public static final int TYPE_GETDATA_CODE = 1000;//数据加载成功
    public static final int TYPE_GETDATA_ERROR_CODE = 1001;//数据加载失败
    public static final int CODE_REFRESH = 100;//刷新
    public static final int DATE_SET_TYPE_STARTDATE = 1;//日期选择开始日期
    public static final int DATE_SET_TYPE_ENDDATE = 2;//日期选择结束日期
    public static final int HIDDENDANGER_TYPE_TASK = 1;//隐患类型：检测任务发现
    public static final int HIDDENDANGER_TYPE_ENTER = 2;//隐患类型：企业自查上报
    public static final int HIDDENDANGER_TYPE_DEPT = 3;//隐患类型：政府部门巡查
    /**
     * Task-type codes are numbered in reverse order of declaration, and 3 is also
     * HIDDENDANGER_TYPE_DEPT, so compare each constant only within its own group.
     */
    public static final int HIDDENDANGER_TASK_TYPE_NORMAL = 3;//检测任务类型：正常生产
    public static final int HIDDENDANGER_TASK_TYPE_SITE = 2;//检测任务类型：现场作业
    public static final int HIDDENDANGER_TASK_TYPE_WAREHOUSE = 1;//检测任务类型：仓库作业
    /**
     * typeNames and typeNameCodes must keep the same length and order, because the loop is bounded
     * by typeNames and a shorter code array throws ArrayIndexOutOfBoundsException.
     */
    private static final String[] typeNames = new String[]{"全部","任务未开始","隐患待整改","任务已完成"};
    private static final int[] typeNameCodes = new int[]{0,3,5,6};//0.全部;3.未开始;5.任务未整改;6.任务已整改

    private static final String[] typeHDStutas = new String[]{"全部","未整改","已整改"};
    private static final int[] typeHDStutasCodes = new int[]{0,5,6};//0:全部;5.任务未整改;6.任务已整改

    /**
     * Builds a new list on each call; for example index 2 pairs "隐患待整改" with code 5, since the
     * codes skip from 0 to 3.
     */
    public static List<SimpleDataTypeModel> getHDTaskTypeList(){
        List<SimpleDataTypeModel> datas = new ArrayList<>();
        for (int i = 0; i < typeNames.length; i++) {
            datas.add(new SimpleDataTypeModel(typeNames[i],typeNameCodes[i],false));
        }
        return datas;
    }

    /**
     * Same index pairing as getHDTaskTypeList over three entries, so "已整改" maps to 6.
     */
    public static List<SimpleDataTypeModel> getHDStutasTypeList(){
        List<SimpleDataTypeModel> datas = new ArrayList<>();
        for (int i = 0; i < typeHDStutas.length; i++) {
            datas.add(new SimpleDataTypeModel(typeHDStutas[i],typeHDStutasCodes[i],false));
        }
        return datas;
    }

    /**
     * Any code not matched below, including 0 or negatives, keeps the default "全部"; for example 45
     * gives "现场爆破" while 46 gives "全部".
     */
    public static String getLinName(int i) {
        String name = "全部";
        switch (i) {
            case 10: name = "申请爆破任务";break;
            case 20: name = "物品领取";break;
            case 30: name = "运往现场";break;
            case 40: name = "卸货清点";break;
            case 45: name = "现场爆破";break;
            case 50: name = "爆后清点";break;
            case 60: name = "还库运输";break;
            case 70: name = "清退回库";break;
            case 99: name = "爆破完成";break;
        }
        return name;
    }


}
