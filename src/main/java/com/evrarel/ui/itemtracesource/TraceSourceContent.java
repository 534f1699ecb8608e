/*
 * Holds integer codes: operation types 1 to 8 for stock-in and stock-out kinds, and message codes
 * from 10000 that list adapters send to an activity handler as msg.what.
 */
package com.evrarel.ui.itemtracesource;

public class TraceSourceContent {

    public static final int CODE_OPERATION_TYPE_SCRK = 1;//生产入库
    public static final int CODE_OPERATION_TYPE_GMRK = 2;//购买入库
    public static final int CODE_OPERATION_TYPE_QTRK = 3;//其他入库
    public static final int CODE_OPERATION_TYPE_XSCK = 4;//销售出库
    public static final int CODE_OPERATION_TYPE_SYCK = 5;//使用出库
    public static final int CODE_OPERATION_TYPE_ZRCK = 6;//转让出库
    public static final int CODE_OPERATION_TYPE_CZCK = 7;//处置出库
    public static final int CODE_OPERATION_TYPE_DSBD = 8;

    // adapter事件code
    public static final int MESSAGECODE_DEL_ITEM = 10000;
    /**
     * WarehousingAddItemsAct reads ENT and UNIT from msg.what, with the row position boxed in
     * msg.obj; DEL_ITEM and SCAN have no case there.
     */
    public static final int MESSAGECODE_SELECT_ENT = 10001;
    public static final int MESSAGECODE_SELECT_UNIT = 10002;
    public static final int MESSAGECODE_SELECT_SCAN = 10003;

}
