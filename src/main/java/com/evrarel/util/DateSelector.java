/*
 * Wraps a year-month-day picker dialog and hands the picked date, as epoch milliseconds, to the
 * DateSetInterface given at construction. The constructor fills in default labels and the start
 * time, then builds the dialog once. The setters only change fields, so their values reach the
 * dialog only if initTimePickerDialog is called after them to rebuild it. showDialog and
 * dismissDialog act on whichever dialog was built last.
 */
package com.evrarel.util;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.ruili.integration.R;
import com.evrarel.contract.DateSetInterface;

/**
 * 时间选择器
 */
public class DateSelector {
    DateSetInterface dateSetInterface;
    Context mContext;
    private long curTime;
    private String yearText;    //年份单位
    private String monthText;    //月份单位
    private String dayText;      //日单位
    private String sureText;        //确定按钮文字
    private String cancelText;      //取消按钮文字
    private String titleText;       //标题
    TimePickerDialog timePickerDialog;

    public DateSelector(Context mContext, DateSetInterface dateSetInterface) {
        this.mContext = mContext;
        this.dateSetInterface = dateSetInterface;
        // The default selected time is now; setCurShowTime changes it only for a later rebuild.
        curTime = System.currentTimeMillis();
        // The labels must be set before the builder reads them below.
        initText();
        initTimePickerDialog();
    }

    private void initText() {
        yearText = "";
        monthText = "";
        dayText = "";
        sureText = "确定";
        cancelText = "取消";
        titleText = "选择日期";
    }

    public void initTimePickerDialog() {
        timePickerDialog = new TimePickerDialog.Builder()
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        // Passes the raw millisecond value through; formatting is left to the
                        // interface implementation.
                        dateSetInterface.getDateSet(millseconds);
                    }
                })
                .setType(Type.YEAR_MONTH_DAY)
                .setCurrentMillseconds(curTime)
                .setCancelStringId(cancelText)
                .setSureStringId(sureText)
                .setTitleStringId(titleText)
                .setYearText(yearText)
                .setMonthText(monthText)
                .setDayText(dayText)
                .setThemeColor(mContext.getResources().getColor(R.color.blue1))
                .build();
    }

    public void showDialog(FragmentManager fm) {
        // Shows the dialog with an empty fragment tag.
        timePickerDialog.show(fm, "");
    }

    public void dismissDialog() {
        timePickerDialog.dismiss();
    }

    public void setYearText(String yearText) {
        this.yearText = yearText;
    }

    public void setCurShowTime(long curTime){
        this.curTime = curTime;
    }


    public void setMonthText(String monthText) {
        this.monthText = monthText;
    }

    public void setDayText(String dayText) {
        this.dayText = dayText;
    }

    public void setSureText(String sureText) {
        this.sureText = sureText;
    }

    public void setCancelText(String cancelText) {
        this.cancelText = cancelText;
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }
}
