/*
 * Shows one electronic waybill as a read-only form table. On start it reads the waybill id and
 * number from the launching intent, then makes three server requests in strict sequence: record
 * details, goods list, then QR code content. Each success parses its JSON into the shared
 * ElectronicWayDetailsBean and starts the next request. Only after the third succeeds is the table
 * built and the progress dialog closed; a failure at any step just closes the dialog and the table
 * is never filled.
 */
package com.evrarel.ui.transport.act;

import android.graphics.Paint;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bin.david.form.core.SmartTable;
import com.bin.david.form.data.CellInfo;
import com.bin.david.form.data.column.Column;
import com.bin.david.form.data.format.IFormat;
import com.bin.david.form.data.format.grid.BaseGridFormat;
import com.bin.david.form.data.format.selected.BaseSelectFormat;
import com.bin.david.form.data.table.FormTableData;
import com.bin.david.form.data.table.TableData;
import com.bin.david.form.utils.DensityUtils;
import com.ruili.integration.R;
import com.evrarel.base.BaseActivity;
import com.evrarel.http.DialogCallback;
import com.evrarel.http.HttpRequestUtil;
import com.evrarel.http.NetWorkInterface;
import com.evrarel.ui.transport.Form;
import com.evrarel.ui.transport.bean.ElectronicWayDetailsBean;
import com.evrarel.util.DateUtil;
import com.evrarel.util.JsonUtils;
import com.evrarel.util.Util;

import java.util.List;

/**
 * 电子运单详情
 */
public class ElectronicWayDetailsAct extends BaseActivity {

    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.table)
    SmartTable<Form> table;
    /**
     * Both come from intent extras in initView; the id is sent with all three requests, the number
     * only with the goods and QR code requests.
     */
    private String electronicWaybillId, waybillNo;

    /**
     * Created and started by the first request and shared by the whole chain, so one spinner
     * covers all three calls; it is finished either after the table is built or by whichever
     * request fails first.
     */
    private DialogCallback dialogCallback;

    @Override
    protected void setTitle() {
        tvTitle.setText("电子运单详情");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.electronic_way_details_act;
    }

    /**
     * Collects the three parsed responses; initTable reads all three parts, so it must only run
     * once the last request has set the QR code part.
     */
    private ElectronicWayDetailsBean electronicWayDetailsBean;
    @Override
    protected void initView() {
        electronicWaybillId = getIntent().getStringExtra("electronicWaybillId");
        waybillNo = getIntent().getStringExtra("waybillNo");
        // 10 dp converted to pixels for the screen density, used both as vertical cell padding and
        // as the left indent of cell text.
        int paddingAndOffset = DensityUtils.dp2px(this, 10f);
        table.getConfig().setVerticalPadding(paddingAndOffset).setTextLeftOffset(paddingAndOffset);
        electronicWayDetailsBean = new ElectronicWayDetailsBean();
        // Starts the request chain; the table stays empty until the chain completes.
        getElectronicWayData();
    }

    private void getElectronicWayData() {
        dialogCallback = new DialogCallback(this, "请稍后...");
        // Shown before the first request and left open across the next two, since only the end of
        // the chain or a failure closes it.
        dialogCallback.onStart();
        HttpRequestUtil.getObjectByKey(this, electronicWaybillId, new NetWorkInterface() {
            @Override
            public void onSuccess(String response) {
                ElectronicWayDetailsBean.ObjectByKey objectByKey = JsonUtils.parseJson(response, ElectronicWayDetailsBean.ObjectByKey.class);
                electronicWayDetailsBean.setObjectByKey(objectByKey);
                // The goods request starts only after details are stored, keeping the three
                // responses in a fixed order.
                getElectronicGoodsData();
            }

            @Override
            public void onFailure(String msg) {
                dialogCallback.onFinish();
            }
        });
    }

    private void getElectronicGoodsData() {
        HttpRequestUtil.getGoodsData(this, electronicWaybillId, waybillNo, new NetWorkInterface() {
            @Override
            public void onSuccess(String response) {
                ElectronicWayDetailsBean.GoodsData goodsData = JsonUtils.parseJson(response, ElectronicWayDetailsBean.GoodsData.class);
                electronicWayDetailsBean.setGoodsData(goodsData);
                // Last step before display; the QR code request is made only once goods are
                // stored.
                getElectronicCodeData();
            }

            @Override
            public void onFailure(String msg) {
                dialogCallback.onFinish();
            }
        });
    }

    private void getElectronicCodeData() {
        HttpRequestUtil.createDzQRcode(this, electronicWaybillId, waybillNo, new NetWorkInterface() {
            @Override
            public void onSuccess(String response) {
                ElectronicWayDetailsBean.DzQRcode dzQRcode = JsonUtils.parseJson(response, ElectronicWayDetailsBean.DzQRcode.class);
                electronicWayDetailsBean.setDzQRcode(dzQRcode);
                // The table is built before the dialog is dismissed, so the user never sees a
                // half-filled screen.
                initTable();
                dialogCallback.onFinish();
            }

            @Override
            public void onFailure(String msg) {
                dialogCallback.onFinish();
            }
        });
    }

    /**
     * Builds the form as rows of Form cells whose first two numbers read as column span and row
     * span: every row's spans plus cells reaching down from rows above add to 7, e.g. the second
     * shipper row has 1+1+1+2 = 5 and takes 2 more from the two-row 托运人 and 收货人 cells, and 承运人
     * spans 8 rows. An empty tank size shows "0.00 (m³)", an empty trailer number blanks the whole
     * trailer cell, remarks get six blank lines above and below to make the row taller, and the QR
     * cell text is "url-" plus the encoder content.
     */
    private void initTable() {
        // The load time is a long, 0 when the server leaves it out. A city-send flag of "1" shows
        // the unchecked box; any other value, or none, shows the checked one.
        Form[][] data = {{new Form(7, 1, "运单编号" + electronicWayDetailsBean.getObjectByKey().getWaybillNo(), Paint.Align.LEFT)},
                {new Form(1, 2, "托运人", Paint.Align.LEFT),
                        new Form(1, 1, "名称", Paint.Align.LEFT), new Form(1, 1, Util.addblankinmiddle(Util.getStringEmpty(electronicWayDetailsBean.getObjectByKey().getShipperEnterprise())), Paint.Align.LEFT),
                        new Form(1, 2, "收货人", Paint.Align.LEFT), new Form(1, 1, "名称", Paint.Align.LEFT), new Form(2, 1, Util.addblankinmiddle2(Util.getStringEmpty(electronicWayDetailsBean.getObjectByKey().getDeliveryEnterprise())), Paint.Align.LEFT)},
                {new Form(1, 1, "联系电话", Paint.Align.LEFT), new Form(1, 1, Util.getStringEmpty(electronicWayDetailsBean.getObjectByKey().getShipperPhone()), Paint.Align.LEFT),
                        new Form(1, 1, "联系电话", Paint.Align.LEFT), new Form(2, 1, Util.getStringEmpty(electronicWayDetailsBean.getObjectByKey().getDeliveryPhone()), Paint.Align.LEFT)},
                {
                        new Form(1, 2, "装货人", Paint.Align.LEFT), new Form(1, 1, "名称", Paint.Align.LEFT), new Form(1, 1, Util.addblankinmiddle(Util.getStringEmpty(electronicWayDetailsBean.getObjectByKey().getLoadEnterprise())), Paint.Align.LEFT),
                        new Form(1, 1, "起运日期", Paint.Align.LEFT), new Form(3, 1, Util.getStringEmpty(DateUtil.getDate("yyyy-MM-dd", electronicWayDetailsBean.getObjectByKey().getLoadTime())), Paint.Align.LEFT)},
                {new Form(1, 1, "联系电话", Paint.Align.LEFT), new Form(1, 1, Util.getStringEmpty(electronicWayDetailsBean.getObjectByKey().getLoadPhone()), Paint.Align.LEFT),
                        new Form(1, 1, "起运地", Paint.Align.LEFT), new Form(3, 1, Util.getStringEmpty(electronicWayDetailsBean.getObjectByKey().getBeginLocation()), Paint.Align.LEFT)},
                {new Form(1, 1, "目的地", Paint.Align.LEFT), new Form(5, 1, Util.getStringEmpty(electronicWayDetailsBean.getObjectByKey().getEndLocation()), Paint.Align.LEFT), new Form(1, 1,
                        Util.getStringEmpty("1".equals(electronicWayDetailsBean.getObjectByKey().getCitySend()) ? "口 城市配送" : "☑ 城市配送"), Paint.Align.LEFT)},
                {new Form(1, 8, "承运人", Paint.Align.LEFT), new Form(1, 1, "单位名称", Paint.Align.LEFT),
                        new Form(2, 1, Util.addblankinmiddle2(Util.getStringEmpty(electronicWayDetailsBean.getObjectByKey().getCarrierEnterprise())), Paint.Align.LEFT),
                        new Form(1, 1, "联系电话", Paint.Align.LEFT), new Form(2, 1, Util.getStringEmpty(electronicWayDetailsBean.getObjectByKey().getCarrierPhone()), Paint.Align.LEFT)},
                {new Form(1, 1, "许可证号", Paint.Align.LEFT), new Form(5, 1, Util.getStringEmpty(electronicWayDetailsBean.getObjectByKey().getEnterpriseNo()), Paint.Align.LEFT)},
                {new Form(1, 2, "车辆信息", Paint.Align.LEFT), new Form(1, 1, "车牌号码(颜色)", Paint.Align.LEFT),
                        new Form(1, 1, Util.getStringEmpty(electronicWayDetailsBean.getObjectByKey().getProvinceCodeName()) + Util.getStringEmpty(electronicWayDetailsBean.getObjectByKey().getCarNo()) + "(" + Util.getStringEmpty(electronicWayDetailsBean.getObjectByKey().getCarColorName()) + ")", Paint.Align.LEFT),
                        new Form(1, 2, "挂车信息", Paint.Align.LEFT), new Form(1, 1, "车牌号码", Paint.Align.LEFT),
                        new Form(1, 1, !Util.getStringEmpty(electronicWayDetailsBean.getObjectByKey().getTrailerNo()).isEmpty() ? Util.getStringEmpty(electronicWayDetailsBean.getObjectByKey().getProvinceCode2Name()) + Util.getStringEmpty(electronicWayDetailsBean.getObjectByKey().getTrailerNo()) + "挂 (" + Util.getStringEmpty(electronicWayDetailsBean.getObjectByKey().getTrailerColorName()) + ")" : "", Paint.Align.LEFT)},
                {new Form(1, 1, "道路运输证号", Paint.Align.LEFT), new Form(1, 1, Util.getStringEmpty(electronicWayDetailsBean.getObjectByKey().getRoadCertificateNo()), Paint.Align.LEFT),
                        new Form(1, 1, "道路运输证号", Paint.Align.LEFT), new Form(1, 1, Util.getStringEmpty(electronicWayDetailsBean.getObjectByKey().getTrailerCertificate()), Paint.Align.LEFT)},
                {new Form(1, 1, "罐体信息", Paint.Align.LEFT),
                        new Form(1, 1, "罐体编号", Paint.Align.LEFT), new Form(1, 1, Util.getStringEmpty(electronicWayDetailsBean.getObjectByKey().getTankNo()), Paint.Align.LEFT),
                        new Form(1, 1, "罐体容积(m³)", Paint.Align.LEFT), new Form(2, 1, Util.getStringEmpty(electronicWayDetailsBean.getObjectByKey().getTankSize()).isEmpty() ? "0.00 (m³)" : Util.getStringEmpty(electronicWayDetailsBean.getObjectByKey().getTankSize()) + " (m³)", Paint.Align.LEFT)},
                {new Form(1, 3, "驾驶员", Paint.Align.LEFT),
                        new Form(1, 1, "姓名", Paint.Align.LEFT), new Form(1, 1, Util.getStringEmpty(electronicWayDetailsBean.getObjectByKey().getDriver()), Paint.Align.LEFT),
                        new Form(1, 3, "押运员", Paint.Align.LEFT), new Form(1, 1, "姓名", Paint.Align.LEFT), new Form(1, 1, Util.getStringEmpty(electronicWayDetailsBean.getObjectByKey().getSupercargo()), Paint.Align.LEFT)},
                {new Form(1, 1, "从业资格证", Paint.Align.LEFT), new Form(1, 1, Util.getStringEmpty(electronicWayDetailsBean.getObjectByKey().getDriverCertificate()), Paint.Align.LEFT),
                        new Form(1, 1, "从业资格证", Paint.Align.LEFT), new Form(1, 1, Util.getStringEmpty(electronicWayDetailsBean.getObjectByKey().getSupercargoCertificate()), Paint.Align.LEFT)},
                {new Form(1, 1, "联系电话", Paint.Align.LEFT), new Form(1, 1, Util.getStringEmpty(electronicWayDetailsBean.getObjectByKey().getDriverPhone()), Paint.Align.LEFT),
                        new Form(1, 1, "联系电话", Paint.Align.LEFT), new Form(1, 1, Util.getStringEmpty(electronicWayDetailsBean.getObjectByKey().getSupercargoPhone()), Paint.Align.LEFT)},
                {new Form(1, 1, "货物信息", Paint.Align.LEFT), new Form(6, 1, getGoodsMsg(electronicWayDetailsBean.getGoodsData()), Paint.Align.LEFT)},
                {new Form(1, 1, "备注", Paint.Align.LEFT), new Form(3, 1, " \n \n \n \n \n \n " + Util.addblankinmiddle20(Util.getStringEmpty(electronicWayDetailsBean.getObjectByKey().getAnnouncements())) + " \n \n \n \n \n \n", Paint.Align.LEFT), new Form(3, 1, Util.getStringEmpty("url-" + electronicWayDetailsBean.getDzQRcode().getEncoderContent()), Paint.Align.LEFT)},
                {new Form(1, 1, "调度人", Paint.Align.LEFT), new Form(2, 1, Util.getStringEmpty(electronicWayDetailsBean.getObjectByKey().getSchedulerMan()), Paint.Align.LEFT),
                        new Form(1, 1, "调度日期", Paint.Align.LEFT), new Form(3, 1, Util.getStringEmpty(electronicWayDetailsBean.getObjectByKey().getSchedulerDate()), Paint.Align.LEFT)},};

        // The 7 here is the column count the row spans above are balanced against; when editing
        // the data, keep every row's total at 7. The string is the table title shown above the
        // grid.
        final FormTableData tableData = FormTableData.create(this, table, "危险货物道路运输运单"/*默认标题*/, 7, data);
        // Cell text is the Form's name; null entries render as an empty string rather than
        // failing.
        tableData.setFormat(new IFormat<Form>() {
            @Override
            public String format(Form o) {
                if (o != null) {
                    return o.getName();
                }
                return "";
            }
        });
        // Gives tapped cells the library's default selection look.
        table.setSelectFormat(new BaseSelectFormat());
        tableData.setOnItemClickListener(new TableData.OnItemClickListener<Form>() {
            @Override
            public void onClick(Column column, String value, Form form, int col, int row) {
                // Tapping any non-null cell sets the window's soft input mode to always visible;
                // null entries are ignored.
                if (form != null) {
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                }
            }
        });
        // Draws the grid but skips a horizontal line where the row index equals
        // tableData.getLineSize() and a vertical line where the column index equals that same
        // value.
        table.getConfig().setTableGridFormat(new BaseGridFormat() {
            @Override
            protected boolean isShowHorizontalLine(int row, int col, CellInfo cellInfo) {
                return row != tableData.getLineSize();
            }

            @Override
            protected boolean isShowVerticalLine(int row, int col, CellInfo cellInfo) {
                return col != tableData.getLineSize();
            }
        });
        // Data is attached first, then the title row is shown and the X and Y sequence headers
        // hidden so only the form itself appears.
        table.setTableData(tableData);
        table.getConfig().setShowTableTitle(true);
        table.getConfig().setShowXSequence(false);
        table.getConfig().setShowYSequence(false);
        // Turns on pinch zoom with the limits 2 and 0.5.
        table.setZoom(true, 2, 0.5f);
    }

    /**
     * Builds the goods cell text with one line per item: its 1-based index and an ASCII comma,
     * then six fields each followed by a full-width comma, then the unit. Example: UN_NO "1203",
     * name "A", cargo type "3", empty pack and standard, number "10", unit "箱", weight "2" gives
     * "1,1203，A，3类，，，10，箱(2吨)" plus a newline.
     */
    private String getGoodsMsg(ElectronicWayDetailsBean.GoodsData goodsData) {
        String goodsMsg = "";
        // A null goods part, null list or empty list yields an empty string, so the cell shows
        // nothing.
        if (goodsData != null && goodsData.getGoods() != null && goodsData.getGoods().size() > 0) {
            List<ElectronicWayDetailsBean.GoodsData.GoodsBean> goods = goodsData.getGoods();
            for (int i = 0; i < goods.size(); i++) {
                goodsMsg = goodsMsg + (i+1) + ",";
                ElectronicWayDetailsBean.GoodsData.GoodsBean goodsBean = goods.get(i);
                // A null or empty field still adds its comma, keeping every later field in the
                // same position on each line.
                if (goodsBean.getUN_NO() != null && !goodsBean.getUN_NO().isEmpty()) {
                    goodsMsg = goodsMsg + goodsBean.getUN_NO() + "，";
                } else {
                    goodsMsg = goodsMsg + "，";
                }
                if (goodsBean.getGOODS_NAME() != null && !goodsBean.getGOODS_NAME().isEmpty()) {
                    goodsMsg = goodsMsg + goodsBean.getGOODS_NAME() + "，";
                } else {
                    goodsMsg = goodsMsg + "，";
                }
                // The cargo type alone gets the suffix 类 before its comma.
                if(goodsBean.getCARGO_TYPE() != null && !goodsBean.getCARGO_TYPE().isEmpty()){
                    goodsMsg = goodsMsg + goodsBean.getCARGO_TYPE() + "类，";
                }else {
                    goodsMsg = goodsMsg + "，";
                }
                if (goodsBean.getPACK_TYPE_NAME() != null && !goodsBean.getPACK_TYPE_NAME().isEmpty()) {
                    goodsMsg = goodsMsg + goodsBean.getPACK_TYPE_NAME() + "，";
                } else {
                    goodsMsg = goodsMsg + "，";
                }
                if (goodsBean.getGOODS_STANDARD() != null && !goodsBean.getGOODS_STANDARD().isEmpty()) {
                    goodsMsg = goodsMsg + goodsBean.getGOODS_STANDARD() + "，";
                } else {
                    goodsMsg = goodsMsg + "，";
                }
                if (goodsBean.getGOODS_NUMBER() != null && !goodsBean.getGOODS_NUMBER().isEmpty()) {
                    goodsMsg = goodsMsg + goodsBean.getGOODS_NUMBER() + "，";
                } else {
                    goodsMsg = goodsMsg + "，";
                }
                // If the unit is already 吨 the weight is left out; otherwise a non-empty weight is
                // appended in brackets with 吨, and without a weight only the unit is shown. Every
                // line ends with a newline, even when the unit is missing.
                if (goodsBean.getGOODUNIT_NAME() != null && !goodsBean.getGOODUNIT_NAME().isEmpty()) {
                    if(goodsBean.getGOODUNIT_NAME().equals("吨")){
                        goodsMsg = goodsMsg + goodsBean.getGOODUNIT_NAME() + "\n";
                    }else if(goodsBean.getWEIGHT()!=null&&!goodsBean.getWEIGHT().isEmpty()){
                        goodsMsg = goodsMsg + goodsBean.getGOODUNIT_NAME()+"("+goodsBean.getWEIGHT()+"吨)\n";
                    }else {
                        goodsMsg = goodsMsg + goodsBean.getGOODUNIT_NAME() + "\n";
                    }
                } else {
                    goodsMsg = goodsMsg + "\n";
                }

            }
        }
        return goodsMsg;
    }

    /**
     * Only the back icon is wired to this handler; it closes the screen.
     */
    @OnClick(R.id.title_back)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
        }
    }
}
